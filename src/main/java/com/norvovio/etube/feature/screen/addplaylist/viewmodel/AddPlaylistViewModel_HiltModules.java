/*
 * Groups an abstract binding that exposes AddPlaylistViewModel as U_2 and a key provider that
 * returns true. Every constructor here is private.
 */
package com.norvovio.etube.feature.screen.addplaylist.viewmodel;

import androidx.lifecycle.U_2;

public final class AddPlaylistViewModel_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract U_2 binds(AddPlaylistViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    private AddPlaylistViewModel_HiltModules() {
    }
}
