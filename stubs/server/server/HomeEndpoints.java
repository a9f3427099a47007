// Server stand-in for the app's back-end: stores and their goods, search, half-price stores, store coupons, the campus supermarket, the home pop-up.
package server;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class HomeEndpoints {
    public static void register(StubServer s) {
        Data d = s.data();
        s.on("GET", "/data/shop/goods/online", r -> {
            Map<String, Object> shop = shop(d, r.param("store"));
            return shop == null ? Resp.fail("STORE_NOT_FOUND", "店铺不存在") : Map.of("shop", shop, "goods", classes(d, r.param("store")),
                    "periphery", rows(d, "goods", x -> is(x, "store", r.param("store")) && is(x, "goodsType", "PERIPHERY")));
        });
        s.on("GET", "/data/appoint/time", r -> rows(d, "appointTimes", x -> is(x, "store", r.param("store")) && is(x, "type", r.param("type"))));
        s.on("GET", "/order/getTodaySellLimitFoodQuantity", r -> {
            int total = 0, mine = 0;
            for (Map<String, Object> f : rows(d, "orderFoods", x -> is(x, "foodId", r.param("foodId")))) {
                int n = ((Number) f.getOrDefault("amount", 0L)).intValue();
                total += n;
                if (r.userId() != null && is(f, "user", r.userId())) mine += n;
            }
            return Map.of("sellTotal", total, "userConsumedAmount", mine);
        });
        s.on("GET", "/data/search/hot", r -> {
            List<Map<String, Object>> l = rows(d, "hotWords", x -> is(x, "school", r.param("school")) && is(x, "type", r.param("type")));
            l.sort(Comparator.comparingLong(x -> -((Number) x.get("count")).longValue()));
            return l.stream().map(x -> x.get("word")).collect(Collectors.toList());
        });
        s.on("GET", "/data/search/home", r -> search(d, r, "HOME", null));
        s.on("GET", "/data/search/food", r -> search(d, r, "FOOD", "takeaway"));
        s.on("GET", "/data/halfPrice/stores", r -> {
            Set<Object> ids = rows(d, "halfPrice", x -> is(x, "school", r.param("school")) && live(x)).stream().map(x -> x.get("store")).collect(Collectors.toSet());
            return Resp.page(withGoods(d, rows(d, "shops", x -> ids.contains(x.get("id")))), num(r.param("page"), 1), num(r.param("limit"), 10));
        });
        s.on("GET", "/data/coupon/store/{store}", r -> rows(d, "storeCoupons", x -> is(x, "store", r.param("store"))).stream().map(c -> {
            Map<String, Object> m = new LinkedHashMap<>(c);
            m.put("assigned", r.userId() != null && !rows(d, "coupons", x -> is(x, "define", c.get("id")) && is(x, "user", r.userId())).isEmpty());
            return m;
        }).collect(Collectors.toList()));
        s.on("PUT", "/data/coupon/assign/{define}", r -> {
            if (r.userId() == null) return Resp.http(401, Map.of("errorCode", "SYS.0006", "errorMessage", "请先登录", "status", "FAILED"));
            Map<String, Object> def = d.row("storeCoupons", "id", r.param("define"));
            if (def == null) return Resp.fail("COUPON_NOT_FOUND", "优惠券不存在");
            if (!rows(d, "coupons", x -> is(x, "define", def.get("id")) && is(x, "user", r.userId())).isEmpty())
                return Resp.fail("COUPON_ASSIGNED", "您已领取过该优惠券");
            Map<String, Object> c = new LinkedHashMap<>(def);
            c.put("id", String.valueOf(d.nextId()));
            c.put("define", def.get("id"));
            c.put("user", r.userId());
            c.put("state", "NOT_USED");
            c.put("assign_time", new java.sql.Timestamp(System.currentTimeMillis()).toString().substring(0, 19));
            d.table("coupons").add(c);
            return true;
        });
        s.on("GET", "/data/direct/home", r -> {
            Map<String, Object> direct = rows(d, "shops", x -> is(x, "school", r.param("school")) && is(x, "type", "direct")).stream().findFirst().orElse(null);
            if (direct == null) return Resp.fail("STORE_NOT_FOUND", "本校暂无超市");
            return Map.of("shop", shop(d, String.valueOf(direct.get("id"))),
                    "banners", rows(d, "directBanners", x -> is(x, "school", r.param("school")) && Boolean.TRUE.equals(x.get("state"))));
        });
        s.on("GET", "/data/shop/goods/direct/info", r -> {
            List<Map<String, Object>> l = rows(d, "goodsDetails", x -> is(x, "wareId", r.param("id")));
            l.sort(Comparator.comparingLong(x -> ((Number) x.getOrDefault("sort", 0L)).longValue()));
            return d.row("goods", "id", r.param("id")) == null ? Resp.fail("GOODS_NOT_FOUND", "商品不存在") : l;
        });
        s.on("GET", "/data/shop/top/keyword", r -> {
            List<Map<String, Object>> l = rows(d, "hotWords", x -> is(x, "type", "SHOP"));
            l.sort(Comparator.comparingLong(x -> -((Number) x.get("count")).longValue()));
            return l.stream().limit(num(r.param("top"), 10)).map(x -> x.get("word")).collect(Collectors.toList());
        });
        s.on("GET", "/data/home/popUp", r -> rows(d, "popUps", x -> is(x, "school", r.param("school")) && live(x)).stream().findFirst()
                .<Object>map(x -> x).orElse(Resp.fail("POPUP_NOT_FOUND", "暂无弹窗")));
    }

    /** A shop as the store pages read it (StoreInfo): the list row plus its details, score out of 50. */
    static Map<String, Object> shop(Data d, String id) {
        Map<String, Object> row = d.row("shops", "id", id);
        if (row == null) return null;
        Map<String, Object> m = new LinkedHashMap<>(row);
        Map<String, Object> det = d.row("shopDetails", "store", id);
        if (det != null) det.forEach((k, v) -> { if (!k.equals("store")) m.put(k, v); });
        m.put("score", Math.round(((Number) row.getOrDefault("mark", 0L)).doubleValue() * 10));
        m.put("halfPriceState", !rows(d, "halfPrice", x -> is(x, "store", id) && live(x)).isEmpty());
        return m;
    }

    static List<Map<String, Object>> classes(Data d, String store) {
        List<Map<String, Object>> cls = rows(d, "goodsClasses", x -> is(x, "store", store));
        cls.sort(Comparator.comparingLong(x -> ((Number) x.getOrDefault("ord", 0L)).longValue()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : cls) {
            Map<String, Object> m = new LinkedHashMap<>(c);
            m.put("list", rows(d, "goods", x -> is(x, "classify", c.get("id"))));
            out.add(m);
        }
        return out;
    }

    /** Shops of the school whose name or one of whose goods holds the key; the key is counted as a hot word. */
    static Object search(Data d, Req r, String type, String shopType) {
        String school = r.param("school"), key = Objects.toString(r.param("searchKey"), "").trim();
        if (key.isEmpty()) return Resp.fail("SEARCH_KEY_EMPTY", "请输入搜索内容");
        synchronized (d.table("hotWords")) {
            Map<String, Object> w = d.table("hotWords").stream().filter(x -> is(x, "school", school) && is(x, "type", type) && is(x, "word", key)).findFirst().orElse(null);
            if (w == null) d.table("hotWords").add(new LinkedHashMap<>(Map.of("school", String.valueOf(school), "type", type, "word", key, "count", 1L)));
            else w.put("count", ((Number) w.get("count")).longValue() + 1);
        }
        List<Map<String, Object>> l = rows(d, "shops", x -> is(x, "school", school) && (shopType == null || is(x, "type", shopType))
                && (String.valueOf(x.get("name")).contains(key) || !rows(d, "goods", g -> is(g, "store", x.get("id")) && String.valueOf(g.get("name")).contains(key)).isEmpty()));
        return Resp.page(withGoods(d, l), num(r.param("page"), 1), num(r.param("limit"), 10));
    }

    /** Store rows as the store lists show them, each with its goods on sale. */
    static List<Map<String, Object>> withGoods(Data d, List<Map<String, Object>> shops) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : shops) {
            Map<String, Object> m = scored(x);
            m.put("goodsList", rows(d, "goods", g -> is(g, "store", x.get("id")) && Boolean.TRUE.equals(g.get("state"))));
            out.add(m);
        }
        return out;
    }

    /** A shop row with its score out of 50, as the store lists divide it by ten. */
    static Map<String, Object> scored(Map<String, Object> x) {
        Map<String, Object> m = new LinkedHashMap<>(x);
        m.put("score", Math.round(((Number) x.getOrDefault("mark", 0L)).doubleValue() * 10));
        return m;
    }

    static boolean live(Map<String, Object> x) {
        long now = System.currentTimeMillis();
        return ((Number) x.getOrDefault("startTime", 0L)).longValue() <= now && now <= ((Number) x.getOrDefault("endTime", Long.MAX_VALUE)).longValue();
    }

    static List<Map<String, Object>> rows(Data d, String table, Predicate<Map<String, Object>> p) {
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
}
