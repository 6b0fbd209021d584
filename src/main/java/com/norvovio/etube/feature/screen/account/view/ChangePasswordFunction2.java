/*
 * Holds three object slots and two ints so that one two-argument invoke() can render either the
 * change-password view or an image from a URL, depending on the selector. The composer and change
 * flags are supplied at call time. The captured slots and ints are fixed at construction and are
 * read as different types in each branch.
 */
package com.norvovio.etube.feature.screen.account.view;

import W7.e_2;

import com.norvovio.etube.feature.screen.account.viewmodels.ChangePasswordViewModel;
import com.norvovio.etube.feature.utils.other.ImageFromUrlKt;

public final class ChangePasswordFunction2 implements e_2 {
    /**
     * For selector 0 these three slots hold an e_2, the ChangePasswordViewModel and a W7.a_2; for
     * any other selector they hold a J.d_2, the image URL String and an h0.q_2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int firstInt;
    public final int secondInt;
    public final int selector;

    public ChangePasswordFunction2(Object first, Object second, Object third, int firstInt, int secondInt, int selector) {

        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstInt = firstInt;
        this.secondInt = secondInt;


    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (selector) {
            case 0:
                e_2 message = (e_2)first;
                ChangePasswordViewModel Confirm = (ChangePasswordViewModel) second;
                W7.a_2 btnSent = (W7.a_2) third;
                V.m_2 $composer=(V.m_2) composerObj;
                // Casting the Object straight to int unboxes it as an Integer, just as the default
                // branch does, so a null flag throws NullPointerException.
                int $changed=(int) changed;

                return ChangePasswordViewKt.ChangePasswordView(
                        message,
                        Confirm,
                        btnSent,
                        firstInt,
                        secondInt,
                        $composer,
                        $changed);
            default:
                J.d_2 imageSource = (J.d_2) first;
                String imageUrl = (String) second;

                h0.q_2 modifier = (h0.q_2) third;
                V.m_2 $composer1 = (V.m_2) composerObj;
                int $changed1 = ((Integer) changed).intValue();

                return ImageFromUrlKt.imageFromUrl(
                        imageSource,
                        imageUrl,
                        modifier,
                        firstInt,
                        secondInt,
                        $composer1,
                        $changed1
                );

        }

    }
}
