// Stand-in for Facebook Login's LoginManager (facebook-login/facebook-common): a sign-in service
// that can't be reached here. A login opens LoginCancelledActivity for a result under the login
// request code; the activity answers RESULT_CANCELED, the app hands the result to its (real,
// facebook-core) CallbackManager, and the callback registered here gets onCancel. Nobody is ever
// logged in.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {

    private static volatile LoginManager instance;

    private LoginBehavior loginBehavior = LoginBehavior.WEB_ONLY;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    public LoginManager setLoginBehavior(LoginBehavior loginBehavior) {
        // The behaviour is stored but nothing reads it, where Facebook's LoginManager uses it to
        // choose how the login screen is shown.
        this.loginBehavior = loginBehavior;
        return this;
    }

    /** Nobody is ever logged in through this stand-in, so there is no session to end. */
    public void logOut() {
    }

    public void registerCallback(@Nullable CallbackManager callbackManager,
                                 final FacebookCallback<LoginResult> callback) {
        loginCallbacks(callbackManager).registerCallback(loginRequestCode(),
                new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, @Nullable Intent data) {
                        // Whatever the screen answered, nobody was logged in.
                        callback.onCancel();
                        return true;
                    }
                });
    }

    public void unregisterCallback(@Nullable CallbackManager callbackManager) {
        loginCallbacks(callbackManager).unregisterCallback(loginRequestCode());
    }

    public void logInWithReadPermissions(Activity activity, @Nullable Collection<String> permissions) {
        // The permissions are ignored and the screen always cancels, where Facebook's asks the
        // user to grant them and can log in.
        activity.startActivityForResult(new Intent(activity, LoginCancelledActivity.class),
                loginRequestCode());
    }

    public void logInWithReadPermissions(androidx.fragment.app.Fragment fragment,
                                         @Nullable Collection<String> permissions) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), LoginCancelledActivity.class),
                loginRequestCode());
    }

    private static CallbackManagerImpl loginCallbacks(@Nullable CallbackManager callbackManager) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        return (CallbackManagerImpl) callbackManager;
    }

    private static int loginRequestCode() {
        return CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
    }
}
