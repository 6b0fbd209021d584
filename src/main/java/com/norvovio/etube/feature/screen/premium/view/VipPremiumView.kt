/*
 * Draws the VIP membership screen as one top-to-bottom column: a back control, the title picture,
 * a heading, then two label and value pairs for the plan name and the expiry, and a red cancel
 * action. It holds no state of its own. membership and date are shown exactly as given, and both
 * taps go straight to the caller's callbacks.
 */
package com.norvovio.etube.feature.screen.premium.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.Red500
import com.norvovio.etube.feature.theme.dark1
import com.norvovio.etube.feature.theme.greyscale500

/**
 * The member's plan: its name and expiration date, and "Cancel membership" (onClick).
 */
@Composable
fun VipPremiumView(
    membership: String,
    date: String,
    onClick: () -> Unit,
    onBackClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(dark1)
            .padding(horizontal = 24.dp, vertical = 16.dp)
    ) {
        // PremiumBackIcon gets onBackClick unchanged and comes first, so it sits above the title
        // picture.
        PremiumBackIcon(onBackClick)
        // Only this picture is centred. Every Text below keeps the column's default start
        // alignment.
        Image(
            painter = painterResource(R.drawable.ic_vip_premium_title),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(stringResource(R.string.VIP_PREMIUM), style = MaterialTheme.typography.titleLarge.copy(color = Color.White))
        Spacer(modifier = Modifier.height(16.dp))
        // Each value follows its grey label with no gap. 12 dp separates the membership pair from
        // the expiry pair, and 24 dp separates the last pair from the button.
        Text(stringResource(R.string.MEMBERSHIP), style = MaterialTheme.typography.titleSmall.copy(color = greyscale500))
        Text(membership, style = MaterialTheme.typography.titleMedium.copy(color = Color.White))
        Spacer(modifier = Modifier.height(12.dp))
        Text(stringResource(R.string.EXPIRATION_DATE), style = MaterialTheme.typography.titleSmall.copy(color = greyscale500))
        Text(date, style = MaterialTheme.typography.titleMedium.copy(color = Color.White))
        Spacer(modifier = Modifier.height(24.dp))
        // The button only forwards the tap, so any confirmation step has to come from onClick.
        TextButton(onClick = onClick) {
            Text(
                stringResource(R.string.CANCEL_MEMBERSHIP),
                style = MaterialTheme.typography.titleMedium.copy(color = Red500, fontSize = 15.sp)
            )
        }
    }
}
