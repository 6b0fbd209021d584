/*
 * Registers four destinations, search, explore, library and account, on a NavGraphBuilder. Each
 * content lambda builds a fresh screen object from the view models and controllers held here. It
 * then calls that object with the lambda's AnimatedContentScope receiver and the
 * NavBackStackEntry, so the same view model instances are shared across all four routes. Two
 * controllers are carried: navControllerMain goes to search, explore and the library content, and
 * navControllerEtube goes to the library sign-in prompt and the account actions.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.account.viewmodels.AccountViewModel
import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel
import com.norvovio.etube.feature.screen.explore.viewmodels.ExploreViewModels
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel

/**
 * Holds the dependencies for the whole graph. Because it is a (NavGraphBuilder) -> Unit, an
 * instance can be passed wherever a graph-builder lambda is expected.
 */
class MainNavGraph(
    private val searchViewModel: SearchViewModel,
    private val navControllerMain: NavHostController,
    private val playerViewModel: PlayerViewModel,
    private val sharedViewModel: SharedViewModel,
    private val bottom: Dp,
    private val exploreViewModels: ExploreViewModels,
    private val myLibraryViewModel: MyLibraryViewModel,
    private val navControllerEtube: NavController,
    private val accountViewModel: AccountViewModel,
    private val freeMemberViewModel: FreeMemberViewModel,
    private val mainProfileViewModel: MainProfileViewModel
) : (NavGraphBuilder) -> Unit {

    override fun invoke(navHost: NavGraphBuilder) {
        // The search route takes no arguments, so navigate("search") reaches it directly.
        navHost.composable(
            route = "search",
            content = { SearchRoute(
                navControllerMain,
                searchViewModel,
                playerViewModel,
                sharedViewModel,
                bottom
            ).invoke(this, it) }
        )

        // Both path arguments are nullable strings, so this start destination opens without them.
        // "explore/a/b" gives typeView "a" and item "b".
        navHost.composable(
            route = "explore/{typeView}/{item}",
            arguments = listOf(
                navArgument("typeView") { type = NavType.StringType; nullable = true },
                navArgument("item") { type = NavType.StringType; nullable = true }
            ),
            content = { ExploreRoute(
                exploreViewModels,
                navControllerMain,
                myLibraryViewModel,
                playerViewModel,
                sharedViewModel,
                bottom
            ).invoke(this, it) }
        )

        // Library receives both controllers: the Etube one for its sign-in prompt and the main one
        // for the library content.
        navHost.composable(
            route = "library",
            content = { LibraryScreen(
                myLibraryViewModel,
                navControllerEtube,
                navControllerMain,
                sharedViewModel,
                playerViewModel,
                bottom
            ).invoke(this, it) }
        )

        // Account receives only navControllerEtube, so every navigation action it builds targets
        // that controller.
        navHost.composable(
            route = "account",
            content = { AccountScreen(
                accountViewModel,
                playerViewModel,
                freeMemberViewModel,
                mainProfileViewModel,
                navControllerEtube,
                sharedViewModel,
                bottom
            ).invoke(this, it) }
        )
    }
}
