/*
 * Holds the Compose-observed state for detail screens: a channel's videos and albums, a paged
 * details feed, liked songs, a country chart, a user playlist and a short recommendation list.
 * Three loaders call AlbumData, ChannelData or DetailData, whose callback maps go through
 * filterResult or filterResultAlbum to become model lists. The rest call handleApiCall on v2
 * endpoints and parse the JSON inside their onSuccess lambdas. Most loaders write the same
 * detailUiState, so the last write decides what the screen shows. Paging keeps its token in
 * iTokenAlbums and its accumulated pages in listLoadMoreAlbums; loadMore reads the token and
 * clearLoadMore resets all of it.
 */
package com.norvovio.etube.feature.screen.details.viewmodels

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.lazy.LazyListState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import com.norvovio.etube.R
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.datajs.AlbumData
import com.norvovio.etube.core.datajs.ChannelData
import com.norvovio.etube.core.datajs.DetailData
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.details.state.DetailAlbumUiState
import com.norvovio.etube.feature.screen.details.state.DetailUiState
import com.norvovio.etube.feature.screen.details.state.RecommendUiState
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel
import com.norvovio.etube.feature.utils.other.convertToSeconds
import com.norvovio.etube.feature.utils.other.convertToTimeString
import com.norvovio.etube.service.handleApiCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

/**
 * Hilt supplies the application context, which is passed to handleApiCall and used for every Toast
 * here, so no Activity is held by the ViewModel.
 */
@HiltViewModel
class DetailViewModel @Inject constructor(@ApplicationContext private val context: Context, val loginSessionImpl: LoginSessionImpl) : ViewModel() {

    /**
     * Written by nearly every loader and by deleteVideoPlaylistApi. Unlike the other two UI
     * states, its setter is public, so outside code can replace it as well.
     */
    var detailUiState by mutableStateOf(DetailUiState())

    /**
     * Only getRecommendVideoApi writes this, so recommendations never disturb detailUiState or the
     * paging list.
     */
    var recommendUiState by mutableStateOf(RecommendUiState())
        private set

    /**
     * Written only by getDataDetailAlbum, when it starts or fails, and by filterResultAlbum, when
     * a result arrives.
     */
    var detailAlbumUiState by mutableStateOf(DetailAlbumUiState())
        private set

    var isFocused by mutableStateOf(false)
    var isActive by mutableStateOf(false)
    var txtQuery by mutableStateOf("")
    var listFilterSearch by mutableStateOf(listOf<VideoModel>())
    /**
     * Continuation token from the last load-more page; an empty string means no further page, and
     * loadMore does nothing then.
     */
    private var iTokenAlbums by mutableStateOf("")
    /**
     * Code here only ever sets this to false: after a load-more page is handled and in
     * clearLoadMore.
     */
    var isLoadMoreAlbums by mutableStateOf(false)
    /**
     * Becomes true when a load-more response has no token or yields no videos; only clearLoadMore
     * sets it back to false.
     */
    var isNoMoreItemsAlbums by mutableStateOf(false)
    /**
     * Accumulated videos across pages. The liked-songs, chart and user-playlist loaders also
     * overwrite it with their full result, so it mirrors whichever list was loaded last.
     */
    var listLoadMoreAlbums = mutableListOf<VideoModel>()
    /**
     * Scroll position for the album list, starting at item 0 with offset 0; keeping it in the
     * ViewModel lets the position outlive recomposition.
     */
    var listStateDetailAlbum = LazyListState(0, 0)

