/*
 * Builds ExploreViewModels instances for injection from two providers, one for the Context and one
 * for LoginSessionImpl. get queries both providers on each call and hands the results to
 * newInstance, which constructs a new view model. The create overloads take ProviderFactory
 * instances directly, or adapt SourceProvider instances through
 * ProviderAdapters.asProviderFactory.
 */
package com.norvovio.etube.feature.screen.explore.viewmodels;

import android.content.Context;
import android.support.v4.media.session.ProviderAdapters;

import com.norvovio.etube.core.data.local.LoginSessionImpl;

import di.ProviderFactory;
import injection.SourceProvider;

public final class ExploreViewModels_Factory implements ProviderFactory {
  private final ProviderFactory contextProvider;

  private final ProviderFactory loginSessionImplProvider;

  public ExploreViewModels_Factory(ProviderFactory contextProvider,
      ProviderFactory loginSessionImplProvider) {
    this.contextProvider = contextProvider;
    this.loginSessionImplProvider = loginSessionImplProvider;
  }

  @Override
  public ExploreViewModels get() {
    // The casts assume each provider yields the matching type. If one does not, a
    // ClassCastException is thrown here, when get is called.
    return newInstance((Context) contextProvider.get(), (LoginSessionImpl) loginSessionImplProvider.get());
  }

  public static ExploreViewModels_Factory create(SourceProvider contextProvider,
      SourceProvider loginSessionImplProvider) {
    return new ExploreViewModels_Factory(ProviderAdapters.asProviderFactory(contextProvider),
        ProviderAdapters.asProviderFactory(loginSessionImplProvider));
  }

  public static ExploreViewModels_Factory create(ProviderFactory contextProvider,
      ProviderFactory loginSessionImplProvider) {
    return new ExploreViewModels_Factory(contextProvider, loginSessionImplProvider);
  }

  public static ExploreViewModels newInstance(Context context, LoginSessionImpl loginSessionImpl) {
    return new ExploreViewModels(context, loginSessionImpl);
  }
}
