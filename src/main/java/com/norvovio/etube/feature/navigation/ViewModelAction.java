/*
 * Stores a ViewModel of any type and casts it by code at click time. Code 0 needs a
 * MyLibraryViewModel for onClearTextField, 1 a PlayerViewModel for onSignInGuessDismissed, and any
 * other code a SharedViewModel for onBottomSheetDismissed. The constructor accepts any ViewModel,
 * so a mismatch fails only when invoke runs.
 */
package com.norvovio.etube.feature.navigation;

import functions.ClickCallback;

import androidx.lifecycle.ViewModel;

import com.norvovio.etube.core.viewmodels.SharedViewModel;
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel;
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;

/** Runs a dismiss/clear callback on the view model type chosen by {@code input}. */
public final class ViewModelAction implements ClickCallback {
    public ViewModelAction(ViewModel model, int in) {
        this.input = in;
        this.viewModel = model;
    }

    @Override
    public final Object invoke() {
        switch (input) {
            case 0: return MainViewKt.onClearTextField((MyLibraryViewModel) viewModel);
            case 1: return MainViewKt.onSignInGuessDismissed((PlayerViewModel) viewModel);
            default: return MainViewKt.onBottomSheetDismissed((SharedViewModel) viewModel);
        }
    }

    public final int input;
    public final ViewModel viewModel;
}
