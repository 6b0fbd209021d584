/*
 * Draws one hashtag chip for a lazy list: the text of items[index] in a box with 20dp rounded
 * corners. The chip is filled with primary500 when its index equals
 * exploreViewModels.choosePositionKeywordHashtag and with dark3 otherwise. Tapping an unselected
 * chip stores its index as the selection and asks the view model to load that hashtag through
 * getDataHashtag.
 */
package com.norvovio.etube.feature.screen.explore.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norvovio.etube.feature.screen.explore.viewmodels.ExploreViewModels
import com.norvovio.etube.feature.theme.dark3
import com.norvovio.etube.feature.theme.primary500

internal class TagItemContent(
    val items: List<String>,
    val exploreViewModels: ExploreViewModels
) {
    @Composable
    public operator fun LazyItemScope.invoke(index: Int) {
        val `item`: String = items[index]
        Box(
            modifier = Modifier
                .background(
                    if (index == exploreViewModels.choosePositionKeywordHashtag) {
                        primary500
                    } else {
                        dark3
                    },
                    RoundedCornerShape(20.dp),
                )
                .clickable(
                    onClick = {
                        if (index != exploreViewModels.choosePositionKeywordHashtag) {
                            // Because the index is assigned first, the new chip is already the
                            // selection when getDataHashtag runs.
                            exploreViewModels.choosePositionKeywordHashtag = index
                            exploreViewModels.getDataHashtag(`item`)
                        }
                    },
                ),
        ) {
            // Padding on the Text, inside the Box, sets the chip's size: 20dp at each side and
            // 10dp above and below the label.
            Text(
                text = `item`,
                modifier = Modifier.padding(
                    horizontal = 20.dp,
                    vertical = 10.dp,
                ),
                color = Color.f,
                style = MaterialTheme.typography.h,
            )
        }
    }
}
