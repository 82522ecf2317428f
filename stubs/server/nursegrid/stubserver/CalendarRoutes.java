/*
 * Part of the stand-in for the app's REST backend (see StubServer): the calendar - shifts
 * (add, edit, flag, delete), the events range read (shifts and personal events of a date
 * range), personal calendars and their events, notes, shift reflections, holidays, managed
 * shift types and permissions, Google-calendar share settings and colleagues' overlapping
 * shifts.
 */
package nursegrid.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static nursegrid.stubserver.Store.*;

final class CalendarRoutes extends Routes {
    static final Set<Integer> WORKING_TYPES = Set.of(0, 7, 8, 9);

    CalendarRoutes(StubServer srv, Store st) { super(srv, st); }

    @Override
    void register() {
        srv.auth("POST", "/borg/shifts", this::addShifts);
        srv.auth("PUT", "/borg/shifts/{shiftId}", this::updateShift);
        srv.auth("PUT", "/borg/shifts/{shiftId}/flag/{prop}/{value}", this::flagShift);
        srv.auth("DELETE", "/borg/shifts/{shiftId}", this::deleteShift);
        srv.auth("GET", "/borg/users/{uid}/events/{start}/{end}", this::events);

        srv.auth("POST", "/borg/users/{uid}/events", this::addEvents);
        srv.auth("PUT", "/borg/users/{uid}/events/{eventId}", this::updateEvent);
        srv.auth("DELETE", "/borg/users/{uid}/events/{eventId}", r -> {
            JsonObject e = st.get("events", r.pi("eventId"));
            mine(r, e, "userId", "Event");
            st.remove("events", r.pi("eventId"));
            return result(null, "Event deleted");
        });

        srv.auth("GET", "/borg/users/{uid}/calendars", r -> {
            self(r, r.pi("uid"));
            return StubServer.okMessage(list(st.owned("calendars", "userId", r.myId())), "OK");
        });
        srv.auth("POST", "/borg/users/{uid}/calendars", r -> {
            self(r, r.pi("uid"));
            return ok(st.insert("calendars", obj("userId", r.myId(), "calendarName", r.fReq("calendarName"),
                    "calendarColor", r.fReq("calendarColor"))));
        });
        srv.auth("PUT", "/borg/users/{uid}/calendars/{calendarId}", r -> {
            JsonObject c = st.get("calendars", r.pi("calendarId"));
            mine(r, c, "userId", "Calendar");
            if (r.f("calendarName") != null) c.addProperty("calendarName", r.f("calendarName"));
            if (r.f("calendarColor") != null) c.addProperty("calendarColor", r.f("calendarColor"));
            st.touch(c);
            return ok(c);
        });
        srv.auth("DELETE", "/borg/users/{uid}/calendars/{calendarId}", r -> {
            int id = r.pi("calendarId");
            mine(r, st.get("calendars", id), "userId", "Calendar");
            st.remove("calendars", id);
            for (JsonObject e : st.find("events", x -> intOr(x, "calendarId", -1) == id)) st.remove("events", intOr(e, "eventId", -1));
            return result(null, "Calendar deleted");
        });

        srv.auth("POST", "/borg/notes", this::createNote);
        srv.auth("GET", "/borg/notes", this::notes);
        srv.auth("PUT", "/borg/notes/{uuid}", r -> {
            JsonObject n = note(r.p("uuid"));
            mine(r, n, "creatorId", "Note");
            n.addProperty("note", r.f("content") == null ? "" : r.f("content"));
            st.touch(n);
            return StubServer.okMessage(list(List.of(noteView(n))), "Note updated");
        });
        srv.auth("DELETE", "/borg/notes/{uuid}", r -> {
            JsonObject n = note(r.p("uuid"));
            mine(r, n, "creatorId", "Note");
            st.remove("notes", intOr(n, "noteId", -1));
            return obj("error", false, "status", 200, "message", "Note deleted");
        });

        srv.auth("POST", "/borg/shifts/{shiftId}/reflections", r -> saveReflection(r, true));
        srv.auth("PUT", "/borg/shifts/{shiftId}/reflections", r -> saveReflection(r, false));
        srv.auth("DELETE", "/borg/shifts/{shiftId}/reflections", r -> {
            JsonObject s = ownShift(r);
            if (st.remove("reflections", intOr(s, "shiftId", -1)) == null) throw StubServer.notFound("Reflection");
            return obj("error", false, "status", 200, "message", "Reflection deleted");
        });

        srv.open("GET", "/holidays", r -> ok(holidays()));
        srv.auth("GET", "/borg/managedShiftTypes", this::shiftTypes);
        srv.auth("GET", "/borg/managedDepartments/{mdId}/shiftPermissions", this::shiftPermissions);

        srv.auth("GET", "/borg/calendarShare/{type}", r -> StubServer.okMessage(list(
                st.find("calendarShares", c -> intOr(c, "userId", -1) == r.myId() && r.p("type").equals(str(c, "type")))), "OK"));
        srv.auth("POST", "/borg/calendarShare/google", r -> {
            JsonObject share = st.insert("calendarShares", obj("userId", r.myId(), "type", "google", "entityType", "user",
                    "externalId", r.f("externalId")));
            share.add("calendarShareSettings", shareSettings(r));
            int id = intOr(share, "calendarShareId", 0);
            JsonObject o = ok(obj("calendarShareId", id));
            o.addProperty("calendarShareId", id);
            return o;
        });
        srv.auth("PUT", "/borg/calendarShare/{id}", r -> {
            JsonObject share = st.get("calendarShares", r.pi("id"));
            mine(r, share, "userId", "Calendar share");
            share.add("calendarShareSettings", shareSettings(r));
            st.touch(share);
            return result(share, "Calendar share updated");
        });
        srv.auth("DELETE", "/borg/calendarShare/{id}", r -> {
            mine(r, st.get("calendarShares", r.pi("id")), "userId", "Calendar share");
            st.remove("calendarShares", r.pi("id"));
            return result(null, "Calendar share removed");
        });

        srv.auth("GET", "/borg/shifts/overlapping/{scope}/{type}/{start}/{end}", this::overlapping);
    }

