/*
 * Wraps a no-argument callback so that one class can serve two purchase-success handlers. invoke
 * passes the stored callback to the handler that caseId picks and returns that handler's result.
 */
package com.norvovio.etube.feature.screen.premium.component;

// Runs one of two purchase-screen lambdas, chosen by caseId
public final class SuccessfulPurchaseAction implements W7.a_2 {
    /**
     * Value 0 selects the first handler, and every other value, including a negative one, falls to
     * the default branch.
     */
    public final int caseId;
    public final W7.a_2 callback;

    @Override // W7.a_2
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return SuccessfulPurchaseKt$SuccessfulPurchase$2$1.invoke$lambda$0$4$0(this.callback);
            default:
                return SuccessfulPurchaseKt.SuccessfulPurchase$lambda$2$1(this.callback);
        }
    }

    /**
     * The callback comes first and the case number second, the reverse of the field order.
     */
    public SuccessfulPurchaseAction(W7.a_2 clickCallback, int i) {
        this.caseId = i;
        this.callback = clickCallback;
    }
}
