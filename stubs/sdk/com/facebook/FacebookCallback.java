// Stand-in for Facebook's FacebookCallback, part of the Facebook Login stand-in: the real interface
// ships in facebook-common (with LoginManager), not in the served facebook-core the app uses. The
// Login stand-in (com.facebook.login.LoginManager) only ever calls onCancel.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
