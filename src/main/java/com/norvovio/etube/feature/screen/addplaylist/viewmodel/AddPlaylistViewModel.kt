/*
 * Holds the Compose state for an add-to-playlist screen and calls the "v2/my-playlist" endpoints
 * through handleApiCall. Each piece of UI state lives in a private snapshot state holder, exposed
 * through a property that reads and writes that holder, so Compose recomposes when a value
 * changes. getPlaylistApi loads the user's playlists into addPlaylistUiState, postAddPlaylistApi
 * creates a playlist and adds it to that list and to chosePlaylist, and postAddVideoApi sends one
 * video to several playlist ids. Each call sets its loading flag before launching in
 * viewModelScope, and every success, error or exception callback clears it again.
 */
package com.norvovio.etube.feature.screen.addplaylist.viewmodel

import android.content.Context

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.screen.addplaylist.state.AddPlaylistUiState
import com.norvovio.etube.feature.screen.addplaylist.state.ButtonAddVideoUiState
import com.norvovio.etube.feature.screen.addplaylist.state.ButtonCreateUiState
import com.norvovio.etube.feature.utils.other.convertToSeconds
import com.norvovio.etube.service.handleApiCall

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * The injected application Context is passed to every handleApiCall, so the requests do not hold
 * on to a screen's context.
 */
@HiltViewModel
class AddPlaylistViewModel @Inject constructor(@ApplicationContext private val context: Context) : ViewModel() {

    private val isFocusedState = mutableStateOf(false)
    private val isActiveState = mutableStateOf(false)
    private val txtQueryState = mutableStateOf("")
    /**
     * Kept as an Int and only passed through openBottomSheetCreate; nothing in this class writes
     * it.
     */
    private val openBottomSheetCreateState = mutableIntStateOf(0)

    /**
     * Starts empty with the cursor at position 0; clearTextField restores exactly this value.
     */
    private val newPlaylistState = mutableStateOf(TextFieldValue("", selection = TextRange.Zero))
    private val isTextFieldErrorState = mutableStateOf(false)

    /**
     * A SnapshotStateList, so adding a playlist recomposes readers without the list being
     * replaced; postAddPlaylistApi appends each newly created playlist here.
     */
    var chosePlaylist = SnapshotStateList<PlaylistModel>()

    var newPlaylist: TextFieldValue
        get() = newPlaylistState.value
        set(value) {
            newPlaylistState.value = value
        }

    /**
     * Only the text and selection are reset; isTextFieldError keeps its value.
     */
    fun clearTextField() {
        newPlaylist = TextFieldValue("", selection = TextRange.Zero)
    }

    private val addPlaylistUiStateState = mutableStateOf(AddPlaylistUiState())
    private val buttonCreateUiStateState = mutableStateOf(ButtonCreateUiState())
    /**
     * The private setter means only the create call in this class changes this state.
     */
    var buttonCreateUiState: ButtonCreateUiState
        get() = buttonCreateUiStateState.value
        private set(value) {
            buttonCreateUiStateState.value = value
        }
    /**
     * Unlike the button states, this setter is public, so the screen can also replace the list
     * state.
     */
    var addPlaylistUiState: AddPlaylistUiState
        get() = addPlaylistUiStateState.value
        set(value) {
            addPlaylistUiStateState.value = value
        }
    private val buttonAddVideoUiStateState = mutableStateOf(ButtonAddVideoUiState())
    /**
     * Written only by postAddVideoApi; size reports how many playlist ids were sent.
     */
    var buttonAddVideoUiState: ButtonAddVideoUiState
        get() = buttonAddVideoUiStateState.value
        private set(value) {
            buttonAddVideoUiStateState.value = value
        }

    var openBottomSheetCreate: Int
        get() = openBottomSheetCreateState.intValue
        set(value) {
            openBottomSheetCreateState.intValue = value
        }

    /**
     * getPlaylistApi takes its keyword as an argument and does not read txtQuery itself.
     */
    var txtQuery: String
        get() = txtQueryState.value
        set(value) {
            txtQueryState.value = value
        }

