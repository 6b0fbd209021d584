/*
 * Exposes KeyModule.provide() as a Boolean supplier. create() returns one shared instance held in
 * InstanceHolder, which the JVM initializes lazily and only once on first access, so no locking is
 * needed here.
 */
package com.norvovio.etube.core.data.service;

import injectfactory.ProviderFactory;

public final class VideoControllerImpl_HiltModules_KeyModule_ProvideFactory implements ProviderFactory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VideoControllerImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoControllerImpl_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final VideoControllerImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoControllerImpl_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
