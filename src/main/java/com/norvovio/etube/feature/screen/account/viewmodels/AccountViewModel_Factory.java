/*
 * Builds AccountViewModel instances from three providers. Either create overload produces a
 * factory that stores the providers. Each get call then reads a login session, a preferences
 * manager and a context from them and hands the three to newInstance.
 */
package com.norvovio.etube.feature.screen.account.viewmodels;

import android.content.Context;

import binding.BindingProvider;

import com.norvovio.etube.core.data.local.LoginSessionImpl;
import com.norvovio.etube.core.data.local.PreferencesManager;

import injection.InjectionProvider;

public final class AccountViewModel_Factory implements BindingProvider {
  /**
   * Providers are kept rather than values, so they are read again on every get call, and each call
   * builds a new view model.
   */
  private final BindingProvider loginSessionImplProvider;

  private final BindingProvider preferencesManagerProvider;

  private final BindingProvider contextProvider;

  public AccountViewModel_Factory(BindingProvider loginSessionImplProvider,
      BindingProvider preferencesManagerProvider,
      BindingProvider contextProvider) {
    this.loginSessionImplProvider = loginSessionImplProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountViewModel get() {
    // The casts follow the constructor's order of session, preferences, context; a provider that
    // yields another type throws ClassCastException here.
    return newInstance((LoginSessionImpl) loginSessionImplProvider.get(),
        (PreferencesManager) preferencesManagerProvider.get(), (Context) contextProvider.get());
  }

  public static AccountViewModel_Factory create(
      InjectionProvider loginSessionImplProvider,
      InjectionProvider preferencesManagerProvider,
      InjectionProvider contextProvider) {
    // This overload runs each InjectionProvider through b_2.f so that the constructor receives
    // BindingProviders.
    return new AccountViewModel_Factory(android.support.v4.media.session.b_2.f(loginSessionImplProvider),
        android.support.v4.media.session.b_2.f(preferencesManagerProvider),
        android.support.v4.media.session.b_2.f(contextProvider));
  }

  public static AccountViewModel_Factory create(
      BindingProvider loginSessionImplProvider,
      BindingProvider preferencesManagerProvider,
      BindingProvider contextProvider) {
    return new AccountViewModel_Factory(loginSessionImplProvider, preferencesManagerProvider, contextProvider);
  }

  /**
   * Builds the view model directly when the three values are already at hand, without going
   * through any provider.
   */
  public static AccountViewModel newInstance(LoginSessionImpl loginSessionImpl,
      PreferencesManager preferencesManager, Context context) {
    return new AccountViewModel(loginSessionImpl, preferencesManager, context);
  }
}
