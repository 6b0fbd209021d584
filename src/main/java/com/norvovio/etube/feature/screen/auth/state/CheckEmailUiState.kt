/*
 * Holds a loading flag, a success flag and an error message, defaulting to false, false and null.
 */
package com.norvovio.etube.feature.screen.auth.state

data class CheckEmailUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var errorMessage: String? = null
)
