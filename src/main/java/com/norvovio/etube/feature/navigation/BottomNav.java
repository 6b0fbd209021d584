/*
 * Lists the four bottom navigation tabs in declaration order: explore, search, library, account.
 * Each constant ties a route string from Destination to a normal icon id, a selected icon id and a
 * label resource id. These are fixed at construction and read through final getters. getEntries
 * returns one EnumEntries list built once from values().
 */
package com.norvovio.etube.feature.navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BottomNav {
    /**
     * EXPLORE's route is a pattern with {typeView} and {item} placeholders, while the other three
     * tabs use plain routes, so a filled-in explore route will never equal this string.
     */
    EXPLORE(Destination.EXPLORE, com.norvovio.etube.AppResources.drawable.ic_explore, com.norvovio.etube.AppResources.drawable.ic_select_explore, com.norvovio.etube.AppResources.string.EXPLORE),
    SEARCH(Destination.SEARCH, com.norvovio.etube.AppResources.drawable.ic_search, com.norvovio.etube.AppResources.drawable.ic_select_search, com.norvovio.etube.AppResources.string.SEARCH),
    LIBRARY(Destination.LIBRARY, com.norvovio.etube.AppResources.drawable.ic_my_library, com.norvovio.etube.AppResources.drawable.ic_select_my_library, com.norvovio.etube.AppResources.string.LIBRARY),
    ACCOUNT(Destination.ACCOUNT, com.norvovio.etube.AppResources.drawable.ic_account, com.norvovio.etube.AppResources.drawable.ic_select_account, com.norvovio.etube.AppResources.string.ACCOUNT);

    BottomNav(String route, int icon, int iconSelected, int label) {
        this.route = route;
        this.iconId = icon;
        this.iconSelectId = iconSelected;
        this.label = label;
    }

    public final String getRoute() {
        return route;
    }

    public final int getIconId() {
        return iconId;
    }

    public final int getIconSelectId() {
        return iconSelectId;
    }

    public final int getLabel() {
        return label;
    }

    private final String route;
    private final int iconId;
    private final int iconSelectId;
    private final int label;

    /**
     * Built once when the class loads and kept in declaration order, so each getEntries call
     * returns the same list.
     */
    private static final EnumEntries<BottomNav> $entries = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<BottomNav> getEntries() {
        return $entries;
    }
}
