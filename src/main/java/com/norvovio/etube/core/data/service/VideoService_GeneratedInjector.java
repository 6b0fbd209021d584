/*
 * Injects a VideoService; Hilt_VideoService casts its component to this type.
 */
package com.norvovio.etube.core.data.service;

public interface VideoService_GeneratedInjector {

    void injectVideoService(VideoService videoService);

}
