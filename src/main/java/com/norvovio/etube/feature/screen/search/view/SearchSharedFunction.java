/*
 * Passes a MembershipItem argument and the stored SharedViewModel to one of two bottom sheet
 * openers: openBottomSheet for variant 0 and openBottomSheetFromList for any other value.
 */
package com.norvovio.etube.feature.screen.search.view;

import items.MembershipItem;

import functions.OneArgFunction;

import com.norvovio.etube.core.viewmodels.SharedViewModel;

public final class SearchSharedFunction implements OneArgFunction {
    // Selects which lambda body this shared class runs.
    public final int variant;
    public final SharedViewModel sharedViewModel;

    public SearchSharedFunction(SharedViewModel sharedViewModel, int i) {
        this.variant = i;
        this.sharedViewModel = sharedViewModel;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Both paths cast the argument to MembershipItem, so any other type throws
                // ClassCastException whatever the variant.
                return SearchViewKt.openBottomSheet(this.sharedViewModel, (MembershipItem) obj);
            default:
                return SearchViewKt.openBottomSheetFromList(this.sharedViewModel, (MembershipItem) obj);
        }
    }
}
