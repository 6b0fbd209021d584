/*
 * ClickCallback that captures a content function, an index, a LaunchScope, a ModalSheetState and a
 * dismiss callback. On invoke it forwards all five, in that order, to one of two methods of
 * ModalBottomSheetSelectionKt$ModalBottomSheetSelection$2. Kind 0 calls selectOption and any other
 * kind calls selectOptionRow. No cast is needed, because each field already has the type the
 * targets take.
 */
package com.norvovio.etube.feature.utils.component;

import material.ModalSheetState;

import coroutine.LaunchScope;

import functions.ClickCallback;
import functions.OneArgFunction;

public final class ModalSelectionFunction0 implements ClickCallback {
    public final int kind;
    public final
    OneArgFunction content;
    /**
     * Fixed at construction, so an instance always passes the same position. A different index
     * needs a new instance.
     */
    public final int index;
    /**
     * Passed third to either target.
     */
    public final
    LaunchScope sheet;
    public final
    ModalSheetState sheetState;
    public final
    ClickCallback onDismiss;

    public ModalSelectionFunction0(
            OneArgFunction content,
            int index,
            LaunchScope sheet,
            ModalSheetState sheetState,
            ClickCallback onDismiss,
            int kind) {
        this.kind = kind;
        this.content = content;
        this.index = index;
        this.sheet = sheet;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // These locals share the fields' names and shadow them within the block. The
                    // values passed are the fields' own.
                    ModalSheetState sheetState = this.sheetState;
                    ClickCallback onDismiss = this.onDismiss;
                    return ModalBottomSheetSelectionKt$ModalBottomSheetSelection$2.selectOption(
                            content,
                            index,
                            sheet,
                            sheetState,
                            onDismiss);
                }
            default:
                {
                    ModalSheetState sheetState = this.sheetState;
                    ClickCallback onDismiss = this.onDismiss;
                    return ModalBottomSheetSelectionKt$ModalBottomSheetSelection$2.selectOptionRow(
                            content,
                            index,
                            sheet,
                            sheetState,
                            onDismiss);
                }
        }
    }
}
