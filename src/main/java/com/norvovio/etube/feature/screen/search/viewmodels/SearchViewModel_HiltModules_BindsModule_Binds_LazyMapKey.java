/*
 * Holds SearchViewModel's fully qualified name as a string key. The string must be updated if that
 * class is renamed or moved.
 */
package com.norvovio.etube.feature.screen.search.viewmodels;

public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static SearchViewModel keepFieldType;
    public static String lazyClassKeyName = "com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel";
}
