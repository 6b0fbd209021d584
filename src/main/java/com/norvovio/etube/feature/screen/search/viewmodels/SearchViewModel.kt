/*
 * Holds the state of a search screen and fetches its data: typed suggestions from a public
 * suggestion endpoint, stored history and recent playlists, a top-keywords-and-videos feed from
 * the app's API, and paged search results from SearchData. The fetch methods write Compose state
 * fields, and the UI reads them. Search results flow from getDataSearch through SearchData's
 * callback into filterResult, which sorts items by type and merges them into per-tab accumulators.
 * filterResult saves a continuation token that loadMore uses, and clearLoadMore resets the token,
 * the no-more flags and the accumulators, so it belongs before each new query.
 */
package com.norvovio.etube.feature.screen.search.viewmodels

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.data.local.RecentSearchImpl
import com.norvovio.etube.core.data.local.search.usecase.AddItemHistoryUseCase
import com.norvovio.etube.core.data.local.search.usecase.GetHistoryUseCase
import com.norvovio.etube.core.data.local.search.usecase.RemoveItemHistoryUseCase
import com.norvovio.etube.core.datajs.SearchData
import com.norvovio.etube.core.model.KeywordModel
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.feature.screen.search.event.SearchEvent
import com.norvovio.etube.feature.screen.search.state.ChildSearchKeywordUiState
import com.norvovio.etube.feature.screen.search.state.ChildSearchVideoUiState
import com.norvovio.etube.feature.screen.search.state.SearchUiState
import com.norvovio.etube.feature.utils.other.convertToSeconds
import com.norvovio.etube.service.handleApiCall
import com.norvovio.etube.service.serverUrl
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException

