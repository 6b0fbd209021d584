/*
 * Draws the header for built-in song lists chosen by ViewType: liked songs, recently played, or
 * any other type. Other types use the playlist's own title and a generic image. A banner sized
 * from the screen height shows the type's image and title. Below it come a shuffle button, a track
 * count with total duration, and a Play All button. Track data comes from PlayerViewModel's
 * detailUiState for recently played and from DetailViewModel's for every other type, so the caller
 * must fill the matching view model. Shuffle and play-all go to caller lambdas, and unlike the
 * album and artist headers, no like state is requested.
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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel
import com.norvovio.etube.feature.screen.explore.view.ViewType
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.theme.Greyscale400
import com.norvovio.etube.feature.theme.Primary500
import com.norvovio.etube.feature.utils.other.SizeScreen
import com.norvovio.etube.feature.utils.other.convertToSeconds
import com.norvovio.etube.feature.utils.other.convertToTimeString

/**
 * typeView picks the image, the title and which view model's list is summed. playlistModel is read
 * only for the title in the fallback case.
 */
@Composable
fun HeaderDetailsLikeSong(
    typeView: ViewType,
    detailViewModel: DetailViewModel,
    playerViewModel: PlayerViewModel,
    playlistModel: PlaylistModel,
    onShuffle: () -> Unit,
    onShare: () -> Unit,
    onPlayAll: () -> Unit,
) {
    // This local function is read when the banner image is drawn. LIKE_SONG and RECENT_PLAY get
    // their own drawables, and every other ViewType gets the new-playlist image.
    fun typeImage() = when (typeView) {
        ViewType.LIKE_SONG -> R.drawable.img_like_song
        ViewType.RECENT_PLAY -> R.drawable.img_all_song
        else -> R.drawable.img_new_playlist
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
    ) {
        // The banner height is 20% of the screen height value, for example 160 dp if
        // screenHeight() returned 800.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height((SizeScreen().screenHeight() * 0.2).dp)
        ) {
            Image(
                painter = painterResource(id = typeImage()),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // This overlay column is drawn after the image in the Box and pins the title to the
            // bottom-left inside 20 dp of padding.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // The two built-in types show fixed string resources. Other types show the
                // playlist title, or an empty line when it is null.
                Text(
                    text = when (typeView) {
                        ViewType.LIKE_SONG -> stringResource(R.string.LIKED_SONGS)
                        ViewType.RECENT_PLAY -> stringResource(R.string.RECENTLY_PLAYED)
                        else -> playlistModel.title ?: ""
                    },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = Color.White,
                        fontSize = 32.sp,
                    )
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .weight(6f)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                ) {
                    // The icon and the label both sit in one Row inside the IconButton, so tapping
                    // either one calls onShuffle.
                    IconButton(
                        onClick = { onShuffle.invoke() },
                        content = {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_shuffle),
                                    contentDescription = "",
                                    modifier = Modifier.size(24.dp),
                                    contentScale = ContentScale.Crop
                                )
                                Spacer(modifier = Modifier.width(5.dp))
                                Text(
                                    text = stringResource(R.string.SHUFFLE),
                                    style = MaterialTheme.typography.titleMedium.copy(
                                        color = Greyscale400,
                                        fontSize = 14.sp,
                                    )
                                )
                            }
                        }
                    )
                }

                Spacer(modifier = Modifier.height(5.dp))

                Row {

                    Image(
                        painter = painterResource(id = R.drawable.ic_details_play),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                    )

                    Spacer(modifier = Modifier.width(5.dp))

                    // The state source is picked first, then the same rule as the other headers
                    // applies. Loading false with success true gives the count and duration, and
                    // any other state gives the fixed zero text. Inside sumOf, the name it is
                    // shadowed and means each video, not the ui state. Each time, empty when null,
                    // goes through convertToSeconds. For example, 180 plus 240 gives 420, which is
                    // passed to convertToTimeString as "420".
                    Text(
                        text = "${
                            if (typeView == ViewType.RECENT_PLAY) {
                                playerViewModel.detailUiState
                            } else {
                                detailViewModel.detailUiState
                            }.let {
                                if (it.loading == false &&
                                    it.success == true
                                ) {
                                    "${it.listVideos.size} tracks |  ${
                                        convertToTimeString(it.listVideos.sumOf {
                                            convertToSeconds(
                                                it.time ?: ""
                                            )
                                        }.toString())
                                    }"
                                } else {
                                    "0 tracks | 0h"
                                }
                            }
                        }",
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = Greyscale400,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        ),
                    )
                }
            }
            // Weight 4 against the left column's 6 gives this button 40% of the row. Its content
            // colors are black, and the icon tint and label color are also set to black
            // explicitly.
            Button(
                modifier = Modifier
                    .weight(4f)
                    .height(60.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Primary500,
                    contentColor = Color.Black,
                    disabledContainerColor = Primary500,
                    disabledContentColor = Color.Black
                ),
                onClick = { onPlayAll.invoke() },
                content = {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This reuses the play drawable from the track-count row, tinted black on
                        // the Primary500 background.
                        Icon(
                            modifier = Modifier.size(16.dp),
                            painter = painterResource(id = R.drawable.ic_details_play),
                            contentDescription = "",
                            tint = Color.Black
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        Text(
                            text = stringResource(R.string.PLAY_ALL),
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = Color.Black,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                            ),
                        )
                    }
                }
            )
        }
    }
    // This Spacer is a sibling of the Column, so the calling layout decides where it goes.
    Spacer(modifier = Modifier.height(10.dp))
}
