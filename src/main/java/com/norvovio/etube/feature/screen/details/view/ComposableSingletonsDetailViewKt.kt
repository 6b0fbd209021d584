/*
 * Groups the two 28 dp icon lambdas under one object, so every caller shares single instances.
 */
package com.norvovio.etube.feature.screen.details.view

import androidx.compose.runtime.Composable

object `ComposableSingletons$DetailViewKt` {
    internal val lambda_1: @Composable () -> Unit = DetailViewLambda1

    internal val lambda_2: @Composable () -> Unit = DetailViewLambda2
}
