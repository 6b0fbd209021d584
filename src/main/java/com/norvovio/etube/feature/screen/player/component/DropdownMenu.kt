/*
 * Shows a popup list of link options, each row holding the item's name and a radio icon, and
 * highlights the rows that the caller's isCheck reports as selected. The caller owns all state:
 * expanded decides whether the menu shows, onDismiss handles dismiss requests, and onItemClick
 * receives the tapped Links. The menu itself keeps nothing between recompositions, so the
 * selection changes only when the caller's isCheck answer changes.
 */
package com.norvovio.etube.feature.screen.player.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.norvovio.etube.core.model.Links
import com.norvovio.etube.feature.theme.dark3
import com.norvovio.etube.feature.theme.greyscale100
import com.norvovio.etube.feature.theme.primary500
import com.norvovio.etube.feature.utils.other.SizeScreen

/**
 * offsetX and offsetY are read as dp and pass through Float, so 12.5 becomes a 12.5.dp shift of
 * the menu from its anchor.
 */
@Composable
fun DropdownMenu(
    menuItems         : List<Links>,
    expanded          : Boolean,
    offsetX           : Double  = 0.0,
    offsetY           : Double  = 0.0,
    onDismiss         : () -> Unit,
    isCheck           : (value: String?) -> Boolean,
    onItemClick       : (item: Links) -> Unit
) {
    DropdownMenu(
        expanded           = expanded,
        onDismissRequest   = onDismiss,
        modifier           = Modifier
            .background(dark3,
                shape           = RectangleShape),
        offset             = DpOffset(offsetX.toFloat().dp, offsetY.toFloat().dp),
    ) {

        // The index is kept only to decide where dividers go.
        for((index,it) in menuItems.withIndex()) {
            DropdownMenuItem(
                text                          = {
                    Row(
                        modifier            = Modifier
                            .width((SizeScreen().screenWidth() * .25).toFloat().dp)
                            .background(dark3,
                                RectangleShape),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment   = Alignment.CenterVertically
                    ) {
                        // A null name shows as blank text and is also passed to isCheck as "", so
                        // isCheck never receives null from this code.
                        Text(
                            text            = it.name ?: "",
                            color           = if(isCheck(it.name ?: "")) primary500 else Color.White,
                            style           = MaterialTheme.typography.titleMedium
                        )
                        // isCheck is asked again here for the icon and its tint, so it must give
                        // the same answer within one composition or the text color and icon can
                        // disagree.
                        Icon(
                            imageVector         = if (isCheck(it.name ?: "")) Icons.Filled.RadioButtonChecked else Icons.Filled.RadioButtonUnchecked,
                            contentDescription  = "",
                            modifier            = Modifier.size(18.dp),
                            tint = if (isCheck(it.name ?: "")) primary500 else Color.White
                        )
                    }
                },
                onClick                         = { onItemClick(it) },
                modifier                        = Modifier.padding(vertical = 5.dp),
                enabled                         = true
            )

            // Dividers go only between rows: with 3 items, dividers follow indices 0 and 1 but not
            // 2, and an empty list draws nothing.
            if(index < menuItems.size - 1)
                HorizontalDivider(
                    modifier    = Modifier.padding(horizontal = 10.dp),
                    thickness   = 1.dp,
                    color       = greyscale100
                )
        }
    }
}
