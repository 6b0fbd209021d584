/*
 * Builds SeeAllViewModel instances for injection from a single Context provider. get queries that
 * provider on each call and passes the result to newInstance, which constructs a new view model.
 * create takes a ProviderFactory directly or adapts a SourceProvider through
 * ProviderAdapters.asProviderFactory.
 */
package com.norvovio.etube.feature.screen.explore.viewmodels;

import android.content.Context;
import android.support.v4.media.session.ProviderAdapters;

import di.ProviderFactory;
import injection.SourceProvider;

public final class SeeAllViewModel_Factory implements ProviderFactory {
  private final ProviderFactory contextProvider;

  public SeeAllViewModel_Factory(ProviderFactory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SeeAllViewModel get() {
    return newInstance((Context) contextProvider.get());
  }

  public static SeeAllViewModel_Factory create(SourceProvider contextProvider) {
    return new SeeAllViewModel_Factory(ProviderAdapters.asProviderFactory(contextProvider));
  }

  public static SeeAllViewModel_Factory create(ProviderFactory contextProvider) {
    return new SeeAllViewModel_Factory(contextProvider);
  }

  public static SeeAllViewModel newInstance(Context context) {
    return new SeeAllViewModel(context);
  }
}
