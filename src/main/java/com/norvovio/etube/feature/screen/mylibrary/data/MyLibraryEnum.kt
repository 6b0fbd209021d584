/*
 * Library tabs: a label resource paired with an id, 0 to 3 following list order.
 */
package com.norvovio.etube.feature.screen.mylibrary.data

import com.norvovio.etube.R

private val LibraryEnum: List<Pair<Int, Int>> = listOf(Pair(R.string.ALL, 0), Pair(R.string.PLAYLIST, 1), Pair(R.string.ALBUMS, 2), Pair(R.string.ARTISTS, 3))

fun getLibraryEnum(): List<Pair<Int, Int>> {
    return LibraryEnum
}
