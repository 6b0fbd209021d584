/*
 * Holds app-wide UI state that several screens share, as Compose-observable properties: the bottom
 * sheet content, loading flags, orientation, a timed toast, and the splash state with the country
 * and IP found at startup. On creation it subscribes to the video controller's UI state. On each
 * UPDATE event it records the recent play when a login session exists, then either pauses for a
 * repeat-end request or skips to the next video, and reloads the recent list. getDataIP fetches IP
 * data on an IO coroutine and sends each result, empty result or caught exception through
 * filterResult.
 */
package com.norvovio.etube.core.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvovio.etube.R
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.data.service.VideoControllerImpl
import com.norvovio.etube.core.datajs.IPData
import com.norvovio.etube.core.model.IPModel
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.other.PlayerState
import com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.screen.splash.state.SplashUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SharedViewModel @Inject constructor(
    private val videoControllerImpl: VideoControllerImpl,
    internal val playerViewModel: PlayerViewModel,
    val loginSessionImpl: LoginSessionImpl,
) : ViewModel() {

    var  detailViewModel: DetailViewModel? = null

    /**
     * Null means no sheet is open; addOpenBottomSheet and closeBottomSheet are the setters for it.
     */
    var openBottomSheet: Pair<*, *>? by mutableStateOf(null)

    var playlistModel: PlaylistModel? = null

    var isLoading: Boolean by mutableStateOf(true)

    var ipObject: IPModel by mutableStateOf(IPModel())

    /**
     * Outside this class it is read-only; only getDataIP and filterResult replace it, each time
     * with a copy.
     */
    var splashUiState: SplashUiState by mutableStateOf(SplashUiState())
        private set

    var isLoadingLibrary by mutableStateOf(false)

    var isLoadingPremium by mutableStateOf(false)

    var orientationScreen by mutableStateOf(false)

    /**
     * Set when a video is started from the charts row of the explore screen.
     */
    var byCharts = false

    /**
     * An empty text with false is the idle value that showToast restores.
     */
    var toast: Pair<String, Boolean> by mutableStateOf(Pair("", false))



    init {
        setMediaControllerCallback()
    }

    /**
     * Missing or non-String entries fall back to defaults, so a map without countryCode gives
     * country "US". The null call gives both defaults, and every path ends loading with success
     * set true.
     */
    private fun filterResult(result: Map<String, *>?) {
        val country = result?.get("countryCode") as? String ?: "US"
        val ip = result?.get("query") as? String ?: "1.1.1."
        ipObject = IPModel(country,ip)
        splashUiState = splashUiState.copy(
            loading = false,
            success = true
        )
    }

   private fun setMediaControllerCallback() {
        viewModelScope.launch {
            videoControllerImpl.videoControllerUiState.collect { uiState ->
                if(uiState.playerState == PlayerState.UPDATE) {
                    if(loginSessionImpl.loginSession != null) {
                        playerViewModel.videoPlay?.let {
                            // Runs in the player view model's scope. Only a successful post raises
                            // isLoadingLibrary, and a failure leaves it unchanged.
                            playerViewModel.viewModelScope.launch {
                                val isSuccess = playerViewModel.postRecentPlayApi(it)
                                if(isSuccess) {
                                    isLoadingLibrary = true
                                }
                            }
                        }
                    }

                    // A repeat-end request pauses instead of advancing and sets the timer label to
                    // NEVER_END. The flag clears one second later, so UPDATE events within that
                    // second also take this branch.
                    if (playerViewModel.isRepeatEndTrack) {
                        playerViewModel.pauseVideo()
                        playerViewModel.iBottomSheetTimer = R.string.NEVER_END
                        viewModelScope.launch {
                            delay(1000)
                            playerViewModel.isRepeatEndTrack = false
                        }
                    } else {
                        playerViewModel.skipToNextVideo()
                    }
                    // Runs after either branch on every UPDATE.
                    playerViewModel.getRecentlyVideoApi()
                }
            }
        }
    }

    fun addOpenBottomSheet(item: Pair<*, *>?) {
        openBottomSheet = item
    }

    fun closeBottomSheet() {
        openBottomSheet = null
    }


    fun getDataIP(hl: String, gl: String){
        splashUiState = splashUiState.copy(
            loading = true
        )
        // An exception thrown synchronously by getIPData is caught below and gives the default
        // values.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                IPData.instance.getIPData(
                    hl,
                    gl
                ) { result ->
                    println("IP result: $result")
                    // A null map and an empty map both lead to the defaults.
                    if(result?.isNotEmpty() ?: false) {
                        filterResult(result)
                    } else {
                       filterResult(null)
                    }

                }
            } catch (e: Exception) {
                filterResult(null)
            }

        }
    }

    // Call forms of the properties above that other screens use (isLoading(), setLoading(false), ...).
    @JvmName("isLoadingNow")
    fun isLoading(): Boolean = isLoading

    @JvmName("setLoadingNow")
    fun setLoading(value: Boolean) {
        isLoading = value
    }

    @JvmName("splashUiStateNow")
    fun getSplashUiState(): SplashUiState = splashUiState

    @JvmName("isLoadingLibraryNow")
    fun isLoadingLibrary(): Boolean = isLoadingLibrary

    @JvmName("setLoadingLibraryNow")
    fun setLoadingLibrary(value: Boolean) {
        isLoadingLibrary = value
    }

    @JvmName("setLoadingPremiumNow")
    fun setLoadingPremium(value: Boolean) {
        isLoadingPremium = value
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * Shows the text for one second, then resets it. Each call launches its own reset, so a second
     * call within that second is cleared by the first call's reset.
     */
    fun showToast(text: String, isSuccess: Boolean) {
        viewModelScope.launch {
            toast = Pair(text,isSuccess)
            delay(1000)
            toast = Pair("",false)
        }
    }
}
