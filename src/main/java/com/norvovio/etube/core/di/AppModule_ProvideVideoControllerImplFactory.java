/*
 * Creates a VideoControllerImpl from a Context supplied by a provider. get resolves that provider
 * each time and forwards the context to the static provideVideoControllerImpl. That method
 * delegates to AppModule.INSTANCE and passes the controller through HistoryIconCache.checkProvided
 * before returning it. The InstanceProvider form of create adapts its argument with b_2.f, while
 * the ProviderFactory form stores it unchanged.
 */
package com.norvovio.etube.core.di;

import inject.ProviderFactory;

import provider.InstanceProvider;

import common.HistoryIconCache;

import android.content.Context;
import android.support.v4.media.session.b_2;

import com.norvovio.etube.core.data.service.VideoControllerImpl;

public final class AppModule_ProvideVideoControllerImplFactory implements ProviderFactory<VideoControllerImpl> {
  /**
   * A provider is held rather than a Context itself, so the context is fetched only when get runs.
   */
  private final ProviderFactory<Context> contextProvider;

  public AppModule_ProvideVideoControllerImplFactory(ProviderFactory<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoControllerImpl get() {
    return provideVideoControllerImpl(contextProvider.get());
  }

  public static AppModule_ProvideVideoControllerImplFactory create(InstanceProvider<Context> contextProvider) {
    return new AppModule_ProvideVideoControllerImplFactory(b_2.f(contextProvider));
  }

  public static AppModule_ProvideVideoControllerImplFactory create(
      ProviderFactory<Context> contextProvider) {
    return new AppModule_ProvideVideoControllerImplFactory(contextProvider);
  }

  public static VideoControllerImpl provideVideoControllerImpl(Context context) {
    VideoControllerImpl impl = AppModule.INSTANCE.provideVideoControllerImpl(context);
    HistoryIconCache.checkProvided(impl);
    return impl;
  }
}
