package com.norvovio.etube.core.data.mapper

import com.norvovio.etube.core.data.dto.VideoDto
import com.norvovio.etube.core.model.VideoModel

import search.SearchResult
import search.VideoDetails

fun VideoDto.toVideoModel() =
    VideoModel(
        videoId = videoId,
        title = title,
        content = content,
        created = time,
        channelId = channelId,
        type = type,
        thumbnail = thumbnail,
        isLiveBroadcast = liveVideo,
        links = links
    )

/**
 * Search results carry no creation time, channel, type or live state, so these get fixed defaults
 * and links reuses videoId.
 */
fun SearchResult.toVideoModel(): VideoModel {
    val videoDetails: VideoDetails = details
    return VideoModel(
        videoId = videoId,
        title = videoDetails.title.toString(),
        content = videoDetails.content.toString(),
        created = "0",
        channelId = "",
        type = 0,
        thumbnail = videoDetails.thumbnail.toString(),
        isLiveBroadcast = false,
        links = videoId
    )
}
