package nursegrid.stubserver

import com.google.gson.JsonObject

/**
 * The running stub server's store as the screen tests see it: records its seed file does not hold
 * (the HealthStream sign-in provider) and fields no route reads back.
 */
object StubServerRecords {

    fun addAuthProvider(network: String, ssoMethod: String) {
        val provider = JsonObject()
        provider.addProperty("network", network)
        provider.addProperty("ssoMethod", ssoMethod)
        provider.addProperty("ssoRoute", "auth/sso/$network")
        provider.addProperty("ssoConsumerRoute", "auth/consumer/$network")
        StubServer.current().store.insert("authProviders", provider)
    }

    /** A field of a user record as the server holds it, or null. */
    fun userField(userId: Int, field: String): String? =
        StubServer.current().store.get("users", userId)?.get(field)?.asString

    /** The channels the server holds FCM push registrations of a device token on. */
    fun pushChannels(deviceToken: String): Set<String> =
        StubServer.current().store.pushChannels["gcm:$deviceToken"] ?: emptySet()
}
