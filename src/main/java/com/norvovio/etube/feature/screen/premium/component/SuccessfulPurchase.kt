/*
 * Shows a modal dialog that confirms a successful subscription: an image, a highlighted heading
 * and a message stacked in a padded card, with a full-width button below. Both ways out call the
 * same onClick: a dismiss request (back press or a tap outside, under Dialog's default properties)
 * and a button press. The composable keeps no visibility state of its own, so the caller decides
 * when the dialog goes away.
 */
package com.norvovio.etube.feature.screen.premium.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.dark3
import com.norvovio.etube.feature.theme.primary500

@Composable
fun SuccessfulPurchase(onClick: () -> Unit) {
    // Dialog does not remove itself on a dismiss request, so if onClick does not change the state
    // that composes this function, the dialog stays on screen.
    Dialog(
        onDismissRequest = {
            onClick()
        }
    ) {
        // The Int passed to RoundedCornerShape is a percentage of the card's smaller side, not dp,
        // so corners grow with the card; a card 300 dp wide and 400 dp tall gets 90 dp corners.
        Card(
            shape = RoundedCornerShape(30),
            colors = CardDefaults.cardColors(containerColor = dark3),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Column(
                modifier = Modifier.padding(30.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.img_successful_purchase),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Filling the full width with TextAlign.Center keeps wrapped lines centred across
                // the card rather than within a shrink-wrapped text box.
                Text(
                    stringResource(R.string.CONGRATULATIONS),
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = primary500,
                        fontSize = 24.sp
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(1f)
                )
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    stringResource(R.string.SUCCESSFUL_SUBSCRIPTION),
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = Color.White,
                        fontWeight = FontWeight.W100,
                        lineHeight = 22.4.sp
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(1f)
                )
                Spacer(modifier = Modifier.height(20.dp))
                // The content color is transparent, but the label's style sets its own white
                // color, which takes precedence, so the label stays visible. Removing that color
                // would hide the label. The disabled colors match the enabled ones, so the button
                // looks the same in either state.
                Button(
                    onClick = {
                        onClick()
                    },
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(60.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = primary500,
                        contentColor = Color.Transparent,
                        disabledContainerColor = primary500,
                        disabledContentColor = Color.Transparent
                    ),
                    content = {
                        Text(
                            stringResource(R.string.LETS_GO),
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = Color.White,
                                fontWeight = FontWeight.W400
                            )
                        )
                    }
                )
            }
        }
    }
}
