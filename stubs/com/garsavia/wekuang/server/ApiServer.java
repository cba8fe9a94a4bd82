// A stand-in for the server of the WeKuang app (com.garsavia.wekuang), not the real one: a small
// in-memory HTTP server used by the tests and by the README's start command. It answers the API
// described in shared/API.md from the state seeded by stubs/seed.json and what the app sends.
// This file: HTTP plumbing (routing, parameters, multipart uploads, serving uploaded files).
package com.garsavia.wekuang.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class ApiServer {
    static final String PREFIX = "/index.php/Home";
    static final Charset UTF8 = Charset.forName("UTF-8");
    static final Charset LATIN1 = Charset.forName("ISO-8859-1");

    /** One part of a multipart body. */
    static final class Part {
        String name;
        String fileName; // null for a plain field
        byte[] bytes;
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final int port;

    private ApiServer(HttpServer http, ExecutorService executor, Store store, int port) {
        this.http = http;
        this.executor = executor;
        this.store = store;
        this.port = port;
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the state of the seed file. */
    public static ApiServer start(int port, File seed) throws IOException {
        Store store = Store.load(seed);
        HttpServer http = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        int actual = http.getAddress().getPort();
        store.root = "http://127.0.0.1:" + actual;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        final ApiServer server = new ApiServer(http, executor, store, actual);
        http.createContext("/", server::handle);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + PREFIX;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** args: port (default 18080), seed path (default stubs/seed.json). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File seed = new File(args.length > 1 ? args[1] : "stubs/seed.json");
        ApiServer server = start(port, seed);
        System.out.println("Stand-in server at " + server.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            if (path.startsWith("/uploads/")) {
                serveUpload(x, path.substring("/uploads/".length()));
                return;
            }
            JSONObject answer = null;
            if (path.startsWith(PREFIX + "/")) {
                Map<String, String> params = new HashMap<String, String>();
                List<Part> files = new ArrayList<Part>();
                parseForm(x.getRequestURI().getRawQuery(), params);
                if ("POST".equalsIgnoreCase(x.getRequestMethod())) {
                    byte[] body = readAll(x.getRequestBody());
                    String type = x.getRequestHeaders().getFirst("Content-Type");
                    if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                        parseMultipart(body, type, params, files);
                    } else {
                        parseForm(new String(body, UTF8), params);
                    }
                }
                answer = store.call(path.substring(PREFIX.length()), params, files);
            }
            if (answer == null) {
                send(x, 404, "application/json; charset=utf-8",
                        "{\"code\":404,\"msg\":\"接口不存在\",\"data\":{}}".getBytes(UTF8));
            } else {
                send(x, 200, "application/json; charset=utf-8", answer.toString().getBytes(UTF8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "application/json; charset=utf-8",
                    "{\"code\":500,\"msg\":\"服务器错误\",\"data\":{}}".getBytes(UTF8));
        } finally {
            x.close();
        }
    }

    private void serveUpload(HttpExchange x, String rest) throws IOException {
        String name = rest.startsWith("thumb/") ? rest.substring("thumb/".length()) : rest;
        byte[] bytes = store.uploadBytes(name);
        if (bytes == null) {
            send(x, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF8));
            return;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : "application/octet-stream";
        send(x, 200, type, bytes);
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length);
        OutputStream out = x.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Parses a URL-encoded (UTF-8) query string or form body into params. */
    static void parseForm(String raw, Map<String, String> params) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("(?i)[;\\s]filename=\"([^\"]*)\"");

    /** Binary-safe multipart/form-data parser: file parts go to files, other parts to params. */
    static void parseMultipart(byte[] body, String contentType, Map<String, String> params,
                               List<Part> files) {
        Matcher b = BOUNDARY.matcher(contentType);
        if (!b.find()) return;
        byte[] first = ("--" + b.group(1)).getBytes(LATIN1);
        byte[] delim = ("\r\n--" + b.group(1)).getBytes(LATIN1);
        byte[] headEnd = "\r\n\r\n".getBytes(LATIN1);
        int pos = indexOf(body, first, 0);
        if (pos < 0) return;
        pos += first.length;
        while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            pos += 2; // CRLF after the boundary
            int h = indexOf(body, headEnd, pos);
            if (h < 0) return;
            String headers = new String(body, pos, h - pos, UTF8);
            int start = h + headEnd.length;
            int end = indexOf(body, delim, start);
            if (end < 0) return;
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                    Matcher n = NAME.matcher(line);
                    part.name = n.find() ? n.group(1) : "";
                    Matcher f = FILE_NAME.matcher(line);
                    part.fileName = f.find() ? f.group(1) : null;
                }
            }
            part.bytes = Arrays.copyOfRange(body, start, end);
            if (part.fileName != null) {
                files.add(part);
            } else if (part.name != null) {
                params.put(part.name, new String(part.bytes, UTF8));
            }
            pos = end + delim.length;
        }
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = from; i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
