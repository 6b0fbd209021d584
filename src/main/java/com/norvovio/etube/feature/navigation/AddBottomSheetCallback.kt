/*
 * Function object that passes each k_2 it receives to SharedViewModel.addOpenBottomSheet and keeps
 * no state of its own.
 */
package com.norvovio.etube.feature.navigation

import J7.k_2
import com.norvovio.etube.core.viewmodels.SharedViewModel

class AddBottomSheetCallback(
    private val sharedViewModel: SharedViewModel
) : (k_2) -> Unit {

    override fun invoke(bottomSheet: k_2) {
        sharedViewModel.addOpenBottomSheet(bottomSheet)
    }
}
