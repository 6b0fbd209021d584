/*
 * Holds AccountViewModel's fully qualified class name as a string key; the static field keeps that
 * type referenced.
 */
package com.norvovio.etube.feature.screen.account.viewmodels;

public final class AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AccountViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvovio.etube.feature.screen.account.viewmodels.AccountViewModel";
}
