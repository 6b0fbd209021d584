/*
 * Supplies the boolean from KeyModule.provide, boxed as Boolean by get(). create() returns one
 * shared instance kept in a nested class. The JVM initializes that class only on first access to
 * InstanceHolder.
 */
package com.norvovio.etube.feature.screen.addplaylist.viewmodel;

import G7.c_2;

public final class AddPlaylistViewModel_HiltModules_KeyModule_ProvideFactory implements c_2 {
    @Override
    public Boolean get() {
        return provide();
    }

    public static AddPlaylistViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return AddPlaylistViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        static final AddPlaylistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPlaylistViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
