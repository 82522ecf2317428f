/*
 * Part of the stand-in for the app's REST backend and PubNub (see StubServer): the in-memory
 * state. Keyed tables of JSON records (users, shifts, events, worksites, swaps, ...), the
 * catalogues read from the seed file nursegrid-stub-seed.json (stubs/server-data/), accounts
 * and their client tokens, and the chat channels' messages.
 */
package nursegrid.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

final class Store {
    static final String SEED_RESOURCE = "nursegrid-stub-seed.json";
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter D = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** Id field of each table; a record's key is the value of that field. */
    static final Map<String, String> IDS = new LinkedHashMap<>();
    static {
        String[][] ids = {
            {"users", "userId"}, {"hospitals", "hospitalId"}, {"departments", "departmentId"},
            {"managedDepartments", "managedDepartmentId"}, {"staffPools", "staffPoolId"},
            {"positions", "positionId"}, {"managedShiftTypes", "managedShiftTypeId"},
            {"licenses", "licenseId"}, {"certifications", "certificationId"},
            {"credentials", "credentialId"}, {"educationalInstitutions", "educationalInstitutionId"},
            {"fieldsOfStudy", "educationalFieldOfStudyId"}, {"professions", "professionId"},
            {"specialties", "specialtyId"}, {"workSettings", "workSettingId"}, {"countries", "countryId"},
            {"employers", "employerId"}, {"holidays", "holidayId"}, {"authProviders", "providerId"},
            {"jobs", "jobId"}, {"openShiftRequests", "openShiftRequestId"},
            {"scheduleBuilders", "scheduleBuilderId"}, {"coverageRequirements", "scheduleBuilderCoverageRequirementId"},
            {"nodes", "nodeId"}, {"requirements", "requirementId"},
            {"emails", "emailId"}, {"phoneNumbers", "phoneNumberId"}, {"worksites", "worksiteId"},
            {"shifts", "shiftId"}, {"events", "eventId"}, {"calendars", "calendarId"}, {"notes", "noteId"},
            {"reflections", "shiftId"}, {"swapGroups", "swapGroupId"}, {"swaps", "swapId"},
            {"openShifts", "openShiftRequestUserId"}, {"relations", "relationId"},
            {"userLicenses", "userLicenseId"}, {"userCertifications", "userCertificationId"},
            {"userCredentials", "userCredentialId"}, {"userEducations", "userEducationId"},
            {"workHistories", "userWorkHistoryId"}, {"userFiles", "userFileId"},
            {"notificationPrefs", "userNotificationPreferenceMapId"}, {"calendarShares", "calendarShareId"},
            {"jobAddresses", "addressId"}, {"jobApplications", "jobApplicationId"},
            {"scheduleBuilderEvents", "scheduleBuilderEventId"}, {"conversations", "conversationId"},
            {"requests", "requestId"}, {"demographics", "demographicId"}, {"blurbs", "userBlurbId"},
        };
        for (String[] p : ids) IDS.put(p[0], p[1]);
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Map<Integer, JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> nextIds = new HashMap<>();
    /** Per-user settings kept as key/value objects (userSettings, userRequirement answers, ...). */
    final JsonObject seedExtras = new JsonObject();

    // Chat (PubNub) state.
    final Map<String, List<JsonObject>> channelMessages = new LinkedHashMap<>();
    final Map<String, java.util.Set<String>> channelGroups = new HashMap<>();
    final Map<String, java.util.Set<String>> pushChannels = new HashMap<>();
    private long lastTimetoken;

    // ------------------------------------------------------------ seed

    static Store fromSeed(String path) {
        Store s = new Store();
        JsonObject seed;
        try {
            if (path != null) {
                seed = JsonParser.parseString(Files.readString(Path.of(path))).getAsJsonObject();
            } else {
                InputStream in = Store.class.getClassLoader().getResourceAsStream(SEED_RESOURCE);
                if (in == null) {
                    Path file = Path.of("stubs", "server-data", SEED_RESOURCE);
                    seed = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                } else {
                    try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        seed = JsonParser.parseReader(r).getAsJsonObject();
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("stub server seed file not readable", e);
        }
        s.load(seed);
        return s;
    }

    private void load(JsonObject seed) {
        LocalDate today = LocalDate.now();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            String table = e.getKey();
            if (!IDS.containsKey(table)) { seedExtras.add(table, e.getValue()); continue; }
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                JsonObject rec = el.getAsJsonObject().deepCopy();
                resolveRelativeDates(rec, today);
                put(table, rec);
            }
        }
        String t = now();
        for (String table : List.of("users", "shifts", "worksites", "swapGroups", "swaps", "openShiftRequests", "calendars", "emails")) {
            for (JsonObject o : all(table)) {
                if (!o.has("created")) o.addProperty("created", t);
                if (!o.has("modified")) o.addProperty("modified", str(o, "created"));
            }
        }
    }

    /**
     * Seed records may give times relative to today: "day": 3 with "startTime"/"endTime" ("07:00"),
     * which become start/end date-times (an end before the start falls on the next day), and
     * strings "today+N" or "today-N HH:mm".
     */
    private static final java.util.regex.Pattern RELATIVE = java.util.regex.Pattern.compile("today([+-]\\d+)?(?: (\\d{2}:\\d{2}))?");

    private static void resolveRelativeDates(JsonObject rec, LocalDate today) {
        if (rec.has("day") && rec.has("startTime")) {
            LocalDate d = today.plusDays(rec.get("day").getAsInt());
            LocalDateTime start = d.atTime(java.time.LocalTime.parse(rec.get("startTime").getAsString()));
            LocalDateTime end = d.atTime(java.time.LocalTime.parse(rec.get("endTime").getAsString()));
            if (!end.isAfter(start)) end = end.plusDays(1);
            rec.addProperty("start", DT.format(start));
            rec.addProperty("end", DT.format(end));
            rec.remove("day"); rec.remove("startTime"); rec.remove("endTime");
        }
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            JsonElement val = e.getValue();
            if (!val.isJsonPrimitive() || !val.getAsJsonPrimitive().isString()) continue;
            java.util.regex.Matcher m = RELATIVE.matcher(val.getAsString());
            if (!m.matches()) continue;
            LocalDate d = today.plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
            LocalDateTime t = m.group(2) == null ? d.atStartOfDay() : d.atTime(java.time.LocalTime.parse(m.group(2)));
            e.setValue(new com.google.gson.JsonPrimitive(DT.format(t)));
        }
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            if (e.getValue().isJsonObject()) resolveRelativeDates(e.getValue().getAsJsonObject(), today);
            if (e.getValue().isJsonArray()) {
                for (JsonElement x : e.getValue().getAsJsonArray()) {
                    if (x.isJsonObject()) resolveRelativeDates(x.getAsJsonObject(), today);
                }
            }
        }
    }

    // ------------------------------------------------------------ tables

    private Map<Integer, JsonObject> table(String name) {
        if (!IDS.containsKey(name)) throw new IllegalArgumentException("no table " + name);
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Stores rec, giving it a new id when it has none. Returns rec. */
    JsonObject put(String table, JsonObject rec) {
        String idField = IDS.get(table);
        int id;
        if (rec.has(idField) && !rec.get(idField).isJsonNull()) {
            id = rec.get(idField).getAsInt();
        } else {
            id = nextId(table);
            rec.addProperty(idField, id);
        }
        nextIds.merge(table, id + 1, Math::max);
        table(table).put(id, rec);
        return rec;
    }

    /** Stores a new record stamped with created/modified times. */
    JsonObject insert(String table, JsonObject rec) {
        String t = now();
        if (!rec.has("created")) rec.addProperty("created", t);
        rec.addProperty("modified", t);
        return put(table, rec);
    }

    int nextId(String table) {
        int id = nextIds.getOrDefault(table, 1000);
        if (id < 1000) id = 1000;
        nextIds.put(table, id + 1);
        return id;
    }

    JsonObject get(String table, Integer id) {
        return id == null ? null : table(table).get(id);
    }

    JsonObject require(String table, Integer id, String what) {
        JsonObject o = get(table, id);
        if (o == null) throw StubServer.notFound(what);
        return o;
    }

    JsonObject remove(String table, Integer id) {
        return id == null ? null : table(table).remove(id);
    }

    List<JsonObject> all(String table) { return new ArrayList<>(table(table).values()); }

    List<JsonObject> find(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table).values()) if (p.test(o)) out.add(o);
        return out;
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject o : table(table).values()) if (p.test(o)) return o;
        return null;
    }

    /** Records of table whose field equals the user id. */
    List<JsonObject> owned(String table, String field, int userId) {
        return find(table, o -> intOr(o, field, -1) == userId);
    }

    void touch(JsonObject rec) { rec.addProperty("modified", now()); }

    // ------------------------------------------------------------ accounts

    JsonObject userByEmail(String email) {
        if (email == null) return null;
        String e = email.trim().toLowerCase();
        JsonObject u = first("users", o -> e.equals(str(o, "email").toLowerCase()));
        if (u != null) return u;
        JsonObject em = first("emails", o -> e.equals(str(o, "email").toLowerCase()));
        return em == null ? null : get("users", intOr(em, "entityId", -1));
    }

    JsonObject authenticate(String userId, String clientToken) {
        Integer id = Req.toInt(userId);
        JsonObject u = get("users", id);
        if (u == null || clientToken == null || clientToken.isEmpty()) {
            throw new StubServer.ApiError(401, "Authentication required");
        }
        JsonElement tokens = u.get("clientTokens");
        boolean okToken = clientToken.equals(str(u, "clientToken"));
        if (!okToken && tokens != null) {
            for (JsonElement t : tokens.getAsJsonArray()) if (t.getAsString().equals(clientToken)) okToken = true;
        }
        if (!okToken) throw new StubServer.ApiError(401, "Invalid client token");
        return u;
    }

    /** Issues a new client token for the user (kept alongside earlier ones, as devices do). */
    String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonArray tokens = user.has("clientTokens") ? user.getAsJsonArray("clientTokens") : new JsonArray();
        if (user.has("clientToken")) tokens.add(user.get("clientToken").getAsString());
        user.add("clientTokens", tokens);
        user.addProperty("clientToken", token);
        return token;
    }

    // ------------------------------------------------------------ chat timetokens

    /** A PubNub timetoken (100 ns units since the epoch), strictly increasing. */
    synchronized long timetoken() {
        // Unlike PubNub, which assigns each message its timetoken on its own servers, this stub
        // makes the timetoken from the local millisecond clock times 10,000. Its last four digits
        // are therefore zero, except where the bump below adds 1 to keep calls within the same
        // millisecond apart. For example, two calls in millisecond 5 give 50000 and 50001.
        long t = System.currentTimeMillis() * 10000L;
        if (t <= lastTimetoken) t = lastTimetoken + 1;
        lastTimetoken = t;
        return t;
    }

    void wakeSubscribers() {
        synchronized (this) { notifyAll(); }
    }

    // ------------------------------------------------------------ values

    static String now() { return DT.format(LocalDateTime.now().withNano(0)); }

    /** Parses the date forms the app sends: yyyy-MM-dd HH:mm:ss, ISO, yyyy-MM-dd, yyyy/MM/dd, yyyyMMdd. */
    static LocalDateTime parseTime(String s) {
        if (s == null || s.isEmpty()) return null;
        String v = s.trim();
        try {
            if (v.matches("\\d{8}")) return LocalDate.parse(v, DateTimeFormatter.BASIC_ISO_DATE).atStartOfDay();
            if (v.matches("\\d{4}-\\d{2}-\\d{2}")) return LocalDate.parse(v).atStartOfDay();
            if (v.matches("\\d{4}/\\d{2}/\\d{2}")) return LocalDate.parse(v.replace('/', '-')).atStartOfDay();
            if (v.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) return LocalDateTime.parse(v + ":00", DT);
            if (v.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}.*")) return LocalDateTime.parse(v.substring(0, 19), DT);
            if (v.matches("\\d{4}-\\d{2}-\\d{2}T.*")) {
                String base = v.length() >= 19 ? v.substring(0, 19) : v.substring(0, 16) + ":00";
                return LocalDateTime.parse(base.replace('T', ' '), DT);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    /** The app's own date-time form for a value it sent in another form. */
    static String normTime(String s) {
        LocalDateTime t = parseTime(s);
        return t == null ? s : DT.format(t);
    }

    /** [start, end) of a range given as two days; the end day is included. */
    static LocalDateTime[] dayRange(String start, String end) {
        LocalDateTime a = parseTime(start), b = parseTime(end);
        if (a == null || b == null) throw StubServer.bad("Invalid date range " + start + " - " + end);
        if (b.toLocalTime().equals(java.time.LocalTime.MIDNIGHT)) b = b.plusDays(1);
        return new LocalDateTime[]{a, b};
    }

    /** Whether a record's [start, end] overlaps the range. */
    static boolean overlaps(JsonObject rec, LocalDateTime[] range) {
        LocalDateTime s = parseTime(str(rec, "start")), e = parseTime(str(rec, "end"));
        if (s == null) return false;
        if (e == null) e = s;
        return s.isBefore(range[1]) && !e.isBefore(range[0]);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String strOrNull(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int intOr(JsonObject o, String k, int dflt) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return dflt;
        try { return e.getAsInt(); } catch (RuntimeException x) { Integer i = Req.toInt(e.getAsString()); return i == null ? dflt : i; }
    }

    static Integer intOrNull(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        try { return e.getAsInt(); } catch (RuntimeException x) { return Req.toInt(e.getAsString()); }
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return false;
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        String s = e.getAsString();
        return s.equals("1") || s.equalsIgnoreCase("true");
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    static JsonArray ints(List<Integer> list) {
        JsonArray a = new JsonArray();
        for (Integer i : list) a.add(i);
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) continue;
            if (v instanceof JsonElement je) o.add(k, je);
            else if (v instanceof Number n) o.addProperty(k, n);
            else if (v instanceof Boolean b) o.addProperty(k, b);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    /** Copies the named fields from src (when present) into dst. */
    static void copy(JsonObject src, JsonObject dst, String... fields) {
        for (String f : fields) if (src.has(f)) dst.add(f, src.get(f).deepCopy());
    }
}
