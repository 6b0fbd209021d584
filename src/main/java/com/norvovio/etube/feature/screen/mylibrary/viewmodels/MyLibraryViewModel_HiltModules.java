/*
 * Groups the binding and key declarations that register MyLibraryViewModel as a ViewModel. The
 * outer class and both nested classes have private constructors, so none of them can be
 * instantiated from outside.
 */
package com.norvovio.etube.feature.screen.mylibrary.viewmodels;

import androidx.lifecycle.ViewModel;

public final class MyLibraryViewModel_HiltModules {
  private MyLibraryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MyLibraryViewModel myLibraryViewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
