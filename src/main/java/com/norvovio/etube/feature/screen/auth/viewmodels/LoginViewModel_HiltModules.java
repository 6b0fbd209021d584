/*
 * Pairs an abstract method that exposes LoginViewModel as a ViewModel with a provide method that
 * always returns true.
 */
package com.norvovio.etube.feature.screen.auth.viewmodels;

import androidx.lifecycle.ViewModel;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {  }

  public abstract static class BindsModule {
    private BindsModule() {  }

    public abstract ViewModel binds(LoginViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {  }

    public static boolean provide() {
      return true;
    }
  }
}
