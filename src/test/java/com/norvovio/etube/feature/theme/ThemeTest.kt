/*
 * Renders ETubeTheme twice in one composition, once dark and once light, and captures each
 * MaterialTheme.colorScheme through nullable vars. It then compares individual roles with
 * Android's system colour resources, which are read through context.getColor. The rule orders put
 * RegisterComponentActivity in place before createComposeRule launches its activity.
 */
package com.norvovio.etube.feature.theme

import android.app.Application
import android.content.Context
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import com.norvovio.etube.RegisterComponentActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** ETubeTheme on API 35 takes its dynamic schemes from the system colour roles. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeTest {
    /**
     * Order 0 runs this rule before the compose rule (order 1), which needs the activity to be
     * launchable.
     */
    @get:Rule(order = 0) val registered = RegisterComponentActivity()
    @get:Rule(order = 1) val compose = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Wraps the ARGB int read from resources in a Compose Color, so it compares by equality with
     * the roles of a scheme.
     */
    private fun system(id: Int) = Color(context.getColor(id))

    @Test fun dynamicSchemesReadTheSystemRolesAndTheLightOneKeepsItsPositionalOrder() {
        // Set only inside the content lambdas; the !! below relies on composition having run them.
        var dark: ColorScheme? = null
        var light: ColorScheme? = null
        compose.setContent {
            ETubeTheme(darkTheme = true) { dark = MaterialTheme.colorScheme }
            ETubeTheme(darkTheme = false) { light = MaterialTheme.colorScheme }
        }
        // Waits until the composition has run, so both vars hold their schemes before the asserts.
        compose.waitForIdle()

        // Shows that the darkTheme argument really switches schemes, so each of the asserts that
        // follow checks a distinct scheme.
        assertNotEquals(dark!!.primary, light!!.primary)
        assertEquals(system(android.R.color.system_primary_dark), dark!!.primary)
        assertEquals(system(android.R.color.system_surface_dark), dark!!.surface)
        assertEquals(system(android.R.color.system_primary_light), light!!.primary)
        // The light scheme passes its first 22 roles by position: inversePrimary (5th) and
        // inverseSurface (21st) read the dark resources, surfaceTint (20th) repeats primary.
        assertEquals(system(android.R.color.system_primary_dark), light!!.inversePrimary)
        assertEquals(system(android.R.color.system_surface_dark), light!!.inverseSurface)
        assertEquals(light!!.primary, light!!.surfaceTint)
    }
}
