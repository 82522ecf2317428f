// Stand-in for Facebook Login's LoginResult (facebook-login/facebook-common): a sign-in service
// that can't be reached here. Login always ends as cancelled, so no result is ever made; the class
// keeps the access token (the real facebook-core AccessToken) the app reads from one.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
