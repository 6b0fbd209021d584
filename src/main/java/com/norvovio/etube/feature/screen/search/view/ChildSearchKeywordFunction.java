/*
 * Puts one of two search view handlers behind a single-argument function. It stores a receiver and
 * a callback at construction and passes both, with the call's argument, to the chosen handler.
 */
package com.norvovio.etube.feature.screen.search.view;

import layout.ListContentScope;

import functions.OneArgFunction;

import com.norvovio.etube.feature.screen.search.state.ChildSearchKeywordUiState;
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel;

public final class ChildSearchKeywordFunction implements OneArgFunction {
    // Selects which lambda body this shared class runs.
    public final int variant;
    /**
     * Its runtime type must match the variant: ChildSearchKeywordUiState for 0 and SearchViewModel
     * for any other value. A mismatch makes the cast in invoke throw ClassCastException.
     */
    public final Object receiver;
    public final OneArgFunction callback;

    public ChildSearchKeywordFunction(int i, OneArgFunction oneArgFunction, Object obj) {
        this.variant = i;
        this.receiver = obj;
        this.callback = oneArgFunction;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return ChildSearchViewKt$ChildSearchView$1$1$1.buildLazyRowContent((ChildSearchKeywordUiState) this.receiver, this.callback, (ListContentScope) obj);
            default:
                // The argument must be a non-null Integer, because null fails unboxing with a
                // NullPointerException.
                return SearchResultViewKt.onIndexSelectedWithCallback((SearchViewModel) this.receiver, ((Integer) obj).intValue(), this.callback);
        }
    }
}
