/*
 * Draws the header of an album details screen: a cropped cover loaded from the playlist thumbnail
 * with the title and description over it, then a row of actions beside a play button. Like state
 * comes from PlayerViewModel, and the login check and track list come from DetailViewModel. The
 * like toggle, shuffle and play-all actions go back to the caller through lambdas. On a
 * composition that has a login session and a YouTube id, it asks PlayerViewModel once for the
 * playlist's like state. The library button then reads likePlaylistUiState and shows a spinner, a
 * liked icon or an unliked icon.
 */
package com.norvovio.etube.feature.screen.details.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.norvovio.etube.R
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.theme.Greyscale400
import com.norvovio.etube.feature.theme.Primary500
import com.norvovio.etube.feature.utils.component.ReloadButton
import com.norvovio.etube.feature.utils.other.SizeScreen
import com.norvovio.etube.feature.utils.other.convertToSeconds
import com.norvovio.etube.feature.utils.other.convertToTimeString
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon

/**
 * favouriteAlbum receives the current liked flag, false when it is unknown, together with the
 * playlist, so the caller decides whether a tap likes or unlikes.
 */
@Composable
fun HeaderDetailsAlbums(
    playerViewModel: PlayerViewModel,
    detailViewModel: DetailViewModel,
    playlistModel: PlaylistModel,
    favouriteAlbum: (Boolean, PlaylistModel) -> Unit,
    onShuffle: () -> Unit,
    onShare: () -> Unit,
    onPlayAll: () -> Unit
) {
    // The flag is saved across recreation, so the like check below is started once for this entry
    // rather than on each recomposition.
    var isLoading by rememberSaveable { mutableStateOf(true) }
    //Api like
    if (detailViewModel.loginSessionImpl.loginSession != null && playlistModel.youtubeID != null && isLoading) {
        // The flag is cleared in the same composition pass, so later recompositions skip this
        // block.
        isLoading = false
        // The effect is keyed on the id, and the non-null check above lets youtubeID be passed
        // here as non-null.
        LaunchedEffect(key1 = playlistModel.youtubeID) {
            playerViewModel.getCheckLikePlaylistApi(playlistModel.youtubeID)
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The height is 30% of the screen height value, so if screenHeight() returned 800 the
        // cover would be 240 dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height((SizeScreen().screenHeight() * 0.3).dp)
        ) {
            // Coil shows the loading drawable while the thumbnail downloads, and the same drawable
            // if the load fails.
            val image = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(playlistModel.thumbnail)
                    .crossfade(true)
                    .placeholder(R.drawable.img_loading_image)
                    .error(R.drawable.img_loading_image)
                    .build()
            )
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // This column comes after the image inside the Box, so the text is drawn on top, and
            // Arrangement.Bottom pins it to the lower edge inside 20 dp of padding.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Bottom
            ) {
                // Both texts are cut to one line with an ellipsis, and a null title or description
                // falls back to fixed text.
                Text(
                    text = playlistModel.title ?: "No title",
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = Color.White,
                        fontSize = 32.sp
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = playlistModel.description ?: "No description",
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W300
                    )
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 6 and 4 split the padded row 60/40 between this column and the play button.
            Column(
                modifier = Modifier.weight(6f)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Without a session, the library button only sets isSignInAsGuess on
                    // PlayerViewModel and always shows the unliked icon.
                    if (detailViewModel.loginSessionImpl.loginSession == null) {
                        IconButton(
                            onClick = {
                                playerViewModel.isSignInAsGuess = true
                            }
                        ) {
                            albumsLibraryIcon()
                        }
                    } else {
                        val likePlaylistUiState = playerViewModel.likePlaylistUiState
                        // A spinner replaces the button while loading is true, so it cannot be
                        // tapped during a request. A null or false loading value shows the button.
                        if (likePlaylistUiState.loading == true) ReloadButton(modifier = Modifier.size(24.dp))
                        else IconButton(
                            onClick = { favouriteAlbum.invoke(likePlaylistUiState.success ?: false, playlistModel) },
                        ) {
                            // The selected icon appears only when success is true. Null or false
                            // shows the plain icon, which matches the false passed to
                            // favouriteAlbum.
                            Image(
                                painter = painterResource(id = if (likePlaylistUiState.success == true) R.drawable.ic_select_my_library else R.drawable.ic_my_library),
                                contentDescription = "",
                                modifier = Modifier.size(28.dp)
                            )
                        }
                    }
                    // The shuffle button appears in both branches, for guests and for signed-in
                    // users.
                    IconButton(onClick = onShuffle) {
                        albumsShuffleIcon()
                    }
                }
                Spacer(modifier = Modifier.height(5.dp))
                Row {
                    Image(
                        painter = painterResource(id = R.drawable.ic_details_play),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    // The count and duration appear only when loading is false and success is
                    // true. Every other state, nulls included, shows the fixed zero text.
                    val detailUiState = detailViewModel.detailUiState
                    Text(
                        text = if (detailUiState.loading == false && detailUiState.success == true) {
                            val trackCount = detailUiState.listVideos.size
                            // Each track's time string goes through convertToSeconds, with an
                            // empty string used when the time is null, and the results are added
                            // up. If the results were 200 and 100, the sum 300 would be passed to
                            // convertToTimeString as the string "300".
                            val totalMinutes =
                                detailUiState.listVideos.sumOf { trackInfo ->
                                    convertToSeconds(trackInfo.time ?: "")
                                }
                            "$trackCount tracks |  ${convertToTimeString(totalMinutes.toString())}"
                        } else "0 tracks | 0h",
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = Greyscale400,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W300
                        )
                    )
                }
            }
            // The content colors are transparent, but albumsPlayButtonContent sets white on its
            // own icon and text, so they stay visible.
            Button(
                onClick = onPlayAll,
                modifier = Modifier
                    .weight(4f)
                    .height(60.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Primary500,
                    contentColor = Color.Transparent,
                    disabledContainerColor = Primary500,
                    disabledContentColor = Color.Transparent
                )
            ) {
                albumsPlayButtonContent()
            }
        }
    }
    // This Spacer is a sibling of the Column, so where it lands depends on the layout that calls
    // this composable.
    Spacer(modifier = Modifier.height(10.dp))
}

/**
 * This composable lambda value is the icon of the guest library button. It always shows the
 * unselected drawable.
 */
internal val albumsLibraryIcon: @Composable () -> Unit =
    @Composable {
        Image(
            painterResource(R.drawable.ic_my_library),
            "",
            Modifier.size(28.dp)
        )
    }
/**
 * A 28 dp shuffle icon tinted white.
 */
internal val albumsShuffleIcon: @Composable () -> Unit =
    @Composable {
        Icon(
            painterResource(R.drawable.ic_shuffle_player),
            "",
            Modifier.size(28.dp),
            Color.White
        )
    }
/**
 * The RowScope receiver matches Button's content slot, so it is called inside the Button: an icon,
 * an 8 dp gap, then a white Play label.
 */
internal val albumsPlayButtonContent: @Composable RowScope.() -> Unit =
    @Composable {
        Icon(
            painterResource(R.drawable.ic_pause),
            "",
            Modifier.size(20.dp),
            Color.White
        )

        Spacer(Modifier.width(8.dp))

        Text(
            "Play",
            color = Color.White,
            style = MaterialTheme.typography.titleMedium
        )
    }
