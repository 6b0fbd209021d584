/*
 * Builds the single scrolling block of the account screen: the premium entry, the language and
 * player tabs, four support rows and, when a login session exists, a logout button. Each click
 * goes through a private helper that does one of three things: it raises a flag on
 * AccountViewModel, which AccountView reads to open the matching bottom sheet; it calls a
 * navigation callback; or it starts an activity from the given Context. Logout happens in two
 * steps: onLogout only starts the request, and LogoutButtonContent, drawn inside the button, acts
 * on the result when the list recomposes. The premium fallback text and the external intent
 * strings are decoded from the private table at the end.
 */
package com.norvovio.etube.feature.screen.account.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.farry.roll.codes.cdialog.StringTableDecoder
import com.norvovio.etube.R
import com.norvovio.etube.feature.screen.account.viewmodels.AccountViewModel
import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel
import com.norvovio.etube.feature.screen.premium.viewmodels.ByteStringCodec
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel
import np.dcc.protect.EntryPoint

/**
 * Runs as the content of one lazy item, placed there by accountLazyContent; bottom is the space
 * left after the last row, and context is what onSupportOption uses to start activities.
 */
@Composable
internal fun LazyItemScope.AccountLazyItems(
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
    Column(modifier = Modifier.fillMaxWidth()) {
        // premium option
        PremiumOption(accountViewModel, freeMemberViewModel) {
            // Purchased members go to the VIP screen with their package and due date; everyone
            // else goes to the free-member screen, as decided in onPremiumClick.
            onPremiumClick(freeMemberViewModel, onClickVipPremium, onClickFreeMember)
        }

        // language option
        Spacer(modifier = Modifier.height(10.dp))
        // Index 0 raises isLanguage, and AccountView shows the language sheet while that flag is
        // true.
        TabOption(
            id = R.string.LANGUAGE,
            isArrowOption = true,
            icon = R.drawable.ic_account_language,
            onClick = {
                onSettingSelected(0, accountViewModel)
            }
        )

        // player option
        Spacer(modifier = Modifier.height(10.dp))
        // Index 1 raises isPlayerSetting, which opens the rewind-seconds sheet in AccountView.
        TabOption(
            id = R.string.PLAYER,
            isArrowOption = true,
            icon = R.drawable.ic_account_speed_time,
            onClick = {
                onSettingSelected(1, accountViewModel)
            }
        )
        Spacer(modifier = Modifier.height(20.dp))

        // The four support rows pass 0, 1, 2 and 5 to onSupportOption; the index, not the label,
        // picks the action, so moving a row means keeping its index with it.
        SettingOption(
            id = R.string.SUPPORT,
            modifier = Modifier.padding(start = 20.dp),
            onClick = {
                onSupportOption(
                    0,
                    accountViewModel,
                    onNavigationFAQ,
                    context,
                    onNavigationAboutEtube
                )
            }
        )
        Spacer(modifier = Modifier.height(10.dp))
        SettingOption(
            id = R.string.FAQ,
            modifier = Modifier.padding(start = 20.dp),
            onClick = {
                onSupportOption(
                    1,
                    accountViewModel,
                    onNavigationFAQ,
                    context,
                    onNavigationAboutEtube
                )
            }
        )
        Spacer(modifier = Modifier.height(10.dp))
        SettingOption(
            id = R.string.RATE_US,
            modifier = Modifier.padding(start = 20.dp),
            onClick = {
                onSupportOption(
                    2,
                    accountViewModel,
                    onNavigationFAQ,
                    context,
                    onNavigationAboutEtube
                )
            }
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Index 5 still falls into the else branch of onSupportOption, so the intent action is
        // decoded before onNavigationAboutEtube is called.
        SettingOption(
            id = R.string.ABOUT_ETUBE,
            modifier = Modifier.padding(start = 20.dp),
            onClick = {
                onSupportOption(
                    5,
                    accountViewModel,
                    onNavigationFAQ,
                    context,
                    onNavigationAboutEtube
                )
            }
        )
        // The logout button exists only with a session. Reading isLoadingAccount, as AccountView
        // does, redraws this list when a logout or a deleted account clears the session.
        if (!mainProfileViewModel.isLoadingAccount && accountViewModel.loginSessionImpl
                .getLoginSession() != null
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            // The click only starts the logout request; the session is cleared later by
            // LogoutButtonContent, so the button stays visible until then.
            Button(
                onClick = {
                    onLogout(accountViewModel)
                },
                modifier = Modifier.padding(start = 20.dp)
            ) {
                LogoutButtonContent(
                    accountViewModel,
                    resetViewModel,
                    mainProfileViewModel,
                    freeMemberViewModel,
                    onToast
                )
            }
        }

        // Space of the height the caller passes as bottom, added after every row.
        Spacer(modifier = Modifier.height(bottom))
    }
}

/**
 * Starts the logout call; its outcome comes back through accountUiState, which LogoutButtonContent
 * reads on recomposition.
 */
private fun onLogout(accountViewModel: AccountViewModel) {
    accountViewModel.logoutApi()
}

private fun onPremiumClick(
    freeMemberViewModel: FreeMemberViewModel,
    onClickVipPremium: (String, String) -> Unit,
    onClickFreeMember: () -> Unit,
) {
    // When the view model returns null, both values for the VIP screen fall back to the same
    // decoded string, so onClickVipPremium always receives two non-null strings.
    if (freeMemberViewModel.isPurchased) {
        val namePackage = freeMemberViewModel.getNamePackage()
        // Decoded on every purchased click, even when neither value ends up null.
        val fallback = ByteStringCodec.decodeChars(AccountLazyStrings.stringTable, 0, 14, 1900)
        onClickVipPremium(
            namePackage ?: fallback,
            freeMemberViewModel.formattedDueDate() ?: fallback
        )
    } else {
        onClickFreeMember()
    }
}

// 0 opens the language sheet, 1 the player settings sheet
private fun onSettingSelected(index: Int, accountViewModel: AccountViewModel) {
    // Indexes other than 0 and 1 change nothing.
    when (index) {
        0 -> {
            accountViewModel.isLanguage = true
        }

        1 -> {
            accountViewModel.isPlayerSetting = true
        }
    }
}

private fun onSupportOption(
    index: Int,
    accountViewModel: AccountViewModel,
    onNavigationFAQ: () -> Unit,
    context: Context,
    onNavigationAboutEtube: () -> Unit,
) {
    // 0 and 1 only touch the view model or navigation; every other index, negatives included,
    // reaches the else branch.
    when (index) {
        0 -> {
            accountViewModel.isSupport = true
        }

        1 -> {
            onNavigationFAQ()
        }

        else -> {
            // Decoded once and shared by the intent branches; indexes other than 2, 3 and 5 end
            // after this line with no further effect.
            val action = StringTableDecoder.decode(AccountLazyStrings.stringTable, 14, 26, 1807)
            when (index) {
                2 -> {
                    context.startActivity(
                        Intent(
                            action,
                            Uri.parse(
                                StringTableDecoder.decode(
                                    AccountLazyStrings.stringTable,
                                    78,
                                    36,
                                    2301
                                )
                            )
                        )
                    )
                }

                3 -> {
                    context.startActivity(
                        Intent(
                            action,
                            Uri.parse(
                                ByteStringCodec.decodeChars(
                                    AccountLazyStrings.stringTable,
                                    40,
                                    38,
                                    717
                                )
                            )
                        )
                    )
                }

                5 -> {
                    onNavigationAboutEtube()
                }
            }
        }
    }
}

/**
 * Holds the table that every decode call in this file reads from; the init block runs once, when
 * the object is first touched, before stringTable is set.
 */
private object AccountLazyStrings {
    init {
        EntryPoint.stub(18)
    }

    val stringTable: ShortArray = shortArrayOf(
        1826, 1795, 1868, 1797, 1794, 1802, 1795, 1822, 1793, 1805, 1816, 1797, 1795, 1794, 1902,
        1889, 1899, 1917, 1888, 1894, 1899, 1825, 1894, 1889, 1915, 1898, 1889, 1915, 1825,
        1902, 1900, 1915, 1894, 1888, 1889, 1825, 1881, 1862, 1866, 1880, 677, 697, 697, 701,
        702, 759, 738, 738, 680, 697, 696, 687, 680, 672, 696, 702, 676, 686, 739, 686, 674,
        672, 738, 701, 703, 676, 699, 684, 686, 692, 736, 701, 674, 673, 676, 686, 692, 738,
        2197, 2185, 2185, 2189, 2190, 2247, 2258, 2258, 2200, 2185, 2184, 2207, 2200, 2192,
        2184, 2190, 2196, 2206, 2259, 2206, 2194, 2192, 2258, 2185, 2200, 2191, 2192, 2190,
        2256, 2194, 2203, 2256, 2184, 2190, 2200, 2258, 1081, 1129, 1141, 1140, 1134, 1081,
        1140, 1129, 1144, 1136, 3234, 3243, 3261, 3234, 3242, 3261, 3233, 3234, 3243, 3234,
        1762, 1784, 2051, 1585, 1582, 388, 441, 8047, 446, 439, 496, 390, 441, 7959, 420, 625,
        602, 595, 600, 605, 583, 604, 532, 540, 609, 615, 541, 3219, 3216, 3283, 1611, 1610,
        1545, 2103, 2161
    )
}