    /**
     * Raises the album loading flag, then runs the scraper on the IO dispatcher; each map it
     * delivers goes to filterResultAlbum, which ends loading.
     */
    fun getDataDetailAlbum(channelID: String) {
        detailAlbumUiState = detailAlbumUiState.copy(loading = true)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                AlbumData.instance.getAlbumData(channelID) { map ->
                    filterResultAlbum(map)
                    println("filter Result Channel Album: $map")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Only exceptions thrown out of getAlbumData reach here; they end loading and keep
                // the exception's message as errorMessage.
                detailAlbumUiState = detailAlbumUiState.copy(loading = false, errorMessage = e.message)
            }
        }
    }

    /**
     * Same pattern as the album loader, but filterResult runs in its default, non-load-more mode.
     * The result replaces listVideos, and listLoadMoreAlbums is reset to this one page.
     */
    fun getDataDetailChannel(channelID: String) {
        detailUiState = detailUiState.copy(loading = true)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                ChannelData.instance.getChannelData(channelID) { map ->
                    filterResult(map)
                    println("filterResultChannel: $map")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                detailUiState = detailUiState.copy(loading = false, errorMessage = e.message)
            }
        }
    }

    /**
     * isLoadMore only decides whether the loading flag is raised, so appending a page doesn't
     * blank the list already shown. The callback always runs filterResult in load-more mode, so
     * even a first page is appended to listLoadMoreAlbums and its token is stored. Pages from an
     * earlier feed stay in the list unless clearLoadMore emptied it first.
     */
    fun getDataDetails(youtubeID: String, token: String, isLoadMore: Boolean = false) {
        if (!isLoadMore) {
            detailUiState = detailUiState.copy(loading = true)
        }
        CoroutineScope(Dispatchers.IO).launch {
            try {
                DetailData.instance.getDetailData(youtubeID, token) { map ->
                    filterResult(map, true)
                    println("filterResult: $map")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                detailUiState = detailUiState.copy(loading = false, errorMessage = e.message)
            }
        }
    }

    fun getAllLikedSongs(myLibraryViewModel: MyLibraryViewModel) {
        detailUiState = detailUiState.copy(loading = true)
        // The argument 1 is passed through to the library's own loader as it stands; this class
        // reads only that loader's resulting state.
        myLibraryViewModel.getAllLikedSongs(1)
        // The state is copied once the library's request has ended.
        viewModelScope.launch {
            // snapshotFlow emits the current value and then each change; first takes the first
            // state whose loading is false or null and then stops collecting.
            val liked = snapshotFlow { myLibraryViewModel.libraryLikedSongsUiState }.first { it.loading != true }
            detailUiState = detailUiState.copy(
                loading = liked.loading,
                success = liked.success,
                listVideos = liked.listSongs
            )
            // A copy, so later appends to listLoadMoreAlbums don't alter the list held in the
            // state.
            listLoadMoreAlbums = liked.listSongs.toMutableList()
        }
    }

    /**
     * Loads the chart items for idPlaylist in one request of up to 200 entries, set by per_page,
     * with no paging afterwards.
     */
    fun getAllGlobalChart(idPlaylist: String) {
        detailUiState = detailUiState.copy(loading = true)
        viewModelScope.launch {
            handleApiCall(
                context = context,
                method = "GET",
                endpoint = "v2/charts-country/videos/$idPlaylist",
                onSuccess = { response ->
                    val videoList = mutableListOf<VideoModel>()

                    (response["data"]?.let { it.jsonArray })?.forEach { playlist ->
                        val playlistMap = playlist.jsonObject
                        // Each data element wraps its video under "video". An element whose
                        // "video" is missing or not a JSON object is skipped rather than added as
                        // a blank entry.
                        val playlistData = playlistMap["video"]

                        if (playlistData is JsonObject) {
                            // A missing id becomes 0L here, while the two loaders below leave it
                            // null.
                            val id = playlistData["id"]?.let { it.jsonPrimitive.long } ?: 0L
                            // An explicit JSON null and a missing key both end as "", so {"title":
                            // null} and {} each give an empty title, while {"title": "A"} gives
                            // "A".
                            val title = playlistData["title"]
                                ?.let { val primitive = it.jsonPrimitive; if (primitive is JsonNull) null else primitive.content } ?: ""
                            val videoId = playlistData["youtube_id"]
                                ?.let { val primitive = it.jsonPrimitive; if (primitive is JsonNull) null else primitive.content } ?: ""
                            val shortDescription = playlistData["short_description"]
                                ?.let { val primitive = it.jsonPrimitive; if (primitive is JsonNull) null else primitive.content } ?: ""
                            val description = playlistData["description"]
                                ?.let { val primitive = it.jsonPrimitive; if (primitive is JsonNull) null else primitive.content } ?: ""
                            val duration = playlistData["duration"]
                                ?.let { val primitive = it.jsonPrimitive; if (primitive is JsonNull) null else primitive.content } ?: ""
                            // The raw duration text is turned into the display string through
                            // convertToTimeString; an absent duration reaches it as "".
                            val time = convertToTimeString(duration)
                            // The thumbnail is read from the url field of an "image" object; with
                            // no image it stays "".
                            val thumbnail = playlistData["image"]?.let { it.jsonObject["url"] }
                                ?.let { val primitive = it.jsonPrimitive; if (primitive is JsonNull) null else primitive.content } ?: ""
                            // Filled by position, with two slots left null; the named-argument
                            // constructions below show which fields the other loaders set.
                            val videoData = VideoModel(
                                id, title, videoId, time, null, null, shortDescription, description, thumbnail
                            )
                            videoList.add(videoData)
                        }
                    }
                    println("video global: $videoList")
                    if (videoList.isNotEmpty()) {
                        detailUiState = detailUiState.copy(
                            loading = false,
                            success = true,
                            listVideos = videoList
                        )
                        // The same list object is stored here and in listVideos, so both name one
                        // list.
                        listLoadMoreAlbums = videoList
                    } else {
                        // Only empty is raised; success and listVideos keep their earlier values,
                        // so a previous list can stay visible.
                        detailUiState = detailUiState.copy(loading = false, empty = true)
                    }
                },
                onError = { error ->
                    detailUiState = detailUiState.copy(loading = false, errorMessage = error)
                },
                onException = { throwable ->
                    detailUiState = detailUiState.copy(loading = false, errorMessage = throwable)
                },
                checkToken = true,
                queryParams = mapOf("per_page" to "200")
            )
        }
    }

    /**
     * Loads the videos of a user playlist in a single request, with no paging parameters.
     */
    fun getPlaylistUserVideoApi(idPlaylist: String) {
        detailUiState = detailUiState.copy(loading = true)
        viewModelScope.launch {
            handleApiCall(
                context = context,
                method = "GET",
                endpoint = "v2/playlist-users/videos/$idPlaylist",
                onSuccess = { response ->
                    val videoList = mutableListOf<VideoModel>()

                    (response["data"]?.let { it.jsonArray })?.forEach { playlist ->
                        val playlistMap = playlist.jsonObject
                        val playlistData = playlistMap["video"]

                        if (playlistData is JsonObject) {
                            // Unlike the chart loader, the duration is stored as raw text without
                            // convertToTimeString, and a missing id stays null.
                            val video = VideoModel(
                                playlistData["id"]?.let { it.jsonPrimitive.long },
                                playlistData["title"]
                                    ?.let { val primitive = it.jsonPrimitive; if (primitive is JsonNull) null else primitive.content } ?: "",
                                playlistData["youtube_id"]
                                    ?.let { val primitive = it.jsonPrimitive; if (primitive is JsonNull) null else primitive.content } ?: "",
                                playlistData["duration"]
                                    ?.let { val primitive = it.jsonPrimitive; if (primitive is JsonNull) null else primitive.content } ?: "",
                                content = playlistData["description"]
                                    ?.let { val primitive = it.jsonPrimitive; if (primitive is JsonNull) null else primitive.content } ?: "",
                                thumbnail = playlistData["image"]?.let { it.jsonObject["url"] }
                                    ?.let { val primitive = it.jsonPrimitive; if (primitive is JsonNull) null else primitive.content } ?: ""
                            )
                            videoList.add(video)
                        }
                    }

                    if (videoList.isNotEmpty()) {
                        // The success and empty branches behave as in getAllGlobalChart, including
                        // sharing videoList with listLoadMoreAlbums.
                        detailUiState = detailUiState.copy(
                            loading = false,
                            success = true,
                            listVideos = videoList
                        )
                        listLoadMoreAlbums = videoList
                    } else {
                        detailUiState = detailUiState.copy(loading = false, empty = true)
                    }
                },
                onError = { error ->
                    detailUiState = detailUiState.copy(loading = false, errorMessage = error)
                },
                onException = { throwable ->
                    detailUiState = detailUiState.copy(loading = false, errorMessage = throwable)
                },
                checkToken = true,
            )
        }
    }

    /**
     * Asks for page 1 with 5 entries, parses them as the user-playlist loader does, and writes
     * only recommendUiState.
     */
    fun getRecommendVideoApi() {
        recommendUiState = recommendUiState.copy(loading = true)
        viewModelScope.launch {
            handleApiCall(
                context = context,
                method = "GET",
                endpoint = "v2/videos/watch",
                onSuccess = { response ->
                    val videoList = mutableListOf<VideoModel>()

                    (response["data"]?.let { it.jsonArray })?.forEach { playlist ->
                        val playlistMap = playlist.jsonObject
                        val playlistData = playlistMap["video"]

                        if (playlistData is JsonObject) {
                            val videoData = VideoModel(
                                playlistData["id"]?.let { it.jsonPrimitive.long },
                                playlistData["title"]
                                    ?.let { val primitive = it.jsonPrimitive; if (primitive is JsonNull) null else primitive.content } ?: "",
                                playlistData["youtube_id"]
                                    ?.let { val primitive = it.jsonPrimitive; if (primitive is JsonNull) null else primitive.content } ?: "",
                                playlistData["duration"]
                                    ?.let { val primitive = it.jsonPrimitive; if (primitive is JsonNull) null else primitive.content } ?: "",
                                content = playlistData["description"]
                                    ?.let { val primitive = it.jsonPrimitive; if (primitive is JsonNull) null else primitive.content } ?: "",
                                thumbnail = playlistData["image"]?.let { it.jsonObject["url"] }
                                    ?.let { val primitive = it.jsonPrimitive; if (primitive is JsonNull) null else primitive.content } ?: ""
                            )
                            videoList.add(videoData)
                        }
                    }
                    if (videoList.isNotEmpty()) {
                        recommendUiState = recommendUiState.copy(
                            loading = false,
                            success = true,
                            listVideoRecommend = videoList
                        )
                    } else {
                        recommendUiState = recommendUiState.copy(loading = false, empty = true)
                    }
                },
                onError = { error ->
                    recommendUiState = recommendUiState.copy(loading = false, errorMessage = error)
                },
                onException = { throwable ->
                    recommendUiState = recommendUiState.copy(loading = false, errorMessage = throwable)
                },
                checkToken = true,
                queryParams = mapOf("page" to "1","per_page" to "5")
            )
        }
    }

    /**
     * Sends the video to every id in playlistId in one POST. On success it reloads only the first
     * playlist, so the list must hold at least one id. The reload raises loading again and
     * replaces listVideos.
     */
    fun postAddVideoApi(playlistId: List<String>, video: VideoModel) {
        detailUiState = detailUiState.copy(loading = true)
        viewModelScope.launch {
            handleApiCall(
                context = context,
                method = "POST",
                endpoint = "v2/my-playlist/videos",
                onSuccess = { _ ->
                    getPlaylistUserVideoApi(playlistId.first())
                },
                onError = { _ ->
                    detailUiState = detailUiState.copy(loading = false)
                },
                onException = { _ ->
                    detailUiState = detailUiState.copy(loading = false)
                },
                checkToken = true,
                apiBody = mapOf("playlistId" to playlistId, "video" to
                        mapOf(
                            "title" to video.title,
                            "youtube_id" to video.videoId,
                            "description" to video.content,
                            "duration" to convertToSeconds(video.time ?: ""),
                            "image" to video.thumbnail
                        ))
            )
        }
    }

    /**
     * Removes item from the playlist selected in sharedViewModel. It checks connectivity first and
     * shows a Toast instead of sending when offline. On success the list is filtered locally
     * instead of reloaded from the server.
     */
    fun deleteVideoPlaylistApi(item: PlaylistModel, sharedViewModel: SharedViewModel) {
        if (NetworkState.isConnected()) {
            Log.d(
                "deleteVideoPlaylistApi",
                "deleteVideoPlaylistApi: ${item.youtubeID} ${item.id} ${sharedViewModel.playlistModel?.id} ${sharedViewModel.detailViewModel?.detailUiState?.listVideos?.size}"
            )
            // The playlist id comes from sharedViewModel.playlistModel, not from item; item
            // supplies only the youtube id in the path.
            viewModelScope.launch {
                handleApiCall(
                    context = context,
                    method = "DELETE",
                    endpoint = "v2/playlist-users/videos/${sharedViewModel.playlistModel?.id}/${item.youtubeID}",
                    onSuccess = { _ ->
                        Toast.makeText(context, "Remove success", Toast.LENGTH_SHORT).show()

                        val list = detailUiState.listVideos!!.toMutableList()
                            .filter { filter -> filter.videoId != item.youtubeID }

                        detailUiState = detailUiState.copy(loading = false, success = true, listVideos = list)
                    },
                    onError = { error ->
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                    },
                    onException = { throwable ->
                        Toast.makeText(context, throwable, Toast.LENGTH_SHORT).show()
                    },
                    checkToken = true,
                )
            }
        } else {
            Toast.makeText(context, R.string.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT)
                .show()
        }

    }

    /**
     * Turns a scraper map into VideoModels. In load-more mode it also stores the next token and
     * appends to listLoadMoreAlbums; otherwise the page replaces the shown list.
     */
    private fun filterResult(map: Map<*, *>?, isLoadMore: Boolean = false) {
        val list = mutableListOf<VideoModel>()
        // Entries are read from the "videos" map in its iteration order, and their keys are
        // ignored. A missing or non-map value yields no videos, which ends in the empty branch.
        val listData = map?.get("videos") as? Map<*, *>

        if (isLoadMore) {
            // A missing or non-string token becomes "", which marks the end of paging at once,
            // even when this page still holds videos.
            iTokenAlbums = map?.get("token") as? String ?: ""
            if (iTokenAlbums.isEmpty()) isNoMoreItemsAlbums = true
        }
        listData?.forEach { (key, value) ->
            if (value is Map<*, *>) {
                // The test is equality with the Int 0, so only entries whose type is that value
                // are kept. A type held as Long 0 or Double 0.0 is not equal and is dropped.
                if (value["type"] == 0) {
                    val data = VideoModel(
                        title = value["title"] as? String,
                        videoId = value["videoId"] as? String,
                        time = value["time"] as? String,
                        channelId = value["channelId"] as? String,
                        type = (value["type"] as? Number)?.toInt(),
                        content = value["content"] as? String,
                        thumbnail = value["thumbnail"] as? String,
                        liveVideo = value["liveVideo"] as? Boolean
                    )
                    list.add(data)
                }
            }
        }
        // Clears the in-progress flag once a load-more response is handled, whether or not it held
        // videos.
        if (isLoadMore && isLoadMoreAlbums) {
            isLoadMoreAlbums = false
        }
        if (list.isNotEmpty()) {
            // Runs in both modes: 20 accumulated plus a 10-video page gives 30, and in load-more
            // mode all 30 reach listVideos as a read-only copy.
            listLoadMoreAlbums = (listLoadMoreAlbums + list).toMutableList()
            detailUiState = if (isLoadMore) {
                detailUiState.copy(
                    loading = false,
                    success = true,
                    listVideos = listLoadMoreAlbums.toList()
                )
            } else {
                detailUiState.copy(loading = false, success = true, listVideos = list)
            }
            // In plain mode the append above is discarded, and the accumulated list restarts from
            // the 10 new videos.
            if (!isLoadMore) listLoadMoreAlbums = list
        } else {
            // An empty page sets isNoMoreItemsAlbums in load-more mode, and in both modes flags
            // error.
            if (isLoadMore) {
                isNoMoreItemsAlbums = true
            }
            // Only empty is raised; errorMessage stays unset, and success and listVideos keep
            // their earlier values, so pages already loaded stay on screen.
            detailUiState = detailUiState.copy(loading = false, empty = true)
        }

    }

    /**
     * Resets paging so the next getDataDetails starts a new accumulation. The list is emptied in
     * place, not replaced.
     */
    fun clearLoadMore() {
        iTokenAlbums = ""
        isLoadMoreAlbums = false
        isNoMoreItemsAlbums = false
        listLoadMoreAlbums.clear()
    }

    fun loadMore() {
        // Request the next page only while a continuation token is available
        if (iTokenAlbums.isNotEmpty()) {
            // The id is left empty, so the next page depends on the token alone.
            getDataDetails("", iTokenAlbums, true)
        }
    }

    /**
     * Builds PlaylistModels from the "playlists" map, keeping entries whose type equals the Int 1.
     * playlistId fills both id and youtubeID, and count is kept only when it is a String.
     */
    private fun filterResultAlbum(map: Map<*, *>?) {
        val list = mutableListOf<PlaylistModel>()
        val listData = map?.get("playlists") as? Map<*, *>

        listData?.forEach { (key, value) ->
            if (value is Map<*, *>) {
                if (value["type"] == 1) {
                    val data = PlaylistModel(
                        id = value["playlistId"] as? String,
                        title = value["title"] as? String,
                        youtubeID = value["playlistId"] as? String,
                        description = value["content"] as? String,
                        count = value["count"] as? String,
                        type = (value["type"] as? Number)?.toInt(),
                        thumbnail = value["thumbnail"] as? String,
                    )
                    list.add(data)
                }
            }
        }
        detailAlbumUiState = if (list.isNotEmpty()) {
            detailAlbumUiState.copy(loading = false, success = true, listAlbum = list)
        } else {
            // With no albums, only loading is cleared; success and listAlbum keep their earlier
            // values, and no empty flag is set.
            detailAlbumUiState.copy(loading = false)
        }

    }
}
