/*
 * Adapts two-argument RevenueCat purchase callbacks to the view model. caseId 0 routes a
 * PurchasesError and a Boolean flag to the error lambda, and any other caseId routes a
 * StoreTransaction and a CustomerInfo to the completion lambda. invoke returns whatever the chosen
 * lambda returns.
 */
package com.norvovio.etube.feature.screen.premium.viewmodels;

import W7.e_2;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.models.StoreTransaction;

// Forwards a purchase result to the view model, chosen by caseId
public final class PurchaseResultHandler implements e_2 {
    public final int caseId;
    public final FreeMemberViewModel viewModel;

    @Override // W7.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                // obj2 must be a non-null Boolean, or unboxing throws NullPointerException.
                return FreeMemberViewModel.onPurchaseError$lambda$17(this.viewModel, (PurchasesError) obj, ((Boolean) obj2).booleanValue());
            default:
                return FreeMemberViewModel.onPurchaseCompleted$lambda$2(this.viewModel, (StoreTransaction) obj, (CustomerInfo) obj2);
        }
    }

    /**
     * The view model comes first and the case number second.
     */
    public PurchaseResultHandler(FreeMemberViewModel freeMemberViewModel, int i) {
        this.caseId = i;
        this.viewModel = freeMemberViewModel;
    }
}
