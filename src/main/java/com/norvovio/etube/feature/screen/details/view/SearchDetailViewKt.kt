/*
 * Renders the search-results pane of the detail screen from two values in DetailViewModel: the
 * query text and the filtered song list. SearchDetailView picks one of three states, and only when
 * both values are non-empty does it pass the list to buildSearchItems. That function fills the
 * LazyColumn with one song row per item, then adds a bottom spacer. Song clicks go back to the
 * caller through onClickSongs, and playlist actions go to SharedViewModel.
 */
package com.norvovio.etube.feature.screen.details.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel
import com.norvovio.etube.feature.screen.explore.view.ViewType
import com.norvovio.etube.feature.utils.component.ItemSongs
import com.norvovio.etube.feature.utils.component.NotFound
import com.norvovio.etube.feature.utils.component.NotFoundSearch

@Composable
fun SearchDetailView(
    detailViewModel: DetailViewModel,
    sharedViewModel: SharedViewModel,
    onClickSongs: (VideoModel) -> Unit,
    bottom: Dp
) {
    Column(
        modifier = Modifier.Companion.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty query takes priority: the prompt shows even if listFilterSearch still holds
        // results from an earlier query.
        if (detailViewModel.txtQuery.isEmpty()) {
            NotFound(text = stringResource(R.string.PLEASE_ENTER_SONG_NAME), modifier = Modifier.Companion.fillMaxSize())
        } else {
            if (detailViewModel.listFilterSearch.isEmpty()) {
                // weight(1f) lets the no-results view take the Column's remaining height, with 20
                // dp of padding on each side.
                NotFoundSearch(modifier = Modifier.Companion.weight(1f).then(Modifier.Companion.padding(horizontal = 20.dp, vertical = 0.dp)))
            } else {
                LazyColumn(modifier = Modifier.Companion.fillMaxSize()) {
                    buildSearchItems(
                        detailViewModel, onClickSongs, sharedViewModel, bottom, this
                    )
                }
            }
        }
    }
}

private fun buildSearchItems(
    model: DetailViewModel,
    onClickSongs: (VideoModel) -> Unit,
    sharedViewModel: SharedViewModel,
    bottom: Dp,
    lazyListScope: LazyListScope
) {
    val list = model.listFilterSearch
    // key is null, so Compose keys rows by position; with a list of size 3 this emits rows 0, 1
    // and 2, then one spacer item.
    lazyListScope.items(
        count = list.size,
        key = null,
        contentType = { index ->
            list[index]
            null
        }) { index ->
        val it = list[index]
        Row(
            modifier = Modifier.Companion.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ItemSongs(
                type = ViewType.SONG,
                videoModel = it,
                onClick = { onClickSongs(it) },
                onPlaylistAction = { pair -> sharedViewModel.addOpenBottomSheet(pair) }
            )
        }
    }
    // A trailing spacer of height bottom stops the last song from ending flush with the list's
    // bottom edge.
    lazyListScope.item {
        Spacer(modifier = Modifier.Companion.height(bottom))
    }
}
