// Stand-in for the app's backend API server (ApiConfig.apiBaseUrl), which cannot be reached from
// here. A small HTTP server on the JDK's com.sun.net.httpserver that answers the endpoints the app
// calls (see RequestService) from the data file it ships (api-data.json, see ApiData), doing the
// work of each endpoint (filtering, ordering, paging, storing push tokens and event entries in
// memory). Every answer is the JSON envelope the app's DAPIBase reads: {"code", "msg", "data"},
// code 200 on success. Start it with ApiServer.start(port) (0 = a free port) or from the command
// line: java ... com.pelberel.btssings.stub.ApiServer [port]
package com.pelberel.btssings.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelberel.btssings.data.data.api.DAPIBase;
import com.pelberel.btssings.utils.api.ApiManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    /** The result code of a successful answer (the app's DAPIBase.CODE_SUCCESS). */
    public static final int CODE_SUCCESS = DAPIBase.CODE_SUCCESS;
    /** A required form field is missing or has a value the endpoint cannot use. */
    public static final int CODE_BAD_REQUEST = 400;
    /** The applicationkey header is missing or wrong. */
    public static final int CODE_BAD_KEY = 401;
    /** The song, event or path asked for does not exist. */
    public static final int CODE_NOT_FOUND = 404;
    /** Only POST is answered. */
    public static final int CODE_BAD_METHOD = 405;

    /** The applicationkey the app sends on every call. */
    public static final String APPLICATION_KEY = ApiManager.APPLICATION_KEY;

    private static final Gson gson = new Gson();

    private static HttpServer server;
    private static ExecutorService executor;
    private static ApiData data;

    private ApiServer() {
    }

    /**
     * Starts the server on 127.0.0.1 at the given port (0 picks a free one), with the shipped data
     * and no stored tokens or entries, and returns the bound port. A running server is stopped
     * first.
     */
    public static synchronized int start(int port) throws IOException {
        stop();
        ApiData freshData = ApiData.load();
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext("/", new Handler(freshData));
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "ApiServer");
            thread.setDaemon(true);
            return thread;
        });
        httpServer.setExecutor(executor);
        httpServer.start();
        server = httpServer;
        data = freshData;
        log("listening on " + getBaseUrl());
        return getPort();
    }

    /** Stops the server if it runs. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            log("stopped");
            server = null;
            executor = null;
        }
    }

    /** The bound port, or -1 when not running. */
    public static synchronized int getPort() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** The base URL to point the app at (ApiManager.PROPERTY_API_URL), or null when not running. */
    public static synchronized String getBaseUrl() {
        return server == null ? null : "http://127.0.0.1:" + getPort() + "/";
    }

    /** For tests: the push tokens stored by /push/token2, uid to token. */
    public static synchronized Map<String, String> getTokens() {
        return data == null ? new HashMap<String, String>() : data.getTokens();
    }

    /** For tests: the entries stored by /app/event/register, in order. */
    public static synchronized List<EventEntry> getEventEntries() {
        return data == null ? new java.util.ArrayList<EventEntry>() : data.getEventEntries();
    }

    /** Starts the server on the port given as the first argument (or a free one) and prints its URL. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        start(port);
        System.out.println(getBaseUrl());
        System.out.flush();
        final CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            stop();
            stopped.countDown();
        }));
        stopped.await();
    }

    static void log(String message) {
        System.out.println("[ApiServer] " + message);
    }

    /** One entry of /app/event/register. */
    public static final class EventEntry {
        public final int eventIdx;
        public final String userName;
        public final String userPhone;
        public final int userIdx;
        public final String token;
        public final int layout;
        public final String lang;

        EventEntry(int eventIdx, String userName, String userPhone, int userIdx, String token, int layout, String lang) {
            this.eventIdx = eventIdx;
            this.userName = userName;
            this.userPhone = userPhone;
            this.userIdx = userIdx;
            this.token = token;
            this.layout = layout;
            this.lang = lang;
        }
    }

    /** A failed request: its result code and message go into the envelope. */
    static final class ApiException extends RuntimeException {
        final int code;

        ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Handler implements HttpHandler {
        private final ApiData apiData;

        Handler(ApiData apiData) {
            this.apiData = apiData;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getPath();
            int status = 200;
            int code = CODE_SUCCESS;
            String msg = "success";
            JsonElement result = null;
            try {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    status = 405;
                    throw new ApiException(CODE_BAD_METHOD, "only POST is served");
                }
                ApiData.Endpoint endpoint = apiData.endpoint(path);
                if (endpoint == null) {
                    status = 404;
                    throw new ApiException(CODE_NOT_FOUND, "no such endpoint: " + path);
                }
                if (!APPLICATION_KEY.equals(exchange.getRequestHeaders().getFirst("applicationkey"))) {
                    throw new ApiException(CODE_BAD_KEY, "missing or wrong applicationkey");
                }
                Form form = new Form(exchange.getRequestURI().getRawQuery(), readBody(exchange));
                result = endpoint.answer(form);
            } catch (ApiException e) {
                code = e.code;
                msg = e.getMessage();
            } catch (RuntimeException e) {
                status = 500;
                code = 500;
                msg = "server error: " + e;
            }
            log(exchange.getRequestMethod() + " " + path + " -> " + code + (code == CODE_SUCCESS ? "" : " " + msg));

            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", code);
            envelope.addProperty("msg", msg);
            if (result != null) {
                envelope.add("data", result);
            }
            byte[] body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }

        private static String readBody(HttpExchange exchange) throws IOException {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
            }
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The form fields of a request (url-encoded body, and the query string if any). */
    static final class Form {
        private final Map<String, String> fields = new HashMap<>();

        Form(String query, String body) {
            parse(query);
            parse(body);
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(decode(name), decode(value));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                throw new ApiException(CODE_BAD_REQUEST, "badly encoded form field");
            }
        }

        /** The field's value, or null when it was not sent. */
        String get(String name) {
            return fields.get(name);
        }

        /** The field's value; refused when it was not sent. */
        String require(String name) {
            String value = fields.get(name);
            if (value == null) {
                throw new ApiException(CODE_BAD_REQUEST, "missing field " + name);
            }
            return value;
        }

        /** The field's value with its ends trimmed; refused when it was not sent or is blank. */
        String requireText(String name) {
            String value = require(name).trim();
            if (value.isEmpty()) {
                throw new ApiException(CODE_BAD_REQUEST, "empty field " + name);
            }
            return value;
        }

        int requireInt(String name) {
            return toInt(name, require(name));
        }

        /** The field as an int, or fallback when it was not sent or is empty. */
        int getInt(String name, int fallback) {
            String value = fields.get(name);
            return value == null || value.trim().isEmpty() ? fallback : toInt(name, value);
        }

        private static int toInt(String name, String value) {
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new ApiException(CODE_BAD_REQUEST, "field " + name + " is not a number: " + value);
            }
        }
    }
}
