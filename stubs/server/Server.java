/*
 * Stand-in for the app's REST backend (Constant.getBaseUrl(), CommonService) and the telematics partner
 * (LocomotiveService), which can't be had here: the JDK's HTTP server on the loopback address and a free port,
 * one in-memory store seeded from /server/seed.json, answers in the app's envelope {code, message, data}
 * computed from the store and the request.
 * Start: Server.start() (sets qxzsh.baseUrl, qxzsh.partnerUrl, qxzsh.mpsfUrl), Server.reset(), Server.stop().
 * Endpoints: each area class registers "VERB /path" handlers with on() (token needed) or open() (no token).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Server {

    /** Answers a request with the envelope's data (any Gson-serialisable value), or throws Fail. */
    public interface Handler { Object handle(Req r) throws Exception; }

    /** A failure answer: its code and message go into the envelope. */
    public static class Fail extends RuntimeException {
        final String code;
        public Fail(String code, String message) { super(message); this.code = code; }
    }

    /** The request as the app sends it: query, form, JSON or multipart parameters merged in p. */
    public static class Req {
        public final Map<String, String> p = new HashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JsonElement json;
        /** The signed-in user (set for routes registered with on()). */
        public JsonObject me;
        /** The request's headers. */
        public com.sun.net.httpserver.Headers headers;

        public String s(String name) { return p.get(name); }

        /** A parameter that must be present and not blank. */
        public String need(String name, String message) {
            String v = p.get(name);
            if (v == null || v.trim().isEmpty()) throw fail(message);
            return v.trim();
        }
    }

    /** An answer sent as it is, without the envelope (the telematics partner's own format). */
    public static final class Raw {
        final JsonObject body;
        Raw(JsonObject body) { this.body = body; }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static final Set<String> OPEN = new HashSet<>();
    /** token -> user id; a user holds one token at a time. */
    static final Map<String, String> TOKENS = new HashMap<>();
    private static JsonObject db;
    private static HttpServer http;
    private static int port;

    static {
        Account.install();
        Messages.install();
        DataBoard.install();
        Staff.install();
        Vehicles.install();
        Partner.install();
        Orders.install();
        Complaints.install();
        OrderExtras.install();
        Shops.install();
        Meals.install();
        Home.install();
        Collection.install();
        Calls.install();
    }

    public static void on(String route, Handler h) { ROUTES.put(route, h); }

    public static void open(String route, Handler h) { on(route, h); OPEN.add(route); }

    /** Starts the server (once), points the app's base-URL properties at it and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (http == null) {
            if (db == null) reset();
            InetAddress lo = InetAddress.getLoopbackAddress();
            try {
                http = HttpServer.create(new InetSocketAddress(lo, port), 0);
            } catch (BindException e) {
                http = HttpServer.create(new InetSocketAddress(lo, 0), 0);
            }
            http.createContext("/", Server::exchange);
            http.createContext("/files/", Account::serve);
            http.start();
            port = http.getAddress().getPort();
        }
        String url = "http://" + http.getAddress().getHostString() + ":" + port;
        System.setProperty("qxzsh.baseUrl", url);
        System.setProperty("qxzsh.partnerUrl", url + "/partner/");
        System.setProperty("qxzsh.mpsfUrl", url + "/partner/mpsf/");
        return url;
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** Puts the store back to the seed and drops every session. */
    public static synchronized void reset() {
        try (InputStream in = Server.class.getResourceAsStream("/server/seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        TOKENS.clear();
    }

    /** The rows of a table of the store (created empty when missing). */
    public static synchronized List<JsonObject> rows(String table) {
        if (!db.has(table)) db.add(table, new JsonArray());
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) list.add(e.getAsJsonObject());
        return list;
    }

    static void insert(String table, JsonObject row) {
        rows(table);
        db.getAsJsonArray(table).add(row);
    }

    static void delete(String table, JsonObject row) {
        rows(table);
        db.getAsJsonArray(table).remove(row);
    }

    /** The first row whose field equals value, or null. */
    static JsonObject find(String table, String field, String value) {
        for (JsonObject o : rows(table)) if (value != null && value.equals(str(o, field))) return o;
        return null;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Fail fail(String message) { return new Fail("400", message); }

    private static void exchange(HttpExchange ex) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            Object data;
            synchronized (Server.class) { data = dispatch(ex); }
            if (data instanceof Raw) answer = ((Raw) data).body;
            else {
                answer.addProperty("code", "0000");
                answer.addProperty("message", "成功");
                answer.add("data", GSON.toJsonTree(data));
            }
        } catch (Fail f) {
            answer.addProperty("code", f.code);
            answer.addProperty("message", f.getMessage());
        } catch (Exception e) {
            answer.addProperty("code", "500");
            answer.addProperty("message", "服务异常: " + e);
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static Object dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getRawPath(), route = ex.getRequestMethod() + " " + path;
        Handler h = ROUTES.get(route);
        if (h == null) throw new Fail("404", "接口不存在: " + route);
        String ts = ex.getRequestHeaders().getFirst("timestamp"), sign = ex.getRequestHeaders().getFirst("signature");
        if (!path.startsWith("/partner/") && (ts == null || !md5(path + ts + SIGN_KEY).equalsIgnoreCase(sign)))
            throw fail("签名错误");
        Req r = new Req();
        r.headers = ex.getRequestHeaders();
        if (!OPEN.contains(route)) {
            String id = TOKENS.get(ex.getRequestHeaders().getFirst("token"));
            if (id == null || (r.me = find("users", "id", id)) == null) throw new Fail("401", "token失效,请重新登录");
        }
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("application/json") && !text.trim().isEmpty()) {
            r.json = JsonParser.parseString(text);
            if (r.json.isJsonObject())
                for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet())
                    if (e.getValue().isJsonPrimitive()) r.p.put(e.getKey(), e.getValue().getAsString());
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(text, r.p);
        } else if (type.startsWith("multipart/")) {
            multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        }
        return h.handle(r);
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static final Pattern DISPOSITION = Pattern.compile("name=\"([^\"]*)\"(?:; *filename=\"([^\"]*)\")?");

    private static void multipart(byte[] body, String boundary, Req r) {
        // ISO-8859-1 maps bytes 1:1 to chars, so file parts keep their bytes
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            Matcher m = DISPOSITION.matcher(part.substring(0, end));
            if (!m.find()) continue;
            String content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (m.group(2) != null) {
                String key = m.group(1);
                for (int i = 2; r.files.containsKey(key); i++) key = m.group(1) + "#" + i;
                r.files.put(key, bytes);
                r.p.put(key, m.group(2));
            } else {
                r.p.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private Server() {}
}
