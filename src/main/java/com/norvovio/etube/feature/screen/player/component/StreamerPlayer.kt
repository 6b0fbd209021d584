/*
 * Draws a video player screen in Compose: a hosted Android view fills a black box, and tapping the
 * box toggles an overlay of controls that hides itself five seconds after appearing. Playback
 * state comes in as parameters, such as the loading flag, current and total time, the play/pause
 * icon resource and whether previous and next are available. Every user action goes back out
 * through callbacks, so the composable itself keeps only overlay visibility, the system-bar flag,
 * the slider position and the drag flag. Switching into or out of full screen hides or shows the
 * status and navigation bars, and only full screen adds the center transport row, the time label
 * and the seek slider. The slider follows currentTime until a drag starts, then sends the dragged
 * position through onSliderChange when the drag ends.
 */
package com.norvovio.etube.feature.screen.player.component

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.Greyscale100
import com.norvovio.etube.feature.utils.other.toTime
import kotlinx.coroutines.delay

/**
 * The caller must host this inside a ComponentActivity, because LocalContext is cast to one to
 * reach its window, and the cast throws ClassCastException for any other context. Controls appear
 * only when the overlay flag, showControls and a false isLoading all agree, while the spinner is
 * drawn independently of the overlay.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StreamerPlayer(
    isLoading: Boolean,
    androidView: (Context) -> View,

    onQuality: () -> Unit,
    onPictureInPicture: () -> Unit,
    isFullScreen: Boolean,
    onFullScreen: () -> Unit,

    currentTime: Long,
    totalTime: Long,
    onSliderChange: (Float) -> Unit,

    playPauseIcon: Int,
    isPreviousSong: Boolean,
    isNextSong: Boolean,
    playOrToggleSong: () -> Unit,
    playPreviousSong: () -> Unit,
    playNextSong: () -> Unit,

    iconRewind: ImageVector,
    iconForward: ImageVector,
    onRewind: () -> Unit,
    onForward: () -> Unit,

    showControls: Boolean,
) {
    //for visible
    val isVisible = remember { mutableStateOf(false) }
    //whether the system bars are hidden
    val isInsetsController = remember { mutableStateOf(false) }
    //for handle systems bar
    val context = (LocalContext.current as ComponentActivity)
    // The window and the current view build a WindowInsetsControllerCompat, which is created again
    // on every recomposition and is used only by the full-screen effect below.
    val window = context.window
    val view = LocalView.current
    val insetsController = WindowInsetsControllerCompat(window, view)
    //for slider
    val iTimeSlider = rememberSaveable {
        mutableFloatStateOf(0f)
    }
    //whether the user is dragging the slider
    val isDragging = remember { mutableStateOf(false) }
    // Re-keyed on every currentTime change. Each new value overwrites the slider state, except
    // while the user is dragging. Long to Float is exact only up to 16,777,216; larger values round.
    LaunchedEffect(currentTime) {
        if (!isDragging.value) iTimeSlider.floatValue = currentTime.toFloat()
    }
    //xử lý auto visible
    LaunchedEffect(isVisible.value) {
        // Keyed on the visibility flag, so each toggle cancels the running effect, and a tap that
        // hides and then re-shows the overlay restarts the full 5000 ms countdown. Only the true
        // branch waits; turning the flag off starts nothing.
        if (isVisible.value) {
            delay(5000)
            isVisible.value = false
        }
    }
    // Runs on first composition as well as on every change of isFullScreen, so the bars always
    // match the flag, including being shown when the player first appears in normal mode.
    LaunchedEffect(isFullScreen) {
        if (isFullScreen) {
            insetsController.hide(WindowInsetsCompat.Type.statusBars())
            insetsController.hide(WindowInsetsCompat.Type.navigationBars())
            isInsetsController.value = true
        } else {
            insetsController.show(WindowInsetsCompat.Type.statusBars())
            insetsController.show(WindowInsetsCompat.Type.navigationBars())
            isInsetsController.value = false
        }
    }

    // Children are drawn in order: the video first, then the overlay, then the spinner on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .clickable { isVisible.value = !isVisible.value },
        contentAlignment = Alignment.Center
    ) {
        //player view
        AndroidView(
            factory = { cxt ->
                androidView(cxt)
            }, modifier = Modifier
                .fillMaxWidth()
        )
        // While loading, the overlay stays hidden even if the visibility flag is true, and only
        // the spinner shows.
        if (isVisible.value && showControls && !isLoading) {
            // In full screen the settings button is inset 15 dp from the top and 30 dp from the
            // right; otherwise it sits flush in the top-right corner.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.TopEnd)
                    .padding(
                        top = if (isFullScreen) 15.dp else 0.dp,
                        end = if (isFullScreen) 30.dp else 0.dp
                    )
            ) {
                // Unlike the transport buttons, the quality button leaves the overlay visible, so
                // it goes away only when the 5-second timer runs out.
                IconButton(
                    onClick = {
                        onQuality()
                    }
                ) {
                    Icon(
                        imageVector = Icons.Default.Settings,
                        contentDescription = "",
                        tint = Color.White
                    )
                }
            }

            // The center transport row exists only in full screen. SpaceBetween spreads its five
            // buttons from 30 dp inside the left edge to 30 dp inside the right.
            if (isFullScreen) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp)
                        .align(Alignment.Center),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Rewind, previous, next, forward and a finished slider drag all hide the
                    // overlay at once, before the callback runs.
                    IconButton(
                        onClick = {
                            isVisible.value = false
                            onRewind()
                        }
                    ) {
                        Icon(
                            imageVector = iconRewind,
                            contentDescription = "",
                            modifier = Modifier.size(32.dp),
                            tint = Color.White
                        )
                    }

                    // The button stays tappable when there is no previous item; a tap then only
                    // hides the overlay, and the icon drawn at 0.4 alpha marks that state.
                    IconButton(
                        onClick = {
                            isVisible.value = false
                            if (isPreviousSong) {
                                playPreviousSong()
                            }
                        }
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_skip_previous_player),
                            modifier = Modifier.size(28.dp),
                            contentDescription = "",
                            tint = Color.White.copy(alpha = if (isPreviousSong) 1f else 0.4f)
                        )
                    }

                    // Play/pause does not hide the overlay, so the new playPauseIcon stays visible
                    // until the timer runs out. The icon is a drawable resource id from the
                    // caller, drawn with Image so that its own colors are kept instead of a white
                    // tint, at 80 dp, the largest in the row.
                    IconButton(
                        onClick = {
                            playOrToggleSong()
                        },
                        modifier = Modifier.size(80.dp)
                    ) {
                        Image(
                            painter = painterResource(id = playPauseIcon),
                            contentDescription = ""
                        )
                    }

                    // Works like the previous button: without a next item a tap only hides the
                    // overlay, and the icon is dimmed to 0.4 alpha.
                    IconButton(
                        onClick = {
                            isVisible.value = false
                            if (isNextSong) {
                                playNextSong()
                            }
                        }
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_skip_next_player),
                            modifier = Modifier.size(28.dp),
                            contentDescription = "",
                            tint = Color.White.copy(alpha = if (isNextSong) 1f else 0.4f)
                        )
                    }

                    IconButton(
                        onClick = {
                            isVisible.value = false
                            onForward()
                        }
                    ) {
                        Icon(
                            imageVector = iconForward,
                            contentDescription = "",
                            modifier = Modifier.size(32.dp),
                            tint = Color.White
                        )
                    }
                }
            }

            // In normal mode the bottom strip holds only the full-screen toggle. Full screen adds
            // the time label and the slider, both with 30 dp side padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = if (isFullScreen) 30.dp else 0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (isFullScreen) {
                        // The label reads the currentTime parameter, not the slider value, so
                        // during a drag it keeps showing the playback time rather than the dragged
                        // position.
                        Text(
                            text = "${toTime(currentTime)} / ${toTime(totalTime)}",
                            color = Color.White,
                            style = MaterialTheme.typography.titleMedium.copy(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium
                            )
                        )
                    }
                    // The weighted spacer takes all the leftover width, so the full-screen button
                    // stays at the right end whether or not the time label is present.
                    Spacer(modifier = Modifier.weight(1f))
                    IconButton(
                        onClick = {
                            onFullScreen()
                        }
                    ) {
                        // onFullScreen only reports the tap. The caller must pass back a changed
                        // isFullScreen before the icon, the system bars and the layout switch.
                        Icon(
                            painter = painterResource(
                                id = if (isFullScreen) R.drawable.ic_shrink_screen else R.drawable.ic_full_screen
                            ),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp),
                            tint = Color.White
                        )
                    }
                }
                if (isFullScreen) {
                    // Each onValueChange marks a drag and moves only the local value. The seek
                    // goes out once, in onValueChangeFinished, which also clears the drag flag so
                    // that later currentTime changes drive the slider again. Example: with
                    // totalTime 600000, dragging to the middle sends onSliderChange(300000f). No
                    // thumb is drawn. The track is a full-width grey bar under a white bar whose
                    // width fraction is value / totalTime, so 150000 of 600000 fills 0.25 of the
                    // width.
                    Slider(
                        value = iTimeSlider.floatValue,
                        onValueChange = {
                            isDragging.value = true
                            iTimeSlider.floatValue = it
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 30.dp),
                        onValueChangeFinished = {
                            isVisible.value = false
                            isDragging.value = false
                            onSliderChange(iTimeSlider.floatValue)
                        },
                        colors = SliderColors(
                            thumbColor = Color.Transparent,
                            activeTrackColor = Color.White,
                            activeTickColor = Color.Transparent,
                            inactiveTrackColor = Greyscale100,
                            inactiveTickColor = Color.Transparent,
                            disabledThumbColor = Color.Transparent,
                            disabledActiveTrackColor = Color.Transparent,
                            disabledActiveTickColor = Color.Transparent,
                            disabledInactiveTrackColor = Color.LightGray,
                            disabledInactiveTickColor = Color.Transparent
                        ),
                        thumb = {},
                        track = { sliderPositions ->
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
                    // This bottom gap is added only in full screen and lifts the slider 30 dp off
                    // the lower edge.
                    Spacer(modifier = Modifier.height(30.dp))
                }
            }
        }
        // The spinner box is as wide as the player and as tall as the spinner. Its empty clickable
        // takes taps on that strip, so they do not reach the outer box and toggle the overlay.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent)
                    .clickable { },
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = Color.White,
                    strokeWidth = 4.dp
                )
            }
        }
    }
}
