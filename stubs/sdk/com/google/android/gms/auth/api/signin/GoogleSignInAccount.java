// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth): a sign-in service that
// can't be reached here. Sign-in always ends as cancelled, so no account is ever made; the class
// keeps the two values the app reads from a signed-in account.
package com.google.android.gms.auth.api.signin;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInAccount {

    @Nullable
    private final String serverAuthCode;
    private final Set<Scope> grantedScopes;

    GoogleSignInAccount(@Nullable String serverAuthCode, Set<Scope> grantedScopes) {
        this.serverAuthCode = serverAuthCode;
        this.grantedScopes = new HashSet<>(grantedScopes);
    }

    @Nullable
    public String getServerAuthCode() {
        return serverAuthCode;
    }

    public Set<Scope> getGrantedScopes() {
        return Collections.unmodifiableSet(grantedScopes);
    }
}
