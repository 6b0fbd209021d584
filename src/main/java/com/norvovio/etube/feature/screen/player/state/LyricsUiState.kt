/*
 * Mutable lyrics request state: only lyrics is non-nullable, while loading starts null and the
 * other flags false.
 */
package com.norvovio.etube.feature.screen.player.state

data class LyricsUiState(
    var loading: Boolean? = null,
    var success: Boolean? = false,
    var empty: Boolean? = false,
    var lyrics: String = "",
    var errorMessage: String? = null
)
