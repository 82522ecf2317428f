/*
 * Part of the stand-in for the app's REST backend and PubNub (see StubServer): one parsed
 * request - path parameters, query and form fields (repeated and bracketed names such as
 * "start[]" or "emotions[0][rating]" included) and a JSON body when one is sent.
 */
package nursegrid.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final String method;
    final String path;
    final Map<String, String> pathParams = new HashMap<>();
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final Map<String, List<String>> form = new LinkedHashMap<>();
    JsonElement json;
    /** The signed-in user (set for authenticated routes). */
    JsonObject me;

    Req(String method, URI uri, String body, String contentType) {
        this.method = method;
        this.path = uri.getRawPath();
        parsePairs(uri.getRawQuery(), query);
        String b = body == null ? "" : body.trim();
        if (b.startsWith("{") || b.startsWith("[")) {
            try { json = JsonParser.parseString(b); } catch (RuntimeException e) { json = null; }
        } else if (!b.isEmpty()) {
            parsePairs(b, form);
        }
    }

    private static void parsePairs(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Decoded path segment. */
    static String decodeSegment(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------ path

    String p(String name) {
        String v = pathParams.get(name);
        return v == null ? null : decodeSegment(v);
    }

    int pi(String name) {
        String v = p(name);
        try { return Integer.parseInt(v); }
        catch (RuntimeException e) { throw StubServer.bad("Invalid " + name + ": " + v); }
    }

    // ------------------------------------------------------------ query

    String q(String name) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    Integer qi(String name) { return toInt(q(name)); }

    /** Values of a repeated query parameter, sent as name[] or name. */
    List<String> ql(String name) {
        List<String> out = new ArrayList<>();
        List<String> a = query.get(name + "[]");
        if (a != null) out.addAll(a);
        List<String> b = query.get(name);
        if (b != null) for (String s : b) if (!s.isEmpty()) out.addAll(List.of(s.split(",")));
        return out;
    }

    // ------------------------------------------------------------ form / body

    /** A form field, or the same key of a JSON body, or (last) the same query parameter. */
    String f(String name) {
        List<String> v = form.get(name);
        if (v != null && !v.isEmpty()) return v.get(0);
        if (json != null && json.isJsonObject()) {
            JsonElement e = json.getAsJsonObject().get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return q(name);
    }

    boolean has(String name) { return f(name) != null; }

    Integer fi(String name) { return toInt(f(name)); }

    int fiReq(String name) {
        Integer v = fi(name);
        if (v == null) throw StubServer.bad("Missing " + name);
        return v;
    }

    String fReq(String name) {
        String v = f(name);
        if (v == null || v.isEmpty()) throw StubServer.bad("Missing " + name);
        return v;
    }

    Boolean fb(String name) {
        String v = f(name);
        if (v == null || v.isEmpty()) return null;
        return v.equals("1") || v.equalsIgnoreCase("true");
    }

    /** Values of a repeated form field (name[] or name), falling back to the query. */
    List<String> fl(String name) {
        List<String> out = new ArrayList<>();
        List<String> a = form.get(name + "[]");
        if (a != null) out.addAll(a);
        List<String> b = form.get(name);
        if (b != null) out.addAll(b);
        if (out.isEmpty()) out.addAll(ql(name));
        return out;
    }

    List<Integer> fli(String name) {
        List<Integer> out = new ArrayList<>();
        for (String s : fl(name)) { Integer i = toInt(s); if (i != null) out.add(i); }
        return out;
    }

    /**
     * The form (and query) fields as one nested object: "a[0][b]=x" gives {"a":[{"b":"x"}]},
     * "c[k]=y" gives {"c":{"k":"y"}}, "d[]=1&d[]=2" gives {"d":["1","2"]}.
     */
    JsonObject nested() {
        JsonObject root = new JsonObject();
        Map<String, List<String>> all = new LinkedHashMap<>(form);
        for (Map.Entry<String, List<String>> e : all.entrySet()) {
            for (String v : e.getValue()) put(root, e.getKey(), v);
        }
        return root;
    }

    private static void put(JsonObject root, String key, String value) {
        int br = key.indexOf('[');
        if (br < 0) { root.addProperty(key, value); return; }
        List<String> parts = new ArrayList<>();
        parts.add(key.substring(0, br));
        String rest = key.substring(br);
        while (rest.startsWith("[")) {
            int close = rest.indexOf(']');
            if (close < 0) break;
            parts.add(rest.substring(1, close));
            rest = rest.substring(close + 1);
        }
        // Containers are objects keyed by the bracket text; numeric keys become arrays at the end.
        JsonObject cur = root;
        for (int i = 0; i < parts.size() - 1; i++) {
            String k = parts.get(i);
            String next = parts.get(i + 1);
            if (next.isEmpty()) {
                JsonElement arr = cur.get(k);
                if (arr == null || !arr.isJsonArray()) { arr = new JsonArray(); cur.add(k, arr); }
                arr.getAsJsonArray().add(new JsonPrimitive(value));
                return;
            }
            JsonElement child = cur.get(k);
            if (child == null || !child.isJsonObject()) { child = new JsonObject(); cur.add(k, child); }
            cur = child.getAsJsonObject();
        }
        cur.addProperty(parts.get(parts.size() - 1), value);
    }

    /** Turns an object keyed "0","1",... (as nested() builds) into an array in key order. */
    static JsonArray indexed(JsonElement e) {
        JsonArray out = new JsonArray();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) return e.getAsJsonArray();
        if (!e.isJsonObject()) { out.add(e); return out; }
        List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(e.getAsJsonObject().entrySet());
        entries.sort((a, b) -> {
            Integer x = toInt(a.getKey()), y = toInt(b.getKey());
            if (x != null && y != null) return Integer.compare(x, y);
            return a.getKey().compareTo(b.getKey());
        });
        for (Map.Entry<String, JsonElement> en : entries) out.add(en.getValue());
        return out;
    }

    static Integer toInt(String s) {
        if (s == null || s.isEmpty() || s.equals("null")) return null;
        try { return Integer.valueOf(s.trim()); }
        catch (NumberFormatException e) {
            try { return (int) Double.parseDouble(s.trim()); } catch (NumberFormatException e2) { return null; }
        }
    }

    int myId() { return me.get("userId").getAsInt(); }
}
