/*
 * Retry action that sets isLoadingLibrary to true on the given view model and does nothing else.
 */
package com.norvovio.etube.feature.navigation

import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel

class RetryLibraryLoad(
    private val myLibraryViewModel: MyLibraryViewModel
) : () -> Unit {

    override fun invoke() {
        myLibraryViewModel.isLoadingLibrary = true
    }
}
