/*
 * Wraps a VideoControllerImpl and an action code into a Runnable so either of two controller tasks
 * can be posted as one type. The code is fixed at construction, and run() dispatches on it each
 * time it executes.
 */
package com.norvovio.etube.core.data.service;

public final class VideoControllerRunnable implements Runnable {
    public final int action;
    public final VideoControllerImpl controller;

    public VideoControllerRunnable(VideoControllerImpl videoControllerImpl, int action) {
        this.action = action;
        this.controller = videoControllerImpl;
    }

    // 0 runs the add-media-item callback, anything else the controller's own task
    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                VideoControllerImpl$addMediaItem$1.runAddMediaItem(this.controller);
                return;
            default:
                VideoControllerImpl.runPendingTask(this.controller);
                return;
        }
    }
}
