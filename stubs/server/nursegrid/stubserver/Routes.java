/*
 * Part of the stand-in for the app's REST backend (see StubServer): common base of the route
 * groups, holding the server, the store and the views.
 */
package nursegrid.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

abstract class Routes {
    final StubServer srv;
    final Store st;
    final Views v;

    Routes(StubServer srv, Store st) {
        this.srv = srv;
        this.st = st;
        this.v = new Views(st);
    }

    abstract void register();

    static JsonObject ok(JsonElement payload) { return StubServer.ok(payload); }

    static JsonObject ok(List<JsonObject> payload) { return StubServer.ok(Store.arr(payload)); }

    static JsonObject done(String message) {
        JsonObject o = StubServer.ok(null);
        o.addProperty("message", message);
        return o;
    }

    /** BaseResult: {error, status, message, payload}. */
    static JsonObject result(JsonElement payload, String message) {
        JsonObject o = StubServer.ok(payload);
        o.addProperty("message", message);
        return o;
    }

    static JsonArray list(List<JsonObject> l) { return Store.arr(l); }

    /** The record must belong to the signed-in user. */
    static void mine(Req r, JsonObject rec, String ownerField, String what) {
        if (rec == null) throw StubServer.notFound(what);
        if (Store.intOr(rec, ownerField, -1) != r.myId()) throw StubServer.forbidden(what + " belongs to another user");
    }

    /** A path user id must be the signed-in user (for changes to a user's own data). */
    static void self(Req r, int userId) {
        if (userId != r.myId()) throw StubServer.forbidden("Not allowed for another user");
    }
}
