/*
 * Supplies a new VideoControllerImpl for each get() call, built from the Context returned by the
 * held provider. The static newInstance does the construction so it can be called without a
 * factory; the RawProvider overload of create routes its argument through b_2.f before storing it.
 */
package com.norvovio.etube.core.data.service;

import injectfactory.ProviderFactory;

import injectprovider.RawProvider;

import android.content.Context;
import android.support.v4.media.session.b_2;

public final class VideoControllerImpl_Factory implements ProviderFactory {
  private final ProviderFactory contextProvider;

  public VideoControllerImpl_Factory(ProviderFactory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoControllerImpl get() {
    return newInstance((Context) contextProvider.get());
  }

  public static VideoControllerImpl_Factory create(ProviderFactory contextProvider) {
    return new VideoControllerImpl_Factory(contextProvider);
  }

  public static VideoControllerImpl_Factory create(RawProvider contextProvider) {
    return new VideoControllerImpl_Factory(b_2.f(contextProvider));
  }

  public static VideoControllerImpl newInstance(Context context) {
    return new VideoControllerImpl(context);
  }
}
