/*
 * Builds the FAQ screen as a fixed column: a header row with a back button and title, then two
 * question items whose texts come from string resources. Each FaqItem keeps its own expanded flag,
 * so the items open and close independently. The answer slides in and out with AnimatedVisibility,
 * above a divider. Going back is left entirely to the onBack callback.
 */
package com.norvovio.etube.feature.screen.account.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.Dark3
import com.norvovio.etube.feature.theme.Greyscale50

/**
 * FAQ screen: a back arrow and title like the About screen, then the questions, each opening to
 * show its answer.
 */
@Composable
fun FAQView(onBack: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The IconButton supplies the tap target around the 28 dp arrow; onBack does the
            // navigation.
            IconButton(onClick = { onBack() }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "",
                    modifier = Modifier.size(28.dp),
                    tint = Color.White
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = stringResource(id = R.string.FAQ),
                style = MaterialTheme.typography.titleLarge.copy(color = Color.White, fontSize = 24.sp, lineHeight = 28.8.sp)
            )
        }
        // This column does not scroll; it fills the space under the header with a 20 dp side
        // inset.
        Column(modifier = Modifier.padding(horizontal = 20.dp).fillMaxSize()) {
            Spacer(modifier = Modifier.height(20.dp))
            FaqItem(
                stringResource(R.string.HOW_TO_CHANGE_LANGUAGE_OF_ETUBE),
                stringResource(R.string.CURRENTLY_ETUBE_ONLY_HAS_ENGLISH_LANGUAGE)
            )
            // The second answer joins two string resources with a newline, so it shows as two
            // paragraphs in one Text.
            FaqItem(
                stringResource(R.string.WHY_AM_I_HAVING_CONNECTION_ISSUES),
                stringResource(R.string.DOES_IT_HAPPEN_OVER_BOTH_WIFI) + "\n" + stringResource(R.string.CONNECTION_WIFI_4G)
            )
        }
    }
}

/**
 * One question; a tap on it shows or hides the answer.
 */
@Composable
fun FaqItem(question: String, answer: String) {
    // Plain remember keeps the flag only while the item is composed. It resets to closed when the
    // screen is left and reopened, and it does not survive a configuration change.
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth()) {
        // The whole question row, padding included, toggles the flag, because clickable is applied
        // before padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = !expanded }
                .padding(vertical = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets a long question wrap while keeping room for the chevron at the end.
            Text(
                text = question,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium.copy(color = Color.White)
            )
            // The chevron points up while the item is open and down while it is closed.
            Icon(
                imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = "",
                modifier = Modifier.size(28.dp),
                tint = Color.White
            )
        }
        // AnimatedVisibility keeps the answer out of the layout while closed and animates it in
        // and out on each toggle.
        AnimatedVisibility(visible = expanded) {
            Text(
                text = answer,
                modifier = Modifier.padding(bottom = 15.dp),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = Greyscale50,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 19.6.sp
                )
            )
        }
        // The divider sits outside the animated block, so it stays under each item whether the
        // item is open or closed.
        HorizontalDivider(thickness = 1.dp, color = Dark3)
    }
}
