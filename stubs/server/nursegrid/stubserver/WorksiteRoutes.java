/*
 * Part of the stand-in for the app's REST backend (see StubServer): facilities and worksites -
 * hospital search by name and by location, departments, the user's worksites (add, recolour,
 * position, delete, request a missing one), staff pools, organisation nodes and the positions
 * eligible at a department.
 */
package nursegrid.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static nursegrid.stubserver.Store.*;

final class WorksiteRoutes extends Routes {
    static final double GEO_RADIUS_KM = 100;

    WorksiteRoutes(StubServer srv, Store st) { super(srv, st); }

    @Override
    void register() {
        srv.auth("GET", "/borg/hospitals/fuzzysearch", r -> {
            String q = r.q("query") == null ? "" : r.q("query").trim().toLowerCase();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : st.all("hospitals")) {
                JsonObject a = h.has("address") ? h.getAsJsonObject("address") : new JsonObject();
                String hay = (str(h, "hospitalName") + " " + str(h, "healthSystem") + " " + str(a, "city") + " " + str(a, "state")).toLowerCase();
                boolean all = true;
                for (String word : q.split("\\s+")) if (!word.isEmpty() && !hay.contains(word)) all = false;
                if (!q.isEmpty() && all) out.add(v.facility(h));
            }
            return StubServer.okMessage(obj("hospitals", list(out)), "OK");
        });
        srv.auth("GET", "/borg/hospitals/geosearch", r -> {
            Double lat = parseD(r.q("lat")), lng = parseD(r.q("lng"));
            if (lat == null || lng == null) throw StubServer.bad("lat and lng are required");
            List<Object[]> near = new ArrayList<>();
            for (JsonObject h : st.all("hospitals")) {
                JsonObject a = h.has("address") ? h.getAsJsonObject("address") : null;
                Double hl = a == null ? null : parseD(str(a, "lat")), hg = a == null ? null : parseD(str(a, "lng"));
                if (hl == null || hg == null) continue;
                double km = km(lat, lng, hl, hg);
                if (km <= GEO_RADIUS_KM) near.add(new Object[]{km, h});
            }
            near.sort(Comparator.comparingDouble(x -> (Double) x[0]));
            List<JsonObject> out = new ArrayList<>();
            for (Object[] n : near) out.add(v.facility((JsonObject) n[1]));
            return StubServer.okMessage(obj("hospitals", list(out)), "OK");
        });
        srv.open("GET", "/borg/hospitals/{hid}/departments", r -> {
            int hid = r.pi("hid");
            st.require("hospitals", hid, "Hospital");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : st.find("departments", x -> intOr(x, "hospitalId", -1) == hid)) {
                JsonObject o = d.deepCopy();
                int did = intOr(d, "departmentId", -1);
                List<Integer> users = new ArrayList<>();
                for (JsonObject w : st.find("worksites", x -> intOr(x, "hospitalId", -1) == hid && intOr(x, "departmentId", -1) == did)) {
                    if (!users.contains(intOr(w, "userId", -1))) users.add(intOr(w, "userId", -1));
                }
                o.addProperty("userCount", users.size());
                JsonObject md = v.managedDepartmentOf(hid, did);
                if (md != null) o.addProperty("managedDepartmentId", intOr(md, "managedDepartmentId", 0));
                out.add(o);
            }
            out.sort((a, b) -> str(a, "departmentName").compareToIgnoreCase(str(b, "departmentName")));
            return ok(out);
        });

        srv.auth("POST", "/borg/worksites", r -> {
            int hid = r.fiReq("hospitalId"), did = r.fiReq("departmentId");
            st.require("hospitals", hid, "Hospital");
            JsonObject d = st.require("departments", did, "Department");
            if (intOr(d, "hospitalId", -1) != hid) throw StubServer.bad("The department is not part of this hospital");
            if (st.first("worksites", x -> intOr(x, "userId", -1) == r.myId() && intOr(x, "hospitalId", -1) == hid
                    && intOr(x, "departmentId", -1) == did) != null) {
                throw new StubServer.ApiError(409, "This worksite is already in your list");
            }
            String color = r.f("colorHex");
            JsonObject w = obj("userId", r.myId(), "hospitalId", hid, "departmentId", did, "createdByUserId", r.myId(),
                    "colorHex", color == null || color.isEmpty() ? nextColor(r.myId()) : color,
                    "primary", st.owned("worksites", "userId", r.myId()).isEmpty());
            if (r.me.has("positionId")) w.addProperty("positionId", intOr(r.me, "positionId", 0));
            return ok(v.worksite(st.insert("worksites", w)));
        });
        srv.auth("POST", "/worksites/request", r -> {
            st.insert("requests", obj("type", "worksite", "userId", r.myId(), "facilityName", r.fReq("facilityName"),
                    "city", r.fReq("city"), "state", r.fReq("state")));
            return obj("isResult", true, "error", false, "status", 200);
        });
        srv.auth("GET", "/borg/worksites/{id}", r -> {
            JsonObject w = st.require("worksites", r.pi("id"), "Worksite");
            // The details screen adds its own '#' to colorHex and reads the saved values (numbers) of
            // the worksite's demographics.
            JsonObject o = v.worksite(w);
            o.addProperty("colorHex", str(w, "colorHex").replaceFirst("^#", ""));
            JsonArray demographics = new JsonArray();
            for (JsonObject d : st.find("demographics", x -> intOr(x, "worksiteId", -1) == r.pi("id"))) {
                JsonObject saved = d.deepCopy();
                if (d.has("value")) saved.add("value", JsonParser.parseString(str(d, "value")));
                demographics.add(saved);
            }
            o.add("demographics", demographics);
            return ok(o);
        });
        srv.auth("PUT", "/borg/worksites/{id}", r -> {
            JsonObject w = st.get("worksites", r.pi("id"));
            mine(r, w, "userId", "Worksite");
            w.addProperty("colorHex", r.fReq("colorHex"));
            st.touch(w);
            return ok(v.worksite(w));
        });
        srv.auth("DELETE", "/borg/worksites/{id}", r -> {
            JsonObject w = st.get("worksites", r.pi("id"));
            mine(r, w, "userId", "Worksite");
            JsonObject md = v.managedDepartmentOf(intOr(w, "hospitalId", -1), intOr(w, "departmentId", -1));
            if (md != null && bool(md, "lockedWorksites")) throw StubServer.forbidden("This managed worksite is locked");
            st.remove("worksites", r.pi("id"));
            return obj("isResult", true, "error", false, "status", 200);
        });
        srv.auth("GET", "/borg/users/{uid}/worksites", r -> {
            st.require("users", r.pi("uid"), "User");
            return StubServer.okMessage(list(v.worksitesOf(r.pi("uid"))), "OK");
        });
        srv.auth("POST", "/positions/worksite/{id}", r -> {
            JsonObject w = st.get("worksites", r.pi("id"));
            mine(r, w, "userId", "Worksite");
            Integer pid = r.fi("positionId");
            st.require("positions", pid, "Position");
            w.addProperty("positionId", pid);
            st.touch(w);
            return ok(obj("sourceId", r.pi("id"), "sourceType", "worksite", "userId", r.myId(), "positionId", pid,
                    "position", v.position(pid)));
        });

        srv.auth("GET", "/borg/users/{uid}/staffPools", r -> {
            int uid = r.pi("uid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.all("staffPools")) {
                boolean member = p.has("memberUserIds") && p.getAsJsonArray("memberUserIds").toString()
                        .matches(".*[\\[,]" + uid + "[,\\]].*");
                if (!member) continue;
                JsonObject o = p.deepCopy();
                o.remove("memberUserIds");
                JsonArray mds = new JsonArray();
                for (JsonObject md : st.find("managedDepartments", m -> intOr(m, "staffPoolId", -1) == intOr(p, "staffPoolId", -2))) {
                    mds.add(v.managedDepartment(intOr(md, "managedDepartmentId", -1)));
                }
                o.add("managedDepartments", mds);
                out.add(o);
            }
            return StubServer.okMessage(list(out), "OK");
        });
        srv.auth("GET", "/borg/nodes/fetchNodeByEntity/{type}/{id}", r -> {
            String type = r.p("type");
            int id = r.pi("id");
            JsonObject n = st.first("nodes", x -> type.equalsIgnoreCase(str(x, "entityType")) && intOr(x, "entityId", -1) == id);
            if (n == null) throw StubServer.notFound("Node");
            return StubServer.okMessage(n, "OK");
        });
        srv.auth("GET", "/borg/nodes/entities", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : r.ql("nodeIds")) {
                JsonObject n = st.get("nodes", Req.toInt(id));
                if (n != null) out.add(obj("entityId", intOr(n, "entityId", 0), "entityType", str(n, "entityType"), "nodeId", intOr(n, "nodeId", 0)));
            }
            return StubServer.okMessage(list(out), "OK");
        });
        srv.auth("GET", "/borg/positions/{hid}/{did}", r -> {
            JsonObject md = v.managedDepartmentOf(r.pi("hid"), r.pi("did"));
            List<JsonObject> out = new ArrayList<>();
            List<String> nurses = r.ql("nurseIds");
            for (String n : nurses) {
                JsonObject u = st.get("users", Req.toInt(n));
                if (u == null) continue;
                Integer pid = null;
                JsonObject w = st.first("worksites", x -> intOr(x, "userId", -1) == intOr(u, "userId", -2)
                        && intOr(x, "hospitalId", -1) == r.pi("hid") && intOr(x, "departmentId", -1) == r.pi("did"));
                if (w != null) pid = intOrNull(w, "positionId");
                if (pid == null) pid = intOrNull(u, "positionId");
                if (pid == null) continue;
                out.add(obj("sourceId", intOr(u, "userId", 0), "sourceType", "user", "userId", intOr(u, "userId", 0),
                        "positionId", pid, "position", v.position(pid)));
            }
            if (nurses.isEmpty() && md != null && md.has("positionIds")) {
                for (var e : md.getAsJsonArray("positionIds")) {
                    int pid = e.getAsInt();
                    out.add(obj("sourceId", intOr(md, "managedDepartmentId", 0), "sourceType", "managedDepartment",
                            "positionId", pid, "position", v.position(pid)));
                }
            }
            return StubServer.okMessage(list(out), "OK");
        });
    }

    private static final String[] COLORS = {"#4FC3F7", "#81C784", "#FFB74D", "#BA68C8", "#E57373", "#4DB6AC"};

    private String nextColor(int userId) {
        return COLORS[st.owned("worksites", "userId", userId).size() % COLORS.length];
    }

    private static Double parseD(String s) {
        try { return s == null || s.isEmpty() ? null : Double.valueOf(s); } catch (NumberFormatException e) { return null; }
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
