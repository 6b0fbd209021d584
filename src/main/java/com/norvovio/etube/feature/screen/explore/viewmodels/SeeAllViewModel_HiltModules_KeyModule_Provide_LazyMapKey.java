/*
 * Pairs the fully qualified class name of SeeAllViewModel with a field typed to that class, for
 * the KeyModule entry.
 */
package com.norvovio.etube.feature.screen.explore.viewmodels;

public final class SeeAllViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SeeAllViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvovio.etube.feature.screen.explore.viewmodels.SeeAllViewModel";
}
