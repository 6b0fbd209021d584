package com.norvovio.etube.feature.screen.premium.view

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel

/**
 * The purchase view model of the activity: ETubeNavHost, MainView and the premium screens share
 * this one instance, so a purchase check run in one is seen by the ad gates of the others.
 */
@Composable
fun activityFreeMemberViewModel(): FreeMemberViewModel =
    viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)

// The 28 dp white back icon at the top of the premium screens.
@Composable
internal fun PremiumBackIcon(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "",
            tint = Color.White,
            modifier = Modifier.size(28.dp)
        )
    }
}

// One icon-and-text row of DataPremium / DataCancelMembership.
@Composable
internal fun PremiumItemRow(item: Pair<Int, Int>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(item.first), contentDescription = "", modifier = Modifier.size(40.dp))
        Text(stringResource(item.second), style = MaterialTheme.typography.titleMedium.copy(color = Color.White))
    }
}
