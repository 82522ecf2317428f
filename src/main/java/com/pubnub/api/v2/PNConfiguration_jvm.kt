package com.pubnub.api.v2

import com.pubnub.api.UserId
import com.pubnub.api.enums.PNLogVerbosity

/**
 * **NO_AUTH_KEY** is an empty string to be used as a default value for createPNConfiguration **authKey** parameter.
 */
private const val NO_AUTH_KEY = ""

/**
 * A top-level function responsible for creating a [PNConfiguration] instance, exclusively on the JVM.
 *
 * This function provides a convenient way to construct a [PNConfiguration] instance with the necessary parameters.
 *
 * @param userId The unique identifier for the client instance.
 * @param subscribeKey The subscribeKey from your PubNub account's Admin Portal.
 * @param publishKey The publishKey from your PubNub account's Admin Portal.
 * @param secretKey Optional. The secretKey from your PubNub account's Admin Portal.
 * @param authKey **DEPRECATED** since **PAM v2 is deprecated** and will be removed in the future.
 *                Please, use [createPNConfiguration] without authKey instead and migrate to [new Access Manager (PAM V3)](https://www.pubnub.com/docs/general/resources/migration-guides/pam-v3-migration)
 *                Specifies the authKey to be used in the queries.
 * @param logVerbosity Optional. Specifies if debugging should be enabled for debugging PubNub-related issues. Default is `PNLogVerbosity.NONE`.
 */
@Deprecated(
    message = "The authKey parameter is deprecated because it relates to deprecated Access Manager (PAM V2) and will be removed in the future." +
        "Please, use createPNConfiguration without authKey instead and migrate to new Access Manager (PAM V3) " +
        "https://www.pubnub.com/docs/general/resources/migration-guides/pam-v3-migration ",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("createPNConfiguration(userId, subscribeKey, publishKey, secretKey, logVerbosity)"),
)
/**
 * Here the fifth positional parameter is a String, but in the other overload it is a
 * PNLogVerbosity. A positional call passing a string or null fifth therefore binds to this
 * deprecated overload.
 */
fun createPNConfiguration(
    userId: UserId,
    subscribeKey: String,
    publishKey: String,
    secretKey: String? = null,
    authKey: String? = null,
    logVerbosity: PNLogVerbosity = PNLogVerbosity.NONE,
): PNConfiguration {
    // userId and subscribeKey go straight to the builder. The remaining settings are applied in
    // the block before build().
    return PNConfiguration.Companion.builder(userId, subscribeKey) {
        this.publishKey = publishKey
        // A null secretKey or authKey becomes an empty string, so the builder never receives null
        // for either.
        this.secretKey = secretKey ?: ""
        this.authKey = authKey ?: NO_AUTH_KEY
        this.secretKey = secretKey ?: ""
        this.logVerbosity = logVerbosity
    }.build()
}

/**
 * A top-level function responsible for creating a [PNConfiguration] instance, exclusively on the JVM.
 *
 * This function provides a convenient way to construct a [PNConfiguration] instance with the necessary parameters.
 *
 * @param userId The unique identifier for the client instance.
 * @param subscribeKey The subscribeKey from your PubNub account's Admin Portal.
 * @param publishKey The publishKey from your PubNub account's Admin Portal.
 * @param secretKey Optional. The secretKey from your PubNub account's Admin Portal.
 * @param logVerbosity Optional. Specifies if debugging should be enabled for debugging PubNub-related issues. Default is `PNLogVerbosity.NONE`.
 * @param authToken Optional. Used with the [new Access Manager (PAM V3)](https://www.pubnub.com/docs/general/resources/migration-guides/pam-v3-migration).
 */
fun createPNConfiguration(
    userId: UserId,
    subscribeKey: String,
    publishKey: String,
    secretKey: String? = null,
    logVerbosity: PNLogVerbosity = PNLogVerbosity.NONE,
    authToken: String? = null,
): PNConfiguration {
    // authKey is always NO_AUTH_KEY here. authToken is passed through unchanged, including null.
    return PNConfiguration.Companion.builder(userId, subscribeKey) {
        this.publishKey = publishKey
        // A null secretKey becomes an empty string, as in the deprecated overload.
        this.secretKey = secretKey ?: ""
        this.authKey = NO_AUTH_KEY
        this.secretKey = secretKey ?: ""
        this.logVerbosity = logVerbosity
        this.authToken = authToken
    }.build()
}
