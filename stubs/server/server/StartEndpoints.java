// Server stand-in for the app's back-end: what the start and the home page ask for (theme, splash, schools, home data, shops, version).
package server;

import java.util.*;
import java.util.stream.Collectors;

public class StartEndpoints {
    public static void register(StubServer s) {
        Data d = s.data();
        s.on("GET", "/data/home/sys/theme", r -> d.table("sysTheme").isEmpty() ? false : d.table("sysTheme").get(0).get("grey"));
        s.on("GET", "/apiAdmin/showImage/getShowImageUrl", r -> {
            List<Map<String, Object>> l = rows(d, "splashImages", x -> is(x, "school", r.param("school")));
            if (l.isEmpty()) l = rows(d, "splashImages", x -> x.get("school") == null);
            return l.isEmpty() ? Map.of("enabled", false) : l.get(0);
        });
        s.on("GET", "/data/school/list", r -> rows(d, "schools", x -> Boolean.TRUE.equals(x.get("state"))));
        s.on("GET", "/data/home/school/config", r -> {
            Map<String, Object> c = d.row("schoolConfigs", "school", r.param("school"));
            return c != null ? c : Resp.fail("SCHOOL_NOT_FOUND", "学校不存在");
        });
        s.on("GET", "/data/school/label", r -> rows(d, "labels", x -> is(x, "school", r.param("school"))));
        s.on("GET", "/data/school/canteen", r -> {
            List<Map<String, Object>> l = rows(d, "canteens", x -> is(x, "school", r.param("school"))
                    && (r.param("category") == null || x.get("category") == null || is(x, "category", r.param("category"))));
            l.sort(Comparator.comparingLong(x -> ((Number) x.getOrDefault("sort", 0L)).longValue()));
            return l;
        });
        s.on("GET", "/data/food/shop", r -> {
            String canteen = r.param("canteen"), label = r.param("label"), category = r.param("category"), sort = r.param("sort");
            List<Map<String, Object>> l = rows(d, "shops", x -> is(x, "school", r.param("school"))
                    && (canteen == null || canteen.isEmpty() || is(x, "canteen", canteen))
                    && (label == null || label.isEmpty() || x.get("labels") instanceof List && ((List<?>) x.get("labels")).contains(label))
                    && (category == null || is(x, "category", category)));
            l = HomeEndpoints.withGoods(d, l);
            if (sort != null && !sort.isEmpty())
                l.sort(Comparator.comparingDouble(x -> -((Number) x.getOrDefault(sort, 0L)).doubleValue()));
            return Resp.page(l, num(r.param("page"), 1), num(r.param("limit"), 10));
        });
        s.on("GET", "/data/home/index", r -> {
            String school = r.param("school");
            if (d.row("schools", "id", school) == null) return Resp.fail("SCHOOL_NOT_FOUND", "学校不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            List<Map<String, Object>> banners = rows(d, "banners", x -> is(x, "school", school) && Boolean.TRUE.equals(x.get("state")));
            banners.sort(Comparator.comparingLong(x -> ((Number) x.getOrDefault("sort", 0L)).longValue()));
            m.put("banners", banners);
            m.put("notices", rows(d, "notices", x -> is(x, "school", school)));
            m.put("recommend", rows(d, "shops", x -> is(x, "school", school) && Boolean.TRUE.equals(x.get("recommend"))).stream().map(HomeEndpoints::scored).collect(Collectors.toList()));
            m.put("halfPrice", rows(d, "halfPrice", x -> is(x, "school", school)));
            m.put("group", rows(d, "groupGoods", x -> is(x, "schoolId", school)).stream().map(g -> PromoEndpoints.groupGoods(d, g, null)).collect(Collectors.toList()));
            m.put("kill", PromoEndpoints.kill(d, school));
            return Data.GSON.toJson(m); // the app reads the index as a JSON text (ResponseParser<String?>)
        });
        s.on("GET", "/data/msg/center/new/count", r -> {
            Long user = r.userId();
            return user == null ? 0 : rows(d, "messages", x -> is(x, "user", user) && is(x, "clientType", r.param("clientType"))
                    && !Boolean.TRUE.equals(x.get("read"))).size();
        });
        s.on("GET", "/apiAdmin/app/version", r -> {
            Map<String, Object> latest = null;
            for (Map<String, Object> v : rows(d, "appVersions", x -> is(x, "appType", r.param("appType")) && is(x, "deviceType", r.param("deviceType"))))
                if (latest == null || compare((String) v.get("appVersion"), (String) latest.get("appVersion")) > 0) latest = v;
            if (latest == null) return Resp.fail("VERSION_NOT_FOUND", "没有版本信息");
            Map<String, Object> m = new LinkedHashMap<>(latest);
            m.put("newVersion", compare((String) latest.get("appVersion"), r.param("appVersion")) > 0);
            if (String.valueOf(m.get("upUrl")).startsWith("/")) m.put("upUrl", s.url() + m.get("upUrl")); // UpdateService takes http(s) URLs only
            return m;
        });
    }

    static List<Map<String, Object>> rows(Data d, String table, java.util.function.Predicate<Map<String, Object>> p) {
        synchronized (d.table(table)) {
            return d.table(table).stream().filter(p).collect(Collectors.toCollection(ArrayList::new));
        }
    }

    static boolean is(Map<String, Object> row, String key, Object value) {
        return value != null && String.valueOf(value).equals(String.valueOf(row.get(key)));
    }

    static int num(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static int compare(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? num(x[i], 0) : 0, i < y.length ? num(y[i], 0) : 0);
            if (c != 0) return c;
        }
        return 0;
    }
}
