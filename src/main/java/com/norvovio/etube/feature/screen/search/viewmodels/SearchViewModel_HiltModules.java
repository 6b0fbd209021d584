/*
 * Groups two nested holders for SearchViewModel. BindsModule declares SearchViewModel as a
 * ViewModel binding, and KeyModule's provide always returns true.
 */
package com.norvovio.etube.feature.screen.search.viewmodels;

import androidx.lifecycle.ViewModel;

public final class SearchViewModel_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SearchViewModel searchViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    /**
     * Private constructors stop the outer class and both holders from being instantiated anywhere
     * else.
     */
    private SearchViewModel_HiltModules() {
    }
}
