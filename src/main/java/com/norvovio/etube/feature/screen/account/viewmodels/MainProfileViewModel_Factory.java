/*
 * Builds MainProfileViewModel instances from a login-session provider and a context provider.
 * Either create overload produces a factory that stores the providers. Each get call reads both
 * providers and passes the values to newInstance, so every call returns a new view model.
 */
package com.norvovio.etube.feature.screen.account.viewmodels;

import android.content.Context;

import binding.BindingProvider;

import com.norvovio.etube.core.data.local.LoginSessionImpl;

import injection.InjectionProvider;

public final class MainProfileViewModel_Factory implements BindingProvider {
  private final BindingProvider loginSessionImplProvider;

  private final BindingProvider contextProvider;

  public MainProfileViewModel_Factory(BindingProvider loginSessionImplProvider,
      BindingProvider contextProvider) {
    this.loginSessionImplProvider = loginSessionImplProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainProfileViewModel get() {
    // Reads the session before the context to match the constructor's parameter order; a provider
    // that yields another type throws ClassCastException.
    return newInstance((LoginSessionImpl) loginSessionImplProvider.get(), (Context) contextProvider.get());
  }

  public static MainProfileViewModel_Factory create(
      InjectionProvider loginSessionImplProvider, InjectionProvider contextProvider) {
    // Runs each InjectionProvider through b_2.f so that the constructor receives BindingProviders.
    return new MainProfileViewModel_Factory(android.support.v4.media.session.b_2.f(loginSessionImplProvider),
        android.support.v4.media.session.b_2.f(contextProvider));
  }

  public static MainProfileViewModel_Factory create(
      BindingProvider loginSessionImplProvider, BindingProvider contextProvider) {
    return new MainProfileViewModel_Factory(loginSessionImplProvider, contextProvider);
  }

  public static MainProfileViewModel newInstance(LoginSessionImpl loginSessionImpl,
      Context context) {
    return new MainProfileViewModel(loginSessionImpl, context);
  }
}
