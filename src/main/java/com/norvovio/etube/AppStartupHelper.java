package com.norvovio.etube;

/**
 * Forwards an initialization status to the handler in the app's start-up coroutine.
 */
public final class AppStartupHelper {
    /**
     * Adds no checks of its own; initStatus, null included, is passed on as given.
     */
    public static void initApp(P4.a_2 initStatus) {
        App$onCreate$2.handleInitStatus(initStatus);
    }
}
