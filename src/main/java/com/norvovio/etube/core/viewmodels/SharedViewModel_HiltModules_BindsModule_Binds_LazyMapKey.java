/*
 * Stores SharedViewModel's qualified class name as a string key; keepFieldType is never assigned
 * here.
 */
package com.norvovio.etube.core.viewmodels;

public final class SharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvovio.etube.core.viewmodels.SharedViewModel";

  static SharedViewModel keepFieldType;
}
