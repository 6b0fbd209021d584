/*
 * A profile screen that copies the signed-in user's name and email from the login session into the
 * view model's text fields once, when it enters composition. It then shows them under a
 * placeholder avatar. The name field writes edits back to the view model, and the email field is
 * shown disabled. The edit-profile and change-password buttons only hand control to the caller's
 * navigation callbacks. The delete button sets a view model flag that opens a confirmation sheet;
 * confirming calls the delete API and, on success, clears the session, goes back and shows a
 * toast.
 */
package com.norvovio.etube.feature.screen.account.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.norvovio.etube.R
import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel
import com.norvovio.etube.feature.theme.Greyscale100
import com.norvovio.etube.feature.theme.Red500
import com.norvovio.etube.feature.utils.component.CustomTextField
import com.norvovio.etube.feature.utils.component.ModalBottomSheetDelete
import com.norvovio.etube.service.FirebaseRemoteConfigService
import kotlinx.coroutines.launch

@Composable
fun MainProfile(
    mainProfileViewModel: MainProfileViewModel,
    onNavigationChangePasswordView: () -> Unit,
    onNavigationEditProfileView: () -> Unit,
    onToast: (String, Boolean) -> Unit,
    onBack: () -> Unit
) {

    // This call sits directly in the composable body, so it runs again on every recomposition, not
    // just once.
    FirebaseRemoteConfigService.getInstance().getConfigAds()
    // The Unit key makes this effect run once each time the screen enters composition, overwriting
    // any earlier field values. If the session, its user or the field is null, a fallback is used:
    // a session user with a null name shows "No name".
    LaunchedEffect(Unit) {
        mainProfileViewModel.name =
            TextFieldValue(
                text = mainProfileViewModel.loginSessionImpl.loginSession?.user?.name ?: "No name",
            )
        mainProfileViewModel.email =
            TextFieldValue(
                text = mainProfileViewModel.loginSessionImpl.loginSession?.user?.email ?: "No email",
            )
    }
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = { onBack() }) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A fixed placeholder drawable is used as the avatar, cropped to a 100dp circle;
                // nothing here loads a user picture.
                Image(
                    painter = painterResource(R.drawable.img_loading_image),
                    "",
                    modifier = Modifier.size(100.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
                Spacer(Modifier.width(10.dp))
                // The weight gives this column whatever row width remains after the 100dp image
                // and 10dp spacer.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // This reads the same view model field that the name text field edits, so the
                    // header shows the current field text.
                    Text(
                        text = mainProfileViewModel.name.text,
                        color = Color.White,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    Spacer(Modifier.height(10.dp))
                    Image(painter = painterResource(R.drawable.ic_account_free_member), "", modifier = Modifier.size(182.dp, 32.dp))
                }
            }
            Spacer(Modifier.height(20.dp))
            // Text, clear action and error flag all live in the view model, so this field keeps no
            // state of its own.
            CustomTextField(
                title = stringResource(R.string.NAME),
                placeholder = stringResource(R.string.YOUR_NAME),
                icon = R.drawable.ic_name,
                text = mainProfileViewModel.name,
                error = mainProfileViewModel.isNameError,
                onTextChanged = { text -> mainProfileViewModel.name = text },
                onClearText = { mainProfileViewModel.clearName() },
                onErrorChanged = { mainProfileViewModel.isNameError = it },
            )
            Spacer(Modifier.height(20.dp))
            // The change callbacks are still wired, but the field is passed enabled = false.
            CustomTextField(
                title = stringResource(R.string.EMAIL),
                placeholder = stringResource(R.string.YOUR_EMAIL),
                icon = R.drawable.ic_email,
                text = mainProfileViewModel.email,
                error = mainProfileViewModel.isEmailError,
                onTextChanged = { text -> mainProfileViewModel.email = text },
                onClearText = { mainProfileViewModel.clearEmail() },
                onErrorChanged = { mainProfileViewModel.isEmailError = it },
                enabled = false,
            )
            // This weighted spacer takes the leftover height, pushing the three buttons to the
            // bottom of the screen.
            Spacer(Modifier.weight(1f))
            // Only navigation happens here; the edited name in the field above is not saved by
            // this screen.
            Button(
                onClick = { onNavigationEditProfileView() },
                modifier = Modifier.fillMaxWidth().height(60.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Greyscale100,
                    contentColor = Color.Black,
                    disabledContainerColor = Greyscale100,
                    disabledContentColor = Color.Black,
                ),
            ) {
                Text(text = stringResource(R.string.EDIT_PROFILE))
            }
            Spacer(Modifier.height(20.dp))
            Button(
                onClick = { onNavigationChangePasswordView() },
                modifier = Modifier.fillMaxWidth().height(60.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Greyscale100,
                    contentColor = Color.Black,
                    disabledContainerColor = Greyscale100,
                    disabledContentColor = Color.Black,
                ),
            ) {
                Text(text = stringResource(R.string.CHANGE_PASSWORD))
            }
            Spacer(Modifier.height(20.dp))
            // Deletion does not start here; setting the flag makes the sheet below appear on the
            // next composition.
            Button(
                onClick = { mainProfileViewModel.isDeleteAccount = true },
                modifier = Modifier.fillMaxWidth().height(60.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Red500.copy(alpha = 0.2f),
                    contentColor = Color.Black,
                    disabledContainerColor = Red500.copy(alpha = 0.2f),
                    disabledContentColor = Color.Black,
                ),
            ) {
                Text(text = stringResource(R.string.DELETE_ACCOUNT))
            }
        }
    }
    // The sheet sits outside the column, so it is drawn over the screen while the flag stays true.
    if (mainProfileViewModel.isDeleteAccount) {
        // The first lambda is the confirm action and the second is dismiss, which clears the flag
        // to hide the sheet.
        ModalBottomSheetDelete(
            title = stringResource(R.string.DELETE_ACCOUNT),
            subtitle = stringResource(R.string.SUBTITLE_DELETE_ACCOUNT),
            { mainProfileViewModel.viewModelScope.launch {
                // The launch runs in the view model's scope, not this composable's, so it is not
                // cancelled when the screen leaves composition. If deleteAccountApi returns false,
                // nothing here resets the flag, so the sheet stays open.
                if (mainProfileViewModel.deleteAccountApi()) {
                    // Session data is cleared before navigating back, so the following steps run
                    // with the stored login already removed.
                    mainProfileViewModel.loginSessionImpl.clearAllData()
                    mainProfileViewModel.isLoadingAccount = true
                    onBack()
                    onToast("Delete account success", true)
                }
            } },
            { mainProfileViewModel.isDeleteAccount = false },
        )
    }
}
