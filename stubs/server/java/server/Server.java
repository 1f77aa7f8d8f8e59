// Stand-in for the app's backend (registration centre + company API): the HTTP server and its routes.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * One process for the registration centre (POST /center/...) and the company API
 * (POST /api/&lt;segment&gt;/&lt;action&gt;), plus GET /uploads/&lt;file&gt; and the seed files
 * GET /files/&lt;path&gt;. Routes are the public methods {@code Object name(Req req)} of the @Path
 * classes in package server.api.
 */
public class Server {
    /** The secret appended to every signed text. */
    public static final String SIGN_KEY = "yunxun";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final File uploads;
    private volatile Store store;

    private static class Route {
        final Object target;
        final Method method;
        final boolean open;
        final boolean noSign;
        final Set<String> unsigned = new HashSet<>();

        Route(Object target, Method method) {
            this.target = target;
            this.method = method;
            this.open = method.isAnnotationPresent(Open.class);
            this.noSign = method.isAnnotationPresent(NoSign.class);
            Unsigned u = method.getAnnotation(Unsigned.class);
            if (u != null) {
                unsigned.addAll(Arrays.asList(u.value()));
            }
        }
    }

    private Server(int port) throws IOException {
        store = Store.load(Store.dataDir());
        uploads = Files.createTempDirectory("yunxun-uploads").toFile();
        uploads.deleteOnExit();
        seedUploads();
        findRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Binds 127.0.0.1:port (0 = any free port) and starts answering.
     */
    public static Server start(int port) {
        try {
            return new Server(port);
        } catch (IOException e) {
            throw new IllegalStateException("server start failed: " + e.getMessage(), e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /**
     * Reloads the seed data and seed images and forgets the tokens and the other uploads.
     */
    public synchronized void reset() {
        store = Store.load(Store.dataDir());
        tokens.clear();
        File[] files = uploads.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        seedUploads();
    }

    /**
     * Copies the seed images (the files in the seed folder's uploads/) into the uploads, so seed
     * rows can name them as "/uploads/&lt;name&gt;".
     */
    private void seedUploads() {
        File[] seeds = new File(Store.dataDir(), "uploads").listFiles(File::isFile);
        if (seeds == null) {
            return;
        }
        for (File seed : seeds) {
            try {
                Files.copy(seed.toPath(), new File(uploads, seed.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void stop() {
        http.stop(0);
    }

    // ---- tokens and uploads ----

    /**
     * A fresh token for the member (index/login).
     */
    public String issueToken(int memberId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, memberId);
        return token;
    }

    /**
     * The members row the token was issued for, or null.
     */
    public JsonObject memberOf(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : store.find("members", id);
    }

    /**
     * Stores bytes as a new upload under a fresh name with the extension (may be ""); answers its
     * path "/uploads/&lt;name&gt;".
     */
    public String saveUpload(byte[] bytes, String ext) throws IOException {
        String name = UUID.randomUUID().toString().replace("-", "") + (ext.isEmpty() ? "" : "." + ext);
        Files.write(new File(uploads, name).toPath(), bytes);
        return "/uploads/" + name;
    }

    /**
     * The stored file of an upload path "/uploads/&lt;name&gt;" (it may not exist).
     */
    public File uploadFile(String path) {
        return new File(uploads, path.substring(path.lastIndexOf('/') + 1));
    }

    /**
     * The sign: md5 hex of the sorted "k=v" joined by "&amp;", then "&amp;key=yunxun".
     */
    public static String sign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        text.append("&key=").append(SIGN_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- routes ----

    private void findRoutes() {
        for (String name : apiClassNames()) {
            Class<?> type;
            try {
                type = Class.forName(name, true, Server.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            Path path = type.getAnnotation(Path.class);
            if (path == null) {
                continue;
            }
            Object target;
            try {
                target = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + name, e);
            }
            for (Method method : type.getDeclaredMethods()) {
                if (!Modifier.isPublic(method.getModifiers()) || Modifier.isStatic(method.getModifiers())
                        || method.getParameterCount() != 1 || method.getParameterTypes()[0] != Req.class
                        || method.getReturnType() == void.class) {
                    continue;
                }
                String key = (path.root() ? "/" : "/api/") + path.value() + "/" + method.getName();
                if (routes.put(key, new Route(target, method)) != null) {
                    throw new IllegalStateException("route twice: " + key);
                }
            }
        }
    }

    /**
     * Names of the classes in package server.api, from the folder (or jar) Server.class came from.
     */
    private static List<String> apiClassNames() {
        List<String> names = new ArrayList<>();
        URL self = Server.class.getResource("Server.class");
        try {
            if (self != null && self.getProtocol().equals("file")) {
                File dir = new File(new File(self.toURI()).getParentFile(), "api");
                String[] files = dir.list();
                if (files != null) {
                    for (String file : files) {
                        if (file.endsWith(".class") && !file.contains("$")) {
                            names.add("server.api." + file.substring(0, file.length() - 6));
                        }
                    }
                }
            } else if (self != null && self.getProtocol().equals("jar")) {
                URLConnection connection = self.openConnection();
                JarFile jar = ((JarURLConnection) connection).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String entry = e.nextElement().getName();
                    if (entry.startsWith("server/api/") && entry.endsWith(".class") && !entry.contains("$")
                            && entry.indexOf('/', "server/api/".length()) < 0) {
                        names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("cannot list server.api: " + e.getMessage(), e);
        }
        Collections.sort(names);
        return names;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (method.equals("GET") && path.startsWith("/uploads/")) {
                serveFile(exchange, uploads, path.substring("/uploads/".length()));
                return;
            }
            if (method.equals("GET") && path.startsWith("/files/")) {
                serveFile(exchange, new File(Store.dataDir(), "files"), path.substring("/files/".length()));
                return;
            }
            Route route = routes.get(path);
            if (route == null || !method.equals("POST")) {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer;
            synchronized (this) {
                answer = answer(route, exchange);
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JsonObject answer(Route route, HttpExchange exchange) {
        JsonObject answer = new JsonObject();
        try {
            Req req = new Req(this, exchange);
            if (!route.open && memberOf(req.token()) == null) {
                throw new Fail("登录已失效");
            }
            if (!route.noSign) {
                Map<String, String> signed = req.texts();
                signed.remove("sign");
                signed.keySet().removeAll(route.unsigned);
                if (!sign(signed).equalsIgnoreCase(req.opt("sign", ""))) {
                    throw new Fail("签名错误");
                }
            }
            Object result = route.method.invoke(route.target, req);
            String msg = "成功";
            if (result instanceof Reply) {
                msg = ((Reply) result).msg;
                result = ((Reply) result).data;
            }
            JsonElement data = result == null ? new JsonObject() : GSON.toJsonTree(result);
            answer.addProperty("code", 0);
            answer.addProperty("msg", msg);
            answer.add("data", data);
        } catch (InvocationTargetException e) {
            fail(answer, e.getCause());
        } catch (Exception e) {
            fail(answer, e);
        }
        return answer;
    }

    private static void fail(JsonObject answer, Throwable e) {
        answer.addProperty("code", 1);
        if (e instanceof Fail) {
            answer.addProperty("msg", e.getMessage());
        } else {
            e.printStackTrace();
            answer.addProperty("msg", "服务器错误: " + e);
        }
    }

    private static void serveFile(HttpExchange exchange, File dir, String name) throws IOException {
        File file = new File(dir, name);
        if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator) || !file.isFile()) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
