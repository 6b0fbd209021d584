/*
 * Supplies the Signup key value through one shared instance. get boxes the boolean from
 * SignupViewModel_HiltModules.KeyModule.provide, which is always true.
 */
package com.norvovio.etube.feature.screen.auth.viewmodels;

import G7.c_2;

public final class SignupViewModel_HiltModules_KeyModule_ProvideFactory implements c_2 {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SignupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SignupViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only on first access to INSTANCE, so the instance is built
   * once, on the first create call.
   */
  public static final class InstanceHolder {
    static final SignupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignupViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {  }
  }
}
