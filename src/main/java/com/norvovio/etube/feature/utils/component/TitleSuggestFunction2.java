/*
 * TwoArgFunction that captures text, a click callback and flags. It passes them, with the
 * CompositionHandle and the unboxed Integer, to TitleRowKt.recomposeTitleRow when kind is 0, or to
 * ItemSearchSuggestKt.recomposeItemSearchSuggest otherwise.
 */
package com.norvovio.etube.feature.utils.component;

import functions.ClickCallback;
import functions.TwoArgFunction;

import runtime.CompositionHandle;

import com.norvovio.etube.feature.screen.search.component.ItemSearchSuggestKt;

public final class TitleSuggestFunction2 implements TwoArgFunction {
    public final int kind;
    public final
    String text;
    public final
    ClickCallback onClick;
    public final int flags;

    /**
     * Parameters come in the order flags, kind, onClick, text, which differs from the field order,
     * so callers must follow this signature.
     */
    public TitleSuggestFunction2(
            int flags,
            int kind,
            ClickCallback onClick,
            String text) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object param, Object param2) {
        // The casts and unboxing run before the switch, so a bad argument fails the same way for
        // every kind. A null second argument throws NullPointerException.
        int kind = this.kind;
        CompositionHandle composer = (CompositionHandle) param;
        int changed = ((Integer) param2).intValue();
        switch (kind) {
            case 0:
                return TitleRowKt.recomposeTitleRow(
                        text,
                        onClick,
                        flags,
                        composer,
                        changed);
            default:
                return ItemSearchSuggestKt.recomposeItemSearchSuggest(
                        text,
                        onClick,
                        flags,
                        composer,
                        changed);
        }
    }
}
