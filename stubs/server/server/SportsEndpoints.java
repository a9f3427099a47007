// Server stand-in for the app's back-end: the sports module (NetUrl under /sport/) — sport users, colleges, rules,
// run records with their totals, appeals, running groups with members, group events with sign-ups, pictures, news.
package server;

import static server.HomeEndpoints.is;
import static server.HomeEndpoints.num;
import static server.HomeEndpoints.rows;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;

public class SportsEndpoints {
    static final String P = "/sport/";

    public static void register(StubServer s) {
        Data d = s.data();
        s.on("GET", "/apiAdmin/qiniu/token", r -> { // a token the Qiniu upload stand-in (SecondhandEndpoints "/") takes for this key
            String key = String.valueOf(r.param("id")), policy = "{\"scope\":\"sports:" + key + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            // As with the second-hand token, a random UUID stands where Qiniu puts an HMAC-SHA1
            // signature of the policy; the scope names the sports bucket with the id as key.
            String token = "stub-ak:" + UUID.randomUUID() + ":" + Base64.getUrlEncoder().encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            d.table("sh_qiniu_tokens").add(new LinkedHashMap<>(Map.of("key", key, "token", token)));
            return token;
        });
        s.on("GET", P + "sportUser/info", r -> d.row("sport_users", "userId", r.param("userId")));
        s.on("POST", P + "sportUser/add", r -> {
            Map<String, Object> u = r.json();
            if (str(u.get("userId")).isEmpty() || str(u.get("name")).isEmpty()) return Resp.fail("SPORT.0001", "请填写完整信息");
            d.table("sport_users").removeIf(x -> is(x, "userId", u.get("userId")));
            u.put("id", str(d.nextId()));
            u.put("createTime", now());
            u.put("collegeName", str(Optional.ofNullable(d.row("sport_colleges", "id", u.get("college"))).orElse(Map.of()).get("collegeName")));
            d.table("sport_users").add(u);
            return true;
        });
        s.on("GET", P + "sportCollege/list", r -> rows(d, "sport_colleges", c -> is(c, "schoolId", r.param("schoolId"))));
        s.on("GET", P + "sportRule/selectList", r -> rows(d, "sport_rules", x -> (r.param("schoolId") == null || is(x, "schoolId", r.param("schoolId")))
                && (str(x.get("college")).isEmpty() || r.param("college") == null || is(x, "college", r.param("college")))));
        s.on("GET", P + "sportRule/info", r -> found(d.row("sport_rules", "id", r.param("id")), "规则不存在"));
        s.on("POST", P + "sportUserRecord/add", r -> {
            for (Object o : r.jsonList()) {
                @SuppressWarnings("unchecked") Map<String, Object> rec = new LinkedHashMap<>((Map<String, Object>) o);
                if (dist(rec) <= 0) return Resp.fail("SPORT.0002", "运动距离无效");
                rec.put("id", str(d.nextId()));
                rec.put("createTime", now());
                if (rec.get("sportState") == null) rec.put("sportState", 1); // the state the app computed (0 done, 1 not)
                d.table("sport_records").add(rec);
            }
            return true;
        });
        s.on("GET", P + "sportUserRecord/selectPage", r -> Resp.page(records(d, r), num(r.param("page"), 1), num(r.param("limit"), 10)));
        s.on("GET", P + "sportUserRecord/sportNum", r -> { // the progress the page reads: runs made for 路线跑, metres run for the distance rules
            List<Map<String, Object>> l = rows(d, "sport_records", x -> is(x, "userId", r.param("userId")) && is(x, "ruleId", r.param("ruleId")));
            return is(Optional.ofNullable(d.row("sport_rules", "id", r.param("ruleId"))).orElse(Map.of()), "name", "路线跑") ? l.size() : (int) l.stream().mapToDouble(SportsEndpoints::dist).sum();
        });
        s.on("GET", P + "sportUserRecord/info", r -> found(d.row("sport_records", "id", r.param("id")), "记录不存在"));
        s.on("GET", P + "sportUserRecord/selectPageByMonth", r -> {
            Map<String, List<Map<String, Object>>> byMonth = new TreeMap<>(Comparator.reverseOrder());
            for (Map<String, Object> x : records(d, r))
                if (str(x.get("createTime")).startsWith(str(r.param("year"))))
                    byMonth.computeIfAbsent(str(x.get("createTime")).substring(0, 7), k -> new ArrayList<>()).add(x);
            List<Map<String, Object>> months = new ArrayList<>();
            byMonth.forEach((m, l) -> months.add(new LinkedHashMap<>(Map.of("month", m, "list", Data.GSON.toJson(l)))));
            return Resp.page(months, num(r.param("page"), 1), num(r.param("limit"), 10));
        });
        s.on("GET", P + "sportUserRecord/total", r -> {
            List<Map<String, Object>> l = rows(d, "sport_records", x -> is(x, "userId", r.param("userId")));
            Map<String, Object> m = new LinkedHashMap<>();
            Calendar c = Calendar.getInstance();
            m.put("now", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
            c.add(Calendar.MONTH, -6);
            m.put("6ago", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
            m.put("totalDistance", (int) l.stream().mapToDouble(SportsEndpoints::dist).sum());
            m.put("mini", l.stream().min(Comparator.comparingDouble(SportsEndpoints::dist)).orElse(null));
            m.put("earliest", l.stream().min(Comparator.comparing(x -> str(x.get("createTime")))).orElse(null));
            m.put("fast", l.stream().filter(x -> !str(x.get("minkm")).isEmpty()).min(Comparator.comparingDouble(x -> pace(str(x.get("minkm"))))).orElse(null));
            return m;
        });
        s.on("POST", P + "sportAppeal/saveOrUpdate", r -> {
            Map<String, Object> a = r.json();
            if (str(a.get("appealContent")).isEmpty()) return Resp.fail("SPORT.0003", "请填写申诉理由");
            if (d.row("sport_records", "id", a.get("runningId")) == null) return Resp.fail("SPORT.0004", "记录不存在");
            d.table("sport_appeals").removeIf(x -> !str(a.get("id")).isEmpty() && is(x, "id", a.get("id")));
            if (str(a.get("id")).isEmpty()) a.put("id", str(d.nextId()));
            a.put("createTime", now());
            d.table("sport_appeals").add(a);
            d.row("sport_records", "id", a.get("runningId")).put("sportState", 2); // 申请中 until reviewed
            return true;
        });
        s.on("POST", P + "sportGroup/save", r -> {
            Map<String, Object> g = r.json();
            if (str(g.get("groupName")).isEmpty()) return Resp.fail("SPORT.0005", "请填写跑团名称");
            g.put("id", str(d.nextId()));
            g.put("shortNo", str(d.nextId()));
            g.put("createTime", now());
            d.table("sport_groups").add(g);
            join(d, str(g.get("id")), str(g.get("userId")), str(g.get("userName")), "");
            return true;
        });
        s.on("POST", P + "sportGroup/update", r -> {
            Map<String, Object> b = r.json(), g = d.row("sport_groups", "id", b.get("id"));
            if (g == null) return Resp.fail("SPORT.0006", "跑团不存在");
            for (String k : List.of("coverUrl", "groupName", "groupContent", "point")) if (b.get(k) != null) g.put(k, b.get(k));
            return true;
        });
        s.on("PUT", P + "sportGroup/delete", r -> {
            d.table("sport_members").removeIf(m -> is(m, "groupId", r.param("id")));
            return d.table("sport_groups").removeIf(g -> is(g, "id", r.param("id"))) ? true : Resp.fail("SPORT.0006", "跑团不存在");
        });
        s.on("GET", P + "sportGroup/selectPageByNum", r -> Resp.page(groups(d, null, g -> true, Comparator.comparingInt(g -> -num(str(g.get("totalNum")), 0))),
                num(r.param("page"), 1), num(r.param("limit"), 10)));
        s.on("GET", P + "sportGroup/selectPageByTime", r -> Resp.page(groups(d, null, g -> str(g.get("groupName")).contains(str(r.param("groupName"))) || is(g, "shortNo", r.param("groupName")),
                Comparator.comparing((Map<String, Object> g) -> str(g.get("createTime"))).reversed()), num(r.param("page"), 1), num(r.param("limit"), 10)));
        s.on("GET", P + "sportGroup/nearByGroup", r -> {
            double lat = dbl(r.param("currentLat")), lon = dbl(r.param("currentLon"));
            return Resp.page(groups(d, null, g -> km(g, lat, lon) <= 20, Comparator.comparingDouble(g -> km(g, lat, lon))),
                    num(r.param("page"), 1), num(r.param("limit"), 10));
        });
        s.on("GET", P + "sportGroup/info", r -> {
            List<Map<String, Object>> l = groups(d, r.param("userId"), g -> is(g, "id", r.param("id")), Comparator.comparing(g -> ""));
            return l.isEmpty() ? Resp.fail("SPORT.0006", "跑团不存在") : l.get(0);
        });
        s.on("POST", P + "sportGroupMember/save", r -> {
            Map<String, Object> b = r.json();
            if (d.row("sport_groups", "id", b.get("groupId")) == null) return Resp.fail("SPORT.0006", "跑团不存在");
            if (!members(d, str(b.get("groupId"))).stream().filter(m -> is(m, "userId", b.get("userId"))).collect(Collectors.toList()).isEmpty())
                return Resp.fail("SPORT.0007", "您已是跑团成员");
            join(d, str(b.get("groupId")), str(b.get("userId")), str(b.get("userName")), str(b.get("avatar")));
            return true;
        });
        s.on("PUT", P + "sportGroupMember/delete", r ->
                d.table("sport_members").removeIf(m -> is(m, "groupId", r.param("groupId")) && is(m, "userId", r.param("userId"))) ? true : Resp.fail("SPORT.0008", "不是跑团成员"));
        s.on("GET", P + "sportGroupMember/selectPage", r -> Resp.page(members(d, r.param("id")).stream()
                .filter(m -> r.param("userId") == null || is(m, "userId", r.param("userId"))).collect(Collectors.toList()), num(r.param("page"), 1), num(r.param("limit"), 10)));
        s.on("GET", P + "sportGroupMember/selectPageByUserId", r -> {
            Set<String> mine = rows(d, "sport_members", m -> is(m, "userId", r.param("userId"))).stream().map(m -> str(m.get("groupId"))).collect(Collectors.toSet());
            List<Map<String, Object>> l = groups(d, r.param("userId"), g -> mine.contains(str(g.get("id"))), Comparator.comparing(g -> ""));
            l.forEach(g -> g.put("groupId", g.get("id"))); // member rows: the group they are in
            return Resp.page(l, num(r.param("page"), 1), num(r.param("limit"), 10));
        });
        s.on("POST", P + "sportGroupRule/save", r -> {
            Map<String, Object> b = r.json();
            if (d.row("sport_groups", "id", b.get("groupId")) == null) return Resp.fail("SPORT.0006", "跑团不存在");
            if (str(b.get("startTime")).compareTo(str(b.get("endTime"))) >= 0) return Resp.fail("SPORT.0009", "结束时间须晚于开始时间");
            b.put("id", str(d.nextId()));
            b.put("createTime", now());
            d.table("sport_group_rules").add(b);
            return true;
        });
        s.on("GET", P + "sportGroupRule/selectPage", r -> {
            Set<String> joined = rows(d, "sport_group_rule_recs", x -> is(x, "userId", r.param("userId"))).stream().map(x -> str(x.get("ruleId"))).collect(Collectors.toSet());
            List<Map<String, Object>> l = rows(d, "sport_group_rules", x -> (r.param("groupId") == null || str(r.param("groupId")).isEmpty() || is(x, "groupId", r.param("groupId")))
                    && (r.param("userId") == null || ("1".equals(r.param("groupColonel")) ? is(x, "createUserId", r.param("userId")) : joined.contains(str(x.get("id"))))));
            l.replaceAll(x -> withCount(d, x));
            return Resp.page(l, num(r.param("page"), 1), num(r.param("limit"), 10));
        });
        s.on("GET", P + "sportGroupRule/info", r -> {
            Map<String, Object> x = d.row("sport_group_rules", "id", r.param("id"));
            return x == null ? Resp.fail("SPORT.0010", "约跑不存在") : withCount(d, x);
        });
        s.on("PUT", P + "sportGroupRule/delete", r -> {
            d.table("sport_group_rule_recs").removeIf(x -> is(x, "ruleId", r.param("id")));
            return d.table("sport_group_rules").removeIf(x -> is(x, "id", r.param("id"))) ? true : Resp.fail("SPORT.0010", "约跑不存在");
        });
        s.on("GET", P + "sportGroupRuleRec/selectPage", r -> {
            List<Map<String, Object>> l = rows(d, "sport_group_rule_recs", x -> (str(r.param("ruleId")).isEmpty() || is(x, "ruleId", r.param("ruleId")))
                    && (r.param("userId") == null || is(x, "userId", r.param("userId"))));
            l.replaceAll(x -> { Map<String, Object> m = new LinkedHashMap<>(d.row("sport_group_rules", "id", x.get("ruleId"))); m.putAll(x); m.put("totalNum", rows(d, "sport_group_rule_recs", y -> is(y, "ruleId", x.get("ruleId"))).size()); return m; });
            return Resp.page(l, num(r.param("page"), 1), num(r.param("limit"), 10));
        });
        s.on("POST", P + "sportGroupRuleRec/add", r -> {
            Map<String, Object> b = r.json(), rule = d.row("sport_group_rules", "id", b.get("ruleId"));
            if (rule == null) return Resp.fail("SPORT.0010", "约跑不存在");
            if (!rows(d, "sport_group_rule_recs", x -> is(x, "ruleId", b.get("ruleId")) && is(x, "userId", b.get("userId"))).isEmpty())
                return Resp.fail("SPORT.0011", "您已报名");
            b.put("id", str(d.nextId()));
            b.put("finish", 0);
            d.table("sport_group_rule_recs").add(b);
            return true;
        });
        s.on("PUT", P + "sportGroupRuleRec/finish", r -> {
            // The app sends the event's id: the signed-in user's sign-up to it (or a sign-up's own id).
            Map<String, Object> x = rows(d, "sport_group_rule_recs", y -> is(y, "ruleId", r.param("id")) && r.userId() != null && is(y, "userId", r.userId()))
                    .stream().findFirst().orElse(d.row("sport_group_rule_recs", "id", r.param("id")));
            if (x == null) return Resp.fail("SPORT.0012", "未报名该约跑");
            x.put("finish", 1);
            return true;
        });
        s.on("GET", P + "sportPic/selectPage", r -> Resp.page(rows(d, "sport_pics", x -> is(x, "picType", r.param("picType"))), num(r.param("page"), 1), num(r.param("limit"), 10)));
        s.on("GET", P + "sportType/list", r -> rows(d, "sport_types", x -> true));
        s.on("GET", P + "sportKnowledge/selectPage", r -> Resp.page(rows(d, "sport_knowledge", x -> is(x, "typeId", r.param("typeId")) && is(x, "upDown", r.param("upDown"))),
                num(r.param("page"), 1), num(r.param("limit"), 10)));
        s.on("GET", P + "sportKnowledge/info", r -> {
            Map<String, Object> x = d.row("sport_knowledge", "id", r.param("id"));
            if (x == null) return Resp.fail("SPORT.0013", "文章不存在");
            x.put("clickNum", num(str(x.get("clickNum")), 0) + 1);
            return x;
        });
    }

    static List<Map<String, Object>> records(Data d, Req r) {
        List<Map<String, Object>> l = rows(d, "sport_records", x -> is(x, "userId", r.param("userId"))
                && ("9".equals(r.param("sportType")) || r.param("sportType") == null || is(x, "sportType", r.param("sportType")))
                && ("9".equals(r.param("sportState")) || r.param("sportState") == null || is(x, "sportState", r.param("sportState"))));
        l.sort(Comparator.comparing((Map<String, Object> x) -> str(x.get("createTime"))).reversed());
        return l;
    }

    static List<Map<String, Object>> members(Data d, String groupId) { return rows(d, "sport_members", m -> is(m, "groupId", groupId)); }

    static void join(Data d, String groupId, String userId, String userName, String avatar) {
        Map<String, Object> u = Optional.ofNullable(d.row("sport_users", "userId", userId)).orElse(Map.of());
        d.table("sport_members").add(new LinkedHashMap<>(Map.of("id", str(d.nextId()), "groupId", groupId, "userId", userId,
                "userName", userName.isEmpty() ? str(u.get("name")) : userName, "avatar", avatar, "createTime", now())));
    }

    /** Groups with their member count and, for userId, whether the user is in them (inside 1). */
    static List<Map<String, Object>> groups(Data d, String userId, java.util.function.Predicate<Map<String, Object>> p, Comparator<Map<String, Object>> order) {
        List<Map<String, Object>> l = rows(d, "sport_groups", p);
        l.replaceAll(g -> {
            Map<String, Object> m = new LinkedHashMap<>(g);
            List<Map<String, Object>> mem = members(d, str(g.get("id")));
            m.put("totalNum", str(mem.size()));
            m.put("inside", mem.stream().anyMatch(x -> is(x, "userId", userId)) ? 1 : 0);
            return m;
        });
        l.sort(order);
        return l;
    }

    static Map<String, Object> withCount(Data d, Map<String, Object> rule) {
        Map<String, Object> m = new LinkedHashMap<>(rule);
        m.put("totalNum", rows(d, "sport_group_rule_recs", x -> is(x, "ruleId", rule.get("id"))).size());
        return m;
    }

    static Object found(Map<String, Object> row, String msg) { return row == null ? Resp.fail("SPORT.0404", msg) : row; }

    static double dist(Map<String, Object> rec) { return dbl(str(rec.get("distance"))); }

    /** The pace as the app reads it: "6′81″" (or 6'81") is 6.81. */
    static double pace(String minkm) { return dbl(minkm.replaceAll("[″\"]", "").replaceAll("[′']", ".")); }

    static double km(Map<String, Object> g, double lat, double lon) {
        String[] p = str(g.get("point")).split(",");
        if (p.length < 2) return Double.MAX_VALUE;
        double dLat = Math.toRadians(dbl(p[1]) - lat), dLon = Math.toRadians(dbl(p[0]) - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(dbl(p[1]))) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String str(Object o) { return o == null ? "" : o instanceof Double && (Double) o % 1 == 0 ? String.valueOf(((Double) o).longValue()) : o.toString(); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
