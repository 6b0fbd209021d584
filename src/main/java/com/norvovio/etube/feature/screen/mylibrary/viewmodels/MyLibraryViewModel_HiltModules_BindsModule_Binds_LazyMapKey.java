/*
 * Holds the fully qualified class name of MyLibraryViewModel as a string key, plus a static field
 * typed as that view model.
 */
package com.norvovio.etube.feature.screen.mylibrary.viewmodels;

public final class MyLibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel";

  static MyLibraryViewModel keepFieldType;
}
