/*
 * Holds the fully qualified class name of MyLibraryViewModel as a string key, next to a static
 * field of that view model type.
 */
package com.norvovio.etube.feature.screen.mylibrary.viewmodels;

public final class MyLibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel";

  static MyLibraryViewModel keepFieldType;
}
