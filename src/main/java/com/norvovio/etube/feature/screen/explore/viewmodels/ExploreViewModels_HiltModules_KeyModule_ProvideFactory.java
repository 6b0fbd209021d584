/*
 * Supplies KeyModule's boolean through a provider. get and provide both delegate to
 * KeyModule.provide. create returns one shared instance held in InstanceHolder, which is built
 * when that holder class is first initialized.
 */
package com.norvovio.etube.feature.screen.explore.viewmodels;

public final class ExploreViewModels_HiltModules_KeyModule_ProvideFactory implements di.ProviderFactory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExploreViewModels_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExploreViewModels_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ExploreViewModels_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExploreViewModels_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
