/*
 * Passes a captured W7.a_2 to one of seven screen-level functions across the about,
 * change-password, edit-profile, FAQ and main-profile views, picked by the selector given at
 * construction.
 */
package com.norvovio.etube.feature.screen.account.view;

public final class MultiCallSupplier implements W7.a_2 {
    public final int selector;
    public final W7.a_2 source;

    public MultiCallSupplier(W7.a_2 source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 5 each map to one target; 6 and every value outside 0 to 5 fall to the
        // modal content.
        switch (selector) {
            case 0:
                return AboutEtubeViewKt.aboutEtubeScreen(source);
            case 1:
                return ChangePasswordViewKt.onBack(source);
            case 2:
                return EditProfileViewKt.editProfileScreen(source);
            case 3:
                return FAQViewKt.fAQScreen(source);
            case 4:
                return MainProfileViewKt.accountsProfileView(source);
            case 5:
                return MainProfileViewKt.accountsProfileAction(source);
            default:
                return MainProfileViewKt.modalContent(source);
        }
    }
}
