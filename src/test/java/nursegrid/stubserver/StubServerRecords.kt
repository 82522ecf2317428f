package nursegrid.stubserver

/** The running stub server's store as the screen tests see it: fields no route reads back. */
object StubServerRecords {

    /** A field of a user record as the server holds it, or null. */
    fun userField(userId: Int, field: String): String? =
        StubServer.current().store.get("users", userId)?.get(field)?.asString

    /** The channels the server holds FCM push registrations of a device token on. */
    fun pushChannels(deviceToken: String): Set<String> =
        StubServer.current().store.pushChannels["gcm:$deviceToken"] ?: emptySet()
}
