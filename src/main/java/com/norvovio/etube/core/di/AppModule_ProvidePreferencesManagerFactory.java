/*
 * Yields a PreferencesManager built from an Android Context. get pulls the context from the stored
 * provider on each call and forwards it to the static providePreferencesManager. That method
 * delegates to AppModule.INSTANCE and passes the manager through HistoryIconCache.checkProvided.
 * The InstanceProvider overload of create wraps its argument with b_2.f before construction.
 */
package com.norvovio.etube.core.di;

import inject.ProviderFactory;

import provider.InstanceProvider;

import common.HistoryIconCache;

import android.content.Context;
import android.support.v4.media.session.b_2;

import com.norvovio.etube.core.data.local.PreferencesManager;

public final class AppModule_ProvidePreferencesManagerFactory implements ProviderFactory<PreferencesManager> {
  private final ProviderFactory<Context> contextProvider;

  public AppModule_ProvidePreferencesManagerFactory(ProviderFactory<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesManager get() {
    return providePreferencesManager(contextProvider.get());
  }

  public static AppModule_ProvidePreferencesManagerFactory create(InstanceProvider<Context> contextProvider) {
    return new AppModule_ProvidePreferencesManagerFactory(b_2.f(contextProvider));
  }

  public static AppModule_ProvidePreferencesManagerFactory create(
      ProviderFactory<Context> contextProvider) {
    return new AppModule_ProvidePreferencesManagerFactory(contextProvider);
  }

  /**
   * It can be used without a factory instance when a Context is already at hand.
   */
  public static PreferencesManager providePreferencesManager(Context context) {
    PreferencesManager manager = AppModule.INSTANCE.providePreferencesManager(context);
    HistoryIconCache.checkProvided(manager);
    return manager;
  }
}
