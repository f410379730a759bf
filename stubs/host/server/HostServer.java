// Stands in for the app's backends (the hosts in app/base/repo/EndpointConfig): one small HTTP server on
// localhost, a router of path handlers. Each backend part adds its routes in its own class in this folder
// (Accounts: the user API; Telemetry: the data-collection uploads; Firmware: the OTA version check and downloads;
// Support: the support API; Storage: the feedback log bucket; Hearing: the hearing SDK's API; HearingIds: the
// hearing-ID relay) and is registered in the constructor.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HostServer {

    /** Answers one request. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** What a handler gets: method, path, query, headers (names case-insensitive) and the raw body. */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final byte[] body;
        private final HttpExchange exchange;

        Request(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.query = exchange.getRequestURI().getRawQuery();
            this.body = body;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    public static class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;
        /** Extra response headers (e.g. Content-Range). */
        public final Map<String, String> headers = new java.util.LinkedHashMap<>();

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(int status, String json) {
            return new Reply(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Handler> prefixRoutes = new ConcurrentHashMap<>();
    /** One line per answered request, "METHOD path status", in arrival order. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    public final Accounts accounts;
    public final Telemetry telemetry;
    public final Firmware firmware;
    public final Support support;
    public final Storage storage;
    public final Hearing hearing;
    public final HearingIds hearingIds;

    public HostServer() throws Exception {
        accounts = new Accounts(this);
        telemetry = new Telemetry(this);
        firmware = new Firmware(this);
        support = new Support(this);
        storage = new Storage(this);
        hearing = new Hearing(this);
        hearingIds = new HearingIds(this);
    }

    /** Adds a handler for one method and exact path, e.g. route("POST", "/asset/api/auth/refresh", ...). */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** Adds a handler for one method and every path under a prefix (paths that carry ids), the longest prefix first. */
    public void routePrefix(String method, String prefix, Handler handler) {
        prefixRoutes.put(method + " " + prefix, handler);
    }

    /** Starts on the loopback interface; port 0 takes a free port. */
    public HostServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "host-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL for the app's server setting (EndpointConfig reads it as "app.server.url"). */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            Request request = new Request(exchange, in.readAllBytes());
            Handler handler = routes.get(request.method + " " + request.path);
            String key = request.method + " " + request.path, longest = "";
            for (String prefix : prefixRoutes.keySet()) {
                if (handler == null && key.startsWith(prefix) && prefix.length() > longest.length()) longest = prefix;
            }
            if (!longest.isEmpty()) handler = prefixRoutes.get(longest);
            if (handler == null) {
                reply = Reply.json(404, "{\"status_code\":404,\"message\":\"no route " + request.method + " " + request.path + "\"}");
            } else {
                reply = handler.handle(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.text(500, String.valueOf(e));
        }
        log.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }
}
