// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth): a sign-in service that
// can't be reached here. Its sign-in intent opens SignInCancelledActivity, which answers
// RESULT_CANCELED; nobody is ever signed in, so signing out has nothing to do.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final Context context;

    // The options make no difference: whatever is asked for, sign-in ends as cancelled.
    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInCancelledActivity.class);
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
