/*
 * Hosts the app's Compose UI and keeps the screen orientation in step with the player's
 * full-screen flag. onCreate hands the content to MainActivityContent, then collects
 * orientationScreen from the shared view model through snapshotFlow, so each change to that state
 * sets requestedOrientation. Intents that arrive while the activity is alive go from onNewIntent
 * into setIntent, which stores them in Compose state. getIntent returns that state and falls back
 * to the launch intent, so the content always reads the newest "url" extra.
 */
package com.norvovio.etube

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.norvovio.etube.core.viewmodels.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import np.dcc.protect.EntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Scoped to this activity by viewModels(), so ETubeApp and the orientation collector below
     * work on the same instance.
     */
    internal val sharedViewModel: SharedViewModel by viewModels()
    private var navController: NavController? = null

    companion object {
        init {
            EntryPoint.stub(17)
        }

        private val encodedStrings = shortArrayOf(1427, 1432, 1418, 1470, 1426, 1427, 1435, 1428, 1434, 2186, 2196, 2195, 2201, 2194, 2186, 435, 429, 426, 416, 427, 435, 490, 416, 417, 423, 427, 438, 402, 429, 417, 435, 2430, 2401, 2413, 2431, 2342, 2426, 2413, 2427, 2407, 2429, 2426, 2411, 2413, 2427, 262, 279, 256, 260, 273, 256, 333, 331, 331, 331, 332, 3105, 3104, 3083, 3132, 3132, 3105, 3132, 3174, 3179, 3114, 3175, 2389, 2409, 2404, 2428, 2374, 2410, 2423, 2400, 1170, 1157, 1169, 1173, 1157, 1171, 1172, 1205, 1168, 1156, 1153, 1172, 1157, 1193, 1166, 1158, 1167, 1224, 1221, 1171, 1225, 2777, 2779, 2762, 2815, 2766, 2766, 2795, 2766, 2778, 2783, 2762, 2779, 2807, 2768, 2776, 2769, 2710, 2704, 2704, 2704, 2711, 446, 433, 443, 429, 432, 438, 443, 384, 429, 446, 427, 442, 384, 438, 433, 428, 427, 446, 435, 435, 384, 443, 446, 427, 442, 1822, 1809, 1819, 1805, 1808, 1814, 1819, 1824, 1805, 1822, 1803, 1818, 1824, 1811, 1822, 1802, 1809, 1820, 1815, 1824, 1803, 1814, 1810, 1818, 1804, 1593, 1590, 1596, 1578, 1591, 1585, 1596, 1543, 1578, 1593, 1580, 1597, 1543, 1588, 1593, 1581, 1590, 1595, 1584, 1543, 1580, 1585, 1589, 1597, 1579, 1907, 1916, 1910, 1888, 1917, 1915, 1910, 1869, 1888, 1907, 1894, 1911, 1869, 1915, 1889, 1869, 1907, 1909, 1888, 1911, 1911, 1869, 1889, 1914, 1917, 1893, 1869, 1910, 1915, 1907, 1918, 1917, 1909, 2588, 2579, 2585, 2575, 2578, 2580, 2585, 2594, 2575, 2588, 2569, 2584, 2594, 2577, 2588, 2568, 2579, 2590, 2581, 2594, 2569, 2580, 2576, 2584, 2574, 3176, 3175, 3181, 3195, 3174, 3168, 3181, 3158, 3195, 3176, 3197, 3180, 3158, 3193, 3195, 3180, 3183, 3158, 3183, 3168, 3173, 3180, 2339, 2348, 2342, 2352, 2349, 2347, 2342, 2333, 2352, 2339, 2358, 2343, 2333, 2347, 2348, 2353, 2358, 2339, 2350, 2350, 2333, 2342, 2339, 2358, 2343, 1773, 1762, 1768, 1790, 1763, 1765, 1768, 1747, 1790, 1773, 1784, 1769, 1747, 1788, 1790, 1769, 1770, 1747, 1770, 1765, 1760, 1769, 959, 944, 954, 940, 945, 951, 954, 897, 940, 959, 938, 955, 897, 940, 955, 947, 951, 944, 954, 897, 951, 944, 938, 955, 940, 936, 959, 946, 2007, 2000, 1994, 2011, 2000, 1994, 2443, 2444, 2450, 256, 279, 278, 260, 283, 279, 261, 349, 2572, 2563, 2580, 2593, 2573, 2572, 2582, 2576, 2573, 2574, 2574, 2567, 2576)
    }

    /**
     * The activity's intent as Compose state, so MainActivityContent reads the "url" extra of an
     * intent that arrives through onNewIntent too.
     */
    private var currentIntent: Intent? by mutableStateOf(null)

    /**
     * Until a new intent arrives, currentIntent is null and the intent the activity was started
     * with is returned.
     */
    override fun getIntent(): Intent? = currentIntent ?: super.getIntent()

    override fun setIntent(newIntent: Intent?) {
        super.setIntent(newIntent)
        // Writing the state after super keeps both copies equal and recomposes every reader of
        // intent, such as the startUrl lookup in MainActivityContent.
        currentIntent = newIntent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content reads intent and sharedViewModel from this activity, so both must be usable
        // by the time setContent runs.
        setContent { MainActivityContent(this)() }
        // The full-screen flag of the player turns the screen to landscape; leaving it gives phones
        // portrait back and tablets their free rotation.
        lifecycleScope.launch {
            // snapshotFlow emits the current value first and then only values that differ from the
            // last, so orientation is set once at creation and again only when the flag actually
            // flips.
            snapshotFlow { sharedViewModel.orientationScreen }.collect { fullScreen ->
                requestedOrientation = when {
                    fullScreen -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    // Tablets are checked only when not in full screen, so full screen forces
                    // sensor landscape on phones and tablets alike.
                    isTablet() -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this, getIntent would keep returning the creation intent and a url delivered to
        // the running activity would be ignored.
        setIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // The manifest keeps the activity through orientation and size changes; Compose reads the new
    // configuration itself.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * The mask keeps only the size bits of screenLayout, and the size constants rise from small to
     * xlarge, so a large or xlarge screen counts as a tablet while small or normal gives false.
     */
    private fun isTablet(): Boolean =
        (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
