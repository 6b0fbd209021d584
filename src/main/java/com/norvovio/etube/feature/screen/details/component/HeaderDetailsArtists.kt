/*
 * Renders the header of an artist details screen: a divider, a centered 300 dp rounded cover from
 * the playlist thumbnail and the title. Below them is a row with a follow toggle on the left and a
 * large play button on the right. It uses the same like check as the album header: once per saved
 * state, and only with a login session and a YouTube id, it calls getCheckLikePlaylistApi. The
 * follow button then draws itself from likePlaylistUiState. Following and play-all are handed to
 * caller lambdas, and the two internal lambdas at the end hold the guest button content and the
 * play icon.
 */
package com.norvovio.etube.feature.screen.details.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.norvovio.etube.R
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.theme.Dark3
import com.norvovio.etube.feature.theme.Greyscale500
import com.norvovio.etube.feature.theme.Primary500
import com.norvovio.etube.feature.utils.component.ReloadButton
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import com.norvovio.etube.feature.theme.greyscale500

/**
 * favouritePlaylist receives the current followed flag, false when it is unknown, plus the
 * playlist, so the caller decides what a tap does.
 */
@Composable
fun HeaderDetailsArtists(
    playerViewModel: PlayerViewModel,
    detailViewModel: DetailViewModel,
    playlistModel: PlaylistModel,
    favouritePlaylist: (Boolean, PlaylistModel) -> Unit,
    openBottomSheetMore: (PlaylistModel) -> Unit,
    onPlayAll: () -> Unit,
) {
    // The context is read once here so the image request builder inside the Image call can use it.
    val context = LocalContext.current
    // The like state is requested only once per saved state
    var isLoading by rememberSaveable { mutableStateOf(true) }
    // The guard needs a session, a non-null youtubeID and the saved flag still true. The flag is
    // cleared in this same pass, and because it is saved, the request does not run again after
    // recreation.
    if (detailViewModel.loginSessionImpl.loginSession != null && playlistModel.youtubeID != null && isLoading) {
        isLoading = false
        // The effect is keyed on the id, which the null check above lets through as non-null.
        LaunchedEffect(key1 = playlistModel.youtubeID) {
            playerViewModel.getCheckLikePlaylistApi(playlistModel.youtubeID)
        }
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        HorizontalDivider(thickness = 1.dp, color = Dark3)
        Spacer(modifier = Modifier.height(20.dp))
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Coil loads the thumbnail with a crossfade and uses the loading drawable while
            // waiting or on error. Cropping plus a 40 dp rounded clip gives a fixed 300 dp square.
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(playlistModel.thumbnail)
                        .crossfade(true)
                        .placeholder(R.drawable.img_loading_image)
                        .error(R.drawable.img_loading_image)
                        .build()
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(300.dp)
                    .clip(RoundedCornerShape(40.dp)),
                contentScale = ContentScale.Crop
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // The title is centered on one line with an ellipsis and 20 dp of padding on each side. A
        // null title shows fixed text.
        Text(
            text = playlistModel.title ?: "No title",
            style = MaterialTheme.typography.titleLarge
                .copy(color = Color.White, fontSize = 32.sp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.height(15.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Guests see a grey follow button that only sets isSignInAsGuess. It never reads or
            // changes the like state.
            if (detailViewModel.loginSessionImpl.loginSession == null) {
                TextButton(
                    onClick = {
                        playerViewModel.isSignInAsGuess = true
                    },
                    border = BorderStroke(2.dp, Greyscale500)
                ) {
                    artistsFollowButtonContent()
                }
            } else {
                val isFavourite = playerViewModel.likePlaylistUiState
                // A spinner replaces the button while loading is true, so the button cannot be
                // tapped during a request.
                if (isFavourite.loading == true) {
                    ReloadButton(modifier = Modifier.size(24.dp))
                } else {
                    // When success is true, the border, icon and label are drawn in Primary500.
                    // Null or false uses Greyscale500, and a null success is passed on as false.
                    TextButton(
                        onClick = {
                            favouritePlaylist(isFavourite.success ?: false, playlistModel)
                        },
                        border = BorderStroke(
                            2.dp,
                            if (isFavourite.success == true) Primary500 else Greyscale500
                        )
                    ) {
                        Image(
                            painter = painterResource(
                                if (isFavourite.success == true) R.drawable.ic_select_my_library else R.drawable.ic_my_library
                            ),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp)
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(id = R.string.FOLLOW),
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = if (isFavourite.success == true) Primary500 else Greyscale500,
                                fontWeight = FontWeight.Medium
                            )
                        )
                    }
                }
            }
            // This weighted spacer takes all the free width and pushes the play button to the
            // right edge.
            Spacer(modifier = Modifier.weight(1f))
            // The button has a 75 dp touch area, and artistsPauseIcon fills it through
            // fillMaxSize.
            IconButton(
                onClick = onPlayAll,
                modifier = Modifier.size(75.dp)
            ) {
                artistsPauseIcon()
            }
        }
    }
    // This Spacer is a sibling of the Column, so the calling layout decides where it goes.
    Spacer(modifier = Modifier.height(10.dp))
}

/**
 * The RowScope receiver lets this be the content of the guest TextButton: the unselected icon, a
 * 10 dp gap and the follow label. The label uses greyscale500 at weight W300, where the signed-in
 * label uses Medium.
 */
internal val artistsFollowButtonContent: @Composable RowScope.() -> Unit =
    @Composable {
        Image(
            painter = painterResource(R.drawable.ic_my_library),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )

        Spacer(modifier = Modifier.width(10.dp))

        Text(
            text = stringResource(R.string.FOLLOW),
            style = MaterialTheme.typography.titleMedium.copy(
                color = greyscale500,
                fontWeight = FontWeight.W300
            )
        )
    }
/**
 * The image fills its parent, so its size comes from the 75 dp IconButton that holds it.
 */
internal val artistsPauseIcon: @Composable () -> Unit =
    @Composable {
        Image(
            painter = painterResource(R.drawable.ic_pause_player),
            contentDescription = "",
            modifier = Modifier.fillMaxSize()
        )
    }
