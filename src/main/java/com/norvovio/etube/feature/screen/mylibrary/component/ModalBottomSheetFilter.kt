/*
 * Draws the library's sort sheet from state kept on MyLibraryViewModel. openBottomSheetFilter is
 * the flag that the sheet clears when it goes away. chooseFilter holds the string resource id of
 * the picked FilterEnum entry, and each row compares that id with its own to set its radio mark.
 * ModalBottomSheetFilter builds the rows and handles the taps, while ItemFilter only draws one row
 * and passes its tap back.
 */
package com.norvovio.etube.feature.screen.mylibrary.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.feature.screen.mylibrary.data.FilterEnum
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel
import com.norvovio.etube.feature.theme.dark2
import com.norvovio.etube.feature.theme.primary500
import kotlinx.coroutines.launch

/**
 * The library's sort sheet: one row per FilterEnum entry. A tap stores the entry's label in
 * chooseFilter and closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetFilter(myLibraryViewModel: MyLibraryViewModel) {
    // skipPartiallyExpanded = true opens the sheet straight to full height with no half-open stop,
    // so hide() below has one expanded state to animate away from.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // A swipe down or a tap outside only clears the flag, and chooseFilter keeps whatever value it
    // had.
    ModalBottomSheet(
        onDismissRequest = { myLibraryViewModel.openBottomSheetFilter = false },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp),
        containerColor = dark2
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp)) {
            FilterEnum.values().forEach { filter ->
                ItemFilter(
                    title = stringResource(filter.title),
                    isSelected = myLibraryViewModel.chooseFilter == filter.title
                ) {
                    // The choice is written at once, but the flag is cleared only after hide()
                    // returns inside the coroutine. Clearing it first would drop the sheet from
                    // composition with no slide-out.
                    myLibraryViewModel.chooseFilter = filter.title
                    scope.launch {
                        sheetState.hide()
                        myLibraryViewModel.openBottomSheetFilter = false
                    }
                }
            }
        }
    }
}

@Composable
private fun ItemFilter(title: String, isSelected: Boolean, onClick: () -> Unit) {
    // The whole row takes the tap, so touching the label selects the entry just as touching the
    // radio mark does.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(start = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick = null makes the radio button display only. Both colours are primary500, so
        // picked and unpicked rows differ only by the inner dot.
        RadioButton(
            selected = isSelected,
            onClick = null,
            colors = RadioButtonDefaults.colors(selectedColor = primary500, unselectedColor = primary500)
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge.copy(color = Color.White, fontSize = 16.sp)
        )
    }
}
