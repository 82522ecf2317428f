/*
 * Part of the stand-in for the app's REST backend (see StubServer): shift trading and manager
 * offers - swaps and giveaways (create, respond, decline, accept, retract, dismiss, partial
 * claims), flex-off offers, the colleagues eligible to take a shift, swap counts and the
 * activity feed; open shift requests posted by managers (list, read, accept, decline); and
 * self-scheduling periods (schedule builders, coverage, submitted picks).
 *
 * Swap status ids as the app reads them: 0 open, 1 response pending (originator to decide),
 * 2 accepted, 3 recipient declined, 4 no longer available, 5 initiator cancelled,
 * 17 manager response pending, 18 manager approved, 19 manager declined.
 * Open shift answers: userResponseId 3 accepted, 4 declined; managerResponseId 0 pending,
 * 1 approved, 2 declined; request statusId 1 open, 2 filled, 3 cancelled.
 */
package nursegrid.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static nursegrid.stubserver.Store.*;

final class SwapRoutes extends Routes {
    static final int OPEN = 0, PENDING = 1, ACCEPTED = 2, DECLINED = 3, UNAVAILABLE = 4, CANCELLED = 5,
            MANAGER_PENDING = 17;

    SwapRoutes(StubServer srv, Store st) { super(srv, st); }

