// Part of the Facebook Login stand-in (facebook-login/facebook-common): the screen
// LoginManager.logInWithReadPermissions opens. Facebook sign-in can't be reached here, so it
// finishes at once with RESULT_CANCELED. It must be declared in the app's manifest.
package com.facebook.login;

import android.app.Activity;
import android.os.Bundle;

public class LoginCancelledActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
