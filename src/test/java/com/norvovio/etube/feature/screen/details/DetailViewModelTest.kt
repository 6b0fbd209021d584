/*
 * Checks that DetailViewModel turns a user playlist's reply into VideoModel items for both the
 * shown list and the load-more list. A Loopback server returns one entry with a video and one with
 * a null video. The test calls the API, waits with awaitMain for success, then compares both lists
 * and the requested path.
 */
package com.norvovio.etube.feature.screen.details

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.feature.screen.Loopback
import com.norvovio.etube.feature.screen.awaitMain
import com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user playlist's page: the backend's videos become the list that is shown and that Play all plays. */
@RunWith(RobolectricTestRunner::class)
class DetailViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private var server: Loopback? = null

    @After fun stop() {
        server?.stop()
    }

    @Test fun userPlaylistVideosAreListedSkippingEntriesWithoutAVideo() {
        val loopback = Loopback {
            // The second entry's video is null and must be dropped; the first entry has a null
            // description and a nested image object.
            200 to """{"data":[
                {"video":{"id":5,"title":"Song","youtube_id":"y1","duration":"3:05","description":null,"image":{"url":"https://img/1"}}},
                {"video":null}
            ]}"""
        }
        server = loopback
        val model = DetailViewModel(context, LoginSessionImpl(PreferencesManager(context)))

        model.getPlaylistUserVideoApi("42")
        awaitMain { model.detailUiState.success == true }

        // The null description becomes empty content, and image.url becomes the thumbnail.
        val expected = VideoModel(5L, "Song", "y1", "3:05", content = "", thumbnail = "https://img/1")
        assertEquals(listOf(expected), model.detailUiState.listVideos)
        // The load-more list gets the same single item as the shown list.
        assertEquals(listOf(expected), model.listLoadMoreAlbums)
        // The playlist id "42" is appended to the path.
        assertEquals("/v2/playlist-users/videos/42", loopback.requests.single().first)
    }
}
