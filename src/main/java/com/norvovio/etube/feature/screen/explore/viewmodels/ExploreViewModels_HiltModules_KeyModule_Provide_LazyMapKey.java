/*
 * Pairs the fully qualified class name of ExploreViewModels with a field typed to that class, for
 * the KeyModule entry.
 */
package com.norvovio.etube.feature.screen.explore.viewmodels;

public final class ExploreViewModels_HiltModules_KeyModule_Provide_LazyMapKey {
  static ExploreViewModels keepFieldType;

  public static String lazyClassKeyName = "com.norvovio.etube.feature.screen.explore.viewmodels.ExploreViewModels";
}
