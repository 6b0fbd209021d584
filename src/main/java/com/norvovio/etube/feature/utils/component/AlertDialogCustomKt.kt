package com.norvovio.etube.feature.utils.component

import S.e0_2
import S.n2_2
import S.s_2
import S.u2_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.feature.theme.Dark2
import com.norvovio.etube.feature.theme.Greyscale100
import com.norvovio.etube.feature.theme.Greyscale50
import com.norvovio.etube.feature.theme.Primary500
import o0.u_2

/**
 * OK is the only path to onClick. Both the Cancel button and the dialog's own dismiss request call
 * onDismissRequest, so the caller cannot tell a cancel from a dismissal. Both buttons are fixed at
 * 45.dp by c_2.e.
 */
@Composable
fun AlertDialogCustom(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    e0_2.a(
        title = {
            n2_2.b(
                text = title,
                color = Greyscale50,
                style = u2_2.a.current.g.copy(fontSize = 22.sp),
            )
        },
        dismissButton = {
            e0_2.b(
                onDismissRequest,
                modifier = c_2.e(Modifier, 45.dp),
                colors = s_2.a(Greyscale100, u_2.m, Greyscale100, u_2.m),
            ) {
                n2_2.b(
                    text = "Cancel",
                    color = Greyscale100)
            }
        },
        confirmButton = {
            e0_2.b(
                onClick,
                modifier = c_2.e(Modifier, 45.dp),
                colors = s_2.a(Primary500, u_2.m, Primary500, u_2.m),
            ) {
                n2_2.b(
                    text = "OK",
                    color = u_2.m)
            }
        },
        text = {
            n2_2.b(
                text = subtitle,
                color = Greyscale50,
                style = u2_2.a.current.h,
            )
        },
        onDismissRequest = {
            onDismissRequest()
        },
        containerColor = Dark2,
    )
}
