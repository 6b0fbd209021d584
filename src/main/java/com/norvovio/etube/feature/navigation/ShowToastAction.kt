/*
 * Adapter that forwards a message and its long-or-short flag unchanged to
 * SharedViewModel.showToast.
 */
package com.norvovio.etube.feature.navigation

import com.norvovio.etube.core.viewmodels.SharedViewModel

class ShowToastAction(
    private val sharedViewModel: SharedViewModel
) : (String, Boolean) -> Unit {

    override fun invoke(text: String, isLongToast: Boolean) {
        sharedViewModel.showToast(text, isLongToast)
    }
}
