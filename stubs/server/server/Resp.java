// Server stand-in for the app's back-end: an answer (HTTP status + JSON body).
package server;

import java.util.*;

public class Resp {
    public final int status;
    public final Object body;

    public Resp(int status, Object body) { this.status = status; this.body = body; }

    public static Resp ok(Object result) { return raw(envelope("SUCCEED", null, null, result)); }

    public static Resp fail(String code, String msg) { return raw(envelope("FAILED", code, msg, null)); }

    public static Resp http(int status, Object body) { return new Resp(status, body); }

    public static Resp raw(Object body) { return new Resp(200, body); }

    public static Map<String, Object> page(List<?> all, int current, int size) {
        if (current < 1) current = 1;
        if (size < 1) size = 10;
        int from = Math.min(all.size(), (current - 1) * size), to = Math.min(all.size(), from + size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("current", current);
        m.put("pages", (all.size() + size - 1) / size);
        m.put("records", new ArrayList<>(all.subList(from, to)));
        m.put("size", size);
        m.put("total", all.size());
        return m;
    }

    private static Map<String, Object> envelope(String status, String code, String msg, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errorCode", code);
        m.put("errorMessage", msg);
        m.put("extMessage", null);
        m.put("status", status);
        m.put("result", result);
        return m;
    }
}
