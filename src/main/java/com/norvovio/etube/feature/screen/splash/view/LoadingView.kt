/*
 * Shows the logo on a dark background, starts a one-time data request through the shared view
 * model, and then reacts to the splash state that request produces. While loading is true, a
 * spinner is drawn near the bottom. On success, a first launch goes to the "splash" route, and
 * later launches go to "main", through an app-open ad when nothing is purchased. Default
 * preferences are also filled in. An error message is passed to onToast and then cleared.
 */
package com.norvovio.etube.feature.screen.splash.view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.norvovio.etube.R
import com.norvovio.etube.ads.ActivityHolder
import com.norvovio.etube.ads.admob.AppOpenAdManager
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.splash.component.LoadingRotating
import com.norvovio.etube.feature.theme.dark1
import com.norvovio.etube.feature.utils.other.SizeScreen
import java.util.Locale

@Composable
fun LoadingView(
    navControllerEtube: NavController,
    sharedViewModel: SharedViewModel,
    onToast: (message: String, checked: Boolean) -> Unit,
    isPurchase: Boolean//co purchase -> true va nguoc lai
) {
    val context = LocalContext.current
    // The device language and country are passed to getDataIP, and the language is also saved when
    // no language is stored yet.
    val language = Locale.getDefault().language
    val country = Locale.getDefault().country
    // False marks a first launch, which routes to "splash" instead of "main".
    val booleanSplash = PreferencesManager(context).booleanSplash
    var targetAlpha by remember { mutableFloatStateOf(0f) }
    val isLoading = sharedViewModel.isLoading()
    val alpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(durationMillis = 700)
    )
    // Keyed on isLoading, so the effect restarts only when that flag changes. The re-check,
    // followed by setLoading(false), keeps a restart from asking for the data again.
    LaunchedEffect(key1 = isLoading) {
        if(sharedViewModel.isLoading()){
            sharedViewModel.getDataIP(language,country)
            sharedViewModel.setLoading(false)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(dark1),
        contentAlignment = Alignment.Center
    ){
        Image(
            painter = painterResource(R.drawable.img_loading_view_logo),
            contentDescription = "",
            modifier = Modifier
                .width((SizeScreen().screenWidth() * 0.6).dp)
                .graphicsLayer(alpha = alpha)
        )
        val state = sharedViewModel.getSplashUiState()
        // loading is nullable, so only an explicit true shows the spinner, and both null and false
        // fall through to the result branches.
        if (state.loading == true) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = (SizeScreen().screenHeight() * 0.2).dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                LoadingRotating()
            }

        } else {
            if (state.success == true) {
                // Keyed on success, so this block runs when success becomes true and not on every
                // recomposition.
                LaunchedEffect(state.success) {
                    // The flag is saved before navigating, so the next start takes the "main"
                    // path.
                    if(!booleanSplash){
                        PreferencesManager(context).saveBooleanSplash(true)
                        navControllerEtube.navigate("splash") {
                            // Removing "loading" from the back stack keeps Back from returning to
                            // this screen.
                            popUpTo("loading") {
                                inclusive = true
                            }
                        }
                    }else{
                        val activity = ActivityHolder.currentActivity
                        if(!isPurchase){
                            val adManager = AppOpenAdManager.instance
                            // If the ad manager or the current activity is missing, the code
                            // navigates directly, so this path still reaches "main".
                            if(adManager!=null && activity!=null){
                                adManager.showAdIfAvailable(
                                    activity
                                ) {
                                    navigateToMain(navControllerEtube)
                                }
                            }else{
                                navigateToMain(navControllerEtube)
                            }
                        }else{
                            navigateToMain(navControllerEtube)
                        }
                    }
                    // Defaults only replace empty values: a stored "" becomes the device language,
                    // for example "en", and a rewind value of 0 becomes 10.
                    if(PreferencesManager(context).stringLanguage==""){
                        PreferencesManager(context).saveStringLanguage(language)
                    }
                    if(PreferencesManager(context).intRewind ==0 ){
                        PreferencesManager(context).saveIntRewind(10)
                    }
                    // Clearing success on the shared state object keeps a later composition that
                    // reads it from navigating again.
                    state.success = false
                }
            }
            else if (state.errorMessage != null) {
                // checked is passed as false, and the message is cleared afterwards, so the same
                // state object does not produce the toast twice.
                onToast(state.errorMessage?:"",false)
                state.errorMessage = null
            }
        }
    }
}

// Navigates only while the current back stack entry is at least CREATED
private fun navigateToMain(navController: NavController) {
    // A missing back stack entry gives a null lifecycle, which counts as not CREATED, so
    // navigation is skipped.
    val lifecycle = navController.currentBackStackEntry?.lifecycle
    if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
        navController.navigate("main") {
            popUpTo("loading") {
                inclusive = true
            }
        }
    }
}
