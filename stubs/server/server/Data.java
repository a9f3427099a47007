// Server stand-in for the app's back-end: its in-memory state, first filled from stubs/server/data/*.json.
package server;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicLong;

public class Data {
    static final Gson GSON = new GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);

    @SuppressWarnings("unchecked")
    Data() {
        try {
            List<Path> files = new ArrayList<>();
            for (URL dir : new LinkedHashSet<>(Collections.list(Data.class.getClassLoader().getResources("data"))))
                if (dir.getProtocol().equals("file"))
                    try (DirectoryStream<Path> ds = Files.newDirectoryStream(Paths.get(dir.toURI()), "*.json")) { ds.forEach(files::add); }
            Collections.sort(files);
            for (Path f : files) {
                Map<String, Object> m = GSON.fromJson(new String(Files.readAllBytes(f), StandardCharsets.UTF_8), Map.class);
                for (Map.Entry<String, Object> e : m.entrySet())
                    for (Object row : (List<Object>) e.getValue()) table(e.getKey()).add((Map<String, Object>) row);
            }
        } catch (IOException | URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new java.util.concurrent.CopyOnWriteArrayList<>()); // tests read it while requests change it
    }

    public long nextId() { return ids.incrementAndGet(); }

    public synchronized String token(long userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, userId);
        return t;
    }

    public synchronized Long userOf(String token) { return tokens.get(token); }

    public Map<String, Object> row(String table, String key, Object value) {
        synchronized (table(table)) {
            for (Map<String, Object> r : table(table))
                if (r.get(key) != null && String.valueOf(r.get(key)).equals(String.valueOf(value))) return r;
        }
        return null;
    }
}
