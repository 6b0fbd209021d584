/*
 * Draws a full-screen red page that centres two white text lines: a bold heading and the given url
 * prefixed with "URL: ".
 */
package com.norvovio.etube.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun RedScreen(url: String) {
    // The Box fills the screen and centres the Column, and the Column centres its children too, so
    // both texts sit in the middle.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Red), contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Opened from FCM!",
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            // The url is printed exactly as passed, so an empty string leaves only "URL: " on
            // screen.
            Text(
                text = "URL: $url",
                color = Color.White,
                fontSize = 18.sp
            )
        }
    }
}
