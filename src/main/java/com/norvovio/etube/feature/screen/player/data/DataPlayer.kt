/*
 * Player-screen lists behind getters: audio and video tabs with icons, up-next and lyrics, and
 * sleep-timer choices.
 */
package com.norvovio.etube.feature.screen.player.data

import com.norvovio.etube.R

/**
 * Renamed JVM getter: its default name, getTabTitles, would clash with the function below.
 */
@get:JvmName("tabTitlesList")
val tabTitles: List<Pair<String, Int>> = listOf(Pair("Audio", R.drawable.ic_audio_player), Pair("Video", R.drawable.ic_video_player))
private val upNextData: List<Int> = listOf(R.string.UP_NEXT, R.string.LYRICS)
private val addTimer: List<Int> = listOf(R.string.NEVER_END, R.string.MINUTES_5, R.string.MINUTES_30, R.string.MINUTES_45, R.string.MINUTES_1H, R.string.END_OF_TRACK)

fun getAddTimer(): List<Int> {
    return addTimer
}

fun getTabTitles(): List<Pair<String, Int>> {
    return tabTitles
}

fun getUpNextData(): List<Int> {
    return upNextData
}
