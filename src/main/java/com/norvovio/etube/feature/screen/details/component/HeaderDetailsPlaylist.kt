/*
 * Draws the header of a user playlist. A banner shows the cover or a default image, the title and
 * the creation date. Below it are shuffle and more buttons, a track count with total duration, and
 * a Play button. The banner title is read from MyLibraryViewModel.titleUpdatePlaylist, which this
 * composable fills once from the playlist's title, so the banner shows whatever that field holds
 * afterwards. Track data comes from DetailViewModel.detailUiState, and the shuffle, more and play
 * actions return to the caller through lambdas, with icon content from the three internal lambdas
 * at the end.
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.norvovio.etube.R
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel
import com.norvovio.etube.feature.theme.Greyscale400
import com.norvovio.etube.feature.theme.Primary500
import com.norvovio.etube.feature.utils.other.convertDate
import com.norvovio.etube.feature.utils.other.convertToSeconds
import com.norvovio.etube.feature.utils.other.convertToTimeString
import com.norvovio.etube.feature.utils.other.SizeScreen
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon

/**
 * onPlaylistSelected defaults to null, and then the more button does nothing.
 */
@Composable
fun HeaderDetailsPlaylist(
    myLibraryViewModel: MyLibraryViewModel,
    detailViewModel: DetailViewModel,
    playlistModel: PlaylistModel,
    onShuffle: () -> Unit,
    onPlayAll: () -> Unit,
    onPlaylistSelected: ((Pair<Int, PlaylistModel>) -> Unit)? = null
) {
    // This saved flag makes the title copy into the view model happen once, even after recreation.
    // It is held as a State object and read through value.
    var isTitleUpdating = rememberSaveable { mutableStateOf(true) }
    // Copy the playlist title into the editable title only once
    if (isTitleUpdating.value) {
        // The flag is cleared in the same pass, so later recompositions skip the copy and do not
        // overwrite the view model field again.
        isTitleUpdating.value = false
        val title = playlistModel.title
        // The assignment runs inside an effect after this composition, not during it. A null title
        // is stored as an empty string.
        LaunchedEffect(key1 = title) {
            myLibraryViewModel.titleUpdatePlaylist = playlistModel.title ?: ""
        }
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        // The banner height is 20% of the screen height value, for example 160 dp if
        // screenHeight() returned 800.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height((SizeScreen().screenHeight() * .2).dp)
        ) {
            // Only a thumbnail equal to "" takes the default branch. A null thumbnail is not equal
            // to "", so it goes to the Coil request.
            if (playlistModel.thumbnail != "") {
                Image(
                    painter = rememberAsyncImagePainter(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(playlistModel.thumbnail)
                            .crossfade(true)
                            .placeholder(R.drawable.img_loading_image)
                            .error(R.drawable.img_loading_image)
                            .build()
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                // The default cover is drawn full size, with a small change-image badge on top of
                // it.
                Image(
                    painter = painterResource(id = R.drawable.img_new_playlist),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // The badge is aligned to the Box center, then the offset moves it 20 dp left and
                // 10 dp down.
                Image(
                    painter = painterResource(id = R.drawable.img_change_image),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center)
                        .offset(x = (-20).dp, y = 10.dp),
                    contentScale = ContentScale.Crop
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // This reads the view model field, not playlistModel.title, so it shows the value
                // copied in above or anything assigned to that field later.
                Text(
                    text = myLibraryViewModel.titleUpdatePlaylist,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = Color.White,
                        fontSize = 32.sp
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The avatar slot uses the local loading drawable clipped to a circle, not a
                    // remote image.
                    Image(
                        painter = painterResource(id = R.drawable.img_loading_image),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp)
                            .clip(CircleShape)
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    // A null createdAt is passed to convertDate as an empty string.
                    Text(
                        text = convertDate(playlistModel.createdAt ?: ""),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400
                        )
                    )
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp, horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 6 to 4 give this column 60% of the padded row and the Play button 40%.
            Column(modifier = Modifier.weight(6f)) {
                Row {
                    IconButton(onClick = onShuffle) {
                        playlistShuffleIcon()
                    }
                    // The tap passes the playlist, paired with 0, to the caller. If no callback
                    // was supplied, the tap is ignored.
                    IconButton(onClick = {
                        onPlaylistSelected?.invoke(Pair(0, playlistModel))
                    }) {
                        playlistMoreIcon()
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
                    val detailUiState = detailViewModel.detailUiState
                    // The default text stays unless loading is false and success is true. Loading
                    // true or null, or a failed load, all leave it.
                    var summary = "0 tracks | 0h"
                    if (detailUiState.loading == false) {
                        if (detailUiState.success == true) {
                            //Tính toán số video & thời gian.
                            val quantity = detailUiState.listVideos.size
                            // This is a running sum of convertToSeconds over every video's time,
                            // with a null time passed as an empty string. For example, three
                            // videos converting to 120, 200 and 0 give 320, which
                            // convertToTimeString formats from the string "320".
                            var sumDuring = 0
                            for (item in detailUiState.listVideos) {
                                val time = item.time ?: ""
                                val timeToSeconds = convertToSeconds(time)
                                sumDuring += timeToSeconds
                            }
                            summary = "$quantity tracks |  ${
                                convertToTimeString(
                                    sumDuring.toString()
                                )
                            }"
                        }
                    }
                    Text(
                        text = summary,
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = Greyscale400,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400
                        )
                    )
                }
            }
            // The content colors are transparent, but playlistPlayButtonContent sets white on its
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
                playlistPlayButtonContent()
            }
        }
    }
    // This Spacer is a sibling of the Column, so the calling layout decides where it goes.
    Spacer(modifier = Modifier.height(10.dp))
}

/**
 * A white 28 dp icon used as the content of the shuffle IconButton.
 */
internal val playlistShuffleIcon: @Composable () -> Unit =
    @Composable {
        Icon(
            painterResource(R.drawable.ic_shuffle_player),
            "",
            Modifier.size(28.dp),
            Color.White
        )
    }
/**
 * A white 28 dp icon for the button that calls onPlaylistSelected.
 */
internal val playlistMoreIcon: @Composable () -> Unit =
    @Composable {
        Icon(
            painterResource(R.drawable.ic_more_player),
            "",
            Modifier.size(28.dp),
            Color.White
        )
    }
/**
 * The RowScope receiver lets Button call this as its content: an icon, an 8 dp gap and a white
 * Play label.
 */
internal val playlistPlayButtonContent: @Composable RowScope.() -> Unit =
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
