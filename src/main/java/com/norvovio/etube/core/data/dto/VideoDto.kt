/*
 * Holds one video's fields as an immutable data record; every property has a default, so
 * no-argument construction works.
 */
package com.norvovio.etube.core.data.dto

data class VideoDto(
    val title: String = "",
    val videoId: String = "",
    val time: String = "0",
    val channelId: String = "",
    val type: Int = 0,
    val content: String = "",
    val thumbnail: String = "",
    val liveVideo: Boolean = false,
    val links: String = "",
)
