/*
 * Stores the fully qualified name of AddPlaylistViewModel as a string, next to a static field of
 * that type.
 */
package com.norvovio.etube.feature.screen.addplaylist.viewmodel;

public final class AddPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static AddPlaylistViewModel keepFieldType;
    public static String lazyClassKeyName = "com.norvovio.etube.feature.screen.addplaylist.viewmodel.AddPlaylistViewModel";
}
