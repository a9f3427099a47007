// Server stand-in for the app's back-end: a request as the endpoints read it.
package server;

import com.sun.net.httpserver.HttpExchange;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class Req {
    public final String method, path, body;
    public final byte[] bytes;
    public final Map<String, String> query, form, pathParams = new HashMap<>();
    private final HttpExchange ex;
    private final Data data;

    Req(HttpExchange ex, Data data) throws java.io.IOException {
        this.ex = ex;
        this.data = data;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        bytes = ex.getRequestBody().readAllBytes();
        body = new String(bytes, StandardCharsets.UTF_8);
        query = parse(ex.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        form = type != null && type.startsWith("application/x-www-form-urlencoded") ? parse(body) : new HashMap<>();
    }

    static Map<String, String> parse(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String p : s.split("&")) {
            int i = p.indexOf('=');
            m.put(dec(i < 0 ? p : p.substring(0, i)), i < 0 ? "" : dec(p.substring(i + 1)));
        }
        return m;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    public String header(String name) { return ex.getRequestHeaders().getFirst(name); }

    /** Every value of a query parameter given more than once (name=a&name=b). */
    public List<String> params(String name) {
        List<String> l = new ArrayList<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String p : q.split("&")) if (p.indexOf('=') > 0 && dec(p.substring(0, p.indexOf('='))).equals(name)) l.add(dec(p.substring(p.indexOf('=') + 1)));
        return l;
    }

    public String param(String name) {
        if (pathParams.containsKey(name)) return pathParams.get(name);
        return query.containsKey(name) ? query.get(name) : form.get(name);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> json() { return body.isBlank() ? new HashMap<>() : Data.GSON.fromJson(body, Map.class); }

    @SuppressWarnings("unchecked")
    public List<Object> jsonList() { return body.isBlank() ? new ArrayList<>() : Data.GSON.fromJson(body, List.class); }

    public Long userId() {
        String a = header("Authorization");
        return a != null && a.startsWith("Bearer ") ? data.userOf(a.substring(7).trim()) : null;
    }
}
