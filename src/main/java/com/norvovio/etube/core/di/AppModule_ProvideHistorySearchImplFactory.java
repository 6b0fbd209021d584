/*
 * Produces a HistorySearchImpl from a PreferencesManager supplied by an injected provider. get
 * reads the provider on every call and hands the manager to the static provideHistorySearchImpl,
 * which delegates to AppModule.INSTANCE and passes the result through
 * HistoryIconCache.checkProvided. The InstanceProvider overload of create adapts its argument with
 * b_2.f, while the ProviderFactory overload uses it directly.
 */
package com.norvovio.etube.core.di;

import inject.ProviderFactory;

import provider.InstanceProvider;

import common.HistoryIconCache;

import android.support.v4.media.session.b_2;

import com.norvovio.etube.core.data.local.PreferencesManager;
import com.norvovio.etube.core.data.local.search.HistorySearchImpl;

public final class AppModule_ProvideHistorySearchImplFactory implements ProviderFactory<HistorySearchImpl> {
  private final ProviderFactory<PreferencesManager> preferencesManagerProvider;

  public AppModule_ProvideHistorySearchImplFactory(
      ProviderFactory<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public HistorySearchImpl get() {
    return provideHistorySearchImpl(preferencesManagerProvider.get());
  }

  public static AppModule_ProvideHistorySearchImplFactory create(
      InstanceProvider<PreferencesManager> preferencesManagerProvider) {
    return new AppModule_ProvideHistorySearchImplFactory(b_2.f(preferencesManagerProvider));
  }

  public static AppModule_ProvideHistorySearchImplFactory create(
      ProviderFactory<PreferencesManager> preferencesManagerProvider) {
    return new AppModule_ProvideHistorySearchImplFactory(preferencesManagerProvider);
  }

  /**
   * Callers that already hold a PreferencesManager can call this static method directly and skip
   * the provider.
   */
  public static HistorySearchImpl provideHistorySearchImpl(
      PreferencesManager preferencesManager) {
    HistorySearchImpl impl = AppModule.INSTANCE.provideHistorySearchImpl(preferencesManager);
    HistoryIconCache.checkProvided(impl);
    return impl;
  }
}
