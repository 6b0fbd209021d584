package com.norvovio.etube.feature.screen.details.viewmodels;

/**
 * Holds the same class-name key as the binds entry, so both module entries name the same view
 * model.
 */
public final class DetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel";
}
