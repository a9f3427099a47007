// Server stand-in for the app's back-end: orders (pre-submit, submit (errands: ErrandEndpoints), list, item, cancel, refunds, delete, pay,
// pay notice), delivery addresses and buildings, the user's coupons, ratings, offline pay, estimates.
package server;

import static server.HomeEndpoints.is;
import static server.HomeEndpoints.num;
import static server.HomeEndpoints.rows;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;

/**
 * Answers the app's requests for orders, addresses, coupons and ratings from the shared in-memory
 * tables in Data, with handlers registered on StubServer that price goods through price and change
 * order, coupon and refund rows in place; pay only hands back payment parameters, so an order
 * becomes paid only through markPaid.
 */
public class OrderEndpoints {
    static final long PAY_SECONDS = 15 * 60;
    static final List<String> DELIVERED = List.of("PLATFORM", "TAKE", "SHOP_SELF_DELIVERY");
    static final List<String> DONE = List.of("CLOSE_END", "FINISH", "REFUNDED", "ORDER_INVALID", "STORE_UNCONFIRMED");

    public static void register(StubServer s) {
        Data d = s.data();
        s.on("POST", "/order/preSubmit", r -> {
            Object o = price(d, r, r.json(), false);
            if (o instanceof Resp) return o;
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : List.of("bigPromotionShowFlag", "bigPromotionFree", "bigPromotionMerchantFree", "bigPromotionPlatformFree", "bigPromotionDiffMoney")) m.put(k, 0);
            m.put("dis_type", r.json().get("disType"));
            return m;
        });
        s.on("POST", "/order/submit", r -> "ERRANDS".equals(r.json().get("type")) ? ErrandEndpoints.submit(d, r, r.json()) : submit(d, r, r.json(), "CREATED"));
        s.on("GET", "/order/list", r -> {
            if (r.userId() == null) return notLoggedIn();
            String type = Objects.toString(r.param("type"), "All");
            List<Map<String, Object>> l = rows(d, "orders", o -> is(o, "user", r.userId()) && !Boolean.TRUE.equals(o.get("deleted")) && (
                    type.equals("OnGoing") ? !DONE.contains(o.get("state")) && o.get("refund_state") == null
                    : type.equals("Commend") ? List.of("CLOSE_END", "FINISH").contains(o.get("state")) && !Boolean.TRUE.equals(o.get("commented"))
                    : type.equals("Refund") ? o.get("refund_state") != null : true));
            l.sort(Comparator.comparing(o -> -((Number) o.get("id")).longValue()));
            return Resp.page(l.stream().map(o -> view(o)).collect(Collectors.toList()), num(r.param("page"), 1), num(r.param("limit"), 10));
        });
        s.on("GET", "/order/item", r -> {
            Map<String, Object> o = mine(d, r, r.param("orderNo")), any = d.row("orders", "order_no", r.param("orderNo"));
            Map<String, Object> run = any == null || any.get("take_record") == null ? null : d.row("takeRecords", "id", any.get("take_record"));
            if (o == null && run != null && is(run, "user", r.userId())) o = any; // the take-along runner of its run
            return o == null ? noOrder() : view(o);
        });
        s.on("PUT", "/order/cancel/{orderNo}", r -> {
            Map<String, Object> o = mine(d, r, r.param("orderNo"));
            if (o == null) return noOrder();
            if (!"CREATED".equals(o.get("state"))) return Resp.fail("ORDER_STATE", "订单已支付，请申请退款");
            close(d, o, "CLOSE_END");
            return true;
        });
        s.on("PUT", "/order/refund/fast", r -> {
            Map<String, Object> o = mine(d, r, r.param("orderNo"));
            if (o == null) return noOrder();
            if (!List.of("PAID", "PAID_WAIT", "STORE_CONFIRMED", "REASSIGN").contains(o.get("state")))
                return Resp.fail("ORDER_STATE", "当前订单状态不能取消");
            refund(d, o, "REFUNDED", Objects.toString(r.param("type"), "取消订单"), "FAST");
            close(d, o, "CLOSE_END");
            return true;
        });
        s.on("PUT", "/order/refund/normal", r -> {
            Map<String, Object> o = mine(d, r, r.param("orderNo"));
            String reason = Objects.toString(r.param("reason"), "").trim();
            if (o == null) return noOrder();
            if (reason.isEmpty() || reason.length() > 100) return Resp.fail("REFUND_REASON", "请填写100字以内的退款原因");
            if ("CREATED".equals(o.get("state")) || DONE.contains(o.get("state")) || o.get("refund_state") != null)
                return Resp.fail("ORDER_STATE", "当前订单状态不能申请退款");
            refund(d, o, "REFUND_APPLY", reason, "NORMAL");
            return true;
        });
        s.on("GET", "/order/refund/{orderNo}", r -> {
            Map<String, Object> o = mine(d, r, r.param("orderNo")), f = o == null ? null : d.row("refunds", "orderNo", o.get("order_no"));
            return f == null ? Resp.fail("REFUND_NOT_FOUND", "该订单没有退款") : f;
        });
        s.on("DELETE", "/order/item", r -> {
            Map<String, Object> o = mine(d, r, r.param("orderNo"));
            if (o == null) return noOrder();
            if (!DONE.contains(o.get("state"))) return Resp.fail("ORDER_STATE", "订单未完成，不能删除");
            o.put("deleted", true);
            return true;
        });
        s.on("POST", "/order/pay", r -> {
            Map<String, Object> b = r.json(), o = mine(d, r, b.get("orderNo"));
            if (o == null) return noOrder();
            if (!"CREATED".equals(o.get("state"))) return Resp.fail("ORDER_PAID", "订单已支付");
            return payParams(d, o, Objects.toString(b.get("pay_type"), ""));
        });
        s.on("GET", "/order/notice", r -> {
            Map<String, Object> o = null;
            for (String t : List.of("tipPays", "orders")) for (String k : List.of("order_no", "union_order_no")) if (o == null) o = d.row(t, k, r.param("orderNo"));
            return o != null && o.get("pay_time") != null;
        });
        s.on("POST", "/order/offline/pay", r -> {
            Map<String, Object> b = r.json(), shop = d.row("shops", "id", b.get("store"));
            if (r.userId() == null) return notLoggedIn();
            if (shop == null) return Resp.fail("STORE_NOT_FOUND", "店铺不存在");
            int total = ((Number) b.getOrDefault("totalFee", 0L)).intValue();
            if (total <= 0) return Resp.fail("PAY_FEE", "请输入付款金额");
            Map<String, Object> c = coupon(d, r.userId(), b.get("coupon"), shop, total);
            if (b.get("coupon") != null && c == null) return Resp.fail("COUPON_INVALID", "优惠券不可用");
            Map<String, Object> o = newOrder(d, r.userId(), shop, "OFFLINE", "CREATED");
            o.put("food_fee", total);
            o.put("total_fee", total);
            o.put("coupon", b.get("coupon"));
            o.put("coupon_fee", c == null ? 0 : Math.min(total, ((Number) c.get("money")).intValue()));
            o.put("pay_fee", total - ((Number) o.get("coupon_fee")).intValue());
            o.put("goods", "[]");
            Object pay = payParams(d, o, Objects.toString(b.get("pay_type"), ""));
            d.table("orders").add(o); // shown once whole
            if (c != null) c.put("state", "USED");
            return pay;
        });
        s.on("GET", "/data/user/address/list", r -> {
            if (r.userId() == null) return notLoggedIn();
            List<Map<String, Object>> all = rows(d, "addresses", a -> is(a, "user", r.userId()));
            all.sort(Comparator.comparing(a -> Boolean.TRUE.equals(a.get("isDefault")) ? 0 : 1));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", all.stream().filter(a -> is(a, "schoolId", r.param("school"))).collect(Collectors.toList()));
            m.put("disabledList", all.stream().filter(a -> !is(a, "schoolId", r.param("school"))).collect(Collectors.toList()));
            return m;
        });
        s.on("POST", "/data/user/address/save", r -> {
            if (r.userId() == null) return notLoggedIn();
            Map<String, Object> b = r.json(), school = d.row("schools", "id", b.get("schoolId")), building = d.row("buildings", "id", b.get("buildingId"));
            if (isBlank(b.get("name")) || isBlank(b.get("tel")) || isBlank(b.get("address"))) return Resp.fail("ADDRESS_EMPTY", "请填写完整的收货信息");
            if (school == null || building == null || !is(building, "school", school.get("id"))) return Resp.fail("BUILDING_NOT_FOUND", "请选择学校和楼栋");
            Map<String, Object> a = b.get("id") == null ? null : d.row("addresses", "id", b.get("id"));
            if (b.get("id") != null && (a == null || !is(a, "user", r.userId()))) return Resp.fail("ADDRESS_NOT_FOUND", "地址不存在");
            if (a == null) d.table("addresses").add(a = new LinkedHashMap<>(Map.of("id", String.valueOf(d.nextId()), "user", String.valueOf(r.userId()))));
            for (String k : List.of("name", "tel", "address")) a.put(k, b.get(k));
            a.put("phone", b.get("tel"));
            a.put("schoolId", school.get("id"));
            a.put("school", school.get("name"));
            a.put("buildingId", building.get("id"));
            a.put("building", building.get("name"));
            a.put("deliveryFee", building.getOrDefault("deliveryFee", 0L));
            a.put("isDefault", Boolean.TRUE.equals(b.get("isDefault")));
            if (Boolean.TRUE.equals(b.get("isDefault")))
                for (Map<String, Object> x : rows(d, "addresses", x -> is(x, "user", r.userId()))) if (x != a) x.put("isDefault", false);
            return a;
        });
        s.on("DELETE", "/data/user/address/{id}", r -> {
            Map<String, Object> a = d.row("addresses", "id", r.param("id"));
            if (a == null || !is(a, "user", r.userId())) return Resp.fail("ADDRESS_NOT_FOUND", "地址不存在");
            d.table("addresses").remove(a);
            return true;
        });
        s.on("GET", "/data/school/school/building", r -> rows(d, "buildings", b -> is(b, "school", r.param("school"))));
        s.on("GET", "/data/coupon", r -> {
            if (r.userId() == null) return notLoggedIn();
            String state = Objects.toString(r.param("state"), "NOT_USED"), now = now();
            Map<String, Object> shop = d.row("shops", "id", r.param("store"));
            int money = num(r.param("money"), 0);
            return rows(d, "coupons", c -> is(c, "user", r.userId()) && (
                    state.equals("SATISFY") ? usable(c, shop, money, now)
                    : state.equals("EXPIRED") ? "NOT_USED".equals(c.get("state")) && now.compareTo(String.valueOf(c.get("end_time"))) > 0
                    : state.equals("NEW") ? "NOT_USED".equals(c.get("state")) && !Boolean.TRUE.equals(c.get("is_show"))
                    : is(c, "state", state)));
        });
        s.on("PUT", "/data/coupon/showed", r -> {
            Map<String, Object> c = d.row("coupons", "id", r.param("id"));
            if (c == null || !is(c, "user", r.userId())) return Resp.fail("COUPON_NOT_FOUND", "优惠券不存在");
            c.put("is_show", true);
            return true;
        });
        s.on("POST", "/form/comment", r -> {
            @SuppressWarnings("unchecked") List<Map<String, Object>> l = (List<Map<String, Object>>) r.json().get("formList");
            if (l == null || l.isEmpty()) return Resp.fail("COMMENT_EMPTY", "请评分");
            Map<String, Object> o = mine(d, r, l.get(0).get("orderNo"));
            if (o == null) return noOrder();
            if (Boolean.TRUE.equals(o.get("commented"))) return Resp.fail("COMMENTED", "该订单已评价");
            for (Map<String, Object> c : l) {
                Map<String, Object> row = new LinkedHashMap<>(c);
                row.put("id", String.valueOf(d.nextId()));
                row.put("store", o.get("store"));
                row.put("created_time", now());
                d.table("comments").add(row);
            }
            o.put("commented", true);
            return true;
        });
        s.on("GET", "/data/store", r -> {
            Map<String, Object> shop = HomeEndpoints.shop(d, r.param("store"));
            return shop == null ? Resp.fail("STORE_NOT_FOUND", "店铺不存在") : shop;
        });
        s.on("GET", "/data/estimate/deliveryTime", r -> {
            Map<String, Object> shop = d.row("shops", "id", r.param("store"));
            return shop == null ? Resp.fail("STORE_NOT_FOUND", "店铺不存在") : ((Number) shop.getOrDefault("expectDeliveryTime", 30L)).doubleValue();
        });
        s.on("GET", "/data/estimate/deliverySpeed", r -> 1.0);
        s.on("GET", "/emap/delivery/track", r -> rows(d, "deliveryTracks", t -> is(t, "delivery", r.param("delivery"))));
        s.on("GET", "/data/appoint/time/list", r -> rows(d, "appointTimes", x -> is(x, "store", r.param("store")) && is(x, "type", r.param("type"))));
        s.on("GET", "/data/appoint/limit", r -> rows(d, "appointTimes", x -> is(x, "store", r.param("store")) && is(x, "type", r.param("type"))));
        s.on("GET", "/data/appoint/num", r -> Optional.<Object>ofNullable(d.row("canteenAppoints", "canteen", r.param("canteen"))).orElse(Map.of("limit", false)));
        s.on("GET", "/data/take/list", r -> rows(d, "takeRecords", x -> is(x, "canteen", r.param("canteen")) && is(x, "building", r.param("building")) && "CREATE".equals(x.get("state"))));
        s.on("GET", "/data/spread/coupon", r -> rows(d, "spreadCoupons", x -> is(x, "school", r.param("school")) && Boolean.TRUE.equals(x.get("enable")))
                .stream().findFirst().<Object>map(x -> x).orElse(Resp.fail("ACTIVITY_NOT_FOUND", "暂无活动")));
    }

    /** Marks an order paid, as the payment provider's notice would (tests only: payments never succeed by themselves). */
    public static void markPaid(StubServer s, String orderNo, String payType) {
        Map<String, Object> o = s.data().row("orders", "order_no", orderNo);
        o.put("state", "PAID");
        o.put("pay_type", payType);
        o.put("pay_time", now());
    }

    /** The order a request prices: its goods from the shop's dishes, fees and the coupon; or the error answer (address and minimum fee checked when ordering). */
    @SuppressWarnings("unchecked")
    static Object price(Data d, Req r, Map<String, Object> b, boolean ordering) {
        if (r.userId() == null) return notLoggedIn();
        Map<String, Object> form = (Map<String, Object>) b.get("orderDetailForm");
        if (form == null || form.size() != 1) return Resp.fail("GOODS_EMPTY", "请选择商品");
        String storeId = form.keySet().iterator().next();
        Map<String, Object> shop = d.row("shops", "id", storeId);
        if (shop == null) return Resp.fail("STORE_NOT_FOUND", "店铺不存在");
        String delivery = Objects.toString(b.get("deliveryType"), "PERIPHERY".equals(b.get("type")) ? "NONE" : "PLATFORM").toUpperCase();
        int food = 0, pack = 0, half = 0;
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> f : (List<Map<String, Object>>) form.get(storeId)) {
            Map<String, Object> g = d.row("goods", "id", f.get("id"));
            int count = ((Number) f.getOrDefault("count", 0L)).intValue();
            if (g == null || !is(g, "store", storeId) || count <= 0) return Resp.fail("GOODS_NOT_FOUND", "商品不存在");
            if (!Boolean.TRUE.equals(g.get("state"))) return Resp.fail("GOODS_OFF", g.get("name") + "已下架");
            List<Map<String, Object>> specs = standards(g, (List<Object>) f.get("standardsIdList"));
            int unit = ((Number) g.get("sellPrice")).intValue() + specs.stream().mapToInt(v -> ((Number) v.getOrDefault("price", 0L)).intValue()).sum();
            int off = count > 1 && ((Number) f.getOrDefault("halfPrice", 0L)).intValue() == 1 ? unit / 2 : 0;
            half += off;
            food += unit * count - off;
            pack += ((Number) g.getOrDefault("packFee", 0L)).intValue() * count;
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("foodId", g.get("id"));
            line.put("foodName", g.get("name"));
            line.put("name", g.get("name"));
            line.put("foodPic", g.get("picture"));
            line.put("foodPrice", unit); // the unit price paid, as the order detail shows it
            line.put("sellPrice", unit);
            line.put("amount", count);
            line.put("attr", specs.stream().map(v -> String.valueOf(v.get("label"))).collect(Collectors.joining(","))); // as the spec dialog names them
            line.put("attrIds", f.get("standardsIdList") == null ? "" : String.join(",", (List<String>) f.get("standardsIdList")));
            line.put("store", storeId);
            line.put("school", shop.get("school"));
            line.put("limitQuantity", ((Number) g.getOrDefault("limitQuantity", 0L)).intValue());
            line.put("price", ((Number) g.get("price")).intValue());
            for (String k : List.of("type", "rule")) if (g.get(k) != null) line.put(k, g.get(k)); // a periphery coupon's kind and rule, valid validDays from now
            if (g.get("validDays") != null) line.put("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + ((Number) g.get("validDays")).longValue() * 86400_000L)));
            goods.add(line);
        }
        int deliveryFee = 0, buildingFee = 0;
        if (DELIVERED.contains(delivery)) {
            Map<String, Object> building = d.row("buildings", "id", b.get("building"));
            if (ordering && (building == null || isBlank(b.get("address")))) return Resp.fail("ADDRESS_EMPTY", "请选择收货地址");
            if (ordering && food < ((Number) shop.getOrDefault("minFee", 0L)).intValue()) return Resp.fail("MIN_FEE", "未达到起送价");
            // an order joining a take-along run (TAKE) keeps the 平台配送 fee the app offered it under
            Map<String, Object> conf = deliveryConfig(d, shop.get("school"), delivery.equals("PLATFORM") || delivery.equals("TAKE") ? "platform" : delivery);
            deliveryFee = conf == null ? 0 : ((Number) conf.getOrDefault("baseFee", 0L)).intValue();
            if (building != null && conf != null && Boolean.TRUE.equals(conf.get("buildingSurcharge")))
                buildingFee = ((Number) building.getOrDefault("deliveryFee", 0L)).intValue();
        }
        Map<String, Object> c = coupon(d, r.userId(), b.get("coupon"), shop, food);
        if (b.get("coupon") != null && c == null) return Resp.fail("COUPON_INVALID", "优惠券不可用");
        int total = food + pack + deliveryFee + buildingFee, couponFee = c == null ? 0 : Math.min(food, ((Number) c.get("money")).intValue());
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("shop", shop);
        o.put("coupon", c);
        o.put("goods", goods);
        o.put("food_fee", food);
        o.put("halfPriceFree", half); // the half price taken off, as the order detail shows it
        o.put("pack_fee", pack);
        o.put("delivery_fee", deliveryFee);
        o.put("building_fee", buildingFee);
        o.put("coupon_fee", couponFee);
        o.put("total_fee", total);
        o.put("pay_fee", total - couponFee);
        return o;
    }

    @SuppressWarnings("unchecked")
    static Object submit(Data d, Req r, Map<String, Object> b, String state) {
        Object p = price(d, r, b, true);
        if (p instanceof Resp) return p;
        Map<String, Object> pr = (Map<String, Object>) p, shop = (Map<String, Object>) pr.get("shop"), c = (Map<String, Object>) pr.get("coupon");
        Map<String, Object> o = newOrder(d, r.userId(), shop, Objects.toString(b.get("type"), "FOOD"), state);
        for (String k : List.of("food_fee", "halfPriceFree", "pack_fee", "delivery_fee", "building_fee", "coupon_fee", "total_fee", "pay_fee")) o.put(k, pr.get(k));
        o.put("goods", Data.GSON.toJson(pr.get("goods")));
        o.put("delivery_type", Objects.toString(b.get("deliveryType"), "PLATFORM").toUpperCase());
        o.put("dis_type", b.get("disType"));
        o.put("coupon", c == null ? null : c.get("id"));
        o.put("remark", b.get("remark"));
        o.put("appointed", Boolean.TRUE.equals(b.get("appointed")));
        o.put("appoint_time", b.get("appointTime"));
        o.put("building", b.get("building"));
        o.put("platform", b.get("platform"));
        o.put("take_record", b.get("takeRecordId"));
        String[] a = Objects.toString(b.get("address"), "").split(",", 3);
        Map<String, Object> addr = new LinkedHashMap<>();
        addr.put("name", a[0]);
        addr.put("tel", a.length > 1 ? a[1] : "");
        addr.put("address", a.length > 2 ? a[2] : "");
        o.put("address", Data.GSON.toJson(addr));
        d.table("orders").add(o);
        if (c != null) c.put("state", "USED");
        for (Map<String, Object> g : (List<Map<String, Object>>) pr.get("goods"))
            d.table("orderFoods").add(new LinkedHashMap<>(Map.of("orderNo", o.get("order_no"), "foodId", g.get("foodId"), "amount", ((Number) g.get("amount")).longValue(), "user", String.valueOf(r.userId()))));
        return view(o);
    }

    /** The school's delivery way of this code (schoolConfigs' delivery_config). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> deliveryConfig(Data d, Object school, String code) {
        Map<String, Object> conf = d.row("schoolConfigs", "school", school);
        if (conf == null || conf.get("delivery_config") == null) return null;
        for (Map<String, Object> c : (List<Map<String, Object>>) conf.get("delivery_config"))
            if (code.equalsIgnoreCase(String.valueOf(c.get("code"))) && Boolean.TRUE.equals(c.get("state"))) return c;
        return null;
    }

    static Map<String, Object> newOrder(Data d, Long user, Map<String, Object> shop, String type, String state) {
        long id = d.nextId();
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("order_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        o.put("user", String.valueOf(user));
        o.put("type", type);
        o.put("state", state);
        o.put("store", shop.get("id"));
        o.put("school", shop.get("school"));
        o.put("store_logo", shop.get("logo"));
        o.put("store_msg", Data.GSON.toJson(Map.of("name", shop.get("name"), "tel", Objects.toString(shop.get("phone"), ""), "isContactStore", "1")));
        o.put("short_no", (int) (id % 1000));
        o.put("created_time", now());
        o.put("created_ms", System.currentTimeMillis());
        o.put("commented", false);
        return o;
    }

    /** The order as the app reads it (OrderListInfoV): the seconds left to pay computed now. */
    static Map<String, Object> view(Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>(o);
        long left = PAY_SECONDS - (System.currentTimeMillis() - ((Number) o.get("created_ms")).longValue()) / 1000;
        m.put("expire_time", "CREATED".equals(o.get("state")) ? Math.max(0, left) : 0);
        m.put("realPayFee", o.get("pay_fee"));
        m.put("has_refund", o.get("refund_state") != null);
        m.put("do_refund", o.get("refund_state") == null && !DONE.contains(o.get("state")) && !"CREATED".equals(o.get("state")));
        m.remove("created_ms");
        return m;
    }

    static Map<String, Object> payParams(Data d, Map<String, Object> o, String type) {
        String union = "P" + o.get("order_no");
        o.put("union_order_no", union);
        o.put("pay_type", type);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> m = new LinkedHashMap<>();
        switch (type) {
            case "WECHAT":
                // Real WeChat app-pay parameters come from a prepay order that WeChat creates, and
                // they are signed with the merchant key over the sorted fields. Here appid and
                // prepay_id are made up locally, and sign is just the hex form of a Java hashCode,
                // not a WeChat signature.
                m.put("appid", "wx-stand-in");
                m.put("partnerid", "1900000109");
                m.put("prepay_id", "wx" + nonce.substring(0, 20));
                m.put("noncestr", nonce);
                m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                m.put("sign", Integer.toHexString((union + nonce).hashCode()));
                m.put("order_no", o.get("order_no")); // the app keeps it as the order to show; /order/notice takes either number
                return m;
            case "ALIPAY":
                m.put("appId", "alipay-stand-in");
                m.put("orderNo", o.get("order_no"));
                // A real Alipay app orderString is signed, carrying sign and sign_type, and holds
                // out_trade_no and total_amount inside biz_content. This one is unsigned and puts
                // those fields at the top level.
                m.put("orderString", "app_id=alipay-stand-in&out_trade_no=" + union + "&total_amount=" + String.format("%.2f", ((Number) o.get("pay_fee")).intValue() / 100.0));
                return m;
            default:
                m.put("orderNo", union);
                m.put("payType", type);
                m.put("payFee", o.get("pay_fee"));
                m.put("result", "orderNo=" + union + "&payFee=" + o.get("pay_fee"));
                return m;
        }
    }

    static void close(Data d, Map<String, Object> o, String state) {
        o.put("state", state);
        o.put("close_time", now());
        Map<String, Object> c = o.get("coupon") == null ? null : d.row("coupons", "id", o.get("coupon"));
        if (c != null && o.get("pay_time") == null) c.put("state", "NOT_USED");
    }

    static void refund(Data d, Map<String, Object> o, String state, String reason, String type) {
        o.put("refund_state", state);
        o.put("refund_start_time", now());
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("orderNo", o.get("order_no"));
        f.put("refundFee", o.get("pay_fee"));
        f.put("reason", reason);
        f.put("refundType", type);
        f.put("describe", "REFUNDED".equals(state) ? "退款已完成" : "退款申请中，请耐心等待");
        f.put("process", new ArrayList<>(List.of(Map.of("reason", "REFUNDED".equals(state) ? "退款成功" : "提交退款申请", "time", System.currentTimeMillis()))));
        synchronized (d.table("refunds")) { // one change: a reader sees the old refund or the new one
            d.table("refunds").removeIf(x -> is(x, "orderNo", o.get("order_no")));
            d.table("refunds").add(f);
        }
    }

    static Map<String, Object> coupon(Data d, Long user, Object id, Map<String, Object> shop, int money) {
        Map<String, Object> c = id == null ? null : d.row("coupons", "id", id);
        return c != null && is(c, "user", user) && usable(c, shop, money, now()) ? c : null;
    }

    static boolean usable(Map<String, Object> c, Map<String, Object> shop, int money, String now) {
        return "NOT_USED".equals(c.get("state")) && ((Number) c.getOrDefault("pre_condition", 0L)).intValue() <= money
                && (c.get("store") == null || shop == null || is(c, "store", shop.get("id")))
                && now.compareTo(Objects.toString(c.get("end_time"), "9999")) <= 0 && now.compareTo(Objects.toString(c.get("start_time"), "")) >= 0;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> standards(Map<String, Object> g, List<Object> ids) {
        List<Map<String, Object>> l = new ArrayList<>();
        if (ids == null || g.get("standards") == null) return l;
        for (Map<String, Object> st : (List<Map<String, Object>>) Data.GSON.fromJson(String.valueOf(g.get("standards")), List.class))
            for (Map<String, Object> v : (List<Map<String, Object>>) st.get("value"))
                if (ids.contains(v.get("id"))) l.add(v);
        return l;
    }

    static Map<String, Object> mine(Data d, Req r, Object orderNo) {
        Map<String, Object> o = orderNo == null ? null : d.row("orders", "order_no", orderNo);
        return o != null && r.userId() != null && is(o, "user", r.userId()) && !Boolean.TRUE.equals(o.get("deleted")) ? o : null;
    }

    static Resp noOrder() { return Resp.fail("ORDER_NOT_FOUND", "订单不存在"); }

    static Resp notLoggedIn() { return Resp.http(401, Map.of("errorCode", "SYS.0006", "errorMessage", "请先登录", "status", "FAILED")); }

    static boolean isBlank(Object o) { return o == null || String.valueOf(o).trim().isEmpty(); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
