// Server stand-in for the app's back-end: errands (express companies and pickup points, weights, errand orders priced
// from the school's fee settings, tip payments) and delivery riders (SMS code, registration and its audit state).
package server;

import static server.HomeEndpoints.is;
import static server.HomeEndpoints.rows;
import static server.OrderEndpoints.isBlank;

import java.util.*;

public class ErrandEndpoints {
    static final List<String> TYPES = List.of("express", "buy", "fetch", "send");

    public static void register(StubServer s) {
        Data d = s.data();
        s.on("GET", "/data/errands/express/list", r -> rows(d, "expressCompanies", x -> is(x, "school", r.param("school"))));
        s.on("GET", "/data/errands/distribution/list", r -> rows(d, "expressPoints", x -> is(x, "school", r.param("school")) && is(x, "express", r.param("express"))));
        s.on("GET", "/data/errands/weight/list", r -> d.table("weightConfigs"));
        s.on("POST", "/order/tipPay", r -> {
            Map<String, Object> b = r.json(), o = OrderEndpoints.mine(d, r, b.get("orderNo"));
            if (o == null) return OrderEndpoints.noOrder();
            if (!List.of("PAID", "PAID_WAIT").contains(o.get("state"))) return Resp.fail("ORDER_STATE", "当前订单状态不能追加小费");
            int fee = ((Number) b.getOrDefault("payFee", 0L)).intValue();
            if (fee <= 0) return Resp.fail("TIP_FEE", "请输入小费金额");
            Map<String, Object> tip = new LinkedHashMap<>(Map.of("order_no", "T" + d.nextId(), "orderNo", o.get("order_no"), "pay_fee", fee));
            Object pay = OrderEndpoints.payParams(d, tip, Objects.toString(b.get("pay_type"), ""));
            d.table("tipPays").add(tip); // shown once whole
            return pay;
        });
        s.on("POST", "/admin/new/sms/delivery", r -> {
            if (!String.valueOf(r.param("mobile")).matches("1\\d{10}")) return Resp.fail("SMS.0002", "手机号格式不正确");
            AccountEndpoints.issueCode(d, r.param("mobile"));
            return "验证码已发送";
        });
        s.on("POST", "/apiAdmin/delivery_man/register", r -> {
            if (r.userId() == null) return OrderEndpoints.notLoggedIn();
            Map<String, Object> b = r.json(), sms = d.row("smsCodes", "phone", b.get("phone"));
            if (sms == null || !Objects.equals(sms.get("code"), b.get("code"))) return Resp.fail("SMS.0001", "验证码错误");
            if (isBlank(b.get("realName"))) return Resp.fail("NAME_EMPTY", "请填写真实姓名");
            @SuppressWarnings("unchecked") List<Object> ids = (List<Object>) b.get("buildingIds");
            if (ids == null || ids.isEmpty() || !ids.stream().allMatch(id -> { Map<String, Object> x = d.row("buildings", "id", id); return x != null && is(x, "school", b.get("school")); }))
                return Resp.fail("BUILDING_NOT_FOUND", "请选择配送范围");
            Map<String, Object> old = d.row("deliveryMen", "user", r.userId());
            if (old != null && !"FAIL".equals(old.get("audit"))) return Resp.fail("REGISTERED", "已提交过注册申请");
            d.table("deliveryMen").remove(old);
            d.table("smsCodes").remove(sms);
            Map<String, Object> m = new LinkedHashMap<>(b);
            m.remove("code");
            m.put("user", String.valueOf(r.userId()));
            m.put("audit", "WAIT");
            m.put("msg", "审核中，请稍等");
            m.put("describe", "注册信息已提交，平台将在1-3个工作日内完成审核");
            m.put("created_time", OrderEndpoints.now());
            d.table("deliveryMen").add(m);
            return m.get("describe");
        });
        s.on("GET", "/apiAdmin/delivery_man/check", r -> {
            if (r.userId() == null) return OrderEndpoints.notLoggedIn();
            Map<String, Object> m = d.row("deliveryMen", "user", r.userId());
            return m == null ? Resp.fail("NOT_REGISTERED", "尚未注册骑手") : Map.of("msg", m.get("msg"), "audit", m.get("audit"), "describe", m.get("describe"));
        });
    }

    /** Marks a tip paid, as the payment provider's notice would (tests only); the order's tip and totals grow by it. */
    public static void markTipPaid(StubServer s, String tipNo, String payType) {
        Map<String, Object> t = s.data().row("tipPays", "order_no", tipNo), o = s.data().row("orders", "order_no", t.get("orderNo"));
        t.put("pay_type", payType);
        t.put("pay_time", OrderEndpoints.now());
        for (String k : List.of("tip_fee", "total_fee", "pay_fee")) o.put(k, ((Number) o.get(k)).intValue() + ((Number) t.get("pay_fee")).intValue());
    }

