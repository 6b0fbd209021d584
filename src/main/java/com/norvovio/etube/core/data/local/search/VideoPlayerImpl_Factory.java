/*
 * Builds VideoPlayerImpl objects from a PreferencesManager held behind a stored provider. An
 * InstanceSource passed to create goes through b_2.f before storage, while a ProviderFactory is
 * stored directly, and both get and direct callers end in newInstance.
 */
package com.norvovio.etube.core.data.local.search;

import inject.ProviderFactory;

import provider.InstanceSource;

import android.support.v4.media.session.b_2;

import com.norvovio.etube.core.data.local.PreferencesManager;

public final class VideoPlayerImpl_Factory implements ProviderFactory {
  private final ProviderFactory preferencesManagerProvider;

  public VideoPlayerImpl_Factory(ProviderFactory preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public VideoPlayerImpl get() {
    // The provider is resolved on every call and a new VideoPlayerImpl is constructed each time; a
    // non-PreferencesManager result fails with ClassCastException.
    return newInstance((PreferencesManager) preferencesManagerProvider.get());
  }

  // Bọc provider bên ngoài thành provider nội bộ.
  public static VideoPlayerImpl_Factory create(
      InstanceSource preferencesManagerProvider) {
    return new VideoPlayerImpl_Factory(b_2.f(preferencesManagerProvider));
  }

  public static VideoPlayerImpl_Factory create(
      ProviderFactory preferencesManagerProvider) {
    return new VideoPlayerImpl_Factory(preferencesManagerProvider);
  }

  public static VideoPlayerImpl newInstance(PreferencesManager preferencesManager) {
    return new VideoPlayerImpl(preferencesManager);
  }
}
