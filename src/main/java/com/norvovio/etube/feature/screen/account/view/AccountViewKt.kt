/*
 * Draws the account screen: a header with the user's name and email or a sign-in prompt, the
 * settings list from accountLazyContent below it, and up to three bottom sheets. Each sheet is
 * shown while its flag on AccountViewModel (isLanguage, isPlayerSetting or isSupport) is true;
 * rows in the list raise the flag, and the sheet's own callbacks lower it. A LaunchedEffect copies
 * name and email out of the login session whenever either loading flag is set, then clears the
 * flags. The private helpers at the end map sheet item ids to stored preferences and open the
 * support links.
 */
package com.norvovio.etube.feature.screen.account.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.feature.screen.account.component.ModalBottomSheetSupport
import com.norvovio.etube.feature.screen.account.data.DataAccountKt.getListLanguage
import com.norvovio.etube.feature.screen.account.data.DataAccountKt.getListPlayer
import com.norvovio.etube.feature.screen.account.viewmodels.AccountViewModel
import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel
import com.norvovio.etube.feature.theme.getDark1
import com.norvovio.etube.feature.utils.component.ModalBottomSheetSelection
import com.norvovio.etube.feature.utils.other.changeLocales

/**
 * Navigation is left to the callbacks; this composable only changes view-model fields and stored
 * preferences, and it starts activities for the support links.
 */