    var isActive: Boolean
        get() = isActiveState.value
        set(value) {
            isActiveState.value = value
        }

    var isFocused: Boolean
        get() = isFocusedState.value
        set(value) {
            isFocusedState.value = value
        }

    /**
     * This class only stores the flag; it never sets it.
     */
    var isTextFieldError: Boolean
        get() = isTextFieldErrorState.value
        set(value) {
            isTextFieldErrorState.value = value
        }

    /**
     * Asks for the first page of 20 playlists with type "1"; an empty keyword is sent as is.
     * Clearing success, empty and errorMessage first stops an earlier result from showing while
     * the new load runs, but listPlaylists is left as it was until a non-empty reply replaces it.
     */
    fun getPlaylistApi(keyword: String = "") {
        addPlaylistUiState = addPlaylistUiState.copy(
            loading = true,
            success = false,
            empty = false,
            errorMessage = null
        )
        viewModelScope.launch {
            // checkToken is true, so the request goes through handleApiCall's token handling.
            handleApiCall(
                context = context,
                method = "GET",
                endpoint = "v2/my-playlist",
                checkToken = true,
                queryParams = mapOf(
                    "keyword" to keyword,
                    "type" to "1",
                    "page" to "1",
                    "per_page" to "20",
                ),
                onSuccess = { response ->
                    val data = response["data"]?.jsonObject
                    val playlists = data?.get("playlists")?.jsonArray
                    val listPlaylists = mutableListOf<PlaylistModel>()
                    // Entries that are not JSON objects are skipped
                    playlists?.forEach {
                        (it as? JsonObject)?.let {
                            // A missing field or a JSON null gives no content, so it falls back to
                            // "" (or 0L for user_id); a field that holds an object or array makes
                            // jsonPrimitive throw.
                            listPlaylists.add(
                                PlaylistModel(
                                    id = it["id"]?.jsonPrimitive?.contentOrNull ?: "",
                                    title = it["title"]?.jsonPrimitive?.contentOrNull ?: "",
                                    shortDescription = it["short_description"]?.jsonPrimitive?.contentOrNull
                                        ?: "",
                                    description = it["description"]?.jsonPrimitive?.contentOrNull ?: "",
                                    count = it["count"]?.jsonPrimitive?.contentOrNull ?: "",
                                    userID = it["user_id"]?.jsonPrimitive?.longOrNull ?: 0L,
                                    thumbnail = it["image"]?.jsonPrimitive?.contentOrNull ?: "",
                                    createdAt = it["created_at"]?.jsonPrimitive?.contentOrNull ?: "",
                                    updatedAt = it["updated_at"]?.jsonPrimitive?.contentOrNull ?: "",
                                )
                            )
                        }
                    }
                    println("Add to Playlist: $listPlaylists")
                    if (listPlaylists.isNotEmpty()) {
                        // The parsed list replaces the old one as a whole, so playlists from
                        // earlier searches are not merged in.
                        addPlaylistUiState = addPlaylistUiState.copy(
                            loading = false,
                            success = true,
                            listPlaylists = listPlaylists
                        )
                    } else {
                        // success stays false from the reset above, so the screen sees empty
                        // rather than a list.
                        addPlaylistUiState = addPlaylistUiState.copy(
                            loading = false,
                            empty = true
                        )
                    }
                },
                onError = {
                    addPlaylistUiState = addPlaylistUiState.copy(
                        loading = false,
                        errorMessage = it
                    )
                },
                onException = {
                    addPlaylistUiState = addPlaylistUiState.copy(
                        loading = false,
                        errorMessage = it
                    )
                }
            )
        }
    }

