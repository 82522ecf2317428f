// Stand-in for Intercom's user registration (io.intercom.android:intercom-sdk), part of the
// support-chat stand-in (see Intercom).
package io.intercom.android.sdk.identity;

/**
 * The real Registration is made with Registration.create() and also has withEmail.
 */
public class Registration {

    private String userId;

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
