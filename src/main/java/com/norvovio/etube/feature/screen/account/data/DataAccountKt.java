/*
 * Holds two fixed lists of string resource IDs, with three entries in listPlayer and two in
 * listLanguage. The lists are built once when the class loads, and each getter returns the same
 * instance on every call.
 */
package com.norvovio.etube.feature.screen.account.data;

import kotlin.collections.CollectionsKt;

import com.norvovio.etube.R;

import java.util.List;

public final class DataAccountKt {
    /**
     * The order written here is the order that callers iterate.
     */
    private static final List<Integer> listPlayer = CollectionsKt.listOf(new Integer[]{R.string.SECONDS_5, R.string.SECONDS_10, R.string.SECONDS_30});
    private static final List<Integer> listLanguage = CollectionsKt.listOf(new Integer[]{R.string.ENGLISH, R.string.VIETNAMESE});

    public static final List<Integer> getListLanguage() {
        return listLanguage;
    }

    public static final List<Integer> getListPlayer() {
        return listPlayer;
    }
}
