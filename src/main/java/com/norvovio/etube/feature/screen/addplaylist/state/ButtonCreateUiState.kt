/*
 * Create-button state: loading and success flags, error message, and a playlist that defaults to
 * null.
 */
package com.norvovio.etube.feature.screen.addplaylist.state

import com.norvovio.etube.core.model.PlaylistModel

data class ButtonCreateUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var errorMessage: String? = null,
    var playlist: PlaylistModel? = null,

)
