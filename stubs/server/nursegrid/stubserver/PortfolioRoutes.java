/*
 * Part of the stand-in for the app's REST backend (see StubServer): the professional
 * portfolio - licences, certifications, other credentials and education entries with their
 * attached files, work history and employers, the catalogues they pick from, requests for
 * missing catalogue items, the expiry/missing-information reminders computed from the
 * portfolio, and the jobs board (search, locations, details, applications, preferred places).
 */
package nursegrid.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static nursegrid.stubserver.Store.*;

final class PortfolioRoutes extends Routes {

    PortfolioRoutes(StubServer srv, Store st) { super(srv, st); }

    @Override
    void register() {
        // catalogues
        srv.auth("GET", "/licenses", r -> catalogue("licenses"));
        srv.auth("GET", "/certifications", r -> catalogue("certifications"));
        srv.auth("GET", "/borg/credentials", r -> catalogue("credentials"));
        srv.auth("GET", "/professions", r -> catalogue("professions"));
        srv.auth("GET", "/specialties", r -> catalogue("specialties"));
        srv.auth("GET", "/workSettings", r -> catalogue("workSettings"));
        srv.open("GET", "/countries", r -> catalogue("countries"));
        srv.auth("GET", "/educationalFieldsOfStudy", r -> catalogue("fieldsOfStudy"));
        srv.auth("GET", "/educationalInstitutions", r -> catalogue("educationalInstitutions"));
        srv.auth("GET", "/educations", r -> catalogue("educationalInstitutions"));
        srv.auth("GET", "/educationalInstitutions/search", r -> {
            String q = r.q("query") == null ? "" : r.q("query").trim().toLowerCase();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : st.all("educationalInstitutions")) if (!q.isEmpty() && str(e, "name").toLowerCase().contains(q)) out.add(e);
            return StubServer.okMessage(obj("educationInstitutions", list(out)), "OK");
        });
        srv.auth("POST", "/licenses/request", r -> request(r, "license", "name", "stateBoard", "state"));
        srv.auth("POST", "/certifications/request", r -> request(r, "certification", "certificationName", "certificationBodyName"));
        srv.auth("POST", "/educationalInstitutions/request", r -> request(r, "educationalInstitution",
                "educationalInstitutionName", "country", "state", "city", "countryId"));
        srv.auth("POST", "/educationalFieldsOfStudy/request", r -> request(r, "educationalFieldOfStudy", "educationalFieldOfStudyName"));

        // licences
        srv.auth("GET", "/users/{uid}/licenses", r -> StubServer.okMessage(list(views("userLicenses", r.pi("uid"))), "OK"));
        srv.auth("GET", "/users/{uid}/licenses/{id}", r -> StubServer.okMessage(view("userLicenses", own(r, "userLicenses", r.pi("id"))), "OK"));
        srv.auth("POST", "/users/{uid}/licenses", r -> saved(license(r, null)));
        srv.auth("PUT", "/users/{uid}/licenses/{id}", r -> saved(license(r, own(r, "userLicenses", r.pi("id")))));
        srv.auth("DELETE", "/users/{uid}/licenses/{id}", r -> deleteItem(r, "userLicenses"));
        fileRoutes("licenses", "userLicenses", "userLicenseId");

        // certifications
        srv.auth("GET", "/users/{uid}/certifications", r -> StubServer.okMessage(list(views("userCertifications", r.pi("uid"))), "OK"));
        srv.auth("GET", "/users/{uid}/certifications/{id}", r -> saved(view("userCertifications", own(r, "userCertifications", r.pi("id")))));
        srv.auth("POST", "/users/{uid}/certifications", r -> saved(certification(r, null)));
        srv.auth("PUT", "/users/{uid}/certifications/{id}", r -> saved(certification(r, own(r, "userCertifications", r.pi("id")))));
        srv.auth("DELETE", "/users/{uid}/certifications/{id}", r -> deleteItem(r, "userCertifications"));
        fileRoutes("certifications", "userCertifications", "userCertificationId");

