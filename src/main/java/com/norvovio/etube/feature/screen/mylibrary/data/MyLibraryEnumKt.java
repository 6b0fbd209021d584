/*
 * Holds the fixed list of library categories, created once when the class loads.
 */
package com.norvovio.etube.feature.screen.mylibrary.data;

import J7.k_2;

import K7.o_2;

import com.norvovio.etube.AppResources;

import java.util.List;

public final class MyLibraryEnumKt {
    /**
     * Each k_2 pairs a string resource with an index: ALL 0, PLAYLIST 1, ALBUMS 2, ARTISTS 3. The
     * indices match list positions.
     */
    private static final List<k_2> LibraryEnum = o_2.R(new k_2[]{new k_2(AppResources.string.ALL, 0), new k_2(AppResources.string.PLAYLIST, 1), new k_2(AppResources.string.ALBUMS, 2), new k_2(AppResources.string.ARTISTS, 3)});

    public static final List<k_2> getLibraryEnum() {
        return LibraryEnum;
    }
}
