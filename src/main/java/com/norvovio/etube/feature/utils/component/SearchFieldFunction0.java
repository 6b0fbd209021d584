/*
 * ClickCallback whose constructor overload fixes kind and the types stored in three Object fields.
 * The first overload sets kind 0 and keeps a LaunchScope, a ModalSheetState and a ClickCallback
 * for ModalBottomSheetDeleteKt$ModalBottomSheetDelete$2.confirmAndDismiss. The second sets kind 1
 * and keeps a FocusController and two OneArgFunctions for TextFieldSearchKt.clearSearch. invoke
 * casts the fields back according to kind, and onDismiss is a ClickCallback in both.
 */
package com.norvovio.etube.feature.utils.component;

import material.ModalSheetState;

import coroutine.LaunchScope;

import focus.FocusController;

import functions.ClickCallback;
import functions.OneArgFunction;

public final class SearchFieldFunction0 implements ClickCallback {
    public final int kind;
    public final
    ClickCallback onDismiss;
    /**
     * Typed Object because each overload stores a different type here. kind is set by the
     * constructor and never taken as a parameter, which keeps the casts in invoke matching what
     * was stored.
     */
    public final
    Object modifier;
    public final
    Object sheet;
    public final
    Object sheetState;

    /**
     * In this overload the field called modifier holds a ClickCallback. It is passed last to the
     * target, after onDismiss, sheet and sheetState.
     */
    public SearchFieldFunction0(
            ClickCallback onDismiss,
            LaunchScope sheet,
            ModalSheetState sheetState,
            ClickCallback modifier) {
        kind = 0;
        this.onDismiss = onDismiss;
        this.sheet = sheet;
        this.sheetState = sheetState;
        this.modifier = modifier;
    }

    /**
     * Here modifier holds a FocusController, and sheet and sheetState hold OneArgFunctions.
     * onDismiss moves to the last position in both the parameters and the target call.
     */
    public SearchFieldFunction0(
            FocusController modifier,
            OneArgFunction sheet,
            OneArgFunction sheetState,
            ClickCallback onDismiss) {
        kind = 1;
        this.modifier = modifier;
        this.sheet = sheet;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    LaunchScope sheet = (LaunchScope) this.sheet;
                    ModalSheetState sheetState = (ModalSheetState) this.sheetState;
                    ClickCallback modifier =
                            (ClickCallback) this.modifier;
                    return ModalBottomSheetDeleteKt$ModalBottomSheetDelete$2.confirmAndDismiss(
                            onDismiss,
                            sheet,
                            sheetState,
                            modifier);
                }
            // Only kind 1 reaches here, since no constructor sets any other value.
            default:
                return TextFieldSearchKt.clearSearch(
                        (FocusController) this.modifier,
                        (OneArgFunction) this.sheet,
                        (OneArgFunction) this.sheetState,
                        onDismiss);
        }
    }
}
