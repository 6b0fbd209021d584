/*
 * Shows a fully expanded Material 3 modal sheet with a handle bar, a title and one row per string
 * resource id in list. Each row asks isSelected whether to show its tick. A tap reports the id
 * through selector and then animates the sheet away. When the user dismisses the sheet,
 * onDismissRequest hides it and then calls showSheet. Both paths share sheetState and
 * coroutineScope, because hide() suspends and must run in a coroutine.
 */
package com.norvovio.etube.feature.utils.component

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvovio.etube.feature.theme.Dark2
import com.norvovio.etube.feature.theme.Greyscale300
import com.norvovio.etube.feature.theme.Primary500
import kotlinx.coroutines.launch

/**
 * Sheet listing string-resource options, the selected one ticked. A tap calls selector with the
 * option's id, then hides the sheet; a swipe or outside tap hides it and calls showSheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetSelection(
    title: String,
    list: List<Int>,
    isSelected: (Int) -> Boolean,
    selector: (Int) -> Unit,
    showSheet: () -> Unit,
) {
    // skipPartiallyExpanded opens the sheet straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = {
            coroutineScope.launch {
                // hide() suspends until the closing animation ends, so showSheet runs only after
                // the sheet has finished closing.
                sheetState.hide()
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
            // A 38 by 3 dp rounded bar drawn as the sheet's handle.
            Box(
                modifier = Modifier
                    .width(38.dp)
                    .height(3.dp)
                    .background(Greyscale300, shape = RoundedCornerShape(3.dp))
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(text = title, color = Color.White, style = MaterialTheme.typography.titleLarge)
            Spacer(modifier = Modifier.height(10.dp))
            // Each id must be a string resource because it is passed to stringResource. An empty
            // list leaves only the title and the spacing.
            list.forEach { id ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // selector runs before hiding starts, and this path does not call
                            // showSheet itself.
                            selector(id)
                            coroutineScope.launch { sheetState.hide() }
                        }
                        .padding(vertical = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id),
                        color = Color.White,
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.weight(1f)
                    )
                    // The tick depends only on isSelected, so several rows can show it if
                    // isSelected returns true for more than one id.
                    if (isSelected(id)) {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = "",
                            modifier = Modifier.size(24.dp),
                            tint = Primary500
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}
