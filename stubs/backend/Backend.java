// Stand-in for the app's servers (the *.example hosts, which can't be had here): a small HTTP server on the loopback address, on the JDK's own com.sun.net.httpserver, answering from data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import app.core.AppConfig;
import app.net.ApiServices;
import com.dorviria.mobile.shoppingv2.android.app.App;

/**
 * The server: routes by method and path, where a path is the original host and its path
 * ("app.shop.example/api/moecapp/api/goods/getTabsV3"), as {@link #pointAppAt} lays the app's base
 * URLs out under it. Each area registers its routes from its own file (listed in {@link Areas}).
 * Every request is printed as {@code [backend] METHOD /path}.
 */
public final class Backend {

    /** A route's answer: an object written as JSON (a Map, a list, one of the app's models), a {@link Reply}, or null (404). */
    public interface Route {
        Object answer(Call call) throws IOException;
    }

    /** One area's routes: registers them on the server (see Areas). */
    public interface Area {
        void register(Backend backend);
    }

    private static Backend running;

    /** data.json as read at start; routes read it (and may change it for the run). */
    public final JsonObject data = loadData();
    /** Sign-in tokens given this run, each to its member's entry in data.json. */
    public final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    /** Cart and wish-list lines kept for the run, by member custNo. */
    public final Map<String, List<JsonObject>> cart = new ConcurrentHashMap<>();
    public final Map<String, List<JsonObject>> wishList = new ConcurrentHashMap<>();
    /** The brands each member follows ({brandCode, pinned}), kept for the run, by member custNo. */
    public final Map<String, List<JsonObject>> brandFollows = new ConcurrentHashMap<>();
    /** The goods codes whose sale notice each member asked for, kept for the run, by member custNo. */
    public final Map<String, Set<String>> saleNotices = new ConcurrentHashMap<>();
    /** Every request this run, in order. */
    public final List<Call> calls = new java.util.concurrent.CopyOnWriteArrayList<>();

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final HttpServer server;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        route("GET", "img/*", this::image);
        for (Area area : Areas.ALL) area.register(this);
        server.start();
    }

    /** Starts a stand-in on the given port (0: a free one). */
    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot listen on 127.0.0.1:" + port, e);
        }
    }

    /**
     * The stand-in this run's app talks to: the one at -Dbackend=URL when given, else one started
     * here on a free port (once per class loader). Points the app at it and returns its URL.
     */
    public static synchronized String forApp() {
        String url = System.getProperty("backend", "");
        if (url.isEmpty()) {
            if (running == null) running = start(0);
            url = running.url();
        }
        pointAppAt(url);
        System.out.println("[backend] the app talks to " + url);
        return url;
    }

    /** The stand-in {@link #forApp} started, or null when -Dbackend named another. */
    public static Backend running() {
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds a route; a path ending in "*" takes every path that starts with what comes before it. */
    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /**
     * Points each of the app's base URLs (ApiServices' hosts, AppConfig's pages) at the stand-in
     * under its own host: https://app.shop.example/api/ becomes URL/app.shop.example/api/. Cached
     * services are dropped, as the app's own environment switch does.
     */
    public static void pointAppAt(String url) {
        url = url.replaceAll("/+$", "");
        ApiServices s = ApiServices.INSTANCE;
        s.setMoecAppUrl(local(url, s.getMoecAppUrl()));
        s.setMoecAppAltUrl(local(url, s.getMoecAppAltUrl()));
        s.setMoecUrl(local(url, s.getMoecUrl()));
        s.setAppCloudUrl(local(url, s.getAppCloudUrl()));
        s.setApisearchUrl(local(url, s.getApisearchUrl()));
        s.setXiaoiUrl(local(url, ApiServices.XIAOI_URL));
        s.setParkingUrl(local(url, s.getParkingUrl()));
        s.setEventUrl(local(url, s.getEventUrl()));
        s.setCommentUrl(local(url, s.getCommentUrl()));
        s.setPushApiUrl(local(url, s.getPushUrl()));
        s.setPushMemberUrl(local(url, s.getPushMemberUrl()));
        s.setEvleDorAwsUrl(local(url, s.getEvleDorAwsUrl()));
        s.setEvleDorCtbcUrl(local(url, ApiServices.LIVING_PAY_CTBC_AWS_URL));
        s.setAwsUrl(local(url, s.getAwsUrl()));
        ApiServices.VISION_SEARCH_URL = local(url, ApiServices.VISION_SEARCH_URL);
        ApiServices.AZURE_URL = local(url, ApiServices.AZURE_URL);
        ApiServices.MEDIA_UPLOAD_URL = local(url, ApiServices.MEDIA_UPLOAD_URL);
        ApiServices.APISEARCH_CLOUD_URL = local(url, ApiServices.APISEARCH_CLOUD_URL);
        AppConfig.mobileHomeUrl = local(url, AppConfig.mobileHomeUrl);
        AppConfig.plainHomeUrl = local(url, AppConfig.plainHomeUrl);
        AppConfig.cartUrl = local(url, AppConfig.cartUrl);
        AppConfig.webHomeUrl = local(url, AppConfig.webHomeUrl);
        AppConfig.apiBaseUrl = local(url, AppConfig.apiBaseUrl);
        AppConfig.rcUrl = local(url, AppConfig.rcUrl);
        AppConfig.momowaUrl = local(url, AppConfig.momowaUrl);
        AppConfig.xiaoiUrl = local(url, AppConfig.xiaoiUrl);
        AppConfig.chatUrl = local(url, AppConfig.chatUrl);
        com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager.setDomain(local(url, com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager.getCurrentDomain()));
        com.google.firebase.firestore.FirebaseFirestore.host = local(url, com.google.firebase.firestore.FirebaseFirestore.host);
        com.tencent.imsdk.v2.V2TIMManager.host = local(url, com.tencent.imsdk.v2.V2TIMManager.host);
        if (App.instance != null) App.instance.initServices();
    }

    /** A URL of the app moved under the stand-in: its host becomes the first path segment (kept when already there). */
    public static String local(String url, String original) {
        URI u = URI.create(original);
        String rest = u.getRawPath() + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery());
        boolean moved = "127.0.0.1".equals(u.getHost()) || "localhost".equals(u.getHost());
        return url + (moved ? rest : "/" + u.getHost() + rest);
    }

    // --- answers ---------------------------------------------------------------------------------

    /** The four fields every result of the app carries (its CommonResult / BaseResult). */
    public static Map<String, Object> result(boolean success, String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("resultCode", code);
        m.put("resultMessage", message);
        m.put("resultException", "");
        return m;
    }

    public static Map<String, Object> ok() {
        return result(true, "200", "");
    }

    /** The app's own error form; codes as in its ApiResultHandler.ResultCode (400, 30001 token invalid, 40003 …). */
    public static Map<String, Object> error(String code, String message) {
        return result(false, code, message);
    }

    /** An answer in another form than JSON, or with another status. */
    public static final class Reply {
        public final int status;
        public final String type;
        public final byte[] body;

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply text(String type, String text) {
            return new Reply(200, type, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    // --- data ------------------------------------------------------------------------------------

    /** data.json: from the class path (pom.xml copies stubs/backend/*.json), else from stubs/backend/. */
    public static JsonObject loadData() {
        try (InputStream in = open()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read data.json", e);
        }
    }

    private static InputStream open() throws IOException {
        InputStream in = Backend.class.getResourceAsStream("data.json");
        if (in != null) return in;
        return java.nio.file.Files.newInputStream(java.nio.file.Paths.get(
                System.getProperty("basedir", "."), "stubs", "backend", "data.json"));
    }

    /** A top-level list of data.json (empty when it has none). */
    public JsonArray list(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The goods entry with this code, or null. */
    public JsonObject goods(String code) {
        for (JsonElement e : list("goods")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The plain solid-colour picture of a goods entry, which this server draws (GET /img/CODE.png). */
    public String imageUrl(String code) {
        return url() + "/img/" + code + ".png";
    }

    /** Signs the data file's account in: a new token when the password is right, else null. */
    public String signIn(String account, String password) {
        for (JsonElement e : list("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("account").getAsString().equals(account) && m.get("password").getAsString().equals(password)) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, m);
                return token;
            }
        }
        return null;
    }

    /** Lines of a per-run list (cart, wishList) of a member, created empty. */
    public static List<JsonObject> lines(Map<String, List<JsonObject>> store, JsonObject member) {
        return store.computeIfAbsent(member.get("custNo").getAsString(), k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private Object image(Call call) throws IOException {
        String code = call.rest.endsWith(".png") ? call.rest.substring(0, call.rest.length() - 4) : call.rest;
        JsonObject g = goods(code);
        if (g == null) return null;
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(g.get("color").getAsString()).getRGB();
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    // --- requests --------------------------------------------------------------------------------

    /** One request: its method, path (host first, no leading slash), headers, query and body. */
    public final class Call {
        public final String method;
        public final String path;
        /** What a route ending in "*" matched. */
        public String rest = "";
        public final Headers headers;
        public final Map<String, String> query;
        public final String text;
        /** The body's bytes as sent (a multipart picture, say). */
        public byte[] bytes = new byte[0];

        Call(String method, String path, Headers headers, Map<String, String> query, String text) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.query = query;
            this.text = text;
        }

        /** The body as a JSON object (empty when it is none). */
        public JsonObject body() {
            try {
                JsonElement e = JsonParser.parseString(text);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        /** A field of the JSON body, else a query or form parameter; "" when absent. */
        public String param(String name) {
            JsonElement e = body().get(name);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
            String v = query.get(name);
            return v != null ? v : form().getOrDefault(name, "");
        }

        private Map<String, String> form() {
            return text.startsWith("{") ? Collections.emptyMap() : parseQuery(text);
        }

        /** The signed-in member whose token the app sends (its "tio" header), or null. */
        public JsonObject member() {
            String token = headers.getFirst("tio");
            return token == null ? null : tokens.get(token);
        }

        public Backend backend() {
            return Backend.this;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath().substring(1);
            byte[] bytes = ex.getRequestBody().readAllBytes();
            String text = new String(bytes, StandardCharsets.UTF_8);
            Call call = new Call(method, path, ex.getRequestHeaders(), parseQuery(ex.getRequestURI().getRawQuery()), text);
            call.bytes = bytes;
            System.out.println("[backend] " + method + " /" + path);
            calls.add(call);
            Route route = routes.get(method + " " + path);
            if (route == null) {
                for (Map.Entry<String, Route> r : routes.entrySet()) {
                    String prefix = r.getKey().substring(0, r.getKey().length() - 1);
                    if (r.getKey().endsWith("*") && (method + " " + path).startsWith(prefix)) {
                        call.rest = (method + " " + path).substring(prefix.length());
                        route = r.getValue();
                        break;
                    }
                }
            }
            Object answer = route == null ? null : route.answer(call);
            Reply reply = answer == null ? new Reply(404, "text/plain", ("no answer for " + path).getBytes(StandardCharsets.UTF_8))
                    : answer instanceof Reply ? (Reply) answer
                    : Reply.text("application/json; charset=utf-8", ApiServices.gson.toJson(answer));
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Runs the stand-in alone: {@code java -cp … backend.Backend [port]}; prints its URL. */
    public static void main(String[] args) throws InterruptedException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[backend] listening on " + b.url());
        Thread.currentThread().join();
    }
}
