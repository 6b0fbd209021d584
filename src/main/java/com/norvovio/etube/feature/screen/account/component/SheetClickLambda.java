/*
 * Defers one of two actions behind a no-argument invoke, keeping three untyped arguments and a
 * variant chosen by the caller. Variant 0 casts them to e_2, n1_2 and a_2 and hands them to
 * ModalBottomSheetSupportKt.launchHideSheet. Every other value passes them as j5.a_2, f_2 and
 * Context to a static launcher in the auth package.
 */
package com.norvovio.etube.feature.screen.account.component;

import S.n1_2;

import android.content.Context;

import com.norvovio.etube.feature.screen.auth.other.GoogleSignInManagerKt;

import f.f_2;

import m8.e_2;

import W7.a_2;

public final class SheetClickLambda implements a_2 {
    // Selects which action invoke() runs.
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Only the casts in invoke check the argument types, so the argument order must match the
     * branch the variant selects.
     */
    public SheetClickLambda(Object firstArg, Object secondArg, Object thirdArg, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ModalBottomSheetSupportKt.launchHideSheet((e_2) this.firstArg, (n1_2) this.secondArg, (a_2) this.thirdArg);
            default:
                return GoogleSignInManagerKt.launchGoogleSignIn((j5.a_2) this.firstArg, (f_2) this.secondArg, (Context) this.thirdArg);
        }
    }
}
