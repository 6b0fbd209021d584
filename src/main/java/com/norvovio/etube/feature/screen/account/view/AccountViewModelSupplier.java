/*
 * Binds one AccountViewModel to a selector fixed at construction, so that a no-argument invoke()
 * runs one of four AccountViewKt actions against that model. Both fields are final, so an instance
 * always runs the same action.
 */
package com.norvovio.etube.feature.screen.account.view;

import com.norvovio.etube.feature.screen.account.viewmodels.AccountViewModel;

public final class AccountViewModelSupplier implements W7.a_2 {

    public final  int  selector;
    public final AccountViewModel accountViewModel;
    public AccountViewModelSupplier( int selector,AccountViewModel accountViewModel) {

        this.selector = selector;
        this.accountViewModel=accountViewModel;

    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 2 pick a named action; every other value, including negatives, falls to
        // the player-setting dismissal.
        switch (selector) {
            case 0:
                return AccountViewKt$AccountView$2$2$1$1.onAccountAction((AccountViewModel) accountViewModel);

            case 1:
                return AccountViewKt.dismissSupport((AccountViewModel) accountViewModel);

            case 2:
                return AccountViewKt.dismissLanguage((AccountViewModel)  accountViewModel);

            default:
                return AccountViewKt.dismissPlayerSetting((AccountViewModel) accountViewModel);

        }
    }
}
