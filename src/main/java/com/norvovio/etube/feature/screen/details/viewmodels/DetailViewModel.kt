package com.norvovio.etube.feature.screen.details.viewmodels

import D.E_2
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.launch
import w8.m_2
import w8.u_2
import w8.x_2

/**
 * Holds the detail, album and recommendation screen state. Each loader sets loading first and
 * replaces the matching UI state by copy() when its result or error arrives.
 */
class DetailViewModel(private val context: Context, val loginSessionImpl: LoginSessionImpl) : ViewModel() {

    var detailUiState by mutableStateOf(DetailUiState())

    var recommendUiState by mutableStateOf(RecommendUiState())
        private set

    var detailAlbumUiState by mutableStateOf(DetailAlbumUiState())
        private set

    var isFocused by mutableStateOf(false)
    var isActive by mutableStateOf(false)
    var txtQuery by mutableStateOf("")
    var listFilterSearch by mutableStateOf(listOf<VideoModel>())
    private var iTokenAlbums by mutableStateOf("")
    var isLoadMoreAlbums by mutableStateOf(false)
    var isHasMoreItemsAlbums by mutableStateOf(false)
    var listLoadMoreAlbums = mutableListOf<VideoModel>()
    var listStateDetailAlbum = E_2(0, 0)

    fun getDataDetailAlbum(channelID: String) {
        detailAlbumUiState = detailAlbumUiState.copy(loading = true)
        // The work runs in a new IO scope rather than viewModelScope, so it is not cancelled when
        // the ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                AlbumData.getInstance().getAlbumData(channelID) { map ->
                    filterResultAlbum(map)
                    println("filter Result Channel Album: $map")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Only exceptions that reach this try block reset loading and store the message.
                detailAlbumUiState = detailAlbumUiState.copy(loading = false, errorMessage = e.message)
            }
        }
    }

    fun getDataDetailChannel(channelID: String) {
        detailUiState = detailUiState.copy(loading = true)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                ChannelData.getInstance().getChannelData(channelID) { map ->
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
     * A load-more call leaves loading untouched so the current list stays on screen while the next
     * page is fetched.
     */
    fun getDataDetails(youtubeID: String, token: String, isLoadMore: Boolean = false) {
        if (!isLoadMore) {
            detailUiState = detailUiState.copy(loading = true)
        }
        CoroutineScope(Dispatchers.IO).launch {
            try {
                DetailData.getInstance().getDetailData(youtubeID, token) { map ->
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
        // The state is copied straight after this call returns. It holds the new songs only if
        // getAllLikedSongs(1) has finished by then.
        myLibraryViewModel.getAllLikedSongs(1)
        detailUiState = detailUiState.copy(
            loading = myLibraryViewModel.libraryLikedSongsUiState.loading,
            success = myLibraryViewModel.libraryLikedSongsUiState.success,
            listVideos = myLibraryViewModel.libraryLikedSongsUiState.listSongs
        )
        // Takes a copy so later appends to the accumulator do not change the library's list.
        listLoadMoreAlbums = myLibraryViewModel.libraryLikedSongsUiState.listSongs.toMutableList()
    }

    fun getAllGlobalChart(idPlaylist: String) {
        detailUiState = detailUiState.copy(loading = true)
        viewModelScope.launch {
            handleApiCall(
                context = context,
                type = "GET",
                endpoint = "v2/charts-country/videos/$idPlaylist",
                onSuccess = { response ->
                    val videoList = mutableListOf<VideoModel>()

                    (response["data"]?.let { m_2.g(it).a })?.forEach { playlist ->
                        val playlistMap = m_2.h(playlist)
                        val playlistData = playlistMap["video"]

                        if (playlistData is x_2) {
                            // A missing id becomes 0L here, while the other list loaders leave it
                            // null.
                            val id = playlistData["id"]?.let { m_2.j(m_2.i(it)) } ?: 0L
                            val title = playlistData["title"]
                                ?.let { val primitive = m_2.i(it); if (primitive is u_2) null else primitive.a() } ?: ""
                            val videoId = playlistData["youtube_id"]
                                ?.let { val primitive = m_2.i(it); if (primitive is u_2) null else primitive.a() } ?: ""
                            val shortDescription = playlistData["short_description"]
                                ?.let { val primitive = m_2.i(it); if (primitive is u_2) null else primitive.a() } ?: ""
                            val description = playlistData["description"]
                                ?.let { val primitive = m_2.i(it); if (primitive is u_2) null else primitive.a() } ?: ""
                            val duration = playlistData["duration"]
                                ?.let { val primitive = m_2.i(it); if (primitive is u_2) null else primitive.a() } ?: ""
                            // Chart durations are turned into a display string before being stored
                            // as time.
                            val time = convertToTimeString(duration)
                            // The thumbnail comes from the nested "image" object's "url".
                            val thumbnail = playlistData["image"]?.let { m_2.h(it)["url"] }
                                ?.let { val primitive = m_2.i(it); if (primitive is u_2) null else primitive.a() } ?: ""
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
                        // Keeps listLoadMoreAlbums in step with the list on screen.
                        listLoadMoreAlbums = videoList
                    } else {
                        detailUiState = detailUiState.copy(loading = false, error = true)
                    }
                },
                onError = { error ->
                    detailUiState = detailUiState.copy(loading = false, errorMessage = error)
                },
                onFailure = { throwable ->
                    detailUiState = detailUiState.copy(loading = false, errorMessage = throwable)
                },
                isLogin = true,
                params = mapOf("per_page" to "200")
            )
        }
    }

    fun getPlaylistUserVideoApi(idPlaylist: String) {
        detailUiState = detailUiState.copy(loading = true)
        viewModelScope.launch {
            handleApiCall(
                context = context,
                type = "GET",
                endpoint = "v2/playlist-users/videos/$idPlaylist",
                onSuccess = { response ->
                    val videoList = mutableListOf<VideoModel>()

                    (response["data"]?.let { m_2.g(it).a })?.forEach { playlist ->
                        val playlistMap = m_2.h(playlist)
                        val playlistData = playlistMap["video"]

                        if (playlistData is x_2) {
                            val video = VideoModel(
                                playlistData["id"]?.let { m_2.j(m_2.i(it)) },
                                playlistData["title"]
                                    ?.let { val primitive = m_2.i(it); if (primitive is u_2) null else primitive.a() } ?: "",
                                playlistData["youtube_id"]
                                    ?.let { val primitive = m_2.i(it); if (primitive is u_2) null else primitive.a() } ?: "",
                                playlistData["duration"]
                                    ?.let { val primitive = m_2.i(it); if (primitive is u_2) null else primitive.a() } ?: "",
                                content = playlistData["description"]
                                    ?.let { val primitive = m_2.i(it); if (primitive is u_2) null else primitive.a() } ?: "",
                                thumbnail = playlistData["image"]?.let { m_2.h(it)["url"] }
                                    ?.let { val primitive = m_2.i(it); if (primitive is u_2) null else primitive.a() } ?: ""
                            )
                            videoList.add(video)
                        }
                    }

                    if (videoList.isNotEmpty()) {
                        detailUiState = detailUiState.copy(
                            loading = false,
                            success = true,
                            listVideos = videoList
                        )
                        listLoadMoreAlbums = videoList
                    } else {
                        detailUiState = detailUiState.copy(loading = false, error = true)
                    }
                },
                onError = { error ->
                    detailUiState = detailUiState.copy(loading = false, errorMessage = error)
                },
                onFailure = { throwable ->
                    detailUiState = detailUiState.copy(loading = false, errorMessage = throwable)
                },
                isLogin = true,
            )
        }
    }

    fun getRecommendVideoApi() {
        recommendUiState = recommendUiState.copy(loading = true)
        viewModelScope.launch {
            handleApiCall(
                context = context,
                type = "GET",
                endpoint = "v2/videos/watch",
                onSuccess = { response ->
                    val videoList = mutableListOf<VideoModel>()

                    (response["data"]?.let { m_2.g(it).a })?.forEach { playlist ->
                        val playlistMap = m_2.h(playlist)
                        val playlistData = playlistMap["video"]

                        if (playlistData is x_2) {
                            val videoData = VideoModel(
                                playlistData["id"]?.let { m_2.j(m_2.i(it)) },
                                playlistData["title"]
                                    ?.let { val primitive = m_2.i(it); if (primitive is u_2) null else primitive.a() } ?: "",
                                playlistData["youtube_id"]
                                    ?.let { val primitive = m_2.i(it); if (primitive is u_2) null else primitive.a() } ?: "",
                                playlistData["duration"]
                                    ?.let { val primitive = m_2.i(it); if (primitive is u_2) null else primitive.a() } ?: "",
                                content = playlistData["description"]
                                    ?.let { val primitive = m_2.i(it); if (primitive is u_2) null else primitive.a() } ?: "",
                                thumbnail = playlistData["image"]?.let { m_2.h(it)["url"] }
                                    ?.let { val primitive = m_2.i(it); if (primitive is u_2) null else primitive.a() } ?: ""
                            )
                            videoList.add(videoData)
                        }
                    }
                    if (videoList.isNotEmpty()) {
                        recommendUiState = recommendUiState.copy(
                            loading = false,
                            success = true,
                            listSuggestVideos = videoList
                        )
                    } else {
                        recommendUiState = recommendUiState.copy(loading = false, error = true)
                    }
                },
                onError = { error ->
                    recommendUiState = recommendUiState.copy(loading = false, errorMessage = error)
                },
                onFailure = { throwable ->
                    recommendUiState = recommendUiState.copy(loading = false, errorMessage = throwable)
                },
                isLogin = true,
                params = mapOf("page" to "1","per_page" to "5")
            )
        }
    }

    /**
     * On success the first playlist in playlistId is reloaded, so the list must not be empty or
     * first() throws NoSuchElementException.
     */
    fun postAddVideoApi(playlistId: List<String>, video: VideoModel) {
        detailUiState = detailUiState.copy(loading = true)
        viewModelScope.launch {
            handleApiCall(
                context = context,
                type = "POST",
                endpoint = "v2/my-playlist/videos",
                onSuccess = { _ ->
                    getPlaylistUserVideoApi(playlistId.first())
                },
                onError = { _ ->
                    detailUiState = detailUiState.copy(loading = false)
                },
                onFailure = { _ ->
                    detailUiState = detailUiState.copy(loading = false)
                },
                isLogin = true,
                data = mapOf("playlistId" to playlistId, "video" to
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

    fun deleteVideoPlaylistApi(item: PlaylistModel, sharedViewModel: SharedViewModel) {
        // With no connection a toast is shown and no request is sent.
        if (NetworkState.isConnected()) {
            Log.d(
                "deleteVideoPlaylistApi",
                "deleteVideoPlaylistApi: ${item.youtubeID} ${item.id} ${sharedViewModel.playlistModel?.id} ${sharedViewModel.detailViewModel?.detailUiState?.listVideos?.size}"
            )
            viewModelScope.launch {
                handleApiCall(
                    context = context,
                    type = "DELETE",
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
                    onFailure = { throwable ->
                        Toast.makeText(context, throwable, Toast.LENGTH_SHORT).show()
                    },
                    isLogin = true,
                )
            }
        } else {
            Toast.makeText(context, R.string.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT)
                .show()
        }

    }

    private fun filterResult(map: Map<String, Any>?, isLoadMore: Boolean = false) {
        val list = mutableListOf<VideoModel>()
        val listData = map?.get("videos") as? Map<*, *>

        if (isLoadMore) {
            if (map?.get("token").toString().isNotEmpty()) iTokenAlbums =
                map?.get("token").toString()
            if (iTokenAlbums.isEmpty()) isHasMoreItemsAlbums = true
        }
        listData?.forEach { (key, value) ->
            if (value is Map<*, *>) {
                // Only video entries with type 0 are kept. The check uses equals against a boxed
                // Int, so a Long or Double 0 in the map would not match.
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
        // Once a page is handled, the in-progress flag is cleared so the UI can ask for the next
        // page.
        if (isLoadMore && isLoadMoreAlbums) {
            isLoadMoreAlbums = false
        }
        if (list.isNotEmpty()) {
            listLoadMoreAlbums.addAll(list)
            // In load-more mode the appended accumulator is published; otherwise only this page is
            // shown.
            detailUiState = if (isLoadMore) {
                detailUiState.copy(
                    loading = false,
                    success = true,
                    listVideos = listLoadMoreAlbums
                )
            } else {
                detailUiState.copy(loading = false, success = true, listVideos = list)
            }
            listLoadMoreAlbums = list
        } else {
            // An empty page sets isHasMoreItemsAlbums in load-more mode, and in both modes flags
            // error.
            if (isLoadMore) {
                isHasMoreItemsAlbums = true
            }
            detailUiState = detailUiState.copy(loading = false, error = true)
        }

    }

    /**
     * Resets paging, so the next detail load starts with no token and an empty accumulator.
     */
    fun clearLoadMore() {
        iTokenAlbums = ""
        isLoadMoreAlbums = false
        isHasMoreItemsAlbums = false
        listLoadMoreAlbums.clear()
    }

    fun loadMore() {
        // Request the next page only while a continuation token is available
        if (iTokenAlbums.isNotEmpty()) {
            // An empty youtubeID together with the saved token asks for the next page of the
            // earlier request.
            getDataDetails("", iTokenAlbums, true)
        }
    }

    private fun filterResultAlbum(map: Map<String, Any>?) {
        val list = mutableListOf<PlaylistModel>()
        val listData = map?.get("playlists") as? Map<*, *>

        listData?.forEach { (key, value) ->
            if (value is Map<*, *>) {
                // Only playlist entries with type 1 are kept, compared the same way as the video
                // filter.
                if (value["type"] == 1) {
                    val data = PlaylistModel(
                        id = value["playlistId"] as? String,
                        title = value["title"] as? String,
                        playlistId = value["playlistId"] as? String,
                        content = value["content"] as? String,
                        count = value["count"] as? String,
                        type = (value["type"] as? Number)?.toInt(),
                        thumbnail = value["thumbnail"] as? String,
                    )
                    list.add(data)
                }
            }
        }
        // An empty album result only clears loading; success and error keep their previous values.
        detailAlbumUiState = if (list.isNotEmpty()) {
            detailAlbumUiState.copy(loading = false, success = true, listAlbums = list)
        } else {
            detailAlbumUiState.copy(loading = false)
        }

    }
}
