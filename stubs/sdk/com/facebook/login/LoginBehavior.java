// Stand-in for Facebook Login's LoginBehavior (facebook-login/facebook-common): a sign-in service
// that can't be reached here. Only the behaviour the app asks for is listed.
package com.facebook.login;

public enum LoginBehavior {
    WEB_ONLY
}
