// Part of the Google Sign-In stand-in (play-services-auth): the screen GoogleSignInClient's
// sign-in intent opens. Sign-in can't be reached here, so it finishes at once with
// RESULT_CANCELED. It must be declared in the app's manifest.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.os.Bundle;

public class SignInCancelledActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