    @Override
    void register() {
        srv.auth("POST", "/borg/shifts/{shiftId}/swaps", r -> {
            JsonObject g = createGroup(r, "swap");
            return obj("error", false, "status", 200, "payload", v.swapGroup(g, null));
        });
        srv.auth("POST", "/borg/shifts/{shiftId}/giveaways", r -> {
            JsonObject g = createGroup(r, "giveaway");
            JsonArray a = new JsonArray();
            a.add(v.swapGroup(g, null));
            return obj("error", false, "status", 200, "payload", a);
        });
        srv.auth("DELETE", "/borg/shifts/{shiftId}/swaps", r -> {
            JsonObject s = st.get("shifts", r.pi("shiftId"));
            mine(r, s, "userId", "Shift");
            int n = 0;
            for (JsonObject sw : st.find("swaps", x -> intOr(x, "originatingShiftId", -1) == r.pi("shiftId"))) {
                if (isLive(sw)) { setStatus(sw, CANCELLED); n++; }
            }
            if (n == 0) throw StubServer.notFound("Open swap or giveaway for this shift;");
            return ok(v.shift(s));
        });
        srv.auth("GET", "/borg/users/{uid}/swaps/{start}/{end}", r -> groups(r, "swap"));
        srv.auth("GET", "/borg/users/{uid}/giveaways/{start}/{end}", r -> groups(r, "giveaway"));

        srv.auth("PUT", "/borg/swaps/{id}/user/respond", r -> {
            JsonObject sw = asTarget(r, "swaps");
            requireStatus(sw, OPEN);
            int shiftId = r.fiReq("shiftId");
            JsonObject ts = st.get("shifts", shiftId);
            mine(r, ts, "userId", "Shift");
            sw.addProperty("targetShiftId", shiftId);
            setStatus(sw, PENDING);
            return swapStatus(sw);
        });
        srv.auth("PUT", "/borg/swaps/{id}/user/decline", r -> targetDecline(asTarget(r, "swaps")));
        srv.auth("PUT", "/borg/swaps/{id}/user/accept", r -> originatorAccept(asOriginator(r, "swaps")));
        srv.auth("DELETE", "/borg/swaps/{id}", r -> originatorDecline(asOriginator(r, "swaps")));
        srv.auth("PUT", "/borg/swaps/{id}/user/dismiss", this::dismiss);

        srv.auth("PUT", "/borg/giveaways/{id}/user/respond", r -> {
            JsonObject sw = asTarget(r, "giveaways");
            requireStatus(sw, OPEN);
            JsonObject g = st.get("swapGroups", intOrNull(sw, "swapGroupId"));
            setStatus(sw, PENDING);
            if (g != null && intOr(g, "autoAcceptMethodId", 0) == 1) return originatorAccept(sw);
            return swapStatus(sw);
        });
        srv.auth("PUT", "/borg/giveaways/{id}/user/decline", r -> targetDecline(asTarget(r, "giveaways")));
        srv.auth("PUT", "/borg/giveaways/{id}/user/accept", r -> originatorAccept(asOriginator(r, "giveaways")));
        srv.auth("DELETE", "/borg/giveaways/{id}", r -> originatorDecline(asOriginator(r, "giveaways")));
        srv.auth("PUT", "/borg/giveaways/{id}/user/dismiss", this::dismiss);

        srv.auth("PUT", "/borg/flexOffs/{id}/user/accept", r -> {
            JsonObject sw = asTarget(r, "flexOffs");
            requireStatus(sw, OPEN);
            // A manager's type-14 flex-off names the user's shift as its target.
            JsonObject shift = st.get("shifts", sw.has("originatingShiftId") ? intOrNull(sw, "originatingShiftId") : intOrNull(sw, "targetShiftId"));
            if (shift != null) {
                int type = intOr(sw, "typeId", 4);
                if (type == 4 || type == 14) shift.addProperty("isFlexOff", true);
                else shift.addProperty("isAbsent", true);
                st.touch(shift);
            }
            setStatus(sw, ACCEPTED);
            return swapStatus(sw);
        });
        srv.auth("PUT", "/borg/flexOffs/{id}/user/decline", r -> targetDecline(asTarget(r, "flexOffs")));
        srv.auth("PUT", "/borg/flexOffs/{id}/user/dismiss", this::dismiss);
        srv.auth("PUT", "/borg/atbocs/{id}/user/dismiss", this::dismiss);

        srv.auth("POST", "/swaps/{id}", this::partialResponse);
        srv.auth("GET", "/users/{uid}/swaps/counts", r -> obj("error", false, "status", 200, "result", counts(r.pi("uid"))));
        srv.auth("GET", "/users/{uid}/colleagues/eligibleToTake/{shiftId}", this::eligible);
        srv.auth("GET", "/borg/users/activityFeed", r -> {
            int me = r.myId();
            List<JsonObject> swaps = new ArrayList<>();
            for (JsonObject sw : st.all("swaps")) {
                boolean orig = intOr(sw, "originatingUserId", -1) == me, target = intOr(sw, "targetUserId", -1) == me;
                if (orig && sw.has("dismissedByOriginatingUser") || target && sw.has("dismissedByTargetUser")) continue;
                if (orig || target) swaps.add(v.swap(sw));
            }
            swaps.sort((a, b) -> str(b, "modified").compareTo(str(a, "modified")));
            List<JsonObject> osrs = new ArrayList<>();
            for (JsonObject o : openShiftsOf(r.me, null)) osrs.add(v.openShift(o));
            return StubServer.okMessage(obj("swaps", list(swaps), "openShiftRequestUsers", list(osrs)), "OK");
        });

        srv.auth("GET", "/borg/users/{uid}/osrs/{start}/{end}", r -> {
            self(r, r.pi("uid"));
            LocalDateTime[] range = dayRange(r.p("start"), r.p("end"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : openShiftsOf(r.me, range)) out.add(v.openShift(o));
            return ok(out);
        });
        srv.auth("GET", "/borg/osrs/{id}", r -> ok(v.openShift(myOpenShift(r))));
        srv.auth("PUT", "/borg/osrs/{id}/user/{action}", this::answerOpenShift);

        srv.auth("GET", "/borg/users/{uid}/scheduleBuilders", r -> {
            self(r, r.pi("uid"));
            LocalDateTime now = LocalDateTime.now();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : buildersOf(r.me)) {
                LocalDateTime a = parseTime(str(b, "startSelfSchedulingPeriod")), e = parseTime(str(b, "endSelfSchedulingPeriod"));
                boolean published = b.has("published") && !b.get("published").isJsonNull();
                if (!published && !bool(b, "cancelled") && a != null && e != null && !now.isBefore(a) && now.isBefore(e)) {
                    out.add(builder(b, r.myId()));
                }
            }
            return obj("error", false, "status", 200, "payload", obj("activeScheduleBuilders", list(out)));
        });
        srv.auth("GET", "/borg/users/{uid}/scheduleBuilders/published", r -> {
            self(r, r.pi("uid"));
            LocalDateTime[] range = dayRange(r.q("start"), r.q("end"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : buildersOf(r.me)) {
                boolean published = b.has("published") && !b.get("published").isJsonNull();
                if (published && overlaps(b, range)) out.add(builder(b, r.myId()));
            }
            return obj("error", false, "status", 200, "payload", obj("publishedScheduleBuilders", list(out)));
        });
        srv.auth("GET", "/borg/scheduleBuilders/{id}/coverageRequirements/{nurseId}", r -> {
            JsonObject b = myBuilder(r);
            Integer pos = intOrNull(st.get("users", Req.toInt(r.p("nurseId"))), "positionId");
            return StubServer.okMessage(list(st.find("coverageRequirements", c -> intOr(c, "scheduleBuilderId", -1) == intOr(b, "scheduleBuilderId", -2)
                    && (pos == null || intOrNull(c, "managedUserPositionId") == null || pos.equals(intOrNull(c, "managedUserPositionId"))))), "OK");
        });
        srv.auth("GET", "/borg/scheduleBuilders/{id}/events", this::builderEvents);
        srv.auth("POST", "/borg/scheduleBuilders/{id}/events/user", this::submitBuilderEvents);
    }

    // ------------------------------------------------------------ swaps and giveaways

    private static boolean isLive(JsonObject sw) {
        int s = intOr(sw, "statusId", 0);
        return s == OPEN || s == PENDING || s == MANAGER_PENDING;
    }

    private void setStatus(JsonObject sw, int status) {
        sw.addProperty("statusId", status);
        st.touch(sw);
    }

    private static void requireStatus(JsonObject sw, int status) {
        if (intOr(sw, "statusId", -1) != status) {
            throw new StubServer.ApiError(409, "This request is no longer available (status " + intOr(sw, "statusId", -1) + ")");
        }
    }

    private JsonObject swapOfKind(Req r, String kind) {
        JsonObject sw = st.get("swaps", r.pi("id"));
        if (sw == null) throw StubServer.notFound("Swap");
        JsonObject g = st.get("swapGroups", intOrNull(sw, "swapGroupId"));
        String k = g == null ? "" : str(g, "kind");
        boolean okKind = kind.equals("flexOffs") ? k.equals("flexOff") : kind.equals("swaps") ? k.equals("swap") : k.equals("giveaway");
        if (!okKind) throw StubServer.notFound(kind.substring(0, kind.length() - 1));
        return sw;
    }

    private JsonObject asTarget(Req r, String kind) {
        JsonObject sw = swapOfKind(r, kind);
        if (intOr(sw, "targetUserId", -1) != r.myId()) throw StubServer.forbidden("Only the recipient can answer this");
        return sw;
    }

    private JsonObject asOriginator(Req r, String kind) {
        JsonObject sw = swapOfKind(r, kind);
        if (intOr(sw, "originatingUserId", -1) != r.myId()) throw StubServer.forbidden("Only the originator can answer this");
        return sw;
    }

    private JsonObject swapStatus(JsonObject sw) {
        return obj("status", 200, "error", false, "payload", v.swap(sw));
    }

    private Object targetDecline(JsonObject sw) {
        if (!isLive(sw)) requireStatus(sw, OPEN);
        setStatus(sw, DECLINED);
        return swapStatus(sw);
    }

    private Object originatorDecline(JsonObject sw) {
        if (!isLive(sw)) requireStatus(sw, PENDING);
        setStatus(sw, CANCELLED);
        return swapStatus(sw);
    }

    /** The originator takes the recipient's answer: the shifts change hands (or wait for the manager). */
    private Object originatorAccept(JsonObject sw) {
        requireStatus(sw, PENDING);
        JsonObject os = st.get("shifts", intOrNull(sw, "originatingShiftId"));
        if (os == null) { setStatus(sw, UNAVAILABLE); throw new StubServer.ApiError(409, "The shift no longer exists"); }
        JsonObject md = v.managedDepartmentOf(intOr(os, "hospitalId", -1), intOr(os, "departmentId", -1));
        if (md != null && bool(md, "swapsNeedApproval")) {
            setStatus(sw, MANAGER_PENDING);
        } else {
            int orig = intOr(sw, "originatingUserId", -1), target = intOr(sw, "targetUserId", -1);
            moveShift(os, target, sw);
            JsonObject ts = st.get("shifts", intOrNull(sw, "targetShiftId"));
            if (ts != null && intOr(sw, "typeId", 0) == 2) moveShift(ts, orig, sw);
            setStatus(sw, ACCEPTED);
        }
        for (JsonObject other : st.find("swaps", x -> intOr(x, "swapGroupId", -1) == intOr(sw, "swapGroupId", -2) && x != sw)) {
            if (isLive(other)) setStatus(other, UNAVAILABLE);
        }
        return swapStatus(sw);
    }

    /** Gives a shift (or the claimed part of it) to another user, at that user's matching worksite. */
    private void moveShift(JsonObject shift, int toUser, JsonObject sw) {
        JsonObject target = shift;
        if (sw.has("partialStart") && intOr(shift, "userId", -1) == intOr(sw, "originatingUserId", -2)) {
            target = shift.deepCopy();
            target.remove("shiftId");
            target.addProperty("start", str(sw, "partialStart"));
            target.addProperty("end", str(sw, "partialEnd"));
            // The originator keeps what is left of the shift outside the claimed part.
            if (str(shift, "start").equals(str(sw, "partialStart"))) shift.addProperty("start", str(sw, "partialEnd"));
            else shift.addProperty("end", str(sw, "partialStart"));
            st.touch(shift);
            st.insert("shifts", target);
        }
        int hid = intOr(target, "hospitalId", -1), did = intOr(target, "departmentId", -1);
        JsonObject w = st.first("worksites", x -> intOr(x, "userId", -1) == toUser && intOr(x, "hospitalId", -1) == hid
                && intOr(x, "departmentId", -1) == did);
        target.addProperty("userId", toUser);
        if (w != null) target.addProperty("worksiteId", intOr(w, "worksiteId", 0)); else target.remove("worksiteId");
        target.addProperty("granted", now());
        st.touch(target);
    }

    private Object dismiss(Req r) {
        JsonObject sw = st.get("swaps", r.pi("id"));
        if (sw == null) throw StubServer.notFound("Swap");
        if (intOr(sw, "targetUserId", -1) == r.myId()) sw.addProperty("dismissedByTargetUser", now());
        else if (intOr(sw, "originatingUserId", -1) == r.myId()) sw.addProperty("dismissedByOriginatingUser", now());
        else throw StubServer.forbidden("Not part of this swap");
        return obj("status", "success");
    }

    private JsonObject createGroup(Req r, String kind) {
        JsonObject shift = st.get("shifts", r.pi("shiftId"));
        mine(r, shift, "userId", "Shift");
        Integer formUser = r.fi("userId");
        if (formUser != null) self(r, formUser);
        for (JsonObject sw : st.find("swaps", x -> intOr(x, "originatingShiftId", -1) == r.pi("shiftId"))) {
            if (isLive(sw)) throw new StubServer.ApiError(409, "This shift already has an open swap or giveaway");
        }
        List<Integer> targets = r.fli("targetUserIds");
        if (targets.isEmpty()) {
            for (JsonObject c : eligibleUsers(r.me, shift, !kind.equals("swap"), List.of())) targets.add(intOr(c, "userId", -1));
        }
        if (targets.isEmpty()) throw StubServer.bad("No colleague is eligible to take this shift");
        for (Integer t : targets) {
            if (t == r.myId()) throw StubServer.bad("Cannot offer a shift to yourself");
            st.require("users", t, "User " + t + ";");
        }
        int typeId = r.fi("typeId") == null ? (kind.equals("swap") ? 2 : 0) : r.fi("typeId");
        JsonObject g = st.insert("swapGroups", obj("kind", kind, "quota", 1, "expireWhenQuotaHasBeenMet", true,
                "autoAcceptMethodId", 0, "allowsPartialResponse", !kind.equals("swap"), "createdByUserId", r.myId()));
        g.addProperty("originalSwapGroupId", intOr(g, "swapGroupId", 0));
        JsonArray dates = new JsonArray();
        for (String d : r.fl("preferredDates")) dates.add(d);
        JsonObject md = v.managedDepartmentOf(intOr(shift, "hospitalId", -1), intOr(shift, "departmentId", -1));
        for (Integer t : targets) {
            JsonObject sw = obj("swapGroupId", intOr(g, "swapGroupId", 0), "createdByUserId", r.myId(),
                    "originatingUserId", r.myId(), "originatingShiftId", intOr(shift, "shiftId", 0), "targetUserId", t,
                    "statusId", OPEN, "typeId", typeId, "title", (kind.equals("swap") ? "Swap" : "Giveaway") + " request",
                    "isUrgent", false, "weight", 0, "readReceipts", 0, "preferredDates", dates.deepCopy());
            if (r.f("notes") != null && !r.f("notes").isEmpty()) sw.addProperty("notes", r.f("notes"));
            if (md != null && md.has("managerUserId")) sw.addProperty("managerUserId", intOr(md, "managerUserId", 0));
            st.insert("swaps", sw);
        }
        return g;
    }

    /** Swap groups (of one kind) the user is part of whose shifts fall in the range. */
    private Object groups(Req r, String kind) {
        int uid = r.pi("uid");
        self(r, uid);
        LocalDateTime[] range = dayRange(r.p("start"), r.p("end"));
        Predicate<JsonObject> involves = sw -> intOr(sw, "originatingUserId", -1) == uid || intOr(sw, "targetUserId", -1) == uid;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.all("swapGroups")) {
            String k = str(g, "kind");
            if (!(kind.equals("swap") ? k.equals("swap") : !k.equals("swap"))) continue;
            boolean inRange = false, mine = false;
            for (JsonObject sw : st.find("swaps", x -> intOr(x, "swapGroupId", -1) == intOr(g, "swapGroupId", -2))) {
                if (!involves.test(sw)) continue;
                mine = true;
                JsonObject os = st.get("shifts", intOrNull(sw, "originatingShiftId"));
                JsonObject ts = st.get("shifts", intOrNull(sw, "targetShiftId"));
                if (os != null && overlaps(os, range) || ts != null && overlaps(ts, range)) inRange = true;
            }
            if (mine && inRange) out.add(v.swapGroup(g, involves));
        }
        return obj("error", false, "status", 200, "payload", list(out));
    }

