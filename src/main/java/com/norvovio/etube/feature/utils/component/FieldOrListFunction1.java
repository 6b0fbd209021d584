/*
 * OneArgFunction whose constructor overload sets kind. The String overload sets 0 and routes an
 * EditorValue argument to CustomTextFieldPasswordKt.passwordValueChange. The List overload sets 1
 * and routes a ListContentScope argument to ListTypeKt.listContent. The data field holds either
 * the String or the List, and invoke casts it back according to kind.
 */
package com.norvovio.etube.feature.utils.component;

import functions.OneArgFunction;

import input.EditorValue;

import lazylist.ListContentScope;

import java.util.List;

public final class FieldOrListFunction1 implements OneArgFunction {
    public final int kind;
    public final
    OneArgFunction first;
    public final
    OneArgFunction second;
    /**
     * Typed Object because it holds a String when kind is 0 and a List when kind is 1. kind is not
     * a constructor parameter, so the overload chosen always keeps data and kind in step.
     */
    public final Object data;

    public FieldOrListFunction1(
            OneArgFunction first,
            OneArgFunction second,
            String data) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.data = data;
    }

    public FieldOrListFunction1(
            List data,
            OneArgFunction first,
            OneArgFunction second) {
        kind = 1;
        this.data = data;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object param) {
        switch (kind) {
            case 0:
                {
                    // A null String stored at construction passes this cast and reaches the target
                    // as null.
                    String text = (String) data;
                    EditorValue input = (EditorValue) param;
                    return CustomTextFieldPasswordKt.passwordValueChange(
                            first,
                            second,
                            text,
                            input);
                }
            default:
                {
                    List items = (List) data;
                    // Copying second into a local does not change the value passed, which is the
                    // field itself.
                    OneArgFunction secondFn = this.second;
                    ListContentScope scope = (ListContentScope) param;
                    return ListTypeKt.listContent(
                            items,
                            first,
                            secondFn,
                            scope);
                }
        }
    }
}