    /** An errand order (type ERRANDS, called by /order/submit): its fee from the school's expressFee or the chosen weight, plus the tip, less the coupon. */
    @SuppressWarnings("unchecked")
    static Object submit(Data d, Req r, Map<String, Object> b) {
        if (r.userId() == null) return OrderEndpoints.notLoggedIn();
        String type = Objects.toString(b.get("errandsType"), "");
        Map<String, Object> conf = d.row("schoolConfigs", "school", b.get("school"));
        Map<String, Object> fees = conf == null ? null : (Map<String, Object>) conf.get("config");
        if (!TYPES.contains(type)) return Resp.fail("ERRANDS_TYPE", "跑腿类型不正确");
        if (fees == null || !Boolean.TRUE.equals(fees.get("errands"))) return Resp.fail("ERRANDS_CLOSED", "当前学校暂未开通跑腿");
        if (isBlank(b.get("address")) || d.row("buildings", "id", b.get("building")) == null) return Resp.fail("ADDRESS_EMPTY", "请选择收货地址");
        int fee = 0, weight = 0;
        String goods = Objects.toString(b.get("goods"), "");
        if (type.equals("express")) {
            List<Map<String, Object>> parcels = (List<Map<String, Object>>) b.get("expressList");
            if (parcels == null || parcels.isEmpty()) return Resp.fail("EXPRESS_EMPTY", "请填写快递信息");
            int base = ((Number) fees.getOrDefault("expressFee", 0L)).intValue();
            Set<Object> places = new HashSet<>();
            for (Map<String, Object> p : parcels) {
                Map<String, Object> point = d.row("expressPoints", "id", p.get("placeId"));
                if (point == null || !is(point, "school", b.get("school")) || isBlank(p.get("code"))) return Resp.fail("EXPRESS_INVALID", "快递信息不完整");
                fee += places.add(p.get("placeId")) ? base : base / 2;
            }
            goods = Data.GSON.toJson(parcels);
        } else {
            Map<String, Object> w = d.row("weightConfigs", "id", b.get("weight"));
            if (goods.isBlank()) return Resp.fail("GOODS_EMPTY", "请填写物品信息");
            if (w == null) return Resp.fail("WEIGHT_INVALID", "请选择物品重量");
            fee = ((Number) w.get("money")).intValue();
            weight = ((Number) w.get("weight")).intValue();
        }
        int tip = Math.max(0, ((Number) b.getOrDefault("tipFee", 0L)).intValue()), total = fee + tip;
        Map<String, Object> c = OrderEndpoints.coupon(d, r.userId(), b.get("coupon"), null, total);
        if (b.get("coupon") != null && (c == null || c.get("store") != null)) return Resp.fail("COUPON_INVALID", "优惠券不可用");
        int couponFee = c == null ? 0 : Math.min(total, ((Number) c.get("money")).intValue());
        Map<String, Object> shop = new HashMap<>(Map.of("school", b.get("school"), "name", "校园跑腿"));
        Map<String, Object> o = OrderEndpoints.newOrder(d, r.userId(), shop, "ERRANDS", total - couponFee > 0 ? "CREATED" : "PAID");
        if ("PAID".equals(o.get("state"))) o.put("pay_time", OrderEndpoints.now());
        o.put("errands_type", type);
        o.put("goods", goods);
        o.put("weight", weight);
        o.put("food_fee", ((Number) b.getOrDefault("estimateFee", 0L)).intValue());
        o.put("estimate_fee", o.get("food_fee"));
        o.put("delivery_fee", fee);
        o.put("tip_fee", tip);
        o.put("coupon", c == null ? null : c.get("id"));
        o.put("coupon_fee", couponFee);
        o.put("total_fee", total);
        o.put("pay_fee", total - couponFee);
        for (String k : List.of("appointed", "remark", "building", "platform")) o.put(k, b.get(k));
        o.put("appoint_time", b.get("appointTime"));
        o.put("address", party(b.get("address")));
        o.put("place", type.equals("fetch") || type.equals("send") ? party(b.get("place")) : b.get("place"));
        d.table("orders").add(o);
        if (c != null) c.put("state", "USED");
        return OrderEndpoints.view(o);
    }

    /** "name,tel,address" as the {name, tel, address} JSON the order screens read. */
    static String party(Object s) {
        String[] a = Objects.toString(s, "").split(",", 3);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", a[0]);
        m.put("tel", a.length > 1 ? a[1] : "");
        m.put("address", a.length > 2 ? a[2] : "");
        return Data.GSON.toJson(m);
    }
}
