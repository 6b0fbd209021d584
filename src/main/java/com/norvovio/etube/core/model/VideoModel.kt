package com.norvovio.etube.core.model

import kotlinx.serialization.Serializable

/**
 * One video or song as the lists, the player and the media session show it. Every field defaults
 * to null, so VideoModel() stands for "no video"; link is the stream URL the player plays.
 */
@Serializable
data class VideoModel(
    val id: Long? = null,
    val title: String? = null,
    val videoId: String? = null,
    val time: String? = null,
    val channelId: String? = null,
    val type: Int? = null,
    val shortDescription: String? = null,
    val content: String? = null,
    val thumbnail: String? = null,
    val liveVideo: Boolean? = null,
    val link: String? = null,
)
