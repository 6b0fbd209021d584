/*
 * Routes a single no-argument invoke to one of three bottom-sheet actions, chosen by the kind
 * given at construction. All three branches pass the same scope. How owner and argument are cast
 * depends on kind, so the constructor caller must supply the matching types. For kind 0 the owner
 * is an x_2 and the argument a c_2. For kind 1 the owner must be an m8.e_2 and the argument a c_2.
 * For any other kind the owner must be an m8.e_2 and the argument a MyLibraryViewModel.
 */
package com.norvovio.etube.feature.screen.mylibrary.component;

import S.n1_2;

import W7.a_2;
import W7.c_2;

import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel;

import h8.x_2;

import m8.e_2;

public final class ModalBottomSheetDispatcher implements a_2 {
    public final int kind;
    public final x_2 owner;
    public final n1_2 scope;
    /**
     * Typed as Object because its runtime type depends on kind: a c_2 for kinds 0 and 1, a
     * MyLibraryViewModel otherwise.
     */
    public final Object argument;

    public ModalBottomSheetDispatcher(x_2 owner, n1_2 scope, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.scope = scope;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final c_2 callback = (c_2) this.argument;
                return ModalBottomSheetCreateKt$ModalBottomSheetCreate$3.dismissBottomSheet(this.owner, this.scope, callback);
            }
            case 1: {
                // Narrows the x_2 field to e_2. This throws ClassCastException if the stored owner
                // is not an e_2.
                final e_2 owner = (e_2)this.owner;
                final c_2 callback = (c_2)this.argument;
                return ModalBottomSheetCreateKt.hideBottomSheet(owner, this.scope, callback);
            }
            default: {
                final e_2 owner = (e_2)this.owner;
                final MyLibraryViewModel myLibraryViewModel = (MyLibraryViewModel)this.argument;
                return ModalBottomSheetFilterKt.launchHideSheet(owner, this.scope, myLibraryViewModel);
            }
        }
    }
}
