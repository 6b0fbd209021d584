package com.norvovio.etube.feature.screen.explore.view

/**
 * Each entry's integer code equals its ordinal, and every code from 0 to 32 has an entry.
 * Inserting or reordering entries shifts no code by itself, but both maps below must then be kept
 * in step.
 */
enum class ViewType {
    EXPLORE,
    SONG,
    SEE_ALL_ARTISTS,
    UNKNOWN_3,
    UNKNOWN_4,
    LIVE,
    PLAYER,
    EXPLORE_CHART,
    RECOMMEND,
    UNKNOWN_9,
    UNKNOWN_10,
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
    UNKNOWN_24,
    UNKNOWN_25,
    NEW_PLAYLIST,
    UNKNOWN_27,
    UNKNOWN_28,
    UNKNOWN_29,
    UNKNOWN_30,
    LIKE_SONG,
    RECENT_PLAY;

    companion object {
        /**
         * Any value outside 0..32, including negatives, throws IllegalArgumentException.
         */
        fun fromInt(value: Int): ViewType = when (value) {
            0 -> EXPLORE
            1 -> SONG
            2 -> SEE_ALL_ARTISTS
            3 -> UNKNOWN_3
            4 -> UNKNOWN_4
            5 -> LIVE
            6 -> PLAYER
            7 -> EXPLORE_CHART
            8 -> RECOMMEND
            9 -> UNKNOWN_9
            10 -> UNKNOWN_10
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
            24 -> UNKNOWN_24
            25 -> UNKNOWN_25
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
         * This when has no else branch, so a new entry fails to compile until it is mapped here.
         * fromInt has no such check, so the new code would throw until it is added there too.
         */
        fun toInt(typeView: ViewType) = when (typeView) {
            EXPLORE -> 0
            SONG -> 1
            SEE_ALL_ARTISTS -> 2
            UNKNOWN_3 -> 3
            UNKNOWN_4 -> 4
            LIVE -> 5
            PLAYER -> 6
            EXPLORE_CHART -> 7
            RECOMMEND -> 8
            UNKNOWN_9 -> 9
            UNKNOWN_10 -> 10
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
            UNKNOWN_24 -> 24
            UNKNOWN_25 -> 25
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
