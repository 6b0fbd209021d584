/*
 * Wraps one of four composable calls in the two-argument invoke of e_2, and an integer set at
 * construction chooses the call. Each branch casts the stored objects to the types its target
 * expects. It also passes the stored changed value, the composer and the Integer flags that invoke
 * receives. Branches 0 to 2 return whatever the target function returns, while branch 3 calls
 * g4.n_2.a and returns z_2.a. Two constructors fix the variant themselves (1 and 3), and which
 * field feeds which argument differs from branch to branch.
 */
package com.norvovio.etube.feature.navigation;

import J7.z_2;

import com.norvovio.etube.core.data.service.VideoControllerImpl;
import com.norvovio.etube.core.viewmodels.SharedViewModel;
import com.norvovio.etube.feature.screen.account.view.MainProfileViewKt;
import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel;
import com.norvovio.etube.feature.screen.player.component.ModalBottomSheetQualityKt;

import h0.d_2;
import h0.q_2;

import V.m_2;

import W7.a_2;
import W7.c_2;
import W7.e_2;

import java.util.List;

import r3.C_2;

public final class NavigationScreenLambda implements e_2 {
    // Selects which composable invoke() calls.
    public final int variant;
    /**
     * In branch 1 this holds the MainProfileViewModel, which is passed first; in the other
     * branches it is the fifth stored object.
     */
    public final Object composableParam1;
    /**
     * Passed unchanged to branches 0 to 2; branch 3 first routes it through V.d_2.Y.
     */
    public final int changed;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * The caller picks the variant, and nothing ties the argument types to it, so a mismatch
     * surfaces as ClassCastException inside invoke.
     */
    public NavigationScreenLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object composableParam1, int changed, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.composableParam1 = composableParam1;
        this.changed = changed;
    }

    /**
     * changedFlags must be an Integer for branches 0 to 2, which unbox it with intValue(); branch
     * 3 ignores it.
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.variant) {
            case 0:
                // Branch 0 reads the four argument slots in order and passes the
                // MainProfileViewModel from composableParam1 last among the objects.
                r3.o_2 navController2 = (r3.o_2) this.firstArg;
                C_2 navBackStackEntry = (C_2) this.secondArg;
                SharedViewModel sharedViewModel = (SharedViewModel) this.thirdArg;
                VideoControllerImpl videoControllerImpl = (VideoControllerImpl) this.fourthArg;
                return MainViewKt.showMainNavHost(navController2, navBackStackEntry, sharedViewModel, videoControllerImpl, (MainProfileViewModel) this.composableParam1, this.changed, (m_2) composer, ((Integer) changedFlags).intValue());
            case 1:
                // Branch 1 reads the fields in the layout that the six-argument constructor sets:
                // composableParam1 as the view model, then firstArg to fourthArg as callbacks.
                MainProfileViewModel mainProfileViewModel = (MainProfileViewModel) this.composableParam1;
                a_2 clickCallback = (a_2) this.firstArg;
                Object clickCallback2 = this.secondArg;
                e_2 twoArgFunction = (e_2) this.thirdArg;
                Object clickCallback3 = this.fourthArg;
                return MainProfileViewKt.updateMainProfile(mainProfileViewModel, clickCallback, (a_2) clickCallback2, twoArgFunction, (a_2) clickCallback3, this.changed, (m_2) composer, ((Integer) changedFlags).intValue());
            case 2:
                List list = (List) this.firstArg;
                c_2 oneArgFunction = (c_2) this.secondArg;
                c_2 oneArgFunction2 = (c_2) this.thirdArg;
                c_2 oneArgFunction3 = (c_2) this.fourthArg;
                Object callback = this.composableParam1;
                return ModalBottomSheetQualityKt.renderModalBottomSheetQuality(list, oneArgFunction, oneArgFunction2, oneArgFunction3, (a_2) callback, this.changed, (m_2) composer, ((Integer) changedFlags).intValue());
            default:
                // Branch 3 ignores changedFlags and passes V.d_2.Y of the constant 1572913 and of
                // changed instead; it drops the callee's result and returns z_2.a.
                g4.n_2.a((g4.o_2) this.firstArg, (q_2) this.secondArg, (c_2) this.thirdArg, (d_2) this.fourthArg, (E0.j_2) this.composableParam1, (m_2) composer, V.d_2.Y(1572913), V.d_2.Y(this.changed));
                return z_2.a;
        }
    }

    /**
     * Sets variant 1 and stores the view model in composableParam1, which is where branch 1 looks
     * for it.
     */
    public NavigationScreenLambda(MainProfileViewModel mainProfileViewModel, a_2 clickCallback, a_2 clickCallback2, e_2 twoArgFunction, a_2 clickCallback3, int changed) {
        this.variant = 1;
        this.composableParam1 = mainProfileViewModel;
        this.firstArg = clickCallback;
        this.secondArg = clickCallback2;
        this.thirdArg = twoArgFunction;
        this.fourthArg = clickCallback3;
        this.changed = changed;
    }

    // The first int argument is not stored.
    public NavigationScreenLambda(g4.o_2 firstArg, q_2 secondArg, c_2 thirdArg, d_2 fourthArg, E0.j_2 composableParam1, int unused, int changed) {
        // The variant is forced to 3, so an object built here always takes the g4.n_2.a branch.
        this.variant = 3;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.composableParam1 = composableParam1;
        this.changed = changed;
    }
}
