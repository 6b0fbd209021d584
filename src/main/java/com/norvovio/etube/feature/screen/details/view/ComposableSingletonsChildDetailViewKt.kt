/*
 * Exposes the two item bodies above as fields of one object, so callers reach the same lambda
 * instances through it.
 */
package com.norvovio.etube.feature.screen.details.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$ChildDetailViewKt` {
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = ChildDetailViewLambda1

    internal val lambda_2: @Composable LazyItemScope.() -> Unit = ChildDetailViewLambda2
}
