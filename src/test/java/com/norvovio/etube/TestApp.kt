package com.norvovio.etube

import android.Manifest
import org.robolectric.Shadows.shadowOf

/**
 * The application Robolectric runs for every test (it picks "Test" + the manifest's application
 * class by name): App, with the INTERNET permission granted first, which a device grants from the
 * manifest and Robolectric does not. RevenueCat's configure in App.onCreate requires it.
 */
class TestApp : App() {
    override fun onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET)
        super.onCreate()
    }
}
