package nursegrid.stubserver

/** The running stub server's store as the screen tests see it: fields no route reads back. */
object StubServerRecords {

    /** A field of a user record as the server holds it, or null. */
    fun userField(userId: Int, field: String): String? =
        StubServer.current().store.get("users", userId)?.get(field)?.asString
}
