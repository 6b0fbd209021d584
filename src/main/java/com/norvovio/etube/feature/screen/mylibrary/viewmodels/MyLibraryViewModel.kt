/*
 * Holds the library screen's state as Compose snapshot state and starts its work in
 * viewModelScope. Search history goes through historySearchLibraryImpl, and each add or remove is
 * followed by a reload of searchLibraryList. The liked-songs, playlist-list, create and edit calls
 * first set loading on the matching UiState, then launch a request object or task that gets this
 * view model. The create, edit and delete calls check NetworkState first and only show a toast
 * when offline.
 */
package com.norvovio.etube.feature.screen.mylibrary.viewmodels

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import android.content.Context
import android.util.Log
import android.widget.Toast

import com.norvovio.etube.R
import com.norvovio.etube.core.data.local.HistorySearchLibraryImpl
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.addplaylist.state.ButtonCreateUiState
import com.norvovio.etube.feature.screen.mylibrary.state.LibraryLikedSongsUiState
import com.norvovio.etube.feature.screen.mylibrary.state.LibraryUiState

import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Hilt injects the history store, the login session and the application Context, which the offline
 * toasts use.
 */
@HiltViewModel
class MyLibraryViewModel @Inject constructor(
    private val historySearchLibraryImpl: HistorySearchLibraryImpl,
    val loginSessionImpl: LoginSessionImpl,
    @ApplicationContext val context: Context
) : ViewModel() {


    /**
     * Both flags start true.
     */
    var isLoadingLibrary by mutableStateOf(true)
    var isLoadingSearch by mutableStateOf(true)

    var chooseTypeList by mutableIntStateOf(0)
    /**
     * Holds a string resource id, not text, and starts at R.string.DATE_ADDED.
     */
    var chooseFilter by mutableStateOf(R.string.DATE_ADDED)
    var openBottomSheetFilter by mutableStateOf(false)
    /**
     * An Int starting at 0, unlike the Boolean openBottomSheetFilter.
     */
    var openBottomSheetCreate by mutableIntStateOf(0)

    var countPlaylist by mutableIntStateOf(0)
    var countAlbums by mutableIntStateOf(0)
    var countArtists by mutableIntStateOf(0)
    var newPlaylist by mutableStateOf(TextFieldValue())
    var isTextFieldError by mutableStateOf(false)
    /**
     * Nullable and starts as null.
     */
    var editPlaylist: PlaylistModel? by mutableStateOf(null)
    var titleUpdatePlaylist by mutableStateOf("")
    var deletePlaylist by mutableStateOf(false)

    // ## Library Search
    var isFocused by mutableStateOf(false)
    var isActive by mutableStateOf(false)
    var txtQuery by mutableStateOf("")
    var chooseTypeSearchList by mutableIntStateOf(0)
    /**
     * Starts null and is replaced on each getSearchLibraryList load.
     */
    var searchLibraryList: List<String>? by mutableStateOf(null)

    /**
     * A plain var, not mutableStateOf, so Compose does not observe a reassignment of this field.
     */
    var listState = LazyListState(0, 0)

    // =========================== DATA CLASS UI
    var libraryUiState by mutableStateOf(LibraryUiState())
        /**
         * An internal setter lets other classes in the module, such as the request objects given
         * this view model, write the state.
         */
        internal set
    var libraryLikedSongsUiState by mutableStateOf(LibraryLikedSongsUiState())
        internal set

    var buttonUiState by mutableStateOf(ButtonCreateUiState())
        internal set

    /**
     * Returns at once; the list is assigned only when the launched coroutine finishes.
     */
    fun getSearchLibraryList() {
        viewModelScope.launch {
            searchLibraryList = historySearchLibraryImpl.getSearchLibraryList()
        }
    }

    fun addItemHistory(item: String) {
        // The refresh starts after the save completes.
        viewModelScope.launch {
            historySearchLibraryImpl.saveSearchLibraryItem(item)
            // getSearchLibraryList launches its own coroutine, so this coroutine ends without
            // waiting for the reload.
            getSearchLibraryList()
        }
    }

    fun removeItemHistory(item: String) {
        viewModelScope.launch {
            // Same order as addItemHistory: the reload is requested only after the removal call
            // returns.
            historySearchLibraryImpl.removeSearchLibraryItem(item)
            getSearchLibraryList()
        }
    }

    // ## =============> UPDATE TEXTFIELD
    fun addTextField(text: String) {
        // A TextFieldValue built from text alone takes the default TextRange.Zero selection, so
        // the cursor goes to the start.
        newPlaylist = TextFieldValue(
            text = text
        )
    }

    fun clearTextField() {
        // Same reset as addTextField, with empty text.
        newPlaylist = TextFieldValue(
            text = ""
        )
    }


    // =============> API: getAllLikedSongs
    fun getAllLikedSongs(type: Int) {
        // loading is set on the calling thread before the launch, so the UI can show it before the
        // request runs.
        libraryLikedSongsUiState = libraryLikedSongsUiState.copy(loading = true)
        viewModelScope.launch {
            GetAllLikedSongsRequest(this@MyLibraryViewModel, type).run()
        }
    }

    // =============> API: getAllPlaylistApi
    fun getAllPlaylistApi(loadMore: Boolean = false, keyword: String = "", code: Int = 1) {
        // An empty keyword keeps the current search flags; any other keyword clears successSearch
        // and emptySearch and sets errorMessageSearch to null.
        libraryUiState = if (keyword == "") libraryUiState.copy(loading = true)
        else libraryUiState.copy(
            loading = true,
            successSearch = false,
            emptySearch = false,
            errorMessageSearch = null
        )
        // The action object is created with keyword, code and loadMore, then run through its
        // invoke operator.
        viewModelScope.launch {
            GetAllPlaylistApiAction(this@MyLibraryViewModel, keyword, code, loadMore)()
        }
    }


    // ====> API: PostPlaylistApi (Create new playlist)
    fun postAddPlaylistApi(title: String) {
        if (NetworkState.isConnected()) {
            // loading is set before the request starts, so the button shows busy at once.
            buttonUiState = buttonUiState.copy(loading = true)
            viewModelScope.launch {
                postAddPlaylistApiTask(title)
            }
        } else {
            // When offline, buttonUiState is left unchanged and no coroutine starts.
            Toast.makeText(context, R.string.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show()
        }
    }


    // ====> API: (Edit playlist)
    fun putUserPlaylistApi(item: PlaylistModel, title: String) {
        if (NetworkState.isConnected()) {
            // Same pattern as postAddPlaylistApi: loading first, then the task.
            buttonUiState = buttonUiState.copy(loading = true)
            viewModelScope.launch {
                putUserPlaylistApiTask(item, title)
            }
        } else {
            Toast.makeText(context, R.string.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show()
        }
    }


    // =============> API: Delete playlist
    fun deleteUserPlaylistApi(item: PlaylistModel) {
        // Unlike create and edit, this call and deleteFollowedApi set no loading flag before
        // launching.
        if (NetworkState.isConnected()) {
            viewModelScope.launch {
                deleteUserPlaylistApiTask(item)
            }
        } else {
            Toast.makeText(context, R.string.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * tab defaults to 0 and is passed unchanged to deleteFollowedApiTask.
     */
    fun deleteFollowedApi(item: PlaylistModel, tab: Int = 0) {
        if (NetworkState.isConnected()) {
            viewModelScope.launch {
                deleteFollowedApiTask(item, tab)
            }
        } else {
            Toast.makeText(context, R.string.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show()
        }
    }

    // =============> API: deleteVideoPlaylistApi
    fun deleteVideoPlaylistApi(item: PlaylistModel, sharedViewModel: SharedViewModel) {
        if (NetworkState.isConnected()) {
            // The safe calls make a null playlistModel, detailViewModel or detailUiState print as
            // null instead of throwing.
            Log.d(
                "deleteVideoPlaylistApi",
                "deleteVideoPlaylistApi: ${item.youtubeID} ${item.id} ${sharedViewModel.playlistModel?.id} ${sharedViewModel.detailViewModel?.detailUiState?.listVideos?.size}"
            )

            viewModelScope.launch {
                // The shared view model is passed along, so the task can reach state held outside
                // this view model.
                deleteVideoPlaylistApiTask(sharedViewModel, item)
            }
        } else {
            Toast.makeText(context, R.string.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show()
        }
    }
}
