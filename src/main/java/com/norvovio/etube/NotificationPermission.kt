/*
 * Asks for permission to post notifications on Android 13 and later when the composable first
 * enters composition, and shows a short toast saying whether it was granted or denied.
 */
package com.norvovio.etube

import android.Manifest
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

@Composable
fun RequestNotificationPermission() {
    val context = LocalContext.current

    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (isGranted) {
                Toast.makeText(context, "Quyền thông báo đã được cấp!", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "Quyền thông báo bị từ chối!", Toast.LENGTH_SHORT).show()
            }
        }
    )

    // Keyed on Unit, so the request runs once on entering composition and not on recomposition.
    // Below API 33 nothing is asked, because these versions have no runtime notification
    // permission.
    LaunchedEffect(Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
