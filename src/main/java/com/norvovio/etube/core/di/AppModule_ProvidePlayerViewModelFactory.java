/*
 * Assembles a PlayerViewModel from four dependencies, a video controller, an ExoPlayer, a login
 * session and a context. Each is held as a provider and resolved only when get runs. Construction
 * itself is left to AppModule.INSTANCE, and the result passes through
 * HistoryIconCache.checkProvided before being returned. Of the two create overloads, one accepts
 * InstanceProvider arguments and adapts each with b_2.f, while the other takes ProviderFactory
 * arguments as they are.
 */
package com.norvovio.etube.core.di;

import inject.ProviderFactory;

import provider.InstanceProvider;

import common.HistoryIconCache;

import android.content.Context;
import android.support.v4.media.session.b_2;

import androidx.media3.exoplayer.ExoPlayer;

import com.norvovio.etube.core.data.local.LoginSessionImpl;
import com.norvovio.etube.core.data.service.VideoControllerImpl;
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;

public final class AppModule_ProvidePlayerViewModelFactory implements ProviderFactory<PlayerViewModel> {
  private final ProviderFactory<VideoControllerImpl> videoControllerImplProvider;

  private final ProviderFactory<ExoPlayer> exoPlayerProvider;

  private final ProviderFactory<LoginSessionImpl> loginSessionImplProvider;

  private final ProviderFactory<Context> contextProvider;

  public AppModule_ProvidePlayerViewModelFactory(
      ProviderFactory<VideoControllerImpl> videoControllerImplProvider,
      ProviderFactory<ExoPlayer> exoPlayerProvider,
      ProviderFactory<LoginSessionImpl> loginSessionImplProvider,
      ProviderFactory<Context> contextProvider) {
    this.videoControllerImplProvider = videoControllerImplProvider;
    this.exoPlayerProvider = exoPlayerProvider;
    this.loginSessionImplProvider = loginSessionImplProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in the order
    // controller, player, session, context. If any provider throws, the view model is never built.
    return providePlayerViewModel(videoControllerImplProvider.get(), exoPlayerProvider.get(), loginSessionImplProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvidePlayerViewModelFactory create(
      InstanceProvider<VideoControllerImpl> videoControllerImplProvider, InstanceProvider<ExoPlayer> exoPlayerProvider,
      InstanceProvider<LoginSessionImpl> loginSessionImplProvider, InstanceProvider<Context> contextProvider) {
    // Each argument is adapted separately and then handed to the constructor in the same order as
    // its parameters.
    return new AppModule_ProvidePlayerViewModelFactory(b_2.f(videoControllerImplProvider), b_2.f(exoPlayerProvider), b_2.f(loginSessionImplProvider), b_2.f(contextProvider));
  }

  public static AppModule_ProvidePlayerViewModelFactory create(
      ProviderFactory<VideoControllerImpl> videoControllerImplProvider,
      ProviderFactory<ExoPlayer> exoPlayerProvider,
      ProviderFactory<LoginSessionImpl> loginSessionImplProvider,
      ProviderFactory<Context> contextProvider) {
    return new AppModule_ProvidePlayerViewModelFactory(videoControllerImplProvider, exoPlayerProvider, loginSessionImplProvider, contextProvider);
  }

  /**
   * This is the static entry point for callers that already hold all four objects, and unlike get
   * it touches no provider.
   */
  public static PlayerViewModel providePlayerViewModel(VideoControllerImpl videoControllerImpl,
      ExoPlayer exoPlayer, LoginSessionImpl loginSessionImpl, Context context) {
    PlayerViewModel model = AppModule.INSTANCE.providePlayerViewModel(videoControllerImpl, exoPlayer, loginSessionImpl, context);
    HistoryIconCache.checkProvided(model);
    return model;
  }
}