@Composable
fun AccountView(
    accountViewModel: AccountViewModel,
    playerViewModel: PlayerViewModel,
    freeMemberViewModel: FreeMemberViewModel,
    mainProfileViewModel: MainProfileViewModel,
    onNavigationMainAccount: () -> Unit,
    onNavigationFAQ: () -> Unit,
    onNavigationAboutEtube: () -> Unit,
    onLogin: () -> Unit,
    resetViewModel: () -> Unit,
    onClickFreeMember: () -> Unit,
    onClickVipPremium: (String, String) -> Unit,
    onToast: (String, Boolean) -> Unit,
    bottom: Dp,
) {
    val context = LocalContext.current

    // Read here to serve as effect keys, so the effect restarts whenever either flag changes
    // value.
    val isLoading = accountViewModel.isLoading
    val isLoadingAccount = mainProfileViewModel.isLoadingAccount

    LaunchedEffect(isLoading, isLoadingAccount) {
        // Checks the live flags instead of the captured keys. Example: after a logout,
        // LogoutButtonContent sets isLoadingAccount to true, and the effect runs, finds no
        // session, stores "No name" and "No email", then sets the flag back to false. That change
        // restarts the effect, which now sees both flags false and does nothing.
        if (accountViewModel.isLoading || mainProfileViewModel.isLoadingAccount) {
            // getLoginSession is called once per field, so name and email each fall back on their
            // own when the session or its user is null.
            accountViewModel.name = (
                accountViewModel.loginSessionImpl.getLoginSession()?.user?.name
                    ?: "No name"
            )
            accountViewModel.email = (
                accountViewModel.loginSessionImpl.getLoginSession()?.user?.email
                    ?: "No email"
            )

            // Clearing the flags is what lets a later login or logout trigger the effect again by
            // setting one of them back to true.
            if (accountViewModel.isLoading) {
                accountViewModel.isLoading = false
            }

            if (mainProfileViewModel.isLoadingAccount) {
                mainProfileViewModel.isLoadingAccount = false
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(130.dp)
                .background(getDark1())
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_account_header),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(getDark1()),
                contentScale = ContentScale.Crop
            )
            // The whole header row is clickable; onAccountClick sends a signed-out user to login
            // and a signed-in user to the main account screen.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp)
                    .padding(horizontal = 20.dp)
                    .clickable {
                        onAccountClick(accountViewModel, onNavigationMainAccount, onLogin)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.img_loading_image),
                    contentDescription = "",
                    modifier = Modifier
                        .size(80.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Fit
                )

                Spacer(modifier = Modifier.width(10.dp))

                Column(
                    modifier = Modifier
                        .weight(1f, true),
                    verticalArrangement = Arrangement.Center
                ) {
                    // The session, not the stored name, decides which text shows; name and email
                    // hold only what the effect last copied.
                    if (accountViewModel.loginSessionImpl.getLoginSession() == null) {
                        Text(
                            text = stringResource(id = R.string.SIGN_IN),
                            color = Color.White,
                            style = MaterialTheme.typography.titleLarge
                        )
                    } else {
                        Text(
                            text = accountViewModel.name,
                            color = Color.White,
                            style = MaterialTheme.typography.titleLarge
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        Text(
                            text = accountViewModel.email,
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal
                            )
                        )
                    }
                }
                Spacer(modifier = Modifier.width(20.dp))
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "",
                    modifier = Modifier.size(32.dp),
                    tint = Color.White
                )
            }
        }
        // Taken from the view model instead of being remembered here, so the scroll position lasts
        // as long as the view model does.
        val listState = accountViewModel.listState
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .background(getDark1()),
            state = listState
        ) {
            // The whole settings list goes in as a single lazy item; see accountLazyContent.
            accountLazyContent(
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

    // Shown only while isLanguage is true; picking an item or dismissing the sheet lowers the
    // flag.
    if (accountViewModel.isLanguage) {
        val title = stringResource(R.string.LANGUAGE)

        ModalBottomSheetSelection(
            title = title,
            list = getListLanguage(),
            isSelected = {
                isLanguageSelected(accountViewModel, it)
            },
            selector = { id ->
                changeLanguage(
                    accountViewModel,
                    context,
                    playerViewModel,
                    id
                )
            },
            showSheet = {
                dismissLanguage(accountViewModel)
            }
        )
    }

    // isSelected marks the stored rewind value, and selector saves the chosen value and closes the
    // sheet.
    if (accountViewModel.isPlayerSetting) {
        val title = stringResource(R.string.PLAYER)

        ModalBottomSheetSelection(
            title = title,
            list = getListPlayer(),
            isSelected = {
                isRewindSelected(accountViewModel, it)
            },
            selector = {
                selectRewindSeconds(it, accountViewModel)
            },
            showSheet = {
                dismissPlayerSetting(accountViewModel)
            }
        )
    }

    // The two links open from this sheet, but only dismissing it lowers isSupport; opening a link
    // leaves the flag set.
    if (accountViewModel.isSupport) {
        ModalBottomSheetSupport(
            faceBooks = {
                openFacebook(context)
            },
            telegram = {
                openTelegram(context)
            },
            showSheet = {
                dismissSupport(accountViewModel)
            }
        )
    }
}

/**
 * Only VIETNAMESE maps to "vi", and every other id counts as "en"; an item is marked when the
 * stored language string equals its code.
 */
private fun isLanguageSelected(accountViewModel: AccountViewModel, id: Int): Boolean {
    return if (id == R.string.VIETNAMESE) {
        accountViewModel.preferencesManager.getStringLanguage() == "vi"
    } else {
        accountViewModel.preferencesManager.getStringLanguage() == "en"
    }
}

/**
 * Saves the code before changeLocales applies it, then closes the sheet and raises
 * isChangeLanguage on PlayerViewModel.
 */
private fun changeLanguage(
    accountViewModel: AccountViewModel,
    context: Context,
    playerViewModel: PlayerViewModel,
    id: Int,
) {
    if (id == R.string.VIETNAMESE) {
        accountViewModel.preferencesManager.saveStringLanguage("vi")
        changeLocales(
            context, "vi"
        )
    } else {
        accountViewModel.preferencesManager.saveStringLanguage("en")
        changeLocales(
            context, "en"
        )
    }
    accountViewModel.isLanguage = false
    playerViewModel.isChangeLanguage = true
}

private fun dismissLanguage(accountViewModel: AccountViewModel) {
    accountViewModel.isLanguage = false
}

/**
 * Ids other than SECONDS_5 and SECONDS_10 stand for 30, both here and in selectRewindSeconds, so a
 * new option has to be added to both. Example: with 10 stored, only SECONDS_10 is marked.
 */
private fun isRewindSelected(accountViewModel: AccountViewModel, id: Int): Boolean {
    return if (id == R.string.SECONDS_5) {
        accountViewModel.preferencesManager.getIntRewind() == 5
    } else if (id == R.string.SECONDS_10) {
        accountViewModel.preferencesManager.getIntRewind() == 10
    } else {
        accountViewModel.preferencesManager.getIntRewind() == 30
    }
}

/**
 * Closes the sheet after saving; dismissing the sheet without a pick leaves the stored value
 * unchanged.
 */
private fun selectRewindSeconds(id: Int, accountViewModel: AccountViewModel) {
    if (id == R.string.SECONDS_5) {
        accountViewModel.preferencesManager.saveIntRewind(5)
    } else if (id == R.string.SECONDS_10) {
        accountViewModel.preferencesManager.saveIntRewind(10)
    } else {
        accountViewModel.preferencesManager.saveIntRewind(30)
    }
    accountViewModel.isPlayerSetting = false
}

private fun dismissPlayerSetting(accountViewModel: AccountViewModel) {
    accountViewModel.isPlayerSetting = false
}

/**
 * Started from the composable's Context; the view model is untouched, so the support sheet stays
 * open.
 */
private fun openFacebook(context: Context) {
    context.startActivity(
        Intent(
            Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage")
        )
    )
}

private fun openTelegram(context: Context) {
    context.startActivity(
        Intent(
            Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=examplechannel")
        )
    )
}

private fun dismissSupport(accountViewModel: AccountViewModel) {
    accountViewModel.isSupport = false
}

/**
 * Uses the same session check as the header text, so the click target matches the text drawn for
 * that session state.
 */
private fun onAccountClick(
    accountViewModel: AccountViewModel,
    onNavigationMainAccount: () -> Unit,
    onLogin: () -> Unit,
) {
    if (accountViewModel.loginSessionImpl.getLoginSession() == null) {
        onLogin()
    } else {
        onNavigationMainAccount()
    }
}
