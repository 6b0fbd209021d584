package com.norvovio.etube.feature.screen.mylibrary.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.feature.screen.mylibrary.data.FilterEnum
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel
import com.norvovio.etube.feature.theme.Dark2
import com.norvovio.etube.feature.theme.Dark3
import com.norvovio.etube.feature.theme.Greyscale300
import com.norvovio.etube.feature.theme.Primary500
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The library's sort sheet: one row per FilterEnum option; a tap sets chooseFilter to the option's label and closes
 * the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetFilter(myLibraryViewModel: MyLibraryViewModel) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = { launchHideSheet(sheetState, scope, myLibraryViewModel) },
        sheetState = sheetState,
        containerColor = Dark2,
        dragHandle = null
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
            Spacer(modifier = Modifier.height(10.dp))
            Box(
                modifier = Modifier
                    .width(38.dp)
                    .height(3.dp)
                    .background(Greyscale300, RoundedCornerShape(3.dp))
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(20.dp))
            FilterEnum.values().forEach { filter ->
                ItemFilter(
                    title = filter.title,
                    selected = myLibraryViewModel.chooseFilter == filter.title,
                    onClick = {
                        myLibraryViewModel.chooseFilter = filter.title
                        launchHideSheet(sheetState, scope, myLibraryViewModel)
                    }
                )
                HorizontalDivider(thickness = 1.dp, color = Dark3)
            }
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

@Composable
private fun ItemFilter(title: Int, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (selected) Primary500 else Color.White,
                fontSize = 16.sp
            )
        )
    }
}

/** Hides the sheet, then clears the flag that shows it. */
@OptIn(ExperimentalMaterial3Api::class)
private fun launchHideSheet(sheetState: SheetState, scope: CoroutineScope, myLibraryViewModel: MyLibraryViewModel) {
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        myLibraryViewModel.openBottomSheetFilter = false
    }
}
