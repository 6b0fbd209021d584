/*
 * Only loading is fixed once built; success and errorMessage are var and can change in place.
 */
package com.norvovio.etube.feature.screen.auth.state

data class ForgotPasswordUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var errorMessage: String? = null
)
