/*
 * Renders a music library screen: a type selector, a header row with an item count and a sort
 * filter, and one scrolling list of liked songs, recently played, playlists, albums and artists.
 * ChildMyLibraryView reads libraryUiState from MyLibraryViewModel and picks a shimmer placeholder,
 * the list, a not-found view or a one-time error toast. While it builds the list it writes
 * countPlaylist, countAlbums and countArtists back to the view model, and countItemList turns
 * those counts into the header label. Each list is sorted by createdAt or updatedAt according to
 * chooseFilter. The filter sheet is shown whenever openBottomSheetFilter is true.
 */
package com.norvovio.etube.feature.screen.mylibrary.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.shimmer.ShimmerSongs
import com.norvovio.etube.feature.screen.mylibrary.component.ModalBottomSheetFilter
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.theme.Greyscale400
import com.norvovio.etube.feature.utils.component.ItemArtists
import com.norvovio.etube.feature.utils.component.ItemPlaylist
import com.norvovio.etube.feature.utils.component.ItemSongsLibrary
import com.norvovio.etube.feature.utils.component.ListType
import com.norvovio.etube.feature.utils.component.NotFound
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Stateless apart from the two view models. Navigation, the more-options sheet and toasts are all
 * sent to the caller through the lambda parameters, and bottom sets the height of the empty space
 * at the end of the list.
 */
