/*
 * Renders the lyrics panel of the player for the video identified by videoId. For premium users it
 * asks LyricsViewModel to fetch lyrics when the caller-held isLoadingLyrics marker differs from
 * videoId. It then shows a loading indicator, the lyrics text or a no-lyrics message, depending on
 * the view model's lyricsUiState flags. Other users see an upgrade prompt instead. The caller owns
 * the marker and must store the id passed back through onLoadingLyrics so the fetch is not
 * repeated for the same video.
 */
package com.norvovio.etube.feature.screen.player.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvovio.etube.R
import com.norvovio.etube.feature.screen.player.viewmodels.LyricsViewModel
import com.norvovio.etube.feature.theme.dark2
import com.norvovio.etube.feature.theme.greyscale50
import com.norvovio.etube.feature.utils.component.ReloadButton

/**
 * isLoadingLyrics is the id of the video whose lyrics were last requested, as reported through
 * onLoadingLyrics; name is passed to the view model together with videoId.
 */
@Composable
fun LyricsPlayer(
    isPremium: Boolean,
    isLoadingLyrics: String,
    onLoadingLyrics: (String) -> Unit,
    videoId:String,
    name: String,
    lyricsViewModel: LyricsViewModel = hiltViewModel()
) {
    Box(Modifier.fillMaxSize().background(dark2)) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxSize().padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp)
        ) {
            if(isPremium) {
                // Load lyrics only when they haven't been loaded for this video yet
                if(isLoadingLyrics.equals("") || !isLoadingLyrics.equals(videoId)) {
                    // Keyed on the marker: once onLoadingLyrics sets it to videoId, the enclosing
                    // condition turns false on recomposition and the effect leaves composition.
                    // With marker "a" and videoId "b", the condition is true and a new fetch
                    // starts.
                    LaunchedEffect(isLoadingLyrics) {
                        lyricsViewModel.getLyricsData(videoId,name)
                        // Reports the id only after getLyricsData returns, so the marker marks a
                        // request that has already been issued.
                        onLoadingLyrics.invoke(videoId)
                    }
                }
                // The flags are tested in order (loading, success, empty, error), and only the
                // first true one decides what is drawn.
                val lyricsUiStates=lyricsViewModel.lyricsUiState
                if(lyricsUiStates.loading == true){
                    // weight(1f) lets the indicator take the column's remaining height.
                    ReloadButton(modifier = Modifier.weight(1f))
                }
                else if(lyricsUiStates.success == true)
                {
                   Text(
                       text =lyricsUiStates.lyrics,
                       style= MaterialTheme.typography.titleMedium.copy(
                           color = greyscale50,
                           fontSize = 18.sp,
                           fontWeight = FontWeight.Thin,
                           letterSpacing = 0.2.sp,
                           textAlign = TextAlign.Start,
                           lineHeight = 25.2.sp
                       )
                   )
                }
                else if(lyricsUiStates.empty == true)
                {
                    Text(
                        text =stringResource(R.string.NO_LYRICS),
                        modifier = Modifier.fillMaxSize(),
                        maxLines = 2,
                        style= MaterialTheme.typography.titleMedium.copy(
                            color = Color.White,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                        )
                    )
                }
                else if(lyricsUiStates.errorMessage != null)
                {
                 // In the error case nothing is drawn, and the message is cleared.
                 lyricsUiStates.errorMessage=null
                }
            }
            else
            {
                // In this branch no fetch is started, so the marker is left unchanged.
                Text(
                    text =stringResource(R.string.UPDATE_PREMIUM_TO_SEE_LYRICS),
                    modifier = Modifier.fillMaxSize(),
                    style= MaterialTheme.typography.titleMedium.copy(
                        color = Color.White,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                    )
                )
            }

        }
    }
}
