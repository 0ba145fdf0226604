// Stand-in for the app's backend (its <service>-microservice REST host and its sign-in provider),
// used by the tests and by the start command. It keeps its data in memory, seeded from
// stubs/backend/seed.json. Payment-provider steps answer unpaid until a test calls approvePayments(true).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {

    /** One request as it reached the stand-in. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Call(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    /** A parsed request handed to a route. */
    static final class Req {
        String method;
        String path;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();
        String raw = "";
        /** The JSON body, unwrapped from the app's {"context":..,"request":..} envelope when present. */
        JsonObject body = new JsonObject();
        String[] p = new String[0];
        String user;
        String token;
        /** The caller's User-Agent header and address. */
        String agent;
        String remote;

        String q(String name) {
            return query.get(name);
        }
    }

    /** A reply that is not the usual JSON envelope (redirects, HTML, empty bodies). */
    static final class Res {
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body = "";
        final Map<String, String> headers = new LinkedHashMap<>();

        static Res empty(int status) {
            Res r = new Res();
            r.status = status;
            return r;
        }

        static Res redirect(String location) {
            Res r = new Res();
            r.status = 302;
            r.headers.put("Location", location);
            return r;
        }

        static Res html(String html) {
            Res r = new Res();
            r.type = "text/html; charset=utf-8";
            r.body = html;
            return r;
        }
    }

    /** A failure answered in the app's error envelope. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean legacy;
        final boolean open;
        final Handler handler;

        Route(String method, String regex, boolean legacy, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.legacy = legacy;
            this.open = open;
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final JsonObject db;
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    private final AtomicLong ids = new AtomicLong(1000);
    private volatile boolean paymentsApproved;
    private final Map<String, String[]> refusals = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.Set<String> lostPaths = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private StatusSocket statusSocket;
    private HttpsServer tls;

    private BackendStub(int port) throws IOException {
        db = loadSeed();
        db.add("tokens", new JsonObject());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        AuthApi.register(this);
        StationsApi.register(this);
        PaymentsApi.register(this);
        UserApi.register(this);
        PartnerApi.register(this);
        VoucherApi.register(this);
        LoyaltyApi.register(this);
        SettingsApi.register(this);
        CashierApi.register(this);
        DirectionsApi.register(this);
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes any free port. */
    public static BackendStub start(int port) {
        try {
            BackendStub stub = new BackendStub(port);
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not bind port " + port, e);
        }
    }

    private final List<Runnable> beforeStop = new ArrayList<>();

    /** [step] runs first when the stand-in stops: a test ends there what it started with it. */
    public void beforeStop(Runnable step) {
        beforeStop.add(step);
    }

    public void stop() {
        beforeStop.forEach(Runnable::run);
        synchronized (this) {
            if (statusSocket != null) statusSocket.stop();
        }
        meter.shutdownNow();
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
        synchronized (this) {
            if (tls != null) tls.stop(0);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The app's base URL, ending with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * Also serves every route over https on [port] (the app reaches its sign-in provider only over
     * https: login_issuer_endpoint on this machine), with a certificate made here for 127.0.0.1 by
     * the JDK's keytool. This process trusts it from then on, as a phone trusts a certificate
     * installed on it. Returns the https base URL, ending with "/".
     */
    public synchronized String startTls(int port) {
        if (tls == null) {
            try {
                char[] pass = "stand-in".toCharArray();
                Path store = Files.createTempDirectory("backend-stub").resolve("tls.p12");
                Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                        "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30", "-dname", "CN=127.0.0.1",
                        "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", store.toString(),
                        "-storepass", new String(pass), "-keypass", new String(pass)).redirectErrorStream(true).start();
                keytool.getInputStream().readAllBytes();
                if (keytool.waitFor() != 0) throw new IOException("keytool failed");
                KeyStore keys = KeyStore.getInstance("PKCS12");
                try (InputStream in = Files.newInputStream(store)) { keys.load(in, pass); }
                KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                km.init(keys, pass);
                TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tm.init(keys);
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(km.getKeyManagers(), tm.getTrustManagers(), null);
                tls = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                tls.setHttpsConfigurator(new HttpsConfigurator(context));
                tls.setExecutor(server.getExecutor());
                tls.createContext("/", this::serve);
                tls.start();
                SSLContext.setDefault(context);
                HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in could not serve https on port " + port, e);
            }
        }
        return "https://127.0.0.1:" + tls.getAddress().getPort() + "/";
    }

    /** The sign-in provider's base URL: the https one once it runs, else [baseUrl]. */
    synchronized String authBase() {
        return tls != null ? "https://127.0.0.1:" + tls.getAddress().getPort() + "/" : baseUrl();
    }

    /** The status socket's URL (started on first use, on any free port). */
    public synchronized String socketUrl() {
        return startSocket(0);
    }

    /** Starts the status socket on [port] (8090: the app's socket_url on this machine; 0: any free port) and returns its URL. */
    public synchronized String startSocket(int port) {
        if (statusSocket == null) {
            statusSocket = new StatusSocket(port, this::watched);
            // A charger reports its readings every second while it charges (the energy taken so far among them).
            meter.scheduleAtFixedRate(this::chargerReadings, 1, 1, java.util.concurrent.TimeUnit.SECONDS);
        }
        return statusSocket.url();
    }

    private final java.util.concurrent.ScheduledExecutorService meter = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-stub-meter");
        t.setDaemon(true);
        return t;
    });

    /** The running charges' chargers count the energy taken and report their readings to the clients watching them (before a stop can bill what they counted). */
    private void chargerReadings() {
        List<JsonObject> running = new ArrayList<>();
        synchronized (db) {
            for (JsonElement e : list("transactions")) {
                JsonObject tx = e.getAsJsonObject();
                if ("charge".equals(str(tx, "kind")) && tx.get("status").getAsInt() == PaymentsApi.RUNNING) running.add(PaymentsApi.meter(tx).deepCopy());
            }
            synchronized (this) {
                if (statusSocket != null) running.forEach(statusSocket::reading);
            }
        }
    }

    /** A socket client now watches [token]: an MB WAY mandate waiting on it is answered as the billing hook says; a refuel or charge it names that is past its payment is told its state again (with its charger's report only while it charges: the charger reports on as it goes). */
    private void watched(String token) {
        JsonObject tx;
        synchronized (db) {
            tx = PaymentsApi.settleMandate(this, token);
            if (tx == null) tx = PaymentsApi.underway(this, token);
        }
        if (tx != null) push(tx, null, tx.get("status").getAsInt() == PaymentsApi.RUNNING);
    }

    /** Tells the status socket's clients of a transaction's new state, and of the voucher spent on it. */
    void pushStatus(JsonObject tx, JsonObject voucher) {
        push(tx, voucher, true);
    }

    private synchronized void push(JsonObject tx, JsonObject voucher, boolean chargerReport) {
        if (statusSocket != null) statusSocket.push(tx, voucher, chargerReport);
    }

    /** The requests received so far, oldest first. */
    public List<Call> requests() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The last request whose path contains the given text, or null. */
    public Call lastRequest(String pathPart) {
        List<Call> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.contains(pathPart)) return all.get(i);
        }
        return null;
    }

    public void clearRequests() {
        calls.clear();
    }

    /**
     * Test-only billing hook: card tokenisation, 3-D Secure and MB WAY approval answer
     * pending/refused until a test sets this to true.
     */
    public void approvePayments(boolean approved) {
        paymentsApproved = approved;
        List<JsonObject> settled = new ArrayList<>();
        synchronized (db) {
            for (JsonElement e : list("transactions")) {
                JsonObject tx = PaymentsApi.settleMandate(this, str(e.getAsJsonObject(), "id"));
                if (tx != null) settled.add(tx);
            }
        }
        for (JsonObject tx : settled) pushStatus(tx, null);
    }

    /** Test hook, the charger's side: a car is plugged into [evseId], and the charger pairs with it. */
    public void plugIn(String evseId) {
        chargerStep(evseId, PaymentsApi.STARTED, PaymentsApi.PAIRING);
    }

    /** Test hook, the charger's side: the charger of [evseId] has paired with the car, and the charge runs. */
    public void paired(String evseId) {
        chargerStep(evseId, PaymentsApi.PAIRING, PaymentsApi.RUNNING);
    }

    /**
     * Test hook, the charger's side: no car comes to [evseId], and its charger cancels the charge waiting there; or,
     * while it charges, its charger stops the charge (ended, 10, and the charger reports it stopped, 3).
     */
    public void cancelAtCharger(String evseId) {
        chargerStep(evseId, PaymentsApi.STARTED, PaymentsApi.CANCELLED);
        chargerStep(evseId, PaymentsApi.RUNNING, PaymentsApi.CANCELLED);
    }

    /** Test hook, the charger's side: the RFID card [uid] is held to [evseId]'s reader, and the charger starts a charge for the card's owner; returns its transaction, or null when no user holds the card activated. */
    public String rfidCharge(String uid, String evseId) {
        JsonObject tx;
        synchronized (db) {
            tx = PaymentsApi.rfidStart(this, uid, evseId);
        }
        if (tx != null) pushStatus(tx, null);
        return tx == null ? null : str(tx, "id");
    }

    private void chargerStep(String evseId, int from, int to) {
        JsonObject tx;
        synchronized (db) {
            tx = PaymentsApi.chargerStep(this, evseId, from, to);
        }
        if (tx != null) pushStatus(tx, null);
    }

    /** A new cashier QR's life in minutes (the service's 5; a test's 0 makes one that expires at once). */
    int cashierQrMinutes = CashierApi.QR_VALID_MINUTES;

    /** Test hook: the life of the cashier QRs the service makes from now on. */
    public void cashierQrLife(int minutes) {
        cashierQrMinutes = minutes;
    }

    /** Test hook, the shop's till: it scans the cashier QR [qr] and charges [amount] cents; the app hears how it ended. */
    public void payAtCashier(String qr, int amount) {
        JsonObject tx;
        synchronized (db) {
            tx = CashierApi.pay(this, qr, amount);
        }
        pushStatus(tx, null);
    }

    /** Test hook, the shop's till: it scans the refund QR [qr] and returns the paid payment; the app hears it. */
    public void refundAtCashier(String qr) {
        JsonObject tx;
        synchronized (db) {
            tx = CashierApi.refund(this, qr);
        }
        pushStatus(tx, null);
    }

    /** Test hook: the lowest app version the configuration service accepts (older apps get 20046). */
    public void requireAppVersion(String version) {
        synchronized (db) {
            SettingsApi.settings(this).addProperty("min_app_version", version);
        }
    }

    /**
     * Test hook: requests whose path contains [pathPart] are refused with the app error [code]
     * (in the "ko" envelope for the BaseResponse services, else with HTTP 400); null lifts it.
     */
    public void refuse(String pathPart, String code, String message) {
        if (code == null) refusals.remove(pathPart);
        else refusals.put(pathPart, new String[] {code, message});
    }

    /** Test hook: requests whose path contains [pathPart] get no answer, their connection closed as a lost network closes it. */
    public void loseConnection(String pathPart, boolean lost) {
        if (lost) lostPaths.add(pathPart);
        else lostPaths.remove(pathPart);
    }

    boolean paymentsApproved() {
        return paymentsApproved;
    }

    /** The id of the seeded user that requests without a token act as. */
    public String defaultUserId() {
        return db.getAsJsonArray("users").get(0).getAsJsonObject().get("id").getAsString();
    }

    void route(String method, String regex, Handler handler) {
        routes.add(new Route(method, regex, false, false, handler));
    }

    /** A route of the sign-in provider, reached without a bearer token. */
    void open(String method, String regex, Handler handler) {
        routes.add(new Route(method, regex, false, true, handler));
    }

    /** A route whose model extends the app's BaseResponse: business errors come back as HTTP 200 with response "ko". */
    void legacy(String method, String regex, Handler handler) {
        routes.add(new Route(method, regex, true, false, handler));
    }

    /** A BaseResponse route reached without a bearer token (the app's login, which brings its own). */
    void openLegacy(String method, String regex, Handler handler) {
        routes.add(new Route(method, regex, true, true, handler));
    }

    String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    long newNumber() {
        return ids.incrementAndGet();
    }

    // ---- envelope ----

    /** The success envelope of the app's BaseResponse models: {"response":"ok","error":null,"data":...}. */
    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("response", "ok");
        o.add("error", JsonNull.INSTANCE);
        if (data != null) o.add("data", data);
        return o;
    }

    static ApiError fail(int status, String code, String message) {
        return new ApiError(status, code, message);
    }

    /** Error body readable both as BaseResponse (response/error) and as ErrorResponseV2 (code/summary/errors). */
    static JsonObject errorBody(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("name", message);
        error.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.addProperty("response", "ko");
        o.add("error", error);
        o.addProperty("code", code);
        o.addProperty("summary", message);
        o.add("errors", new JsonArray());
        return o;
    }

    // ---- data helpers ----

    JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The per-user list stored under db[name][userId], created empty on first use. */
    JsonArray userList(String name, String userId) {
        if (!db.has(name)) db.add(name, new JsonObject());
        JsonObject byUser = db.getAsJsonObject(name);
        if (!byUser.has(userId)) byUser.add(userId, new JsonArray());
        return byUser.getAsJsonArray(userId);
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    JsonObject user(String id) {
        JsonObject u = find(list("users"), "id", id);
        if (u == null) throw fail(404, "20001", "Unknown user " + id);
        return u;
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    static String need(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isEmpty()) throw fail(400, "400", "Missing field " + key);
        return v;
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    // ---- HTTP ----

    private JsonObject loadSeed() {
        InputStream in = BackendStub.class.getResourceAsStream("/stubs/backend/seed.json");
        if (in == null) throw new IllegalStateException("stubs/backend/seed.json is not on the class path");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        while (path.startsWith("/")) path = path.substring(1);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        r.path = path;
        String rawQuery = ex.getRequestURI().getRawQuery();
        parseForm(rawQuery, r.query);
        r.raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        r.agent = ex.getRequestHeaders().getFirst("User-Agent");
        r.remote = ex.getRemoteAddress().getAddress().getHostAddress();
        calls.add(new Call(r.method, "/" + path, rawQuery, r.raw));
        for (String part : lostPaths) {
            if (path.contains(part)) {
                ex.close();
                return;
            }
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        boolean json = r.raw.trim().startsWith("{") || r.raw.trim().startsWith("[");
        if (!json && type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(r.raw, r.form);
        } else if (!r.raw.isBlank()) {
            try {
                JsonElement parsed = JsonParser.parseString(r.raw);
                if (parsed.isJsonObject()) {
                    JsonObject o = parsed.getAsJsonObject();
                    r.body = o.has("request") && o.get("request").isJsonObject() ? o.getAsJsonObject("request") : o;
                }
            } catch (RuntimeException e) {
                send(ex, 400, null, errorBody("400", "Body is not JSON"));
                return;
            }
        }
        Object out;
        boolean legacy = false;
        try {
            Route route = null;
            Matcher m = null;
            for (Route candidate : routes) {
                if (!candidate.method.equals(r.method)) continue;
                Matcher matcher = candidate.pattern.matcher(path);
                if (matcher.matches()) {
                    route = candidate;
                    m = matcher;
                    break;
                }
            }
            if (route == null) throw fail(404, "404", "No such path: " + r.method + " /" + path);
            legacy = route.legacy;
            r.p = new String[m.groupCount()];
            for (int i = 0; i < r.p.length; i++) r.p[i] = URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8);
            if (!route.open) authenticate(ex, r);
            for (Map.Entry<String, String[]> refusal : refusals.entrySet()) {
                if (path.contains(refusal.getKey())) throw fail(400, refusal.getValue()[0], refusal.getValue()[1]);
            }
            synchronized (db) {
                out = route.handler.handle(r);
            }
        } catch (ApiError e) {
            int status = legacy && e.status != 401 ? 200 : e.status;
            send(ex, status, null, errorBody(e.code, e.getMessage()));
            return;
        } catch (RuntimeException e) {
            send(ex, 500, null, errorBody("80002", String.valueOf(e)));
            return;
        }
        if (out instanceof Res) {
            send(ex, ((Res) out).status, (Res) out, null);
        } else {
            send(ex, 200, null, (JsonElement) out);
        }
    }

    /** No x-authorization (or Authorization) header: the seeded user. A token this server did not issue or has revoked: 401, code 6000. */
    private void authenticate(HttpExchange ex, Req r) {
        // The app sends its session token as x-authorization (api.interceptor.HeadersInterceptor).
        String header = ex.getRequestHeaders().getFirst("x-authorization");
        if (header == null) header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || header.isBlank()) {
            r.user = defaultUserId();
            return;
        }
        String token = header.replaceFirst("(?i)^Bearer\\s+", "").trim();
        String user = str(db.getAsJsonObject("tokens"), token);
        if (user == null) throw fail(401, "6000", "Session expired");
        r.user = user;
        r.token = token;
    }

    private static void send(HttpExchange ex, int status, Res res, JsonElement json) throws IOException {
        byte[] bytes;
        if (res != null) {
            res.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
            ex.getResponseHeaders().add("Content-Type", res.type);
            bytes = res.body.getBytes(StandardCharsets.UTF_8);
        } else {
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        }
        boolean noBody = bytes.length == 0 || status == 204 || status == 302;
        ex.sendResponseHeaders(status, noBody ? -1 : bytes.length);
        if (!noBody) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Starts the stand-in on the given port (default 8089) and prints its base URL. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendStub stub = start(port);
        System.out.println("Backend stand-in listening at " + stub.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        Thread.currentThread().join();
    }
}
