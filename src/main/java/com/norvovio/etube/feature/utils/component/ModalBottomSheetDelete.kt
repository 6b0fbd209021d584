/*
 * Shows a full-height Material 3 bottom sheet asking the user to confirm a delete, with an icon, a
 * caller-supplied title and subtitle, and Cancel and Delete buttons. Every way out of the sheet
 * (swipe, outside tap, Cancel, Delete) hides it with an animation in a coroutine and only then
 * calls closeBottomSheet. Only Delete calls onClick, and it does so before the hide starts.
 */
package com.norvovio.etube.feature.utils.component

import androidx.compose.foundation.background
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.Dark2
import com.norvovio.etube.feature.theme.Dark3
import com.norvovio.etube.feature.theme.Greyscale300
import com.norvovio.etube.feature.theme.RedError
import com.norvovio.etube.feature.utils.other.SizeScreen
import kotlinx.coroutines.launch

/**
 * Visibility is not tracked here: the sheet is on screen while this composable is in the
 * composition, and closeBottomSheet is the caller's signal to stop composing it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetDelete(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    closeBottomSheet: () -> Unit,
) {
    // skipPartiallyExpanded = true opens the sheet straight to full height, so hide() goes from
    // expanded to hidden with no half-open step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is tied to the composable; if it leaves the composition while hide() runs, the
    // coroutine is cancelled and the closeBottomSheet call after it does not run.
    val coroutineScope = rememberCoroutineScope()

    // onDismissRequest covers a swipe down, an outside tap or back press, using the same
    // hide-then-close order as Cancel.
    ModalBottomSheet(
        onDismissRequest = {
            coroutineScope.launch {
                // hide() suspends until the slide-out animation ends, so closeBottomSheet must
                // come after it in the same coroutine.
                sheetState.hide()
                closeBottomSheet()
            }
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp),
        containerColor = Dark2,
    ) {

        // content of bottom sheet
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 20.dp)
        ) {
            Spacer(modifier = Modifier.height(10.dp))

            /***Top line ***/
            Box(
                modifier = Modifier
                    .width(38.dp)
                    .height(3.dp)
                    .background(
                        Greyscale300,
                        shape = RoundedCornerShape(3.dp)
                    )
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(20.dp))

            // The icon's side is a fifth of SizeScreen().screenWidth() taken as dp; if that
            // returns 400, the icon is 80.dp square.
            Icon(
                painter = painterResource(id = R.drawable.ic_delete_playlist),
                contentDescription = "",
                modifier = Modifier
                    .size((SizeScreen().screenWidth() * 0.2).dp),
                tint = RedError
            )

            Spacer(modifier = Modifier.height(10.dp))

            // No maxLines is set on title or subtitle, so long text wraps and makes the sheet
            // taller.
            Text(
                text = title,
                color = Color.White,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleLarge
            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = subtitle,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = Color.White,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 22.4.sp
                )
            )

            Spacer(modifier = Modifier.height(30.dp))

            // Both buttons use weight(1f), so they split what is left after the 15 dp spacer
            // equally; a 320 dp row leaves 305 dp, 152.5 dp each.
            Row(
                modifier = Modifier.fillMaxWidth(1f)
            ) {

                Button(
                    onClick = {
                        // Note: If you provide logic outside of onDismissRequest to remove the sheet,
                        // you must additionally handle intended state cleanup, if any.
                        coroutineScope.launch {
                            sheetState.hide()
                            closeBottomSheet()
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(60.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Dark3),
                    content = {
                        Text(
                            text = "Cancel",
                            style = MaterialTheme.typography.titleMedium,
                            color = Color.White
                        )
                    }
                )

                Spacer(modifier = Modifier.width(15.dp))

                // onClick runs synchronously before the coroutine starts, so the delete action
                // fires even if the hide animation is later cancelled; the sheet then closes the
                // same way as Cancel.
                Button(
                    onClick = {
                        onClick()
                        coroutineScope.launch {
                            sheetState.hide()
                            closeBottomSheet()
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(60.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = RedError.copy(alpha = 0.5f)),
                    content = {
                        Text(
                            text = stringResource(R.string.DELETE),
                            style = MaterialTheme.typography.titleMedium,
                            color = Color.White
                        )
                    }
                )

            }

            // Keeps the buttons 30 dp clear of the sheet's lower edge.
            Spacer(modifier = Modifier.height(30.dp))

        }
    }
}
