package com.norvovio.etube.feature.screen.search.data

import com.norvovio.etube.R

/**
 * Search filter tabs, each pairing a label resource with the type id the search script takes. Ids do not follow
 * list order: ARTISTS has id 4 and LIVE_STREAM id 3.
 */
val searchEnum: List<Pair<Int, Int>> = listOf(
    Pair(R.string.ALL, 0),
    Pair(R.string.SONGS, 1),
    Pair(R.string.ALBUMS, 2),
    Pair(R.string.ARTISTS, 4),
    Pair(R.string.LIVE_STREAM, 3)
)
