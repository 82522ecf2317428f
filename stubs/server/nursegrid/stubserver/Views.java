/*
 * Part of the stand-in for the app's REST backend (see StubServer): renders stored records in
 * the JSON shapes the app's models read (users, worksites, shifts, personal events, swaps,
 * open shifts), joining in the catalogue data (hospital and department names, shift types).
 */
package nursegrid.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static nursegrid.stubserver.Store.*;

final class Views {
    private final Store st;

    Views(Store st) { this.st = st; }

    // ------------------------------------------------------------ people

    JsonObject position(Integer positionId) {
        JsonObject p = st.get("positions", positionId);
        return p == null ? null : p.deepCopy();
    }

    /** A user as the colleague, chat (PNUser) and eligibility models read one. */
    JsonObject person(JsonObject u) {
        JsonObject o = new JsonObject();
        int id = intOr(u, "userId", 0);
        o.addProperty("userId", id);
        copy(u, o, "firstName", "lastName", "email", "imageUrl", "created", "modified", "accountType");
        o.addProperty("displayName", displayName(u));
        o.addProperty("active", !bool(u, "inactive"));
        o.addProperty("isProfilePrivate", bool(u, "isProfilePrivate"));
        Integer pid = intOrNull(u, "positionId");
        if (pid != null) {
            o.addProperty("positionId", pid);
            JsonObject p = st.get("positions", pid);
            if (p != null) {
                o.addProperty("position", str(p, "title"));
                o.addProperty("positionName", str(p, "title"));
                o.addProperty("userPositionAbbreviation", str(p, "abbreviation"));
            }
        }
        if (!o.has("accountType")) o.addProperty("accountType", "user");
        return o;
    }

    static String displayName(JsonObject u) {
        return (str(u, "firstName") + " " + str(u, "lastName")).trim();
    }

    // ------------------------------------------------------------ places

    JsonObject hospital(int hospitalId) { return st.get("hospitals", hospitalId); }

    JsonObject department(int departmentId) { return st.get("departments", departmentId); }

    JsonObject hospitalAddress(JsonObject h) {
        if (h == null || !h.has("address")) return null;
        JsonObject a = h.getAsJsonObject("address").deepCopy();
        a.addProperty("streetAddress", str(a, "streetAddress1"));
        a.addProperty("entityType", "hospital");
        a.addProperty("entityId", intOr(h, "hospitalId", 0));
        return a;
    }

    JsonObject facility(JsonObject h) {
        JsonObject o = obj("hospitalId", intOr(h, "hospitalId", 0), "hospitalName", str(h, "hospitalName"),
                "healthSystem", strOrNull(h, "healthSystem"), "heathSystem", strOrNull(h, "healthSystem"));
        JsonObject a = hospitalAddress(h);
        if (a != null) o.add("address", a);
        return o;
    }

    /** The managed department of a hospital department, with its hospital, or null. */
    JsonObject managedDepartment(Integer managedDepartmentId) {
        JsonObject md = st.get("managedDepartments", managedDepartmentId);
        if (md == null) return null;
        JsonObject o = md.deepCopy();
        JsonObject d = department(intOr(md, "departmentId", -1));
        if (d != null) o.addProperty("departmentName", str(d, "departmentName"));
        JsonObject h = hospital(intOr(md, "hospitalId", -1));
        if (h != null) o.add("hospital", obj("hospitalId", intOr(h, "hospitalId", 0),
                "hospitalName", str(h, "hospitalName"), "address", hospitalAddress(h)));
        return o;
    }

    JsonObject managedDepartmentOf(int hospitalId, int departmentId) {
        return st.first("managedDepartments", m -> intOr(m, "hospitalId", -1) == hospitalId
                && intOr(m, "departmentId", -1) == departmentId);
    }

    /** A user's worksite (Worksite / WorksiteResponse.SelectedWorksite). */
    JsonObject worksite(JsonObject w) {
        JsonObject o = w.deepCopy();
        int hid = intOr(w, "hospitalId", -1), did = intOr(w, "departmentId", -1);
        JsonObject h = hospital(hid), d = department(did);
        if (h != null) o.addProperty("hospitalName", str(h, "hospitalName"));
        if (d != null) o.addProperty("departmentName", str(d, "departmentName"));
        o.addProperty("worksiteColorHex", str(w, "colorHex"));
        JsonObject md = managedDepartmentOf(hid, did);
        boolean managed = md != null;
        if (managed) {
            int mdId = intOr(md, "managedDepartmentId", 0);
            o.addProperty("managedDepartmentId", mdId);
            o.add("managedDepartment", managedDepartment(mdId));
            if (md.has("nodeId")) o.addProperty("nodeId", intOr(md, "nodeId", 0));
            if (md.has("staffPoolId")) o.addProperty("staffPoolId", intOr(md, "staffPoolId", 0));
            o.add("subscription", obj("activeSubscription", bool(md, "activeSubscription")));
        }
        JsonObject a = hospitalAddress(h);
        if (a != null) {
            o.add("address", a);
            copy(a, o, "streetAddress1", "city", "state", "postalCode");
        }
        Integer pid = intOrNull(w, "positionId");
        if (pid != null) o.add("position", position(pid));
        if (!o.has("primary")) o.addProperty("primary", false);
        o.addProperty("managerRemoved", false);
        o.addProperty("swapRestricted", false);
        return o;
    }

