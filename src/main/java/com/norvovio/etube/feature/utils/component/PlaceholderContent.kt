/*
 * Renders the search field's placeholder text in Greyscale600 at 14 sp with normal weight,
 * overriding only those two values of the theme's bodyMedium style.
 */
package com.norvovio.etube.feature.utils.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.norvovio.etube.feature.theme.Greyscale600

@Composable
internal fun PlaceholderContent(
    placeholder: String
) {
    Text(
        text = placeholder,
        color = Greyscale600,
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    )
}
