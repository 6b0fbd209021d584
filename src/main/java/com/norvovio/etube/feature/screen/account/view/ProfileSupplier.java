/*
 * Triggers one of eight no-argument handlers on a captured MainProfileViewModel, chosen by
 * selector. Selectors 0 to 3 go to EditProfileViewKt and 4 to 7 go to MainProfileViewKt, in the
 * same field order that ProfileFunction1 uses for value changes and action codes.
 */
package com.norvovio.etube.feature.screen.account.view;

import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel;

public final class ProfileSupplier implements W7.a_2 {


    public final MainProfileViewModel mainProfileViewModel;
    public final int selector;

    public ProfileSupplier( MainProfileViewModel mainProfileViewModel, int selector) {
        this.selector = selector;
        this.mainProfileViewModel = mainProfileViewModel;
    }

    @Override
    public final Object invoke() {
        // Each field has a primary and a secondary handler in adjacent slots, so within 0 to 7
        // even selectors call the primary and odd ones the secondary. Negative or larger values
        // fall to onProfileSecondSecondary.
        switch (selector) {
            case 0:
                return EditProfileViewKt.onFirstFieldPrimary(mainProfileViewModel);

            case 1:
                return EditProfileViewKt.onFirstFieldSecondary(mainProfileViewModel);

            case 2:
                return EditProfileViewKt.onSecondFieldPrimary(mainProfileViewModel);

            case 3:
                return EditProfileViewKt.onSecondFieldSecondary(mainProfileViewModel);

            case 4:
                return MainProfileViewKt.onProfileFirstPrimary(mainProfileViewModel);

            case 5:
                return MainProfileViewKt.onProfileFirstSecondary(mainProfileViewModel);

            case 6:
                return MainProfileViewKt.onProfileSecondPrimary(mainProfileViewModel);

            default:
                return MainProfileViewKt.onProfileSecondSecondary(mainProfileViewModel);

        }
    }
}
