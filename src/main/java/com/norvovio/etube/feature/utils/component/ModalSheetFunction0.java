/*
 * ClickCallback that captures a WorkScope, a ModalSheetState and a dismiss callback. On invoke it
 * passes those three, in that order, to the hide method of one of three bottom sheets picked by
 * kind. Kind 0 reaches ModalBottomSheetDeleteKt.hideDeleteSheet, 1 reaches
 * ModalBottomSheetMoreKt.hideMoreSheet, and every other value reaches
 * ModalBottomSheetSelectionKt.hideSelectionSheet.
 */
package com.norvovio.etube.feature.utils.component;

import material.ModalSheetState;

import async.WorkScope;

import functions.ClickCallback;

public final class ModalSheetFunction0 implements ClickCallback {
    /**
     * Only 0 and 1 are matched exactly. Any other value, such as 5, routes to the selection sheet
     * rather than failing.
     */
    public final int kind;
    public final
    WorkScope target;
    public final
    ModalSheetState sheetState;
    public final
    ClickCallback onDismiss;

    /**
     * kind comes last in the parameter list. All fields are final, so the target and the captured
     * state stay fixed for the object's life.
     */
    public ModalSheetFunction0(
            WorkScope target,
            ModalSheetState sheetState,
            ClickCallback onDismiss,
            int kind) {
        this.kind = kind;
        this.target = target;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // The same-named locals in each block shadow the fields without changing what
                    // is passed.
                    ModalSheetState sheetState = this.sheetState;
                    ClickCallback onDismiss = this.onDismiss;
                    return ModalBottomSheetDeleteKt.hideDeleteSheet(
                            target,
                            sheetState,
                            onDismiss);
                }
            case 1:
                {
                    ModalSheetState sheetState = this.sheetState;
                    ClickCallback onDismiss = this.onDismiss;
                    return ModalBottomSheetMoreKt.hideMoreSheet(
                            target,
                            sheetState,
                            onDismiss);
                }
            default:
                {
                    ModalSheetState sheetState = this.sheetState;
                    ClickCallback onDismiss = this.onDismiss;
                    return ModalBottomSheetSelectionKt.hideSelectionSheet(
                            target,
                            sheetState,
                            onDismiss);
                }
        }
    }
}
