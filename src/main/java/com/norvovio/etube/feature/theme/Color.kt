/*
 * Defines the palette as ARGB Color constants. Every value starts with FF, so each one is fully
 * opaque.
 */
package com.norvovio.etube.feature.theme

import androidx.compose.ui.graphics.Color

// The theme colours (ColorKt.java beside this file is the same file in decompiled form).
val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val Purple40 = Color(0xFF6650A4)
val PurpleGrey40 = Color(0xFF625B71)
val Pink40 = Color(0xFF7D5260)

val Dark1 = Color(0xFF181A20)
val Dark2 = Color(0xFF1F222A)
val Dark3 = Color(0xFF35383F)
val Greyscale100 = Color(0xFF424242)
val Greyscale300 = Color(0xFF757575)
val Greyscale400 = Color(0xFFBDBDBD)
/**
 * The Greyscale numbers do not rank lightness. Greyscale600 (E0E0E0) is lighter than Greyscale500
 * (9E9E9E), and Greyscale100 (424242) is darker than both.
 */
val Greyscale500 = Color(0xFF9E9E9E)
val Greyscale600 = Color(0xFFE0E0E0)
val Greyscale700 = Color(0xFF616161)
val Greyscale800 = Color(0xFF212227)
val Greyscale50 = Color(0xFFFAFAFA)
val LightShimmer = Color(0xFF363840)
val Primary700 = Color(0xFF1E5A1B)
val Primary500 = Color(0xFF42C83C)
val RedError = Color(0xFFF75555)
val Red500 = Color(0xFFF54336)
val Yellow500 = Color(0xFFEBC42A)
val Yellow200 = Color(0xFFD0A34B)