    /** A recipient claims part of a shift offered with partial responses allowed. */
    private Object partialResponse(Req r) {
        JsonObject sw = st.get("swaps", r.pi("id"));
        if (sw == null) throw StubServer.notFound("Swap");
        if (intOr(sw, "targetUserId", -1) != r.myId()) throw StubServer.forbidden("Only the recipient can claim this");
        requireStatus(sw, OPEN);
        JsonObject g = st.get("swapGroups", intOrNull(sw, "swapGroupId"));
        if (g == null || !bool(g, "allowsPartialResponse")) throw StubServer.bad("This offer cannot be claimed in part");
        JsonObject shift = st.get("shifts", intOrNull(sw, "originatingShiftId"));
        if (shift == null) throw StubServer.notFound("Shift");
        LocalDateTime a = parseTime(r.fReq("start")), b = parseTime(r.fReq("end"));
        LocalDateTime s = parseTime(str(shift, "start")), e = parseTime(str(shift, "end"));
        if (a == null || b == null || !b.isAfter(a) || a.isBefore(s) || b.isAfter(e)) {
            throw StubServer.bad("The claimed part must lie within the shift");
        }
        if (!a.equals(s) && !b.equals(e)) throw StubServer.bad("The claimed part must start or end with the shift");
        sw.addProperty("partialStart", DT.format(a));
        sw.addProperty("partialEnd", DT.format(b));
        Integer status = r.fi("statusId");
        setStatus(sw, status == null ? PENDING : status);
        JsonArray shifts = new JsonArray();
        shifts.add(v.shift(shift));
        JsonArray swaps = new JsonArray();
        swaps.add(v.swap(sw));
        return obj("isError", false, "error", false, "status", 200, "message", "OK",
                "result", obj("shifts", shifts, "swaps", swaps, "worksites", new JsonArray(), "notifications", new JsonArray()));
    }

