/*
 * Shows a modal bottom sheet that lists quality options from `list`, one radio row per entry,
 * under a title and a hand-drawn drag handle. Which row is selected and which rows are VIP-locked
 * is decided entirely by the caller's `isRadio` and `isVip` predicates, each keyed on the entry's
 * name, with a null name treated as an empty string. Tapping a non-VIP row passes its name to
 * `onClick`, then hides the sheet and calls `closeBottomSheet`. Dismissing the sheet by swiping or
 * tapping outside follows the same hide-then-close order, but without calling `onClick`.
 */
package com.norvovio.etube.feature.screen.player.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.core.model.Links
import com.norvovio.etube.feature.theme.dark2
import com.norvovio.etube.feature.theme.dark3
import com.norvovio.etube.feature.theme.greyscale300
import com.norvovio.etube.feature.theme.primary500
import com.norvovio.etube.feature.theme.yellow200
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetQuality(
    list: List<Links>,
    isRadio: (String) -> Boolean,
    isVip: (String) -> Boolean,
    onClick: (String) -> Unit,
    closeBottomSheet: () -> Unit
) {
    // With `skipPartiallyExpanded` set, the sheet opens straight to full height and has no
    // half-height resting state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // `hide()` is a suspend function, so the click and dismiss callbacks need this scope to run
    // it.
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch {
                // `hide()` suspends until the slide-out animation ends, so `closeBottomSheet` runs
                // only after the sheet is off screen.
                sheetState.hide()
                closeBottomSheet()
            }
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = 40.dp,
            topEnd = 40.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp

        ),
        containerColor = dark2,
        // The sheet draws its own handle below
        dragHandle = null,
    ) {
        // The vertical scroll lets a list taller than the screen scroll inside the sheet.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            // This fixed 38 by 3 dp rounded bar, centred, stands in for the default drag handle
            // that is turned off above.
            Spacer(
                modifier = Modifier
                    .width(38.dp)
                    .height(3.dp)
                    .background(greyscale300, shape = RoundedCornerShape(3.dp))
                    .align(Alignment.CenterHorizontally)
            )

            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.VIDEO_QUALITY),
                modifier = Modifier.padding(horizontal = 20.dp),
                style = MaterialTheme.typography.titleLarge.copy(
                    color = Color.White,
                    fontSize = 20.sp,
                    lineHeight = 24.sp
                )
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Rows follow the order of `list`, and an empty list leaves only the title and
            // spacing.
            for (qualities in list){
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Nothing local records the choice, so the selection dot moves only when the
                    // caller's `isRadio` returns true for the new name. VIP rows are tinted
                    // `dark3` in every state and other rows `primary500`, so the selected and
                    // unselected states share one colour and differ only by the filled dot.
                    RadioButton(
                        selected = isRadio(qualities.name ?: ""),
                        onClick = {
                            if (!isVip(qualities.name ?: "")) {
                                // A VIP row ignores taps: `onClick` is not called and the sheet
                                // stays open.
                                onClick(qualities.name ?: "")
                                scope.launch {
                                    sheetState.hide()
                                    closeBottomSheet()
                                }
                            }
                        },
                        colors = RadioButtonColors(
                            selectedColor = if (isVip(qualities.name ?: "")) dark3 else primary500,
                            unselectedColor = if (isVip(qualities.name ?: "")) dark3 else primary500,
                            disabledSelectedColor = if (isVip(qualities.name ?: "")) dark3 else primary500,
                            disabledUnselectedColor = if (isVip(qualities.name ?: "")) dark3 else primary500,
                        ),

                        )
                    Spacer(modifier = Modifier.width(5.dp))
                    // The label repeats the radio button's click logic so that tapping the text
                    // acts like tapping the button. Any change to the selection behaviour has to
                    // be made in both places.
                    Text(
                        text = qualities.name ?: "",
                        modifier = Modifier.clickable(
                            onClick = {
                                if (!isVip(qualities.name ?: "")) {
                                    onClick(qualities.name ?: "")
                                    scope.launch {
                                        sheetState.hide()
                                        closeBottomSheet()
                                    }
                                }
                            }
                        ),
                        style = MaterialTheme.typography.titleLarge.copy(
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            letterSpacing = (0.2).sp,
                            lineHeight = 22.4.sp,
                        )
                    )
                    // VIP rows get a premium icon 15 dp after the label. Its content description
                    // is an empty string.
                    if (isVip(qualities.name ?: "")) {
                        Spacer(modifier = Modifier.width(15.dp))
                        Icon(
                            painterResource(R.drawable.ic_vip_premium), "",
                            modifier = Modifier.size(15.dp),
                            tint = yellow200
                        )
                    }

                }
            }
            // This adds bottom padding after the last row so it does not sit against the sheet
            // edge.
            Spacer(modifier = Modifier.height(20.dp))

        }
    }
}
