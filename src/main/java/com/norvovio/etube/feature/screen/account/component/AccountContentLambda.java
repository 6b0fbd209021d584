/*
 * Defers one of six screen or item composables behind the two-argument invoke of e_2, and an
 * integer variant selects the target. Three untyped slots carry the target's arguments. invoke
 * casts them to that branch's types and appends the stored changed value plus the composer and
 * Integer flags it receives. The dedicated constructors fix variants 1 and 5 and place their
 * arguments in the slot order those branches read. A caller using the general constructor must
 * match that order itself.
 */
package com.norvovio.etube.feature.screen.account.component;

import D.E_2;

import V.m_2;

import W7.a_2;
import W7.c_2;
import W7.e_2;

import com.norvovio.etube.core.viewmodels.SharedViewModel;
import com.norvovio.etube.feature.screen.account.view.EditProfileViewKt;
import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel;
import com.norvovio.etube.feature.screen.auth.view.LoginViewKt;
import com.norvovio.etube.feature.screen.auth.view.SignupViewKt;
import com.norvovio.etube.feature.screen.auth.viewmodels.LoginViewModel;
import com.norvovio.etube.feature.screen.auth.viewmodels.SignupViewModel;
import com.norvovio.etube.feature.screen.explore.component.ItemPlaylistPopularKt;
import com.norvovio.etube.feature.screen.search.component.ItemSearchHistoryKt;

import java.util.List;

import r3.o_2;

public final class AccountContentLambda implements e_2 {

    // Selects which composable invoke() calls.
    public final int variant;
    /**
     * Passed unmodified in every branch as the int just before the composer.
     */
    public final int changed;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Nothing ties the variant to the slot types, so a mismatch throws ClassCastException only
     * when invoke runs.
     */
    public AccountContentLambda(int changed, int variant, Object firstArg, Object secondArg, Object thirdArg) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changed = changed;
    }

    /**
     * Stores the callback in firstArg and the view model in secondArg, which is the order branch 1
     * reads, not the parameter order.
     */
    public AccountContentLambda(MainProfileViewModel mainProfileViewModel, a_2 clickCallback, e_2 twoArgFunction, int changed) {
        this.variant = 1;
        this.firstArg = clickCallback;
        this.secondArg = mainProfileViewModel;
        this.thirdArg = twoArgFunction;
        this.changed = changed;
    }

    /**
     * Fixes variant 5, which falls to the default branch; the text goes to thirdArg, where that
     * branch reads it as a String.
     */
    public AccountContentLambda(String text, a_2 clickCallback, a_2 clickCallback2, int changed) {
        this.variant = 5;
        this.thirdArg = text;
        this.firstArg = clickCallback;
        this.secondArg = clickCallback2;
        this.changed = changed;
    }

    /**
     * changedFlags must be an Integer, since every branch unboxes it with intValue().
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.variant) {
            case 0:
                Object firstCallback = this.firstArg;
                Object secondCallback = this.secondArg;
                Object thirdCallback = this.thirdArg;
                return ModalBottomSheetSupportKt.restartModalBottomSheetSupport((a_2) firstCallback, (a_2) secondCallback, (a_2) thirdCallback, this.changed, (m_2) composer, ((Integer) changedFlags).intValue());
            case 1:
                // Passes secondArg first, so the view model that the constructor stored second
                // reaches the callee as its first argument.
                return EditProfileViewKt.invokeEditProfileView((MainProfileViewModel) this.secondArg, (a_2) this.firstArg, (e_2) this.thirdArg, this.changed, (m_2) composer, ((Integer) changedFlags).intValue());
            case 2:
                // Branches 2 and 3 share one layout: an o_2 in firstArg, the screen's view model
                // in secondArg and the SharedViewModel in thirdArg.
                o_2 navController = (o_2) this.firstArg;
                LoginViewModel loginViewModel = (LoginViewModel) this.secondArg;
                SharedViewModel sharedViewModel = (SharedViewModel) this.thirdArg;
                return LoginViewKt.recomposeLoginView(navController, loginViewModel, sharedViewModel, this.changed, (m_2) composer, ((Integer) changedFlags).intValue());
            case 3:
                o_2 navController2 = (o_2) this.firstArg;
                SignupViewModel signupViewModel = (SignupViewModel) this.secondArg;
                SharedViewModel sharedViewModel2 = (SharedViewModel) this.thirdArg;
                return SignupViewKt.renderSignup(navController2, signupViewModel, sharedViewModel2, this.changed, (m_2) composer, ((Integer) changedFlags).intValue());
            case 4:
                // Branch 4 expects a List, a c_2 and an E_2 in slot order.
                return ItemPlaylistPopularKt.rerenderItemPlaylistPopular((List) this.firstArg, (c_2) this.secondArg, (E_2) this.thirdArg, this.changed, (m_2) composer, ((Integer) changedFlags).intValue());
            // Covers variant 5 and any value not matched above.
            default:
                return ItemSearchHistoryKt.renderItemSearchHistory((String) this.thirdArg, (a_2) this.firstArg, (a_2) this.secondArg, this.changed, (m_2) composer, ((Integer) changedFlags).intValue());
        }
    }
}
