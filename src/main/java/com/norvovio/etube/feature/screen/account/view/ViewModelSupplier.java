/*
 * Binds a view model, a W7.a_2 source and a function so that a no-argument invoke() can run the
 * free-member action, the account view action or the main-profile callback. The general
 * constructor takes any U_2 view model and an explicit selector. The second constructor is fixed
 * to selector 0 for a FreeMemberViewModel. invoke() casts the stored view model and function to
 * the types each target needs, so the view model's class must match the selector.
 */
package com.norvovio.etube.feature.screen.account.view;

import J7.e_2;

import androidx.lifecycle.U_2;

import com.norvovio.etube.feature.screen.account.viewmodels.AccountViewModel;
import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel;
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel;

public final class ViewModelSupplier implements W7.a_2 {
    public final int selector;

    public final W7.a_2 source;

    public final e_2 function;

    public final U_2 viewModel;
    public ViewModelSupplier( U_2 viewModel,  W7.a_2 source,  e_2 function, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
        this.source = source;
        this.function = function;
    }


    public ViewModelSupplier(FreeMemberViewModel viewModel, W7.e_2 function, W7.a_2 source) {
        this.selector = 0;
        this.viewModel = viewModel;
        this.function = function;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 and 1 are named; every other value, including negatives, calls
        // mainProfileCallback with the view model cast to MainProfileViewModel.
        switch (selector) {
            case 0:
                return AccountViewKt$AccountView$2$2$1$1.onFreeMemberAction((FreeMemberViewModel) viewModel,
                        (W7.e_2) function,
                                source
                        );

            case 1:
                return AccountViewKt.accountViewAction((AccountViewModel) viewModel,
                                source,
                        (W7.a_2) function

                        );

            default:
                return MainProfileViewKt.mainProfileCallback(
                        (MainProfileViewModel) viewModel,
                                source,
                       (W7.e_2) function
                    );
        }
    }
}
