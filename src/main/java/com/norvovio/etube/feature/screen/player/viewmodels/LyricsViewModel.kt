/*
 * Holds lyrics screen state as Compose state and fetches lyrics for a video on an IO coroutine.
 * Each call resets the state and tags the request with a counter, and results or errors are
 * applied only while that tag is still the latest, so replies to older requests are dropped.
 */
package com.norvovio.etube.feature.screen.player.viewmodels

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.norvovio.etube.core.datajs.LyricsData
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.feature.screen.player.state.LyricsUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class LyricsViewModel @Inject constructor(@ApplicationContext private val context: Context) : ViewModel() {
    var lyricsUiState by mutableStateOf(LyricsUiState())
        private set
    var isLoading by mutableStateOf(false)
    @Volatile
    private var requestId = 0

    fun getLyricsData(videoId: String, name: String) {
        // When offline the call does nothing and the previous state stays in place.
        if (NetworkState.isConnected()) {
            lyricsUiState = LyricsUiState()
            // For example, two quick calls get ids 1 and 2, so a late reply for id 1 fails the
            // check and is ignored.
            val id = ++requestId
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    var lyricsData = LyricsData.instance
                    lyricsData.getLyricsData(videoId, name) { result -> if (id == requestId) updateLyricsState(result) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (id == requestId) lyricsUiState = lyricsUiState.copy(loading = false, errorMessage = e.message)
                }
            }
        }
    }

    private fun updateLyricsState(result : Map<*, *>?) {
        lyricsUiState = if (result != null) {
            // A result map with no "data" entry still counts as success, and lyrics becomes the
            // text "null".
            lyricsUiState.copy(loading = false, success = true, lyrics = result["data"].toString())
        } else {
            lyricsUiState.copy(loading = false, empty = true)
        }
        println("result lyrics: ${result}")
    }
}
