/*
 * Holds one shared instance, built once from ComposableSingletonsSliderPlayerLambda1 and a fixed
 * integer argument.
 */
package com.norvovio.etube.feature.screen.player.component

object `ComposableSingletons$SliderPlayerKt` {
    internal val lambda_1: Function3<Any?, Any?, Any?, Any?> =
        d0.a_2(-411492340, ComposableSingletonsSliderPlayerLambda1, false)
}
