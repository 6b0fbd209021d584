/*
 * Shows a modal bottom sheet of actions for one item, passed as a pair of a kind number and a
 * PlaylistModel. The kind number decides which BottomSheetMoreEnum entries appear, in what order,
 * and whether the description line is shown. Whether PreferencesManager holds a login session adds
 * or removes some entries. With a session, the sheet calls getCheckLikeSongApi for the item and
 * shows a ReloadButton while likeSongUiSate is loading; the success flag then picks the icon for
 * entry 7 and is passed to onClick. Choosing an entry calls onClick with its index, then hides the
 * sheet and calls closeBottomSheet, except for index 2.
 */
package com.norvovio.etube.feature.utils.component

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.theme.dark2
import com.norvovio.etube.feature.theme.dark3
import com.norvovio.etube.feature.theme.greyscale300
import com.norvovio.etube.feature.utils.data.BottomSheetMoreEnum
import com.norvovio.etube.feature.utils.other.ImageFromUrl
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetMore(
    playerViewModel: PlayerViewModel,
    playlistModel: Pair<Int, PlaylistModel>?,
    onClick: (Int, Boolean) -> Unit,
    closeBottomSheet: () -> Unit
) {
    val context = LocalContext.current
    // Skipping the partially expanded state makes the sheet open straight to full height and hide
    // fully in one step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // Filled in by onGloballyPositioned with the measured pixel height of the content column.
    var columnSize by remember { mutableIntStateOf(0) }

    // True when getLoginSession() returns null, so a true value here means no session is stored;
    // every later check on this flag follows that reading.
    val loginSessionImpl = PreferencesManager(context).getLoginSession() == null

    if (!loginSessionImpl) {
        // Keyed on youtubeID, so the check runs again whenever the sheet is shown for a different
        // item. It is only composed while a session exists.
        LaunchedEffect(playlistModel?.second?.youtubeID) {
            if (playlistModel?.second?.youtubeID != null) {
                playerViewModel.getCheckLikeSongApi(playlistModel.second.youtubeID ?: "")
            }
        }
    }

    // Menu entries offered for each kind of item, in display order
    fun listEnum(): List<BottomSheetMoreEnum> = when (playlistModel?.first) {
        // Kinds 0, 1 and 2 have no sortedBy, so their entries keep the enum's declaration order.
        0 -> BottomSheetMoreEnum.entries.filter { it.index in listOf(0, 2) }
        1, 2 -> BottomSheetMoreEnum.entries.filter { it.index in listOf(1, 5) }
        3 -> {
            // Example for kind 3: with a session the order is 7, 8, 3, 9, 10, 5, and entry 7 is
            // listed first even if it is declared later in the enum; without a session entries 7
            // and 8 are dropped. Kinds 5 and 6 follow the same pattern, adding 11 or 12.
            val order = if (loginSessionImpl) listOf(3, 9, 10, 5) else listOf(7, 8, 3, 9, 10, 5)
            BottomSheetMoreEnum.entries.filter { it.index in order }.sortedBy { order.indexOf(it.index) }
        }
        4 -> {
            val order = listOf(6, 4, 5)
            BottomSheetMoreEnum.entries.filter { it.index in order }.sortedBy { order.indexOf(it.index) }
        }
        5 -> {
            val order = if (loginSessionImpl) listOf(3, 9, 11, 10, 5) else listOf(7, 8, 3, 9, 11, 10, 5)
            BottomSheetMoreEnum.entries.filter { it.index in order }.sortedBy { order.indexOf(it.index) }
        }
        6 -> {
            val order = if (loginSessionImpl) listOf(3, 9, 10, 5) else listOf(7, 8, 3, 9, 10, 5, 12)
            BottomSheetMoreEnum.entries.filter { it.index in order }.sortedBy { order.indexOf(it.index) }
        }
        else -> BottomSheetMoreEnum.entries
    }

    ModalBottomSheet(
        onDismissRequest = { coroutineScope.launch { sheetState.hide(); closeBottomSheet() } },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp),
        containerColor = dark2
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(10.dp))
            // Small rounded bar centred at the top of the sheet, drawn as a drag handle.
            Box(
                modifier = Modifier
                    .width(38.dp)
                    .height(3.dp)
                    .background(
                        color = greyscale300,
                        shape = RoundedCornerShape(size = 3.dp)
                    )
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(20.dp))

            val likeSongUiState = playerViewModel.likeSongUiSate
            // loading is nullable, so only an explicit true shows the spinner; null or false shows
            // the content.
            if (likeSongUiState.loading == true)
                ReloadButton(modifier = Modifier.fillMaxSize(0.3f))
            else {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            columnSize = coordinates.size.height
                        }
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ImageFromUrl(
                            shape = RoundedCornerShape(10.dp),
                            url = playlistModel?.second?.thumbnail ?: "",
                            modifier = Modifier.size(70.dp)
                        )
                        Spacer(Modifier.width(20.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = playlistModel?.second?.title ?: "No title",
                                color = Color.White,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = MaterialTheme.typography.titleLarge
                            )

                            // Kinds 2 and 4 hide the description. With a null pair, null is not in
                            // the list, so the line is shown with "No description".
                            if (playlistModel?.first !in listOf(2, 4)) {
                                Spacer(Modifier.height(10.dp))
                                Text(
                                    text = playlistModel?.second?.description
                                        ?: "No description",
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.titleMedium.copy(
                                        color = greyscale300,
                                        fontWeight = FontWeight.Normal
                                    )
                                )
                            }
                        }
                    }
                    Spacer(Modifier.height(20.dp))
                    HorizontalDivider(thickness = 1.dp, color = dark3)
                    Spacer(Modifier.height(20.dp))
                    Log.d(
                        "playlistModel?.first",
                        "${playlistModel?.first} ${playlistModel?.second?.id}"
                    )
                    // listEnum is called again on every recomposition, so the entries follow the
                    // current pair and login state.
                    listEnum()
                        .forEach { item ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 10.dp)
                                    .clickable {
                                        // A null success counts as false. onClick runs before the
                                        // sheet starts hiding.
                                        onClick(item.index, likeSongUiState.success == true)
                                        // Index 2 leaves the sheet open after its click; all other
                                        // entries hide it and then call closeBottomSheet in that
                                        // order.
                                        if (item.index != 2) {
                                            coroutineScope.launch {
                                                sheetState.hide()
                                                closeBottomSheet()
                                            }
                                        }
                                    },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painterResource(
                                        if (
                                            item.index == 7 &&
                                            (likeSongUiState.success == true)
                                        ) R.drawable.ic_select_my_library
                                        else item.icon
                                    ), "",
                                    modifier = Modifier.size(28.dp)
                                )
                                Spacer(Modifier.width(20.dp))
                                Text(
                                    text = stringResource(item.title),
                                    style = MaterialTheme.typography.titleLarge.copy(
                                        color = Color.White,
                                        fontWeight = FontWeight.Medium
                                    )
                                )
                            }
                        }
                    Spacer(Modifier.height(20.dp))
                }
            }
        }
    }
}
