/*
 * Carries loading and success flags, both defaulting false, and a nullable error message.
 */
package com.norvovio.etube.feature.screen.account.state

data class EditProfileUiState(
   val loading: Boolean? = false,
   var success: Boolean? = false,
   var errorMessage: String? = null,
   ) {
}
