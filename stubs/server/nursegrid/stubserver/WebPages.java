/*
 * Part of the stand-in for the app's REST backend (see StubServer): the web pages the server
 * supplies outside the JSON API - the single-sign-on login page a provider's ssoRoute opens in
 * the app's WebView (it ends on a URL carrying "loginSuccess", userId and clientToken, or
 * "OAUTH-1101" when no account matches; linking an account ends on "type=success", or
 * "type=error" with a message).
 */
package nursegrid.stubserver;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import static nursegrid.stubserver.Store.*;

final class WebPages extends Routes {
    WebPages(StubServer srv, Store st) { super(srv, st); }

    @Override
    void register() {
        srv.open("GET", "/auth/sso/{network}", this::loginPage);
        srv.open("POST", "/auth/sso/{network}", this::login);
        srv.open("GET", "/auth/sso/{network}/done", r -> html("<p>Login Successful</p>"));
        srv.open("GET", "/auth/sso/{network}/error", r -> html("<p>" + esc(r.q("code")) + ": no account for this sign-in</p>"));
    }

    private static StubServer.Raw html(String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Sign in</title></head><body>" + body + "</body></html>";
        return new StubServer.Raw(200, page, null, "text/html; charset=utf-8");
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private JsonObject provider(Req r) {
        String network = r.p("network");
        JsonObject p = st.first("authProviders", x -> network.equals(str(x, "network")));
        if (p == null) throw StubServer.notFound("Sign-in provider");
        return p;
    }

    private Object loginPage(Req r) {
        JsonObject p = provider(r);
        StringBuilder hidden = new StringBuilder();
        for (String k : List.of("destination", "origin", "linkUserId", "userId", "clientToken")) {
            if (r.q(k) != null) hidden.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(esc(r.q(k))).append("\">");
        }
        boolean signup = "signup".equals(r.q("destination"));
        return html("<h1>" + esc(str(p, "network")) + "</h1><form method=\"post\">" + hidden
                + (signup ? "<input name=\"firstName\" placeholder=\"First name\"><input name=\"lastName\" placeholder=\"Last name\">" : "")
                + "<input name=\"email\" type=\"email\" value=\"" + esc(r.q("email")) + "\" placeholder=\"Email\"><input name=\"password\" type=\"password\" placeholder=\"Password\">"
                + "<button type=\"submit\">Continue</button></form>");
    }

    private static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static StubServer.Raw redirect(String location) {
        StubServer.Raw raw = new StubServer.Raw(302, "", null, "text/html; charset=utf-8");
        raw.headers.put("Location", location);
        return raw;
    }

    /**
     * The account's emails show a linked network as a source of the provider account's email: a
     * source is added to that email of the user's, or the email is added with it.
     */
    private void linkEmail(JsonObject user, String network, String email) {
        int uid = intOr(user, "userId", 0);
        JsonObject e = st.first("emails", o -> intOr(o, "entityId", -1) == uid && str(o, "email").equalsIgnoreCase(email));
        if (e == null) e = st.insert("emails", obj("entity", "user", "entityId", uid, "email", email, "emailWas", email, "sources", new com.google.gson.JsonArray()));
        e.getAsJsonArray("sources").add(obj("entityId", uid, "source", network));
        st.touch(e);
    }

    /** The provider's login form: the page's password is plain text, stored accounts keep its SHA-256. */
    private Object login(Req r) {
        JsonObject p = provider(r);
        String network = str(p, "network");
        String email = r.f("email") == null ? "" : r.f("email").trim();
        String password = r.f("password") == null ? "" : r.f("password");
        JsonObject user;
        Integer link = Req.toInt(r.f("linkUserId"));
        boolean linking = link != null && link > 0;
        if (linking) {
            user = st.authenticate(r.f("userId") == null ? String.valueOf(link) : r.f("userId"), r.f("clientToken"));
        } else {
            user = st.userByEmail(email);
            if (user == null && "signup".equals(r.f("destination")) && !email.isEmpty() && !password.isEmpty()) {
                user = st.insert("users", obj("firstName", r.f("firstName") == null ? "" : r.f("firstName"),
                        "lastName", r.f("lastName") == null ? "" : r.f("lastName"), "email", email,
                        "password", sha256(password), "isProfilePrivate", false));
                st.insert("emails", obj("entity", "user", "entityId", intOr(user, "userId", 0), "email", email,
                        "emailWas", email, "sources", new com.google.gson.JsonArray()));
            }
            if (user == null) return redirect("/auth/sso/" + network + "/error?code=OAUTH-1101");
            if (!sha256(password).equalsIgnoreCase(str(user, "password"))) {
                return html("<p class=\"error\">The email or password is incorrect</p>");
            }
        }
        if (linking) {
            JsonObject holder = st.userByEmail(email);
            String refused = email.isEmpty() ? "Enter the email of your account"
                    : holder != null && holder != user ? "This email is already in use" : null;
            if (refused != null) return redirect("/auth/sso/" + network + "/done?type=error&message=" + URLEncoder.encode(refused, StandardCharsets.UTF_8));
            linkEmail(user, network, email);
        }
        com.google.gson.JsonArray links = user.has("linkedAccounts") ? user.getAsJsonArray("linkedAccounts") : new com.google.gson.JsonArray();
        links.add(network + ":" + email);
        user.add("linkedAccounts", links);
        // Linking ends where the app's link mode looks (type=success), the account staying signed in as it was.
        if (linking) return redirect("/auth/sso/" + network + "/done?type=success");
        String token = st.issueToken(user);
        // The app reads the parameters after the first one, so the status comes first.
        return redirect("/auth/sso/" + network + "/done?status=loginSuccess&userId=" + intOr(user, "userId", 0)
                + "&clientToken=" + URLEncoder.encode(token, StandardCharsets.UTF_8));
    }
}
