/*
 * Reads and edits records of the running stub server's store by table and id: fetching one record,
 * filtering a table by a number field, or setting or removing such a field.
 */
package nursegrid.stubserver

import com.google.gson.JsonObject

/**
 * Swap, open-shift, self-scheduling and reflection records of the running stub server, as the tests
 * of those screens read them or prepare offers the app itself cannot create.
 */
object SwapStoreRecords {

    /** A record by its id, or null. */
    fun record(table: String, id: Int): JsonObject? = StubServer.current().store.get(table, id)

    /** The records of a table that match a number field. */
    fun where(table: String, field: String, value: Int): List<JsonObject> =
        StubServer.current().store.find(table) { Store.intOr(it, field, -1) == value }

    /** Sets a number field of a record. */
    fun setIntField(table: String, id: Int, field: String, value: Int?) {
        // Throws a NullPointerException when the table has no record with this id.
        val rec = StubServer.current().store.get(table, id)!!
        // A null value removes the field rather than storing a JSON null.
        if (value == null) rec.remove(field) else rec.addProperty(field, value)
    }
}
