/*
 * Loads and holds the data for an explore screen in five sections: podcasts, popular artists, home
 * shelves, a hashtag chart and country charts, each with its own Compose-observable UI state
 * object. Each loader marks its state as loading, launches a coroutine in viewModelScope and maps
 * the reply into model lists. Artists, country charts and keywords come as JSON through
 * handleApiCall. Hashtag, home and podcast data come as nested maps through callbacks on
 * Dispatchers.IO and are mapped by the filter methods. Keywords feed the chart:
 * getKeywordHashtagApi fills listKeywordHashtag and loads the first keyword, and selectKeyword
 * loads later picks.
 */
package com.norvovio.etube.feature.screen.explore.viewmodels

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.datajs.HashtagData
import com.norvovio.etube.core.datajs.HomeData
import com.norvovio.etube.core.datajs.PodcastData
import com.norvovio.etube.core.model.HomeModel
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.feature.screen.explore.state.ExploreArtistsUiState
import com.norvovio.etube.feature.screen.explore.state.ExploreChartUiState
import com.norvovio.etube.feature.screen.explore.state.ExploreGlobalUiState
import com.norvovio.etube.feature.screen.explore.state.ExplorePodcastUiState
import com.norvovio.etube.feature.screen.explore.state.ExplorePopularUiState
import com.norvovio.etube.service.handleApiCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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

/**
 * Hilt injects the application context, which is passed to every handleApiCall request in this
 * class.
 */
