/*
 * Holds the same fully qualified SearchViewModel name as a string key for the KeyModule provide
 * entry. It must change if the class moves.
 */
package com.norvovio.etube.feature.screen.search.viewmodels;

public final class SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static SearchViewModel keepFieldType;
    public static String lazyClassKeyName = "com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel";
}
