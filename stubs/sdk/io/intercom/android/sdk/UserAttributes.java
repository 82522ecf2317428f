// Stand-in for Intercom's user attributes (io.intercom.android:intercom-sdk), part of the
// support-chat stand-in (see Intercom).
package io.intercom.android.sdk;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UserAttributes {

    private final Map<String, Object> attributes;
    private final Map<String, Object> customAttributes;

    private UserAttributes(Map<String, Object> attributes, Map<String, Object> customAttributes) {
        this.attributes = Collections.unmodifiableMap(new HashMap<>(attributes));
        this.customAttributes = Collections.unmodifiableMap(new HashMap<>(customAttributes));
    }

    /**
     * The real builder offers more fields, such as phone, language and companies; only these five
     * setters exist here.
     */
    public static final class Builder {

        private final Map<String, Object> attributes = new HashMap<>();
        private final Map<String, Object> customAttributes = new HashMap<>();

        public Builder withEmail(@Nullable String email) {
            attributes.put("email", email);
            return this;
        }

        public Builder withName(@Nullable String name) {
            attributes.put("name", name);
            return this;
        }

        public Builder withUserId(@Nullable String userId) {
            attributes.put("user_id", userId);
            return this;
        }

        public Builder withSignedUpAt(@Nullable Date signedUpAt) {
            attributes.put("signed_up_at", signedUpAt);
            return this;
        }

        public Builder withCustomAttribute(String key, @Nullable Object value) {
            customAttributes.put(key, value);
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(attributes, customAttributes);
        }
    }
}