    // ------------------------------------------------------------ shifts

    private JsonObject ownShift(Req r) {
        JsonObject s = st.get("shifts", r.pi("shiftId"));
        mine(r, s, "userId", "Shift");
        return s;
    }

    /** Sets hospital, department and node from one of the user's worksites. */
    private void placeShift(Req r, JsonObject shift, Integer worksiteId, Integer hospitalId, Integer departmentId) {
        if (worksiteId != null && worksiteId > 0) {
            JsonObject w = st.get("worksites", worksiteId);
            mine(r, w, "userId", "Worksite");
            shift.addProperty("worksiteId", worksiteId);
            hospitalId = intOr(w, "hospitalId", 0);
            departmentId = intOr(w, "departmentId", 0);
        }
        if (hospitalId != null) shift.addProperty("hospitalId", hospitalId);
        if (departmentId != null) shift.addProperty("departmentId", departmentId);
        JsonObject md = hospitalId == null || departmentId == null ? null : v.managedDepartmentOf(hospitalId, departmentId);
        if (md != null && md.has("nodeId")) shift.addProperty("nodeId", intOr(md, "nodeId", 0));
        else shift.remove("nodeId");
    }

    private Object addShifts(Req r) {
        int nurseId = r.fiReq("nurseId");
        self(r, nurseId);
        List<String> starts = r.fl("start"), ends = r.fl("end");
        if (starts.isEmpty() || starts.size() != ends.size()) throw StubServer.bad("start[] and end[] must pair up");
        int type = r.fiReq("shiftTypeId");
        JsonArray created = new JsonArray();
        List<JsonObject> shifts = new ArrayList<>();
        for (int i = 0; i < starts.size(); i++) {
            LocalDateTime s = parseTime(starts.get(i)), e = parseTime(ends.get(i));
            if (s == null || e == null) throw StubServer.bad("Invalid shift time " + starts.get(i) + " - " + ends.get(i));
            if (e.isBefore(s)) throw StubServer.bad("A shift cannot end before it starts");
            JsonObject shift = obj("userId", nurseId, "shiftTypeId", type, "start", DT.format(s), "end", DT.format(e),
                    "createdByUserId", r.myId(), "lastModifiedByUserId", r.myId(), "entryType", r.f("entryType"));
            for (String flag : new String[]{"isCharge", "isPreceptor", "isFlexOff", "isOvertime", "isAbsent"}) {
                Boolean b = r.fb(flag);
                shift.addProperty(flag, b != null && b);
            }
            placeShift(r, shift, r.fi("worksiteId"), r.fi("hospitalId"), r.fi("departmentId"));
            shifts.add(shift);
        }
        for (JsonObject shift : shifts) created.add(v.shift(st.insert("shifts", shift)));
        return obj("payload", created, "error", false, "status", 200);
    }

