/*
 * Wraps six composable bodies that each take one captured value, chosen by input. Code 0 is the
 * app root with a SharedViewModel, 1 the library filter bottom sheet with a MyLibraryViewModel,
 * and 2 the purchase success view with a ClickCallback. Code 3 is the splash screen with a
 * RouteController, 4 the search not-found view with a UiModifier, and any other code a red screen
 * with a String. x and the incoming composer and Integer are forwarded unchanged.
 */
package com.norvovio.etube.feature.navigation;

import functions.ClickCallback;
import functions.TwoArgFunction;

import runtime.UiComposer;

import com.norvovio.etube.core.RedScreenKt;
import com.norvovio.etube.core.viewmodels.SharedViewModel;
import com.norvovio.etube.feature.screen.mylibrary.component.ModalBottomSheetFilterKt;
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel;
import com.norvovio.etube.feature.screen.premium.component.SuccessfulPurchaseKt;
import com.norvovio.etube.feature.screen.splash.view.SplashViewKt;
import com.norvovio.etube.feature.utils.component.NotFoundSearchKt;

import ui.UiModifier;

import routing.RouteController;

/** Composable content lambda; {@code input} picks the screen, {@code x} is passed through. */
public final class ScreenContentLambda implements TwoArgFunction {
    /**
     * The argument order differs from the field order: x comes first, then the code, then the
     * captured value.
     */
    public ScreenContentLambda(int x, int input, Object in) {
        this.input = input;
        this.x = x;
        data = in;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int index = input;
        Object obj = data;
        int lock = x;
        Object arg = o;
        Object param = o1;
        switch (index) {
            // Listed first, but it runs only for codes outside 0 to 4. A code of 5 or -1 casts
            // data to String, and any other type throws ClassCastException.
            default: {
                return RedScreenKt.redScreen((String) obj, lock, (UiComposer) arg, (Integer) param);
            }
            case 3: {
                return SplashViewKt.showSplashScreen((RouteController) obj, lock, (UiComposer) arg, (Integer) param);
            }
            case 4: {
                return NotFoundSearchKt.invokeNotFoundSearch((UiModifier) obj, lock, (UiComposer) arg, (Integer) param);
            }
            case 2: {
                return SuccessfulPurchaseKt.recomposeSuccessfulPurchase((ClickCallback) obj, lock, (UiComposer) arg, (Integer) param);
            }
            case 1: {
                return ModalBottomSheetFilterKt.modalBottomSheetFilterComposable((MyLibraryViewModel) obj, lock, (UiComposer) arg, (Integer) param);
            }
            case 0: {
                return ETubeAppKt.invokeApp((SharedViewModel) obj, lock, (UiComposer) arg, (Integer) param);
            }
        }
    }

    public final int input;
    public final Object data;
    public final int x;
}