        // education
        srv.auth("GET", "/users/{uid}/educations", r -> StubServer.okMessage(list(views("userEducations", r.pi("uid"))), "OK"));
        srv.auth("GET", "/users/{uid}/educations/{id}", r -> StubServer.okMessage(view("userEducations", own(r, "userEducations", r.pi("id"))), "OK"));
        srv.auth("POST", "/users/{uid}/educations", r -> saved(education(r, null)));
        srv.auth("PUT", "/users/{uid}/educations/{id}", r -> saved(education(r, own(r, "userEducations", r.pi("id")))));
        srv.auth("DELETE", "/users/{uid}/educations/{id}", r -> deleteItem(r, "userEducations"));
        fileRoutes("educations", "userEducations", "userEducationId");

        // other credentials
        srv.auth("GET", "/borg/credentials/fetchUserCredentials", r -> credentials(r.myId()));
        srv.auth("GET", "/borg/credentials/fetchUserCredentials/{uid}", r -> credentials(r.pi("uid")));
        srv.auth("POST", "/borg/credentials/createUserCredential/{uid}", r -> {
            self(r, r.pi("uid"));
            JsonObject c = st.require("credentials", r.fi("credentialId"), "Credential");
            JsonObject uc = st.insert("userCredentials", obj("userId", r.myId(), "credentialId", intOr(c, "credentialId", 0),
                    "deleted", false, "hasExpirationDate", 1));
            return saved(view("userCredentials", uc));
        });
        srv.auth("PUT", "/borg/credentials/updateUserCredential/{id}", r -> {
            JsonObject uc = st.get("userCredentials", r.pi("id"));
            mine(r, uc, "userId", "Credential");
            Integer cid = r.fi("credentialId");
            if (cid != null) { st.require("credentials", cid, "Credential"); uc.addProperty("credentialId", cid); }
            for (String f : new String[]{"issueDate", "expirationDate", "trainingCenterName", "trainingCenterId", "instructorName",
                    "instructorId", "primaryExpirationReminderDays", "secondaryExpirationReminderDays"}) {
                if (r.f(f) != null) uc.addProperty(f, f.endsWith("Date") ? day(r.f(f)) : r.f(f));
            }
            if (r.fi("hasExpirationDate") != null) uc.addProperty("hasExpirationDate", r.fi("hasExpirationDate"));
            if (intOr(uc, "hasExpirationDate", 1) == 0) uc.remove("expirationDate");
            checkDates(uc);
            st.touch(uc);
            return saved(view("userCredentials", uc));
        });
        srv.auth("DELETE", "/borg/credentials/deleteUserCredential/{uid}/{id}", r -> {
            self(r, r.pi("uid"));
            mine(r, st.get("userCredentials", r.pi("id")), "userId", "Credential");
            st.remove("userCredentials", r.pi("id"));
            return credentials(r.myId());
        });
        srv.auth("POST", "/borg/credentials/uploadPhoto/{uid}/{id}/{type}", r -> {
            self(r, r.pi("uid"));
            JsonObject uc = st.get("userCredentials", r.pi("id"));
            mine(r, uc, "userId", "Credential");
            addFile(r, "userCredentials", r.pi("id"), r.fReq("photo"), r.p("type") + ".jpg");
            return saved(view("userCredentials", uc));
        });
        fileRoutes("credentials", "userCredentials", "userCredentialId");

