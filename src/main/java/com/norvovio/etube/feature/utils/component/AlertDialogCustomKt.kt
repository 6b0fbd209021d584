/*
 * Shows a modal Material 3 alert dialog with a title, a subtitle body and Cancel/OK buttons on a
 * Dark2 container. The dialog stays on screen for as long as it is in the composition; neither
 * callback removes it. The caller must stop calling AlertDialogCustom, typically by flipping a
 * state flag in both onClick and onDismissRequest, for it to close.
 */
package com.norvovio.etube.feature.utils.component

import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.feature.theme.Dark2
import com.norvovio.etube.feature.theme.Greyscale100
import com.norvovio.etube.feature.theme.Greyscale50
import com.norvovio.etube.feature.theme.Primary500
import androidx.compose.ui.graphics.Color

/**
 * OK is the only path to onClick. Both the Cancel button and the dialog's own dismiss request call
 * onDismissRequest, so the caller cannot tell a cancel from a dismissal. Both buttons are fixed at
 * 45.dp.
 */
@Composable
fun AlertDialogCustom(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The positional buttonColors arguments are container, content, disabled container and
    // disabled content colours. Both buttons therefore show a solid container with a transparent
    // content colour, and their disabled colours only matter if the buttons are ever disabled.
    AlertDialog(
        title = {
            Text(
                text = title,
                color = Greyscale50,
                style = MaterialTheme.typography.titleLarge.copy(fontSize = 22.sp),
            )
        },
        dismissButton = {
            Button(
                onDismissRequest,
                modifier = Modifier.height(45.dp),
                colors = ButtonDefaults.buttonColors(Greyscale100, Color.Transparent, Greyscale100, Color.Transparent),
            ) {
                // The button's content colour is transparent, so this explicit white is what makes
                // the Cancel label visible. Removing the colour argument would leave the text
                // invisible.
                Text(
                    text = "Cancel",
                    color = Color.White)
            }
        },
        confirmButton = {
            Button(
                onClick,
                modifier = Modifier.height(45.dp),
                colors = ButtonDefaults.buttonColors(Primary500, Color.Transparent, Primary500, Color.Transparent),
            ) {
                // Same as the Cancel label: the explicit white overrides the button's transparent
                // content colour. The label is a literal, not a string resource.
                Text(
                    text = "OK",
                    color = Color.White)
            }
        },
        text = {
            Text(
                text = subtitle,
                color = Greyscale50,
                style = MaterialTheme.typography.titleMedium,
            )
        },
        onDismissRequest = {
            onDismissRequest()
        },
        containerColor = Dark2,
    )
}
