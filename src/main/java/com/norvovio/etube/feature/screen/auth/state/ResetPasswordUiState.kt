/*
 * Bundles loading and success flags, both false by default, with an error message that is null by
 * default.
 */
package com.norvovio.etube.feature.screen.auth.state

data class ResetPasswordUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var errorMessage: String? = null,
)
