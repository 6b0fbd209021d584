/*
 * Builds the app's root Compose UI: a dark background holding a connectivity banner, a NavHost
 * that maps string routes to screen wrapper objects, a toast overlay and a dimming spinner while
 * an app-open ad is shown. ETubeApp only supplies a remembered NavHostController and hands off to
 * ETubeNavHost. View models are created once above the NavHost and passed into the destinations
 * that need them, so several routes work on the same instances. The connection state is copied
 * into the global NetworkState on each recomposition before the banner reads it back. On each
 * ON_START the value of FreeMemberViewModel.isLoadingAds decides whether the ad and its overlay
 * appear.
 */
package com.norvovio.etube.feature.navigation

import android.util.Log
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.norvovio.etube.ads.ActivityHolder
import com.norvovio.etube.ads.admob.AppOpenAdManager
import com.norvovio.etube.core.RedScreen
import com.norvovio.etube.core.data.service.VideoControllerImpl
import com.norvovio.etube.core.internet.ConnectionState
import com.norvovio.etube.core.internet.ConnectivityStatus
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.internet.connectivityState
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel
import com.norvovio.etube.feature.screen.auth.viewmodels.LoginViewModel
import com.norvovio.etube.feature.screen.auth.viewmodels.SignupViewModel
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel
import com.norvovio.etube.feature.theme.Dark1
import com.norvovio.etube.feature.utils.component.CustomizeToastContent

/**
 * The default controller is remembered in this composition, so it survives recomposition but is
 * created anew if ETubeApp leaves and re-enters the composition.
 */
@Composable
fun ETubeApp(
    sharedViewModel: SharedViewModel,
    navControllerEtube: NavHostController = rememberNavController(),
) {
    ETubeNavHost(
        navControllerEtube = navControllerEtube,
        sharedViewModel = sharedViewModel
    )
}



