package com.norvovio.etube

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.first
import com.norvovio.etube.feature.navigation.ETubeApp
import com.norvovio.etube.feature.theme.ETubeTheme

class MainActivityContent(private val activity: MainActivity) {

    @Composable
    operator fun invoke() {
        val navController = rememberNavController()
        // Null when the intent carries no "url" extra, and then no navigation happens.
        val startUrl = activity.intent?.getStringExtra("url")

        // Keyed on startUrl, so recomposition does not navigate again; it re-runs only when the
        // value changes. It waits for the loading route to be left, since loading's own
        // navigation pops everything above it.
        LaunchedEffect(startUrl) {
            if (startUrl != null) {
                navController.currentBackStackEntryFlow.first { it.destination.route != "loading" }
                navController.navigate("red_screen/${Uri.encode(startUrl)}")
            }
        }
        
        ETubeTheme {
            RequestNotificationPermission()
            ETubeApp(sharedViewModel = activity.sharedViewModel, navControllerEtube = navController)
        }
    }
}
