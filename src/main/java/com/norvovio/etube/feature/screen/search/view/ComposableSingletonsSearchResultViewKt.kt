/*
 * Holds five composable lazy-list item bodies, and each one renders a ReloadButton with a plain
 * Modifier. They are separate fields with the same content, and as singleton fields each is built
 * once so its instance can be handed to item slots unchanged.
 */
package com.norvovio.etube.feature.screen.search.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvovio.etube.feature.utils.component.ReloadButton

object ComposableSingletonsSearchResultViewKt {

    internal val lambda_1: @Composable (LazyItemScope.() -> Unit) = {
        ReloadButton(modifier = Modifier)
    }

    internal val lambda_2: @Composable (LazyItemScope.() -> Unit) = {
        ReloadButton(modifier = Modifier)
    }
    internal val lambda_3: @Composable (LazyItemScope.() -> Unit) = {
        ReloadButton(modifier = Modifier)
    }
    internal val lambda_4: @Composable (LazyItemScope.() -> Unit) = {
        ReloadButton(modifier = Modifier)
    }

    internal val lambda_5: @Composable (LazyItemScope.() -> Unit) = {
        ReloadButton(modifier = Modifier)
    }
}
