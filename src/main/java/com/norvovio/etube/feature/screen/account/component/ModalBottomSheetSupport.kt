/*
 * Draws a modal bottom sheet with two support rows, one for the Facebook community and one for the
 * Telegram community, on the dark theme with rounded top corners. The caller decides whether the
 * sheet is in the composition at all. Dismissing animates the sheet away and only then calls
 * showSheet back. Row taps pass through debounce, each under its own key, before they invoke the
 * caller's lambdas.
 */
package com.norvovio.etube.feature.screen.account.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.Dark2
import com.norvovio.etube.feature.theme.Greyscale300
import com.norvovio.etube.feature.utils.other.debounce
import kotlinx.coroutines.launch

/**
 * Support sheet: the eTube community on Facebook and on Telegram. Each row runs its action
 * (debounced); a swipe or outside tap hides the sheet and calls showSheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetSupport(
    faceBooks: () -> Unit,
    telegram: () -> Unit,
    showSheet: () -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open
    // resting state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // hide() suspends, so the dismiss handler needs a scope tied to this composition to run it.
    val coroutineScope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = {
            coroutineScope.launch {
                sheetState.hide()
                // Runs after hide() returns, so showSheet follows the end of the close animation.
                showSheet()
            }
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp),
        containerColor = Dark2,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            // The drag handle: a short grey bar centred at the top of the sheet.
            Box(
                modifier = Modifier
                    .width(38.dp)
                    .height(3.dp)
                    .background(Greyscale300, shape = RoundedCornerShape(3.dp))
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.SUPPORT),
                color = Color.White,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The two rows give debounce different keys, so each row's taps are tracked under its
            // own name.
            SupportRow(R.drawable.ic_facebook, R.string.ETUBE_COMMUNITY_IN_FAEBOOK) {
                debounce("SUPPORT_FACEBOOK") { faceBooks() }
            }
            SupportRow(R.drawable.ic_telegram, R.string.ETUBE_COMMUNITY_IN_TELEGRAM) {
                debounce("SUPPORT_TELEGRAM") { telegram() }
            }
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

/**
 * One support entry: a 28 dp icon and a title string resource in a full-width row. Because
 * clickable comes before padding, the vertical padding is also part of the tap target.
 */
@Composable
private fun SupportRow(icon: Int, title: Int, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is empty, so accessibility services announce the row by its
        // title text rather than the icon.
        Image(painter = painterResource(icon), contentDescription = "", modifier = Modifier.size(28.dp))
        Spacer(modifier = Modifier.width(20.dp))
        Text(text = stringResource(title), color = Color.White, style = MaterialTheme.typography.titleMedium)
    }
}
