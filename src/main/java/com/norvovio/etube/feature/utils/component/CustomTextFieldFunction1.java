/*
 * OneArgFunction that binds a ClickCallback, a FocusController and a KeyboardController, then
 * routes a KeyboardActionContext argument to one of two keyboard-action functions. Kind 0 calls
 * CustomTextFieldKt.keyboardAction and any other kind calls
 * CustomTextFieldPasswordKt.passwordKeyboardAction. Both receive the same four values in the same
 * order.
 */
package com.norvovio.etube.feature.utils.component;

import focus.FocusController;

import functions.ClickCallback;
import functions.OneArgFunction;

import platform.KeyboardController;

import textinput.KeyboardActionContext;

public final class CustomTextFieldFunction1 implements OneArgFunction {
    public final int kind;
    public final
    ClickCallback onChange;
    /**
     * Holds the FocusController that goes second to either target.
     */
    public final
    FocusController modifier;
    public final
    KeyboardController state;

    public CustomTextFieldFunction1(
            ClickCallback onChange,
            FocusController modifier,
            KeyboardController state,
            int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object param) {
        switch (kind) {
            case 0:
                {
                    // The local shares the field's name and shadows it within this block. The
                    // value passed is the field's own.
                    KeyboardController state = this.state;
                    // The cast runs before the call, so an argument of another type throws
                    // ClassCastException and the target is never reached.
                    KeyboardActionContext keyboardScope = (KeyboardActionContext) param;
                    return CustomTextFieldKt.keyboardAction(
                            onChange,
                            modifier,
                            state,
                            keyboardScope);
                }
            default:
                {
                    KeyboardController state = this.state;
                    KeyboardActionContext keyboardScope = (KeyboardActionContext) param;
                    return CustomTextFieldPasswordKt.passwordKeyboardAction(
                            onChange,
                            modifier,
                            state,
                            keyboardScope);
                }
        }
    }
}
