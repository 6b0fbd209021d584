/*
 * Serializable playlist record; SerialName maps snake_case keys like youtube_id to camelCase
 * properties, while createdAt and updatedAt use their own names.
 */
package com.norvovio.etube.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Not a data class, so no generated equals or copy; title alone is mutable.
 */
@Serializable
class PlaylistModel(
    val id: String? = null,
    var title: String? = null,
    @SerialName("youtube_id")
    val youtubeID: String? = null,
    @SerialName("user_id")
    val userID: Long? = null,
    val count: String? = null,
    @SerialName("short_description")
    val shortDescription: String? = null,
    val description: String? = null,
    val time: String? = null,
    val type: Int? = null,
    @SerialName("area_codes")
    val areaCodes: String? = null,
    @SerialName("all_countries")
    val allCountries: Int? = 0,
    val thumbnail: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,

)