    private Object updateShift(Req r) {
        JsonObject s = ownShift(r);
        Integer nurseId = r.fi("nurseId");
        if (nurseId != null) self(r, nurseId);
        String start = r.f("start") != null ? normTime(r.f("start")) : str(s, "start");
        String end = r.f("end") != null ? normTime(r.f("end")) : str(s, "end");
        LocalDateTime a = parseTime(start), b = parseTime(end);
        if (a == null || b == null || b.isBefore(a)) throw StubServer.bad("Invalid shift time " + start + " - " + end);
        s.addProperty("start", start);
        s.addProperty("end", end);
        if (r.fi("shiftTypeId") != null) s.addProperty("shiftTypeId", r.fi("shiftTypeId"));
        for (String flag : new String[]{"isCharge", "isPreceptor", "isFlexOff", "isOvertime", "isAbsent"}) {
            Boolean f = r.fb(flag);
            if (f != null) s.addProperty(flag, f);
        }
        if (r.f("notes") != null) s.addProperty("notes", r.f("notes"));
        if (r.fi("worksiteId") != null) placeShift(r, s, r.fi("worksiteId"), null, null);
        s.addProperty("lastModifiedByUserId", r.myId());
        st.touch(s);
        return ok(v.shift(s));
    }

    private Object flagShift(Req r) {
        JsonObject s = ownShift(r);
        String prop = r.p("prop");
        if (!Set.of("isCharge", "isPreceptor", "isOvertime", "isFlexOff", "isAbsent").contains(prop)) {
            throw StubServer.bad("Unknown shift flag " + prop);
        }
        String val = r.p("value");
        s.addProperty(prop, val.equals("1") || val.equalsIgnoreCase("true"));
        s.addProperty("lastModifiedByUserId", r.myId());
        st.touch(s);
        return ok(v.shift(s));
    }

    private Object deleteShift(Req r) {
        JsonObject s = ownShift(r);
        int id = intOr(s, "shiftId", -1);
        st.remove("shifts", id);
        st.remove("reflections", id);
        for (JsonObject n : st.find("notes", x -> "shift".equals(str(x, "entityType")) && intOr(x, "entityId", -1) == id)) {
            st.remove("notes", intOr(n, "noteId", -1));
        }
        for (JsonObject sw : st.find("swaps", x -> intOr(x, "originatingShiftId", -1) == id)) {
            int status = intOr(sw, "statusId", 0);
            if (status == 0 || status == 1 || status == 17) { sw.addProperty("statusId", 4); st.touch(sw); }
        }
        return result(obj("shiftId", id), "Shift deleted");
    }

