package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the two servers the app talks to and that can't be had here: its backend REST API
 * (https://api.app.example/ and, for the token refresh, https://api.example/; see Backend) and the
 * video site its data scripts read, with the search suggestions and the IP lookup (see Site). One
 * JDK HTTP server on the loopback address answers both from data.json and from what users post.
 * Start (README, "Local server"): {@code java -cp <classes> server.StubServer [port] [data.json]}; the
 * app reaches it through the system property etube.server (service/ServerAddress.kt).
 */
public final class StubServer {
    /** JSON as the handlers read it: objects as maps, arrays as lists, whole numbers as Long. */
    static final Gson JSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final List<Route> routes = new ArrayList<>();
    private final List<String> outbox = new ArrayList<>();
    private final List<String> received = new ArrayList<>();
    private long clockOffset;
    final Map<String, Object> data;

    @SuppressWarnings("unchecked")
    private StubServer(int port, Path dataFile) throws IOException {
        data = (Map<String, Object>) JSON.fromJson(Files.readString(dataFile), Object.class);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        new Backend(this);
        new Site(this);
    }

    /** Starts a server on the port (0: any free one) with the data file. */
    public static StubServer start(int port, Path dataFile) throws IOException {
        StubServer server = new StubServer(port, dataFile);
        server.http.start();
        return server;
    }

    /** Starts a server on a free port with stubs/server/data.json (or the file etube.server.data names). */
    public static StubServer start() throws IOException {
        return start(0, Paths.get(System.getProperty("etube.server.data", "stubs/server/data.json")));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        StubServer server = start(port, dataFile);
        System.out.println("Stub server at " + server.url() + " (start the app with -Detube.server=" + server.url() + ")");
    }

    /** The server's address, e.g. http://127.0.0.1:8080/ */
    public String url() {
        InetSocketAddress a = http.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Moves the server's clock on, so that tokens and codes expire. */
    public synchronized void advanceClock(long seconds) {
        clockOffset += seconds;
    }

    /** The mails the server has sent (password reset codes), oldest first. */
    public synchronized List<String> outbox() {
        return new ArrayList<>(outbox);
    }

    /** The requests the server has received, oldest first, as "METHOD /path {query} {body}". */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    synchronized void mail(String to, String text) {
        outbox.add("To: " + to + "\n" + text);
        System.out.println("[stub-server] mail to " + to + ": " + text);
    }

    long now() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    // --- routing ---

    interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    /** Adds a route; the path is a regular expression whose groups the handler reads. */
    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    /** An error answer: the status and the {"message"} the app shows. */
    static final class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, Object> body;
        final String authorization;
        /** This server's address as the client used it, ending in "/". */
        final String base;
        /** The caller's address. */
        String remote = "";
        String[] groups = new String[0];

        Request(String method, String path, String rawQuery, Map<String, Object> body, String authorization, String base) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.authorization = authorization;
            this.base = base;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        /** A body field as text ("" when missing). */
        String text(String key) {
            Object value = body.get(key);
            return value == null ? "" : value.toString().trim();
        }

        /** A query parameter as a whole number, or the default when missing or not a number. */
        int number(String key, int fallback) {
            try {
                return Integer.parseInt(query.getOrDefault(key, "").trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", JSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(Object value) {
            return json(200, value);
        }
    }

    @SuppressWarnings("unchecked")
    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host + "/" : url();
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> body = new LinkedHashMap<>();
            try {
                if (text.trim().startsWith("{")) body = (Map<String, Object>) JSON.fromJson(text, Object.class);
            } catch (JsonParseException e) {
                throw new Failure(400, "The body is not valid JSON.");
            }
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(), body, exchange.getRequestHeaders().getFirst("Authorization"), base);
            request.remote = exchange.getRemoteAddress().getAddress().getHostAddress();
            reply = dispatch(request);
        } catch (Failure f) {
            reply = Reply.json(f.status, message(f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, message("Server Error"));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        exchange.getResponseBody().write(reply.body);
        exchange.close();
    }

    private synchronized Reply dispatch(Request request) throws Exception {
        received.add(request.method + " " + request.path + " " + request.query + " " + JSON.toJson(request.body));
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(request.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(request.method)) continue;
            request.groups = new String[m.groupCount()];
            for (int i = 0; i < m.groupCount(); i++) request.groups[i] = m.group(i + 1);
            return route.handler.handle(request);
        }
        throw pathKnown ? new Failure(405, "Method not allowed.") : new Failure(404, "Not found.");
    }

    static Map<String, Object> message(String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", text);
        return m;
    }

    // --- the data file ---

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) data.get(name);
    }

    /** The item of the data file's list with this id, or null. */
    Map<String, Object> find(String list, Object id) {
        for (Map<String, Object> item : list(list)) {
            if (String.valueOf(item.get("id")).equals(String.valueOf(id))) return item;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<String> strings(Map<String, Object> item, String key) {
        Object value = item.get(key);
        return value == null ? new ArrayList<>() : (List<String>) value;
    }

    /** One page (numbered from 1) of a list. */
    static <T> List<T> page(List<T> all, int page, int perPage) {
        int from = Math.max(0, (page - 1) * perPage);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + perPage)));
    }

    static Map<String, Object> pagination(int total, int page, int perPage) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", total);
        m.put("per_page", perPage);
        m.put("current_page", page);
        m.put("last_page", Math.max(1, (total + perPage - 1) / perPage));
        return m;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
