/*
 * Nullable loading and success flags with an optional error message; defaults are false/null.
 */
package com.norvovio.etube.feature.screen.account.state

data class DeleteAccountUiState(
   val loading: Boolean? = false,
   var success: Boolean? = false,
   var errorMessage: String? = null,
   ) {
}
