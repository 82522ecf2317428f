// Stand-in for Google Sign-In's GoogleSignInOptions (play-services-auth): a sign-in service that
// can't be reached here. It keeps what the app asks for (profile, email, server auth code,
// scopes); the stand-in's sign-in ends as cancelled whatever is asked.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {

    /**
     * Asks for nothing here, where Google's DEFAULT_SIGN_IN requests the user's id and basic
     * profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN =
            new GoogleSignInOptions(Collections.<Scope>emptySet(), false, false, null, false);

    private final Set<Scope> scopes;
    private final boolean profile;
    private final boolean email;
    private final String serverClientId;
    private final boolean forceCodeForRefreshToken;

    private GoogleSignInOptions(Set<Scope> scopes, boolean profile, boolean email,
                                String serverClientId, boolean forceCodeForRefreshToken) {
        this.scopes = Collections.unmodifiableSet(new HashSet<>(scopes));
        this.profile = profile;
        this.email = email;
        this.serverClientId = serverClientId;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
    }

    public static final class Builder {

        private final Set<Scope> scopes;
        private boolean profile;
        private boolean email;
        private String serverClientId;
        private boolean forceCodeForRefreshToken;

        public Builder(GoogleSignInOptions options) {
            scopes = new HashSet<>(options.scopes);
            profile = options.profile;
            email = options.email;
            serverClientId = options.serverClientId;
            forceCodeForRefreshToken = options.forceCodeForRefreshToken;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId, boolean forceCodeForRefreshToken) {
            // Takes any id, where Google's rejects an empty one or one unlike an id already
            // requested.
            this.serverClientId = serverClientId;
            this.forceCodeForRefreshToken = forceCodeForRefreshToken;
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope);
            Collections.addAll(this.scopes, scopes);
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes, profile, email, serverClientId,
                    forceCodeForRefreshToken);
        }
    }
}