@Composable
fun ChildMyLibraryView(
    playerViewModel: PlayerViewModel,
    myLibraryViewModel: MyLibraryViewModel,
    listTypeSearch: List<Pair<Int, Int>>,
    onNavigationExplorePlaylist: (PlaylistModel) -> Unit,
    onNavigationExploreAlbums: (PlaylistModel) -> Unit,
    onNavigationExploreArtists: (PlaylistModel) -> Unit,
    onNavigationLikeSong: () -> Unit,
    onNavigationRecentPlay: () -> Unit,
    openBottomSheetMore: (Pair<Int, PlaylistModel>) -> Unit,
    bottom: Dp,
    onToast: (String, Boolean) -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
    ) {

        Spacer(modifier = Modifier.height(20.dp))

        // The selection is the integer chooseTypeList. The code below treats 0 as showing
        // everything, 1 as playlists, 2 as albums and 3 as artists.
        ListType(
            listTypeSearch,
            { myLibraryViewModel.chooseTypeList == it },
            { myLibraryViewModel.chooseTypeList = it },
            Modifier
        )

        Spacer(modifier = Modifier.height(10.dp))

        Row(
            Modifier
                .fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header text is composed before the list below writes the counts in this pass, so
            // it shows whatever counts the view model already holds.
            Text(
                text = countItemList(myLibraryViewModel),
                style = MaterialTheme.typography.titleLarge.copy(color = Color.White, fontSize = 18.sp)
            )

            Spacer(modifier = Modifier.weight(1f))

            // Only opens the sheet; the sheet is composed at the end of this function, outside the
            // Column.
            TextButton(
                onClick = { myLibraryViewModel.openBottomSheetFilter = true },
                modifier = Modifier.wrapContentSize(),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_library_filter),
                    contentDescription = "",
                    Modifier.size(20.dp),
                    tint = Greyscale400
                )
                Spacer(modifier = Modifier.width(10.dp))
                // chooseFilter holds a string resource id. It serves as this label and also as the
                // sort key that the comparators below test against R.string.DATE_ADDED.
                Text(
                    text = stringResource(id = myLibraryViewModel.chooseFilter),
                    color = Greyscale400,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }

        Spacer(modifier = Modifier.height(10.dp))


        val getState = myLibraryViewModel.libraryUiState

        // The explicit == true treats a null loading flag as not loading. Six placeholder rows
        // stand in for the whole list.
        if (getState.loading == true) {

            ShimmerSongs(6)

        } else {

            // The blocks that set these counts skip empty lists, so without these resets a count
            // left from an earlier non-empty list would stay in the header.
            if (getState.listPlaylists.isEmpty()) myLibraryViewModel.countPlaylist = 0
            if (getState.listAlbums.isEmpty()) myLibraryViewModel.countAlbums = 0
            if (getState.listArtists.isEmpty()) myLibraryViewModel.countArtists = 0


            // For type 0 the list is shown even when success is not true, so the liked-songs and
            // recently-played rows can still appear. The empty branch below therefore applies only
            // to types 1 to 3.
            if (getState.success == true || myLibraryViewModel.chooseTypeList == 0) {

                // The LazyListState comes from the view model rather than being remembered here,
                // so the scroll position belongs to the view model.
                val getLazyState = myLibraryViewModel.listState

                // weight(1f) gives the list the column height left below the header.
                LazyColumn(
                    Modifier
                        .fillMaxWidth(1f)
                        .weight(1f),
                    state = getLazyState
                ) {

                    if (myLibraryViewModel.chooseTypeList in listOf(0, 1)) {

                        // Both fixed rows sit inside one lazy item, so they scroll and recompose
                        // as a single entry.
                        item {

                            val getSongsLiked = myLibraryViewModel.libraryLikedSongsUiState

                            // Each fixed row has its own loading flag and shows a single shimmer
                            // row while it loads.
                            if (getSongsLiked.loading == true) {

                                ShimmerSongs(1)

                            } else {

                                if (getSongsLiked.success == true) {

                                    ItemSongsLibrary(
                                        stringResource(id = R.string.LIKED_SONGS),
                                        R.drawable.img_like_song,
                                        getSongsLiked.count,
                                        { onNavigationLikeSong.invoke() },
                                    )

                                } else {
                                    getSongsLiked.errorMessage
                                }


                            }

                            // Recently played state comes from PlayerViewModel, not the library
                            // view model, and its count is the size of the loaded list.
                            val getRecentPlay = playerViewModel.libraryRecentPlayUiState

                            if (getRecentPlay.loading == true) {

                                ShimmerSongs(1)

                            } else {

                                if (getRecentPlay.success == true) {
                                    ItemSongsLibrary(
                                        stringResource(id = R.string.RECENTLY_PLAYED),
                                        R.drawable.img_all_song,
                                        getRecentPlay.listRecentPlays.size,
                                        { onNavigationRecentPlay.invoke() },
                                    )
                                } else {
                                    getRecentPlay.errorMessage
                                }

                            }

                        }
                    }

                    // Types 0 and 1 show playlists. The count is written during composition, and
                    // is reset to 0 above when the list is empty after loading.
                    if (getState.listPlaylists.isNotEmpty() && myLibraryViewModel.chooseTypeList in listOf(
                            0,
                            1
                        )
                    ) {

                        // Liked songs and recently played are counted as playlists too
                        myLibraryViewModel.countPlaylist = getState.listPlaylists.size + 2

                        // Ascending comparator, so the oldest date comes first. OffsetDateTime
                        // compares instants first, so 10:00+02:00 (08:00 UTC) sorts before 09:00Z.
                        // A date string that is not in ISO offset form makes parse throw
                        // DateTimeParseException during composition. The sort runs again on every
                        // pass of this content.
                        val reMap = getState.listPlaylists.sortedWith { o1, o2 ->
                            val date1 = o1.run {
                                // Only DATE_ADDED selects createdAt; any other filter value sorts
                                // by updatedAt.
                                if (myLibraryViewModel.chooseFilter == R.string.DATE_ADDED) createdAt else updatedAt
                            }
                            val date2 = o2.run {
                                if (myLibraryViewModel.chooseFilter == R.string.DATE_ADDED) createdAt else updatedAt
                            }

                            val localDate1 =
                                OffsetDateTime.parse(date1, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                            val localDate2 =
                                OffsetDateTime.parse(date2, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

                            compareValues(localDate1, localDate2)
                        }

                        // The index is ignored, and each row gets its own navigation and
                        // more-options callbacks.
                        itemsIndexed(reMap) { _, playlist ->
                            ItemPlaylist(
                                playlist,
                                { onNavigationExplorePlaylist.invoke(playlist) },
                                {
                                    // The first value of the pair marks the kind for the
                                    // more-options sheet: 0 for playlists, 1 for albums and 2 for
                                    // artists. This numbering differs from chooseTypeList, where
                                    // the same kinds are 1, 2 and 3.
                                    openBottomSheetMore.invoke(
                                        Pair(
                                            0,
                                            playlist
                                        )
                                    )
                                }
                            )
                        }

                    }

                    // Albums are shown for type 0 (all) and type 2.
                    if (getState.listAlbums.isNotEmpty() && myLibraryViewModel.chooseTypeList in listOf(
                            0,
                            2
                        )
                    ) {

                        // Albums have no extra rows, so this is the plain list size. Like
                        // countPlaylist, it is reset to 0 above when albums are empty.
                        myLibraryViewModel.countAlbums = getState.listAlbums.size

                        // Same date rule as the playlist comparator, applied to albums.
                        val reMap = getState.listAlbums.sortedWith { o1, o2 ->
                            val date1 = o1.run {
                                if (myLibraryViewModel.chooseFilter == R.string.DATE_ADDED) createdAt else updatedAt
                            }
                            val date2 = o2.run {
                                if (myLibraryViewModel.chooseFilter == R.string.DATE_ADDED) createdAt else updatedAt
                            }

                            val localDate1 =
                                OffsetDateTime.parse(date1, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                            val localDate2 =
                                OffsetDateTime.parse(date2, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

                            compareValues(localDate1, localDate2)
                        }

                        // Albums reuse the playlist row component and differ only in the
                        // navigation callback and the kind value.
                        itemsIndexed(reMap) { _, albums ->
                            ItemPlaylist(
                                albums,
                                { onNavigationExploreAlbums.invoke(albums) },
                                {
                                    openBottomSheetMore.invoke(
                                        Pair(
                                            1,
                                            albums
                                        )
                                    )
                                }
                            )
                        }
                    }



                    // Artists are shown for type 0 (all) and type 3.
                    if (getState.listArtists.isNotEmpty() && myLibraryViewModel.chooseTypeList in listOf(
                            0,
                            3
                        )
                    ) {

                        // Set here while artists are non-empty. It is reset to 0 above when
                        // artists are empty.
                        myLibraryViewModel.countArtists = getState.listArtists.size

                        // Same date rule again, so all three sections sort the same way under one
                        // filter.
                        val reMap = getState.listArtists.sortedWith { o1, o2 ->
                            val date1 = o1.run {
                                if (myLibraryViewModel.chooseFilter == R.string.DATE_ADDED) createdAt else updatedAt
                            }
                            val date2 = o2.run {
                                if (myLibraryViewModel.chooseFilter == R.string.DATE_ADDED) createdAt else updatedAt
                            }

                            val localDate1 =
                                OffsetDateTime.parse(date1, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                            val localDate2 =
                                OffsetDateTime.parse(date2, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

                            compareValues(localDate1, localDate2)
                        }


                        // Artists use their own row component but the same callback pattern as
                        // playlists and albums.
                        itemsIndexed(reMap) { _, artist ->
                            ItemArtists(
                                artist,
                                { onNavigationExploreArtists.invoke(artist) },
                                {
                                    openBottomSheetMore.invoke(
                                        Pair(
                                            2,
                                            artist
                                        )
                                    )
                                }
                            )
                        }

                    }

                    // Trailing space of the caller's bottom height, so the last row can scroll
                    // clear of it.
                    item {
                        Spacer(modifier = Modifier.height(bottom))
                    }

                }
            } else if (getState.empty == true && myLibraryViewModel.chooseTypeList != 0) {

                // && binds tighter than ||, and type 0 cannot reach here. So this is true when the
                // selected type's own list is empty, or when all three lists are empty. Example:
                // type 2 with no albums but some playlists makes the second clause true, and
                // NotFound shows. Type 1 with playlists but no albums or artists makes every
                // clause false, and nothing is drawn.
                if (getState.listPlaylists.isEmpty() && myLibraryViewModel.chooseTypeList !in listOf(
                        2,
                        3
                    ) || getState.listAlbums.isEmpty() && myLibraryViewModel.chooseTypeList !in listOf(
                        1,
                        3
                    ) || getState.listArtists.isEmpty() && myLibraryViewModel.chooseTypeList !in listOf(
                        1,
                        2
                    ) || getState.listPlaylists.isEmpty() && getState.listAlbums.isEmpty() && getState.listArtists.isEmpty()
                ) {

                    // Takes the remaining column height, just as the list would.
                    NotFound(
                        modifier = Modifier.weight(1f)
                    )
                }
            } else {

                // Shows the error once whenever neither the list nor the empty state is shown, then
                // clears it, so the next composition sees a null errorMessage.
                if (getState.errorMessage != null) {
                    onToast(getState.errorMessage ?: "", false)
                    getState.errorMessage = null
                }
            }
        }
    }

    // Composed after the Column, and the sheet receives the whole view model to read and change
    // filter state.
    if (myLibraryViewModel.openBottomSheetFilter) {
        ModalBottomSheetFilter(myLibraryViewModel)
    }
}

/**
 * Builds the header label from the counts set during list building. For example, type 1 with three
 * playlists gives 3 + 2 = 5 and shows "5 playlists". Type 0 and any value other than 1 to 3 give
 * an empty label.
 */
private fun countItemList(model: MyLibraryViewModel): String {
    return when (model.chooseTypeList) {
        1 -> {
            "${model.countPlaylist} playlists"
        }

        2 -> {
            "${model.countAlbums} albums"
        }

        3 -> {
            "${model.countArtists} artists"
        }

        else -> {
            ""
        }
    }
}
