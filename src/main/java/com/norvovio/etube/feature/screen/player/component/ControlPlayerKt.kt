/*
 * Every value this layout shows comes in as a parameter, and every tap goes to a callback. The
 * caller owns the playback and timer state and must pass new values after each change. Previous
 * and next are gated on their flags inside their click handlers, while the other buttons always
 * call their callback.
 */
package com.norvovio.etube.feature.screen.player.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.primary500

/**
 * The expanded player's buttons: a row of shuffle, previous, play/pause, next and repeat, and
 * under it the sleep timer and add-to-playlist icons.
 */
@Composable
fun ControlPlayer(
    playPauseIcon: Int, isPreviousSong: Boolean, isNextSong: Boolean, isShuffleSong: Boolean, isRepeatSong: Int,
    isTimerActive: Boolean, isTimerPending: Boolean, playOrToggleSong: () -> Unit, playShuffleSong: () -> Unit,
    playNextSong: () -> Unit, playPreviousSong: () -> Unit, playRepeatSong: () -> Unit, onTimer: () -> Unit,
    onAddPlaylist: () -> Unit
) {
    // The 20.dp horizontal padding applies to both rows, so their outer icons line up.
    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
        // Row of playback buttons
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tint only reflects isShuffleSong. Flipping it is up to playShuffleSong and the
            // next value the caller passes in.
            IconButton(onClick = { playShuffleSong() }) {
                Icon(
                    painterResource(R.drawable.ic_shuffle_player), "", Modifier.size(32.dp),
                    tint = if (isShuffleSong) primary500 else Color.White
                )
            }
            // The button stays enabled when isPreviousSong is false, so the tap is silently
            // ignored rather than blocked.
            IconButton(onClick = { if (isPreviousSong) playPreviousSong() }) {
                // Dimmed when there is no previous song
                Icon(
                    painterResource(R.drawable.ic_skip_previous_player), "", Modifier.size(28.dp),
                    tint = Color.White.copy(alpha = if (isPreviousSong) 1.0f else 0.4f)
                )
            }
            // The 80.dp size makes play/pause the largest target in the row. playPauseIcon must be
            // a valid drawable id, or painterResource fails.
            IconButton(onClick = { playOrToggleSong() }, modifier = Modifier.size(80.dp)) {
                // This is drawn as an Image rather than a tinted Icon, so the drawable keeps its
                // own colors.
                Image(painterResource(playPauseIcon), "")
            }
            // This uses the same gating as previous: with isNextSong false the tap does nothing.
            IconButton(onClick = { if (isNextSong) playNextSong() }) {
                // Dimmed when there is no next song
                Icon(
                    painterResource(R.drawable.ic_skip_next_player), "", Modifier.size(28.dp),
                    tint = Color.White.copy(alpha = if (isNextSong) 1.0f else 0.4f)
                )
            }
            // Example: 0 shows ic_repeat_player in white, 1 shows ic_repeat_player in primary500
            // and 2 shows ic_one_repeat in primary500. An unexpected value such as 3 also shows
            // ic_repeat_player in primary500.
            IconButton(onClick = { playRepeatSong() }) {
                // Mode 2 repeats one song, 0 means repeat is off. Any mode other than 0 gets
                // primary500.
                Icon(
                    painterResource(if (isRepeatSong == 2) R.drawable.ic_one_repeat else R.drawable.ic_repeat_player),
                    "", Modifier.size(32.dp),
                    tint = if (isRepeatSong == 0) Color.White else primary500
                )
            }
        }
        // The second row sits 10.dp below the first. SpaceBetween puts the timer icon at the start
        // and add-to-playlist at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The timer icon is highlighted while the timer is active or pending. The timer and add
            // icons take their click through the modifier.
            Icon(
                painterResource(R.drawable.ic_timer_player), "",
                Modifier
                    .size(28.dp)
                    .clickable { onTimer() },
                tint = if (!isTimerActive && !isTimerPending) Color.White else primary500
            )
            // Add-to-playlist takes no state parameter, so its tint is always white.
            Icon(
                painterResource(R.drawable.ic_add_list_player), "",
                Modifier
                    .size(28.dp)
                    .clickable { onAddPlaylist() },
                tint = Color.White
            )
        }
    }
}
