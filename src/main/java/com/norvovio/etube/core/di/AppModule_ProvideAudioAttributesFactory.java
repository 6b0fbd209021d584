/*
 * Supplies the audio attributes by delegating to AppModule.INSTANCE, then passing the result
 * through HistoryIconCache.checkProvided before returning it. The factory has no dependencies, so
 * one shared instance serves every caller.
 */
package com.norvovio.etube.core.di;

import inject.ProviderFactory;

import common.HistoryIconCache;

import androidx.media3.common.AudioAttributes;

public final class AppModule_ProvideAudioAttributesFactory implements ProviderFactory<AudioAttributes> {
  @Override
  public AudioAttributes get() {
    return provideAudioAttributes();
  }

  /**
   * Returns the single instance held by InstanceHolder, which is built on first access, rather
   * than allocating a new factory on each call.
   */
  public static AppModule_ProvideAudioAttributesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioAttributes provideAudioAttributes() {
    AudioAttributes audioAttributes = AppModule.INSTANCE.provideAudioAttributes();
    HistoryIconCache.checkProvided(audioAttributes);
    return audioAttributes;
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideAudioAttributesFactory INSTANCE = new AppModule_ProvideAudioAttributesFactory();

    private InstanceHolder() {
    }
  }
}
