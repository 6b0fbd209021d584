/*
 * Shows the cancel-membership screen: the DataCancelMembership rows, then two buttons of equal
 * width at the bottom. Neither button changes the purchase state in FreeMemberViewModel. Continue
 * only reads getNamePackage() and the app's package name to build the store link, opens it in
 * another activity, and then leaves this screen.
 */
package com.norvovio.etube.feature.screen.premium.view

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import com.norvovio.etube.feature.screen.premium.data.DataCancelMembership
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel
import com.norvovio.etube.feature.theme.Red500
import com.norvovio.etube.feature.theme.dark1

/**
 * What the member loses on cancelling. "Cancel" keeps the plan and goes back; "Continue" opens
 * the store's subscription page, where a Play subscription is cancelled, for the package held.
 */
@Composable
fun CancelMembershipView(
    freeMemberViewModel: FreeMemberViewModel = activityFreeMemberViewModel(),
    onBack: () -> Unit
) {
    // The context is read here during composition because a CompositionLocal cannot be read inside
    // the onClick lambda.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(dark1)
            .padding(horizontal = 24.dp, vertical = 16.dp)
    ) {
        PremiumBackIcon(onBack)
        Spacer(modifier = Modifier.height(16.dp))
        Text(stringResource(R.string.CANCEL_MEMBERSHIP), style = MaterialTheme.typography.titleLarge.copy(color = Color.White))
        Spacer(modifier = Modifier.height(16.dp))
        DataCancelMembership.forEach { PremiumItemRow(it) }
        // The weighted spacer takes all leftover height and pushes the buttons to the bottom. This
        // works because fillMaxSize gives the Column a bounded height.
        Spacer(modifier = Modifier.weight(1f))
        // Both buttons carry weight(1f), so they split the row width evenly, with a 12 dp gap
        // between them.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(
                onClick = onBack,
                modifier = Modifier.weight(1f).height(58.dp),
                shape = RoundedCornerShape(100),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White)
            ) {
                Text(stringResource(R.string.CANCEL), style = MaterialTheme.typography.titleMedium.copy(color = dark1))
            }
            // orEmpty keeps a null package name out of the text and leaves the sku value blank.
            // FLAG_ACTIVITY_NEW_TASK lets the view intent start from a context that may not be an
            // activity. onBack runs right after the start call without waiting for the store page.
            Button(
                onClick = {
                    val uri = Uri.parse(
                        "https://play.google.com/store/account/subscriptions?sku=" +
                            freeMemberViewModel.getNamePackage().orEmpty() + "&package=" + context.packageName
                    )
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    onBack()
                },
                modifier = Modifier.weight(1f).height(58.dp),
                shape = RoundedCornerShape(100),
                colors = ButtonDefaults.buttonColors(containerColor = Red500)
            ) {
                Text(stringResource(R.string.CONTINUE), style = MaterialTheme.typography.titleMedium.copy(color = Color.White))
            }
        }
    }
}
