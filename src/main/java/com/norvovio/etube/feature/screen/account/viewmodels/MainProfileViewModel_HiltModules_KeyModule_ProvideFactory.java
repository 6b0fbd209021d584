/*
 * Exposes KeyModule's constant true as a provider: get boxes the result of provide into a Boolean,
 * and create always returns one shared instance.
 */
package com.norvovio.etube.feature.screen.account.viewmodels;

import binding.BindingProvider;

public final class MainProfileViewModel_HiltModules_KeyModule_ProvideFactory implements BindingProvider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainProfileViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the single instance until create first reads it, through JVM
   * class initialization.
   */
  public static final class InstanceHolder {
    static final MainProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainProfileViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
