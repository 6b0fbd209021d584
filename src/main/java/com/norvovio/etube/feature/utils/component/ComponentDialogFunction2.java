/*
 * TwoArgFunction that captures a title, a subtitle, two callbacks and an int flags value. On
 * invoke it passes these, plus the CompositionHandle first argument and the unboxed Integer second
 * argument, to one of two recompose functions chosen by kind. Kind 0 goes to
 * AlertDialogCustomKt.recomposeAlertDialogCustom and any other value to
 * ModalBottomSheetDeleteKt.recomposeModalBottomSheetDelete. Both receive the values in the same
 * order.
 */
package com.norvovio.etube.feature.utils.component;

import functions.ClickCallback;
import functions.TwoArgFunction;

import runtime.CompositionHandle;

public final class ComponentDialogFunction2 implements TwoArgFunction {
    public final int kind;
    public final
    String title;
    public final
    String subtitle;
    public final
    ClickCallback onConfirm;
    public final
    ClickCallback onCancel;
    /**
     * Passed through unchanged to either target; this class never reads or alters it.
     */
    public final int flags;

    /**
     * kind is the last parameter though it is assigned first. All fields are final, so an instance
     * keeps its target and captured values for its whole life.
     */
    public ComponentDialogFunction2(
            String title,
            String subtitle,
            ClickCallback onConfirm,
            ClickCallback onCancel,
            int flags,
            int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object param, Object param2) {
        switch (kind) {
            case 0:
                {
                    CompositionHandle composer = (CompositionHandle) param;
                    // A null second argument throws NullPointerException on unboxing, and a first
                    // argument that is not a CompositionHandle throws ClassCastException, both
                    // before the target is reached.
                    int changed = ((Integer) param2).intValue();
                    return AlertDialogCustomKt.recomposeAlertDialogCustom(
                            title,
                            subtitle,
                            onConfirm,
                            onCancel,
                            flags,
                            composer,
                            changed);
                }
            // Every kind other than 0, negatives included, lands here.
            default:
                {
                    CompositionHandle composer = (CompositionHandle) param;
                    int changed = ((Integer) param2).intValue();
                    return ModalBottomSheetDeleteKt.recomposeModalBottomSheetDelete(
                            title,
                            subtitle,
                            onConfirm,
                            onCancel,
                            flags,
                            composer,
                            changed);
                }
        }
    }
}
