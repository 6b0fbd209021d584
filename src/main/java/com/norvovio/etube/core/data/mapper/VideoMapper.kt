package com.norvovio.etube.core.data.mapper

import com.norvovio.etube.core.data.dto.VideoDto
import com.norvovio.etube.core.model.VideoModel

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

fun VideoDto.toVideoModel() =
    VideoModel(
        videoId = videoId,
        title = title,
        content = content,
        time = time,
        channelId = channelId,
        type = type,
        thumbnail = thumbnail,
        liveVideo = liveVideo,
        link = links
    )

/**
 * Media items carry no creation time, channel, type or live state, so these get fixed defaults
 * and link reuses the media id.
 */
fun MediaItem.toVideoModel(): VideoModel {
    val videoDetails: MediaMetadata = mediaMetadata
    return VideoModel(
        videoId = mediaId,
        title = videoDetails.title.toString(),
        content = videoDetails.subtitle.toString(),
        time = "0",
        channelId = "",
        type = 0,
        thumbnail = videoDetails.artworkUri.toString(),
        liveVideo = false,
        link = mediaId
    )
}
