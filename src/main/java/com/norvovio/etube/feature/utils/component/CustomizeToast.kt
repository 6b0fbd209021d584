/*
 * Shows a short status banner near the bottom of the screen: a white rounded row holding an icon
 * and the message, coloured by whether the result succeeded. A saved visibility flag starts false
 * and is switched by a LaunchedEffect keyed on the message and its kind. AnimatedVisibility fades
 * the banner in and out as that flag changes.
 */
package com.norvovio.etube.feature.utils.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.feature.theme.Primary500
import com.norvovio.etube.feature.theme.RedError
import kotlinx.coroutines.delay

@Composable
fun CustomizeToastContent(message: String, isSuccess: Boolean) {
    val backgroundColor = Color.White
    // One flag picks the whole colour scheme: success tints both icon and text with Primary500,
    // failure with RedError.
    val textColor = if (isSuccess) {
        Primary500
    } else {
        RedError
    }
    val icon = if (isSuccess) {
        Icons.Filled.CheckCircle
    } else {
        Icons.Filled.Error
    }

    // Starts false, so nothing is drawn until the effect below first runs and sets it.
    var isShow by rememberSaveable { mutableStateOf(false) }

    // Shows the toast for three seconds each time the message or its kind changes
    LaunchedEffect(message, isSuccess) {
        isShow = true
        // A new message or a change of kind cancels this coroutine and starts it again, so the
        // three-second timer restarts rather than hiding the new text early; the same message with
        // the same kind does not restart it.
        delay(3000)
        isShow = false
    }
    AnimatedVisibility(
        isShow,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The full-screen box with 200 dp bottom padding places the banner's lower edge 200 dp
        // above the screen bottom, centred horizontally.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 200.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Padding comes after background, so the 12 dp inset lies inside the white rounded
            // shape; the row spans 90% of the width.
            Row(
                modifier = Modifier
                    .fillMaxWidth(.9f)
                    .background(backgroundColor, RoundedCornerShape(12.dp))
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = textColor
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Fills whatever row width is left after the 24 dp icon and 8 dp spacer.
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth(1f),
                    color = textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
