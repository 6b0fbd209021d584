/*
 * As a data class, two states are equal only when all three fields match.
 */
package com.norvovio.etube.feature.screen.auth.state

data class LoginGoogleUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var errorMessage: String? = null
)
