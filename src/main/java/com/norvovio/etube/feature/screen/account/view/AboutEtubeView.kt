/*
 * Draws a static information page: a header row with a back button and a title, then a padded
 * column with a logo image and a description text. It holds no state of its own. The only
 * interaction is the back icon, which hands control to the caller through onBack.
 */
package com.norvovio.etube.feature.screen.account.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.Greyscale50

@Composable
fun AboutEtubeView(onBack: () -> Unit) {
    // The outer column fills the screen and stacks the header above the body, both anchored to the
    // top-start corner.
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // Tapping only forwards to onBack, so the caller decides what going back means.
            IconButton(onClick = { onBack() }) {
                // A null contentDescription leaves this icon without a spoken label for screen
                // readers.
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null, tint = MaterialTheme.colorScheme.secondary)
            }
            Spacer(modifier = Modifier.width(10.dp))
            // The title uses titleLarge, overridden to white, 24 sp and a 28.8 sp line height, a
            // 1.2 ratio.
            Text(text = stringResource(id = R.string.ABOUT_ETUBE),style = MaterialTheme.typography.titleLarge.copy(
                color = Color.White,
                fontSize = 24.sp,
                lineHeight = 28.8.sp
            ))
        }
        // The body is inset 20 dp on the left and right, unlike the header row.
        Column(modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxSize() , verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
            Spacer(modifier = Modifier.height(25.dp))
            // The logo's width is fixed at 200 dp whatever the screen width.
            Image(painter = painterResource(id = R.drawable.img_loading_view_logo), contentDescription = "", Modifier.width(200.dp))
            Spacer(modifier = Modifier.height(20.dp))
            // The description is start-aligned Greyscale50 text at 14 sp with a 19.6 sp line
            // height, a 1.4 ratio.
            Text(text = stringResource(id = R.string.ETUBE_DESCRIPTION),style = MaterialTheme.typography.titleMedium.copy(
                color = Greyscale50,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.2.sp,
                textAlign = TextAlign.Start,
                lineHeight = 19.6.sp
            ))
        }
    }
}
