/*
 * Lists the two sort filters for the library. Each constant carries the string resource id for its
 * title.
 */
package com.norvovio.etube.feature.screen.mylibrary.data;

import com.norvovio.etube.AppResources;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterEnum {
    ADDED(AppResources.string.DATE_ADDED),
    RECENT(AppResources.string.RECENTLY_PLAYED);
    
    /**
     * Built once in the static initializer from values(). getEntries therefore returns the same
     * instance, in declaration order: ADDED, then RECENT.
     */
    private static final EnumEntries<FilterEnum> $ENTRIES;
    /**
     * A resource id, not display text. Callers must resolve it before showing it.
     */
    private final int title;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    FilterEnum(int res) {
        this.title = res;
    }

    public final int getTitle() {
        return this.title;
    }

    public static EnumEntries<FilterEnum> getEntries() {
        return $ENTRIES;
    }
}
