/*
 * A Compose screen for entering the code sent to the given email, backed by a
 * ForgotPasswordViewModel that holds the code fields, the resend countdown, the error text and the
 * UI states of two requests. Each field is a character cell whose edits move focus through a
 * shared list of focus requesters. The confirm button and the last field's submit action both go
 * through checkEmail, which sends the joined code with sendOtpApi. When the check succeeds the
 * screen navigates to the reset route carrying that code. "Send now" calls forgotPasswordApi again
 * once the countdown has stopped.
 */
package com.norvovio.etube.feature.screen.auth.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.norvovio.etube.R
import com.norvovio.etube.feature.screen.auth.component.CustomTextFieldCheckOTP
import com.norvovio.etube.feature.screen.auth.viewmodels.ForgotPasswordViewModel
import com.norvovio.etube.feature.theme.greyscale100
import com.norvovio.etube.feature.theme.greyscale500
import com.norvovio.etube.feature.theme.primary500
import com.norvovio.etube.feature.theme.redError
import com.norvovio.etube.feature.utils.component.ReloadButton
import com.norvovio.etube.feature.utils.component.ReloadScreen
import com.norvovio.etube.feature.utils.other.debounce
import java.util.concurrent.TimeUnit

@Composable
fun CheckEmailView(
  navControllerEtube: NavController, model: ForgotPasswordViewModel = hiltViewModel(),
  email: String,
  onToast: (String, Boolean) -> Unit
) {
  val screenHeight = LocalConfiguration.current.screenHeightDp
  val hideKeyBoard = LocalSoftwareKeyboardController.current
  // The minutes are whole minutes and the seconds are what is left of the minute. For example,
  // 125000 ms gives 2 and 125 % 60 = 5, which shows as "02:05".
  val minutes = TimeUnit.MILLISECONDS.toMinutes(model.timeLeftInMillis)
  val seconds = (TimeUnit.MILLISECONDS.toSeconds(model.timeLeftInMillis) % 60)

  val checkEmails = model.checkEmails
  // Confirming needs every cell filled while the timer still runs. With an empty checkEmails list,
  // all() is true, so only the timer would count.
  val enableConfirmButton = checkEmails.all { it.value.text.isNotEmpty() } && model.timerRunning
  // The cells are joined in list order, so cells "1","2","3","4" give "1234". This same string is
  // both sent for checking and put in the reset route.
  val code = model.checkEmails.joinToString(separator = "") { it.value.text }

  // The request goes through debounce under a fixed key. The code and enableConfirmButton it uses
  // are the values captured in this composition.
  fun checkEmail() {
    debounce("CHECK_EMAIL_AUTH") {
      if (enableConfirmButton) {
        model.sendOtpApi(code)
      }
    }
  }

  // Asks for a new code for the same email. The request's loading state drives the full-screen
  // ReloadScreen at the end of the Box.
  fun sendNow() {
    model.forgotPasswordApi(email, true)
  }

  Column(
    Modifier
      .fillMaxSize()
      .pointerInput(Unit) {
        // Tapping anywhere outside the fields closes the keyboard
        detectTapGestures(onTap = {
          hideKeyBoard?.hide()
        })
      }
  ) {
    // Back leaves the screen by popping the navigation stack, without resetting any model state.
    IconButton(onClick = {
      navControllerEtube.popBackStack()
    }) {
      Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
    Box(Modifier.fillMaxSize()) {
      Column(
        Modifier
          .padding(20.dp)
          .imePadding()
      ) {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
          stringResource(R.string.CHECK_YOUR_EMAIL),
          style = MaterialTheme.typography.titleLarge.copy(color = Color.White, fontSize = 24.sp)
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
          stringResource(R.string.VERIFICATION_CODE_SENT),
          style = MaterialTheme.typography.titleMedium.copy(color = greyscale500, fontWeight = FontWeight.Normal)
        )
        Spacer(modifier = Modifier.height(30.dp))
        Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.CenterVertically
        ) {
          // One requester per cell, created again on each recomposition. The index of a requester
          // matches its cell, which the focus moves below depend on.
          val focusRequesters = List(model.checkEmails.size) { FocusRequester() }
          model.checkEmails.forEachIndexed { indexItem, custom ->
            CustomTextFieldCheckOTP(
              custom.value,
              model.isCheckEmailError.isNotEmpty(),
              {
                // The old value is kept so that clearing a cell that had text can be told apart
                // from an edit that leaves it empty.
                val previous = custom.value
                custom.value = it
                // If a non-first cell is cleared, focus steps back. If a cell gets exactly one
                // character and is not the last, focus moves on. For example, typing "7" in cell 0
                // focuses cell 1, and clearing cell 2 focuses cell 1. In both cases indexFocus
                // records the cell that was edited.
                if (custom.value.text.isEmpty() && previous.text.isNotEmpty() && indexItem > 0) {
                  model.indexFocus = indexItem
                  focusRequesters[indexItem - 1].requestFocus()
                } else if (custom.value.text.length == 1 && indexItem < focusRequesters.size - 1) {
                  model.indexFocus = indexItem
                  focusRequesters[indexItem + 1].requestFocus()
                }
              },
              if (indexItem == model.checkEmails.lastIndex) {
                { checkEmail() }
              } else {
                // Only the last cell gets a submit callback, so the code is checked from the
                // keyboard only after the final character.
                null
              },
              {
                // Moves focus back to the previous field when this one is already empty
                if (custom.value.text.isEmpty() && indexItem > 0) {
                  // Returns true only when focus was moved, and false for the first cell or a cell
                  // that still has text.
                  focusRequesters[indexItem - 1].requestFocus()
                  true
                } else {
                  false
                }
              },
              {
                // Each cell reads the model's indexFocus through this lambda, so the value is read
                // only when the cell asks for it.
                model.indexFocus
              },
              Modifier
                .weight(1f)
                .focusRequester(focusRequesters[indexItem])
            )
            // Spacing goes only between cells, so the row's weighted cells fill the width evenly
            // with no trailing gap.
            if (indexItem != model.checkEmails.lastIndex) {
              Spacer(modifier = Modifier.width(10.dp))
            }
          }
        }
        // The same non-empty error string that marks every cell in error is also shown here as
        // text.
        if (model.isCheckEmailError.isNotEmpty()) {
          Text(
            model.isCheckEmailError,
            modifier = Modifier
              .fillMaxWidth()
              .padding(top = 10.dp),
            style = MaterialTheme.typography.titleMedium.copy(color = redError, fontWeight = FontWeight.Medium)
          )
        }
        Spacer(modifier = Modifier.weight(1f))
        Row(
          modifier = Modifier.fillMaxWidth(),
        ) {
          // While the countdown runs, the label is followed by the timer. Once it stops, the label
          // ends with a separator before the tappable "send now".
          val text = if (model.timerRunning) {
            "${stringResource(R.string.SEND_NEW_CODE_IN)} "
          } else {
            "${stringResource(R.string.SEND_NEW_CODE)} | "
          }
          Text(
            text,
            style = MaterialTheme.typography.titleMedium.copy(color = greyscale500, fontWeight = FontWeight.Normal)
          )
          if (model.timerRunning) {
            Text(
              String.format("%02d:%02d", minutes, seconds),
              color = primary500,
              style = MaterialTheme.typography.titleMedium
            )
          } else {
            Text(
              stringResource(R.string.SEND_NOW),
              color = primary500,
              modifier = Modifier.clickable {
                sendNow()
              },
              style = MaterialTheme.typography.titleMedium
            )
          }
        }
        Spacer(modifier = Modifier.height(20.dp))
        // The button has no enabled flag, so taps always reach checkEmail, which does its own
        // check. The colours only show whether enableConfirmButton holds, and the disabled colours
        // match the enabled ones.
        Button(
          onClick = {
            checkEmail()
          },
          modifier = Modifier
            .fillMaxWidth()
            .height((screenHeight * 0.07).dp),
          colors = ButtonDefaults.buttonColors(
            containerColor = if (enableConfirmButton) primary500 else greyscale100,
            contentColor = Color.Black,
            disabledContainerColor = if (enableConfirmButton) primary500 else greyscale100,
            disabledContentColor = Color.Black
          )
        ) {
          val checkEmailUiState = model.checkEmailUiState
          // While the check request is loading, the label is replaced by ReloadButton.
          if (checkEmailUiState.loading == true) {
            ReloadButton(modifier = Modifier.weight(1f))
          } else {
            // The result of the OTP check is handled when the button content recomposes
            when {
              // On success the screen navigates with the code and shows a toast. Setting success
              // back to false stops a later recomposition from navigating again.
              checkEmailUiState.success == true -> {
                navControllerEtube.navigate("reset/$code")
                onToast(stringResource(R.string.CORRECT_VERIFICATION_CODE), true)
                checkEmailUiState.success = false
              }

              // The error goes out as a toast once and is then cleared, so recomposing does not
              // repeat it.
              checkEmailUiState.errorMessage != null -> {
                val mess = checkEmailUiState.errorMessage
                onToast(mess?:"", false)
                checkEmailUiState.errorMessage = null
              }
            }
            Text(
              stringResource(R.string.CONTINUE),
              style = MaterialTheme.typography.titleMedium.copy(color = Color.White, fontWeight = FontWeight.SemiBold)
            )
          }
        }
      }
      when {
        // While the resend request is loading, a full-size ReloadScreen is drawn over the content
        // inside the Box.
        model.forgotPasswordUiState.loading == true -> {
          ReloadScreen(modifier = Modifier.fillMaxSize())
        }
      }
    }
  }
}