/**
 * Hilt supplies the history use cases, the recent-search and login-session stores, and the
 * application context; the context is handed to handleApiCall for both API requests.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val getHistoryUseCase: GetHistoryUseCase,
    private val addItemHistoryUseCase: AddItemHistoryUseCase,
    private val removeItemHistoryUseCase: RemoveItemHistoryUseCase,
    private val recentSearchImpl: RecentSearchImpl,
    private val loginSessionImpl: LoginSessionImpl,
    @ApplicationContext private val context: Context,
) :
    ViewModel() {

    var isLoadingSearch by mutableStateOf(true)
    var isFocused by mutableStateOf(false)
    var isActive by mutableStateOf(false)
    var txtQuery by mutableStateOf("")
    var chooseTypeSearch by mutableIntStateOf(0)
    /**
     * Guard for suggestionSearch: it is true while a suggestion request is in flight, so calls
     * made then return at once and their completion is never invoked; every callback path sets it
     * back to false.
     */
    private var isSuggestion = false;
    var listSuggests = mutableStateListOf<String>()
    var searchHistory by mutableStateOf(listOf<String>())
    var recentSearchList by mutableStateOf(listOf<PlaylistModel>())
    /**
     * Search results for the tabs; getDataSearch writes it (loading, or trimming lists on
     * load-more) and filterResult writes it with the merged pages.
     */
    var searchUiState by mutableStateOf(SearchUiState())
        private set;
    var childSearchKeywordUiState by mutableStateOf(ChildSearchKeywordUiState())
        private set;
    var childSearchVideoUiState by mutableStateOf(ChildSearchVideoUiState())
        private set;
    /**
     * One LazyListState per result list, held by the ViewModel rather than a composable so each
     * list keeps its scroll position while the screen recomposes.
     */
    var listStateSearchChild = LazyListState();
    var listStateSearchAlls = LazyListState();
    var listStateSearchVideos = LazyListState();
    var listStateSearchAlbums = LazyListState();
    var listStateSearchArtists = LazyListState();
    var listStateSearchLives = LazyListState();

    // MARK: - Feature Load More
    private var iToken by mutableStateOf("")
    /**
     * filterResult and clearLoadMore set this back to false; inside getDataSearch the parameter of
     * the same name shadows it.
     */
    var isLoadMore by mutableStateOf(false)
    /**
     * One no-more flag per tab: filterResult sets the requested type's flag when its bucket comes
     * back empty, sets all five when the whole page is empty, and only clearLoadMore sets them
     * back to false.
     */
    var isNoMoreItemsAll by mutableStateOf(false)
    var isNoMoreItemsSong by mutableStateOf(false)
    var isNoMoreItemsAlbum by mutableStateOf(false)
    var isNoMoreItemsArtists by mutableStateOf(false)
    var isNoMoreItemsLive by mutableStateOf(false)
    /**
     * Accumulators for paged results: filterResult appends each page here and publishes a copy.
     * Only clearLoadMore empties them, so without it a new query's results are appended after the
     * previous query's.
     */
    private val listLoadMoreAlls = mutableListOf<VideoModel>();
    private val listLoadMoreVideos = mutableListOf<VideoModel>();
    private var listLoadMoreAlbums = mutableListOf<PlaylistModel>();
    private var listLoadMoreArtists = mutableListOf<PlaylistModel>();
    private val listLoadMoreLives = mutableListOf<VideoModel>();

    private fun addItemHistory(item: String) {
        // The reload starts after the write completes.
        viewModelScope.launch { addItemHistoryUseCase.invoke(item); getHistorySearch() };
    }

    /**
     * Same pattern as addItemHistory: searchHistory is read again only after the removal has
     * finished, in the same coroutine.
     */
    private fun removeItemHistory(item: String) {
        viewModelScope.launch { removeItemHistoryUseCase.invoke(item); getHistorySearch() };
    }

    /**
     * Saves the playlist through recentSearchImpl in one coroutine, then launches a read of the
     * stored list into recentSearchList.
     */
    fun addItemRecentSearch(playlistModel: PlaylistModel) {
        viewModelScope.launch { recentSearchImpl.saveRecentSearch(playlistModel) };
        getRecentSearch();
    }

    private fun removeItemRecentSearch(playlistModel: PlaylistModel) {
        viewModelScope.launch { recentSearchImpl.removeRecentSearch(playlistModel) };
        getRecentSearch();
    }

    /**
     * Entry point for the UI's history actions; each event kind maps to one private helper.
     */
    fun onEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.AddItemHistorySearch -> addItemHistory(event.item)
            is SearchEvent.RemoveItemHistorySearch -> removeItemHistory(event.item)
        }
    }

    /**
     * Fetches autocomplete suggestions for key and hands them to completion on the main thread;
     * completion gets an empty list on network failure, on a body it cannot split, or on malformed
     * JSON.
     */
    fun suggestionSearch(key: String, completion: (List<String>) -> Unit) {
        if (isSuggestion) return; // Nếu đang gọi, thoát khỏi hàm
        isSuggestion = true; // Đánh dấu là đang gọi

        val results = mutableListOf<String>();
        // Form-encodes the key, so a space becomes + and non-ASCII characters become %-escaped
        // UTF-8 bytes.
        val encodeKey = URLEncoder.encode(key, "UTF-8");
        // The device locale supplies the hl and gl query values; a Vietnamese locale, for example,
        // gives language vi and country VN.
        val country = Locale.getDefault().country ?: "us";
        val language = Locale.getDefault().language ?: "EN";
        // The callback parameter makes the reply a JSONP call that wraps a JSON array, which is
        // why the body is cut apart by hand below instead of parsed whole.
        val url = serverUrl("https://clients1.google.com/complete/search?client=youtube&hl=${language}&gl=${country}&gs_ri=youtube&ds=yt&q=${encodeKey}&callback=google.sbox.p50");
        val client = OkHttpClient();
        val request = Request.Builder().url(url).build();
        // enqueue runs these callbacks on an OkHttp background thread; completion is handed to the main thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                CoroutineScope(Dispatchers.Main).launch { completion(results) };
                isSuggestion = false; // Đánh dấu đã hoàn thành
            };

            override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body into memory; a null body falls through to the
                // empty completion at the end.
                val resultString = response.body?.string();
                if (resultString != null) {
                    // The suggestions sit in the first array of arrays in the JSONP text.
                    // Splitting on "[[" and then on "]],{" cuts out its contents, and wrapping
                    // them in [[ ]] gives parseable JSON: for cb(["q",[["a",0],["b",0]],{}]) the
                    // rebuilt text is [["a",0],["b",0]], which yields a and b.
                    val responseString = resultString.split("[[");
                    // With no "[[" in the body there is nothing to parse, and the empty list is
                    // sent below.
                    if (responseString.size > 1) {
                        val arrayString = responseString[1].split("]],{");
                        if (arrayString.isNotEmpty()) {
                            val jsonArray = "[[${arrayString[0]}]]";
                            try {
                                val array = JSONArray(jsonArray);
                                val length = array.length();
                                for (i in 0 until length) {
                                    // Only the first element of each inner array, the suggestion
                                    // text, is kept; any later entries are ignored.
                                    val searchString = array.getJSONArray(i).getString(0);
                                    results.add(searchString);
                                };
                            } catch (e: JSONException) {
                                // A parse error at any entry discards the suggestions gathered so
                                // far, so completion gets an empty list rather than a partial one.
                                results.clear();
                            };
                            // completion is posted to the main dispatcher, but the guard is
                            // cleared right away on the OkHttp thread, so a new request can start
                            // before this completion runs.
                            CoroutineScope(Dispatchers.Main).launch { completion(results) };
                            isSuggestion = false; // Đánh dấu đã hoàn thành
                            // Returning here skips the fallback completion below, so completion
                            // runs once per request.
                            return;
                        };
                    };
                };

                // Reached when the body is null or holds no "[["; results is still empty here.
                CoroutineScope(Dispatchers.Main).launch { completion(results) };
                isSuggestion = false; // Đánh dấu đã hoàn thành
            }
        })
    }

    // MARK: - Get Data
    fun getHistorySearch() {
        // viewModelScope runs on the main dispatcher, so the Compose state is written on the main
        // thread once the use case returns.
        viewModelScope.launch {
            val data = getHistoryUseCase.invoke();
            // Cập nhật các giá trị cần thay đổi
            searchHistory = data;
        }
    }

    fun getRecentSearch() {
        // Same main-thread write as getHistorySearch; addItemRecentSearch calls it after each
        // save.
        viewModelScope.launch {
            val data = recentSearchImpl.getRecentSearch();
            // Cập nhật các giá trị cần thay đổi
            recentSearchList = data;
        }
    }

    /**
     * Marks both child states as loading, then fetches the most-searched keywords and videos in
     * one GET and fills each child state separately. The request is launched in viewModelScope, so
     * this returns before it finishes.
     */
    suspend fun getTopVideoApi() {
        childSearchKeywordUiState = childSearchKeywordUiState.copy(loading = true);
        childSearchVideoUiState = childSearchVideoUiState.copy(loading = true);
        viewModelScope.launch {
            // Sent as query parameters: the first page of ten items for area VN.
            val dataBody = mapOf(
                "area_code" to "VN",
                "page" to "1",
                "per_page" to "10"
            )
            // On error or exception only the video state gets the message; the keyword state just
            // stops loading.
            handleApiCall(
                context = context,
                method = "GET",
                endpoint = "v2/videos/most-keywords",
                onSuccess = { x ->
                    val keywordsTempt = mutableStateListOf<KeywordModel>();
                    val videosTempt = mutableListOf<VideoModel>();
                    x["data"]?.jsonObject?.let { data ->
                        data["keywords"]?.jsonArray?.forEach { keywordElement ->
                            if (keywordElement is JsonObject) {
                                // Keywords come from data.keywords; entries that are not objects
                                // are skipped, and a missing or null keyword or count becomes an
                                // empty string.
                                val keyword = keywordElement["keyword"]?.jsonPrimitive?.contentOrNull ?: ""
                                val count = keywordElement["count"]?.jsonPrimitive?.contentOrNull ?: ""
                                val keywordModel = KeywordModel(
                                    keyword = keyword,
                                    count = count
                                )
                                keywordsTempt.add(keywordModel);
                            }
                        }
                    };

                    x["data"]?.jsonObject?.let { data ->
                        data["videos"]?.jsonArray?.forEach { videoElement ->
                            if (videoElement is JsonObject) {
                                // Server field names map onto VideoModel as youtube_id to videoId,
                                // duration to time, image to thumbnail and description to content;
                                // missing fields become empty strings.
                                val title = videoElement["title"]?.jsonPrimitive?.contentOrNull ?: ""
                                val videoId = videoElement["youtube_id"]?.jsonPrimitive?.contentOrNull ?: ""
                                val time = videoElement["duration"]?.jsonPrimitive?.contentOrNull ?: ""
                                val shortDescription = videoElement["short_description"]?.jsonPrimitive?.contentOrNull ?: ""
                                val content = videoElement["description"]?.jsonPrimitive?.contentOrNull ?: ""
                                val thumbnail = videoElement["image"]?.jsonPrimitive?.contentOrNull ?: ""
                                val videoModel = VideoModel(
                                    title = title,
                                    videoId = videoId,
                                    time = time,
                                    shortDescription = shortDescription,
                                    content = content,
                                    thumbnail = thumbnail
                                )
                                videosTempt.add(videoModel);
                            }
                        }
                    };
                    println("keywords: $keywordsTempt");
                    println("videos: $videosTempt");
                    // Update ChildSearchUiState with keywords and videos
                    if (keywordsTempt.isNotEmpty()){
                        // Each child state is resolved on its own, so one can be success while the
                        // other is empty, for example keywords present but no videos.
                        childSearchKeywordUiState = childSearchKeywordUiState.copy(
                            loading = false,
                            success = true,
                            listKeywords = keywordsTempt
                        );
                    }else{
                        childSearchKeywordUiState = childSearchKeywordUiState.copy(
                            loading = false,
                            empty = true
                        );
                    };

                    if (videosTempt.isNotEmpty()){
                        childSearchVideoUiState = childSearchVideoUiState.copy(
                            loading = false,
                            success = true,
                            listVideos = videosTempt // Adding videos to ChildSearchUiState
                        );
                    }else {
                        childSearchVideoUiState = childSearchVideoUiState.copy(
                            loading = false,
                            empty = true
                        );
                    }
                },
                onError = { x ->
                    childSearchKeywordUiState = childSearchKeywordUiState.copy(loading = false)
                    childSearchVideoUiState = childSearchVideoUiState.copy(errorMessage = x, loading = false)
                },
                onException = { x ->
                    childSearchKeywordUiState = childSearchKeywordUiState.copy(loading = false)
                    childSearchVideoUiState = childSearchVideoUiState.copy(errorMessage = x, loading = false)
                },
                queryParams = dataBody,
                checkToken = true
            )
        }
    }

    /**
     * Reports the video picked for keyword to the API, and only when keyword is non-empty and a
     * login session exists. The one-second delay runs before the body is built, and the outcome is
     * only printed.
     */
    fun submitVideoSearchData(keyword: String, videoModel: VideoModel, areaCode: String = "VN") {
        if (keyword.isNotEmpty() && loginSessionImpl.loginSession != null) {
            viewModelScope.launch {
                // Chờ 1 giây trước khi thực hiện các thao tác khác
                delay(1000)
                // convertToSeconds turns the video's time string into the duration field; a null
                // time is passed as an empty string.
                val convertedTime = convertToSeconds(videoModel.time ?: "");
                // The nested youtube map uses the same field names getTopVideoApi reads back
                // (title, youtube_id, image, description, duration); short_description and
                // release_date are sent empty.
                val dataBody = mapOf(
                    "keyword" to keyword,
                    "youtube" to mapOf(
                        "title" to videoModel.title,
                        "youtube_id" to videoModel.videoId,
                        "image" to videoModel.thumbnail,
                        "short_description" to "",
                        "description" to videoModel.content,
                        "release_date" to "",
                        "duration" to convertedTime
                    ),
                    "area_code" to areaCode
                )
                handleApiCall(
                    context = context,
                    method = "POST",
                    endpoint = "v2/videos/search",
                    onSuccess = { x ->
                        println("success video search: $x")
                    },
                    onError = { x ->
                        println("onError video search: $x")
                    },
                    onException = { x ->
                        println("onFail video search: $x")
                    },
                    apiBody = dataBody,
                    checkToken = true
                )
            }
        }
    }

    /**
     * Requests the next page of type with the saved continuation token and an empty query. iToken
     * holds the token from the last page of any type, and with no token, as before the first
     * result or after clearLoadMore, nothing happens.
     */
    fun loadMore(type: String) {
        if (iToken.isNotEmpty()) {
            getDataSearch(
                query = "",
                type = type,
                token = iToken,
                isLoadMore = true
            )
        };
    }

    /**
     * Resets paging before a new query: forgets the token, clears the five no-more flags and
     * empties the accumulators that filterResult appends to.
     */
    fun clearLoadMore() {
        iToken = "";
        isLoadMore = false;
        isNoMoreItemsAll = false;
        isNoMoreItemsSong = false;
        isNoMoreItemsAlbum = false;
        isNoMoreItemsArtists = false;
        isNoMoreItemsLive = false;

        listLoadMoreAlls.clear();
        listLoadMoreVideos.clear();
        listLoadMoreAlbums.clear();
        listLoadMoreArtists.clear();
        listLoadMoreLives.clear();
    }

    /**
     * Starts a search or a load-more page for type and returns at once; results arrive through
     * SearchData's callback and filterResult applies them. A fresh search only sets loading, while
     * load-more keeps the requested type's list and empties the other tabs' lists in
     * searchUiState.
     */
    fun getDataSearch(
        query: String,
        type: String,
        token: String,
        isLoadMore: Boolean = false
    ) {
        searchUiState = when {
            !isLoadMore -> {
                // Tìm kiếm mới: bật trạng thái loading
                searchUiState.copy(loading = true)
            }
            else -> {
                // Load More: giữ danh sách của loại đang tải, làm rỗng các danh sách còn lại
                val toggleLoadMoreFlags = { clearAlls: Boolean, clearVideos: Boolean, clearAlbums: Boolean, clearArtists: Boolean, clearLives: Boolean ->
                    searchUiState.copy(
                        listAlls = if (clearAlls) emptyList() else searchUiState.listAlls,
                        listVideos = if (clearVideos) emptyList() else searchUiState.listVideos,
                        listAlbums = if (clearAlbums) emptyList() else searchUiState.listAlbums,
                        listArtists = if (clearArtists) emptyList() else searchUiState.listArtists,
                        listLives = if (clearLives) emptyList() else searchUiState.listLives,
                    )
                }
                // Type codes: "0" all, "1" videos, "2" albums, "3" lives, and any other code, such
                // as "4", keeps artists. For example, load-more of "2" keeps listAlbums and sets
                // the other four lists to empty.
                when (type) {
                    "0" -> toggleLoadMoreFlags(false, true, true, true, true)
                    "1" -> toggleLoadMoreFlags(true, false, true, true, true)
                    "2" -> toggleLoadMoreFlags(true, true, false, true, true)
                    "3" -> toggleLoadMoreFlags(true, true, true, true, false)
                    else -> toggleLoadMoreFlags(true, true, true, false, true)
                }
            }
        }

        // This scope is not viewModelScope, so the request is not cancelled when the ViewModel is
        // cleared. filterResult and its state writes run on the main thread, where the lists are drawn.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The lambda is SearchData's result callback; filterResult runs once for each time
                // it is called.
                SearchData.instance.getSearchData(query, type, token, { result ->
                    println("Search result: $result");
                    CoroutineScope(Dispatchers.Main).launch { filterResult(result, type) };
                });
            } catch (e: Exception) {
                // Only exceptions thrown out of getSearchData itself end here; loading is turned
                // off and the message is stored.
                e.printStackTrace()
                // Cập nhật trạng thái lỗi
                searchUiState = searchUiState.copy(loading = false, errorMessage = e.message);
            }
        }
    }

    // MARK: - Support Lib
    private fun filterResult(result: Map<String, Any?>?, type: String) {
        // Sorts one page of results by item type, saves the continuation token, and merges the
        // bucket for the requested type into its accumulator, publishing a copy in searchUiState.
        // Buckets for other types are built and then dropped.
        val listVideosGot = ArrayList<VideoModel>();
        val albumsGot = ArrayList<PlaylistModel>();
        val artistsGot = ArrayList<PlaylistModel>();
        val livesGot = ArrayList<VideoModel>();
        // videos is a map whose values are item maps; its keys are unused, and a missing entry or
        // one of another type yields no items.
        val videos = result?.get("videos") as? Map<String, Any>;
        val token = result?.get("token")?.toString() ?: "";
        // An empty or missing token leaves the previous iToken in place instead of clearing it.
        if (token.length > 0){
            iToken = token;
        }
        videos?.forEach { (key, value) ->
            val videoItem = value as? Map<String, Any>;
            // Item type codes: 0 video, 1 album, 2 live, 4 artist; an item with any other or
            // missing type is dropped.
            videoItem?.let { item ->
                when (item["type"]) {
                    0 -> {
                        val video = VideoModel(
                            title = item["title"] as? String,
                            videoId = item["videoId"] as? String,
                            time = item["time"] as? String,
                            channelId = item["channelId"] as? String,
                            type = (item["type"] as? Number)?.toInt(),
                            content = item["content"] as? String,
                            thumbnail = item["thumbnail"] as? String,
                            liveVideo = item["liveVideo"] as? Boolean
                        )
                        listVideosGot.add(video);
                    };
                    1 -> {
                        // Albums use playlistId for both id and youtubeID; a missing id or title
                        // becomes an empty string.
                        val album = PlaylistModel(
                            id = item["playlistId"] as? String ?: "",
                            youtubeID = item["playlistId"] as? String ?: "",
                            title = item["title"] as? String ?: "",
                            count = item["count"] as? String,
                            description = item["description"] as? String,
                            type = (item["type"] as? Number)?.toInt(),
                            thumbnail = item["thumbnail"] as? String,
                            createdAt = item["createdAt"] as? String,
                            updatedAt = item["updatedAt"] as? String
                        )
                        albumsGot.add(album);
                    }
                    2 -> {
                        val live = VideoModel(
                            title = item["title"] as? String,
                            videoId = item["videoId"] as? String,
                            time = item["time"] as? String,
                            channelId = item["channelId"] as? String,
                            type = (item["type"] as? Number)?.toInt(),
                            content = item["content"] as? String,
                            thumbnail = item["thumbnail"] as? String,
                            liveVideo = item["liveVideo"] as? Boolean
                        )
                        livesGot.add(live);
                    }
                    4 -> {
                        // Artists are keyed by channelId and take their description from content
                        // rather than description.
                        val artist = PlaylistModel(
                            id = item["channelId"] as? String ?: "",
                            youtubeID = item["channelId"] as? String ?: "",
                            title = item["title"] as? String ?: "",
                            description = item["content"] as? String,
                            type = (item["type"] as? Number)?.toInt(),
                            thumbnail = item["thumbnail"] as? String,
                            createdAt = item["createdAt"] as? String,
                            updatedAt = item["updatedAt"] as? String
                        )
                        artistsGot.add(artist);
                    }
                }
            }
        }
        println("videos: $listVideosGot");
        println("albums: $albumsGot");
        println("artists: $artistsGot");
        println("lives: $livesGot");
        // Xử lý khi trang tiếp theo được load
        if (isLoadMore){
            // This is the field, since filterResult has no isLoadMore parameter; a finished page
            // always leaves it false.
            isLoadMore = false;
        }

        // When the page has no items of any kind, every tab is marked as having no more items, not
        // just the requested one, and the state shows empty.
        if (listVideosGot.isEmpty() && albumsGot.isEmpty() && artistsGot.isEmpty() && livesGot.isEmpty()) {
            // Trường hợp không có dữ liệu khớp với type
            isNoMoreItemsAll = true;
            isNoMoreItemsSong = true;
            isNoMoreItemsAlbum = true;
            isNoMoreItemsArtists = true;
            isNoMoreItemsLive = true;

            searchUiState = searchUiState.copy(loading = false, empty = true);
        }else{
            // "0" and "1" both take the video bucket (item type 0) but fill separate accumulators;
            // "3" takes lives (item type 2) and "4" takes artists. If the requested type's bucket
            // is empty while others are not, only its flag is set and the state shows empty; a
            // type code outside these five leaves searchUiState unchanged.
            when (type) {
                "0" -> {
                    if (listVideosGot.isNotEmpty()) {
                        // Each page is added to the accumulator, and a copy of the whole accumulator
                        // is put in the state, so load-more shows all pages fetched so far.
                        listLoadMoreAlls.addAll(listVideosGot);
                        searchUiState = searchUiState.copy(loading = false, success = true, listAlls = listLoadMoreAlls.toList());
                    }else{
                        isNoMoreItemsAll = true;
                        searchUiState = searchUiState.copy(loading = false, empty = true);
                    }
                }
                "1" -> {
                    if (listVideosGot.isNotEmpty()) {
                        listLoadMoreVideos.addAll(listVideosGot);
                        searchUiState = searchUiState.copy(loading = false, success = true, listVideos = listLoadMoreVideos.toList());
                    }else{
                        isNoMoreItemsSong = true;
                        searchUiState = searchUiState.copy(loading = false, empty = true);
                    }
                }
                "2" -> {
                    if (albumsGot.isNotEmpty()) {
                        listLoadMoreAlbums.addAll(albumsGot);
                        searchUiState = searchUiState.copy(loading = false, success = true, listAlbums = listLoadMoreAlbums.toList());
                    }else{
                        isNoMoreItemsAlbum = true;
                        searchUiState = searchUiState.copy(loading = false, empty = true);
                    }
                }
                "4" -> {
                    if (artistsGot.isNotEmpty()) {
                        listLoadMoreArtists.addAll(artistsGot);
                        searchUiState = searchUiState.copy(loading = false, success = true, listArtists = listLoadMoreArtists.toList());
                    }else{
                        isNoMoreItemsArtists = true;
                        searchUiState = searchUiState.copy(loading = false, empty = true);
                    }
                }
                "3" -> {
                    if (livesGot.isNotEmpty()) {
                        listLoadMoreLives.addAll(livesGot);
                        searchUiState = searchUiState.copy(loading = false, success = true, listLives = listLoadMoreLives.toList());
                    }else{
                        isNoMoreItemsLive = true;
                        searchUiState = searchUiState.copy(loading = false, empty = true);
                    }
                }
            }
        };
    }
}
