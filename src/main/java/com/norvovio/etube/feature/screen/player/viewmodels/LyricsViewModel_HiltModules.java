/*
 * Groups two Hilt module shapes for LyricsViewModel: KeyModule's provide always returns true, and
 * BindsModule declares LyricsViewModel as a ViewModel binding; private constructors block
 * instantiation.
 */
package com.norvovio.etube.feature.screen.player.viewmodels;

import androidx.lifecycle.ViewModel;

public final class LyricsViewModel_HiltModules {

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(LyricsViewModel viewModel);
    }

    private LyricsViewModel_HiltModules() {
    }
}
