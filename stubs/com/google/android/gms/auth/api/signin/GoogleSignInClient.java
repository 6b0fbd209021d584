package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/** Stand-in for Google sign-in's client (see GoogleSignIn). */
public final class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /** Opens the stand-in's sign-in screen, which closes at once without an account. */
    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class);
    }
}
