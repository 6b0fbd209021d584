package com.norvovio.etube.feature.screen.auth.viewmodels;

/**
 * Holds the class key name of {@link ForgotPasswordViewModel} for the lazy map key.
 */
public final class ForgotPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  /**
   * Plain text, so renaming or moving the class leaves this string unchanged.
   */
  public static String lazyClassKeyName =
      "com.norvovio.etube.feature.screen.auth.viewmodels.ForgotPasswordViewModel";
  static ForgotPasswordViewModel keepFieldType;
}
