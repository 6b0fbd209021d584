/*
 * Holds a task scope, a sheet state and a close callback for one of two bottom sheets. When
 * invoked, it calls that sheet's hideSheetAndDismiss with all three. Kind 0 targets the
 * add-playlist sheet and any other kind targets the quality sheet.
 */
package com.norvovio.etube.feature.screen.player.component;

import functions.ClickCallback;

import material.SheetState;

import taskscopes.ContextTaskScope;

public final class ModalSheetSupplier implements ClickCallback {

    // Selects which lambda body invoke() runs.
    public final int kind;

    public final ContextTaskScope scope;

    public final SheetState sheetState;

    public final ClickCallback callback;

    public ModalSheetSupplier(ContextTaskScope scope, SheetState sheetState, ClickCallback callback, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.sheetState = sheetState;
        this.callback = callback;
    }

    @Override // functions.ClickCallback
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ModalBottomSheetAddPlaylistKt.hideSheetAndDismiss(scope, sheetState, callback);
            default:
                return ModalBottomSheetQualityKt.hideSheetAndDismiss(scope, sheetState, callback);
        }
    }
}