    /**
     * With no connection the call does nothing at all: no loading, no error and no request.
     */
    fun postAddPlaylistApi(title: String) {
        if (NetworkState.isConnected()) {
            // success is not cleared here; only loading and errorMessage are reset before the
            // request.
            buttonCreateUiState = buttonCreateUiState.copy(
                loading = true,
                errorMessage = null
            )
            // Unlike the list load, the fields stay nullable. Only id falls back to "", and
            // user_id is read as text and parsed, so "42" and 42 both give 42, while text that is
            // not a number gives null. After success the playlist goes to the top of the list, so
            // [A, B] becomes [new, A, B], and it is appended to chosePlaylist, so it counts as
            // chosen at once.
            viewModelScope.launch {
                handleApiCall(
                    context = context,
                    method = "POST",
                    endpoint = "v2/my-playlist",
                    checkToken = true,
                    apiBody = mapOf(
                        "title" to title
                    ),
                    onSuccess = {
                        val data = it["data"]?.jsonObject
                        val playlist = PlaylistModel(
                            id = data?.get("id")?.jsonPrimitive?.contentOrNull ?: "",
                            title = data?.get("title")?.jsonPrimitive?.contentOrNull,
                            shortDescription = data?.get("short_description")?.jsonPrimitive?.contentOrNull,
                            description = data?.get("description")?.jsonPrimitive?.contentOrNull,
                            count = data?.get("count")?.jsonPrimitive?.contentOrNull,
                            userID = data?.get("user_id")?.jsonPrimitive?.contentOrNull?.toLongOrNull(),
                            createdAt = data?.get("created_at")?.jsonPrimitive?.contentOrNull,
                            updatedAt = data?.get("updated_at")?.jsonPrimitive?.contentOrNull,
                        )
                        buttonCreateUiState = buttonCreateUiState.copy(
                            loading = false,
                            success = true,
                            playlist = playlist
                        )
                        // The new playlist goes to the top of a copy of the current list
                        val listPlaylists = addPlaylistUiState.listPlaylists.toMutableList()
                        listPlaylists.add(0, playlist)
                        // success shows the list even when the first load found none
                        addPlaylistUiState = addPlaylistUiState.copy(
                            success = true,
                            listPlaylists = listPlaylists
                        )
                        chosePlaylist.add(
                            playlist
                        )
                    },
                    onError = {
                        buttonCreateUiState = buttonCreateUiState.copy(
                            loading = false,
                            errorMessage = it
                        )
                    },
                    onException = {
                        buttonCreateUiState = buttonCreateUiState.copy(
                            loading = false,
                            errorMessage = it
                        )
                    }
                )
            }
        }
    }

    /**
     * Each id in playlistId gets the same video, built from the fields of the given PlaylistModel.
     * A null time is sent as "" to convertToSeconds.
     */
    fun postAddVideoApi(playlistId: Array<String>, video: PlaylistModel) {
        buttonAddVideoUiState = buttonAddVideoUiState.copy(
            loading = true,
            success = false,
            errorMessage = null
        )
        // success is cleared together with loading, so a previous add does not count while this
        // one runs.
        viewModelScope.launch {
            handleApiCall(
                context = context,
                method = "POST",
                endpoint = "v2/my-playlist/videos",
                checkToken = true,
                apiBody = mapOf(
                    "playlistId" to playlistId,
                    "video" to mapOf(
                        "title" to video.title,
                        "youtube_id" to video.youtubeID,
                        "description" to video.description,
                        "duration" to convertToSeconds(video.time ?: ""),
                        "image" to video.thumbnail
                    )
                ),
                onSuccess = {
                    val data = it["data"]?.jsonArray
                    if (!data.isNullOrEmpty()) {
                        // size is the number of ids sent, not the length of data. For example,
                        // three ids and a reply holding one item still give size 3.
                        buttonAddVideoUiState = buttonAddVideoUiState.copy(
                            loading = false,
                            success = true,
                            size = playlistId.size
                        )
                    } else {
                        // An empty reply ends the loading, so the Done button does not spin on.
                        buttonAddVideoUiState = buttonAddVideoUiState.copy(loading = false)
                    }
                },
                onError = {
                    buttonAddVideoUiState = buttonAddVideoUiState.copy(
                        loading = false,
                        errorMessage = it
                    )
                },
                onException = {
                    buttonAddVideoUiState = buttonAddVideoUiState.copy(
                        loading = false,
                        errorMessage = it
                    )
                }
            )
        }
    }
}
