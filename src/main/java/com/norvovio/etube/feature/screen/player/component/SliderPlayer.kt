/*
 * Draws a media seek bar with the elapsed and total time shown beneath it. The slider keeps its
 * own float position, which is copied from currentTime each time playback moves but left alone
 * while the user drags, so the thumb does not snap back under their finger. When a drag ends, the
 * chosen position is passed to onSliderChange, in the same units as currentTime and totalTime. The
 * thumb is hidden and the track is drawn by hand as two stacked rounded bars.
 */
package com.norvovio.etube.feature.screen.player.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.feature.theme.Greyscale100
import com.norvovio.etube.feature.utils.other.toTime

/**
 * currentTime and totalTime must share one unit, because totalTime sets the slider range
 * 0..totalTime and the chosen position comes back in that unit.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SliderPlayer(
    currentTime: Long,
    totalTime: Long,
    onSliderChange: (Float) -> Unit
) {
    // Saved across configuration changes; it holds 0 until the first effect run copies currentTime
    // into it.
    var iTimeSlider by rememberSaveable { mutableFloatStateOf(0f) }

    //whether the user is dragging the slider
    var isDragging by remember { mutableStateOf(false) }
    // Keyed on currentTime, this copies each new playback position into the slider value, except
    // while the user is dragging.
    LaunchedEffect(currentTime) {
        if (!isDragging) iTimeSlider = currentTime.toFloat()
    }

    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
    ) {
        // Dragging sets isDragging so the effect above stops writing, and releasing clears it; the
        // seek is reported only once, on release, not on every move. The played bar's width is
        // value divided by totalTime, so 30000 of 120000 fills a quarter of the track.
        Slider(
            value = iTimeSlider,
            onValueChange = { newValue ->
                isDragging = true
                iTimeSlider = newValue
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = true,
            onValueChangeFinished = {
                isDragging = false
                if (currentTime != 0L) {
                    // Runs only when currentTime is not exactly 0; with totalTime 120000 and the
                    // thumb released at 40%, this passes 48000f.
                    onSliderChange(iTimeSlider)
                }
            },
            colors = SliderColors(
                thumbColor = Color.White,
                activeTrackColor = Color.White,
                activeTickColor = Color.Transparent,
                inactiveTrackColor = Greyscale100,
                inactiveTickColor = Color.Transparent,
                disabledThumbColor = Color.Gray,
                disabledActiveTrackColor = Color.Gray,
                disabledActiveTickColor = Color.Transparent,
                disabledInactiveTrackColor = Color.LightGray,
                disabledInactiveTickColor = Color.Transparent
            ),
            thumb = {},
            track = { sliderPositions ->
                // Full-width background track, then the played part on top of it
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .background(Greyscale100, RoundedCornerShape(4.dp))
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth(sliderPositions.value / totalTime)
                        .height(8.dp)
                        .background(Color.White, RoundedCornerShape(4.dp))
                )
            },
            valueRange = 0f..totalTime.toFloat()
        )

        Spacer(modifier = Modifier.height(5.dp))

        // SpaceEvenly spreads the two time labels across the full width with equal gaps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows currentTime, not the slider value, so during a drag this label keeps showing
            // the playback position rather than the dragged one.
            Text(
                toTime(currentTime),
                color = Color.White,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400
                )
            )
            // Total duration, formatted by the same toTime helper as the elapsed label.
            Text(
                toTime(totalTime),
                color = Color.White,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400
                )
            )
        }
    }
}
