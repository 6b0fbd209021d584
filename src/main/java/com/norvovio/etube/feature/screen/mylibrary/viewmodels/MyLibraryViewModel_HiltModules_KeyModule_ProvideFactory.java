/*
 * Supplies the KeyModule's boolean through the ProviderFactory interface. create returns one
 * shared instance kept in a nested holder class, which the JVM initialises on first access. get
 * and provide both delegate to KeyModule.provide, which returns true.
 */
package com.norvovio.etube.feature.screen.mylibrary.viewmodels;

import injection.ProviderFactory;

public final class MyLibraryViewModel_HiltModules_KeyModule_ProvideFactory implements ProviderFactory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyLibraryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyLibraryViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final MyLibraryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyLibraryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
