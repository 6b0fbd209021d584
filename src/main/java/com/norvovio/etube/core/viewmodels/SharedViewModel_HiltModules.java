/*
 * Holds two nested modules for SharedViewModel: BindsModule declares binds, which takes a
 * SharedViewModel and returns a ViewModel, and KeyModule.provide always returns true; all three
 * classes have private constructors.
 */
package com.norvovio.etube.core.viewmodels;

import androidx.lifecycle.ViewModel;

public final class SharedViewModel_HiltModules {
  private SharedViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SharedViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
