/*
 * Builds a Media3 MediaItem by hand and checks that toVideoModel turns it into the expected
 * VideoModel, compared field by field through data-class equality.
 */
package com.norvovio.etube.core.data.mapper

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.norvovio.etube.core.model.VideoModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The plain Application replaces the app's own class here, so App.onCreate does not run for this
 * test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoMapperTest {
    /** The item as VideoControllerImpl.addMediaItem builds it comes back as the player's current video. */
    @Test fun mediaItemOfAVideoMapsBackToItsTitleArtistArtworkAndStreamLink() {
        val link = "https://media.example/v/abc.m3u8"
        val item = MediaItem.Builder()
            .setMediaId(link)
            .setUri(Uri.parse(link))
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle("Song")
                    .setSubtitle("Artist")
                    .setArtist("Artist")
                    .setArtworkUri(Uri.parse("https://img.example/abc.jpg"))
                    .build()
            )
            .build()

        // The stream link fills both videoId and link, the subtitle and artist become content, and
        // the artwork Uri becomes thumbnail. The fields the item cannot carry come out fixed: time
        // "0", an empty channelId, type 0 and not live.
        assertEquals(
            VideoModel(
                title = "Song", videoId = link, time = "0", channelId = "", type = 0, content = "Artist",
                thumbnail = "https://img.example/abc.jpg", liveVideo = false, link = link
            ),
            item.toVideoModel()
        )
    }
}
