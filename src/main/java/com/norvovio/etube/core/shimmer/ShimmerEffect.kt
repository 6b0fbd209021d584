/*
 * Paints an animated shimmer: a five-stop gradient in lightShimmer, with alpha rising then
 * falling, slides across a box and repeats forever. The caller's modifier sizes the box. A Spacer
 * fills the box with the gradient, clipped to the given shape.
 */
package com.norvovio.etube.core.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.norvovio.etube.feature.theme.lightShimmer

@Composable
fun ShimmerEffect(
    modifier: Modifier,
    delay:Int=500,
    angle:Float=270f,
    duration:Int=1000,
    shape: RoundedCornerShape = RoundedCornerShape(30.dp)
) {
    val transition = rememberInfiniteTransition()
    val left=0f
    // Alpha peaks at the middle stop, so the band is brightest at its centre.
    val shades = listOf(
        lightShimmer.copy(alpha = 0.3f),
        lightShimmer.copy(alpha = 0.5f),
        lightShimmer.copy(alpha = 1f),
        lightShimmer.copy(alpha = 0.5f),
        lightShimmer.copy(alpha = 0.3f),
    )
    // The value runs linearly from 0 to duration + delay over duration ms, then jumps back to 0.
    // With the defaults it covers 0 to 1500 in 1000 ms.
    val transitionAnimation = transition.animateFloat(
        initialValue = left,
        targetValue = (duration + delay).toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = duration, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
    )

    // Start trails end by delay on x, so the band is delay pixels wide and moves with the value.
    // angle is used as end's y offset in pixels, so 270 tilts the gradient vector 270 px downward.
    val brush =
        Brush.linearGradient(
            colors = shades,
            start = Offset(x = transitionAnimation.value-delay, y = 0f),
            end = Offset(transitionAnimation.value, angle),
        )
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize takes the Box's size without adding to it, so only the caller's modifier
        // sizes the shimmer.
        Spacer(

            modifier = Modifier
                .matchParentSize()
                .background(brush = brush, shape = shape)
        )
    }


}

/**
 * The same shimmer for callers that name the duration durationMillis.
 */
@Composable
fun ShimmerEffect(modifier: Modifier, durationMillis: Int, shape: RoundedCornerShape = RoundedCornerShape(30.dp)) =
    ShimmerEffect(modifier, duration = durationMillis, shape = shape)
