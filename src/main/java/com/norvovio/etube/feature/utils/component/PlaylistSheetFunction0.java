/*
 * ClickCallback with two Object slots, host and payload, whose types follow kind, plus a
 * ClickCallback that goes to either target. Kind 0 reads the slots as a LaunchScope and a
 * ModalSheetState for ModalBottomSheetDeleteKt$ModalBottomSheetDelete$2.dismissSheet. Any other
 * kind reads them as a OneArgFunction and a PlaylistModel for ItemPlaylistKt.notifyPlaylistAndRun.
 */
package com.norvovio.etube.feature.utils.component;

import material.ModalSheetState;

import com.norvovio.etube.core.model.PlaylistModel;

import coroutine.LaunchScope;

import functions.ClickCallback;
import functions.OneArgFunction;

public final class PlaylistSheetFunction0 implements ClickCallback {
    public final int kind;
    public final
    Object host;
    public final
    Object payload;
    public final
    ClickCallback onClick;

    public PlaylistSheetFunction0(
            Object host,
            Object payload,
            ClickCallback onClick,
            int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The casts sit inside the call, so a wrong type for kind throws
                // ClassCastException before the target runs. Null slots pass the casts and reach
                // the target as null.
                return ModalBottomSheetDeleteKt$ModalBottomSheetDelete$2.dismissSheet(
                        (LaunchScope) host,
                        (ModalSheetState) payload,
                        onClick);
            default:
                return ItemPlaylistKt.notifyPlaylistAndRun(
                        (OneArgFunction) host,
                        (PlaylistModel) payload,
                        onClick);
        }
    }
}
