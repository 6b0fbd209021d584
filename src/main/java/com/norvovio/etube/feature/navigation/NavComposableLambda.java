/*
 * Wraps one of two composable bodies as a two-argument function that takes a UiComposer and an
 * Integer. The constructor used fixes the body: the form starting with a boolean sets input 0 and
 * draws the main navigation bar, while the form starting with a RouteController sets input 1 and
 * draws the loading view. The meaning of first, second and third depends on that choice. visible
 * and flags are passed through unchanged.
 */
package com.norvovio.etube.feature.navigation;

import functions.OneArgFunction;
import functions.TwoArgFunction;

import runtime.UiComposer;

import com.norvovio.etube.core.viewmodels.SharedViewModel;
import com.norvovio.etube.feature.screen.splash.view.LoadingViewKt;

import ui.UiModifier;

import routing.RouteController;

/** Composable content lambda for the navigation bar (input 0) or the loading view. */
public final class NavComposableLambda implements TwoArgFunction {
    /**
     * Sets input to 1, so invoke casts first to RouteController, second to SharedViewModel and
     * third to the TwoArgFunction content.
     */
    public NavComposableLambda(RouteController controller, SharedViewModel model, TwoArgFunction in, boolean visible, int flags) {
        this.input = 1;
        this.first = controller;
        this.second = model;
        this.third = in;
        this.visible = visible;
        this.flags = flags;
    }

    /**
     * Sets input to 0, so first and second are the current-route and bottom-bar-destination
     * functions and third is the modifier.
     */
    public NavComposableLambda(boolean visible, OneArgFunction getCurrentRoute, OneArgFunction isBottomBarDestination, UiModifier modifier, int flags) {
        this.input = 0;
        this.visible = visible;
        this.first = getCurrentRoute;
        this.second = isBottomBarDestination;
        this.third = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        boolean showLoading = visible;
        Object invokeA = first;
        Object invokeB = second;
        Object invokeC = third;
        int index = input;
        int lock = flags;
        Object arg = o;
        Object param = o1;
        // The two constructors only ever set 0 or 1, so default always means the loading view.
        switch (index) {
            case 0: {
                return MainNavigationBarKt.mainNavigationBarContent(showLoading, (OneArgFunction) invokeA, (OneArgFunction) invokeB, (UiModifier) invokeC, lock, (UiComposer) arg, (Integer)param);
            }
            default:
                return LoadingViewKt.invokeLoadingView((RouteController) invokeA, (SharedViewModel) invokeB, (TwoArgFunction) invokeC, showLoading, lock, (UiComposer) arg, (Integer) param);
        }
    }

    public final int input;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean visible;
    public final int flags;
}
