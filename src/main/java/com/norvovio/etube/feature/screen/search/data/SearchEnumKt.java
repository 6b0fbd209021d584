/*
 * Builds, once when the class loads, a list of five search categories and hands the same list to
 * every caller. Each category pairs a string resource with a numeric code.
 */
package com.norvovio.etube.feature.screen.search.data;

import items.MembershipItem;

import collections.ListUtils;

import com.norvovio.etube.AppResources;

import java.util.List;

public final class SearchEnumKt {
    private static final List<MembershipItem> SearchEnum;

    static {
        // List order differs from the codes: index 3 holds ARTISTS with code 4, and index 4 holds
        // LIVE_STREAM with code 3. A position in the list must not be used as a code.
        List<MembershipItem> mutableListOf = ListUtils.mutableListOf(
                new MembershipItem(AppResources.string.ALL, 0),
                new MembershipItem(AppResources.string.SONGS, 1),
                new MembershipItem(AppResources.string.ALBUMS, 2),
                new MembershipItem(AppResources.string.ARTISTS, 4),
                new MembershipItem(AppResources.string.LIVE_STREAM, 3)
        );
        SearchEnum = mutableListOf;
    }

    public static final List<MembershipItem> getSearchEnum() {
        return SearchEnum;
    }
}
