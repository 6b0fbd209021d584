/*
 * Holds nullable loading and success flags plus an optional error message.
 */
package com.norvovio.etube.feature.screen.account.state

data class AccountUiState(
   val loading: Boolean? = false,
   var success: Boolean? = false,
   var errorMessage: String? = null,
   ) {
}
