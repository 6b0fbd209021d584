/*
 * Loading is fixed once built, while success and errorMessage can be reassigned on an existing
 * instance.
 */
package com.norvovio.etube.feature.screen.auth.state

data class SignupUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var errorMessage: String? = null,
)
