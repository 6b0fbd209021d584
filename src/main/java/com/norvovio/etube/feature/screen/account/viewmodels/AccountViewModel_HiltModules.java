/*
 * Groups the injection modules for AccountViewModel: BindsModule maps it to ViewModel, and
 * KeyModule's provide returns a constant true.
 */
package com.norvovio.etube.feature.screen.account.viewmodels;

import androidx.lifecycle.ViewModel;

public final class AccountViewModel_HiltModules {
  private AccountViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AccountViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
