/*
 * Builds MyLibraryViewModel instances for dependency injection from three providers: the
 * search-history store, the login session and an Android Context. The providers are held at
 * construction but not resolved there. Each get call asks all three for a current value and hands
 * them to newInstance, so every call creates a fresh view model. The static create overloads
 * accept either provider type, and newInstance builds the view model directly from ready values.
 */
package com.norvovio.etube.feature.screen.mylibrary.viewmodels;

import android.content.Context;

import com.norvovio.etube.core.data.local.HistorySearchLibraryImpl;
import com.norvovio.etube.core.data.local.LoginSessionImpl;

import injection.ProviderFactory;

import providers.InstanceProvider;

public final class MyLibraryViewModel_Factory implements ProviderFactory<MyLibraryViewModel> {
  private final ProviderFactory<HistorySearchLibraryImpl> historySearchLibraryImplProvider;

  private final ProviderFactory<LoginSessionImpl> loginSessionImplProvider;

  private final ProviderFactory<Context> contextProvider;

  public MyLibraryViewModel_Factory(ProviderFactory<HistorySearchLibraryImpl> historySearchLibraryImplProvider,
      ProviderFactory<LoginSessionImpl> loginSessionImplProvider, ProviderFactory<Context> contextProvider) {
    this.historySearchLibraryImplProvider = historySearchLibraryImplProvider;
    this.loginSessionImplProvider = loginSessionImplProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyLibraryViewModel get() {
    // Values go to the view model constructor by position, in the order history store, session,
    // context, so reordering the provider fields would pass the wrong dependency.
    return newInstance(historySearchLibraryImplProvider.get(), loginSessionImplProvider.get(), contextProvider.get());
  }

  public static MyLibraryViewModel_Factory create(
      InstanceProvider<HistorySearchLibraryImpl> historySearchLibraryImplProvider,
      InstanceProvider<LoginSessionImpl> loginSessionImplProvider, InstanceProvider<Context> contextProvider) {
    // Each InstanceProvider goes through the same helper call, and the results become the three
    // ProviderFactory arguments of the constructor.
    return new MyLibraryViewModel_Factory(android.support.v4.media.session.b_2.f(historySearchLibraryImplProvider),
        android.support.v4.media.session.b_2.f(loginSessionImplProvider),
        android.support.v4.media.session.b_2.f(contextProvider));
  }

  public static MyLibraryViewModel_Factory create(
      ProviderFactory<HistorySearchLibraryImpl> historySearchLibraryImplProvider,
      ProviderFactory<LoginSessionImpl> loginSessionImplProvider, ProviderFactory<Context> contextProvider) {
    return new MyLibraryViewModel_Factory(historySearchLibraryImplProvider, loginSessionImplProvider, contextProvider);
  }

  public static MyLibraryViewModel newInstance(
      HistorySearchLibraryImpl historySearchLibraryImpl, LoginSessionImpl loginSessionImpl,
      Context context) {
    return new MyLibraryViewModel(historySearchLibraryImpl, loginSessionImpl, context);
  }
}
