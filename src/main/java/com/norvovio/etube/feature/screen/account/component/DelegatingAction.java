/*
 * Wraps a stored a_2 callback in a no-argument invoke that hands it to one of five static helpers
 * chosen by variant. Values 0 to 3 go to the ModalBottomSheetSupportKt$ModalBottomSheetSupport$2
 * helpers, and any other value goes to Item_accountKt.invokeOnClick. invoke returns the helper's
 * result.
 */
package com.norvovio.etube.feature.screen.account.component;

import W7.a_2;

public final class DelegatingAction implements a_2 {

    // Selects which handler invoke() forwards to.
    public final int variant;
    public final a_2 callback;

    public DelegatingAction(a_2 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ModalBottomSheetSupportKt$ModalBottomSheetSupport$2.debounceFacebookClick(this.callback);
            case 1:
                return ModalBottomSheetSupportKt$ModalBottomSheetSupport$2.debounceTelegramClick(this.callback);
            case 2:
                return ModalBottomSheetSupportKt$ModalBottomSheetSupport$2.runTelegramClick(this.callback);
            case 3:
                return ModalBottomSheetSupportKt$ModalBottomSheetSupport$2.runFacebookClick(this.callback);
            // Any variant outside 0 to 3, including negative values, ends here.
            default:
                return Item_accountKt.invokeOnClick(this.callback);
        }
    }
}
