/*
 * Add-video button state: loading and success flags, error message, size.
 */
package com.norvovio.etube.feature.screen.addplaylist.state

data class ButtonAddVideoUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var errorMessage: String? = null,
    var size: Int? = 0,
)
