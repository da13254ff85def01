// Stand-in for the app's three servers (API, ad config, ovpn config download), for runs and tests
// on this machine. Data files: stubs/server/data (system property stubserver.data); settings:
// data/server.properties, each overridable by the system property stubserver.<key>.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    public static final String PASSWORD = "changeit";

    private final Path dataDir;
    private final Path workDir;
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private HttpsServer api;
    private HttpServer ad;
    private volatile String version;
    private volatile Path logFile;
    private volatile Path adConfig;

    private StubServer(Path workDir) throws IOException {
        this.workDir = workDir;
        dataDir = Paths.get(System.getProperty("stubserver.data", "stubs/server/data"));
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(dataDir.resolve("server.properties"))) {
            p.load(in);
        }
        version = setting(p, "version", "2");
        logFile = Paths.get(setting(p, "logFile", workDir.resolve("connect.log").toString()));
        adConfig = Paths.get(setting(p, "adConfig", dataDir.resolve("adconfig.json").toString()));
        for (Map.Entry<String, JsonElement> e : read("users.json").getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonObject()) users.put(e.getKey(), e.getValue().getAsJsonObject());
        }
    }

    private static String setting(Properties p, String key, String def) {
        return System.getProperty("stubserver." + key, p.getProperty(key, def));
    }

    /** Starts both servers on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int apiPort, int adPort, Path workDir) throws Exception {
        Files.createDirectories(workDir);
        StubServer s = new StubServer(workDir);
        InetSocketAddress lo = new InetSocketAddress("127.0.0.1", apiPort);
        s.api = HttpsServer.create(lo, 0);
        s.api.setHttpsConfigurator(new HttpsConfigurator(sslContext(workDir)));
        s.api.createContext("/", s::handleApi);
        s.api.setExecutor(s.executor);
        s.ad = HttpServer.create(new InetSocketAddress("127.0.0.1", adPort), 0);
        s.ad.createContext("/", x -> s.send(x, 200, Files.readString(s.adConfig).strip()));
        s.ad.setExecutor(s.executor);
        s.api.start();
        s.ad.start();
        return s;
    }

    public String apiUrl() {
        return "https://127.0.0.1:" + api.getAddress().getPort() + "/";
    }

    public String adConfigUrl() {
        return "http://127.0.0.1:" + ad.getAddress().getPort()
                + "/index.php/Home/Index/getApi?appid=one&version=1.0.1";
    }

    public String downloadUrl() {
        return apiUrl() + "ovpn/" + version;
    }

    public Path truststore() {
        return workDir.resolve("truststore.p12");
    }

    public Path logFile() {
        return logFile;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setAdConfig(Path file) {
        this.adConfig = file;
    }

    public void stop() {
        api.stop(0);
        ad.stop(0);
        executor.shutdownNow();
    }

    private void handleApi(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        if (path.startsWith("/ovpn/") && x.getRequestMethod().equals("GET")) {
            byte[] ovpn = Files.readAllBytes(dataDir.resolve("client.ovpn"));
            send(x, 200, Base64.getEncoder().encodeToString(ovpn));
            return;
        }
        if (!x.getRequestMethod().equals("POST")) {
            send(x, 404, "");
            return;
        }
        JsonObject req, data;
        try {
            req = JsonParser.parseString(new String(x.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            data = req.has("data") && req.get("data").isJsonObject()
                    ? req.getAsJsonObject("data") : new JsonObject();
        } catch (RuntimeException e) {
            send(x, 400, "");
            return;
        }
        String answer;
        switch (req.has("actionId") ? req.get("actionId").getAsInt() : -1) {
            case 20000:
                answer = login(str(data, "deviceId")).toString();
                break;
            case 20006:
                answer = read("nodes.json").toString();
                break;
            case 20010:
                logConnect(req, data);
                answer = "";
                break;
            case 40000:
                answer = ipPosition(x.getRemoteAddress().getAddress().getHostAddress()).toString();
                break;
            default:
                send(x, 400, "");
                return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("data", answer);
        send(x, 200, out.toString());
    }

    private JsonObject login(String deviceId) {
        JsonObject user = users.computeIfAbsent(deviceId, d -> {
            JsonObject u = new JsonObject();
            u.addProperty("id", (d.hashCode() & 0x7fffffff) % 1000000000 + 1);
            u.addProperty("token", UUID.nameUUIDFromBytes(d.getBytes(StandardCharsets.UTF_8))
                    .toString().replace("-", ""));
            u.addProperty("country", "US");
            u.addProperty("vip", 0);
            u.addProperty("expireAt", "");
            return u;
        });
        JsonObject info = user.deepCopy();
        info.addProperty("version", version);
        info.addProperty("downloadUrl", downloadUrl());
        return info;
    }

    private JsonObject ipPosition(String ip) throws IOException {
        JsonObject info = new JsonObject();
        info.addProperty("ip", ip);
        for (JsonElement e : read("ip-locations.json").getAsJsonArray()) {
            JsonObject loc = e.getAsJsonObject();
            if (loc.has("prefix") && ip.startsWith(loc.get("prefix").getAsString())) {
                for (String k : new String[] {"country", "city", "subdivision"}) {
                    info.addProperty(k, str(loc, k));
                }
                break;
            }
        }
        info.addProperty("version", version);
        info.addProperty("downloadUrl", downloadUrl());
        return info;
    }

    private synchronized void logConnect(JsonObject req, JsonObject data) throws IOException {
        String line = "time=" + System.currentTimeMillis() + " uid=" + str(req, "uid")
                + " deviceId=" + str(data, "deviceId") + " nodeId=" + str(data, "nodeId")
                + " state=" + str(data, "state") + " cost=" + str(data, "cost")
                + " country=" + str(data, "country") + "\n";
        if (logFile.getParent() != null) Files.createDirectories(logFile.getParent());
        Files.writeString(logFile, line, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Reads a data file, dropping the "_comment" entry of an object. */
    private JsonElement read(String name) throws IOException {
        JsonElement e = JsonParser.parseString(Files.readString(dataDir.resolve(name)));
        if (e.isJsonObject()) e.getAsJsonObject().remove("_comment");
        return e;
    }

    private void send(HttpExchange x, int code, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type",
                body.startsWith("{") ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    /** Makes server.p12, server.crt and truststore.p12 in workDir with keytool when missing. */
    private static synchronized SSLContext sslContext(Path dir) throws Exception {
        Path p12 = dir.resolve("server.p12");
        if (!Files.exists(p12) || !Files.exists(dir.resolve("truststore.p12"))) {
            for (String f : new String[] {"server.p12", "server.crt", "truststore.p12"}) {
                Files.deleteIfExists(dir.resolve(f));
            }
            String common = " -alias stub -storetype PKCS12 -storepass " + PASSWORD;
            keytool(dir, "-genkeypair -keyalg RSA -keysize 2048 -dname CN=localhost"
                    + " -ext SAN=dns:localhost,ip:127.0.0.1 -validity 365 -keystore server.p12"
                    + " -keypass " + PASSWORD + common);
            keytool(dir, "-exportcert -rfc -keystore server.p12 -file server.crt" + common);
            keytool(dir, "-importcert -noprompt -file server.crt -keystore truststore.p12" + common);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(p12.toFile())) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void keytool(Path dir, String args) throws Exception {
        String[] cmd = (System.getProperty("java.home") + "/bin/keytool " + args).split(" ");
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    public static void main(String[] args) throws Exception {
        int apiPort = args.length > 0 ? Integer.parseInt(args[0]) : 18443;
        int adPort = args.length > 1 ? Integer.parseInt(args[1]) : 18080;
        Path dir = Paths.get(args.length > 2 ? args[2] : "target/stub-server").toAbsolutePath();
        StubServer s = start(apiPort, adPort, dir);
        System.out.println("API server:  " + s.apiUrl());
        System.out.println("Ad config:   " + s.adConfigUrl());
        System.out.println("Download:    " + s.downloadUrl());
        System.out.println("Connect log: " + s.logFile());
        System.out.println("Client JVM settings: -Djavax.net.ssl.trustStore=" + s.truststore()
                + " -Djavax.net.ssl.trustStorePassword=" + PASSWORD
                + " -Djavax.net.ssl.trustStoreType=PKCS12");
        Thread.currentThread().join();
    }
}
