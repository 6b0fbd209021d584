/*
 * Lets one class stand for three parameterless actions on the free-member screen. The two untyped
 * fields are cast according to caseId when invoke runs. Cases 0 and 1 treat them as a RevenueCat
 * Package and an a0_2, and any other case treats them as a FreeMemberViewModel and a W7.a_2
 * callback.
 */
package com.norvovio.etube.feature.screen.premium.view;

import V.a0_2;

import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel;

// Runs one of three free-member view lambdas, chosen by caseId
public final class PackageSelectAction implements W7.a_2 {
    public final int caseId;
    /**
     * This field is typed as Object so that all three cases can share it. A value that does not
     * match the type for caseId fails with ClassCastException in invoke.
     */
    public final Object first;
    public final Object second;

    @Override // W7.a_2
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return FreeMemberViewKt$FreeMemberView$2$1$3$1$1$1.invoke$lambda$2$0$3$0((com.revenuecat.purchases.Package) this.first, (a0_2) this.second);
            case 1:
                return FreeMemberViewKt$FreeMemberView$2$1$3$1$1$1.invoke$lambda$2$0$4$1((com.revenuecat.purchases.Package) this.first, (a0_2) this.second);
            default:
                return FreeMemberViewKt.VipDialog$lambda$7$0((FreeMemberViewModel) this.first, (W7.a_2) this.second);
        }
    }

    public PackageSelectAction(Object obj, Object obj2, int i) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
    }
}
