/*
 * Provides three account-screen row builders. The first is a membership row whose icon and label
 * depend on purchase state, the second a settings row with an optional trailing arrow, and the
 * third a text-only row. Each makes the whole row tappable and forwards the tap unchanged to the
 * caller's onClick. Text and icons are drawn white on whatever background the caller supplies.
 */
package com.norvovio.etube.feature.screen.account.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import com.norvovio.etube.feature.screen.account.component.ItemAccount
import com.norvovio.etube.feature.screen.account.viewmodels.AccountViewModel
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel

/**
 * Membership row: VIP premium once purchased, free member otherwise. A tap calls onClick.
 */
@Composable
internal fun PremiumOption(
    accountViewModel: AccountViewModel,
    freeMemberViewModel: FreeMemberViewModel,
    onClick: () -> Unit,
) {
    Box(modifier = Modifier.padding(horizontal = 20.dp)) {
        // Both branches pass the same onClick, so a tap does the same thing whatever the
        // membership; only the icon and label differ.
        if (freeMemberViewModel.isPurchased) {
            ItemAccount(icon = R.drawable.ic_vip_premium, title = stringResource(R.string.VIP_PREMIUM), onClick = onClick)
        } else {
            ItemAccount(icon = R.drawable.ic_account_free_member, title = stringResource(R.string.FREE_MEMBER), onClick = onClick)
        }
    }
}

/**
 * Settings row with an icon and a title, and a trailing arrow when isArrowOption is set.
 */
@Composable
internal fun TabOption(id: Int, isArrowOption: Boolean, icon: Int, onClick: () -> Unit) {
    // clickable sits before padding, so the 20 dp horizontal inset is part of the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The white tint replaces the drawable's own colours.
        Icon(painter = painterResource(icon), contentDescription = "", modifier = Modifier.size(28.dp), tint = Color.White)
        Spacer(Modifier.width(15.dp))
        Text(text = stringResource(id), style = MaterialTheme.typography.titleMedium, color = Color.White)
        // The weighted spacer takes all leftover width, which pushes the optional arrow to the
        // row's end edge.
        Spacer(Modifier.weight(1f))
        if (isArrowOption) {
            // AutoMirrored icon: the arrow flips to point left in right-to-left layouts.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "",
                modifier = Modifier.size(32.dp),
                tint = Color.White
            )
        }
    }
}

/**
 * Text-only row of the support group; the caller's modifier sets its inset.
 */
@Composable
internal fun SettingOption(id: Int, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's modifier is chained after clickable, so any padding it adds lies inside the tap
    // area, and the row stays full width whatever modifier is passed.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(id), style = MaterialTheme.typography.titleMedium, color = Color.White)
    }
}
