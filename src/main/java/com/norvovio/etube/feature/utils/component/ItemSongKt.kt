/*
 * Draws one song row: a thumbnail, a one-line title, a one-line subtitle and optional trailing
 * icons, with the spacing, text and icons chosen by the ViewType passed in. Tapping the row first
 * calls InterAdsConfig.showAdIfReady and then the caller's onClick. When onPlaylistAction is
 * supplied, a separate add icon hands the caller a Pair of an Int code and a PlaylistModel built
 * from the VideoModel's fields. The two typealiases at the end type those callbacks, and
 * ItemSongsLibrary reuses ClickCallback.
 */
package com.norvovio.etube.feature.utils.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import com.norvovio.etube.ads.admob.InterAdsConfig
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.feature.screen.explore.view.ViewType
import com.norvovio.etube.feature.theme.Greyscale400
import com.norvovio.etube.feature.theme.Primary500
import com.norvovio.etube.feature.utils.other.ImageFromUrl
import com.norvovio.etube.feature.utils.other.convertToTimeString

/**
 * The type defaults to EXPLORE, so a caller that omits it gets the "Songs | content | time"
 * subtitle. The modifier parameter is applied to the inner clickable Row, not to the outer Column.
 */
@Composable
fun ItemSongs(
    type: ViewType = ViewType.EXPLORE,
    videoModel: VideoModel,
    onClick: ClickCallback,
    onPlaylistAction: OneArgFunction? = null,
    addToQueue: Boolean = false,
    modifier: Modifier = Modifier
) {
    // The outer Column exists only to add the fixed 12dp gap below each row.
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable {
                    // This runs on every row tap, always before the caller's onClick, so it
                    // happens ahead of whatever the callback does.
                    InterAdsConfig.showAdIfReady()
                    onClick.invoke()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // EXPLORE_CHART rows drop the 20dp margin on both sides; every other type gets it here
            // and again after the trailing icons.
            if (type != ViewType.EXPLORE_CHART)
                Spacer(modifier = Modifier.width(20.dp))
            // A null thumbnail is turned into an empty URL, so ImageFromUrl always receives a
            // String. The image is a fixed 70dp square.
            ImageFromUrl(
                shape = RoundedCornerShape(10.dp),
                url = videoModel.thumbnail ?: "",
                modifier = Modifier
                    .size(70.dp)
            )
            Spacer(modifier = Modifier.width(15.dp))

            // weight(1f) gives the text column only the width left after the fixed-size image,
            // spacers and icons. Long titles are then ellipsized instead of pushing the icons off
            // the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = videoModel.title ?: "",
                    style = MaterialTheme.typography.titleMedium,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Only LIVE rows get the live badge, followed by an 8dp gap before the
                    // subtitle.
                    if (type == ViewType.LIVE) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_live),
                            contentDescription = "",
                            modifier = Modifier.size(12.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // For EXPLORE with content "Artist", the subtitle is "Songs | Artist | "
                    // followed by convertToTimeString(time). LIVE drops the time and shows "Live
                    // Stream | Artist". Every other type shows "Artist | " and the time. A null
                    // time is passed on as "".
                    val content = when (type) {
                        ViewType.EXPLORE ->
                            "Songs | ${videoModel.content} | ${convertToTimeString(videoModel.time ?: "")}"

                        ViewType.LIVE -> "Live Stream | ${videoModel.content}"
                        else ->
                            "${videoModel.content} | ${convertToTimeString(videoModel.time ?: "")}"
                    }
                    Text(
                        text = content,
                        style = MaterialTheme.typography.titleSmall,
                        color = Greyscale400,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

            Spacer(modifier = Modifier.width(10.dp))
            // The add icon is drawn only when a callback is given. Its own clickable takes the
            // tap, so pressing it neither runs the row's onClick nor the call made before it.
            onPlaylistAction?.let {
                Icon(
                    painter = painterResource(id = R.drawable.ic_add),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            // The song is passed as a playlist entry with action code 6 or 3
                            if (addToQueue) onPlaylistAction(
                                Pair(
                                    6,
                                    PlaylistModel(
                                        title = videoModel.title,
                                        description = videoModel.content,
                                        type = videoModel.type,
                                        thumbnail = videoModel.thumbnail,
                                        youtubeID = videoModel.videoId,
                                        time = videoModel.time
                                    )
                                )
                            ) else onPlaylistAction.invoke(
                                Pair(
                                    3,
                                    PlaylistModel(
                                        title = videoModel.title,
                                        description = videoModel.content,
                                        type = videoModel.type,
                                        thumbnail = videoModel.thumbnail,
                                        youtubeID = videoModel.videoId,
                                        time = videoModel.time
                                    )
                                )
                            )
                        },
                    tint = Primary500
                )
            }
            // The PLAYER and RECOMMEND icons are decorative and have no click handler, so taps on
            // them reach the row. Either one can appear next to the add icon.
            if (type == ViewType.PLAYER) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_play_video_player),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp),
                    tint = Primary500
                )
            }
            if (type == ViewType.RECOMMEND) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_add_list_player),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = Primary500
                )
            }
            // This is the trailing margin that matches the leading one; it is skipped for
            // EXPLORE_CHART.
            if (type != ViewType.EXPLORE_CHART)
                Spacer(modifier = Modifier.width(20.dp))
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * The first value of the Pair is the action code that ItemSongs picks from addToQueue, 6 when true
 * and 3 otherwise. The second value is a PlaylistModel with the same field mapping in both cases:
 * content goes into description and videoId into youtubeID.
 */
typealias OneArgFunction = (one: Pair<Int, PlaylistModel>) -> Unit

/**
 * This type is shared by the row taps in ItemSongs and by both callbacks of ItemSongsLibrary.
 */
typealias ClickCallback = () -> Unit    // lambda không tham số
