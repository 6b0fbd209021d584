/*
 * OneArgFunction whose constructor overload picks the behaviour. A String suggestion sets kind 0
 * and sends a KeyboardActionContext argument to TextFieldSearchKt.searchKeyboardAction. A
 * OneArgFunction suggestion sets kind 1 and sends a String argument to
 * TextFieldSearchKt.searchValueChange.
 */
package com.norvovio.etube.feature.utils.component;

import functions.OneArgFunction;

import textinput.KeyboardActionContext;

public final class SearchTextFunction1 implements OneArgFunction {
    public final int kind;
    public final
    OneArgFunction onChange;
    /**
     * Holds a String or a OneArgFunction, depending on which overload built the object.
     */
    public final
    Object suggestion;

    /**
     * Kind 1 is reached through the default branch of invoke.
     */
    public SearchTextFunction1(OneArgFunction onChange, OneArgFunction suggestion) {
        kind = 1;
        this.onChange = onChange;
        this.suggestion = suggestion;
    }

    public SearchTextFunction1(OneArgFunction onChange, String suggestion) {
        kind = 0;
        this.suggestion = suggestion;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object param) {
        switch (kind) {
            // The stored String comes first in this call, whereas searchValueChange receives
            // onChange first.
            case 0:
                return TextFieldSearchKt.searchKeyboardAction(
                        (String) suggestion,
                        onChange,
                        (KeyboardActionContext) param);
            default:
                {
                    OneArgFunction suggestionFn =
                            (OneArgFunction) suggestion;
                    // The argument must be a String or null; any other type throws
                    // ClassCastException.
                    String query = (String) param;
                    return TextFieldSearchKt.searchValueChange(
                            onChange,
                            suggestionFn,
                            query);
                }
        }
    }
}
