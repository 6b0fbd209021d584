/*
 * Two nullable flags, loading and success, both false by default.
 */
package com.norvovio.etube.feature.screen.details.state

data class NewPlaylistUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false
)