    private JsonObject counts(int uid) {
        int giveAvail = 0, givePending = 0, giveMgr = 0, swapAvail = 0, swapPending = 0, swapMgr = 0;
        for (JsonObject sw : st.all("swaps")) {
            JsonObject g = st.get("swapGroups", intOrNull(sw, "swapGroupId"));
            boolean isSwap = g != null && str(g, "kind").equals("swap");
            int s = intOr(sw, "statusId", -1);
            boolean target = intOr(sw, "targetUserId", -1) == uid, orig = intOr(sw, "originatingUserId", -1) == uid;
            if (target && s == OPEN) { if (isSwap) swapAvail++; else giveAvail++; }
            if ((target || orig) && s == PENDING) { if (isSwap) swapPending++; else givePending++; }
            if ((target || orig) && s == MANAGER_PENDING) { if (isSwap) swapMgr++; else giveMgr++; }
        }
        int osrAvail = 0, osrMgr = 0;
        JsonObject u = st.get("users", uid);
        if (u != null) for (JsonObject o : openShiftsOf(u, null)) {
            JsonObject req = st.get("openShiftRequests", intOrNull(o, "openShiftRequestId"));
            int resp = intOr(o, "userResponseId", 0);
            if (req != null && intOr(req, "statusId", 0) == 1 && resp < 3) osrAvail++;
            if (resp == 3 && intOr(o, "managerResponseId", 0) == 0) osrMgr++;
        }
        return obj("openShiftsAvailable", osrAvail, "openShiftsManagerPending", osrMgr, "giveawaysAvailable", giveAvail,
                "giveawaysPending", givePending, "giveawaysManagerPending", giveMgr, "swapsAvailable", swapAvail,
                "swapsPending", swapPending, "swapsManagerPending", swapMgr);
    }

