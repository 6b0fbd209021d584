/*
 * Groups the injection modules for MainProfileViewModel: BindsModule maps it to ViewModel, and
 * KeyModule's provide returns a constant true.
 */
package com.norvovio.etube.feature.screen.account.viewmodels;

import androidx.lifecycle.ViewModel;

public final class MainProfileViewModel_HiltModules {
  private MainProfileViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MainProfileViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
