/*
 * Wraps five composable bodies as one two-argument function that takes a UiComposer and an
 * Integer, with four untyped captures and a flags int. The input code decides how the captures are
 * cast and what they feed. Code 0 feeds the main view, 1 a global chart item, 2 the player title
 * and 3 the VIP premium view. Any other code feeds the like-song button. A wrong pairing of code
 * and captures compiles and fails with ClassCastException only when invoked.
 */
package com.norvovio.etube.feature.navigation;

import functions.ClickCallback;
import functions.OneArgFunction;
import functions.TwoArgFunction;

import runtime.UiComposer;
import runtime.ComposeUtilsKt;

import lang.UnitValue;

import com.norvovio.etube.core.data.service.VideoControllerImpl;
import com.norvovio.etube.core.model.VideoModel;
import com.norvovio.etube.core.viewmodels.SharedViewModel;
import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel;
import com.norvovio.etube.feature.screen.explore.component.ItemGlobalChartKt;
import com.norvovio.etube.feature.screen.player.component.TitlePlayerKt;
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;
import com.norvovio.etube.feature.screen.premium.view.VipPremiumViewKt;

import widgets.LikeSongButton;
import widgets.LikeSongUiState;

import ui.UiModifier;
import ui.ContentAlignment;

import layout.ContentScaling;

import routing.RouteController;

/** Composable content lambda with four captured values; {@code input} picks the screen. */
public final class ScreenComposableLambda implements TwoArgFunction {
    /**
     * Captures are stored as given, with no checks. Their order must match the parameters of the
     * target for the chosen code; for example, code 3 needs two Strings followed by two
     * ClickCallbacks.
     */
    public ScreenComposableLambda(Object first, Object second, Object third, Object fourth, int x, int input) {
        this.input = input;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.x = x;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Object invokeA = first;
        Object invokeB = second;
        Object invokeC = third;
        Object invokeD = fourth;
        int lock = x;
        int index = input;
        Object arg0 = o;
        Object arg1 = o1;
        switch (index) {
            case 3: {
                return VipPremiumViewKt.showVipPremiumView((String) invokeA, (String) invokeB, (ClickCallback) invokeC, (ClickCallback) invokeD, lock, (UiComposer) arg0, (Integer)arg1);
            }
            case 2: {
                return TitlePlayerKt.updateTitlePlayer((PlayerViewModel) invokeA, (VideoModel) invokeB, (OneArgFunction) invokeC, (UiModifier) invokeD, lock, (UiComposer) arg0, (Integer)arg1);
            }
            case 0: {
                return MainViewKt.showMainView((RouteController) invokeA, (SharedViewModel) invokeB, (VideoControllerImpl) invokeC, (MainProfileViewModel) invokeD, lock, (UiComposer) arg0, (Integer)arg1);
            }
            case 1: {
                return ItemGlobalChartKt.updateItemGlobalChart((String) invokeA, (String) invokeB, (ClickCallback) invokeC, (UiModifier) invokeD, lock, (UiComposer) arg0, (Integer)arg1);
            }
            default: {
                // This branch differs from the others. It ignores the incoming Integer, passes
                // changedFlags(x | 1) instead of x, and returns UnitValue.INSTANCE itself. The | 1
                // sets the low bit, so x of 4 becomes 5, while 5 stays 5.
                LikeSongButton.content((UiModifier) invokeA, (LikeSongUiState) invokeB, (ContentAlignment) invokeC, (ContentScaling) invokeD, (UiComposer) arg0, ComposeUtilsKt.changedFlags(lock | 1));
                return UnitValue.INSTANCE;
            }
        }
    }

    public final int input;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int x;
}
