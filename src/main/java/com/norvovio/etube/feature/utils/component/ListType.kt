/*
 * Shows a horizontally scrolling row of rounded chips, one per entry, each labelled with the
 * string resource from the entry's id. No selection state is kept here: onChoose is asked about
 * each value on every composition to pick the fill, primary500 when it returns true and dark3 when
 * it returns false.
 */
package com.norvovio.etube.feature.utils.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvovio.etube.feature.theme.dark3
import com.norvovio.etube.feature.theme.primary500

// Each entry pairs a string resource id (the label) with the value handed to onChoose and onClick.
@Composable
fun <T> ListType(
    list: List<Pair<Int, T>>,
    onChoose: (T) -> Boolean,
    onClick: (T) -> Unit,
    modifier: Modifier,
) {
    // Spacing comes from each chip's 10dp end padding rather than the arrangement, so the last
    // chip also carries a trailing 10dp gap.
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        content = {
            itemsIndexed(list) { _, item ->
                Box(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .background(
                            color = if (onChoose.invoke(item.second)) primary500 else dark3,
                            shape = RoundedCornerShape(20.dp)
                        )
                        .clickable {
                            // A tap only reports the value; the highlight changes only if the
                            // caller updates the state that onChoose reads.
                            onClick.invoke(item.second)
                        }
                ) {
                    // The 20dp by 10dp padding sets the chip's size around the label, and the
                    // white text is used on both fill colors.
                    Text(
                        text = stringResource(id = item.first),
                        modifier = Modifier.padding(
                            horizontal = 20.dp,
                            vertical = 10.dp
                        ),
                        color = Color.White,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
        }
    )
}