        // work history
        srv.auth("GET", "/users/{uid}/workHistories", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : st.owned("workHistories", "userId", r.pi("uid"))) out.add(workHistory(w));
            out.sort((a, b) -> str(b, "startDate").compareTo(str(a, "startDate")));
            return StubServer.okMessage(list(out), "OK");
        });
        srv.auth("POST", "/users/{uid}/workHistories", r -> {
            self(r, r.pi("uid"));
            JsonObject w = obj("userId", r.myId(), "healthcareRelated", Boolean.TRUE.equals(r.fb("healthcareRelated")));
            fillWorkHistory(r, w);
            return StubServer.okMessage(workHistory(st.insert("workHistories", w)), "Work history saved");
        });
        srv.auth("PUT", "/users/{uid}/workHistories/{id}", r -> {
            JsonObject w = own(r, "workHistories", r.pi("id"));
            fillWorkHistory(r, w);
            st.touch(w);
            return StubServer.okMessage(workHistory(w), "Work history updated");
        });
        srv.auth("DELETE", "/users/{uid}/workHistories/{id}", r -> {
            own(r, "workHistories", r.pi("id"));
            st.remove("workHistories", r.pi("id"));
            return result(null, "Work history removed");
        });
        srv.auth("POST", "/employers", r -> {
            Integer hid = r.fi("hospitalId");
            JsonObject e = obj("name", r.fReq("name"), "hospitalId", hid, "createdByUserId", r.myId(),
                    "address", obj("city", r.f("city"), "state", r.f("state"), "stateAbbreviation", r.f("state"),
                            "postalCode", r.f("postalCode"), "countryId", r.fi("countryId")));
            if (hid != null) st.require("hospitals", hid, "Hospital");
            return StubServer.okMessage(st.insert("employers", e), "Employer added");
        });

        // reminders
        srv.auth("GET", "/borg/users/{uid}/notifications", r -> {
            self(r, r.pi("uid"));
            return StubServer.okMessage(reminders(r.me), "OK");
        });
        srv.auth("PUT", "/borg/users/{uid}/notifications/{entityType}/{entityId}/{messageType}/{action}", r -> {
            self(r, r.pi("uid"));
            String key = r.p("entityType") + ":" + r.pi("entityId") + ":" + r.p("messageType");
            String action = r.p("action");
            if (!action.equals("read") && !action.equals("dismiss")) throw StubServer.bad("Unknown action " + action);
            JsonObject state = r.me.has("reminderState") ? r.me.getAsJsonObject("reminderState") : new JsonObject();
            if (!"dismiss".equals(str(state, key))) state.addProperty(key, action);
            r.me.add("reminderState", state);
            return ok(obj("key", key, "action", action));
        });

        // jobs
        srv.auth("GET", "/jobs/search", this::searchJobs);
        srv.auth("GET", "/jobs/locations", r -> {
            // The states that have jobs, as {name, code}.
            List<JsonObject> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject j : st.all("jobs")) {
                JsonObject a = j.getAsJsonObject("address");
                String code = str(a, "stateAbbreviation");
                if (!seen.contains(code)) { seen.add(code); out.add(obj("name", str(a, "state"), "code", code)); }
            }
            out.sort((x, y) -> str(x, "name").compareTo(str(y, "name")));
            return StubServer.okMessage(list(out), "OK");
        });
        srv.auth("GET", "/jobs/{id}", r -> StubServer.okMessage(job(st.require("jobs", r.pi("id"), "Job"), r.myId(), true), "OK"));
        srv.auth("POST", "/users/{uid}/jobApplications/{jobId}", r -> {
            self(r, r.pi("uid"));
            JsonObject job = st.require("jobs", r.pi("jobId"), "Job");
            if (st.first("jobApplications", a -> intOr(a, "userId", -1) == r.myId() && intOr(a, "jobId", -1) == r.pi("jobId")) != null) {
                throw new StubServer.ApiError(409, "You already applied to this job");
            }
            if (st.owned("emails", "entityId", r.myId()).isEmpty() && st.owned("phoneNumbers", "entityId", r.myId()).isEmpty()) {
                throw StubServer.bad("Add contact information before applying");
            }
            JsonObject a = st.insert("jobApplications", obj("userId", r.myId(), "jobId", intOr(job, "jobId", 0),
                    "applicationUrl", strOrNull(job, "applicationUrl"), "dateApplied", now()));
            return StubServer.okMessage(a, "Application sent");
        });
        srv.auth("GET", "/users/{uid}/address/jobs", r -> StubServer.okMessage(list(st.owned("jobAddresses", "userId", r.pi("uid"))), "OK"));
        srv.auth("POST", "/users/{uid}/address/jobs", r -> {
            self(r, r.pi("uid"));
            String city = r.f("city"), state = r.fReq("state");
            if (st.first("jobAddresses", a -> intOr(a, "userId", -1) == r.myId() && str(a, "city").equalsIgnoreCase(city == null ? "" : city)
                    && str(a, "state").equalsIgnoreCase(state)) != null) {
                throw new StubServer.ApiError(409, "This location is already saved");
            }
            return StubServer.okMessage(st.insert("jobAddresses", obj("userId", r.myId(), "city", city, "state", state,
                    "stateAbbreviation", state)), "Location saved");
        });
        srv.auth("DELETE", "/users/{uid}/address/jobs", r -> {
            self(r, r.pi("uid"));
            Integer id = r.qi("addressId");
            JsonObject a = st.get("jobAddresses", id);
            mine(r, a, "userId", "Location");
            st.remove("jobAddresses", id);
            return obj("error", false, "status", 200, "message", "Location removed", "payload", String.valueOf(id));
        });
    }

    // ------------------------------------------------------------ helpers

    private Object catalogue(String table) {
        return obj("error", false, "status", 200, "message", "OK", "payload", list(st.all(table)));
    }

    private Object request(Req r, String type, String... fields) {
        JsonObject q = obj("type", type, "userId", r.myId());
        for (String f : fields) if (r.f(f) != null) q.addProperty(f, r.f(f));
        if (r.f(fields[0]) == null || r.f(fields[0]).isEmpty()) throw StubServer.bad("Missing " + fields[0]);
        return result(st.insert("requests", q), "Request received");
    }

    private JsonObject own(Req r, String table, int id) {
        JsonObject o = st.get(table, id);
        mine(r, o, "userId", "Portfolio item");
        if (r.pathParams.containsKey("uid")) self(r, r.pi("uid"));
        return o;
    }

    private static JsonObject saved(JsonObject item) { return StubServer.okMessage(item, "OK"); }

    private Object deleteItem(Req r, String table) {
        own(r, table, r.pi("id"));
        st.remove(table, r.pi("id"));
        for (JsonObject f : st.find("userFiles", x -> table.equals(str(x, "parentTable")) && intOr(x, "parentId", -1) == r.pi("id"))) {
            st.remove("userFiles", intOr(f, "userFileId", -1));
        }
        return result(null, "Deleted");
    }

    /** A portfolio date in the app's date-time form; an empty one is left unset (null). */
    private static String day(String s) {
        LocalDateTime t = parseTime(s);
        return t == null ? (s.isEmpty() ? null : s) : DT.format(t);
    }

    private static void checkDates(JsonObject item) {
        LocalDateTime i = parseTime(str(item, "issueDate")), e = parseTime(str(item, "expirationDate"));
        if (i != null && e != null && e.isBefore(i)) throw StubServer.bad("The expiration date is before the issue date");
    }

    private List<JsonObject> views(String table, int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.owned(table, "userId", uid)) out.add(view(table, o));
        return out;
    }

    /** A portfolio item with its catalogue entry and files. */
    private JsonObject view(String table, JsonObject item) {
        JsonObject o = item.deepCopy();
        String idField = IDS.get(table);
        int id = intOr(item, idField, -1);
        JsonArray files = new JsonArray();
        for (JsonObject f : st.find("userFiles", x -> table.equals(str(x, "parentTable")) && intOr(x, "parentId", -1) == id)) {
            files.add(obj("userFileId", intOr(f, "userFileId", 0), "userId", intOr(f, "userId", 0),
                    "userFilename", str(f, "userFilename"), "fileUrl", str(f, "fileUrl"), "link", str(f, "fileUrl"),
                    "created", str(f, "created")));
        }
        o.add("userFiles", files);
        switch (table) {
            case "userLicenses": {
                JsonObject l = st.get("licenses", intOrNull(item, "licenseId"));
                if (l != null) { o.add("license", l.deepCopy()); o.addProperty("acronym", str(l, "acronym")); }
                break;
            }
            case "userCertifications": {
                JsonObject c = st.get("certifications", intOrNull(item, "certificationId"));
                if (c != null) {
                    o.add("certification", c.deepCopy());
                    copy(c, o, "name", "description", "acronym");
                    Integer body = intOrNull(item, "certificationBodyId");
                    if (c.has("certificationBodies")) for (JsonElement b : c.getAsJsonArray("certificationBodies")) {
                        if (body != null && intOr(b.getAsJsonObject(), "certificationBodyId", -1) == body) o.add("certificationBody", b);
                    }
                }
                break;
            }
            case "userCredentials": {
                o.add("files", files.deepCopy());
                JsonObject c = st.get("credentials", intOrNull(item, "credentialId"));
                if (c != null) copy(c, o, "credentialName", "acronym");
                break;
            }
            case "userEducations": {
                JsonObject e = st.get("educationalInstitutions", intOrNull(item, "educationalInstitutionId"));
                if (e != null) o.add("educationalInstitution", e.deepCopy());
                JsonObject f = st.get("fieldsOfStudy", intOrNull(item, "educationalFieldOfStudyId"));
                if (f != null) o.add("educationalFieldOfStudy", f.deepCopy());
                break;
            }
            default:
        }
        return o;
    }

    private JsonObject license(Req r, JsonObject existing) {
        self(r, r.pi("uid"));
        JsonObject l = existing != null ? existing : obj("userId", r.myId());
        Integer lid = r.fi("licenseId");
        if (lid != null) st.require("licenses", lid, "License");
        else if (existing == null) throw StubServer.bad("Missing licenseId");
        if (lid != null) l.addProperty("licenseId", lid);
        for (String f : new String[]{"stateLicenseNumber", "state"}) if (r.f(f) != null) l.addProperty(f, r.f(f));
        for (String f : new String[]{"issueDate", "expirationDate"}) if (r.f(f) != null) l.addProperty(f, day(r.f(f)));
        checkDates(l);
        if (existing == null) st.insert("userLicenses", l); else st.touch(l);
        return view("userLicenses", l);
    }

    private JsonObject certification(Req r, JsonObject existing) {
        self(r, r.pi("uid"));
        JsonObject c = existing != null ? existing : obj("userId", r.myId());
        Integer cid = r.fi("certificationId");
        if (cid != null) st.require("certifications", cid, "Certification");
        else if (existing == null) throw StubServer.bad("Missing certificationId");
        if (cid != null) c.addProperty("certificationId", cid);
        if (r.fi("certificationBodyId") != null) c.addProperty("certificationBodyId", r.fi("certificationBodyId"));
        if (r.f("certificationNumber") != null) c.addProperty("certificationNumber", r.f("certificationNumber"));
        if (r.fb("certificationNumberNotIssued") != null) c.addProperty("certificationNumberNotIssued", r.fb("certificationNumberNotIssued"));
        for (String f : new String[]{"issueDate", "expirationDate"}) if (r.f(f) != null) c.addProperty(f, day(r.f(f)));
        checkDates(c);
        if (existing == null) st.insert("userCertifications", c); else st.touch(c);
        return view("userCertifications", c);
    }

    private JsonObject education(Req r, JsonObject existing) {
        self(r, r.pi("uid"));
        JsonObject e = existing != null ? existing : obj("userId", r.myId(), "deleted", false);
        Integer inst = r.fi("educationalInstitutionId"), field = r.fi("educationalFieldOfStudyId");
        if (inst != null) st.require("educationalInstitutions", inst, "Educational institution");
        else if (existing == null) throw StubServer.bad("Missing educationalInstitutionId");
        if (field != null) st.require("fieldsOfStudy", field, "Field of study");
        if (inst != null) e.addProperty("educationalInstitutionId", inst);
        if (field != null) e.addProperty("educationalFieldOfStudyId", field);
        for (String f : new String[]{"educationalDegreeLevel", "completionStatus"}) if (r.f(f) != null) e.addProperty(f, r.f(f));
        if (r.f("graduationDate") != null) e.addProperty("graduationDate", day(r.f("graduationDate")));
        if (existing == null) st.insert("userEducations", e); else st.touch(e);
        return view("userEducations", e);
    }

    private Object credentials(int uid) {
        return obj("isError", false, "error", false, "status", 200, "message", "OK", "payload", list(views("userCredentials", uid)));
    }

    /** Attaches a base64 file to a portfolio item. */
    private JsonObject addFile(Req r, String table, int parentId, String data, String name) {
        String b64 = data.contains("base64,") ? data.substring(data.indexOf("base64,") + 7) : data;
        try {
            Base64.getDecoder().decode(b64.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw StubServer.bad("The file is not valid base64");
        }
        JsonObject f = st.insert("userFiles", obj("userId", r.myId(), "parentTable", table, "parentId", parentId,
                "userFilename", name, "data", b64.replaceAll("\\s", "")));
        String base = System.getProperty(StubServer.BASE_URL_PROPERTY, StubServer.DEFAULT_BASE_URL);
        if (!base.endsWith("/")) base += "/";
        f.addProperty("fileUrl", base + "files/portfolio/" + intOr(f, "userFileId", 0));
        return f;
    }

    private void fileRoutes(String segment, String table, String idField) {
        srv.auth("POST", "/users/{uid}/" + segment + "/{id}/files", r -> {
            JsonObject item = own(r, table, r.pi("id"));
            JsonObject f = addFile(r, table, intOr(item, idField, 0), r.fReq("file"), r.f("userFilename") == null ? "file" : r.f("userFilename"));
            return StubServer.okMessage(obj("userFileId", intOr(f, "userFileId", 0), "userId", r.myId(),
                    "userLicenseId", intOr(item, idField, 0), "userFileName", str(f, "userFilename")), "File uploaded");
        });
        srv.auth("DELETE", "/users/{uid}/" + segment + "/{id}/files/{fileId}", r -> {
            own(r, table, r.pi("id"));
            JsonObject f = st.get("userFiles", r.pi("fileId"));
            if (f == null || !table.equals(str(f, "parentTable")) || intOr(f, "parentId", -1) != r.pi("id")) throw StubServer.notFound("File");
            st.remove("userFiles", r.pi("fileId"));
            return result(null, "File removed");
        });
        if (segment.equals("licenses")) {
            srv.open("GET", "/files/portfolio/{fileId}", r -> {
                JsonObject f = st.require("userFiles", r.pi("fileId"), "File");
                return new StubServer.Raw(200, null, Base64.getDecoder().decode(str(f, "data")), "application/octet-stream");
            });
        }
    }

    // ------------------------------------------------------------ work history

    private void fillWorkHistory(Req r, JsonObject w) {
        String[][] refs = {{"employerId", "employers"}, {"hospitalId", "hospitals"}, {"professionId", "professions"},
                {"specialtyId", "specialties"}, {"workSettingId", "workSettings"}};
        for (String[] ref : refs) if (r.fi(ref[0]) != null) st.require(ref[1], r.fi(ref[0]), ref[0]);
        for (String f : new String[]{"jobTitle", "employmentType", "jobDescription", "jobHeadline"}) if (r.f(f) != null) w.addProperty(f, r.f(f));
        for (String f : new String[]{"startDate", "endDate"}) if (r.f(f) != null) w.addProperty(f, day(r.f(f)));
        if (r.fb("currentlyEmployed") != null) w.addProperty("currentlyEmployed", r.fb("currentlyEmployed"));
        for (String[] ref : refs) if (r.fi(ref[0]) != null) w.addProperty(ref[0], r.fi(ref[0]));
        // An employer picked from the hospital search is the hospital's employer record.
        if (r.fi("employerId") == null && r.fi("hospitalId") != null) w.addProperty("employerId", intOr(hospitalEmployer(r.fi("hospitalId")), "employerId", 0));
        if (bool(w, "currentlyEmployed")) w.remove("endDate");
        LocalDateTime s = parseTime(str(w, "startDate")), e = parseTime(str(w, "endDate"));
        if (s != null && e != null && e.isBefore(s)) throw StubServer.bad("The end date is before the start date");
        w.addProperty("lastModifiedByUserId", r.myId());
    }

    /** The employer named after the hospital, added the first time the hospital is picked. */
    private JsonObject hospitalEmployer(int hospitalId) {
        JsonObject h = st.get("hospitals", hospitalId);
        JsonObject emp = st.first("employers", e -> intOr(e, "hospitalId", -1) == hospitalId && str(e, "name").equals(str(h, "hospitalName")));
        return emp != null ? emp : st.insert("employers", obj("name", str(h, "hospitalName"), "hospitalId", hospitalId,
                "address", h.has("address") ? h.getAsJsonObject("address").deepCopy() : null));
    }

    private JsonObject workHistory(JsonObject w) {
        JsonObject o = w.deepCopy();
        JsonObject emp = st.get("employers", intOrNull(w, "employerId"));
        if (emp != null) o.add("employer", emp);
        String[][] refs = {{"professionId", "professions", "profession"}, {"specialtyId", "specialties", "specialty"},
                {"workSettingId", "workSettings", "workSetting"}};
        for (String[] ref : refs) {
            JsonObject x = st.get(ref[1], intOrNull(w, ref[0]));
            if (x != null) o.add(ref[2], x.deepCopy());
        }
        return o;
    }

    // ------------------------------------------------------------ reminders

    /** Reminders computed from the portfolio: expired, expiring within 30 days, or incomplete. */
    private JsonObject reminders(JsonObject u) {
        int uid = intOr(u, "userId", -1);
        JsonObject state = u.has("reminderState") ? u.getAsJsonObject("reminderState") : new JsonObject();
        JsonObject out = new JsonObject();
        String[][] kinds = {{"userLicenses", "userLicense", "userLicense"}, {"userCertifications", "userCertification", "userCertification"},
                {"userCredentials", "userCredential", "userCredential"}, {"userEducations", "userEducation", "userEducations"}};
        LocalDate today = LocalDate.now();
        for (String[] k : kinds) {
            JsonArray list = new JsonArray();
            for (JsonObject item : st.owned(k[0], "userId", uid)) {
                JsonObject view = view(k[0], item);
                int id = intOr(item, IDS.get(k[0]), 0);
                String type = messageType(k[0], item, today);
                if (type == null) continue;
                String key = k[1] + ":" + id + ":" + type;
                if ("dismiss".equals(str(state, key))) continue;
                JsonObject rem = obj("entityId", id, "title", title(k[0], view, type), "messageType", type,
                        "read", "read".equals(str(state, key)));
                rem.add(k[2], view);
                list.add(rem);
            }
            out.add(k[0], list);
        }
        return out;
    }

    private static String messageType(String table, JsonObject item, LocalDate today) {
        LocalDateTime exp = parseTime(str(item, "expirationDate"));
        boolean noExpiry = table.equals("userCredentials") && intOr(item, "hasExpirationDate", 1) == 0
                || table.equals("userEducations");
        if (!noExpiry && exp != null) {
            if (exp.toLocalDate().isBefore(today)) return "expired";
            if (!exp.toLocalDate().isAfter(today.plusDays(30))) return "expiresIn30Days";
        }
        switch (table) {
            case "userLicenses":
                if (str(item, "stateLicenseNumber").isEmpty() || exp == null || str(item, "state").isEmpty()) return "missingInformation";
                break;
            case "userCertifications":
                if (str(item, "certificationNumber").isEmpty() && !bool(item, "certificationNumberNotIssued") || exp == null) return "missingInformation";
                break;
            case "userCredentials":
                if (str(item, "issueDate").isEmpty() || !noExpiry && exp == null) return "missingInformation";
                break;
            case "userEducations":
                if (str(item, "graduationDate").isEmpty() || str(item, "educationalDegreeLevel").isEmpty()) return "missingInformation";
                break;
            default:
        }
        return null;
    }

    private static String title(String table, JsonObject view, String type) {
        String name;
        switch (table) {
            case "userLicenses": name = str(view.getAsJsonObject("license"), "name"); break;
            case "userCertifications": name = str(view, "name"); break;
            case "userCredentials": name = str(view, "credentialName"); break;
            default: name = view.has("educationalInstitution") ? str(view.getAsJsonObject("educationalInstitution"), "name") : "Education";
        }
        switch (type) {
            case "expired": return name + " has expired";
            case "expiresIn30Days": return name + " expires within 30 days";
            default: return name + " is missing information";
        }
    }

    // ------------------------------------------------------------ jobs

    private JsonObject job(JsonObject j, int uid, boolean details) {
        JsonObject o = j.deepCopy();
        int id = intOr(j, "jobId", -1);
        o.addProperty("hasApplied", st.first("jobApplications", a -> intOr(a, "userId", -1) == uid && intOr(a, "jobId", -1) == id) != null);
        if (!details) {
            for (String f : new String[]{"summary", "responsibilities", "qualifications", "requiredQualifications", "benefits",
                    "aboutEmployer", "other", "applicationUrl"}) o.remove(f);
        }
        return o;
    }

    private Object searchJobs(Req r) {
        String kw = r.q("keywords") == null ? "" : r.q("keywords").trim().toLowerCase();
        List<String> states = new ArrayList<>(), cities = new ArrayList<>();
        for (var e : r.query.entrySet()) {
            if (e.getKey().startsWith("addresses[") && e.getKey().endsWith("[state]")) states.addAll(e.getValue());
            if (e.getKey().startsWith("addresses[") && e.getKey().endsWith("[city]")) cities.addAll(e.getValue());
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject j : st.all("jobs")) {
            JsonObject a = j.getAsJsonObject("address");
            String hay = (str(j, "positionName") + " " + str(j, "employerName") + " " + str(j, "staffingDepartment") + " "
                    + str(j, "summary") + " " + str(a, "city")).toLowerCase();
            if (!kw.isEmpty() && !hay.contains(kw)) continue;
            if (!states.isEmpty() && states.stream().noneMatch(s -> s.equalsIgnoreCase(str(a, "stateAbbreviation")) || s.equalsIgnoreCase(str(a, "state")))) continue;
            if (!cities.isEmpty() && cities.stream().noneMatch(c -> c.equalsIgnoreCase(str(a, "city")))) continue;
            hits.add(job(j, r.myId(), false));
        }
        int page = r.qi("page") == null || r.qi("page") < 1 ? 1 : r.qi("page");
        int size = 10, from = (page - 1) * size;
        List<JsonObject> shown = from >= hits.size() ? new ArrayList<>() : hits.subList(from, Math.min(hits.size(), from + size));
        return obj("error", false, "status", 200, "message", "OK", "payload", list(shown),
                "pagination", obj("totalResults", hits.size(), "totalPages", Math.max(1, (hits.size() + size - 1) / size), "currentPage", page));
    }
}
