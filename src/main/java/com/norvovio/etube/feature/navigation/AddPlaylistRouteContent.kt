/*
 * Turns the "video" navigation argument back into a PlaylistModel and shows AddPlaylistView for
 * it. Toast messages go to the shared view model, and the back action pops the back stack inside
 * debounce. The argument is expected to be URL-encoded, URL-safe Base64 of UTF-8 JSON. If it is
 * absent or any decoding step fails, nothing is drawn.
 */
package com.norvovio.etube.feature.navigation

import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.addplaylist.view.AddPlaylistView
import com.norvovio.etube.feature.utils.other.debounce
import kotlinx.serialization.json.Json
import java.net.URLDecoder

/**
 * Content class cho Add Playlist Route
 */
class AddPlaylistRouteContent(
    private val backStackEntry: NavBackStackEntry,
    private val sharedViewModel: SharedViewModel,
    private val navControllerEtube: NavController
) {
    @Composable
    operator fun invoke() {
        // Parse playlist data from navigation arguments
        val encodedVideo = backStackEntry.arguments?.getString("video")
        if (encodedVideo != null) {
            val playlistModel = try {
                // The URL encoding is undone first. The URL-safe Base64 alphabet uses '-' and '_',
                // which URLDecoder passes through unchanged.
                val decodedData = URLDecoder.decode(encodedVideo, "UTF-8")
                val jsonData = String(
                    Base64.decode(decodedData, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING),
                    Charsets.UTF_8
                )
                Json.decodeFromString<PlaylistModel?>(jsonData)
            } catch (e: Exception) {
                // A bad escape, bad Base64 or JSON that doesn't fit PlaylistModel is printed here
                // and becomes null, so composition continues and shows nothing.
                e.printStackTrace()
                null
            }

            if (playlistModel != null) {
                AddPlaylistView(
                    sharedViewModel = sharedViewModel,
                    video = playlistModel,
                    onToast = { text, isSuccess ->
                        sharedViewModel.showToast(text, isSuccess)
                    },
                    onBack = {
                        debounce("ADD_PLAYLIST_VIEW_BACK") {
                            navControllerEtube.popBackStack()
                        }
                    }
                )
            }
        }
    }
}
