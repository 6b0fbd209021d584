/*
 * Feeds ExploreViewModels.filterHashtagResult maps shaped like the hashtag script's result and
 * checks the chart state it builds. A fresh view model is built for each test, with a session over
 * the app's preferences, and no server is involved.
 */
package com.norvovio.etube.feature.screen.explore.viewmodels

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.data.local.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chart row built from the hashtag script's result map (the home sections: ExploreTest). */
@RunWith(RobolectricTestRunner::class)
class ExploreViewModelsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val viewModel = ExploreViewModels(context, LoginSessionImpl(PreferencesManager(context)))

    @Test fun chartKeepsOnlyVideosOfTypeZeroAndAnEmptyChartIsMarkedEmpty() {
        // The map has two entries under "videos": type 0 is a song and type 1 a channel, and only
        // v1 should remain.
        viewModel.filterHashtagResult(mapOf("videos" to mapOf(
            "a" to mapOf("type" to 0, "title" to "Song", "videoId" to "v1"),
            "b" to mapOf("type" to 1, "title" to "Channel", "videoId" to "c1")
        )))
        assertEquals(listOf("v1"), viewModel.exploreChartUiState.listVideos.map { it.videoId })

        // An empty videos map must mark the chart empty and end its loading.
        viewModel.filterHashtagResult(mapOf("videos" to emptyMap<String, Any>()))
        assertEquals(true, viewModel.exploreChartUiState.empty)
        assertEquals(false, viewModel.exploreChartUiState.loading)
    }
}
