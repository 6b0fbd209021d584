/*
 * Renders a horizontally scrolling row of numbered cards, one per HomeModel, each listing up to
 * five of its playlists over a two-layer gradient background. The gradient colors are drawn at
 * random per index, then held with rememberSaveable and ColorSaver so a card keeps its colors.
 * Tapping a playlist row passes that PlaylistModel to onClick. The caller supplies the
 * LazyListState, so the scroll position is kept outside this composable.
 */
package com.norvovio.etube.feature.screen.explore.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.core.model.HomeModel
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.screen.explore.data.ColorSaver
import com.norvovio.etube.feature.screen.explore.data.colors
import com.norvovio.etube.feature.theme.dark2
import com.norvovio.etube.feature.utils.component.ItemPlaylist

@Composable
fun ItemPlaylistPopular(
    list: List<HomeModel>,
    onClick: (PlaylistModel) -> Unit,
    state: LazyListState,
) {
    // Each gradient layer gets its own list of random picks from colors, paired with its index.
    // Because remember is keyed on list.size, new colors are drawn only when the count changes,
    // not when the items change at the same size.
    val randomListGradients1 =
        remember(list.size) { list.indices.map { Pair(it, colors.random()) } }
    val randomListGradients2 =
        remember(list.size) { list.indices.map { Pair(it, colors.random()) } }

    // take(5) caps each group at five playlists: a group of eight shows five, a group of three
    // stays three, and a null playlist stays null.
    val listModel = list.map {
        it.copy(playlist = it.playlist?.take(5))
    }
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = state,
        horizontalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // Errors while building the row's items are ignored
        try {
            // Keys come from itemKey, so they depend on both title and position.
            items(listModel.size, key = {
                itemKey(it, listModel[it])
            }) {
                val item = listModel[it]
                // Saved through ColorSaver, so a card keeps its color when the state is restored
                // instead of drawing a new random one.
                val randomGradient1 = rememberSaveable(
                    saver = ColorSaver,
                    key = randomListGradients1[it].first.toString()
                ) {
                    randomListGradients1[it].second
                }

                val randomGradient2 = rememberSaveable(
                    saver = ColorSaver,
                    key = randomListGradients2[it].first.toString()
                ) {
                    randomListGradients2[it].second
                }


                // The card is fixed at 300dp wide. clip comes before drawBehind, so both gradient
                // rectangles are cut to the rounded corners.
                Column(
                    modifier = Modifier
                        .width(300.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .drawBehind {
                            // With five evenly spaced stops running top to bottom, the color stays
                            // at 0.8 alpha for the first quarter of the height and fades to
                            // transparent by the middle. It stays transparent until three quarters
                            // down, then rises to 0.2 alpha at the bottom edge.
                            val brush1 = Brush.linearGradient(
                                colors = listOf(
                                    randomGradient1.copy(alpha = 0.8f),
                                    randomGradient1.copy(alpha = 0.8f),
                                    Color.Transparent,
                                    Color.Transparent,
                                    randomGradient1.copy(alpha = 0.2f),
                                ),
                                start = Offset(0.0f, 0.0f),
                                end = Offset(0.0f, size.height)
                            )
                            drawRect(brush1)


                            // Drawn over the first layer, this brush runs diagonally from the
                            // top-left to the bottom-right corner. Its four stops sit at thirds:
                            // the second color fades into dark2 at 0.8 alpha, then reaches solid
                            // dark2 at two thirds, then fades to transparent at the far corner.
                            val brush2 = Brush.linearGradient(
                                colors = listOf(
                                    randomGradient2.copy(alpha = 0.8f),
                                    dark2.copy(alpha = 0.8f),
                                    dark2,
                                    Color.Transparent
                                ),
                                start = Offset(0.0f, 0.0f),
                                end = Offset(size.width, size.height)
                            )
                            drawRect(brush2)
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 20.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the text column whatever width is left after the icon
                        // and spacers. A long title therefore ellipsizes after two lines instead
                        // of pushing the icon out.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 20.dp)
                        ) {
                            // The rank is the zero-based index plus one, so the first card shows
                            // "# 1".
                            Text(
                                text = "# ${it + 1}",
                                style = MaterialTheme.typography.titleLarge.copy(
                                    color = Color.White,
                                    fontSize = 28.sp
                                )
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = item.title ?: "No Title",
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = MaterialTheme.typography.titleLarge.copy(
                                    color = Color.White,
                                    fontSize = 16.sp
                                )
                            )
                        }
                        Spacer(modifier = Modifier.width(20.dp))
                        Icon(
                            painter = painterResource(R.drawable.ic_pause_player),
                            contentDescription = "",
                            modifier = Modifier.size(60.dp),
                            tint = Color.White
                        )
                        Spacer(modifier = Modifier.width(10.dp))

                    }
                    // This loops over the trimmed group, so a card shows at most five rows, and
                    // none when playlist is null. Each row's click hands back its own playlist.
                    item.playlist?.forEach { playlist ->
                        ItemPlaylist(
                            playlist,
                            onClick = {
                                onClick(playlist)
                            },
                            modifier = Modifier.padding(horizontal = 20.dp),
                        )
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}

/**
 * The index keeps keys distinct when titles repeat: two groups titled "Top" at positions 0 and 1
 * give "Top-0" and "Top-1". A null title becomes "null" through string concatenation, giving for
 * example "null-2".
 */
private fun itemKey(index: Int, item: HomeModel): Any {
    return item.title + "-" + index
}
