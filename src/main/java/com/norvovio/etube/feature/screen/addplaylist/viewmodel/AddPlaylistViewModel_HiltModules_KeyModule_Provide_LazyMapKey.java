/*
 * Carries the same class-name string and typed static field as the binds-side key class, here for
 * the key provider.
 */
package com.norvovio.etube.feature.screen.addplaylist.viewmodel;

public final class AddPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static AddPlaylistViewModel keepFieldType;
    public static String lazyClassKeyName = "com.norvovio.etube.feature.screen.addplaylist.viewmodel.AddPlaylistViewModel";
}
