package com.norvovio.etube.feature.screen.explore.viewmodels

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.data.local.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The explore sections built from the scripts' result maps. */
@RunWith(RobolectricTestRunner::class)
class ExploreViewModelsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val viewModel = ExploreViewModels(context, LoginSessionImpl(PreferencesManager(context)))

    @Test fun homeResultBecomesSectionsOfPlaylists() {
        viewModel.filterHomeResult(mapOf(
            "s1" to mapOf("title" to "Top", "playlist" to mapOf(
                "p1" to mapOf("playlistId" to "PL1", "title" to "Hits", "count" to "12", "content" to "desc",
                    "thumbnail" to "http://img/1.png", "type" to 1)
            )),
            "s2" to mapOf("title" to "Empty")
        ))

        val state = viewModel.explorePopularUiState
        assertEquals(true, state.success)
        assertEquals(listOf("Top", "Empty"), state.listAlbums.map { it.title })
        val playlist = state.listAlbums[0].playlist!!.single()
        assertEquals(listOf("PL1", "PL1", "Hits", "12", "desc", "http://img/1.png", 1),
            listOf(playlist.id, playlist.youtubeID, playlist.title, playlist.count, playlist.description, playlist.thumbnail, playlist.type))
        assertEquals(emptyList<Any>(), state.listAlbums[1].playlist)
    }

    @Test fun chartKeepsOnlyVideosOfTypeZeroAndAnEmptyChartIsMarkedEmpty() {
        viewModel.filterHashtagResult(mapOf("videos" to mapOf(
            "a" to mapOf("type" to 0, "title" to "Song", "videoId" to "v1"),
            "b" to mapOf("type" to 1, "title" to "Channel", "videoId" to "c1")
        )))
        assertEquals(listOf("v1"), viewModel.exploreChartUiState.listVideos.map { it.videoId })

        viewModel.filterHashtagResult(mapOf("videos" to emptyMap<String, Any>()))
        assertEquals(true, viewModel.exploreChartUiState.empty)
        assertEquals(false, viewModel.exploreChartUiState.loading)
    }
}
