/*
 * Builds a ForgotPasswordViewModel from a Context that it reads from the stored provider on every
 * get call. Each get therefore constructs a new view model.
 */
package com.norvovio.etube.feature.screen.auth.viewmodels;

import G7.c_2;

import I7.a_2;

import android.content.Context;

public final class ForgotPasswordViewModel_Factory implements c_2 {
  private final c_2 contextProvider;

  public ForgotPasswordViewModel_Factory(c_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    return newInstance((Context) contextProvider.get());
  }

  /**
   * An a_2 provider is first passed through b_2.f, and the result becomes the stored provider.
   */
  public static ForgotPasswordViewModel_Factory create(a_2 contextProvider) {
    return new ForgotPasswordViewModel_Factory(android.support.v4.media.session.b_2.f(contextProvider));
  }

  public static ForgotPasswordViewModel_Factory create(c_2 contextProvider) {
    return new ForgotPasswordViewModel_Factory(contextProvider);
  }

  public static ForgotPasswordViewModel newInstance(Context context) {
    return new ForgotPasswordViewModel(context);
  }
}
