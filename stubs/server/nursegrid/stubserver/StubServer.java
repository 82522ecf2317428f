/*
 * Stand-in for the app's REST backend (the server behind NGApiService) and for the PubNub
 * network that carries its chat. A small working server on the JDK's built-in HttpServer,
 * listening on 127.0.0.1 only, on the port of the base URL the app reads (system property
 * "nursegrid.baseUrl", default http://127.0.0.1:8089/). Every answer is computed from the
 * in-memory Store, which starts from the seed file nursegrid-stub-seed.json
 * (stubs/server-data/).
 *
 * Start: StubServer.start(port) / stop(), or run main (optional args: port, seed file path).
 */
package nursegrid.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    public static final String BASE_URL_PROPERTY = "nursegrid.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";
    /**
     * Off unless set: with a code in this system property (503 maintenance, 5001 forced logout,
     * 6001 forced update), every call of a route that needs sign-in is answered with that code, so
     * the app's handling of the server's forced answers can be run. The code goes in the error
     * envelope (status, responseCode) and, where it is an HTTP status (503), in the status line
     * too; 5001 and 6001 come with HTTP 400.
     */
    public static final String FORCED_CODE_PROPERTY = "nursegrid.stub.forcedCode";

    /** A failed call: HTTP status plus the message the app's RestError reads. */
    public static final class ApiError extends RuntimeException {
        final int status;
        public ApiError(int status, String message) { super(message); this.status = status; }
    }

    /** A raw answer (PubNub calls answer outside the REST envelope). */
    static final class Raw {
        final int status; final String body; final byte[] bytes; final String contentType;
        final java.util.Map<String, String> headers = new java.util.LinkedHashMap<>();
        Raw(int status, String body) { this(status, body, null, "application/json; charset=utf-8"); }
        Raw(int status, String body, byte[] bytes, String contentType) {
            this.status = status; this.body = body; this.bytes = bytes; this.contentType = contentType;
        }
    }

    interface Handler { Object handle(Req r); }

    private static final class Route {
        final String method; final String[] parts; final boolean auth; final Handler h; final int literals;
        Route(String method, String pattern, boolean auth, Handler h) {
            this.method = method; this.auth = auth; this.h = h;
            this.parts = split(pattern);
            int n = 0;
            for (String p : parts) if (!p.startsWith("{")) n++;
            this.literals = n;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    final Store store;
    private HttpServer http;
    private ExecutorService pool;
    private static StubServer running;

    public StubServer(Store store) {
        this.store = store;
        new AccountRoutes(this, store).register();
        new CalendarRoutes(this, store).register();
        new SwapRoutes(this, store).register();
        new ColleagueRoutes(this, store).register();
        new WorksiteRoutes(this, store).register();
        new PortfolioRoutes(this, store).register();
        new ChatRoutes(this, store).register();
        new WebPages(this, store).register();
    }

    /** Registers a REST route that needs the userId + clientToken query parameters. */
    void auth(String method, String pattern, Handler h) { routes.add(new Route(method, pattern, true, h)); }

    /** Registers a route that is answered without credentials. */
    void open(String method, String pattern, Handler h) { routes.add(new Route(method, pattern, false, h)); }

    // ---------------------------------------------------------------- lifecycle

    /** Port of the app's base URL setting (system property nursegrid.baseUrl). */
    public static int configuredPort() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        int port = URI.create(url).getPort();
        return port > 0 ? port : 80;
    }

    /** Starts a server on 127.0.0.1:port with a fresh store read from the seed file. */
    public static synchronized StubServer start(int port) {
        if (running != null) running.shutdown();
        StubServer s = new StubServer(Store.fromSeed(null));
        s.listen(port);
        running = s;
        return s;
    }

    /** Starts on the port of the configured base URL. */
    public static StubServer start() { return start(configuredPort()); }

    public static synchronized void stop() {
        if (running != null) { running.shutdown(); running = null; }
    }

    public static synchronized StubServer current() { return running; }

    public int port() { return http.getAddress().getPort(); }

    void listen(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot listen on 127.0.0.1:" + port, e);
        }
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "nursegrid-stub"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    void shutdown() {
        store.wakeSubscribers();
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
        StubServer s = new StubServer(Store.fromSeed(args.length > 1 ? args[1] : null));
        s.listen(port);
        running = s;
        System.out.println("nursegrid stub server on http://127.0.0.1:" + s.port() + "/");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- dispatch

    private void exchange(HttpExchange ex) throws IOException {
        int status;
        String body;
        byte[] bytes = null;
        String type = "application/json; charset=utf-8";
        java.util.Map<String, String> headers = java.util.Map.of();
        try {
            URI uri = ex.getRequestURI();
            if (uri.getScheme() == null && uri.getRawAuthority() != null) {
                // A path starting with "//" (base URL + "/route") is read as an authority; keep it as path.
                uri = URI.create("/" + uri.getRawAuthority() + (uri.getRawPath() == null ? "" : uri.getRawPath())
                        + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
            }
            Req r = new Req(ex.getRequestMethod(), uri, readAll(ex.getRequestBody()),
                    ex.getRequestHeaders().getFirst("Content-Type"));
            Object out = dispatch(r);
            if (out instanceof Raw raw) { status = raw.status; body = raw.body; bytes = raw.bytes; type = raw.contentType; headers = raw.headers; }
            else { status = 200; body = out == null ? "" : store.gson.toJson((JsonElement) out); }
        } catch (ApiError e) {
            status = e.status;
            body = store.gson.toJson(error(e.status, e.getMessage()));
        } catch (RuntimeException e) {
            status = 500;
            body = store.gson.toJson(error(500, "Stub server error: " + e));
            e.printStackTrace();
        }
        if (bytes == null) bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        ex.close();
    }

    Object dispatch(Req r) {
        String[] segs = split(r.path);
        Route best = null;
        boolean pathMatched = false;
        for (Route rt : routes) {
            if (!matches(rt.parts, segs)) continue;
            pathMatched = true;
            if (!rt.method.equals(r.method)) continue;
            if (best == null || rt.literals > best.literals) best = rt;
        }
        if (best == null) {
            throw new ApiError(pathMatched ? 405 : 404, (pathMatched ? "Method not allowed: " : "No route: ") + r.method + " " + r.path);
        }
        for (int i = 0; i < best.parts.length; i++) {
            String p = best.parts[i];
            if (p.startsWith("{")) r.pathParams.put(p.substring(1, p.length() - 1), segs[i]);
        }
        if (best.auth) {
            int forced = Integer.getInteger(FORCED_CODE_PROPERTY, 0);
            if (forced != 0) return new Raw(forced < 600 ? forced : 400, store.gson.toJson(error(forced, "Forced answer " + forced)));
            synchronized (store) {
                // A route under /users/{uid} names its user in the path when the query doesn't.
                r.me = store.authenticate(r.q("userId") != null ? r.q("userId") : r.pathParams.get("uid"), r.q("clientToken"));
            }
        }
        synchronized (store) {
            return best.h.handle(r);
        }
    }

    private static boolean matches(String[] pattern, String[] segs) {
        if (pattern.length != segs.length) return false;
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].startsWith("{") && !pattern[i].equals(segs[i])) return false;
        }
        return true;
    }

    private static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/", -1);
    }

    private static String readAll(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- envelopes

    /** {error:false, status:200, payload} */
    static JsonObject ok(JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("error", false);
        o.addProperty("isError", false);
        o.addProperty("status", 200);
        o.addProperty("responseCode", 200);
        if (payload != null) o.add("payload", payload);
        return o;
    }

    static JsonObject okMessage(JsonElement payload, String message) {
        JsonObject o = ok(payload);
        o.addProperty("message", message);
        return o;
    }

    /** RestError shape: "message" is read as errorMessage, "msg" as message. */
    static JsonObject error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", true);
        o.addProperty("isError", true);
        o.addProperty("status", status);
        o.addProperty("responseCode", status);
        o.addProperty("message", message);
        o.addProperty("msg", message);
        return o;
    }

    static ApiError notFound(String what) { return new ApiError(404, what + " not found"); }
    static ApiError bad(String what) { return new ApiError(400, what); }
    static ApiError forbidden(String what) { return new ApiError(403, what); }
}