    /** Shifts and personal events of a user in a date range (the end day included). */
    private Object events(Req r) {
        int uid = r.pi("uid");
        JsonObject owner = st.require("users", uid, "User");
        LocalDateTime[] range = dayRange(r.p("start"), r.p("end"));
        String type = r.q("type");
        boolean self = uid == r.myId();
        JsonArray shifts = new JsonArray(), personals = new JsonArray();
        boolean visible = self || !bool(owner, "isProfilePrivate");
        if (visible && (type == null || type.isEmpty() || type.equalsIgnoreCase("shift"))) {
            for (JsonObject s : sorted(st.find("shifts", x -> intOr(x, "userId", -1) == uid && overlaps(x, range)))) {
                shifts.add(v.shift(s));
            }
        }
        if (self && (type == null || type.isEmpty() || type.equalsIgnoreCase("personal"))) {
            for (JsonObject e : sorted(st.find("events", x -> intOr(x, "userId", -1) == uid && overlaps(x, range)))) {
                personals.add(v.event(e));
            }
        }
        return ok(obj("shifts", shifts, "personals", personals));
    }

    static List<JsonObject> sorted(List<JsonObject> l) {
        l.sort((a, b) -> str(a, "start").compareTo(str(b, "start")));
        return l;
    }

    // ------------------------------------------------------------ personal events

    private void fillEvent(Req r, JsonObject e, JsonObject nested) {
        if (r.f("name") != null) e.addProperty("name", r.f("name"));
        if (r.f("calendarIcon") != null) e.addProperty("calendarIcon", r.f("calendarIcon"));
        if (r.f("location") != null) e.addProperty("location", r.f("location"));
        if (r.f("type") != null) e.addProperty("type", r.f("type"));
        Integer cal = r.fi("calendarId");
        if (cal != null) {
            mine(r, st.get("calendars", cal), "userId", "Calendar");
            e.addProperty("calendarId", cal);
        }
        if (nested.has("address") && nested.get("address").isJsonObject()) {
            JsonObject a = nested.getAsJsonObject("address").deepCopy();
            e.add("address", a);
        } else if (r.f("location") != null && r.f("location").isEmpty()) {
            e.remove("address");
        }
    }

    private Object addEvents(Req r) {
        self(r, r.pi("uid"));
        if (r.f("name") == null || r.f("name").isEmpty()) throw StubServer.bad("Missing name");
        JsonObject nested = r.nested();
        JsonArray times = Req.indexed(nested.get("datetimes"));
        if (times.size() == 0) throw StubServer.bad("Missing datetimes");
        List<JsonObject> created = new ArrayList<>();
        for (JsonElement t : times) {
            JsonObject pair = t.getAsJsonObject();
            String start = null, end = null;
            for (String k : pair.keySet()) {
                if (k.toLowerCase().contains("start")) start = pair.get(k).getAsString();
                else if (k.toLowerCase().contains("end")) end = pair.get(k).getAsString();
            }
            LocalDateTime a = parseTime(start), b = parseTime(end);
            if (a == null || b == null || b.isBefore(a)) throw StubServer.bad("Invalid event time " + start + " - " + end);
            JsonObject e = obj("userId", r.myId(), "start", DT.format(a), "end", DT.format(b));
            fillEvent(r, e, nested);
            created.add(e);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : created) out.add(v.event(st.insert("events", e)));
        return StubServer.okMessage(list(out), "Events added");
    }

    private Object updateEvent(Req r) {
        JsonObject e = st.get("events", r.pi("eventId"));
        mine(r, e, "userId", "Event");
        String start = r.f("start") != null ? normTime(r.f("start")) : str(e, "start");
        String end = r.f("end") != null ? normTime(r.f("end")) : str(e, "end");
        LocalDateTime a = parseTime(start), b = parseTime(end);
        if (a == null || b == null || b.isBefore(a)) throw StubServer.bad("Invalid event time " + start + " - " + end);
        e.addProperty("start", start);
        e.addProperty("end", end);
        fillEvent(r, e, r.nested());
        st.touch(e);
        return StubServer.okMessage(v.event(e), "Event updated");
    }

    // ------------------------------------------------------------ notes

    private JsonObject note(String uuid) {
        JsonObject n = st.first("notes", x -> uuid.equals(str(x, "noteUuid")));
        if (n == null) throw StubServer.notFound("Note");
        return n;
    }

