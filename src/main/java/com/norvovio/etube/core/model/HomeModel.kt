/*
 * Serializable title with a list of PlaylistModel entries; both are null when absent from the
 * input.
 */
package com.norvovio.etube.core.model

import kotlinx.serialization.Serializable

@Serializable
data class HomeModel(
    val title: String? = null,
    val playlist: List<PlaylistModel>? = null,
)
