/*
 * Supplies shared colour data for the explore screen: a fixed palette of Compose colours and a
 * Saver that lets a Color survive state saving. The Saver turns each Color into one Int and back,
 * so a chosen palette entry can be kept through rememberSaveable.
 */
package com.norvovio.etube.feature.screen.explore.data

import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Stores a Color as a packed ARGB Int via toArgb, which converts to sRGB, and restore rebuilds it
 * with Color(Int).
 */
val ColorSaver = Saver<Color, Int>(
    save = { it.toArgb() },
    restore = { Color(it) }
)

/**
 * Fixed palette of named Compose constants followed by opaque hex ARGB values; order is list
 * position.
 */
val colors = listOf(
    Color.Red,
    Color.Green,
    Color.Blue,
    Color.Yellow,
    Color.Cyan,
    Color.Magenta,
    Color.Black,
    Color.White,
    Color.Gray,
    Color.LightGray,
    Color.DarkGray,
    Color(0xFFFFA500),
    Color(0xFF800080),
    Color(0xFF8B4513),
    Color(0xFF4682B4),
    Color(0xFF00FF7F),
    Color(0xFFADFF2F),
    Color(0xFFDAA520),
    Color(0xFFB22222),
    Color(0xFF00CED1),
    Color(0xFF40E0D0),
    Color(0xFF5F9EA0),
    Color(0xFF7FFF00),
    Color(0xFF7B68EE),
    Color(0xFFBA55D3),
    Color(0xFFFF69B4),
    Color(0xFFFF6347),
    Color(0xFF4682B4),
    Color(0xFF2E8B57),
    Color(0xFF8B0000),
    Color(0xFF556B2F),
    Color(0xFFFFD700),
    Color(0xFF00BFFF),
    Color(0xFF8A2BE2),
    Color(0xFFFF4500),
    Color(0xFF6A5ACD),
    Color(0xFF191970),
    Color(0xFFF08080),
    Color(0xFFE9967A),
    Color(0xFF2F4F4F),
    Color(0xFFD2691E),
    Color(0xFF6495ED),
    Color(0xFFDC143C),
    Color(0xFF66CDAA),
    Color(0xFFB0C4DE),
    Color(0xFFDDA0DD),
    Color(0xFFFFE4E1),
    Color(0xFFFA8072),
    Color(0xFFBC8F8F),
    Color(0xFFFF1493),
)
