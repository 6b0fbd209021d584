package com.norvovio.etube.feature.screen.auth.viewmodels;

/**
 * Holds the class key name of {@link LoginViewModel} for the lazy map key.
 */
public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

  /**
   * Plain text, so renaming or moving the class leaves it stale.
   */
  public static String lazyClassKeyName =
      "com.norvovio.etube.feature.screen.auth.viewmodels.LoginViewModel";
  static LoginViewModel keepFieldType;
}
