/*
 * Holds a lazy-list item body that shows a ReloadButton, with no size, padding or alignment added
 * here.
 */
package com.norvovio.etube.feature.screen.details.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvovio.etube.feature.utils.component.ReloadButton

internal val ChildDetailViewLambda2: @Composable LazyItemScope.() -> Unit = {
    ReloadButton(modifier = Modifier.Companion)
}
