/*
 * Captures what a quality-sheet selection needs: two functions, the Links, a task scope, the sheet
 * state and a callback. It forwards all six unchanged to one of two ModalBottomSheetQuality
 * handlers. Kind 0 runs selectQualityAndHide and any other kind runs selectQualityAndClose. Both
 * handlers take the values in constructor order, leaving out kind.
 */
package com.norvovio.etube.feature.screen.player.component;

import com.norvovio.etube.core.model.Links;

import functions.ClickCallback;
import functions.OneArgFunction;

import material.SheetState;

import tasks.TaskScope;

public final class QualitySheetSupplier implements ClickCallback {

    // Selects which lambda body invoke() runs.
    public final int kind;

    public final OneArgFunction function;

    public final Links links;

    /**
     * Passed in a fixed position after links, so swapping it with function at construction would
     * swap their roles in the handler.
     */
    public final OneArgFunction otherFunction;

    public final TaskScope scope;

    public final SheetState sheetState;

    public final ClickCallback callback;

    public QualitySheetSupplier(OneArgFunction function, Links links, OneArgFunction otherFunction, TaskScope scope, SheetState sheetState, ClickCallback callback, int kind) {
        this.kind = kind;
        this.function = function;
        this.links = links;
        this.otherFunction = otherFunction;
        this.scope = scope;
        this.sheetState = sheetState;
        this.callback = callback;
    }

    @Override // functions.ClickCallback
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ModalBottomSheetQualityKt$ModalBottomSheetQuality$2.selectQualityAndHide(function, links, otherFunction, scope, sheetState, callback);
            default:
                return ModalBottomSheetQualityKt$ModalBottomSheetQuality$2.selectQualityAndClose(function, links, otherFunction, scope, sheetState, callback);
        }
    }
}
