/*
 * Builds an ExoPlayer from a context and audio attributes, each pulled from its own provider at
 * the moment get is called. Both create overloads end in the same constructor, but the one taking
 * InstanceProvider arguments first passes each through b_2.f to obtain ProviderFactory values. The
 * static provideExoPlayer delegates to AppModule.INSTANCE and passes the player through
 * HistoryIconCache.checkProvided before returning it.
 */
package com.norvovio.etube.core.di;

import inject.ProviderFactory;

import provider.InstanceProvider;

import common.HistoryIconCache;

import androidx.media3.common.AudioAttributes;

import android.content.Context;
import android.support.v4.media.session.b_2;

import androidx.media3.exoplayer.ExoPlayer;

public final class AppModule_ProvideExoPlayerFactory implements ProviderFactory<ExoPlayer> {
  private final ProviderFactory<Context> contextProvider;

  private final ProviderFactory<AudioAttributes> audioAttributesProvider;

  public AppModule_ProvideExoPlayerFactory(ProviderFactory<Context> contextProvider,
      ProviderFactory<AudioAttributes> audioAttributesProvider) {
    this.contextProvider = contextProvider;
    this.audioAttributesProvider = audioAttributesProvider;
  }

  @Override
  public ExoPlayer get() {
    // Both providers are queried on every get, the context first and then the attributes, and this
    // class keeps no cached player.
    return provideExoPlayer(contextProvider.get(), audioAttributesProvider.get());
  }

  public static AppModule_ProvideExoPlayerFactory create(InstanceProvider<Context> contextProvider,
      InstanceProvider<AudioAttributes> audioAttributesProvider) {
    return new AppModule_ProvideExoPlayerFactory(b_2.f(contextProvider), b_2.f(audioAttributesProvider));
  }

  public static AppModule_ProvideExoPlayerFactory create(ProviderFactory<Context> contextProvider,
      ProviderFactory<AudioAttributes> audioAttributesProvider) {
    return new AppModule_ProvideExoPlayerFactory(contextProvider, audioAttributesProvider);
  }

  public static ExoPlayer provideExoPlayer(Context context, AudioAttributes audioAttributes) {
    ExoPlayer player = AppModule.INSTANCE.provideExoPlayer(context, audioAttributes);
    HistoryIconCache.checkProvided(player);
    return player;
  }
}
