/*
 * TwoArgFunction whose four Object-typed slots carry different types depending on kind, so the
 * same object shape serves two composables. With kind 0 the slots are read as a List, two
 * OneArgFunctions and a ViewModifier, and go to ListTypeKt.recomposeListType. Any other kind reads
 * them as a PlayerViewModel, a MembershipItem, a TwoArgFunction and a ClickCallback for
 * ModalBottomSheetMoreKt.recomposeModalBottomSheetMore. Both branches cast the first argument to
 * CompositionHandle, unbox the second as an int, and pass flags unchanged.
 */
package com.norvovio.etube.feature.utils.component;

import base.AnyFunction;
import base.MembershipItem;

import functions.ClickCallback;
import functions.OneArgFunction;
import functions.TwoArgFunction;

import runtime.CompositionHandle;

import ui.ViewModifier;

import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;

import java.util.List;

public final class ListOrSheetFunction2 implements TwoArgFunction {
    public final int kind;
    /**
     * Slot types are not checked at construction. A mismatch with kind surfaces only as a
     * ClassCastException when invoke runs.
     */
    public final
    Object items;
    public final
    Object onItem;
    /**
     * Declared as AnyFunction and cast to OneArgFunction or TwoArgFunction depending on the
     * branch, so the caller must supply the function type that matches kind.
     */
    public final
    AnyFunction content;
    public final
    Object extra;
    /**
     * Forwarded unchanged to both targets.
     */
    public final int flags;

    public ListOrSheetFunction2(
            Object items,
            Object onItem,
            AnyFunction content,
            Object extra,
            int flags,
            int kind) {
        this.kind = kind;
        this.items = items;
        this.onItem = onItem;
        this.content = content;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object param, Object param2) {
        switch (kind) {
            case 0:
                {
                    List itemList = (List) items;
                    OneArgFunction itemClick = (OneArgFunction) onItem;
                    OneArgFunction contentFn =
                            (OneArgFunction) content;
                    ViewModifier extraValue = (ViewModifier) extra;
                    CompositionHandle composer = (CompositionHandle) param;
                    // Unboxing a null second argument throws NullPointerException before the
                    // target is called.
                    int changed = ((Integer) param2).intValue();
                    return ListTypeKt.recomposeListType(
                            itemList,
                            itemClick,
                            contentFn,
                            extraValue,
                            flags,
                            composer,
                            changed);
                }
            default:
                {
                    // In this branch the field called items holds the view model, and onItem holds
                    // a MembershipItem.
                    PlayerViewModel viewModel = (PlayerViewModel) items;
                    MembershipItem itemClick = (MembershipItem) onItem;
                    TwoArgFunction contentFn = (TwoArgFunction) content;
                    ClickCallback extraValue = (ClickCallback) extra;
                    CompositionHandle composer = (CompositionHandle) param;
                    int changed = ((Integer) param2).intValue();
                    return ModalBottomSheetMoreKt.recomposeModalBottomSheetMore(
                            viewModel,
                            itemClick,
                            contentFn,
                            extraValue,
                            flags,
                            composer,
                            changed);
                }
        }
    }
}
