/*
 * Runs the purchase screen on the activity-wide FreeMemberViewModel. fetchOfferings starts once on
 * entry, and the package list, error text, loading flag and dialog flag are read back from that
 * view model on each recomposition. The only local state is the picked package. The buy button
 * hands it to purchaseSelectedPackage, which turns it into a position in the current offering's
 * package list and calls purchase with that index. While isLoadingSuccess is set, the buy button
 * is disabled and a spinner sits over the content.
 */
package com.norvovio.etube.feature.screen.premium.view

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import com.norvovio.etube.feature.screen.premium.component.SuccessfulPurchase
import com.norvovio.etube.feature.screen.premium.data.DataPremium
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel
import com.norvovio.etube.feature.theme.dark1
import com.norvovio.etube.feature.theme.dark3
import com.norvovio.etube.feature.theme.greyscale500
import com.norvovio.etube.feature.theme.primary500
import com.revenuecat.purchases.Package

/**
 * The free-member screen: the premium benefits, the packages of the current offering to pick
 * from, and "Upgrade to Premium". A completed purchase opens VipDialog.
 */
@Composable
fun FreeMemberView(
    freeMemberViewModel: FreeMemberViewModel = activityFreeMemberViewModel(),
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // This is plain remember state, so the pick is lost on configuration change. It starts as
    // null, which keeps the buy button disabled until a row is tapped.
    val selectedPackage = remember { mutableStateOf<Package?>(null) }
    // Because the key is Unit, the fetch runs once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        freeMemberViewModel.fetchOfferings()
    }
    // Until offerings arrive, or when there is no current offering, the list is empty and no
    // package rows are drawn.
    val packages = freeMemberViewModel.offerings?.current?.availablePackages ?: emptyList()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(dark1)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 16.dp)
        ) {
            PremiumBackIcon(onBack)
            Image(
                painter = painterResource(R.drawable.ic_free_member),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                stringResource(R.string.GET_PREMIUM_DESCRIPTION),
                style = MaterialTheme.typography.titleMedium.copy(color = Color.White)
            )
            Spacer(modifier = Modifier.height(16.dp))
            DataPremium.forEach { PremiumItemRow(it) }
            Spacer(modifier = Modifier.height(16.dp))
            // Rows are matched to the pick by equality. Every row has a 2 dp border, coloured
            // primary500 only on the picked row and dark3 elsewhere, so picking a row never
            // changes its size.
            packages.forEach { pkg ->
                val isSelected = selectedPackage.value == pkg
                // Background and border wrap the full row, and clickable comes before the inner
                // padding, so the padded area also takes taps.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 6.dp)
                        .background(dark3, RoundedCornerShape(16.dp))
                        .border(2.dp, if (isSelected) primary500 else dark3, RoundedCornerShape(16.dp))
                        .clickable { selectedPackage.value = pkg }
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(pkg.product.title, style = MaterialTheme.typography.titleMedium.copy(color = Color.White))
                    Text(pkg.product.price.formatted, style = MaterialTheme.typography.titleMedium.copy(color = primary500))
                }
            }
            // The error line is shown only while the view model holds a non-empty message.
            if (freeMemberViewModel.errorMessage.isNotEmpty()) {
                Text(freeMemberViewModel.errorMessage, style = MaterialTheme.typography.titleSmall.copy(color = greyscale500))
            }
            Spacer(modifier = Modifier.height(24.dp))
            // The button needs a picked package and no purchase in progress. Taps on it while
            // disabled do nothing.
            Button(
                onClick = { purchaseSelectedPackage(freeMemberViewModel, context, packages, selectedPackage) },
                enabled = selectedPackage.value != null && !freeMemberViewModel.isLoadingSuccess,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(58.dp),
                shape = RoundedCornerShape(100),
                colors = ButtonDefaults.buttonColors(containerColor = primary500)
            ) {
                Text(
                    stringResource(R.string.UPGRADE_TO_PREMIUM),
                    style = MaterialTheme.typography.titleMedium.copy(color = Color.White)
                )
            }
            // Restore calls the view model directly and works without a picked package.
            TextButton(
                onClick = { freeMemberViewModel.restore() },
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                Text(stringResource(R.string.RESTORE), style = MaterialTheme.typography.titleMedium.copy(color = greyscale500))
            }
        }
        // The spinner is placed after the Column in the Box, so it is drawn on top of the content,
        // centred.
        if (freeMemberViewModel.isLoadingSuccess) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = primary500)
        }
    }
    // VipDialog is called outside the Box, so its visibility depends only on displayingDialog and
    // not on this layout.
    VipDialog(freeMemberViewModel, onBack)
}

// Buys the package picked in the list; nothing happens while none is picked.
fun purchaseSelectedPackage(
    freeMemberViewModel: FreeMemberViewModel,
    context: Context,
    packages: List<Package>,
    selectedPackage: MutableState<Package?>
) {
    // The elvis return exits when nothing is picked. indexOf gives -1 when the picked package is
    // not in the current list, and then no purchase starts. For example, picking the second of
    // three packages passes index 1.
    val index = packages.indexOf(selectedPackage.value ?: return)
    if (index >= 0) {
        freeMemberViewModel.purchase(context, index)
    }
}

// Shown after a completed purchase; "Let's go" closes it and leaves the screen, whose back re-runs
// the purchase check.
@Composable
fun VipDialog(freeMemberViewModel: FreeMemberViewModel, onBack: () -> Unit) {
    // The flag is cleared before onBack. With the shared activity view model, this keeps the
    // dialog from appearing again the next time the screen is opened.
    if (freeMemberViewModel.displayingDialog) {
        SuccessfulPurchase(onClick = {
            freeMemberViewModel.setDisplayingDialog(false)
            onBack()
        })
    }
}
