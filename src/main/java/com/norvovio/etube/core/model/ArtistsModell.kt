/*
 * Kotlinx-serializable record whose fields all default to null, so keys missing from the input
 * decode as null.
 */
package com.norvovio.etube.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * userID is read from and written to the user_id key.
 */
@Serializable
data class ArtistsModell(
    val playlistId: String? = null,
    val title: String? = null,
    val count: String? = null,
    @SerialName("user_id")
    val userID: Long? = null,
    val type: Int? = null,
    val thumbnail: String? = null,
    val content: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null

)
