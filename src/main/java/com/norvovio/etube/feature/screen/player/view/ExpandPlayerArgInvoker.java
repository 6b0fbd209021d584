/*
 * Adapts a single-argument call to one of three handlers, pairing the argument with a target
 * captured at construction and chosen by the selector.
 */
package com.norvovio.etube.feature.screen.player.view;

import state.ValueState;

import functions.OneArgFunction;

import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel;

import graphics.LayerScope;

public final class ExpandPlayerArgInvoker implements OneArgFunction {

    public final int selector;
    public final Object target;

    public ExpandPlayerArgInvoker(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        int i = this.selector;
        Object receiver = this.target;
        // Case 0 expects a ValueState target and a LayerScope argument, case 1 a
        // FreeMemberViewModel and a String, and any other selector a OneArgFunction and a String.
        switch (i) {
            case 0:
                return ExpandPlayerKt$ExpandPlayer$2$2$1$1.applyGraphicsLayer((ValueState) receiver, (LayerScope) obj);
            case 1:
                return ExpandPlayerKt.handleFreeMember((FreeMemberViewModel) receiver, (String) obj);
            default:
                return ExpandPlayerKt.forwardValue((OneArgFunction) receiver, (String) obj);
        }
    }
}
