/*
 * Part of the stand-in for the app's REST backend (see StubServer): accounts - sign up, sign in
 * (SHA-256 hex passwords, compared as stored), e-mail check, token refresh, password reset and
 * change, SSO consumer-route token exchange and account linking, and the user's own data: name,
 * e-mails, phone numbers, photo, privacy, position, requirements (terms), tokens and calendar
 * links, notification preferences, app settings, profile blurbs and demographics.
 */
package nursegrid.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import static nursegrid.stubserver.Store.*;

final class AccountRoutes extends Routes {

    AccountRoutes(StubServer srv, Store st) { super(srv, st); }

    @Override
    void register() {
        srv.open("POST", "/auth/password", this::signIn);
        srv.open("POST", "/auth/token", this::reAuthenticate);
        srv.open("GET", "/auth/providers", r -> ok(list(st.all("authProviders"))));
        srv.open("POST", "/auth/verify", this::verifyEmail);
        srv.open("POST", "/borg/users", this::signUp);
        srv.open("PUT", "/borg/users/reset", this::forgotPassword);
        srv.open("GET", "/auth/consumer/{network}", this::consumerRoute);
        srv.auth("PUT", "/borg/users/{uid}/account", this::changePassword);
        srv.auth("POST", "/borg/users/{uid}/opened", r -> {
            r.me.addProperty("lastOpened", now());
            return result(obj("userId", r.myId(), "lastOpened", now()), "Opened");
        });

        // name
        srv.auth("GET", "/borg/users/{uid}/name", r -> ok(name(user(r.pi("uid")))));
        srv.auth("PUT", "/borg/users/{uid}/name", r -> {
            self(r, r.pi("uid"));
            if (r.f("first") != null) r.me.addProperty("firstName", r.f("first"));
            if (r.f("last") != null) r.me.addProperty("lastName", r.f("last"));
            st.touch(r.me);
            return ok(name(r.me));
        });

        // e-mails and phone numbers
        srv.auth("GET", "/borg/users/{uid}/emails", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : st.owned("emails", "entityId", r.pi("uid"))) out.add(clean(e));
            return okMsg(list(out));
        });
        srv.auth("POST", "/borg/users/{uid}/emails", r -> ok(addEmail(r, r.pi("uid"), r.fReq("email"), null)));
        srv.auth("PUT", "/borg/users/{uid}/emails/{emailId}", r -> {
            JsonObject e = st.get("emails", r.pi("emailId"));
            mine(r, e, "entityId", "Email");
            String email = r.fReq("email");
            checkEmailFree(email, e);
            e.addProperty("email", email);
            if (str(r.me, "email").equalsIgnoreCase(str(e, "emailWas"))) r.me.addProperty("email", email);
            e.addProperty("emailWas", email);
            return ok(clean(e));
        });
        srv.auth("DELETE", "/borg/users/{uid}/emails/{emailId}", r -> {
            JsonObject e = st.get("emails", r.pi("emailId"));
            mine(r, e, "entityId", "Email");
            if (st.owned("emails", "entityId", r.myId()).size() <= 1) throw bad("The only e-mail of an account cannot be removed");
            st.remove("emails", r.pi("emailId"));
            if (str(r.me, "email").equalsIgnoreCase(str(e, "email"))) {
                r.me.addProperty("email", str(st.owned("emails", "entityId", r.myId()).get(0), "email"));
            }
            return done("Email deleted");
        });
        srv.auth("POST", "/users/{uid}/emails/{sourceType}", r -> result(addEmail(r, r.pi("uid"), r.fReq("email"), r.p("sourceType")), "Email added"));
        srv.auth("GET", "/borg/users/{uid}/phoneNumbers", r -> okMsg(list(st.owned("phoneNumbers", "entityId", r.pi("uid")))));
        srv.auth("POST", "/borg/users/{uid}/phoneNumbers", r -> ok(addPhone(r, r.pi("uid"), r.fReq("phoneNumber"), null)));
        srv.auth("PUT", "/borg/users/{uid}/phoneNumbers/{phoneNumberId}", r -> {
            JsonObject p = st.get("phoneNumbers", r.pi("phoneNumberId"));
            mine(r, p, "entityId", "Phone number");
            p.addProperty("phoneNumber", r.fReq("phoneNumber"));
            st.touch(p);
            return ok(p);
        });
        srv.auth("DELETE", "/borg/users/{uid}/phoneNumbers/{phoneNumberId}", r -> {
            mine(r, st.get("phoneNumbers", r.pi("phoneNumberId")), "entityId", "Phone number");
            st.remove("phoneNumbers", r.pi("phoneNumberId"));
            return done("Phone number deleted");
        });
        srv.auth("POST", "/users/{uid}/phoneNumbers/{sourceType}", r -> result(addPhone(r, r.pi("uid"), r.fReq("phoneNumber"), r.p("sourceType")), "Phone number added"));

        // privacy and photo
        srv.auth("GET", "/borg/users/{uid}/isProfilePrivate", r -> ok(obj("isProfilePrivate", bool(user(r.pi("uid")), "isProfilePrivate"))));
        srv.auth("POST", "/borg/users/{uid}/private", r -> setPrivate(r, true));
        srv.auth("POST", "/borg/users/{uid}/public", r -> setPrivate(r, false));
        srv.auth("GET", "/borg/users/{uid}/profilePhoto", r -> ok(photo(user(r.pi("uid")))));
        srv.auth("POST", "/borg/users/{uid}/uploadProfilePhoto", this::uploadPhoto);
        srv.auth("GET", "/borg/users/{uid}/profilePhoto/image", r -> photoBytes(user(r.pi("uid"))));
        srv.open("GET", "/files/photos/{uid}", r -> photoBytes(user(r.pi("uid"))));

        // positions
        srv.auth("GET", "/positions", r -> ok(list(st.all("positions"))));
        srv.auth("GET", "/positions/user/{uid}", r -> ok(userPosition(user(r.pi("uid")))));
        srv.auth("POST", "/positions/user/{uid}", r -> {
            self(r, r.pi("uid"));
            int pid = r.fiReq("positionId");
            st.require("positions", pid, "Position");
            r.me.addProperty("positionId", pid);
            return ok(userPosition(r.me));
        });

        // requirements (terms and conditions)
        srv.auth("GET", "/borg/users/{uid}/requirements", r -> okMsg(list(requirements(user(r.pi("uid"))))));
        srv.auth("POST", "/users/{uid}/requirement/{mapId}", this::answerRequirement);

        // tokens and calendar links
        srv.auth("GET", "/borg/users/{uid}/tokens", r -> {
            JsonObject u = user(r.pi("uid"));
            return ok(obj("login", str(u, "clientToken"), "calendar", strOrNull(u, "calendarToken"), "referral", referral(u)));
        });
        srv.auth("PUT", "/borg/users/tokens/calendar", r -> calendarToken(r, false));
        srv.auth("POST", "/borg/users/tokens/calendar", r -> calendarToken(r, true));
        srv.auth("DELETE", "/borg/users/tokens/calendar", r -> {
            r.me.remove("calendarToken");
            return done("Calendar sharing disabled");
        });
        srv.auth("PUT", "/borg/users/tokens/publicCalendar", r -> publicCalendar(r, false));
        srv.auth("POST", "/borg/users/tokens/publicCalendar", r -> publicCalendar(r, true));

        // notification preferences and app settings
        srv.auth("GET", "/borg/users/notificationPrefs", r -> okMsg(list(prefs(r.me))));
        srv.auth("PUT", "/borg/users/notificationPrefs", this::updatePrefs);
        srv.auth("GET", "/userSettings", r -> okMsg(obj("values", settings(r.me))));
        srv.auth("PUT", "/userSettings", this::updateSettings);

        // profile blurbs and demographics
        srv.auth("GET", "/users/{uid}/blurbs", r -> okMsg(list(st.find("blurbs", b -> intOr(b, "userId", -1) == r.pi("uid")))));
        srv.auth("PUT", "/users/{uid}/blurbs/{type}", r -> {
            self(r, r.pi("uid"));
            String type = r.p("type");
            JsonObject b = st.first("blurbs", x -> intOr(x, "userId", -1) == r.myId() && type.equals(str(x, "userBlurbType")));
            if (b == null) b = st.insert("blurbs", obj("userId", r.myId(), "userBlurbType", type));
            b.addProperty("value", r.f("value") == null ? "" : r.f("value"));
            st.touch(b);
            return ok(b);
        });
        srv.auth("GET", "/demographics", r -> {
            List<String> ids = r.ql("nurseIds");
            if (ids.isEmpty()) ids = List.of(String.valueOf(r.myId()));
            List<String> keys = r.ql("keys");
            List<JsonObject> out = new ArrayList<>();
            for (String id : ids) {
                Integer uid = Req.toInt(id);
                if (uid == null || st.get("users", uid) == null) continue;
                List<JsonObject> ds = st.find("demographics", d -> intOr(d, "userId", -1) == uid
                        && intOrNull(d, "worksiteId") == null && (keys.isEmpty() || keys.contains(str(d, "key"))));
                out.add(obj("userId", String.valueOf(uid), "userDemographics", list(ds)));
            }
            return ok(out);
        });
        srv.auth("POST", "/demographics/users/{uid}", r -> {
            self(r, r.pi("uid"));
            return ok(list(setDemographics(r, null)));
        });
        srv.auth("POST", "/borg/demographics/worksite/{worksiteId}/{type}", r -> {
            JsonObject w = st.get("worksites", r.pi("worksiteId"));
            mine(r, w, "userId", "Worksite");
            putDemographic(r.myId(), r.pi("worksiteId"), r.p("type"), r.q("value"));
            return done("Demographic saved");
        });
    }

    private Object photoBytes(JsonObject u) {
        if (!u.has("photoData")) throw notFoundE("Photo");
        return new StubServer.Raw(200, null, Base64.getDecoder().decode(str(u, "photoData")), "image/jpeg");
    }

    // ------------------------------------------------------------ sign in / up

    private Object signIn(Req r) {
        JsonObject u = st.userByEmail(r.f("email"));
        String pass = r.f("password");
        if (u == null || pass == null || !pass.equalsIgnoreCase(str(u, "password"))) {
            throw new StubServer.ApiError(401, "The email or password you entered is incorrect");
        }
        if (bool(u, "inactive")) throw new StubServer.ApiError(403, "This account is inactive");
        String token = st.issueToken(u);
        return ok(obj("userId", intOr(u, "userId", 0), "clientToken", token));
    }

    private Object reAuthenticate(Req r) {
        JsonObject u = st.authenticate(r.f("userId"), r.f("clientToken"));
        String token = st.issueToken(u);
        return ok(obj("userId", intOr(u, "userId", 0), "clientToken", token));
    }

    private Object verifyEmail(Req r) {
        String email = r.fReq("email").trim();
        JsonObject o = obj("email", email);
        String domain = email.contains("@") ? email.substring(email.indexOf('@') + 1).toLowerCase() : "";
        JsonObject provider = st.first("authProviders", p -> domain.equalsIgnoreCase(str(p, "emailDomain")));
        JsonObject u = st.userByEmail(email);
        o.addProperty("existing", u != null && !bool(u, "inactive"));
        o.addProperty("isInactiveUser", u != null && bool(u, "inactive"));
        if (provider != null) {
            o.addProperty("isNetworkLogin", true);
            o.addProperty("network", str(provider, "network"));
            o.addProperty("ssoMethod", str(provider, "ssoMethod"));
            // With its query: the app appends "&client=android..." to the route.
            o.addProperty("ssoRoute", str(provider, "ssoRoute") + "?email=" + URLEncoder.encode(email, StandardCharsets.UTF_8));
        } else {
            o.addProperty("isNetworkLogin", false);
        }
        return ok(o);
    }

    private Object signUp(Req r) {
        String email = r.fReq("email").trim();
        String pass = r.fReq("password");
        if (!pass.matches("[0-9a-fA-F]{64}")) throw bad("Password must arrive as a SHA-256 hex digest");
        if (st.userByEmail(email) != null) throw new StubServer.ApiError(409, "An account with this email already exists");
        JsonObject u = obj("firstName", r.fReq("firstName").trim(), "lastName", r.fReq("lastName").trim(),
                "email", email, "password", pass.toLowerCase(), "isProfilePrivate", false);
        String picture = r.f("profilePicture");
        if (picture != null && !picture.isEmpty()) u.addProperty("imageUrl", picture);
        st.insert("users", u);
        String token = st.issueToken(u);
        int id = intOr(u, "userId", 0);
        st.insert("emails", obj("entity", "user", "entityId", id, "email", email, "emailWas", email, "sources", new JsonArray()));
        st.insert("calendars", obj("userId", id, "calendarName", "Personal", "calendarColor", "7E57C2"));
        return obj("error", false, "status", 200, "payload",
                obj("userId", id, "clientToken", token, "hasWorksite", false, "hasShift", false));
    }

    private Object forgotPassword(Req r) {
        JsonObject u = st.userByEmail(r.fReq("email"));
        if (u == null) throw notFoundE("No account uses this email; account");
        st.insert("requests", obj("type", "passwordReset", "userId", intOr(u, "userId", 0), "email", r.f("email")));
        return obj("error", false, "status", 200, "message", "A password reset email has been sent");
    }

    private Object changePassword(Req r) {
        self(r, r.pi("uid"));
        String current = r.fReq("current"), requested = r.fReq("requested");
        if (!current.equalsIgnoreCase(str(r.me, "password"))) throw new StubServer.ApiError(401, "The current password is incorrect");
        if (!requested.matches("[0-9a-fA-F]{64}")) throw bad("Password must arrive as a SHA-256 hex digest");
        r.me.addProperty("password", requested.toLowerCase());
        st.touch(r.me);
        return done("Password updated");
    }

    /**
     * Social sign-in: the provider's code or token is linked to an account with linkUserId and
     * afterwards signs that account in.
     */
    private Object consumerRoute(Req r) {
        String network = r.p("network");
        String credential = r.q("token") != null ? r.q("token") : r.q("code");
        if (credential == null || credential.isEmpty()) throw bad("Missing token or code");
        String key = network + ":" + credential;
        Integer link = r.qi("linkUserId");
        JsonObject u;
        if (link != null && link > 0) {
            u = st.require("users", link, "User");
            JsonArray links = u.has("linkedAccounts") ? u.getAsJsonArray("linkedAccounts") : new JsonArray();
            links.add(key);
            u.add("linkedAccounts", links);
            if (r.ql("scope").size() > 0) u.addProperty(network + "Scopes", String.join(",", r.ql("scope")));
        } else {
            u = st.first("users", x -> x.has("linkedAccounts") && x.getAsJsonArray("linkedAccounts").toString().contains("\"" + key + "\""));
            if (u == null) throw new StubServer.ApiError(401, "No account is linked to this " + network + " sign-in");
        }
        String token = st.issueToken(u);
        return ok(obj("userId", intOr(u, "userId", 0), "clientToken", token));
    }

    // ------------------------------------------------------------ user data

    private JsonObject user(int id) { return st.require("users", id, "User"); }

    private static JsonObject name(JsonObject u) {
        int id = intOr(u, "userId", 0);
        return obj("first", str(u, "firstName"), "last", str(u, "lastName"), "userId", id, "sourceId", id, "sourceType", "user");
    }

    private JsonObject okMsg(JsonElement payload) { return StubServer.okMessage(payload, "OK"); }

    private void checkEmailFree(String email, JsonObject except) {
        JsonObject other = st.userByEmail(email);
        JsonObject em = st.first("emails", o -> str(o, "email").equalsIgnoreCase(email.trim()));
        if ((other != null && (except == null || intOr(other, "userId", -1) != intOr(except, "entityId", -2)))
                || (em != null && em != except)) {
            throw new StubServer.ApiError(409, "This email is already in use");
        }
    }

    private JsonObject addEmail(Req r, int userId, String email, String sourceType) {
        self(r, userId);
        checkEmailFree(email, null);
        JsonArray sources = new JsonArray();
        if (sourceType != null) sources.add(obj("entityId", userId, "source", sourceType));
        return clean(st.insert("emails", obj("entity", "user", "entityId", userId, "email", email.trim(), "emailWas", email.trim(), "sources", sources)));
    }

    private static JsonObject clean(JsonObject email) {
        JsonObject o = email.deepCopy();
        o.remove("emailWas");
        return o;
    }

    private JsonObject addPhone(Req r, int userId, String number, String sourceType) {
        self(r, userId);
        JsonArray sources = new JsonArray();
        if (sourceType != null) sources.add(obj("entityId", userId, "source", sourceType));
        return st.insert("phoneNumbers", obj("entity", "user", "entityId", userId, "phoneNumber", number.trim(),
                "countryCode", "1", "sources", sources));
    }

    private Object setPrivate(Req r, boolean value) {
        self(r, r.pi("uid"));
        r.me.addProperty("isProfilePrivate", value);
        return ok(obj("isProfilePrivate", value));
    }

    private JsonObject photo(JsonObject u) {
        return obj("userId", intOr(u, "userId", 0), "imageUrl", strOrNull(u, "imageUrl"));
    }

    private Object uploadPhoto(Req r) {
        self(r, r.pi("uid"));
        String data = r.fReq("photo");
        int comma = data.indexOf("base64,");
        if (comma >= 0) data = data.substring(comma + 7);
        try {
            Base64.getDecoder().decode(data.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw bad("The photo is not valid base64");
        }
        r.me.addProperty("photoData", data.replaceAll("\\s", ""));
        String base = System.getProperty(StubServer.BASE_URL_PROPERTY, StubServer.DEFAULT_BASE_URL);
        if (!base.endsWith("/")) base += "/";
        r.me.addProperty("imageUrl", base + "files/photos/" + r.myId() + "?v=" + UUID.randomUUID().toString().substring(0, 8));
        return ok(photo(r.me));
    }

    private JsonObject userPosition(JsonObject u) {
        Integer pid = intOrNull(u, "positionId");
        int id = intOr(u, "userId", 0);
        JsonObject o = obj("sourceId", id, "sourceType", "user", "userId", id);
        if (pid != null) { o.addProperty("positionId", pid); o.add("position", v.position(pid)); }
        return o;
    }

    // ------------------------------------------------------------ requirements

    /** The requirements of the managed departments the user works in, with the user's answers. */
    private List<JsonObject> requirements(JsonObject u) {
        int uid = intOr(u, "userId", 0);
        List<Integer> mds = new ArrayList<>();
        for (JsonObject w : st.owned("worksites", "userId", uid)) {
            JsonObject md = v.managedDepartmentOf(intOr(w, "hospitalId", -1), intOr(w, "departmentId", -1));
            if (md != null) mds.add(intOr(md, "managedDepartmentId", 0));
        }
        JsonObject answers = u.has("requirementAnswers") ? u.getAsJsonObject("requirementAnswers") : new JsonObject();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject req : st.all("requirements")) {
            Integer md = intOrNull(req, "managedDepartmentId");
            if (md != null && !mds.contains(md)) continue;
            JsonObject o = req.deepCopy();
            int mapId = intOr(req, "requirementId", 0);
            int action = answers.has(String.valueOf(mapId)) ? answers.get(String.valueOf(mapId)).getAsInt() : 0;
            o.addProperty("requirementMapId", mapId);
            o.addProperty("userAction", action);
            o.addProperty("status", bool(req, "needsAnswer") ? action : 1);
            o.addProperty("isUserActionRequired", bool(req, "needsAnswer") && action == 0);
            o.remove("needsAnswer");
            if (md != null) {
                JsonObject m = st.get("managedDepartments", md);
                if (m != null && m.has("staffPoolId")) o.addProperty("staffPoolId", intOr(m, "staffPoolId", 0));
            }
            out.add(o);
        }
        return out;
    }

    private Object answerRequirement(Req r) {
        self(r, r.pi("uid"));
        int mapId = r.pi("mapId");
        boolean known = false;
        for (JsonObject req : requirements(r.me)) if (intOr(req, "requirementMapId", -1) == mapId) known = true;
        if (!known) throw notFoundE("Requirement");
        JsonObject answers = r.me.has("requirementAnswers") ? r.me.getAsJsonObject("requirementAnswers") : new JsonObject();
        answers.addProperty(String.valueOf(mapId), r.fiReq("status"));
        r.me.add("requirementAnswers", answers);
        return okMsg(list(requirements(r.me)));
    }

    // ------------------------------------------------------------ tokens

    private static String referral(JsonObject u) {
        if (!u.has("referralToken")) u.addProperty("referralToken", UUID.randomUUID().toString().substring(0, 12));
        return str(u, "referralToken");
    }

    private Object calendarToken(Req r, boolean reset) {
        if (reset || !r.me.has("calendarToken")) {
            r.me.addProperty("calendarToken", UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        }
        return ok(obj("calendarToken", str(r.me, "calendarToken"), "referralToken", referral(r.me)));
    }

    private Object publicCalendar(Req r, boolean reset) {
        if (reset || !r.me.has("publicCalendarToken")) {
            r.me.addProperty("publicCalendarToken", UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        }
        String base = System.getProperty(StubServer.BASE_URL_PROPERTY, StubServer.DEFAULT_BASE_URL);
        if (!base.endsWith("/")) base += "/";
        return ok(obj("sharedCalendarUrl", base + "calendars/public/" + str(r.me, "publicCalendarToken")));
    }

    // ------------------------------------------------------------ preferences

    /**
     * The user's notification preferences: general ones plus, for a user of a managed department,
     * whether the department may use each of the user's e-mails (entityId the emailId) and phone
     * numbers (call and sms, entityId the phoneNumberId).
     */
    private List<JsonObject> prefs(JsonObject u) {
        int uid = intOr(u, "userId", 0);
        List<String[]> wanted = new ArrayList<>();
        for (String t : new String[]{"inApp", "daily_summary", "shift_reflection_reminders"}) {
            wanted.add(new String[]{t, t.equals("inApp") ? String.valueOf(uid) : null});
        }
        if (st.owned("worksites", "userId", uid).stream().anyMatch(w ->
                v.managedDepartmentOf(intOr(w, "hospitalId", -1), intOr(w, "departmentId", -1)) != null)) {
            for (JsonObject e : st.owned("emails", "entityId", uid)) wanted.add(new String[]{"email", str(e, "emailId")});
            for (JsonObject p : st.owned("phoneNumbers", "entityId", uid)) {
                for (String t : new String[]{"call", "sms"}) wanted.add(new String[]{t, str(p, "phoneNumberId")});
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (String[] wnt : wanted) {
            JsonObject p = st.first("notificationPrefs", x -> intOr(x, "userId", -1) == uid && wnt[0].equals(str(x, "type"))
                    && (wnt[1] == null ? !x.has("entityId") : wnt[1].equals(str(x, "entityId"))));
            if (p == null) {
                p = obj("userId", uid, "type", wnt[0], "isEnabled", true);
                if (wnt[1] != null) p.addProperty("entityId", Integer.parseInt(wnt[1]));
                st.put("notificationPrefs", p);
            }
            if (!out.contains(p)) out.add(p);
        }
        return out;
    }

    private Object updatePrefs(Req r) {
        List<JsonObject> mine = prefs(r.me);
        JsonObject nested = r.nested();
        JsonObject values = nested.has("preferences") && nested.get("preferences").isJsonObject()
                ? nested.getAsJsonObject("preferences") : new JsonObject();
        for (String k : values.keySet()) {
            Integer id = Req.toInt(k);
            JsonObject p = st.get("notificationPrefs", id);
            if (p == null || !mine.contains(p)) throw notFoundE("Notification preference " + k + ";");
            String val = values.get(k).getAsString();
            p.addProperty("isEnabled", val.equals("1") || val.equalsIgnoreCase("true"));
        }
        return okMsg(list(prefs(r.me)));
    }

    private JsonArray settings(JsonObject u) {
        JsonObject s = u.has("settings") ? u.getAsJsonObject("settings") : new JsonObject();
        JsonArray out = new JsonArray();
        JsonElement defaults = st.seedExtras.get("defaultUserSettings");
        List<String> keys = new ArrayList<>();
        if (defaults != null) for (JsonElement d : defaults.getAsJsonArray()) keys.add(str(d.getAsJsonObject(), "key"));
        for (String k : s.keySet()) if (!keys.contains(k)) keys.add(k);
        for (String k : keys) {
            boolean value;
            if (s.has(k)) value = s.get(k).getAsBoolean();
            else {
                value = false;
                for (JsonElement d : defaults.getAsJsonArray()) {
                    if (k.equals(str(d.getAsJsonObject(), "key"))) value = bool(d.getAsJsonObject(), "value");
                }
            }
            out.add(obj("key", k, "value", value, "dataType", "boolean"));
        }
        return out;
    }

    private Object updateSettings(Req r) {
        String raw = r.fReq("values");
        JsonElement parsed;
        try { parsed = JsonParser.parseString(raw); } catch (RuntimeException e) { throw bad("values must be a JSON array"); }
        if (!parsed.isJsonArray()) throw bad("values must be a JSON array");
        JsonObject s = r.me.has("settings") ? r.me.getAsJsonObject("settings") : new JsonObject();
        for (JsonElement e : parsed.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("key")) throw bad("Each setting needs a key");
            s.addProperty(str(o, "key"), bool(o, "value"));
        }
        r.me.add("settings", s);
        return okMsg(obj("values", settings(r.me)));
    }

    // ------------------------------------------------------------ demographics

    /** Saves demographics[i][key] / demographics[i][value] pairs, sent in the query (QueryMap) or the form. */
    private List<JsonObject> setDemographics(Req r, Integer worksiteId) {
        for (var e : r.query.entrySet()) {
            if (e.getKey().startsWith("demographics[")) r.form.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).addAll(e.getValue());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement it : Req.indexed(r.nested().get("demographics"))) {
            JsonObject o = it.getAsJsonObject();
            if (!o.has("key")) continue;
            out.add(putDemographic(r.myId(), worksiteId, str(o, "key"), strOrNull(o, "value")));
        }
        return out;
    }

    private JsonObject putDemographic(int uid, Integer worksiteId, String key, String value) {
        JsonObject d = st.first("demographics", x -> intOr(x, "userId", -1) == uid && key.equals(str(x, "key"))
                && java.util.Objects.equals(intOrNull(x, "worksiteId"), worksiteId));
        if (d == null) d = st.insert("demographics", obj("userId", uid, "key", key, "worksiteId", worksiteId));
        if (value == null) d.remove("value"); else d.addProperty("value", value);
        st.touch(d);
        return d;
    }

    private static StubServer.ApiError bad(String m) { return StubServer.bad(m); }

    private static StubServer.ApiError notFoundE(String m) { return StubServer.notFound(m); }
}
