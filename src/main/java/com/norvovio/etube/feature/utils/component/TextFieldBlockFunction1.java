/*
 * OneArgFunction with a single behaviour: it casts its argument to EditorValue and passes it,
 * after the captured leading function, flags and trailing function, to
 * CustomTextFieldKt.valueChange. It returns that call's result.
 */
package com.norvovio.etube.feature.utils.component;

import functions.OneArgFunction;

import input.EditorValue;

public final class TextFieldBlockFunction1 implements OneArgFunction {
    public final
    OneArgFunction leading;
    public final int flags;
    public final
    OneArgFunction trailing;

    /**
     * flags is the first parameter but the second value in the call to valueChange, which takes
     * leading, flags, trailing, input.
     */
    public TextFieldBlockFunction1(
            int flags,
            OneArgFunction leading,
            OneArgFunction trailing) {
        this.leading = leading;
        this.flags = flags;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object param) {
        OneArgFunction trailingFn = this.trailing;
        EditorValue input = (EditorValue) param;
        return CustomTextFieldKt.valueChange(
                leading,
                flags,
                trailingFn,
                input);
    }
}
