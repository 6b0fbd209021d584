/*
 * Draws the logout button's label and reacts to the result of the logout request held in
 * accountUiState. While loading, it shows ReloadButton and returns early. On success or error, it
 * clears the session, sets isLoadingAccount so AccountView refreshes its header, shows a toast,
 * and resets the field it handled so the next recomposition does not repeat the work.
 */
package com.norvovio.etube.feature.screen.account.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.norvovio.etube.R
import com.norvovio.etube.feature.screen.account.viewmodels.AccountViewModel
import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel
import com.norvovio.etube.feature.theme.getRedError
import com.norvovio.etube.feature.utils.component.ReloadButton

@Composable
internal fun RowScope.LogoutButtonContent(
    accountViewModel: AccountViewModel,
    resetViewModel: () -> Unit,
    mainProfileViewModel: MainProfileViewModel,
    freeMemberViewModel: FreeMemberViewModel,
    onToast: (String, Boolean) -> Unit,
) {
    val accountUiState = accountViewModel.accountUiState
    if (accountUiState.loading == true) {
        ReloadButton(
            modifier = Modifier.weight(1f)
        )
        return
    }
    // Success is checked before error; only success also calls resetViewModel and logs out
    // FreeMemberViewModel, while an error still clears the local session.
    if (accountUiState.success == true) {
        resetViewModel()
        accountViewModel.loginSessionImpl.clearAllData()
        mainProfileViewModel.isLoadingAccount = true
        freeMemberViewModel.logout()
        onToast("You have successfully logged out.", true)
        accountUiState.success = false
    } else if (accountUiState.errorMessage != null) {
        accountViewModel.loginSessionImpl.clearAllData()
        mainProfileViewModel.isLoadingAccount = true
        onToast(accountUiState.errorMessage ?: "", false)
        accountUiState.errorMessage = null
    }

    Text(
        text = stringResource(id = R.string.LOG_OUT),
        style = MaterialTheme.typography.titleMedium.copy(
            color = getRedError(),
            fontWeight = FontWeight.Medium
        )
    )
}
