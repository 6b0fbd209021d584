/*
 * Shows a centred message telling the user they must sign in, with one button below it that calls
 * onLogin when tapped. The caller's modifier is used for the column, and 30dp of horizontal
 * padding is added to it. The children are centred vertically and horizontally, so the prompt sits
 * in the middle of whatever space the caller gives it.
 */
package com.norvovio.etube.feature.utils.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.primary500

@Composable
fun SignInAsGuess(onLogin: () -> Unit, modifier: Modifier) {

    Column(
        modifier = modifier.padding(horizontal = 30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The titleLarge style is copied and then given white colour, 22sp size, 32sp line height
        // and centred alignment, so long translations wrap as centred lines.
        Text(
            text = stringResource(id = R.string.YOU_HAVE_TO_SIGN_IN),
            style = MaterialTheme.typography.titleLarge.copy(
                color = Color.White,
                fontSize = 22.sp,
                textAlign = TextAlign.Center,
                lineHeight = 32.sp
            )
        )
        // Puts a fixed 25dp gap between the message and the button.
        Spacer(modifier = Modifier.height(25.dp))

        // The container stays primary500 in both the enabled and disabled states, and the content
        // colour is transparent in both states.
        Button(
            onClick = { onLogin.invoke() },
            modifier = Modifier
                .height(50.dp)
                .align(Alignment.CenterHorizontally),
            colors = ButtonDefaults.buttonColors(
                containerColor = primary500,
                contentColor = Color.Transparent,
                disabledContainerColor = primary500,
                disabledContentColor = Color.Transparent
            )
        ) {
            // The label sets its own white colour, which overrides the button's transparent
            // content colour, so the text stays visible.
            Text(
                text = stringResource(id = R.string.SIGN_IN),
                style = MaterialTheme.typography.titleMedium,
                color = Color.White
            )
        }
    }
}
