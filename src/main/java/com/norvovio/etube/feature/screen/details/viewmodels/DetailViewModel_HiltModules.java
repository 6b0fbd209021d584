/*
 * Groups two nested module classes for DetailViewModel: BindsModule declares binds, which exposes
 * it as a ViewModel, and KeyModule's provide always returns true. All three classes have private
 * constructors.
 */
package com.norvovio.etube.feature.screen.details.viewmodels;

import androidx.lifecycle.ViewModel;

public final class DetailViewModel_HiltModules {
  private DetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
