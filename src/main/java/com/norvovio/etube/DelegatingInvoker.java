/*
 * Packs two captured values and a case number into one Function1 object. invoke casts the captured
 * values and its single argument to the types the selected target expects, and returns that
 * target's result. The same class serves seven unrelated callbacks, so what first and second mean
 * depends entirely on caseIndex.
 */
package com.norvovio.etube;

import D.v_2;

import H0.Z0_2;

import K.b0_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.norvovio.etube.core.model.PlaylistModel;
import com.norvovio.etube.core.viewmodels.SharedViewModel;
import com.norvovio.etube.feature.screen.addplaylist.state.AddPlaylistUiState;
import com.norvovio.etube.feature.screen.addplaylist.view.AddPlaylistViewKt;
import com.norvovio.etube.feature.screen.addplaylist.viewmodel.AddPlaylistViewModel;
import com.norvovio.etube.feature.screen.auth.component.CustomTextFieldCheckOTPKt;
import com.norvovio.etube.feature.screen.auth.other.GoogleSignInManagerKt;
import com.norvovio.etube.feature.screen.auth.view.LoginViewKt;
import com.norvovio.etube.feature.screen.auth.viewmodels.LoginViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One-argument function that dispatches to the lambda body selected by {@code caseIndex},
 * passing along the two captured values.
 */
public final class DelegatingInvoker implements Function1 {
    /**
     * Set at construction. Values 0 through 5 select explicit branches, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;

    /**
     * The argument order differs from the field order: the case number comes last.
     */
    public DelegatingInvoker(Object first, Object second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object argument) {
        // Each branch casts first, second and argument to its own types. A non-null value of the
        // wrong type throws ClassCastException at the cast, before the target runs.
        return switch (caseIndex) {
            case 0 -> MainActivity.onCreate$lambda$0((T5.b_2) first, (MainActivity) second, (T5.a_2) argument);
            case 1 -> AddPlaylistViewKt.AddPlaylistView$lambda$6$lambda$4((AddPlaylistViewModel) first, (Z0_2) second, (String) argument);
            case 2 -> AddPlaylistViewKt.AddPlaylistView$lambda$6$lambda$5((AddPlaylistUiState) first, (AddPlaylistViewModel) second, (v_2) argument);
            case 3 -> AddPlaylistViewKt.AddPlaylistView$lambda$21$lambda$20$lambda$15$lambda$11$lambda$10((Function2) first, (SharedViewModel) second, (PlaylistModel) argument);
            case 4 -> CustomTextFieldCheckOTPKt.CustomTextFieldCheckOTP$lambda$17$lambda$15((Function0) first, (Z0_2) second, (b0_2) argument);
            case 5 -> LoginViewKt.LoginView$lambda$23$lambda$22$lambda$21$lambda$12$lambda$11$lambda$10((LoginViewModel) first, (SharedViewModel) second, (GoogleSignInAccount) argument);
            // In this branch both captured values must be Function1 instances, and the argument
            // must be of the type named h.a_2.
            default -> GoogleSignInManagerKt.handleSignInResult((Function1) first, (Function1) second, (h.a_2) argument);
        };
    }
}
