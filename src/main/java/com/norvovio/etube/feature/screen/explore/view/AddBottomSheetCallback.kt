/*
 * Forwards each bottomSheet it is invoked with to sharedViewModel.addOpenBottomSheet, as a
 * one-argument function.
 */
package com.norvovio.etube.feature.screen.explore.view

import J7.k_2
import com.norvovio.etube.core.viewmodels.SharedViewModel

internal class AddBottomSheetCallback(
    val sharedViewModel: SharedViewModel
) : Function1<k_2, Unit> {
    override fun invoke(bottomSheet: k_2) = sharedViewModel.addOpenBottomSheet(bottomSheet)
}
