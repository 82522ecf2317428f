/*
 * Part of the stand-in for the app's REST backend (see StubServer): colleagues - invitations
 * sent, accepted, declined or retracted, favourites, removal, blocking, the colleague lists by
 * type with paging, the badge count, people search, suggested colleagues (people at the user's
 * worksites) and worksite members.
 */
package nursegrid.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static nursegrid.stubserver.Store.*;

final class ColleagueRoutes extends Routes {
    static final int ACTIVE = 1, SENT = 0, RECEIVED = 700, CONNECT = 800, SUGGESTED = 900, BLOCKED = 2;
    static final int PAGE_SIZE = 20;
    static final String[] TYPES = {"colleagues", "favoriteColleagues", "receivedInvites", "sentInvites",
            "suggestedColleagues", "blockedColleagues", "dismissedColleagues"};

    ColleagueRoutes(StubServer srv, Store st) { super(srv, st); }

    @Override
    void register() {
        srv.auth("GET", "/borg/colleagues", r -> {
            JsonObject p = new JsonObject();
            for (String t : TYPES) p.add(t, list(byType(r.myId(), t)));
            return StubServer.okMessage(p, "OK");
        });
        srv.auth("GET", "/borg/colleagues/badge", r -> {
            JsonObject o = ok(obj("badgeCount", byType(r.myId(), "receivedInvites").size()));
            return o;
        });
        srv.auth("GET", "/borg/colleagues/some", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : r.ql("userIds")) {
                JsonObject u = st.get("users", Req.toInt(id));
                if (u != null) out.add(colleague(r.myId(), u));
            }
            return StubServer.okMessage(list(out), "OK");
        });
        srv.auth("GET", "/borg/colleagues/{type}", r -> typeList(r, r.p("type")));
        srv.auth("GET", "/borg/search", r -> {
            String q = r.q("query") == null ? "" : r.q("query").trim().toLowerCase();
            List<JsonObject> out = new ArrayList<>();
            if (!q.isEmpty()) {
                for (JsonObject u : st.all("users")) {
                    int id = intOr(u, "userId", -1);
                    if (id == r.myId() || bool(u, "inactive") || isBlocked(id, r.myId())) continue;
                    String hay = (Views.displayName(u) + " " + str(u, "email")).toLowerCase();
                    if (hay.contains(q)) out.add(colleague(r.myId(), u));
                }
            }
            return obj("error", false, "status", 200, "payload", obj("users", list(out)));
        });
        srv.auth("GET", "/borg/hospitals/{hid}/departments/{did}/users", r -> {
            int hid = r.pi("hid"), did = r.pi("did");
            List<JsonObject> out = new ArrayList<>();
            List<Integer> seen = new ArrayList<>();
            for (JsonObject w : st.find("worksites", x -> intOr(x, "hospitalId", -1) == hid && intOr(x, "departmentId", -1) == did)) {
                int uid = intOr(w, "userId", -1);
                JsonObject u = st.get("users", uid);
                if (uid == r.myId() || u == null || seen.contains(uid) || isBlocked(uid, r.myId())) continue;
                seen.add(uid);
                out.add(colleague(r.myId(), u));
            }
            return StubServer.okMessage(list(out), "OK");
        });

        srv.auth("POST", "/borg/colleagues/invite/{id}", r -> statusList(r, List.of(invite(r.myId(), r.pi("id")))));
        srv.auth("POST", "/borg/colleagues/invite", r -> {
            List<Integer> ids = r.fli("colleagueIds");
            if (ids.isEmpty()) throw StubServer.bad("Missing colleagueIds");
            List<Integer> done = new ArrayList<>();
            for (Integer id : ids) done.add(invite(r.myId(), id));
            return statusList(r, done);
        });
        srv.auth("POST", "/borg/colleagues/accept/{id}", r -> statusList(r, List.of(accept(r.myId(), r.pi("id")))));
        srv.auth("POST", "/borg/colleagues/accept", r -> {
            List<Integer> ids = r.fli("colleagueIds");
            if (ids.isEmpty()) {
                for (JsonObject c : byType(r.myId(), "receivedInvites")) ids.add(intOr(c, "userId", -1));
            }
            List<Integer> done = new ArrayList<>();
            for (Integer id : ids) done.add(accept(r.myId(), id));
            return statusList(r, done);
        });
        srv.auth("POST", "/borg/colleagues/dismiss/{id}", r -> {
            int me = r.myId(), other = r.pi("id");
            st.require("users", other, "User");
            JsonObject incoming = rel(other, me);
            if (incoming != null && "invited".equals(str(incoming, "state"))) {
                st.remove("relations", intOr(incoming, "relationId", -1));
            } else {
                JsonObject mineRel = rel(me, other);
                if (mineRel != null && "active".equals(str(mineRel, "state"))) throw StubServer.bad("Already colleagues");
                setRel(me, other, "dismissed");
            }
            return statusList(r, List.of(other));
        });
        srv.auth("POST", "/borg/colleagues/favorite/{id}", r -> favorite(r, true));
        srv.auth("POST", "/borg/colleagues/unfavorite/{id}", r -> favorite(r, false));
        srv.auth("POST", "/borg/colleagues/delete/{id}", r -> {
            int me = r.myId(), other = r.pi("id");
            if (!isActive(me, other)) throw StubServer.notFound("Colleague");
            drop(me, other);
            drop(other, me);
            return status(me, other);
        });
        srv.auth("POST", "/borg/colleagues/block/{id}", r -> {
            int me = r.myId(), other = r.pi("id");
            st.require("users", other, "User");
            if (other == me) throw StubServer.bad("Cannot block yourself");
            drop(other, me);
            setRel(me, other, "blocked");
            return status(me, other);
        });
        srv.auth("DELETE", "/borg/colleagues/clear/{id}", r -> {
            int me = r.myId(), other = r.pi("id");
            JsonObject mineRel = rel(me, other);
            if (mineRel == null || "active".equals(str(mineRel, "state"))) throw StubServer.notFound("Pending invite or block");
            drop(me, other);
            return status(me, other);
        });
    }

    // ------------------------------------------------------------ relations

    private JsonObject rel(int source, int target) {
        return st.first("relations", x -> intOr(x, "sourceUserId", -1) == source && intOr(x, "targetUserId", -1) == target);
    }

    private JsonObject setRel(int source, int target, String state) {
        JsonObject r = rel(source, target);
        if (r == null) r = st.insert("relations", obj("sourceUserId", source, "targetUserId", target, "isFavorite", false));
        r.addProperty("state", state);
        if (!state.equals("active")) r.addProperty("isFavorite", false);
        st.touch(r);
        return r;
    }

    private void drop(int source, int target) {
        JsonObject r = rel(source, target);
        if (r != null) st.remove("relations", intOr(r, "relationId", -1));
    }

    private boolean isActive(int a, int b) {
        JsonObject r = rel(a, b);
        return r != null && "active".equals(str(r, "state"));
    }

    private boolean isBlocked(int blocker, int blocked) {
        JsonObject r = rel(blocker, blocked);
        return r != null && "blocked".equals(str(r, "state"));
    }

    static List<Integer> activeColleagueIds(Store st, int me) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject r : st.find("relations", x -> intOr(x, "sourceUserId", -1) == me && "active".equals(str(x, "state")))) {
            out.add(intOr(r, "targetUserId", -1));
        }
        return out;
    }

    private int invite(int me, int other) {
        JsonObject u = st.require("users", other, "User");
        if (other == me) throw StubServer.bad("Cannot invite yourself");
        if (isBlocked(other, me) || bool(u, "inactive")) throw StubServer.notFound("User");
        if (isActive(me, other)) return other;
        JsonObject incoming = rel(other, me);
        if (incoming != null && "invited".equals(str(incoming, "state"))) return accept(me, other);
        setRel(me, other, "invited");
        return other;
    }

    private int accept(int me, int other) {
        JsonObject incoming = rel(other, me);
        if (incoming == null || !"invited".equals(str(incoming, "state"))) {
            if (isActive(me, other)) return other;
            throw StubServer.notFound("Invitation from user " + other + ";");
        }
        setRel(other, me, "active");
        setRel(me, other, "active");
        return other;
    }

    private Object favorite(Req r, boolean fav) {
        int me = r.myId(), other = r.pi("id");
        JsonObject rel = rel(me, other);
        if (rel == null || !"active".equals(str(rel, "state"))) throw StubServer.notFound("Colleague");
        rel.addProperty("isFavorite", fav);
        return status(me, other);
    }

    int relationshipId(int me, int other) {
        JsonObject mine = rel(me, other), theirs = rel(other, me);
        String m = mine == null ? "" : str(mine, "state"), t = theirs == null ? "" : str(theirs, "state");
        if (m.equals("active")) return ACTIVE;
        if (m.equals("blocked")) return BLOCKED;
        if (m.equals("invited")) return SENT;
        if (t.equals("invited")) return RECEIVED;
        return sharesWorksite(me, other) ? SUGGESTED : CONNECT;
    }

    private boolean sharesWorksite(int a, int b) {
        for (JsonObject w : st.owned("worksites", "userId", a)) {
            int h = intOr(w, "hospitalId", -1), d = intOr(w, "departmentId", -1);
            for (JsonObject x : st.owned("worksites", "userId", b)) {
                if (intOr(x, "hospitalId", -2) == h && intOr(x, "departmentId", -2) == d) return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------ views

    JsonObject colleague(int me, JsonObject u) {
        int other = intOr(u, "userId", -1);
        JsonObject o = v.person(u);
        JsonObject rel = rel(me, other);
        o.addProperty("isFavorite", rel != null && bool(rel, "isFavorite"));
        o.addProperty("relationshipId", relationshipId(me, other));
        List<JsonObject> mine = st.owned("worksites", "userId", me);
        JsonArray worksites = new JsonArray(), shared = new JsonArray(), sharedHospitals = new JsonArray(), remote = new JsonArray();
        for (JsonObject w : st.owned("worksites", "userId", other)) {
            JsonObject view = v.worksite(w);
            worksites.add(view);
            boolean sameSite = false, sameHospital = false;
            for (JsonObject m : mine) {
                if (intOr(m, "hospitalId", -1) == intOr(w, "hospitalId", -2)) {
                    sameHospital = true;
                    if (intOr(m, "departmentId", -1) == intOr(w, "departmentId", -2)) sameSite = true;
                }
            }
            if (sameSite) shared.add(view);
            else if (sameHospital) sharedHospitals.add(view);
            else remote.add(view);
        }
        o.add("worksites", worksites);
        o.add("sharedWorksites", shared);
        o.add("sharedHospitals", sharedHospitals);
        o.add("remoteWorksites", remote);
        return o;
    }

    private List<JsonObject> byType(int me, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.all("users")) {
            int other = intOr(u, "userId", -1);
            if (other == me) continue;
            JsonObject mine = rel(me, other), theirs = rel(other, me);
            String m = mine == null ? "" : str(mine, "state"), t = theirs == null ? "" : str(theirs, "state");
            boolean include;
            switch (type) {
                case "colleagues": include = m.equals("active"); break;
                case "favoriteColleagues": include = m.equals("active") && bool(mine, "isFavorite"); break;
                case "receivedInvites": include = t.equals("invited") && !m.equals("blocked"); break;
                case "sentInvites": include = m.equals("invited"); break;
                case "blockedColleagues": include = m.equals("blocked"); break;
                case "dismissedColleagues": include = m.equals("dismissed"); break;
                case "suggestedColleagues":
                    include = m.isEmpty() && !t.equals("blocked") && !t.equals("invited") && !bool(u, "inactive")
                            && sharesWorksite(me, other);
                    break;
                default: throw StubServer.notFound("Colleague list " + type + ";");
            }
            if (include) out.add(colleague(me, u));
        }
        out.sort((a, b) -> str(a, "displayName").compareToIgnoreCase(str(b, "displayName")));
        return out;
    }

    private Object typeList(Req r, String type) {
        String t = type.equals("blockedColleagues") || type.equals("blocked") ? "blockedColleagues" : type;
        List<JsonObject> all = byType(r.myId(), t);
        Integer page = r.qi("page");
        List<JsonObject> shown = all;
        int pages = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        if (page != null) {
            int from = Math.max(0, (page - 1) * PAGE_SIZE);
            shown = from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
        }
        JsonObject payload = new JsonObject();
        payload.add(t, list(shown));
        payload.add("pagination", obj("totalResults", all.size(), "totalPages", pages, "currentPage", page == null ? 1 : page));
        return StubServer.okMessage(payload, "OK");
    }

    private JsonObject statusPayload(int me, int other) {
        JsonObject rel = rel(me, other);
        return obj("sourceUserId", me, "targetUserId", other, "relationshipId", relationshipId(me, other),
                "isFavorite", rel != null && bool(rel, "isFavorite"));
    }

    private Object status(int me, int other) {
        return StubServer.okMessage(statusPayload(me, other), "OK");
    }

    private Object statusList(Req r, List<Integer> others) {
        JsonArray a = new JsonArray();
        for (Integer o : others) a.add(statusPayload(r.myId(), o));
        return StubServer.okMessage(a, "OK");
    }
}
