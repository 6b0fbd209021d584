/*
 * Provides the search bar's history, typed as HistorySearchInterface, from a PreferencesManager
 * obtained through a provider. get resolves the provider on each call and forwards the manager to
 * the static provideSearchBarHistory. That method asks AppModule.INSTANCE for the object and
 * passes it through HistoryIconCache.checkProvided. Of the two create overloads, the
 * InstanceProvider one wraps its argument with b_2.f.
 */
package com.norvovio.etube.core.di;

import inject.ProviderFactory;

import provider.InstanceProvider;

import common.HistoryIconCache;

import android.support.v4.media.session.b_2;

import com.norvovio.etube.core.data.local.PreferencesManager;
import com.norvovio.etube.core.data.local.search.HistorySearchInterface;

public final class AppModule_ProvideSearchBarHistoryFactory implements ProviderFactory<HistorySearchInterface> {
  private final ProviderFactory<PreferencesManager> preferencesManagerProvider;

  public AppModule_ProvideSearchBarHistoryFactory(
      ProviderFactory<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public HistorySearchInterface get() {
    return provideSearchBarHistory(preferencesManagerProvider.get());
  }

  public static AppModule_ProvideSearchBarHistoryFactory create(
      InstanceProvider<PreferencesManager> preferencesManagerProvider) {
    return new AppModule_ProvideSearchBarHistoryFactory(b_2.f(preferencesManagerProvider));
  }

  public static AppModule_ProvideSearchBarHistoryFactory create(
      ProviderFactory<PreferencesManager> preferencesManagerProvider) {
    return new AppModule_ProvideSearchBarHistoryFactory(preferencesManagerProvider);
  }

  public static HistorySearchInterface provideSearchBarHistory(
      PreferencesManager preferencesManager) {
    // The declared type is the interface, so callers see only HistorySearchInterface, whatever
    // concrete object AppModule returns.
    HistorySearchInterface history = AppModule.INSTANCE.provideSearchBarHistory(preferencesManager);
    HistoryIconCache.checkProvided(history);
    return history;
  }
}
