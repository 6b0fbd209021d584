/*
 * Creates a LoginViewModel from a LoginSessionImpl and a Context, both read from stored providers
 * on every get call. Each get builds a new view model from whatever those providers return at that
 * moment.
 */
package com.norvovio.etube.feature.screen.auth.viewmodels;

import G7.c_2;

import I7.a_2;

import android.content.Context;

import com.norvovio.etube.core.data.local.LoginSessionImpl;

public final class LoginViewModel_Factory implements c_2 {
  private final c_2 loginSessionImplProvider;

  private final c_2 contextProvider;

  public LoginViewModel_Factory(c_2 loginSessionImplProvider,
      c_2 contextProvider) {
    this.loginSessionImplProvider = loginSessionImplProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginViewModel get() {
    // The session provider is read before the context provider. Both results are cast, so a
    // provider that returns any other type fails here with ClassCastException.
    return newInstance((LoginSessionImpl) loginSessionImplProvider.get(), (Context) contextProvider.get());
  }

  /**
   * Each a_2 provider is passed separately through b_2.f before being stored. The argument order
   * stays session first, then context.
   */
  public static LoginViewModel_Factory create(a_2 loginSessionImplProvider,
      a_2 contextProvider) {
    return new LoginViewModel_Factory(android.support.v4.media.session.b_2.f(loginSessionImplProvider),
        android.support.v4.media.session.b_2.f(contextProvider));
  }

  public static LoginViewModel_Factory create(
      c_2 loginSessionImplProvider,
      c_2 contextProvider) {
    return new LoginViewModel_Factory(loginSessionImplProvider, contextProvider);
  }

  public static LoginViewModel newInstance(LoginSessionImpl loginSessionImpl, Context context) {
    return new LoginViewModel(loginSessionImpl, context);
  }
}
