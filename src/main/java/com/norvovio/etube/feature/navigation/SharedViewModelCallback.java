/*
 * Adapts ten toast handlers to one two-argument function bound to the shared view model. Nine of
 * them belong to nav host helpers, picked by codes 0 to 8, and the last is MainViewKt.onShowToast,
 * which takes every other code.
 */
package com.norvovio.etube.feature.navigation;

import functions.TwoArgFunction;

import com.norvovio.etube.core.viewmodels.SharedViewModel;

/** Forwards a message and flag to the toast handler chosen by {@code input}. */
public final class SharedViewModelCallback implements TwoArgFunction {
    public SharedViewModelCallback(SharedViewModel model, int input) {
        this.input = input;
        this.model = model;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Both arguments are cast before the switch, so every code needs a String and a Boolean. A
        // null second argument throws NullPointerException on unboxing before any handler runs.
        String msg = (String) o;
        boolean longToast = (Boolean) o1;
        switch (input) {
            case 1: return ETubeAppKt$ETubeNavHost$2$1$3$1$11.showToastMessage(model, msg, longToast);
            case 6: return ETubeAppKt$ETubeNavHost$2$1$3$1$5.showToast(model, msg, longToast);
            case 5: return ETubeAppKt$ETubeNavHost$2$1$3$1$18$2.showToast(model, msg, longToast);
            case 8: return ETubeAppKt$ETubeNavHost$2$1$3$1$9.showToast(model, msg, longToast);
            case 7: return ETubeAppKt$ETubeNavHost$2$1$3$1$7.showToast(model, msg, longToast);
            case 2: return ETubeAppKt$ETubeNavHost$2$1$3$1$14.showToastMessage(model, msg, longToast);
            case 3: return ETubeAppKt$ETubeNavHost$2$1$3$1$15.showToastMessage(model, msg, longToast);
            case 4: return ETubeAppKt$ETubeNavHost$2$1$3$1$16.showToastMessage(model, msg, longToast);
            case 0: return ETubeAppKt$ETubeNavHost$2$1$3$1$1$2.showToastMessage(model, msg, longToast);
            default:  return MainViewKt.onShowToast(model, msg, longToast);
        }
    }

    public final int input;
    public final SharedViewModel model;
}
