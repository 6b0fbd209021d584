/*
 * Builds a new DetailViewModel each time get is called, using a Context and a LoginSessionImpl
 * read from two stored providers. The static create methods and newInstance build the factory or
 * the view model directly.
 */
package com.norvovio.etube.feature.screen.details.viewmodels;

import G7.c_2;

import android.content.Context;

import com.norvovio.etube.core.data.local.LoginSessionImpl;

public final class DetailViewModel_Factory implements c_2 {
  private final c_2 contextProvider;

  private final c_2 loginSessionImplProvider;

  public DetailViewModel_Factory(c_2 contextProvider,
      c_2 loginSessionImplProvider) {
    this.contextProvider = contextProvider;
    this.loginSessionImplProvider = loginSessionImplProvider;
  }

  @Override
  public DetailViewModel get() {
    // The providers are asked for their values at each get, not at construction. The casts assume
    // they yield a Context and a LoginSessionImpl.
    return newInstance((Context) contextProvider.get(), (LoginSessionImpl) loginSessionImplProvider.get());
  }

  /**
   * This overload takes the other provider type and passes each argument through b_2.f to get the
   * c_2 the constructor needs.
   */
  public static DetailViewModel_Factory create(I7.a_2 contextProvider,
      I7.a_2 loginSessionImplProvider) {
    return new DetailViewModel_Factory(android.support.v4.media.session.b_2.f(contextProvider),
        android.support.v4.media.session.b_2.f(loginSessionImplProvider));
  }

  public static DetailViewModel_Factory create(c_2 contextProvider,
      c_2 loginSessionImplProvider) {
    return new DetailViewModel_Factory(contextProvider, loginSessionImplProvider);
  }

  public static DetailViewModel newInstance(Context context,
      LoginSessionImpl loginSessionImpl) {
    return new DetailViewModel(context, loginSessionImpl);
  }
}