@HiltViewModel
class ExploreViewModels @Inject constructor(
    @ApplicationContext private val context: Context,
    val loginSessionImpl: LoginSessionImpl
) : ViewModel() {
    var isLoadingExplore by mutableStateOf(true)
    var isLoadingIgnoringBattery by mutableStateOf(true)
    /**
     * Each UI state has a private setter and is only ever replaced by a copy, never mutated in
     * place, so Compose sees each change as a new value.
     */
    var explorePodcastUiState by mutableStateOf(ExplorePodcastUiState())
        private set
    var exploreArtistsUiState by mutableStateOf(ExploreArtistsUiState())
        private set
    var explorePopularUiState by mutableStateOf(ExplorePopularUiState())
        private set
    /**
     * A plain list, not snapshot state, so adding to it does not by itself trigger recomposition.
     * getKeywordHashtagApi only appends to it, so a second call adds its titles after those
     * already present.
     */
    var listKeywordHashtag: MutableList<String> = mutableListOf()
    /**
     * Starts at 0, the index of the keyword that getKeywordHashtagApi loads first, so tapping that
     * first chip afterwards does not fetch it again.
     */
    var choosePositionKeywordHashtag by mutableIntStateOf(0)
    var exploreChartUiState by mutableStateOf(ExploreChartUiState())
        private set
    var exploreGlobalUiState by mutableStateOf(ExploreGlobalUiState())
        private set

    /**
     * The scroll positions of the screen's lists live here, so they persist for as long as the
     * ViewModel does rather than only as long as a composition.
     */
    val listExploreState = LazyListState()
    val listRowStatePodcast = LazyListState()
    val listRowStateArtists = LazyListState()
    val listRowStateKeyword = LazyListState()
    val listRowStateChart = LazyListState()
    val listRowStatePopular = LazyListState()
    val listRowStateRecent = LazyListState()

    /**
     * Expects a map whose "videos" value is itself a map of item maps. Keys are ignored, values
     * that are not maps are skipped, and only items whose "type" equals Int 0 are kept. The
     * comparison uses equals, so a Long 0L or a Double 0.0 does not match. A null argument, or one
     * with no "videos" map, produces the empty case.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun filterHashtagResult(latestChart: Map<*, *>?) {
        val chartList = mutableListOf<VideoModel>()
        val videos = latestChart?.get("videos") as? Map<String, Any>
        videos?.entries?.forEach { entry ->
            val item = entry.value as? Map<String, Any>
            item?.takeIf { it["type"] == 0 }?.let {
                chartList.add(
                    VideoModel(
                        title = it["title"] as? String,
                        videoId = it["videoId"] as? String,
                        time = it["time"] as? String,
                        channelId = it["channelId"] as? String,
                        type = (it["type"] as? Number)?.toInt(),
                        content = it["content"] as? String,
                        thumbnail = it["thumbnail"] as? String
                    )
                )
            }
        }
        // An empty result is an error, but success and listVideos keep whatever the previous
        // state held.
        if (chartList.isNotEmpty()) {
            exploreChartUiState = exploreChartUiState.copy(loading = false, success = true, listVideos = chartList)
        } else {
            exploreChartUiState = exploreChartUiState.copy(loading = false, empty = true)
        }
    }

    /**
     * Every top-level value that is a map becomes one HomeModel, keyed titles ignored. Its
     * "playlist" map supplies the PlaylistModel entries, and non-map values at either level are
     * skipped. For example, {"s1": {"title": "Hits"}} gives one HomeModel("Hits", []) and counts
     * as success.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun filterHomeResult(latestHome: Map<*, *>?) {
        val mutableList = mutableListOf<HomeModel>()

        latestHome?.forEach { (_, value) ->
            (value as? Map<String, Any?>)?.let { homeMap ->
                val title = homeMap["title"] as? String
                val playlistData = homeMap["playlist"] as? Map<String, Any>
                val data = mutableListOf<PlaylistModel>()

                playlistData?.forEach { (_, itemValue) ->
                    (itemValue as? Map<String, Any?>)?.let {
                        // The same "playlistId" value fills both youtubeID and id.
                        data.add(
                            PlaylistModel(
                                youtubeID = it["playlistId"] as? String,
                                id = it["playlistId"] as? String,
                                title = it["title"] as? String,
                                count = it["count"] as? String,
                                description = it["content"] as? String,
                                thumbnail = it["thumbnail"] as? String,
                                type = (it["type"] as? Number)?.toInt(),
                            )
                        )
                    }
                }
                // Added even when data is empty, so a shelf without a usable "playlist" map still
                // makes the overall result non-empty.
                mutableList.add(HomeModel(title,  data))
            }
        }
        // Empty happens only when latestHome is null or holds no map values at all.
        if (mutableList.isNotEmpty()) {
            explorePopularUiState = explorePopularUiState.copy(loading = false, success = true, listAlbums = mutableList)
        } else {
            explorePopularUiState = explorePopularUiState.copy(loading = false, empty = true)
        }
    }

    /**
     * Applies the same parsing and type == 0 filter as filterHashtagResult, but writes
     * explorePodcastUiState and has no keyword check, since getDataPodcast takes no argument.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun filterPodcastResult(latestPodcast: Map<*, *>?) {
        val podcastList = mutableListOf<VideoModel>()
        val videos = latestPodcast?.get("videos") as? Map<String, Any>
        videos?.entries?.forEach { entry ->
            val item = entry.value as? Map<String, Any>
            item?.takeIf { it["type"] == 0 }?.let {
                podcastList.add(
                    VideoModel(
                        title = it["title"] as? String,
                        videoId = it["videoId"] as? String,
                        time = it["time"] as? String,
                        channelId = it["channelId"] as? String,
                        type = (it["type"] as? Number)?.toInt(),
                        content = it["content"] as? String,
                        thumbnail = it["thumbnail"] as? String
                    )
                )
            }
        }
        if (podcastList.isNotEmpty()) {
            explorePodcastUiState = explorePodcastUiState.copy(loading = false, success = true, listPodcast = podcastList)
        } else {
            explorePodcastUiState = explorePodcastUiState.copy(loading = false, empty = true)
        }
    }

    /**
     * Fetches one page of 20 popular artists for area code VN, with page and search sent as query
     * strings. Each successful call replaces listArtists rather than appending to it, so loading
     * page 2 shows only page 2's items.
     */
    fun getArtistPopularApi(page: String, search: String = "") {
        // loading is set before the launch, so the UI shows loading at once. onError and
        // onException clear it but set only errorMessage, not empty.
        exploreArtistsUiState = exploreArtistsUiState.copy(loading = true)
        viewModelScope.launch {
            handleApiCall(
                context = context,
                method = "GET",
                endpoint = "v2/playlists/artists/popular",
                onSuccess = { x ->
                    val artistList = mutableListOf<PlaylistModel>()
                    x["data"]?.jsonArray?.forEach {
                        // Array elements that are not objects are skipped. Missing id, title,
                        // description and thumbnail become "", a missing or non-numeric type
                        // becomes 0, and youtubeID, createdAt and updatedAt stay null when absent.
                        if (it is JsonObject) {
                            artistList.add(
                                PlaylistModel(
                                    id = it["id"]?.jsonPrimitive?.contentOrNull.orEmpty(),
                                    title = it["title"]?.jsonPrimitive?.contentOrNull.orEmpty(),
                                    youtubeID = it["youtube_id"]?.jsonPrimitive?.contentOrNull,
                                    description = it["description"]?.jsonPrimitive?.contentOrNull.orEmpty(),
                                    type = it["type"]?.jsonPrimitive?.longOrNull?.toInt() ?: 0,
                                    thumbnail = (it["image"] as? JsonObject)?.get("url")?.jsonPrimitive?.contentOrNull.orEmpty(),
                                    createdAt = it["created_at"]?.jsonPrimitive?.contentOrNull,
                                    updatedAt = it["updated_at"]?.jsonPrimitive?.contentOrNull
                                )
                            )
                        }
                    }
                    println("artistList: $artistList")
                    if (artistList.isNotEmpty()) {
                        // copy keeps every field not named here, so an empty or errorMessage from an
                        // earlier failed call stays set.
                        exploreArtistsUiState = exploreArtistsUiState.copy(
                            loading = false, success = true, listArtists = artistList
                        )
                    } else {
                        // The previous listArtists and success flag are kept alongside empty =
                        // true.
                        exploreArtistsUiState = exploreArtistsUiState.copy(loading = false, empty = true)
                    }
                },
                onError = { message ->
                    exploreArtistsUiState = exploreArtistsUiState.copy(loading = false, errorMessage = message)
                },
                onException = { message ->
                    exploreArtistsUiState = exploreArtistsUiState.copy(loading = false, errorMessage = message)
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

    @Volatile
    private var latestHashtagKeyword: String? = null

    fun getDataHashtag(keyword: String) {
        // Set before the launch so the UI switches to loading at once, even if a result for an
        // earlier keyword is still pending.
        exploreChartUiState = exploreChartUiState.copy(loading = true)
        // Recorded before the coroutine starts. If getDataHashtag("a") is followed by
        // getDataHashtag("b"), a late "a" result finds "b" here and is dropped, and "b"'s own
        // result clears loading.
        latestHashtagKeyword = keyword
        // This is viewModelScope on the IO dispatcher, so the work is cancelled when the ViewModel
        // is cleared. The state assignments here and in filterHashtagResult run on an IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only exceptions that propagate out of getHashtagData reach the catch below.
                HashtagData.instance.getHashtagData(
                    keyword,
                    {
                        println("Hashtag result: $it")
                        // The check runs when the callback fires, not when the request started, so
                        // a newer keyword set in the meantime wins.
                        if (latestHashtagKeyword == keyword) filterHashtagResult(it)
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Only loading and errorMessage change here; empty stays as it was.
                if (latestHashtagKeyword == keyword) {
                    exploreChartUiState = exploreChartUiState.copy(loading = false, errorMessage = e.message)
                }
            }
        }
    }

    /**
     * A keyword chip tap: selects it and loads its chart, unless it is already selected.
     */
    fun selectKeyword(keyword: String) {
        // indexOf returns the first match, or -1 for a keyword not in the list. For example, with
        // ["a", "b"] and position 0, selectKeyword("b") sets 1 and loads "b", and a second
        // selectKeyword("b") does nothing. An unknown keyword sets -1 and still loads.
        val index = listKeywordHashtag.indexOf(keyword)
        if (index != choosePositionKeywordHashtag) {
            choosePositionKeywordHashtag = index
            getDataHashtag(keyword)
        }
    }

    /**
     * Forwards hl and gl unchanged to HomeData. There is no staleness check here, so if two calls
     * overlap, each result overwrites the popular state in the order the callbacks fire.
     */
    fun getDataHome(hl: String, gl: String) {
        explorePopularUiState = explorePopularUiState.copy(loading = true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                HomeData.instance.getHomeData(
                    hl = hl,
                    gl = gl,
                    callback = {
                        println("Home result: $it")
                        filterHomeResult(it)
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Only loading and errorMessage change; the previous listAlbums and success stay
                // in the state.
                explorePopularUiState = explorePopularUiState.copy(loading = false, errorMessage = e.message)
            }
        }
    }

    /**
     * Loads the podcast list with no parameters. As in getDataHome, overlapping calls are not
     * filtered, so the last callback to fire decides the state.
     */
    fun getDataPodcast() {
        explorePodcastUiState = explorePodcastUiState.copy(loading = true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                PodcastData.instance.getPodcastData(
                    callback = {
                        println("Podcast result: $it")
                        filterPodcastResult(it)
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Only loading and errorMessage change; the previous listPodcast and success stay
                // in the state.
                explorePodcastUiState = explorePodcastUiState.copy(loading = false, errorMessage = e.message)
            }
        }
    }

    /**
     * Requests up to 200 country charts in a single page, with checkToken set. Unlike
     * getArtistPopularApi, it sends no page or search parameters.
     */
    fun getGlobalChartApi() {
        exploreGlobalUiState = exploreGlobalUiState.copy(loading = true)
        viewModelScope.launch {
            handleApiCall(
                context = context,
                method = "GET",
                endpoint = "v2/charts-country",
                onSuccess = { x ->
                    val globalList = mutableListOf<PlaylistModel>()
                    x["data"]?.jsonArray?.forEach {
                        // longOrNull parses the primitive's content, so both 12 and "12" give id
                        // "12", while a non-numeric value gives null. count is parsed the same
                        // way. Missing createdAt and updatedAt become "" here rather than null.
                        if (it is JsonObject) {
                            globalList.add(
                                PlaylistModel(
                                    id = it["charts_country_id"]?.jsonPrimitive?.longOrNull?.toString(),
                                    title = it["title"]?.jsonPrimitive?.contentOrNull.orEmpty(),
                                    count = it["count"]?.jsonPrimitive?.longOrNull?.toString(),
                                    thumbnail = (it["image"] as? JsonObject)?.get("url")?.jsonPrimitive?.contentOrNull.orEmpty(),
                                    createdAt = it["created_at"]?.jsonPrimitive?.contentOrNull.orEmpty(),
                                    updatedAt = it["updated_at"]?.jsonPrimitive?.contentOrNull.orEmpty()
                                )
                            )
                        }
                    }
                    if (globalList.isNotEmpty()) {
                        exploreGlobalUiState = exploreGlobalUiState.copy(
                            loading = false, success = true, listPlaylists = globalList
                        )
                    } else {
                        // The previous listPlaylists and success flag stay, as in the other
                        // loaders.
                        exploreGlobalUiState = exploreGlobalUiState.copy(loading = false, empty = true)
                    }
                },
                onError = { message ->
                    exploreGlobalUiState = exploreGlobalUiState.copy(loading = false, errorMessage = message)
                },
                onException = { message ->
                    exploreGlobalUiState = exploreGlobalUiState.copy(loading = false, errorMessage = message)
                },
                queryParams = mapOf("per_page" to "200"),
                checkToken = true
            )
        }
    }

    /**
     * Fetches the first 10 most-used hashtags from an object at "data" holding an "items" array.
     * It does not set a loading flag of its own, but its failures are written to
     * exploreChartUiState because the chart cannot load without a keyword.
     */
    fun getKeywordHashtagApi() {
        viewModelScope.launch {
            handleApiCall(
                context = context,
                method = "GET",
                endpoint = "v2/hashtags/most",
                onSuccess = { x ->
                    val data = x["data"] as? JsonObject
                    data?.get("items")?.jsonArray?.forEach {
                        if (it is JsonObject) {
                            // A title that is missing or null becomes "", and that empty string is
                            // still added as a keyword.
                            listKeywordHashtag.add(it["title"]?.jsonPrimitive?.contentOrNull.orEmpty())
                        }
                    }
                    // Load the chart for the first keyword right away
                    listKeywordHashtag.firstOrNull()?.let { getDataHashtag(it) }
                    println("Keyword Hashtag: $data")
                },
                onError = { message ->
                    exploreChartUiState = exploreChartUiState.copy(loading = false, errorMessage = message)
                },
                onException = { message ->
                    exploreChartUiState = exploreChartUiState.copy(loading = false, errorMessage = message)
                },
                queryParams = mapOf("page" to "1", "per_page" to "10"),
                checkToken = true
            )
        }
    }


}