    private static JsonObject noteView(JsonObject n) {
        JsonObject o = n.deepCopy();
        o.remove("noteId");
        return o;
    }

    private Object createNote(Req r) {
        String type = r.fReq("entityType");
        String content = r.f("content") == null ? "" : r.f("content");
        Integer visibility = r.fi("visibilityStatus") != null ? r.fi("visibilityStatus") : r.fi("visibilityLevel");
        List<Integer> ids = r.fli("entityId");
        if (ids.isEmpty()) throw StubServer.bad("Missing entityId");
        JsonObject first = null;
        for (Integer id : ids) {
            checkNoteEntity(r, type, id);
            JsonObject n = st.insert("notes", obj("entityId", id, "entityType", type, "note", content,
                    "noteUuid", UUID.randomUUID().toString(), "creatorId", r.myId(),
                    "visibilityLevel", visibility == null ? 0 : visibility, "isCreatedByManager", false));
            if (first == null) first = n;
        }
        return StubServer.okMessage(noteView(first), "Note created");
    }

    private void checkNoteEntity(Req r, String type, int id) {
        if (type.equalsIgnoreCase("shift")) {
            if (st.get("shifts", id) == null) throw StubServer.notFound("Shift");
        } else if (type.equalsIgnoreCase("swap_group")) {
            if (st.get("swapGroups", id) == null) throw StubServer.notFound("Swap group");
        } else if (type.equalsIgnoreCase("open_shift_request")) {
            if (st.get("openShiftRequests", id) == null) throw StubServer.notFound("Open shift request");
        } else if (type.equalsIgnoreCase("swap") || type.equalsIgnoreCase("giveaway")) {
            if (st.get("swaps", id) == null) throw StubServer.notFound("Swap");
        } else if (type.equalsIgnoreCase("event") || type.equalsIgnoreCase("personal")) {
            mine(r, st.get("events", id), "userId", "Event");
        }
    }

