/*
 * Draws the player screen's top bar: a back button, a pill-shaped row of tab icons and a "more"
 * button, all on a dark strip the full width of the screen. The composable keeps no state of its
 * own. The caller's isSelectedTab predicate decides which tab is highlighted, and taps go back out
 * through onSelectedTab, onBack and openBottomSheetMore. Tab labels and icons come from
 * getTabTitles, so the index passed to the callbacks is the tab's position in that list. When
 * hideTabs is true, the whole row and the gap below it are skipped.
 */
package com.norvovio.etube.feature.screen.player.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.feature.screen.player.data.getTabTitles
import com.norvovio.etube.feature.theme.Dark1
import com.norvovio.etube.feature.theme.Dark3
import com.norvovio.etube.feature.theme.Primary500

/**
 * modifier has no default value, so every caller must pass one; it is applied first, before the
 * width, background and click handling added here.
 */
@Composable
fun TopBarPlayer(
    isSelectedTab: (Int) -> Boolean,
    onSelectedTab: (Int) -> Unit,
    hideTabs: Boolean,
    videoModel: VideoModel,
    openBottomSheetMore: (Pair<Int, PlaylistModel>) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Dark1,
            )
            // Swallows taps so they don't reach the content underneath
            .clickable(
                onClick = {
                },
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // With hideTabs set, the Column has no children, so it keeps its width and background but
        // lays out at zero height.
        if (!hideTabs) {
            // SpaceEvenly puts equal gaps around the three children (back button, tab pill, more
            // button), so the pill stays centred when the two icon buttons are the same size.
            Row (
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = {
                        onBack()
                    },
                    content = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                )
                // This outer Row draws the rounded Dark3 pill. The inner Row below adds padding
                // inside it, so each selected tab's own rounded highlight sits inset from the
                // pill's edge.
                Row (
                    modifier = Modifier
                        .background(
                            color = Dark3,
                            shape = RoundedCornerShape(30.dp)
                        )
                ){
                    Row(
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp)
                    ) {
                        // Each entry is a pair. first is the label text, and second goes to
                        // painterResource, so it must be a drawable resource id.
                        getTabTitles().forEachIndexed {
                                index, tab ->
                            Box (
                                modifier = Modifier
                                    .background(
                                        color = if (isSelectedTab(index)) Primary500 else Color.Transparent,
                                        shape = RoundedCornerShape(30.dp)
                                    )
                                    .clickable(
                                        onClick = { onSelectedTab(index) }
                                    ),
                                contentAlignment = Alignment.Center,
                            ) {
                                Row (
                                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Every tab shows its icon, but only the selected tab also
                                    // shows its label, which widens that tab.
                                    Icon(painter = painterResource(tab.second), contentDescription = "", modifier = Modifier.size(24.dp), tint = Color.White)
                                    // isSelectedTab is read twice per tab, here and for the
                                    // background colour. Both reads must agree for the label and
                                    // the highlight to match. Tapping a tab only reports its
                                    // index, so nothing changes on screen until the caller updates
                                    // what isSelectedTab returns.
                                    if (isSelectedTab(index)) {
                                        Spacer(modifier = Modifier.width(10.dp))
                                        Text(
                                            text = tab.first,
                                            color = Color.White,
                                            style = MaterialTheme.typography.titleMedium.copy(
                                                fontSize = 14.sp,
                                                fontWeight = FontWeight.W400
                                            )
                                        )
                                    }
                                }
                            }
                            // The spacer goes only between tabs. With three tabs it follows
                            // indices 0 and 1 but not 2. Padding of 5.dp on an unsized Spacer
                            // makes it 10.dp wide. getTabTitles() is called again here on every
                            // iteration.
                            if (index < getTabTitles().size - 1)
                                Spacer(modifier = Modifier.padding(5.dp))
                        }
                    }
                }
                // Wraps the current video as a PlaylistModel so the "more" sheet can take it,
                // putting videoId in the youtubeID field and the thumbnail in thumbnail; the sheet is
                // opened with 5 as the first value of the pair.
                IconButton(
                    onClick = {
                        val playlist = PlaylistModel(
                            title = videoModel.title,
                            youtubeID = videoModel.videoId,
                            type = videoModel.type,
                            description = videoModel.content,
                            time = videoModel.time,
                            thumbnail = videoModel.thumbnail
                        )
                        openBottomSheetMore(
                            Pair(5, playlist)
                        )
                    },
                    content = {
                        Icon(
                            imageVector = Icons.Filled.MoreVert,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                )
            }
            // Adds a 10.dp gap below the bar; it is part of the hideTabs branch, so it disappears
            // along with the tabs.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
