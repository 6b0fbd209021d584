/*
 * Holds the splash screen's loading flag, success flag and error message.
 */
package com.norvovio.etube.feature.screen.splash.state

data class SplashUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var errorMessage: String? = null,
)
