package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Google sign-in's own screen (see com.google.android.gms.auth.api.signin.GoogleSignIn):
 * no account can be had here, so it closes at once with RESULT_CANCELED.
 */
public final class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
