/*
 * Supplies ChangePasswordViewModel instances from a single context provider, which is read on
 * every get call, so each call builds a new view model.
 */
package com.norvovio.etube.feature.screen.account.viewmodels;

import android.content.Context;

import binding.BindingProvider;

import injection.InjectionProvider;

public final class ChangePasswordViewModel_Factory implements BindingProvider {
  private final BindingProvider contextProvider;

  public ChangePasswordViewModel_Factory(BindingProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    return newInstance((Context) contextProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(InjectionProvider contextProvider) {
    // The InjectionProvider overload converts its argument through b_2.f before storing it, while
    // the BindingProvider overload below stores its argument as given.
    return new ChangePasswordViewModel_Factory(android.support.v4.media.session.b_2.f(contextProvider));
  }

  public static ChangePasswordViewModel_Factory create(BindingProvider contextProvider) {
    return new ChangePasswordViewModel_Factory(contextProvider);
  }

  public static ChangePasswordViewModel newInstance(Context context) {
    return new ChangePasswordViewModel(context);
  }
}
