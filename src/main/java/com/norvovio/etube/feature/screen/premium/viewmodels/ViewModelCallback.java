/*
 * Adapts one-argument RevenueCat results to six FreeMemberViewModel lambdas, so one class covers
 * restore, fetching offerings, checking purchases and customer-info updates. caseId 0 to 4 each
 * select one handler, and any other value reaches the customer-info update handler.
 */
package com.norvovio.etube.feature.screen.premium.viewmodels;

import W7.c_2;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchasesError;

// Forwards a single RevenueCat callback result to the view model, chosen by caseId
public final class ViewModelCallback implements c_2 {
    public final int caseId;
    public final FreeMemberViewModel viewModel;

    @Override // W7.c_2
    public final Object invoke(Object obj) {
        // The argument is cast to the type that the chosen handler expects: PurchasesError for 0,
        // 2 and 4, CustomerInfo for 1 and the default, and Offerings for 3. A mismatch throws
        // ClassCastException.
        switch (this.caseId) {
            case 0:
                return FreeMemberViewModel.onRestoreError$lambda$21(this.viewModel, (PurchasesError) obj);
            case 1:
                return FreeMemberViewModel.onRestoreSuccess$lambda$18(this.viewModel, (CustomerInfo) obj);
            case 2:
                return FreeMemberViewModel.onFetchOfferingsError$lambda$13(this.viewModel, (PurchasesError) obj);
            case 3:
                return FreeMemberViewModel.onOfferingsFetched$lambda$10(this.viewModel, (Offerings) obj);
            case 4:
                return FreeMemberViewModel.onCheckPurchaseError$lambda$8(this.viewModel, (PurchasesError) obj);
            default:
                return FreeMemberViewModel.onCustomerInfoUpdated$lambda$4(this.viewModel, (CustomerInfo) obj);
        }
    }

    /**
     * The case number follows the view model.
     */
    public ViewModelCallback(FreeMemberViewModel freeMemberViewModel, int i) {
        this.caseId = i;
        this.viewModel = freeMemberViewModel;
    }
}
