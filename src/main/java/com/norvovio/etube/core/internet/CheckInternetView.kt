/*
 * Gates content on connectivity: when offline and retry is allowed, it fills the screen with an
 * offline panel showing an icon, two messages and a retry button; otherwise it renders childView.
 * It holds no state of its own. The caller supplies isConnected and onRetry, so pressing retry
 * changes the view only once the caller recomputes isConnected and recomposes.
 */
package com.norvovio.etube.core.internet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.dark1
import com.norvovio.etube.feature.theme.greyscale500
import com.norvovio.etube.feature.theme.primary500

@Composable
fun CheckInternetView(
    onRetry: () -> Unit,
    enabledRetry: Boolean = true,
    isConnected: Boolean,
    childView: @Composable () -> Unit
) {
    // Both conditions must hold. With enabledRetry false, childView is shown even while offline,
    // so the caller can suppress the panel.
    if (!isConnected && enabledRetry) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = dark1),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = Icons.Filled.CloudOff,
                    contentDescription = "",
                    modifier = Modifier.size(50.dp),
                    tint = Color.White
                )
                Spacer(modifier = Modifier.height(50.dp))
                Text(
                    text = stringResource(id = R.string.NO_INTERNET_CONNECTION),
                    style = MaterialTheme.typography.titleLarge.copy(color = Color.White)
                )
                Spacer(modifier = Modifier.height(15.dp))
                Text(
                    text = stringResource(id = R.string.CHECK_INTERNET_CONNECTION),
                    style = MaterialTheme.typography.titleMedium.copy(color = greyscale500, fontWeight = FontWeight.Normal)
                )
                Spacer(modifier = Modifier.height(20.dp))
                // contentColor is transparent, but the label below sets its own white color, so it
                // stays visible. Disabled colors match the enabled ones, so the button looks the
                // same in either state.
                Button(
                    onClick = onRetry,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = primary500,
                        contentColor = Color.Transparent,
                        disabledContainerColor = primary500,
                        disabledContentColor = Color.Transparent
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.TRY_AGAIN),
                        style = MaterialTheme.typography.titleLarge.copy(color = Color.White, fontWeight = FontWeight.Bold)
                    )
                }
            }
        }
    } else {
        childView()
    }
}
