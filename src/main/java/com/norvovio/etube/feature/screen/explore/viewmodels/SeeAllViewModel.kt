/*
 * Loads the popular-artists list from the backend for a see-all grid and for a search panel, and
 * keeps each in its own Compose-observed UI state. getArtistPopularApi marks the chosen state as
 * loading, then runs the request in viewModelScope. On success the JSON is parsed into
 * PlaylistModel items; on either kind of failure the message is written back to the same state.
 * The type argument picks the target: 0 feeds the paginated grid and any other value feeds search.
 * For the grid, pages build up in a private list, while the page counter, isLoadMore and
 * isNoMoreItems coordinate load-more with the UI.
 */
package com.norvovio.etube.feature.screen.explore.viewmodels

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.feature.screen.explore.state.SeeAllSearchUiState
import com.norvovio.etube.feature.screen.explore.state.SeeAllUiState
import com.norvovio.etube.service.handleApiCall
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class SeeAllViewModel @Inject constructor(@ApplicationContext private val context: Context) : ViewModel() {

    /**
     * Unlike the search state, this one can also be replaced from outside the class.
     */
    var seeAllUiState by mutableStateOf(SeeAllUiState())
    var seeAllSearchUiState by mutableStateOf(SeeAllSearchUiState())
        private set


    /**
     * The grid's scroll position lives as long as the ViewModel does, starting at the first item
     * with no offset.
     */
    val listSeeAllState = LazyGridState(0, 0)
    /**
     * Page numbers start at 1, and loadMore increments this before each further request.
     */
    private val pageState = mutableIntStateOf(1)

    // Use for pagination
    var isLoadMore by mutableStateOf(false)
    var isNoMoreItems by mutableStateOf(false)
    val listLoadMoreVideos = mutableListOf<VideoModel>()
    /**
     * Holds every grid page received so far, and the UI state gets a copy of it after each page.
     */
    private val listLoadMoreArtists = mutableListOf<PlaylistModel>()

    // Use for search field
    var isFocused by mutableStateOf(false)
    var isActive by mutableStateOf(false)
    var txtQuery by mutableStateOf("")

    var page: Int
        get() = pageState.intValue
        set(value) {
            pageState.intValue = value
        }

    /**
     * page is sent as a string query value, and each request asks for 20 items, the same size
     * handleArtistsResponse uses to detect the last page.
     */
    fun getArtistPopularApi(type: Int = 0, page: String, search: String = "") {
        when (type) {
            // During a load-more the existing grid stays visible, so the full loading flag is
            // raised only for a first load. The search branch instead starts from a fresh
            // SeeAllSearchUiState, which drops earlier results and errors.
            0 -> if (!isLoadMore) seeAllUiState = seeAllUiState.copy(loading = true)
            else -> seeAllSearchUiState = SeeAllSearchUiState().copy(loadingSearch = true)
        }

        viewModelScope.launch {
            handleApiCall(
                context = context,
                method = "GET",
                endpoint = "v2/playlists/artists/popular",
                onSuccess = {
                    this@SeeAllViewModel.handleArtistsResponse(type, it)
                },
                onException = {
                    this@SeeAllViewModel.showRequestError(type, it)
                },
                onError = {
                    this@SeeAllViewModel.showErrorMessage(type, it)
                },
                queryParams = mapOf(
                    "search" to search,
                    "page" to page,
                    "per_page" to "20",
                    "area_code" to "VN"
                )
            )
        }
    }

    /**
     * Only tab 2 triggers paging, and it requests the grid (type 0) for the next page, e.g. page 1
     * becomes 2. It does not set isLoadMore itself, so whether the loading flag is raised depends
     * on its value at call time.
     */
    fun loadMore(tab: Int) {
        when (tab) {
            2 -> {
                page += 1
                getArtistPopularApi(page = page.toString())
            }
        }
    }

    /**
     * Clears the loading flag of the targeted state and stores the message, with the same effect
     * that showRequestError has for exceptions.
     */
    private fun showErrorMessage(tab: Int, message: String) {
        when (tab) {
            0 -> seeAllUiState = seeAllUiState.copy(loading = false, errorMessage = message)
            else -> seeAllSearchUiState =
                seeAllSearchUiState.copy(loadingSearch = false, errorMessageSearch = message)
        }
    }

    private fun showRequestError(tab: Int, message: String) {
        when (tab) {
            0 -> seeAllUiState = seeAllUiState.copy(loading = false, errorMessage = message)
            else -> seeAllSearchUiState =
                seeAllSearchUiState.copy(loadingSearch = false, errorMessageSearch = message)
        }
    }

    /**
     * Items in data that are not objects are skipped. Missing text fields become empty strings and
     * a missing type becomes 0, while youtube_id and the timestamps stay null. A missing data key
     * yields an empty list and so reaches the empty branch.
     */
    private fun handleArtistsResponse(tab: Int, response: JsonObject) {
        val artistList = mutableListOf<PlaylistModel>()
        response["data"]?.jsonArray?.forEach { item ->
            if (item is JsonObject) {
                val id = item["id"]?.jsonPrimitive?.contentOrNull ?: ""
                val title = item["title"]?.jsonPrimitive?.contentOrNull ?: ""
                val youtube = item["youtube_id"]?.jsonPrimitive?.contentOrNull
                val description = item["description"]?.jsonPrimitive?.contentOrNull ?: ""
                val type = item["type"]?.jsonPrimitive?.longOrNull?.toInt() ?: 0
                // If image is absent or is not an object, the thumbnail is an empty string.
                val image = (item.jsonObject["image"] as? JsonObject)?.get("url")?.jsonPrimitive?.contentOrNull ?: ""
                val createdAt = item["created_at"]?.jsonPrimitive?.contentOrNull
                val updatedAt = item["updated_at"]?.jsonPrimitive?.contentOrNull

                val artist = PlaylistModel(
                    id = id,
                    title = title,
                    youtubeID = youtube,
                    description = description,
                    type = type,
                    thumbnail = image,
                    createdAt = createdAt,
                    updatedAt = updatedAt
                )

                artistList.add(artist)
            }
        }

        println("artistList: $artistList")
        if (artistList.isNotEmpty()) {
            // Search results do not accumulate: each response replaces listSearchArtists with only
            // that page.
            when (tab) {
                0 -> {
                    if (isLoadMore) isLoadMore = false
                    // A page shorter than the 20 requested counts as the last, e.g. 13 artists on
                    // page 3 sets isNoMoreItems.
                    if (artistList.size < 20) isNoMoreItems = true

                    listLoadMoreArtists.addAll(artistList)
                    // The state receives a snapshot copy, so later additions to the private list
                    // do not change a list that is already published.
                    seeAllUiState =
                        seeAllUiState.copy(
                            loading = false,
                            success = true,
                            listArtists = listLoadMoreArtists.toList()
                        )
                }

                else -> seeAllSearchUiState =
                    seeAllSearchUiState.copy(
                        loadingSearch = false,
                        successSearch = true,
                        listSearchArtists = artistList
                    )
            }
        } else {
            // An empty page on tab 0 leaves the artists already in state untouched and only adds
            // empty.
            when (tab) {
                0 -> {
                    if (isLoadMore) isLoadMore = false
                    // Here the size is always 0, so an empty grid page always ends pagination.
                    if (artistList.size < 20) isNoMoreItems = true
                    seeAllUiState = seeAllUiState.copy(loading = false, empty = true)
                }

                else -> seeAllSearchUiState =
                    seeAllSearchUiState.copy(loadingSearch = false, emptySearch = true)
            }
        }
    }

}