    // ------------------------------------------------------------ eligibility

    /**
     * Colleagues at the shift's hospital and department. For a giveaway they must be free during
     * the shift; for a swap they need a shift of their own (on a preferred date, when given) to offer.
     */
    private List<JsonObject> eligibleUsers(JsonObject me, JsonObject shift, boolean giveaway, List<String> preferredDates) {
        int myId = intOr(me, "userId", -1);
        int hid = intOr(shift, "hospitalId", -1), did = intOr(shift, "departmentId", -1);
        List<Integer> colleagues = ColleagueRoutes.activeColleagueIds(st, myId);
        LocalDateTime[] span = {parseTime(str(shift, "start")), parseTime(str(shift, "end"))};
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : st.find("worksites", x -> intOr(x, "hospitalId", -1) == hid && intOr(x, "departmentId", -1) == did)) {
            int uid = intOr(w, "userId", -1);
            JsonObject u = st.get("users", uid);
            if (uid == myId || u == null || !colleagues.contains(uid)) continue;
            if (out.stream().anyMatch(o -> intOr(o, "userId", -1) == uid)) continue;
            List<JsonObject> theirs = st.find("shifts", x -> intOr(x, "userId", -1) == uid);
            boolean busy = theirs.stream().anyMatch(x -> span[0] != null && overlaps(x, span));
            JsonArray eligibleShifts = new JsonArray();
            for (JsonObject s : CalendarRoutes.sorted(theirs)) {
                LocalDateTime st0 = parseTime(str(s, "start"));
                if (st0 == null || st0.isBefore(now)) continue;
                if (!preferredDates.isEmpty() && preferredDates.stream().noneMatch(d -> str(s, "start").startsWith(normDay(d)))) continue;
                eligibleShifts.add(obj("managedEventId", intOr(s, "shiftId", 0), "shiftId", intOr(s, "shiftId", 0),
                        "managedShiftTypeId", intOrNull(s, "managedShiftTypeId"), "start", str(s, "start"), "end", str(s, "end"),
                        "created", str(s, "created"), "modified", str(s, "modified"), "granted", strOrNull(s, "granted")));
            }
            if (giveaway ? busy : eligibleShifts.size() == 0) continue;
            JsonObject o = v.person(u);
            o.addProperty("isFavorite", false);
            o.addProperty("hospitalId", hid);
            o.addProperty("departmentId", did);
            o.addProperty("eligibilitySource", "worksite");
            o.add("eligibleShifts", giveaway ? new JsonArray() : eligibleShifts);
            out.add(o);
        }
        return out;
    }

    private static String normDay(String d) {
        LocalDateTime t = parseTime(d);
        return t == null ? d : D.format(t);
    }

    private Object eligible(Req r) {
        self(r, r.pi("uid"));
        JsonObject shift = st.get("shifts", r.pi("shiftId"));
        mine(r, shift, "userId", "Shift");
        boolean giveaway = "1".equals(r.q("isGiveAway")) || "true".equalsIgnoreCase(r.q("isGiveAway"));
        List<JsonObject> users = eligibleUsers(r.me, shift, giveaway, r.ql("preferredDates"));
        // startAfterTime / endBeforeTime narrow the offered shifts to a time-of-day window.
        LocalTime after = time(r.q("startAfterTime")), before = time(r.q("endBeforeTime"));
        if (!giveaway && (after != null || before != null)) {
            List<JsonObject> kept = new ArrayList<>();
            for (JsonObject u : users) {
                JsonArray ok = new JsonArray();
                for (JsonElement e : u.getAsJsonArray("eligibleShifts")) {
                    LocalDateTime s = parseTime(str(e.getAsJsonObject(), "start")), en = parseTime(str(e.getAsJsonObject(), "end"));
                    if (after != null && s.toLocalTime().isBefore(after)) continue;
                    if (before != null && en.toLocalTime().isAfter(before) && en.toLocalDate().equals(s.toLocalDate())) continue;
                    ok.add(e);
                }
                if (ok.size() > 0) { u.add("eligibleShifts", ok); kept.add(u); }
            }
            users = kept;
        }
        return obj("error", false, "status", 200, "payload", list(users));
    }

    private static LocalTime time(String s) {
        if (s == null || s.isEmpty()) return null;
        LocalDateTime t = parseTime(s);
        if (t != null) return t.toLocalTime();
        try { return LocalTime.parse(s.length() == 5 ? s : s.substring(0, Math.min(8, s.length()))); }
        catch (RuntimeException e) { return null; }
    }

    // ------------------------------------------------------------ open shifts

    private List<Integer> nodesOf(JsonObject u) {
        List<Integer> nodes = new ArrayList<>();
        for (JsonObject w : st.owned("worksites", "userId", intOr(u, "userId", -1))) {
            JsonObject md = v.managedDepartmentOf(intOr(w, "hospitalId", -1), intOr(w, "departmentId", -1));
            if (md != null && md.has("nodeId")) nodes.add(intOr(md, "nodeId", 0));
        }
        return nodes;
    }

    /** The user's answers to the open shift requests posted at the user's managed worksites (made on first sight). */
    private List<JsonObject> openShiftsOf(JsonObject u, LocalDateTime[] range) {
        int uid = intOr(u, "userId", -1);
        List<Integer> nodes = nodesOf(u);
        Integer pos = intOrNull(u, "positionId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject req : st.all("openShiftRequests")) {
            JsonObject existing = st.first("openShifts", o -> intOr(o, "userId", -1) == uid
                    && intOr(o, "openShiftRequestId", -1) == intOr(req, "openShiftRequestId", -2));
            if (existing == null) {
                if (!nodes.contains(intOr(req, "nodeId", -1))) continue;
                Integer rp = intOrNull(req, "positionId");
                if (rp != null && pos != null && !rp.equals(pos)) continue;
                if (intOr(req, "statusId", 1) != 1) continue;
                existing = st.insert("openShifts", obj("openShiftRequestId", intOr(req, "openShiftRequestId", 0), "userId", uid,
                        "userResponseId", 0, "managerResponseId", 0, "notifiedAt", now(), "viewCount", 0,
                        "createdByUserId", intOr(req, "createdByUserId", 0), "modifiedByUserId", intOr(req, "createdByUserId", 0)));
            }
            if (range == null || overlaps(req, range)) out.add(existing);
        }
        return out;
    }

    private JsonObject myOpenShift(Req r) {
        int reqId = r.pi("id");
        st.require("openShiftRequests", reqId, "Open shift request");
        openShiftsOf(r.me, null);
        JsonObject o = st.first("openShifts", x -> intOr(x, "userId", -1) == r.myId() && intOr(x, "openShiftRequestId", -1) == reqId);
        if (o == null) throw StubServer.notFound("Open shift for this user;");
        return o;
    }

    private Object answerOpenShift(Req r) {
        JsonObject o = myOpenShift(r);
        JsonObject req = st.get("openShiftRequests", intOrNull(o, "openShiftRequestId"));
        String action = r.p("action");
        switch (action) {
            case "read":
                o.addProperty("lastReadAt", now());
                o.addProperty("viewCount", intOr(o, "viewCount", 0) + 1);
                break;
            case "decline":
                if (intOr(o, "managerResponseId", 0) == 1) throw new StubServer.ApiError(409, "Already approved by the manager");
                o.addProperty("userResponseId", 4);
                o.addProperty("userRespondedAt", now());
                break;
            case "accept": {
                if (intOr(req, "statusId", 1) != 1) throw new StubServer.ApiError(409, "This open shift is no longer available");
                if (intOr(o, "userResponseId", 0) == 3) throw new StubServer.ApiError(409, "Already accepted");
                LocalDateTime s = parseTime(str(req, "start")), e = parseTime(str(req, "end"));
                String ps = r.f("partialStart"), pe = r.f("partialEnd");
                if (ps != null && !ps.isEmpty() || pe != null && !pe.isEmpty()) {
                    if (!bool(req, "allowsPartialResponse")) throw StubServer.bad("This open shift cannot be taken in part");
                    LocalDateTime a = parseTime(ps), b = parseTime(pe);
                    if (a == null || b == null || !b.isAfter(a) || a.isBefore(s) || b.isAfter(e)) {
                        throw StubServer.bad("The partial time must lie within the open shift");
                    }
                    o.addProperty("partialApprovalStart", DT.format(a));
                    o.addProperty("partialApprovalEnd", DT.format(b));
                    s = a; e = b;
                }
                o.addProperty("userResponseId", 3);
                o.addProperty("userRespondedAt", now());
                if (bool(req, "autoApproveResponses")) approve(r, o, req, s, e);
                break;
            }
            default:
                throw StubServer.bad("Unknown action " + action);
        }
        o.addProperty("modifiedByUserId", r.myId());
        st.touch(o);
        return ok(v.openShift(o));
    }

    /** Manager approval (automatic for requests that auto-approve): the user gets the shift. */
    private void approve(Req r, JsonObject o, JsonObject req, LocalDateTime s, LocalDateTime e) {
        o.addProperty("managerResponseId", 1);
        o.addProperty("managerRespondedAt", now());
        JsonObject node = st.get("nodes", intOrNull(req, "nodeId"));
        JsonObject md = st.first("managedDepartments", m -> intOr(m, "nodeId", -1) == intOr(req, "nodeId", -2));
        JsonObject shift = obj("userId", r.myId(), "shiftTypeId", 0, "managedShiftTypeId", intOrNull(req, "managedShiftTypeId"),
                "start", DT.format(s), "end", DT.format(e), "createdByUserId", intOr(req, "createdByUserId", 0),
                "lastModifiedByUserId", intOr(req, "createdByUserId", 0), "nodeId", intOrNull(req, "nodeId"),
                "positionId", intOrNull(req, "positionId"), "granted", now(),
                "isCharge", false, "isPreceptor", false, "isFlexOff", false, "isOvertime", false, "isAbsent", false);
        if (md != null) {
            shift.addProperty("hospitalId", intOr(md, "hospitalId", 0));
            shift.addProperty("departmentId", intOr(md, "departmentId", 0));
            JsonObject w = st.first("worksites", x -> intOr(x, "userId", -1) == r.myId()
                    && intOr(x, "hospitalId", -1) == intOr(md, "hospitalId", -2) && intOr(x, "departmentId", -1) == intOr(md, "departmentId", -2));
            if (w != null) shift.addProperty("worksiteId", intOr(w, "worksiteId", 0));
        } else if (node != null) {
            shift.addProperty("nodeId", intOr(node, "nodeId", 0));
        }
        st.insert("shifts", shift);
        o.addProperty("shiftId", intOr(shift, "shiftId", 0));
        long approved = st.find("openShifts", x -> intOr(x, "openShiftRequestId", -1) == intOr(req, "openShiftRequestId", -2)
                && intOr(x, "managerResponseId", 0) == 1).size();
        if (approved >= intOr(req, "quota", 1)) {
            req.addProperty("statusId", 2);
            req.addProperty("resolvedStatusDate", now());
            st.touch(req);
        }
    }

    // ------------------------------------------------------------ schedule builders

    private List<JsonObject> buildersOf(JsonObject u) {
        List<Integer> nodes = nodesOf(u);
        return st.find("scheduleBuilders", b -> nodes.contains(intOr(b, "nodeId", -1)));
    }

    private JsonObject myBuilder(Req r) {
        JsonObject b = st.require("scheduleBuilders", r.pi("id"), "Schedule builder");
        if (!nodesOf(r.me).contains(intOr(b, "nodeId", -1))) throw StubServer.forbidden("Not part of this schedule");
        return b;
    }

    private JsonObject builder(JsonObject b, int uid) {
        JsonObject o = b.deepCopy();
        int id = intOr(b, "scheduleBuilderId", -1);
        o.addProperty("userHasSubmittedEvents", st.first("scheduleBuilderEvents",
                e -> intOr(e, "scheduleBuilderId", -1) == id && intOr(e, "userId", -1) == uid && !bool(e, "isUserDraft")) != null);
        if (!o.has("scheduleBuilderStages")) o.add("scheduleBuilderStages", new JsonArray());
        return o;
    }

    private Object builderEvents(Req r) {
        JsonObject b = myBuilder(r);
        int id = intOr(b, "scheduleBuilderId", -1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : st.find("scheduleBuilderEvents", x -> intOr(x, "scheduleBuilderId", -1) == id)) {
            if (intOr(e, "userId", -1) != r.myId() && bool(e, "isUserDraft")) continue;
            out.add(e);
        }
        return StubServer.okMessage(list(out), "OK");
    }

    private Object submitBuilderEvents(Req r) {
        JsonObject b = myBuilder(r);
        int id = intOr(b, "scheduleBuilderId", -1);
        if (r.json == null || !r.json.isJsonObject()) throw StubServer.bad("Expected a JSON body");
        JsonArray items = r.json.getAsJsonObject().has("scheduleBuilderEvents")
                ? r.json.getAsJsonObject().getAsJsonArray("scheduleBuilderEvents") : new JsonArray();
        boolean approved = "1".equals(r.q("isUserApproved"));
        LocalDate from = parseTime(str(b, "start")).toLocalDate(), to = parseTime(str(b, "end")).toLocalDate();
        for (JsonElement el : items) {
            JsonObject it = el.getAsJsonObject();
            Integer eventId = intOrNull(it, "scheduleBuilderEventId");
            JsonObject existing = eventId == null || eventId == 0 ? null : st.get("scheduleBuilderEvents", eventId);
            if (existing != null) mine(r, existing, "userId", "Schedule event");
            if (bool(it, "_delete")) {
                if (existing != null) st.remove("scheduleBuilderEvents", eventId);
                continue;
            }
            JsonObject type = st.get("managedShiftTypes", intOrNull(it, "managedShiftTypeId"));
            if (type == null || intOr(type, "managedDepartmentId", -1) != intOr(b, "managedDepartmentId", -2)) {
                throw StubServer.bad("Unknown shift type for this schedule");
            }
            LocalDateTime day = parseTime(str(it, "day"));
            if (day == null || day.toLocalDate().isBefore(from) || day.toLocalDate().isAfter(to)) {
                throw StubServer.bad("The day " + str(it, "day") + " is outside the schedule period");
            }
            LocalDateTime s = day.toLocalDate().atTime(LocalTime.parse(str(type, "startTime")));
            LocalDateTime e = day.toLocalDate().atTime(LocalTime.parse(str(type, "endTime")));
            if (!e.isAfter(s)) e = e.plusDays(1);
            JsonObject ev = existing != null ? existing : obj("scheduleBuilderId", id, "userId", r.myId());
            ev.addProperty("managedShiftTypeId", intOr(type, "managedShiftTypeId", 0));
            ev.addProperty("day", D.format(day));
            ev.addProperty("start", DT.format(s));
            ev.addProperty("end", DT.format(e));
            Integer pos = intOrNull(it, "positionId");
            if (pos != null) ev.addProperty("positionId", pos);
            ev.addProperty("isUserDraft", !approved);
            ev.addProperty("key", D.format(day) + "_" + intOr(type, "managedShiftTypeId", 0));
            if (existing == null) st.insert("scheduleBuilderEvents", ev); else st.touch(ev);
        }
        List<JsonObject> mine = st.find("scheduleBuilderEvents", x -> intOr(x, "scheduleBuilderId", -1) == id && intOr(x, "userId", -1) == r.myId());
        if (approved) for (JsonObject ev : mine) ev.addProperty("isUserDraft", false);
        return obj("error", false, "status", 200, "payload", obj("scheduleBuilderEvents", list(mine)));
    }
}
