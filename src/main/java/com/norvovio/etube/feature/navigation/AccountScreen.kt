/*
 * Renders the account destination by passing AccountView four view models, a set of callable
 * action objects and the bottom inset. Every navigation action is built on navControllerEtube, so
 * the account main, FAQ, about, login, free-member and VIP pages open on that controller's back
 * stack. Toast requests go through SharedViewModel.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.account.view.AccountView
import com.norvovio.etube.feature.screen.account.viewmodels.AccountViewModel
import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel

class AccountScreen(
    private val accountViewModel: AccountViewModel,
    private val playerViewModel: PlayerViewModel,
    private val freeMemberViewModel: FreeMemberViewModel,
    private val mainProfileViewModel: MainProfileViewModel,
    private val navControllerEtube: NavController,
    private val sharedViewModel: SharedViewModel,
    private val bottom: Dp
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The action objects are created anew on every composition, and the scope and back-stack
        // entry are not read. NoOpAction fills one callback slot, so calling that callback does
        // nothing.
        AccountView(
            accountViewModel,
            playerViewModel,
            freeMemberViewModel,
            mainProfileViewModel,
            NavigateAccountMain(navControllerEtube),
            NavigateFaq(navControllerEtube),
            NavigateAbout(navControllerEtube),
            NavigateLogin(navControllerEtube),
            NoOpAction,
            NavigateFreeMember(navControllerEtube),
            NavigateVipPremium(navControllerEtube),
            ShowToastAction(sharedViewModel),
            bottom
        )
    }
}
