/*
 * Holds a lazy-list item body that shows the NotFound placeholder stretched to the full row width,
 * so it can be reused as list content.
 */
package com.norvovio.etube.feature.screen.details.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvovio.etube.feature.utils.component.NotFound

internal val ChildDetailViewLambda1: @Composable LazyItemScope.() -> Unit = {
    NotFound(modifier = Modifier.Companion.fillMaxWidth(1f))
}
