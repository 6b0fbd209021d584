/*
 * Groups two modules for VideoControllerImpl: BindsModule declares it as a ViewModel binding, and
 * KeyModule's provide returns true as the matching flag.
 */
package com.norvovio.etube.core.data.service;

import androidx.lifecycle.ViewModel;

public final class VideoControllerImpl_HiltModules {
  private VideoControllerImpl_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VideoControllerImpl impl);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
