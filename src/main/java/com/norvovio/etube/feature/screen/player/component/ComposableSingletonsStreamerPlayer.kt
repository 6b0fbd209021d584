/*
 * Holds two shared instances, each built once from one StreamerPlayer lambda object and its own
 * fixed integer argument.
 */
package com.norvovio.etube.feature.screen.player.component

object `ComposableSingletons$StreamerPlayerKt` {
    internal val lambda_1: Function2<Any?, Any?, Any?> =
        d0.a_2(-497110172, ComposableSingletonsStreamerPlayerLambda1, false)

    internal val lambda_2: Function3<Any?, Any?, Any?, Any?> =
        d0.a_2(1224565104, ComposableSingletonsStreamerPlayerLambda2, false)
}
