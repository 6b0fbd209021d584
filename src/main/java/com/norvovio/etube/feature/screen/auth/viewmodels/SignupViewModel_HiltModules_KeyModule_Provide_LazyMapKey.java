package com.norvovio.etube.feature.screen.auth.viewmodels;

/**
 * Holds the class key name of {@link SignupViewModel} for the lazy map key.
 */
public final class SignupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  /**
   * Plain text, so renaming or moving the class leaves it stale.
   */
  public static String lazyClassKeyName =
      "com.norvovio.etube.feature.screen.auth.viewmodels.SignupViewModel";
  static SignupViewModel keepFieldType;
}
