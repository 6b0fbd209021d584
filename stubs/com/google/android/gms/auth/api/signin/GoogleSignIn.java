package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google sign-in (play-services-auth), which is not served here; GoogleSignInOptions,
 * GoogleSignInAccount, ApiException and Task are the real classes. The sign-in screen
 * (internal.SignInHubActivity) closes at once without an account, and reading an account from its
 * result fails with ApiException: the calling code's failure path.
 */
public final class GoogleSignIn {
    /** The status code Google sign-in gives when it ends without an account. */
    private static final int SIGN_IN_FAILED = 12500;

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forException(new ApiException(new Status(SIGN_IN_FAILED)));
    }
}
