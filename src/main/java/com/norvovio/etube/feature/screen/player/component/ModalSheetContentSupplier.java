/*
 * Stores three untyped values and, on invoke, casts them to the argument types of one of three
 * actions. Kinds 0 and 1 select two bottom-sheet actions that take a task scope, a sheet state and
 * a callback. Any other kind selects a player-state update that takes a function, an observable
 * state and a float state.
 */
package com.norvovio.etube.feature.screen.player.component;

import functions.ClickCallback;
import functions.OneArgFunction;

import material.SheetState;

import runtime.FloatState;
import runtime.ObservableState;

import tasks.TaskScope;

public final class ModalSheetContentSupplier implements ClickCallback {

    // Selects which lambda body invoke() runs.
    public final int kind;

    /**
     * Types are checked only when invoke casts, so a value that does not match kind surfaces as
     * ClassCastException at invoke time, not at construction.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public ModalSheetContentSupplier(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // functions.ClickCallback
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ModalBottomSheetAddPlaylistKt$ModalBottomSheetAddPlaylist$3$2.hideSheetThenRun((TaskScope) first, (SheetState) second, (ClickCallback) third);
            case 1:
                return ModalBottomSheetAddPlaylistKt$ModalBottomSheetAddPlaylist$3$2.hideSheetThenClose((TaskScope) first, (SheetState) second, (ClickCallback) third);
            default:
                return StreamerPlayerKt.applyPlayerState((OneArgFunction) first, (ObservableState) second, (FloatState) third);
        }
    }
}