@Composable
fun ETubeNavHost(navControllerEtube: NavHostController, sharedViewModel: SharedViewModel) {
    // These viewModel() calls run outside the NavHost, so they are scoped to the enclosing owner
    // rather than to a back stack entry and keep their state while the user moves between routes.
    val videoViewModel: VideoControllerImpl = viewModel()
    val loginViewModel: LoginViewModel = viewModel()
    val signupViewModel: SignupViewModel = viewModel()
    val mainProfileViewModel: MainProfileViewModel = viewModel()
    val freeMember: FreeMemberViewModel = viewModel()
    val connection by connectivityState()
    // === compares by reference, so this is true only when the current state is that exact
    // Available instance.
    val isConnected = connection === ConnectionState.Available
    // Written on every recomposition; because connection is Compose state, a change in
    // connectivity recomposes here and refreshes this value before ConnectivityStatus reads it
    // below.
    NetworkState.isConnected = isConnected
    // isLoadingAds: 1 while the app-open ad is being shown, 2 once it is finished or skipped
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        // Purchasers never see the ad, so the flag goes straight to 2.
        if (!freeMember.isPurchased) {
            // A value of 0 at start becomes 2 with no ad; any other value shows the ad. Example: a
            // start that sees 0 sets 2; leaving and returning fires ON_START again, sees 2, sets 1
            // and tries the ad.
            if (freeMember.isLoadingAds == 0) {
                freeMember.isLoadingAds = 2
            } else {
                // Setting 1 before the ad call makes the dimming overlay at the bottom appear at
                // once.
                freeMember.isLoadingAds = 1
                Log.d("AppOpenAdManager", "Mở từ nền lên")
                val instance = AppOpenAdManager.getInstance()
                val currentActivity = ActivityHolder.currentActivity
                // Without the ad manager singleton or a live activity the flag is reset to 2, so
                // the overlay cannot stay on screen.
                if (instance != null && currentActivity != null) {
                    // The overlay stays up until this callback runs and sets the flag to 2.
                    instance.showAdIfAvailable(currentActivity) {
                        freeMember.isLoadingAds = 2
                    }
                } else {
                    freeMember.isLoadingAds = 2
                }
            }
        } else {
            freeMember.isLoadingAds = 2
        }
    }

    // Children of this Box are stacked in order, so the toast drawn after the Column sits above
    // the navigation content.
    Box(
        Modifier
            .fillMaxSize()
            .background(Dark1)
    ) {
        // Only the Column is padded for the system bars, so the Dark1 background still fills the
        // area behind them.
        Column(
            Modifier
                .fillMaxSize()
                .systemBarsPadding()
        ) {
            ConnectivityStatus(NetworkState.isConnected)

            // Every time this NavHost is created it starts at "loading"; forward and back entries
            // fade in over 200 ms, while exit transitions keep the library defaults.
            NavHost(
                navController = navControllerEtube,
                startDestination = "loading",
                enterTransition = {
                    fadeIn(
                        animationSpec = tween(200)
                    )
                },
                popEnterTransition = {
                    fadeIn(
                        animationSpec = tween(200)
                    )
                },
            ) {
                composable(route = "loading") {
                    // The wrapper object is built again on each recomposition of this destination
                    // and invoked at once.
                    CheckInternetContent(
                        navController = navControllerEtube,
                        freeMemberViewModel = freeMember,
                        sharedViewModel = sharedViewModel
                    ).invoke()
                }
                composable(
                    route = "splash",
                ) {
                    // invoke receives the destination's AnimatedContentScope (this) and its
                    // NavBackStackEntry (it).
                    SplashRoute(
                        navControllerEtube = navControllerEtube,
                    ).invoke(this, it)
                }
                composable(
                    route = "login",
                ) {
                    LoginRoute(
                        navControllerEtube = navControllerEtube,
                        loginViewModel = loginViewModel,
                        sharedViewModel = sharedViewModel
                    ).invoke(this, it)
                }
                composable(
                    route = "signup",
                ) {
                    SignupRoute(
                        navControllerEtube = navControllerEtube,
                        signupViewModel = signupViewModel,
                        sharedViewModel = sharedViewModel
                    ).invoke(this, it)
                }
                composable(route = "forgot") {
                    // The route object is the receiver of with, and invoke gets the back stack
                    // entry.
                    with(ForgotPasswordNoEmailRoute(
                        navController = navControllerEtube,
                        sharedViewModel = sharedViewModel
                    )) { invoke(it) }
                }
                // "forgot" and "forgot/{email}" are separate routes: a bare "forgot" matches the
                // earlier one, while "forgot/x" matches this one and carries "x" as the email
                // argument.
                composable(
                    route = "forgot/{email}",
                    arguments = listOf(
                        navArgument("email") {
                            type = NavType.StringType
                        }
                    )
                ) {
                    with(ForgotPasswordEmailRoute(
                        navController = navControllerEtube,
                        sharedViewModel = sharedViewModel
                    )) { invoke(it) }
                }
                // The email travels as a string path segment that the wrapper can read from the
                // back stack entry.
                composable(
                    route = "check/{email}",
                    arguments = listOf(
                        navArgument("email") {
                            type = NavType.StringType
                        }
                    )
                ) {
                    with(CheckEmailRoute(
                        navController = navControllerEtube,
                        sharedViewModel = sharedViewModel
                    )) { invoke(it) }
                }
                // The code arrives as a string path segment and is handed on through the back
                // stack entry passed to invoke.
                composable(
                    route = "reset/{code}",
                    arguments = listOf(
                        navArgument("code") {
                            type = NavType.StringType
                        }
                    )
                ) {
                    ResetPasswordContent(
                        navController = navControllerEtube,
                        sharedViewModel = sharedViewModel
                    ).invoke(it)
                }
                composable(
                    route = "FAQ",
                ) {
                    FAQContent(navController = navControllerEtube).invoke()
                }
                composable(
                    route = "About",
                ) {
                    AboutEtubeContent(navController = navControllerEtube).invoke()
                }
                composable(
                    route = "accountmain",
                ) {
                    // Shares mainProfileViewModel with "edit" and "main", so profile changes made
                    // there are seen here without reloading.
                    MainProfileContent(
                        mainProfileViewModel = mainProfileViewModel,
                        navController = navControllerEtube,
                        sharedViewModel = sharedViewModel
                    ).invoke()
                }
                composable(
                    route = "change",
                ) {
                    ChangePasswordContent(
                        sharedViewModel = sharedViewModel,
                        navController = navControllerEtube
                    ).invoke()
                }
                composable(
                    route = "edit",
                ) {
                    // Uses the same MainProfileViewModel instance as "accountmain".
                    EditProfileContent(
                        mainProfileViewModel = mainProfileViewModel,
                        navController = navControllerEtube,
                        sharedViewModel = sharedViewModel
                    ).invoke()
                }
                // The video is passed as a single string path segment in the route.
                composable(
                    route = "addplaylist/{video}",
                    arguments = listOf(
                        navArgument("video") {
                            type = NavType.StringType
                        }
                    )
                )  {
                    AddPlaylistRoute(
                        sharedViewModel = sharedViewModel,
                        navControllerEtube = navControllerEtube
                    ).invoke(this, it)
                }
                composable(
                    route = "free_member"
                ) {
                    FreeMemberRoute(navControllerEtube = navControllerEtube, sharedViewModel = sharedViewModel).invoke(this, it)
                }
                // Both membership and date must be present as path segments for this route to
                // match.
                composable(
                    route = "vip_premium/{membership}/{date}",
                    arguments = listOf(
                        navArgument("membership") { type = NavType.StringType },
                        navArgument("date") { type = NavType.StringType }
                    )
                ) {
                    VipPremiumRoute(
                        navControllerEtube = navControllerEtube,
                    ).invoke(this, it)
                }
                composable(
                    route = "cancel_membership",
                ) {
                    CancelMembershipRoute(navControllerEtube = navControllerEtube).invoke(this, it)
                }
                // Destination of the notification's "url" deep link (MainActivityContent).
                composable("red_screen/{url}") { RedScreen(it.arguments?.getString("url") ?: "") }
                composable(
                    route = "main",
                ) {
                    // The only destination given the VideoControllerImpl instance, along with the
                    // shared profile view model.
                    MainRoute(
                        navControllerEtube = navControllerEtube,
                        sharedViewModel = sharedViewModel,
                        videoControllerImpl = videoViewModel,
                        mainProfileViewModel = mainProfileViewModel
                    ).invoke(this, it)
                }
            }
        }

        // Toast messages
        if (sharedViewModel.toast.first.isNotEmpty()) {
            // Shown only while the message text, the first element of the toast pair, is
            // non-empty; the second element is passed along with it.
            CustomizeToastContent(sharedViewModel.toast.first, sharedViewModel.toast.second)
        }
    }

    // Emitted after the main Box and only while the ad flag is 1, so it is drawn over the app
    // content, including the toast, until the flag changes.
    if (freeMember.isLoadingAds == 1) {
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.7f))
        ) {
            // The spinner is centred on a black background at 70 percent opacity.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.White
            )
        }
    }
}
