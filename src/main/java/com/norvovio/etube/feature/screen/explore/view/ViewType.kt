/*
 * Defines a closed set of view kinds, each paired with a fixed integer code from 0 to 32. fromInt
 * and toInt are inverse mappings: for every n in 0..32, toInt(fromInt(n)) returns n. The codes
 * equal each constant's declaration position, but they are spelled out explicitly, so reordering
 * the constants does not change them.
 */
package com.norvovio.etube.feature.screen.explore.view

enum class ViewType {
    EXPLORE,
    SONG,
    SEE_ALL_ARTISTS,
    SEE_ALL_PLAYLISTS,
    SEE_ALL_VIDEOS,
    LIVE,
    PLAYER,
    EXPLORE_CHART,
    RECOMMEND,
    SEE_ALL_CHANNELS,
    SEE_ALL_PODCASTS,
    /**
     * The UNKNOWN_ constants hold codes 11, 12, 14, 15 and 27 to 30 in both mappings, so those
     * integers decode to a constant instead of throwing.
     */
    UNKNOWN_11,
    UNKNOWN_12,
    LIBRARY_PLAYLIST,
    UNKNOWN_14,
    UNKNOWN_15,
    SEARCH_ALBUMS,
    EXPLORE_ALBUM,
    LIBRARY_ALBUMS,
    GLOBAL_ALBUMS,
    DETAILS_ALBUMS,
    SEARCH_ARTISTS,
    EXPLORE_ARTIST,
    LIBRARY_ARTISTS,
    ARTIST_ALBUMS,
    ARTIST_CHANNEL,
    NEW_PLAYLIST,
    UNKNOWN_27,
    UNKNOWN_28,
    UNKNOWN_29,
    UNKNOWN_30,
    LIKE_SONG,
    RECENT_PLAY;

    companion object {
        /**
         * Decodes an integer by an explicit branch per code; there is no default case. Any value
         * outside 0..32, such as -1 or 33, throws IllegalArgumentException, so callers decoding
         * stored or external integers must check the range or catch it.
         */
        fun fromInt(value: Int): ViewType = when (value) {
            0 -> EXPLORE
            1 -> SONG
            2 -> SEE_ALL_ARTISTS
            3 -> SEE_ALL_PLAYLISTS
            4 -> SEE_ALL_VIDEOS
            5 -> LIVE
            6 -> PLAYER
            7 -> EXPLORE_CHART
            8 -> RECOMMEND
            9 -> SEE_ALL_CHANNELS
            10 -> SEE_ALL_PODCASTS
            11 -> UNKNOWN_11
            12 -> UNKNOWN_12
            13 -> LIBRARY_PLAYLIST
            14 -> UNKNOWN_14
            15 -> UNKNOWN_15
            16 -> SEARCH_ALBUMS
            17 -> EXPLORE_ALBUM
            18 -> LIBRARY_ALBUMS
            19 -> GLOBAL_ALBUMS
            20 -> DETAILS_ALBUMS
            21 -> SEARCH_ARTISTS
            22 -> EXPLORE_ARTIST
            23 -> LIBRARY_ARTISTS
            24 -> ARTIST_ALBUMS
            25 -> ARTIST_CHANNEL
            26 -> NEW_PLAYLIST
            27 -> UNKNOWN_27
            28 -> UNKNOWN_28
            29 -> UNKNOWN_29
            30 -> UNKNOWN_30
            31 -> LIKE_SONG
            32 -> RECENT_PLAY
            else -> throw IllegalArgumentException("Invalid view type value: $value")
        }


        /**
         * The when has no else branch, so adding a new constant breaks compilation here until it
         * gets a code. fromInt must then get a matching branch by hand; for example, LIKE_SONG
         * maps to 31 in both directions.
         */
        fun toInt(typeView: ViewType) = when (typeView) {
            EXPLORE -> 0
            SONG -> 1
            SEE_ALL_ARTISTS -> 2
            SEE_ALL_PLAYLISTS -> 3
            SEE_ALL_VIDEOS -> 4
            LIVE -> 5
            PLAYER -> 6
            EXPLORE_CHART -> 7
            RECOMMEND -> 8
            SEE_ALL_CHANNELS -> 9
            SEE_ALL_PODCASTS -> 10
            UNKNOWN_11 -> 11
            UNKNOWN_12 -> 12
            LIBRARY_PLAYLIST -> 13
            UNKNOWN_14 -> 14
            UNKNOWN_15 -> 15
            SEARCH_ALBUMS -> 16
            EXPLORE_ALBUM -> 17
            LIBRARY_ALBUMS -> 18
            GLOBAL_ALBUMS -> 19
            DETAILS_ALBUMS -> 20
            SEARCH_ARTISTS -> 21
            EXPLORE_ARTIST -> 22
            LIBRARY_ARTISTS -> 23
            ARTIST_ALBUMS -> 24
            ARTIST_CHANNEL -> 25
            NEW_PLAYLIST -> 26
            UNKNOWN_27 -> 27
            UNKNOWN_28 -> 28
            UNKNOWN_29 -> 29
            UNKNOWN_30 -> 30
            LIKE_SONG -> 31
            RECENT_PLAY -> 32
        }
    }



}