    private Object notes(Req r) {
        String type = r.q("entityType");
        List<String> ids = r.ql("entityIds");
        boolean managerNotes = "true".equalsIgnoreCase(r.q("includeManagerOnlyNotes")) || "1".equals(r.q("includeManagerOnlyNotes"));
        int me = r.myId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : st.all("notes")) {
            if (type != null && !type.equalsIgnoreCase(str(n, "entityType"))) continue;
            if (!ids.isEmpty() && !ids.contains(String.valueOf(intOr(n, "entityId", -1)))) continue;
            boolean byMe = intOr(n, "creatorId", -1) == me;
            boolean managerOnly = bool(n, "isCreatedByManager") && intOr(n, "visibilityLevel", 0) == 2;
            if (!byMe && managerOnly && !managerNotes) continue;
            if (!byMe && !noteEntityVisible(n, me)) continue;
            out.add(noteView(n));
        }
        return StubServer.okMessage(list(out), "OK");
    }

    /**
     * Another user's note is visible on the viewer's own shifts (or shared ones), on swaps the
     * viewer is part of and on open shift requests sent to the viewer.
     */
    private boolean noteEntityVisible(JsonObject n, int me) {
        int id = intOr(n, "entityId", -1);
        String type = str(n, "entityType").toLowerCase();
        if (type.equals("shift")) {
            JsonObject s = st.get("shifts", id);
            return s != null && (intOr(s, "userId", -1) == me || intOr(n, "visibilityLevel", 0) > 0);
        }
        if (type.equals("swap") || type.equals("giveaway")) {
            JsonObject sw = st.get("swaps", id);
            return sw != null && (intOr(sw, "originatingUserId", -1) == me || intOr(sw, "targetUserId", -1) == me);
        }
        if (type.equals("swap_group")) {
            return st.first("swaps", sw -> intOr(sw, "swapGroupId", -1) == id
                    && (intOr(sw, "originatingUserId", -1) == me || intOr(sw, "targetUserId", -1) == me)) != null;
        }
        if (type.equals("open_shift_request")) {
            return st.first("openShifts", o -> intOr(o, "openShiftRequestId", -1) == id && intOr(o, "userId", -1) == me) != null;
        }
        return false;
    }

    // ------------------------------------------------------------ reflections

    private Object saveReflection(Req r, boolean create) {
        JsonObject s = ownShift(r);
        int id = intOr(s, "shiftId", -1);
        JsonObject existing = st.get("reflections", id);
        if (create && existing != null) throw new StubServer.ApiError(409, "This shift already has a reflection");
        if (!create && existing == null) throw StubServer.notFound("Reflection");
        JsonObject nested = r.nested();
        JsonObject steps = new JsonObject();
        Integer rating = r.fi("rating");
        if (rating != null) steps.addProperty("rating", rating);
        steps.add("challenges", strings(nested.get("challenges")));
        steps.add("successes", strings(nested.get("successes")));
        JsonArray emotions = new JsonArray();
        for (JsonElement e : Req.indexed(nested.get("emotions"))) {
            JsonObject eo = e.getAsJsonObject();
            emotions.add(obj("emotion", strOrNull(eo, "emotion"), "rating", intOrNull(eo, "rating")));
        }
        steps.add("emotions", emotions);
        JsonArray journals = new JsonArray();
        for (JsonElement j : Req.indexed(nested.get("journals"))) {
            JsonObject jo = j.getAsJsonObject();
            journals.add(obj("type", strOrNull(jo, "type"), "body", strOrNull(jo, "body")));
        }
        steps.add("journals", journals);
        boolean complete = Boolean.TRUE.equals(r.fb("isComplete"));
        String now = now();
        JsonObject refl = obj("shiftId", id, "userId", r.myId(), "status", complete ? "complete" : "draft",
                "version", r.fi("version") == null ? 1 : r.fi("version"), "steps", steps,
                "dateCreated", existing == null ? now : str(existing, "dateCreated"), "dateModified", now,
                "isComplete", complete);
        st.put("reflections", refl);
        return ok(refl);
    }

    private static JsonArray strings(JsonElement e) {
        JsonArray out = new JsonArray();
        for (JsonElement x : Req.indexed(e)) out.add(x);
        return out;
    }

    // ------------------------------------------------------------ catalogue reads

    /** Seeded holidays (month and day) laid out on last, this and next year. */
    private List<JsonObject> holidays() {
        List<JsonObject> out = new ArrayList<>();
        int year = LocalDate.now().getYear();
        for (int y = year - 1; y <= year + 1; y++) {
            for (JsonObject h : st.all("holidays")) {
                LocalDate d = LocalDate.of(y, intOr(h, "month", 1), intOr(h, "dayOfMonth", 1));
                out.add(obj("description", str(h, "description"), "iconName", str(h, "iconName"),
                        "start", DT.format(d.atStartOfDay()), "end", DT.format(d.atTime(23, 59, 59))));
            }
        }
        return out;
    }

    private Object shiftTypes(Req r) {
        List<String> ids = r.ql("managedShiftTypeIds");
        boolean deleted = "1".equals(r.q("includeDeleted")) || "true".equalsIgnoreCase(r.q("includeDeleted"));
        List<Integer> myDepartments = new ArrayList<>();
        for (JsonObject w : st.owned("worksites", "userId", r.myId())) {
            JsonObject md = v.managedDepartmentOf(intOr(w, "hospitalId", -1), intOr(w, "departmentId", -1));
            if (md != null) myDepartments.add(intOr(md, "managedDepartmentId", 0));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.all("managedShiftTypes")) {
            if (!deleted && t.has("deleted") && !t.get("deleted").isJsonNull()) continue;
            boolean wanted = ids.isEmpty() ? myDepartments.contains(intOr(t, "managedDepartmentId", -1))
                    : ids.contains(String.valueOf(intOr(t, "managedShiftTypeId", -1)));
            if (wanted) out.add(v.shiftType(intOr(t, "managedShiftTypeId", -1)));
        }
        return ok(out);
    }

    private Object shiftPermissions(Req r) {
        JsonObject md = st.require("managedDepartments", r.pi("mdId"), "Managed department");
        JsonArray perms = new JsonArray();
        JsonObject given = md.has("shiftPermissions") ? md.getAsJsonObject("shiftPermissions") : new JsonObject();
        boolean canDeleteAll = true;
        for (int type : new int[]{0, 1, 2, 3, 4, 5, 6, 64}) {
            JsonObject p = given.has(String.valueOf(type)) ? given.getAsJsonObject(String.valueOf(type)) : new JsonObject();
            boolean canDelete = !p.has("canDelete") || bool(p, "canDelete");
            canDeleteAll &= canDelete;
            perms.add(obj("shiftTypeId", type, "canCreate", !p.has("canCreate") || bool(p, "canCreate"),
                    "canEdit", !p.has("canEdit") || bool(p, "canEdit"), "canDelete", canDelete));
        }
        return ok(obj("shiftPermissions", perms, "shiftTypeId", 0, "canDelete", canDeleteAll));
    }

    private JsonArray shareSettings(Req r) {
        JsonObject nested = r.nested();
        JsonArray out = new JsonArray();
        for (JsonElement e : Req.indexed(nested.get("calendarShareSettings"))) {
            JsonObject o = e.getAsJsonObject();
            Integer id = intOrNull(o, "entityId");
            if (id == null) continue;
            if ("worksite".equals(str(o, "entityType"))) mine(r, st.get("worksites", id), "userId", "Worksite");
            out.add(obj("entityType", str(o, "entityType"), "entityId", id));
        }
        return out;
    }

    // ------------------------------------------------------------ overlaps

    /** Other people's shifts in the range: colleagues only, or ("all") also co-workers at the user's worksites. */
    private Object overlapping(Req r) {
        LocalDateTime[] range = dayRange(r.p("start"), r.p("end"));
        boolean all = "all".equals(r.p("scope"));
        boolean working = "working".equalsIgnoreCase(r.p("type"));
        int me = r.myId();
        List<Integer> colleagues = ColleagueRoutes.activeColleagueIds(st, me);
        List<String> mySites = new ArrayList<>();
        for (JsonObject w : st.owned("worksites", "userId", me)) mySites.add(intOr(w, "hospitalId", 0) + "/" + intOr(w, "departmentId", 0));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : sorted(st.find("shifts", x -> overlaps(x, range)))) {
            int uid = intOr(s, "userId", -1);
            if (uid == me) continue;
            JsonObject owner = st.get("users", uid);
            if (owner == null || bool(owner, "isProfilePrivate") && !colleagues.contains(uid)) continue;
            boolean coWorker = mySites.contains(intOr(s, "hospitalId", 0) + "/" + intOr(s, "departmentId", 0));
            if (!(colleagues.contains(uid) || all && coWorker)) continue;
            if (working && (!WORKING_TYPES.contains(intOr(s, "shiftTypeId", -1)) || bool(s, "isAbsent"))) continue;
            JsonObject view = v.shift(s);
            JsonObject o = obj("shiftId", intOr(s, "shiftId", 0), "shiftTypeId", intOr(s, "shiftTypeId", 0), "userId", uid,
                    "hospitalId", intOr(s, "hospitalId", 0), "departmentId", intOr(s, "departmentId", 0),
                    "start", str(s, "start"), "end", str(s, "end"), "isCharge", bool(s, "isCharge") ? 1 : 0,
                    "isPreceptor", bool(s, "isPreceptor") ? 1 : 0, "managedShiftTypeId", intOrNull(s, "managedShiftTypeId"),
                    "hospitalName", strOrNull(view, "hospitalName"), "departmentName", strOrNull(view, "departmentName"));
            out.add(o);
        }
        return StubServer.okMessage(list(out), "OK");
    }
}
