/*
 * Unboxes an Integer argument and passes it, with a captured AccountViewModel, to one of three
 * option-selection handlers in AccountViewKt chosen by the selector.
 */
package com.norvovio.etube.feature.screen.account.view;

import com.norvovio.etube.feature.screen.account.viewmodels.AccountViewModel;

public final class IntAccountFunction1 implements W7.c_2 {
    public final AccountViewModel accountViewModel;
    public final  int  selector;

    public IntAccountFunction1( int selector, AccountViewModel accountViewModel) {

        this.selector = selector;
        this.accountViewModel = accountViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int selectorValue = this.selector;

        // The value is unboxed before the switch, so a null or non-Integer argument fails for
        // every selector before any handler is picked.
        int intValue = ((Integer) value).intValue();

        switch (selectorValue) {
            case 0:
                return AccountViewKt.onFirstOptionSelected((int)intValue, accountViewModel);
            case 1:
                return AccountViewKt.onSecondOptionSelected((int)intValue, accountViewModel);
            default:
                return AccountViewKt.onThirdOptionSelected((int)intValue, accountViewModel);
        }
    }
}
