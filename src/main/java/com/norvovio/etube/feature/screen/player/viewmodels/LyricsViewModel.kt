package com.norvovio.etube.feature.screen.player.viewmodels

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.norvovio.etube.core.datajs.LyricsData
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.feature.screen.player.state.LyricsUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LyricsViewModel(private val context: Context) : ViewModel() {
    var lyricsUiState by mutableStateOf(LyricsUiState())
        private set
    var isLoading by mutableStateOf(false)

    fun getLyricsData(videoId: String, name: String) {
        // When offline nothing runs, so the state keeps whatever the previous call left.
        if (NetworkState.isConnected()) {
            // Reset first so lyrics or error flags from an earlier track don't linger.
            lyricsUiState = LyricsUiState()
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    var lyricsData = LyricsData.getInstance()
                    lyricsData.getLyricsData(videoId, name, ::updateLyricsState)
                } catch (e: Exception) {
                    e.printStackTrace()
                    lyricsUiState = lyricsUiState.copy(isLoading = false, errorMessage = e.message)
                }
            }
        }
    }

    /**
     * A null result marks a failed search; otherwise the "data" entry becomes the lyrics text, and
     * a missing entry gives the string "null".
     */
    private fun updateLyricsState(result : MutableMap<String, Any?>?) {
        lyricsUiState = if (result != null) {
            lyricsUiState.copy(isLoading = false, isSuccessLyricsSearch = true, dataLyrics = result["data"].toString())
        } else {
            lyricsUiState.copy(isLoading = false, isErrorLyricsSearch = true)
        }
        println("result lyrics: ${result}")
    }
}
