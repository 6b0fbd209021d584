/*
 * Declares how SeeAllViewModel is registered for injection. BindsModule exposes it as a ViewModel,
 * and KeyModule's provide returns true.
 */
package com.norvovio.etube.feature.screen.explore.viewmodels;

import androidx.lifecycle.ViewModel;

public final class SeeAllViewModel_HiltModules {
  private SeeAllViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SeeAllViewModel seeAllViewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
