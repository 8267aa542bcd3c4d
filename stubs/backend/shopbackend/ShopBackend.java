/*
 * Stand-in for the shop's backend server, which can't be had here. A small working replacement on the
 * JDK's HTTP server: it listens on 127.0.0.1 at a free port, keeps its state in memory, seeded from the
 * plain data files in stubs/backend/seed/, and does the real work of each path the app calls (see
 * the route tables). Answers are JSON in the shape the app's models parse: {"code":200,"message":..,
 * "data":..}. Compiled with the tests and the start only; the app reaches it through its own base-URL
 * setting (AppStorage.saveBaseUrl).
 */
package shopbackend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ShopBackend {

    /** What a route answers with when the request can't be served. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its query or form parameters, its JSON body and the signed-in user. */
    public class Call {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final JSONObject body;
        final String authorization;
        /** The body as sent (e.g. a multipart upload). */
        public final String raw;

        Call(String path, String query, String body, String authorization) {
            this.path = path;
            this.authorization = authorization;
            this.raw = body;
            parseQuery(query, params);
            JSONObject json = null;
            if (body != null && body.trim().startsWith("{")) {
                json = JSON.parseObject(body);
            } else if (body != null) {
                parseQuery(body, params);
            }
            this.body = json == null ? new JSONObject() : json;
        }

        /** A value from the query, the form or the JSON body. */
        public String get(String key) {
            String v = params.get(key);
            if (v == null && body.containsKey(key)) {
                Object o = body.get(key);
                v = o == null ? null : String.valueOf(o);
            }
            return v;
        }

        public int getInt(String key, int fallback) {
            String v = get(key);
            try {
                return v == null || v.isEmpty() ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The signed-in user, from the Authorization header; 401 without a valid token. */
        public JSONObject user() {
            String username = authorization == null ? null
                    : tokens.get(authorization.replaceFirst("^Bearer ", ""));
            if (username == null) {
                throw new ApiError(401, "暂未登录或token已经过期");
            }
            return userByName(username);
        }
    }

    public interface Route {
        Object handle(Call call);
    }

    /** A route's answer that is sent as it is, not wrapped in {"code","message","data"}. */
    public static class Raw {
        final Object value;

        public Raw(Object value) {
            this.value = value;
        }
    }

    final JSONObject db;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;

    public ShopBackend(JSONObject seed) {
        this.db = seed;
        new AccountRoutes(this).register();
        new ShopRoutes(this).register();
        new OrderRoutes(this).register();
        new SalesmanRoutes(this).register();
        new WaybillRoutes(this).register();
        new CollectRoutes(this).register();
        new StoreRoutes(this).register();
        new ServiceRoutes(this).register();
    }

    /**
     * Reads the data files stubs/backend/seed/*.json (from the project folder, or the folder given in
     * -Dshop.seed): each holds tables by name; tables of the same name are joined.
     */
    public static JSONObject loadSeed() throws IOException {
        JSONObject db = new JSONObject(true);
        File[] files = new File(System.getProperty("shop.seed", "stubs/backend/seed")).listFiles();
        java.util.Arrays.sort(files);
        for (File file : files) {
            if (!file.getName().endsWith(".json")) {
                continue;
            }
            JSONObject tables = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (String name : tables.keySet()) {
                JSONArray rows = db.getJSONArray(name);
                if (rows == null) {
                    db.put(name, tables.getJSONArray(name));
                } else {
                    rows.addAll(tables.getJSONArray(name));
                }
            }
        }
        return db;
    }

    public static ShopBackend start() throws IOException {
        ShopBackend backend = new ShopBackend(loadSeed());
        backend.listen();
        return backend;
    }

    public void listen() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The base URL the app is pointed at. It carries a path as the app's own does: the app joins it and "/path" into
     * ".../portal//path", which a bare host would turn into "//path" (read as an authority, and a one-segment path
     * such as "//userproductrelation" then matches no context).
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PORTAL;
    }

    static final String PORTAL = "/portal/";

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getRawPath();
        if (uri.getScheme() == null && uri.getRawAuthority() != null) {
            // the app joins its base URL and "/path" into "//path", which reads as an authority
            path = "/" + uri.getRawAuthority() + path;
        }
        path = path.replaceAll("/+", "/");
        if (path.startsWith(PORTAL)) {
            path = path.substring(PORTAL.length() - 1);
        }
        String body = read(exchange.getRequestBody());
        JSONObject answer = new JSONObject(true);
        Object raw = null;
        synchronized (this) {
            Route route = routes.get(path);
            try {
                if (route == null) {
                    throw new ApiError(404, "Not Found: " + path);
                }
                Object data = route.handle(new Call(path, exchange.getRequestURI().getRawQuery(), body,
                        exchange.getRequestHeaders().getFirst("Authorization")));
                if (data instanceof Raw) {
                    raw = ((Raw) data).value;
                } else {
                    answer.put("code", 200);
                    answer.put("message", "操作成功");
                    answer.put("data", data);
                }
            } catch (ApiError e) {
                answer.put("code", e.code);
                answer.put("message", e.getMessage());
            }
        }
        byte[] bytes = JSON.toJSONString(raw != null ? raw : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception ignored) {
                // a malformed pair is left out
            }
        }
    }

    // ---- shared state helpers ----

    public JSONArray table(String name) {
        JSONArray t = db.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            db.put(name, t);
        }
        return t;
    }

    public JSONObject userByName(String username) {
        for (Object o : table("users")) {
            JSONObject u = (JSONObject) o;
            if (username != null && (username.equals(u.getString("username")) || username.equals(u.getString("phone")))) {
                return u;
            }
        }
        return null;
    }

    /** The next free id of a table (its rows' "id"). */
    public long nextId(String table) {
        long max = 0;
        for (Object o : table(table)) {
            max = Math.max(max, ((JSONObject) o).getLongValue("id"));
        }
        return max + 1;
    }

    /** The row of a table with this id, or null. */
    public JSONObject byId(String table, Object id) {
        for (Object o : table(table)) {
            if (String.valueOf(((JSONObject) o).get("id")).equals(String.valueOf(id))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** One page of rows, in the shape of the app's page models (records, total, size, current, pages). */
    public static JSONObject page(java.util.List<?> rows, int current, int size) {
        current = Math.max(current, 1);
        size = size <= 0 ? 10 : size;
        JSONObject page = new JSONObject(true);
        int from = Math.min((current - 1) * size, rows.size());
        page.put("records", new JSONArray(new java.util.ArrayList<Object>(rows.subList(from, Math.min(from + size, rows.size())))));
        page.put("total", rows.size());
        page.put("size", size);
        page.put("current", current);
        page.put("pages", (rows.size() + size - 1) / size);
        return page;
    }

    /** A fresh access token and refresh token for the user, in the shape of AddGoodResponse.Data. */
    public JSONObject issueToken(String username) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, username);
        refreshTokens.put(refresh, username);
        JSONObject data = new JSONObject(true);
        data.put("token", token);
        data.put("tokenHead", "Bearer ");
        data.put("refreshToken", refresh);
        data.put("expiresIn", 86400);
        return data;
    }
}
