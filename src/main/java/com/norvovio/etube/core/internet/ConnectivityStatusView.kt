/*
 * Shows a full-width status strip driven by the connectivity flag the caller passes in. While
 * offline it is red with a no-connection message; once back online it switches to the primary
 * colour with a restored message and hides itself after a delay. ConnectivityStatus keeps the
 * visibility state, and ConnectivityStatusBox only draws it.
 */
package com.norvovio.etube.core.internet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.primary500
import com.norvovio.etube.feature.theme.redError

import kotlinx.coroutines.delay

/**
 * Banner above the app's screens: NO_INTERNET_CONNECTION while offline, then CONNECTION_RESTORED
 * for two seconds once the device is back online. Nothing shows while the app has stayed online.
 */
@Composable
fun ConnectivityStatus(isConnected: Boolean) {
    var visible by remember { mutableStateOf(false) }
    // Keyed on isConnected, so each change cancels the running effect; going offline during the
    // two-second delay cancels the pending hide and keeps the strip up in its red form.
    LaunchedEffect(isConnected) {
        if (!isConnected) {
            visible = true
        } else if (visible) {
            delay(2000)
            visible = false
        }
    }
    // The box reads isConnected itself, so during the delay it already shows the restored text and
    // colour.
    if (visible) {
        ConnectivityStatusBox(isConnected)
    }
}

@Composable
fun ConnectivityStatusBox(isConnected: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isConnected) primary500 else redError)
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(if (isConnected) R.string.CONNECTION_RESTORED else R.string.NO_INTERNET_CONNECTION),
            style = MaterialTheme.typography.titleSmall.copy(color = Color.White)
        )
    }
}
