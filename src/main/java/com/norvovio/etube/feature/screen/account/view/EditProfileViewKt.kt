/*
 * Renders an edit-profile screen with a header row holding a back button and title, two text
 * fields bound to the view model's name and email, and a Save button at the bottom. Each field
 * writes its text and error code straight into MainProfileViewModel. Save, and the submit callback
 * of the name field, both go through editProfile, which sends the request only when checkValidate
 * passes. The outcome comes back through editProfileUiState, which the button content reads while
 * composing. That content shows the toast, navigates back and resets the flags it has handled.
 */
package com.norvovio.etube.feature.screen.account.view

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel
import com.norvovio.etube.feature.theme.Greyscale100
import com.norvovio.etube.feature.theme.Primary500
import com.norvovio.etube.feature.utils.component.CustomTextField
import com.norvovio.etube.feature.utils.component.ReloadButton

@Composable
fun EditProfileView(mainProfileViewModel: MainProfileViewModel, onBack: () -> Unit, onToast: (String, Boolean) -> Unit) {
    // May be null when no keyboard controller is available, so the tap handler below uses a safe
    // call and then does nothing.
    val keyboard = LocalSoftwareKeyboardController.current


    Column(
        modifier = Modifier
            .fillMaxSize()
            // tapping anywhere on the screen hides the soft keyboard
            .pointerInput(Unit) {
                detectTapGestures(onTap = {
                    keyboard?.hide()
                })
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(
                onClick = {
                    onBack()
                }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "",
                    modifier = Modifier.size(28.dp),
                    tint = Color.White
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = stringResource(R.string.EDIT_PROFILE),
                style = MaterialTheme.typography.titleLarge.copy(
                    color = Color.White,
                    fontSize = 24.sp,
                    lineHeight = 28.8.sp
                )
            )

        }



        // imePadding lifts this column above the on-screen keyboard, so the Save button pinned by
        // the weighted spacer stays reachable while typing.
        Column(modifier = Modifier.fillMaxSize().padding(20.dp).imePadding(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // name
            CustomTextField(
                true,
                stringResource(R.string.NAME),
                stringResource(R.string.YOUR_NAME),
                R.drawable.ic_name,
                mainProfileViewModel.name,
                mainProfileViewModel.isNameError,
                {
                    mainProfileViewModel.name = it
                },
                {
                    mainProfileViewModel.clearName()
                },
                {
                    // The field reports its own error code here, and checkValidate treats only 0
                    // as valid.
                    mainProfileViewModel.isNameError = it
                },
                {
                    // Uses the same validated path as the Save button, so submitting from this
                    // field is blocked under the same conditions.
                    editProfile(mainProfileViewModel)
                }
            )
            Spacer(Modifier.height(20.dp))
            // email
            CustomTextField(
                false,
                stringResource(R.string.EMAIL),
                stringResource(R.string.YOUR_EMAIL),
                R.drawable.ic_email,
                mainProfileViewModel.email,
                mainProfileViewModel.isEmailError,
                {
                    mainProfileViewModel.email = it
                },
                {
                    mainProfileViewModel.clearEmail()
                },
                {
                    mainProfileViewModel.isEmailError = it
                },
                null,
                1
            )


            // Takes all remaining height, which pushes the Save button to the bottom of the
            // column.
            Spacer(Modifier.weight(1f))



            // button
            val isEnable = checkValidate(mainProfileViewModel)
            // No enabled argument is passed, so the button always stays clickable. isEnable only
            // picks the grey or primary colour, and editProfile checks validity again on click.
            Button(
                onClick = {
                    editProfile(mainProfileViewModel)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isEnable) Primary500 else Greyscale100,
                    contentColor = Color.Transparent,
                    disabledContainerColor = if (isEnable) Primary500 else Greyscale100,
                    disabledContentColor = Color.Transparent
                )
            ) {
                // Read inside the button content, so changes to the UI state recompose the
                // button's label or spinner.
                val editProfile = mainProfileViewModel.editProfileUiState
                // The flags are nullable, so null counts as not loading and as no success.
                if (editProfile.loading == true) {
                    ReloadButton(modifier = Modifier
                        .weight(1f)
                    )
                } else {
                    // This branch runs during composition. Setting success back to false stops the
                    // next recomposition from showing the toast and calling onBack a second time.
                    if (editProfile.success == true) {
                        onToast("Edit profile successfully.", false)
                        onBack()
                        mainProfileViewModel.isLoadingAccount = true
                        editProfile.success = false
                    } else {
                        // The message is cleared right after the toast for the same reason, so
                        // each error is shown once.
                        if (editProfile.errorMessage != null) {
                            onToast(editProfile.errorMessage ?: "", false)
                            editProfile.errorMessage = null
                        }
                    }
                    Text(
                        text = stringResource(R.string.SAVE),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = Color.White,
                            fontWeight = FontWeight.W400
                        )
                    )
                }
            }



        }
    }

}

/**
 * Needs all four conditions at once. For example, name "Ann" and an empty email with both error
 * codes at 0 gives false, because the email text is empty.
 */
private fun checkValidate(model: MainProfileViewModel) : Boolean {
    return model.isNameError == 0 && model.isEmailError == 0 && model.name.text.isNotEmpty() && model.email.text.isNotEmpty()
}

private fun editProfile(model: MainProfileViewModel) {
    if (checkValidate(model)) {
        // Only the name text is sent, even though the email must still be non-empty and error-free
        // for the request to go out.
        model.putEditProfileApi(model.name.text)
    }
}
