/*
 * Adds the account settings as one item of the LazyColumn in AccountView, passing every argument
 * unchanged to AccountLazyItems. Because everything sits in a single item, the whole block is
 * composed and scrolled as one piece, not as separate rows.
 */
package com.norvovio.etube.feature.screen.account.view

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import com.norvovio.etube.feature.screen.account.viewmodels.AccountViewModel
import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel

internal fun LazyListScope.accountLazyContent(
    bottom: Dp,
    accountViewModel: AccountViewModel,
    freeMemberViewModel: FreeMemberViewModel,
    onClickVipPremium: (String, String) -> Unit,
    onClickFreeMember: () -> Unit,
    onNavigationFAQ: () -> Unit,
    context: Context,
    onNavigationAboutEtube: () -> Unit,
    resetViewModel: () -> Unit,
    mainProfileViewModel: MainProfileViewModel,
    onToast: (String, Boolean) -> Unit,
) {
    item {
        AccountLazyItems(
            bottom,
            accountViewModel,
            freeMemberViewModel,
            onClickVipPremium,
            onClickFreeMember,
            onNavigationFAQ,
            context,
            onNavigationAboutEtube,
            resetViewModel,
            mainProfileViewModel,
            onToast
        )
    }
}
