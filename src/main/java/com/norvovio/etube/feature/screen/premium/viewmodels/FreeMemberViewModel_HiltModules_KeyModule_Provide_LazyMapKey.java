/*
 * Holds the fully qualified FreeMemberViewModel class name as a string key, next to a static field
 * of that type.
 */
package com.norvovio.etube.feature.screen.premium.viewmodels;

public final class FreeMemberViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static FreeMemberViewModel keepFieldType;
    public static String lazyClassKeyName = "com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel";
}
