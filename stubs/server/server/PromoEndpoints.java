// Server stand-in for the app's back-end: take-along runs (捎饭), seckill scenes and goods, group buys, haggle (bargain)
// orders, periphery shops by distance, canteen tables and eating records.
package server;

import static server.HomeEndpoints.is;
import static server.HomeEndpoints.rows;
import static server.OrderEndpoints.notLoggedIn;
import static server.OrderEndpoints.now;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;

public class PromoEndpoints {
    static final List<String> TAKE_ACTIVE = List.of("CREATE", "WAIT_TAKE", "DELIVERY");

    @SuppressWarnings("unchecked")
    public static void register(StubServer s) {
        Data d = s.data();
        // seeded scene and group times are given in minutes from the start (beginIn, endIn, expireIn)
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long start = System.currentTimeMillis();
        for (Map<String, Object> x : d.table("killScenes"))
            for (String k : List.of("begin", "end")) if (x.get(k + "In") != null) x.put(k, f.format(new Date(start + ln(x.remove(k + "In")) * 60_000L)));
        for (Map<String, Object> x : d.table("groupRecords")) if (x.get("expireIn") != null) x.put("expireMs", start + ln(x.remove("expireIn")) * 60_000L);
        // take-along: the taker publishes a run, customers join it by ordering with its takeRecordId
        s.on("POST", "/data/take", r -> {
            if (r.userId() == null) return notLoggedIn();
            Map<String, Object> b = r.json(), conf = d.row("takeConfigs", "school", b.get("school")), user = d.row("users", "id", r.userId());
            if (conf == null) return Resp.fail("TAKE_NOT_SUPPORT", "本校暂未开通帮取");
            if (active(d, r.userId()) != null) return Resp.fail("TAKE_EXIST", "您还有未完成的帮取");
            if (OrderEndpoints.isBlank(b.get("canteen")) || OrderEndpoints.isBlank(b.get("building")) || OrderEndpoints.isBlank(b.get("appointTime")))
                return Resp.fail("TAKE_PARAMS", "请选择食堂、楼栋和送达时间");
            Map<String, Object> t = new LinkedHashMap<>(b);
            t.put("id", String.valueOf(d.nextId()));
            t.put("user", String.valueOf(r.userId()));
            t.put("name", user == null ? "" : user.get("nickname"));
            t.put("avatar", user == null ? "" : user.get("avatar"));
            t.put("endTime", b.get("appointTime"));
            t.put("maxAmount", conf.get("maxAmount"));
            t.put("singleTip", conf.get("singleTip"));
            t.put("state", "CREATE");
            t.put("isReward", false);
            t.put("createTime", now());
            d.table("takeRecords").add(t);
            return take(d, t);
        });
        s.on("GET", "/data/take/info", r -> {
            if (r.userId() == null) return notLoggedIn();
            Map<String, Object> conf = d.row("takeConfigs", "school", r.param("school")), t = active(d, r.userId());
            if (conf == null) return Resp.fail("TAKE_NOT_SUPPORT", "本校暂未开通帮取");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("takeFoodRecord", t == null ? null : take(d, t));
            for (String k : List.of("info", "min", "max")) m.put(k, conf.get(k));
            return m;
        });
        s.on("GET", "/data/take/record", r -> {
            if (r.userId() == null) return notLoggedIn();
            List<Map<String, Object>> l = rows(d, "takeRecords", t -> is(t, "user", r.userId())).stream().map(t -> take(d, t)).collect(Collectors.toList());
            Collections.reverse(l);
            return Resp.page(l, num(r.param("page")), num(r.param("limit")));
        });
        s.on("POST", "/order/take/stop", r -> step(d, r, "CREATE", null));
        s.on("POST", "/order/take/fetch", r -> step(d, r, "WAIT_TAKE", "DELIVERY"));
        s.on("POST", "/order/take/finish", r -> step(d, r, "DELIVERY", "FINISH"));
        s.on("GET", "/data/take/receive", r -> {
            Map<String, Object> t = d.row("takeRecords", "id", r.param("recordId"));
            if (t == null || !is(t, "user", r.userId())) return Resp.fail("TAKE_NOT_FOUND", "帮取记录不存在");
            if (!"FINISH".equals(t.get("state"))) return Resp.fail("TAKE_STATE", "帮取尚未完成");
            if (Boolean.TRUE.equals(t.get("isReward"))) return Resp.fail("TAKE_REWARDED", "红包已领取");
            int income = ((Number) take(d, t).get("totalIncome")).intValue();
            Map<String, Object> c = new LinkedHashMap<>(Map.of("id", String.valueOf(d.nextId()), "user", String.valueOf(r.userId()), "name", "帮取红包", "type", "FULL",
                    "money", income, "pre_condition", 0, "useType", "ALL", "state", "NOT_USED", "is_show", false, "summary", "无门槛"));
            c.put("start_time", now());
            c.put("end_time", "2099-12-31 23:59:59");
            c.put("assign_time", now());
            d.table("coupons").add(c);
            t.put("isReward", true);
            t.put("coupon", c.get("id"));
            return true;
        });
        // seckill: scenes by their times, goods with stock
        s.on("GET", "/data/kill/scene", r -> rows(d, "killScenes", x -> is(x, "school", r.param("school"))).stream().map(PromoEndpoints::scene).collect(Collectors.toList()));
        s.on("GET", "/data/kill/goods/list", r -> Resp.page(rows(d, "killGoods", x -> is(x, "scene", r.param("ascId"))).stream()
                .map(x -> killView(d, x)).collect(Collectors.toList()), num(r.param("page")), num(r.param("limit"))));
        s.on("POST", "/order/kill/submit", r -> {
            Map<String, Object> b = r.json(), k = d.row("killGoods", "id", item(b, "actId")), scene = k == null ? null : d.row("killScenes", "id", k.get("scene"));
            if (k == null) return Resp.fail("KILL_NOT_FOUND", "秒杀商品不存在");
            long now = System.currentTimeMillis();
            if (now < ms(scene.get("begin")) || now >= ms(scene.get("end"))) return Resp.fail("KILL_NOT_ING", "不在秒杀时间内");
            if (num(k.get("soldAmount")) >= num(k.get("amount"))) return Resp.fail("KILL_SELL_OUT", "商品已抢光");
            if (num(item(b, "count")) > 1 || !rows(d, "orders", o -> is(o, "kill_goods", k.get("id")) && is(o, "user", r.userId())
                    && !List.of("CLOSE_END", "ORDER_INVALID").contains(o.get("state"))).isEmpty()) return Resp.fail("KILL_LIMIT", "每人限购一份");
            Object o = priced(d, r, b, k.get("goods"), num(k.get("sellPrice")), "KILL");
            if (o instanceof Resp) return o;
            k.put("soldAmount", num(k.get("soldAmount")) + 1);
            d.row("orders", "order_no", ((Map<String, Object>) o).get("order_no")).put("kill_goods", k.get("id"));
            return o;
        });
        // group buy: goods, groups started and joined
        s.on("GET", "/data/group/findGoods", r -> Resp.page(rows(d, "groupGoods", g -> is(g, "schoolId", r.param("schoolId"))).stream()
                .map(g -> groupGoods(d, g, null)).collect(Collectors.toList()), num(r.param("page")), num(r.param("limit"))));
        s.on("GET", "/order/group/query", r -> rows(d, "groupRecords", g -> is(g, "groupGoodsId", r.param("groupGoodsId")) && open(g)).stream().map(g -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : List.of("id", "groupId", "groupCommanderId")) m.put(k, g.get(k));
            m.put("expiredTime", Math.max(0, (ln(g.get("expireMs")) - System.currentTimeMillis()) / 1000));
            m.put("groupMember", num(d.row("groupGoods", "id", g.get("groupGoodsId")).get("groupScale")) - members(g).size());
            m.put("commander", member(d, members(g).get(0)));
            return m;
        }).collect(Collectors.toList()));
        s.on("POST", "/order/group/startGroup", r -> {
            Map<String, Object> b = r.json(), g = rows(d, "groupGoods", x -> is(x, "groupId", r.param("groupId")) && is(x, "goodsId", item(b, "id"))).stream().findFirst().orElse(null);
            if (g == null) return Resp.fail("GROUP_NOT_FOUND", "拼团活动不存在");
            if (num(g.get("lastNum")) <= 0) return Resp.fail("GROUP_SELL_OUT", "商品已抢光");
            Object o = priced(d, r, b, g.get("goodsId"), num(g.get("ratePrice")), "GROUP");
            if (o instanceof Resp) return o;
            Map<String, Object> rec = new LinkedHashMap<>(Map.of("id", String.valueOf(d.nextId()), "groupId", g.get("groupId"), "groupGoodsId", g.get("id"),
                    "groupCommanderId", String.valueOf(r.userId()), "state", "WAITING", "expireMs", System.currentTimeMillis() + 24 * 3600_000L));
            rec.put("members", new ArrayList<>(List.of(Map.of("user", String.valueOf(r.userId()), "time", now()))));
            d.table("groupRecords").add(rec);
            return joined(d, g, rec, o);
        });
        s.on("POST", "/order/group/joinGroup", r -> {
            Map<String, Object> rec = d.row("groupRecords", "id", r.param("groupRecordId"));
            if (rec == null) return Resp.fail("GROUP_NOT_FOUND", "该团不存在");
            Map<String, Object> g = d.row("groupGoods", "id", rec.get("groupGoodsId"));
            if (members(rec).size() >= num(g.get("groupScale"))) return Resp.fail("GROUP_FULL", "该团已满员，请参加其他团");
            if (!open(rec)) return Resp.fail("GROUP_CLOSED", "该团已结束");
            if (members(rec).stream().anyMatch(m -> is(m, "user", r.userId()))) return Resp.fail("GROUP_JOINED", "您已在该团中");
            if (num(g.get("lastNum")) <= 0) return Resp.fail("GROUP_SELL_OUT", "商品已抢光");
            Object o = priced(d, r, r.json(), g.get("goodsId"), num(g.get("ratePrice")), "GROUP");
            if (o instanceof Resp) return o;
            members(rec).add(Map.of("user", String.valueOf(r.userId()), "time", now()));
            if (members(rec).size() >= num(g.get("groupScale"))) rec.put("state", "SUCCESS");
            return joined(d, g, rec, o);
        });
        s.on("GET", "/order/group/queryByUser", r -> {
            Object user = r.userId() != null ? r.userId() : r.param("userid");
            List<Map<String, Object>> l = rows(d, "groupRecords", g -> members(g).stream().anyMatch(m -> is(m, "user", user))).stream()
                    .map(g -> groupGoods(d, d.row("groupGoods", "id", g.get("groupGoodsId")), g)).collect(Collectors.toList());
            Collections.reverse(l);
            return Resp.page(l, num(r.param("page")), num(r.param("limit")));
        });
        s.on("GET", "/order/group/queryGroupById", r -> {
            Map<String, Object> g = d.row("groupRecords", "id", r.param("groupRecordId"));
            if (g == null) return Resp.fail("GROUP_NOT_FOUND", "该团不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : List.of("id", "groupId", "groupGoodsId", "groupCommanderId")) m.put(k, g.get(k));
            m.put("groupMember", members(g).size());
            m.put("memberList", members(g).stream().map(x -> member(d, x)).collect(Collectors.toList()));
            return m;
        });
        // haggle: an order friends bargain down (their records), then paid at what is left
        s.on("POST", "/order/haggle/submit", r -> OrderEndpoints.submit(d, r, r.json(), "HAGGLE"));
        s.on("GET", "/order/haggle/list", r -> {
            if (r.userId() == null) return notLoggedIn();
            List<Map<String, Object>> l = rows(d, "orders", o -> is(o, "user", r.userId()) && is(o, "dis_type", "HAGGLE")).stream().map(OrderEndpoints::view).collect(Collectors.toList());
            Collections.reverse(l);
            return Resp.page(l, num(r.param("page")), num(r.param("limit")));
        });
        s.on("GET", "/order/haggle/item", r -> {
            Map<String, Object> o = haggle(d, r);
            if (o == null) return OrderEndpoints.noOrder();
            List<Map<String, Object>> rec = rows(d, "haggleRecords", x -> is(x, "orderNo", o.get("order_no")));
            int cut = rec.stream().mapToInt(x -> num(x.get("score"))).sum();
            return Map.of("order", OrderEndpoints.view(o), "records", rec, "money", Math.max(0, num(o.get("pay_fee")) - cut));
        });
        s.on("POST", "/order/haggle/order", r -> {
            Map<String, Object> o = haggle(d, r);
            if (o == null) return OrderEndpoints.noOrder();
            if (!"HAGGLE".equals(o.get("state"))) return Resp.fail("ORDER_STATE", "砍价单已提交");
            int cut = rows(d, "haggleRecords", x -> is(x, "orderNo", o.get("order_no"))).stream().mapToInt(x -> num(x.get("score"))).sum();
            o.put("coupon_fee", num(o.get("coupon_fee")) + Math.min(cut, num(o.get("pay_fee"))));
            o.put("pay_fee", Math.max(0, num(o.get("pay_fee")) - cut));
            o.put("state", "CREATED");
            o.put("created_ms", System.currentTimeMillis());
            return OrderEndpoints.view(o);
        });
        // periphery shops, nearest first from the position given (or from the school when there is none)
        s.on("GET", "/data/periphery/shop/list", r -> {
            Map<String, Object> school = d.row("schools", "id", r.param("school"));
            if (school == null) return Resp.fail("SCHOOL_NOT_FOUND", "学校不存在");
            double lat = Double.parseDouble(Objects.toString(r.param("lat"), "0")), lng = Double.parseDouble(Objects.toString(r.param("lng"), "0"));
            if (lat == 0 && lng == 0) {
                String[] p = String.valueOf(school.get("location")).split(",");
                lat = Double.parseDouble(p[0]);
                lng = Double.parseDouble(p[1]);
            }
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> x : rows(d, "shops", x -> is(x, "school", school.get("id")) && is(x, "type", "periphery"))) {
                String[] p = String.valueOf(x.get("location")).split(",");
                Map<String, Object> m = new LinkedHashMap<>(x);
                m.put("meters", meters(lat, lng, Double.parseDouble(p[0]), Double.parseDouble(p[1])));
                m.put("goodsList", rows(d, "goods", g -> is(g, "store", x.get("id")) && Boolean.TRUE.equals(g.get("state"))));
                l.add(m);
            }
            l.sort(Comparator.comparingDouble(m -> (double) m.get("meters")));
            for (Map<String, Object> m : l) {
                double mt = (double) m.remove("meters");
                m.put("distance", mt < 1000 ? Math.round(mt) + "m" : String.format("%.1fkm", mt / 1000));
            }
            return Resp.page(l, num(r.param("page")), num(r.param("limit")));
        });
        // canteen tables: scan a table's code to start eating; crowding per canteen
        s.on("GET", "/form/eat/code", r -> {
            if (r.userId() == null) return notLoggedIn();
            // an unknown code is refused on the screen (submit false, msg); a person not yet registered may still tap to register
            Map<String, Object> t = d.row("canteenTables", "code", r.param("table")), user = d.row("users", "id", r.userId());
            Map<String, Object> student = d.row("schoolUsers", "member", r.userId()), m = new LinkedHashMap<>();
            List<Map<String, Object>> rec = rows(d, "eatRecords", x -> is(x, "user", r.userId()));
            Collections.reverse(rec);
            m.put("student", student);
            m.put("table", t);
            m.put("record", rec);
            m.put("canteen", marks(d, t != null ? t.get("school") : user == null ? null : user.get("school")));
            m.put("submit", t != null);
            m.put("msg", t == null ? "餐桌码无效" : "");
            return m;
        });
        s.on("POST", "/form/eat/code", r -> {
            if (r.userId() == null) return notLoggedIn();
            Map<String, Object> t = d.row("canteenTables", "code", r.param("table"));
            if (t == null) return Resp.fail("TABLE_NOT_FOUND", "餐桌码无效");
            if (d.row("schoolUsers", "member", r.userId()) == null) return Resp.fail("STUDENT_NOT_FOUND", "请先登记个人信息");
            Map<String, Object> e = new LinkedHashMap<>(Map.of("user", String.valueOf(r.userId()), "code", t.get("code"), "canteenId", t.get("canteen"),
                    "canteen", t.get("canteenName"), "storey", t.get("storey"), "school", t.get("school"), "eatTime", now()));
            e.put("eatMs", System.currentTimeMillis());
            d.table("eatRecords").add(e);
            return true;
        });
        s.on("GET", "/form/eat/canteen", r -> marks(d, r.param("school")));
    }

    static Map<String, Object> active(Data d, Long user) {
        return rows(d, "takeRecords", t -> is(t, "user", user) && TAKE_ACTIVE.contains(t.get("state"))).stream().findFirst().orElse(null);
    }

    /** The run as the app reads it (TakeFoodRecord): its paid orders, their count and the taker's income computed now. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> take(Data d, Map<String, Object> t) {
        Map<String, Object> m = new LinkedHashMap<>(t);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : rows(d, "orders", o -> is(o, "take_record", t.get("id")) && o.get("pay_time") != null && (!OrderEndpoints.DONE.contains(o.get("state")) || "FINISH".equals(o.get("state"))))) {
            List<Map<String, Object>> goods = Data.GSON.fromJson(String.valueOf(o.get("goods")), List.class);
            Map<String, Object> x = new LinkedHashMap<>(), u = d.row("users", "id", o.get("user"));
            x.put("id", o.get("id"));
            x.put("orderNo", o.get("order_no"));
            x.put("recordId", t.get("id"));
            x.put("address", o.get("address"));
            x.put("shopName", o.get("store_msg"));
            x.put("orderTime", o.get("created_time"));
            x.put("orderState", o.get("state"));
            x.put("shortNo", o.get("short_no"));
            x.put("goodsName", goods.isEmpty() ? "" : goods.get(0).get("foodName"));
            x.put("goodsAmount", goods.stream().mapToInt(g -> num(g.get("amount"))).sum());
            x.put("avatar", u == null ? "" : u.get("avatar"));
            x.put("phone", u == null ? "" : u.get("phone"));
            x.put("income", num(t.get("singleTip")));
            list.add(x);
        }
        m.put("detailedList", list);
        m.put("nowAmount", list.size());
        m.put("totalIncome", list.size() * num(t.get("singleTip")));
        m.put("isFinish", "FINISH".equals(t.get("state")));
        return m;
    }

    /** Moves the taker's run on: stop ends taking orders (or cancels a run nobody joined), fetch and finish follow. */
    static Object step(Data d, Req r, String from, String to) {
        Map<String, Object> t = d.row("takeRecords", "id", r.param("recordId"));
        if (t == null || !is(t, "user", r.userId())) return Resp.fail("TAKE_NOT_FOUND", "帮取记录不存在");
        if (!from.equals(t.get("state"))) return Resp.fail("TAKE_STATE", "当前状态不能进行该操作");
        int orders = ((List<?>) take(d, t).get("detailedList")).size();
        t.put("state", to != null ? to : orders > 0 ? "WAIT_TAKE" : "CANCEL");
        if ("FINISH".equals(to))
            for (Map<String, Object> o : rows(d, "orders", o -> is(o, "take_record", t.get("id")) && o.get("pay_time") != null && !OrderEndpoints.DONE.contains(o.get("state")))) {
                o.put("state", "FINISH");
                o.put("complete_time", now());
            }
        return true;
    }

    /** A scene with its state and the seconds to its start (WAIT) or end (ING). */
    static Map<String, Object> scene(Map<String, Object> x) {
        Map<String, Object> m = new LinkedHashMap<>(x);
        long now = System.currentTimeMillis(), begin = ms(x.get("begin")), end = ms(x.get("end"));
        m.put("state", now < begin ? "WAIT" : now < end ? "ING" : "END");
        m.put("time", now < begin ? (begin - now) / 1000 : now < end ? (end - now) / 1000 : 0);
        return m;
    }

    /** The home page's seckill (Kill): the running scene, else the next one, with its goods and countdown. */
    static Map<String, Object> kill(Data d, Object school) {
        List<Map<String, Object>> l = rows(d, "killScenes", x -> is(x, "school", school)).stream().map(PromoEndpoints::scene)
                .filter(x -> !"END".equals(x.get("state"))).sorted(Comparator.comparingLong(x -> "ING".equals(x.get("state")) ? -1 : ((Number) x.get("time")).longValue())).collect(Collectors.toList());
        Map<String, Object> m = new LinkedHashMap<>(Map.of("diff", 0, "list", List.of(), "state", ""));
        if (l.isEmpty()) return m;
        m.put("diff", l.get(0).get("time"));
        m.put("state", l.get(0).get("state"));
        m.put("list", rows(d, "killGoods", x -> is(x, "scene", l.get(0).get("id"))).stream().map(x -> killView(d, x)).collect(Collectors.toList()));
        return m;
    }

    static Map<String, Object> killView(Data d, Map<String, Object> k) {
        Map<String, Object> m = new LinkedHashMap<>(k), g = d.row("goods", "id", k.get("goods")), shop = d.row("shops", "id", g.get("store"));
        m.put("goodsName", g.get("name"));
        m.put("image", g.get("picture"));
        m.put("originalPrice", g.get("sellPrice"));
        m.put("packFee", g.getOrDefault("packFee", 0L));
        m.put("standards", Objects.toString(g.get("standards"), ""));
        m.put("store", shop.get("id"));
        m.put("storeName", shop.get("name"));
        m.put("address", shop.get("address"));
        m.put("canteen", shop.get("canteen"));
        m.put("goodsType", "direct".equals(shop.get("type")) ? "SHOP" : "FOOD");
        m.put("working", shop.get("working"));
        m.put("opening", shop.get("opening"));
        m.put("isSellOut", num(k.get("soldAmount")) >= num(k.get("amount")));
        return m;
    }

    @SuppressWarnings("unchecked")
    static Object item(Map<String, Object> b, String key) {
        Map<String, Object> form = (Map<String, Object>) b.get("orderDetailForm");
        if (form == null || form.isEmpty()) return null;
        List<Map<String, Object>> l = (List<Map<String, Object>>) form.values().iterator().next();
        return l.isEmpty() ? null : l.get(0).get(key);
    }

    /** An order of one promoted goods: placed as any order, then its goods charged at the promotion's price (its specs' surcharge kept). */
    @SuppressWarnings("unchecked")
    static Object priced(Data d, Req r, Map<String, Object> b, Object goodsId, int price, String disType) {
        if (!String.valueOf(goodsId).equals(String.valueOf(item(b, "id")))) return Resp.fail("GOODS_NOT_FOUND", "商品不存在");
        Object v = OrderEndpoints.submit(d, r, b, "CREATED");
        if (v instanceof Resp) return v;
        Map<String, Object> o = d.row("orders", "order_no", ((Map<String, Object>) v).get("order_no"));
        int cut = num(d.row("goods", "id", goodsId).get("sellPrice")) - price, off = cut * num(item(b, "count"));
        for (String k : List.of("food_fee", "total_fee", "pay_fee")) o.put(k, Math.max(0, num(o.get(k)) - off));
        List<Map<String, Object>> goods = Data.GSON.fromJson(String.valueOf(o.get("goods")), List.class);
        goods.get(0).put("foodPrice", num(goods.get(0).get("foodPrice")) - cut);
        o.put("goods", Data.GSON.toJson(goods));
        o.put("dis_type", disType);
        return OrderEndpoints.view(o);
    }

    @SuppressWarnings("unchecked")
    static Object joined(Data d, Map<String, Object> g, Map<String, Object> rec, Object order) {
        g.put("lastNum", num(g.get("lastNum")) - 1);
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : List.of("id", "groupId", "groupGoodsId", "groupCommanderId")) info.put(k, rec.get(k));
        d.row("orders", "order_no", ((Map<String, Object>) order).get("order_no")).put("group_record", info); // read as GroupInfo
        ((Map<String, Object>) order).put("group_record", info);
        return order;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> members(Map<String, Object> g) { return (List<Map<String, Object>>) g.get("members"); }

    static boolean open(Map<String, Object> g) { return "WAITING".equals(g.get("state")) && ln(g.get("expireMs")) > System.currentTimeMillis(); }

    static Map<String, Object> member(Data d, Map<String, Object> m) {
        Map<String, Object> u = d.row("users", "id", m.get("user")), c = new LinkedHashMap<>();
        c.put("nickname", u == null ? "" : u.get("nickname"));
        c.put("username", u == null ? "" : u.get("username"));
        c.put("avatar", u == null ? "" : u.get("avatar"));
        c.put("joinGroupTime", m.get("time"));
        return c;
    }

    /** The group goods as the lists show them; for "my groups", with the group's state and record id. */
    static Map<String, Object> groupGoods(Data d, Map<String, Object> g, Map<String, Object> rec) {
        Map<String, Object> m = new LinkedHashMap<>(g), goods = d.row("goods", "id", g.get("goodsId")), shop = d.row("shops", "id", g.get("storeId"));
        m.put("goodsName", goods.get("name"));
        m.put("goodsPic", goods.get("picture"));
        m.put("goodsPrice", goods.get("sellPrice"));
        m.put("packFee", goods.getOrDefault("packFee", 0L));
        m.put("storeName", shop.get("name"));
        m.put("working", shop.get("working"));
        m.put("opening", shop.get("opening"));
        m.put("goodsType", "direct".equals(shop.get("type")) ? "SHOP" : "FOOD");
        if (rec != null) {
            m.put("groupRecordId", rec.get("id"));
            m.put("status", open(rec) || "SUCCESS".equals(rec.get("state")) ? rec.get("state") : "DISMISS");
        }
        return m;
    }

    static Map<String, Object> haggle(Data d, Req r) {
        Map<String, Object> o = OrderEndpoints.mine(d, r, r.param("orderNo"));
        return o != null && is(o, "dis_type", "HAGGLE") ? o : null;
    }

    static List<Map<String, Object>> marks(Data d, Object school) {
        long since = System.currentTimeMillis() - 30 * 60_000L;
        return rows(d, "canteens", c -> is(c, "school", school)).stream().map(c -> {
            int tables = rows(d, "canteenTables", t -> is(t, "canteen", c.get("id"))).size();
            int now = rows(d, "eatRecords", e -> is(e, "canteenId", c.get("id")) && ln(e.get("eatMs")) > since).size();
            int rate = tables == 0 ? 0 : now * 100 / tables;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", c.get("name"));
            m.put("tableNum", tables);
            m.put("nowNum", now);
            m.put("attendRate", rate + "%");
            m.put("color", rate < 50 ? "#19BB81" : rate < 80 ? "#FF9800" : "#F53914");
            return m;
        }).collect(Collectors.toList());
    }

    static long ms(Object time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(String.valueOf(time)).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static int num(Object o) { return o == null ? 0 : o instanceof Number ? ((Number) o).intValue() : (int) Double.parseDouble(o.toString()); }

    static long ln(Object o) { return ((Number) o).longValue(); }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
