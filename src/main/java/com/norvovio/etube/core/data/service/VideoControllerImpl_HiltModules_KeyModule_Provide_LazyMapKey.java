/*
 * Same key pairing for the KeyModule binding: VideoControllerImpl's qualified name and a field of
 * that type.
 */
package com.norvovio.etube.core.data.service;

public final class VideoControllerImpl_HiltModules_KeyModule_Provide_LazyMapKey {
  static VideoControllerImpl keepFieldType;

    public static String lazyClassKeyName = "com.norvovio.etube.core.data.service.VideoControllerImpl";
}
