/*
 * Binds a FreeMemberViewModel to a no-argument callback. Code 0 calls markAdsDone, and every other
 * code calls loadAppOpenAd, so an unexpected code loads an ad instead of failing.
 */
package com.norvovio.etube.feature.navigation;

import functions.ClickCallback;

import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel;

/** Runs one of the free-member callbacks, chosen by {@code input}. */
public final class FreeMemberAction implements ClickCallback {
    public FreeMemberAction(FreeMemberViewModel model, int input) {
        this.input = input;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (input) {
            case 0: return ETubeAppKt.markAdsDone(model);
            default: return ETubeAppKt.loadAppOpenAd(model);
        }
    }

    public final int input;
    public final FreeMemberViewModel model;
}
