package com.norvovio.etube.feature.screen.mylibrary.data;

import com.norvovio.etube.AppResources;

import v5.a_2;

/**
 * Declaration order fixes the order of values() and of getEntries().
 */
public enum FilterEnum {
    ADDED(AppResources.string.DATE_ADDED),
    RECENT(AppResources.string.RECENTLY_PLAYED);
    
    private static final Q7.a_2 $ENTRIES;
    /**
     * String resource id shown as the filter's label.
     */
    private final int title;

    static {
        // Built once from values(); getEntries returns this same object on every call.
        $ENTRIES = a_2.U(values());
    }

    FilterEnum(int res) {
        this.title = res;
    }

    public final int getTitle() {
        return this.title;
    }

    public static Q7.a_2 getEntries() {
        return $ENTRIES;
    }
}
