/*
 * Declares the binding holders for FreeMemberViewModel. BindsModule maps it to ViewModel through
 * an abstract binds method, and KeyModule.provide returns true. All three classes have private
 * constructors.
 */
package com.norvovio.etube.feature.screen.premium.viewmodels;

import androidx.lifecycle.ViewModel;

public final class FreeMemberViewModel_HiltModules {
    private FreeMemberViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(FreeMemberViewModel freeMemberViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