    List<JsonObject> worksitesOf(int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : st.owned("worksites", "userId", userId)) out.add(worksite(w));
        return out;
    }

    // ------------------------------------------------------------ calendar

    JsonObject shiftType(Integer managedShiftTypeId) {
        JsonObject t = st.get("managedShiftTypes", managedShiftTypeId);
        if (t == null) return null;
        JsonObject o = t.deepCopy();
        Integer md = intOrNull(t, "managedDepartmentId");
        if (md != null) o.add("managedDepartment", managedDepartment(md));
        return o;
    }

    /** A shift with its hospital, department, shift type, reflection and swap status. */
    JsonObject shift(JsonObject s) {
        if (s == null) return null;
        JsonObject o = s.deepCopy();
        JsonObject h = hospital(intOr(s, "hospitalId", -1)), d = department(intOr(s, "departmentId", -1));
        if (h != null) o.addProperty("hospitalName", str(h, "hospitalName"));
        if (d != null) o.addProperty("departmentName", str(d, "departmentName"));
        Integer mst = intOrNull(s, "managedShiftTypeId");
        if (mst != null) o.add("managedShiftType", shiftType(mst));
        o.add("staffPool", new JsonArray());
        JsonObject refl = st.get("reflections", intOr(s, "shiftId", -1));
        if (refl != null) o.add("shiftReflection", refl.deepCopy());
        Integer swapStatus = null;
        for (JsonObject sw : st.find("swaps", x -> intOr(x, "originatingShiftId", -1) == intOr(s, "shiftId", -2))) {
            swapStatus = intOr(sw, "statusId", 0);
        }
        if (swapStatus != null) o.addProperty("swapStatusId", swapStatus);
        return o;
    }

    JsonObject event(JsonObject e) {
        JsonObject o = e.deepCopy();
        if (!o.has("type")) o.addProperty("type", "personal");
        return o;
    }

    // ------------------------------------------------------------ swaps

    JsonObject swap(JsonObject sw) {
        JsonObject o = sw.deepCopy();
        JsonObject orig = st.get("users", intOrNull(sw, "originatingUserId"));
        JsonObject target = st.get("users", intOrNull(sw, "targetUserId"));
        if (orig != null) o.addProperty("originatingUserDisplayName", displayName(orig));
        if (target != null) o.addProperty("targetUserDisplayName", displayName(target));
        JsonObject os = st.get("shifts", intOrNull(sw, "originatingShiftId"));
        if (os != null) {
            o.add("originatingShift", shift(os));
            o.addProperty("start", str(os, "start"));
            o.addProperty("end", str(os, "end"));
        }
        JsonObject ts = st.get("shifts", intOrNull(sw, "targetShiftId"));
        if (ts != null) o.add("targetShift", shift(ts));
        JsonArray dates = new JsonArray();
        if (sw.has("preferredDates")) {
            for (JsonElement d : sw.getAsJsonArray("preferredDates")) {
                dates.add(obj("swapId", intOr(sw, "swapId", 0), "date", d.getAsString()));
            }
        }
        o.add("preferredDates", dates);
        o.addProperty("swapTypeName", swapTypeName(intOr(sw, "typeId", 0)));
        if (!o.has("managerApprovals")) o.add("managerApprovals", new JsonArray());
        return o;
    }

    static String swapTypeName(int typeId) {
        switch (typeId) {
            case 0: return "giveaway";
            case 1: return "pickup";
            case 2: return "swap";
            case 4: return "flexOff";
            case 6: return "onCallRelease";
            default: return "type" + typeId;
        }
    }

    JsonObject swapGroup(JsonObject g, java.util.function.Predicate<JsonObject> swapFilter) {
        JsonObject o = g.deepCopy();
        JsonArray swaps = new JsonArray();
        int gid = intOr(g, "swapGroupId", -1);
        for (JsonObject sw : st.find("swaps", x -> intOr(x, "swapGroupId", -2) == gid)) {
            if (swapFilter == null || swapFilter.test(sw)) swaps.add(swap(sw));
        }
        o.add("swaps", swaps);
        return o;
    }

    // ------------------------------------------------------------ open shifts

    JsonObject openShift(JsonObject osu) {
        JsonObject o = osu.deepCopy();
        JsonObject req = st.get("openShiftRequests", intOrNull(osu, "openShiftRequestId"));
        if (req != null) {
            JsonObject r = req.deepCopy();
            r.remove("targets");
            o.add("openShiftRequest", r);
            JsonObject t = st.get("managedShiftTypes", intOrNull(req, "managedShiftTypeId"));
            o.addProperty("title", t != null ? str(t, "label") : "Open shift");
        }
        return o;
    }
}
