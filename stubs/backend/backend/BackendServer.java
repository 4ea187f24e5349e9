// Stand-in for the app's gateway server, for tests and the README's start command:
// the HTTP server, the request/response envelope, the signatures and the routing table.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers the app's gateway calls on 127.0.0.1: one POST per call, JSON envelope
 * {"request":{"header":{..},"body":{..}}}, routed on (path, request.header.serviceName).
 * Usage in tests: {@code new BackendServer(0).start()}, {@code baseUrl()}, {@code stop()}.
 */
public class BackendServer {

    /** Literal keys, as in the app's SessionInterceptor and ChainsImpl. */
    public static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";
    public static final String RESPONSE_SALT = "RESPONSE_SALT_PLACEHOLDER";
    public static final String ACCOUNT_KEY = "YOUR_ACCOUNT_KEY";
    public static final String SEC_VER = "4";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final int port;
    private final Store store = new Store();
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer http;

    public BackendServer(int port) {
        this.port = port;
        AuthHandlers.register(this);
        RegisterHandlers.register(this);
        CenterHandlers.register(this);
        WalletHandlers.register(this);
        OrderHandlers.register(this);
        JourneyHandlers.register(this);
        LineHandlers.register(this);
        NoticeHandlers.register(this);
        HomeHandlers.register(this);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089).start();
        System.out.println("backend listening on " + server.baseUrl());
    }

    public BackendServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        // Uploaded pictures, as the upload answer names them (baseUrl + "files/" + name).
        http.createContext("/files/", ex -> {
            byte[] bytes = store.register.files.get(ex.getRequestURI().getPath().substring("/files/".length()));
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                if (bytes != null) {
                    os.write(bytes);
                }
            }
        });
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the app's base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    /** Last SMS code issued for this mobile (null if none or already used). */
    public String lastCode(String mobile) {
        return store.lastCode(mobile);
    }

    /** Routes (path, serviceName) to the handler; the path as in the app's ApiAction. */
    public synchronized void register(String path, String serviceName, Handler handler) {
        handlers.put(normalize(path) + "#" + serviceName, handler);
    }

    private synchronized Handler handler(String path, String serviceName) {
        return handlers.get(normalize(path) + "#" + serviceName);
    }

    /** Lowercase hex MD5 of the UTF-8 bytes: the app's SignDigest and MD5Util. */
    public static String digest(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** request.header.digitalSign as the app's RequestHead.sign builds it. */
    public static String digitalSign(String accountID, String reqTime, String serviceName, String version) {
        String[] parts = {"Version=" + version, "AccountID=" + accountID,
                "ServiceName=" + serviceName, "ReqTime=" + reqTime};
        Arrays.sort(parts);
        return digest(String.join("&", parts) + ACCOUNT_KEY);
    }

    /** Leading "/" and trailing whitespace / %20 removed. */
    static String normalize(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        while (true) {
            if (p.endsWith("%20")) {
                p = p.substring(0, p.length() - 3);
            } else if (!p.isEmpty() && Character.isWhitespace(p.charAt(p.length() - 1))) {
                p = p.substring(0, p.length() - 1);
            } else {
                return p;
            }
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String sxx = null;
        JsonObject out;
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            out = check(ex, text);
            if (out == null) {
                JsonObject request = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("request");
                JsonObject header = request.getAsJsonObject("header");
                String serviceName = Handler.str(header, "serviceName");
                Handler handler = handler(ex.getRequestURI().getRawPath(), serviceName);
                if (handler == null) {
                    out = envelope("1", "9999", "unknown service", null);
                } else {
                    JsonObject body = request.has("body") && request.get("body").isJsonObject()
                            ? request.getAsJsonObject("body") : new JsonObject();
                    Handler.Call call = new Handler.Call(store, header, store.session(ex.getRequestHeaders().getFirst("sxx")));
                    out = envelope("0", "0000", "成功", handler.handle(body, call));
                    sxx = call.issuedSxx;
                }
            }
        } catch (Handler.BizError e) {
            out = envelope("1", e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            out = envelope("1", "9998", "server error: " + e, null);
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("secver", SEC_VER);
        ex.getResponseHeaders().set("reqdata", digest(new String(bytes, StandardCharsets.UTF_8) + RESPONSE_SALT));
        if (sxx != null) {
            ex.getResponseHeaders().set("sxx", sxx);
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Signature checks; returns the error envelope, or null when the request passes. */
    private JsonObject check(HttpExchange ex, String text) {
        if (!SEC_VER.equals(ex.getRequestHeaders().getFirst("secver"))) {
            return envelope("1", "9001", "secver invalid", null);
        }
        if (!digest(text + SIGN_KEY).equals(ex.getRequestHeaders().getFirst("reqdata"))) {
            return envelope("1", "9002", "reqdata invalid", null);
        }
        JsonObject header;
        try {
            header = JsonParser.parseString(text).getAsJsonObject()
                    .getAsJsonObject("request").getAsJsonObject("header");
        } catch (RuntimeException e) {
            header = null;
        }
        if (header == null) {
            return envelope("1", "9003", "bad request envelope", null);
        }
        // An absent head field is signed as "null", as the app does for a null field.
        String sign = digitalSign(String.valueOf(Handler.str(header, "accountID")),
                String.valueOf(Handler.str(header, "reqTime")),
                String.valueOf(Handler.str(header, "serviceName")),
                String.valueOf(Handler.str(header, "version")));
        if (!sign.equals(Handler.str(header, "digitalSign"))) {
            return envelope("1", "9004", "digitalSign invalid", null);
        }
        return null;
    }

    private static JsonObject envelope(String rspType, String rspCode, String rspDesc, JsonElement body) {
        JsonObject header = new JsonObject();
        header.addProperty("rspType", rspType);
        header.addProperty("rspCode", rspCode);
        header.addProperty("rspDesc", rspDesc);
        header.addProperty("rspTime", String.valueOf(System.currentTimeMillis()));
        JsonObject response = new JsonObject();
        response.add("header", header);
        response.add("body", body == null ? new JsonObject() : body);
        JsonObject root = new JsonObject();
        root.add("response", response);
        return root;
    }
}
