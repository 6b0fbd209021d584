/*
 * Dispatches one incoming value to eight field handlers that share a MainProfileViewModel, four in
 * EditProfileViewKt and four in MainProfileViewKt. Even selectors pass the value on as a z_2 value
 * change and odd ones unbox it as an Integer action code, so the caller must match the value type
 * to the selector.
 */
package com.norvovio.etube.feature.screen.account.view;

import V0.z_2;

import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel;

public final class ProfileFunction1 implements W7.c_2 {
    public final MainProfileViewModel mainProfileViewModel;
    public final int selector;

    public ProfileFunction1(MainProfileViewModel mainProfileViewModel, int selector) {

        this.selector = selector;
        this.mainProfileViewModel = mainProfileViewModel;

    }

    @Override
    public final Object invoke(Object value) {

        // For example, selector 3 with Integer 2 calls onSecondFieldAction with 2, while selector
        // 3 with a z_2 throws ClassCastException.
        switch (selector) {
            case 0:
                return EditProfileViewKt.onFirstFieldValueChange(mainProfileViewModel, (z_2) value);

            case 1:
                int it =  ((Integer) value).intValue();
                return EditProfileViewKt.onFirstFieldAction(mainProfileViewModel, it);

            case 2:
            return EditProfileViewKt.onSecondFieldValueChange(mainProfileViewModel, (z_2) value);

            case 3:
                int secondAction = ((Integer) value).intValue();
                return EditProfileViewKt.onSecondFieldAction(mainProfileViewModel, secondAction);

            case 4:
            return MainProfileViewKt.onProfileFirstValueChange(mainProfileViewModel, (z_2) value);

            case 5:
            int profileFirstAction = ((Integer) value).intValue();
            return MainProfileViewKt.onProfileFirstAction(mainProfileViewModel, profileFirstAction);

            case 6:
            return MainProfileViewKt.onProfileSecondValueChange(mainProfileViewModel, (z_2) value);

            // Selector 7 and any value outside 0 to 6 come here and expect an Integer.
            default:
            int profileSecondAction = ((Integer) value).intValue();
            return MainProfileViewKt.onProfileSecondAction(mainProfileViewModel, profileSecondAction);
        }

    }
}
