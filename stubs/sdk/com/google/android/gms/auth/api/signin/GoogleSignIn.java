// Stand-in for Google Sign-In (play-services-auth, com.google.android.gms.auth.api.signin):
// a sign-in service that can't be reached here. Every sign-in attempt ends as cancelled, never
// signed in. ApiException, Status, Scope and Task are the real play-services classes.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        // The options are dropped, where Google's client signs in with them.
        return new GoogleSignInClient(activity);
    }

    /** The sign-in screen only ever answers "cancelled", so the task always fails that way. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
    }
}
