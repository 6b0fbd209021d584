/*
 * Wraps a stored no-argument callback in a no-argument function. The int code fixed at
 * construction decides which of twelve helpers receives the callback when invoke runs. The helpers
 * cover home items, premium screens and search items. Every branch passes the same stored
 * callback, and only the receiving helper changes.
 */
package com.norvovio.etube.feature.screen.explore.component;

import com.norvovio.etube.feature.screen.premium.view.CancelMembershipViewKt;
import com.norvovio.etube.feature.screen.premium.view.FreeMemberViewKt;
import com.norvovio.etube.feature.screen.premium.view.VipPremiumViewKt;
import com.norvovio.etube.feature.screen.search.component.ItemSearchHistoryKt;
import com.norvovio.etube.feature.screen.search.component.ItemSearchSuggestKt;

import W7.a_2;

public final class ExploreComponentSupplier implements a_2 {
    public final int type;
    public final a_2 supplier;

    /**
     * The constructor takes the callback first and the code second, the reverse of the field
     * order.
     */
    public ExploreComponentSupplier(a_2 clickCallback, int i) {
        this.type = i;
        this.supplier = clickCallback;
    }

    @Override // W7.a_2
    public final Object invoke() {
        // Codes 0–3 go to home components, 4–5 to cancel-membership close and back, 6 to the
        // free-member callback, and 7–8 to VIP click and back. Codes 9–10 go to search-history
        // click and remove. Code 11 and any unlisted code reach the search-suggestion click.
        switch (this.type) {
            case 0:
                return HeaderHomeKt.invokeClickIcon(this.supplier);
            case 1:
                return ItemArtistHomeKt.invokeOnClick(this.supplier);
            case 2:
                return ItemArtistsPopularKt.runOnClick(this.supplier);
            case 3:
                return ItemGlobalChartKt.runOnClick(this.supplier);
            case 4:
                return CancelMembershipViewKt.invokeCloseAction(this.supplier);
            case 5:
                return CancelMembershipViewKt.invokeBackAction(this.supplier);
            case 6:
                return FreeMemberViewKt.invokeCallback(this.supplier);
            case 7:
                return VipPremiumViewKt.invokeOnClick(this.supplier);
            case 8:
                return VipPremiumViewKt.invokeOnBack(this.supplier);
            case 9:
                return ItemSearchHistoryKt.invokeOnClick(this.supplier);
            case 10:
                return ItemSearchHistoryKt.invokeOnRemove(this.supplier);
            default:
                return ItemSearchSuggestKt.runOnClick(this.supplier);
        }
    }
}
