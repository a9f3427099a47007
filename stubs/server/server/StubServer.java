// Server stand-in for the app's back-end (the hosts of API.java, FoodNetUrl, FavorApi, NetUrl ...): an in-process HTTP server.
package server;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;

/**
 * Starts an HTTP server on a system-chosen loopback port after calling the static register method
 * of each server.<Area>Endpoints class that exists, which adds routes. Each request is logged,
 * then matched newest route first, literal paths before {name} paths, which fill pathParams.
 * Unmatched requests get a 404 JSON error and handler exceptions a 500. Byte-array bodies are sent
 * as octet-stream and others as JSON.
 */
public class StubServer {
    private static final String[] AREAS = {"Start", "Account", "Home", "Order", "Promo", "Errand", "Bike", "Health",
            "Favor", "Secondhand", "Sports"};
    public final List<String> log = new java.util.concurrent.CopyOnWriteArrayList<>(); // tests read it while requests add to it
    private final List<Object[]> routes = new ArrayList<>();
    private final Data data = new Data();
    private HttpServer http;

    public static StubServer start() {
        StubServer s = new StubServer();
        for (String a : AREAS) {
            try {
                Class.forName("server." + a + "Endpoints").getMethod("register", StubServer.class).invoke(null, s);
            } catch (ClassNotFoundException ignored) {
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public Data data() { return data; }

    public synchronized StubServer on(String method, String path, Handler h) {
        routes.add(new Object[]{method, path, h});
        return this;
    }

    private synchronized Object[] route(Req r) {
        for (boolean exact : new boolean[]{true, false})
            for (int i = routes.size() - 1; i >= 0; i--) {
                Object[] rt = routes.get(i);
                String p = (String) rt[1];
                if ((!rt[0].equals("*") && !rt[0].equals(r.method)) || p.contains("{") == exact) continue;
                String[] a = p.split("/"), b = r.path.split("/");
                if (a.length != b.length) continue;
                Map<String, String> params = new HashMap<>();
                boolean ok = true;
                for (int j = 0; j < a.length && ok; j++) {
                    if (a[j].startsWith("{") && a[j].endsWith("}")) params.put(a[j].substring(1, a[j].length() - 1), b[j]);
                    else ok = a[j].equals(b[j]);
                }
                if (ok) {
                    r.pathParams.putAll(params);
                    return rt;
                }
            }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = new Req(ex, data);
            String q = ex.getRequestURI().getRawQuery();
            log.add(r.method + " " + r.path + (q == null ? "" : "?" + q));
            Object[] rt = route(r);
            if (rt == null) {
                System.out.println("stub server: no endpoint for " + r.method + " " + r.path);
                resp = Resp.http(404, Map.of("status", "FAILED", "errorCode", "404", "errorMessage", "Not Found"));
            } else {
                Object o = ((Handler) rt[2]).handle(r);
                resp = o instanceof Resp ? (Resp) o : Resp.ok(o);
            }
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.http(500, Map.of("status", "FAILED", "errorCode", "500", "errorMessage", String.valueOf(e)));
        }
        boolean file = resp.body instanceof byte[]; // a stored upload, served as it came
        byte[] out = file ? (byte[]) resp.body : (resp.body instanceof String ? (String) resp.body : Data.GSON.toJson(resp.body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", file ? "application/octet-stream" : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(resp.status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }
}
