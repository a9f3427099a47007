// Server stand-in for the app's back-end: the bike-share API (/qcsd on URL_BICYCLE, token in X-Auth-Token): ride state,
// bikes near a position, scan by code, the QMA lock's BLE frames (AES with the bike's key), unlock report, the lock's own
// close report (/qcsd/lock/report), rides priced from the price rule, ride cards, payments (paid only via notifyPaid),
// ride history, image upload, fault reports, rule, guide, about.
package server;

import static server.HomeEndpoints.is;
import static server.HomeEndpoints.rows;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BikeEndpoints {
    static final long MINUTE = 60_000, CARD_FREE_MINUTES = 30;
    private static final SecureRandom RANDOM = new SecureRandom();

    interface UserHandler { Object handle(Req r, Map<String, Object> body, String user) throws Exception; }

    public static void register(StubServer s) {
        Data d = s.data();
        s.on("POST", "/qcsd/user/status", user(d, (r, b, u) -> {
            Map<String, Object> o = order(d, u, 0);
            Map<String, Object> m = map("coupon", cardDays(d, u), "state", o == null ? 0 : 2);
            if (o != null) m.put("order", view(o));
            return m;
        }));
        s.on("POST", "/qcsd/bike/ad", user(d, (r, b, u) -> {
            OptionalDouble min = d.table("bikeGoods").stream().mapToDouble(g -> num(g.get("price"))).min();
            return map("state", min.isPresent() ? 1 : 0, "price", min.isPresent() ? String.valueOf(min.getAsDouble()) : "");
        }));
        s.on("POST", "/qcsd/bike/search", user(d, (r, b, u) -> {
            double lat = num(b.get("lat")), lng = num(b.get("lng")), radius = num(rule(d).get("radius"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> k : rows(d, "bikes", k -> !is(k, "state", 1)))
                if (distance(lat, lng, num(k.get("lat")), num(k.get("lng"))) <= radius)
                    list.add(map("bikeId", k.get("bikeId"), "lat", k.get("lat"), "lng", k.get("lng"), "state", k.get("state")));
            return map("list", list);
        }));
        s.on("POST", "/qcsd/bike/scan", user(d, (r, b, u) -> {
            String code = Objects.toString(b.get("code"), "").trim();
            Map<String, Object> k = bike(d, code.substring(code.lastIndexOf('=') + 1));
            Map<String, Object> m = map("coupon", cardDays(d, u));
            if (k == null) return put(m, "state", 1);
            Map<String, Object> riding = order(d, u, 0), unpaid = order(d, u, 1);
            int state = riding != null ? 5 : unpaid != null ? 4 : is(k, "state", 2) ? 3 : is(k, "state", 1) ? 2 : 0;
            m.putAll(map("state", state, "bikeId", k.get("bikeId"), "provider", k.get("provider"), "mac", k.get("mac")));
            if (state == 0) m.put("tokenData", is(k, "provider", "omi") ? k.get("key") : hex(aes(k, Cipher.ENCRYPT_MODE, frame(6, 1, 1, 1))));
            if (riding != null || unpaid != null) m.put("order", view(riding != null ? riding : unpaid));
            return m;
        }));
        s.on("POST", "/qcsd/bike/parseBLE", user(d, (r, b, u) -> {
            Map<String, Object> k = bike(d, Objects.toString(b.get("bikeId"), ""));
            String data = Objects.toString(b.get("data"), "");
            if (k == null) return Resp.fail("BIKE_NOT_FOUND", "车辆不存在");
            if (!data.matches("[0-9a-fA-F]{32}")) return map("type", 2, "state", "unknown");
            byte[] f = aes(k, Cipher.DECRYPT_MODE, unhex(data));
            if (f[0] == 6 && f[1] == 2) {
                byte[] open = frame(5, 1, 6, '0', '0', '0', '0', '0', '0', f[3], f[4], f[5], f[6]);
                return map("type", 0, "state", "success", "openData", hex(aes(k, Cipher.ENCRYPT_MODE, open)));
            }
            if (f[0] == 5 && f[1] == 2) return map("type", 1, "state", f[3] == 0 ? "open" : "fail");
            return map("type", 2, "state", "unknown");
        }));
        s.on("POST", "/qcsd/bike/openOk", user(d, (r, b, u) -> {
            Map<String, Object> k = bike(d, Objects.toString(b.get("bikeId"), ""));
            if (k == null) return Resp.fail("BIKE_NOT_FOUND", "车辆不存在");
            Map<String, Object> o = order(d, u, 0);
            if (o == null) {
                long id = d.nextId(), now = System.currentTimeMillis();
                o = map("orderId", String.valueOf(id), "orderNo", "QC" + id, "bikeId", k.get("bikeId"), "user", u, "state", 0,
                        "time", 0, "date", fmt("yyyy-MM-dd", now), "start", fmt("HH:mm", now), "startMillis", now,
                        "startAddr", k.get("place"), "startLat", num(b.get("lat")), "startLng", num(b.get("lng")), "fee", 0.0, "discountFee", 0.0,
                        "feeDetail", fees(0, 0, 0, 0));
                d.table("bikeOrders").add(o);
                k.putAll(map("state", 1, "rider", u, "locked", false));
            }
            return map("order", view(o));
        }));
        s.on("POST", "/qcsd/lock/report", r -> {
            Map<String, Object> b = r.json(), k = d.row("bikes", "mac", b.get("mac"));
            if (k == null) return Resp.fail("BIKE_NOT_FOUND", "车辆不存在");
            k.put("locked", Boolean.TRUE.equals(b.get("locked")));
            return true;
        });
        s.on("POST", "/qcsd/bike/checkclose", user(d, (r, b, u) -> {
            Map<String, Object> o = mine(d, u, b.get("orderNo"));
            if (o == null) return Resp.fail("ORDER_NOT_FOUND", "订单不存在");
            Map<String, Object> k = bike(d, String.valueOf(o.get("bikeId")));
            if (is(o, "state", 0) && k != null && Boolean.TRUE.equals(k.get("locked"))) bill(d, o, k);
            return map("state", is(o, "state", 0) ? 0 : Boolean.TRUE.equals(o.get("free")) ? 2 : 1, "order", view(o));
        }));
        s.on("POST", "/qcsd/order/rule", user(d, (r, b, u) -> map("startFee", rule(d).get("startFee"), "timeFee", rule(d).get("timeFee"), "mgrFee", rule(d).get("mgrFee"))));
        s.on("POST", "/qcsd/order/list", user(d, (r, b, u) -> {
            List<Map<String, Object>> l = rows(d, "bikeOrders", o -> is(o, "user", u));
            l.sort(Comparator.comparingLong(o -> -(long) num(o.get("startMillis"))));
            List<Map<String, Object>> views = new ArrayList<>();
            for (Map<String, Object> o : l) views.add(view(o));
            return Resp.page(views, (int) num(b.getOrDefault("pageNum", 1)), (int) num(b.getOrDefault("pageSize", 10)));
        }));
        s.on("POST", "/qcsd/order/pay", user(d, (r, b, u) -> {
            Map<String, Object> o = mine(d, u, b.get("orderNo"));
            if (o == null) return Resp.fail("ORDER_NOT_FOUND", "订单不存在");
            if (is(o, "state", 0)) return Resp.fail("ORDER_RIDING", "骑行尚未结束");
            if (is(o, "state", 2)) return map("state", 1);
            return pay(d, u, "order", o.get("orderId"), num(o.get("fee")), b.get("payType"));
        }));
        s.on("POST", "/qcsd/goods/list", user(d, (r, b, u) -> map("records", d.table("bikeGoods"))));
        s.on("POST", "/qcsd/goods/pay", user(d, (r, b, u) -> {
            Map<String, Object> g = d.row("bikeGoods", "id", b.get("goodsId"));
            return g == null ? Resp.fail("GOODS_NOT_FOUND", "骑行卡不存在") : pay(d, u, "card", g.get("id"), num(g.get("price")), b.get("payType"));
        }));
        s.on("POST", "/qcsd/image/upload", user(d, (r, b, u) -> {
            byte[] img;
            try {
                img = Base64.getMimeDecoder().decode(Objects.toString(b.get("image"), ""));
            } catch (IllegalArgumentException e) {
                img = new byte[0];
            }
            if (img.length == 0) return Resp.fail("IMAGE_EMPTY", "图片为空");
            String name = "bike-" + d.nextId() + ".jpg", url = "http://" + r.header("Host") + "/qcsd/images/" + name;
            d.table("bikeImages").add(map("name", name, "url", url, "user", u, "size", img.length));
            return map("url", url, "name", name);
        }));
        s.on("POST", "/qcsd/bike/breakdown/submit", user(d, (r, b, u) -> {
            Map<String, Object> k = bike(d, Objects.toString(b.get("bikeId"), ""));
            if (k == null) return Resp.fail("BIKE_NOT_FOUND", "车辆不存在");
            if (d.row("bikeImages", "url", b.get("images")) == null) return Resp.fail("IMAGE_INVALID", "请先上传故障照片");
            Map<String, Object> f = map("id", String.valueOf(d.nextId()), "user", u, "bikeId", k.get("bikeId"), "orderNo", b.get("orderNo"),
                    "appeal", b.get("appeal"), "faultPart", b.get("faultPart"), "describe", b.get("describe"), "images", b.get("images"));
            d.table("bikeFaults").add(f);
            if (is(f, "appeal", 0) && !is(k, "state", 1)) k.put("state", 2);
            return map("id", f.get("id"));
        }));
        s.on("POST", "/qcsd/bike/guide", user(d, (r, b, u) -> map("detail", d.table("bikeInfo").get(0).get("guideUrl"))));
        s.on("POST", "/qcsd/about/info", user(d, (r, b, u) -> d.table("bikeInfo").get(0)));
    }

    /** The payment platform's notice: the latest payment for this order or card is paid (tests only; nothing pays by itself). */
    public static void notifyPaid(StubServer s, String target) {
        Data d = s.data();
        List<Map<String, Object>> l = rows(d, "bikePayments", p -> is(p, "target", target) && !Boolean.TRUE.equals(p.get("paid")));
        if (l.isEmpty()) return;
        Map<String, Object> p = l.get(l.size() - 1);
        p.put("paid", true);
        if (is(p, "kind", "order")) {
            d.row("bikeOrders", "orderId", target).put("state", 2);
            return;
        }
        long days = (long) num(d.row("bikeGoods", "id", target).get("param"));
        long from = Math.max(System.currentTimeMillis(), cardUntil(d, String.valueOf(p.get("user"))));
        d.table("bikeCards").add(map("user", p.get("user"), "goodsId", target, "until", from + days * 24 * 60 * MINUTE));
    }

    private static void bill(Data d, Map<String, Object> o, Map<String, Object> k) {
        Map<String, Object> rule = rule(d);
        long now = System.currentTimeMillis(), min = Math.max(0, (now - (long) num(o.get("startMillis")) + MINUTE - 1) / MINUTE);
        boolean free = min < num(rule.get("freeMinutes"));
        double start = free ? 0 : num(rule.get("startFee")), mgr = free ? 0 : num(rule.get("mgrFee"));
        double time = free ? 0 : timeFee(rule, min);
        // a ride card (bikeGoods: 每次前30分钟免费) takes off what the first 30 minutes cost; the rest is charged
        double discount = cardUntil(d, String.valueOf(o.get("user"))) > now ? start + (free ? 0 : timeFee(rule, Math.min(min, CARD_FREE_MINUTES))) : 0;
        double pay = start + time + mgr - discount;
        o.putAll(map("time", min, "end", fmt("HH:mm", now), "endAddr", k.get("place"), "endLat", k.get("lat"), "endLng", k.get("lng"),
                "fee", pay, "discountFee", discount, "feeDetail", fees(start, time, mgr, discount), "free", free, "state", pay > 0 ? 1 : 2));
        k.putAll(map("state", is(k, "state", 2) ? 2 : 0, "rider", null));
    }

    private static double timeFee(Map<String, Object> rule, long min) {
        return Math.ceil(Math.max(0, min - num(rule.get("startMinutes"))) / num(rule.get("unitMinutes"))) * num(rule.get("timeFee"));
    }

    private static Map<String, Object> fees(double start, double time, double mgr, double discount) {
        double all = start + time + mgr;
        return map("allFee", all, "startFee", start, "timeFee", time, "mgrFee", mgr, "discountFee", discount, "trueFee", all - discount);
    }

    private static Object pay(Data d, String user, String kind, Object target, double amount, Object payType) {
        String payNo = "BP" + d.nextId();
        int type = (int) num(payType);
        Map<String, Object> m = map("state", 0, "type", type);
        if (type == 0) m.putAll(map("appid", "wx-campus-bike", "partnerid", "1900000109", "prepayid", "wx" + payNo, "packageValue", "Sign=WXPay",
                "noncestr", Long.toHexString(RANDOM.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString((payNo + amount).hashCode())));
        else if (type == 1) m.put("pay_param", "out_trade_no=" + payNo + "&total_amount=" + amount + "&subject=campus-bike");
        else if (type == 3) m.put("quick_pass_param", "{\"orderNo\":\"" + payNo + "\",\"amount\":" + Math.round(amount * 100) + "}");
        else return Resp.fail("PAY_TYPE", "不支持的支付方式");
        d.table("bikePayments").add(map("payNo", payNo, "user", user, "kind", kind, "target", String.valueOf(target), "amount", amount, "payType", type, "paid", false));
        return m;
    }

    private static Handler user(Data d, UserHandler h) {
        return r -> {
            String t = r.header("X-Auth-Token");
            Long u = t != null && t.startsWith("Bearer ") ? d.userOf(t.substring(7).trim()) : null;
            return u == null ? Resp.fail("UNAUTHORIZED", "请先登录") : h.handle(r, r.json(), String.valueOf(u));
        };
    }

    private static Map<String, Object> bike(Data d, String code) {
        Map<String, Object> k = d.row("bikes", "code", code);
        return k != null ? k : d.row("bikes", "bikeId", code);
    }

    private static Map<String, Object> order(Data d, String user, int state) {
        List<Map<String, Object>> l = rows(d, "bikeOrders", o -> is(o, "user", user) && is(o, "state", state));
        return l.isEmpty() ? null : l.get(0);
    }

    private static Map<String, Object> mine(Data d, String user, Object id) {
        Map<String, Object> o = d.row("bikeOrders", "orderId", id);
        if (o == null) o = d.row("bikeOrders", "orderNo", id);
        return o != null && is(o, "user", user) ? o : null;
    }

    private static Map<String, Object> view(Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        if (is(o, "state", 0)) v.put("time", (System.currentTimeMillis() - (long) num(o.get("startMillis"))) / MINUTE);
        for (String key : new String[]{"user", "startMillis", "free"}) v.remove(key);
        return v;
    }

    private static Map<String, Object> rule(Data d) { return d.table("bikeRule").get(0); }

    private static long cardUntil(Data d, String user) {
        return rows(d, "bikeCards", c -> is(c, "user", user)).stream().mapToLong(c -> (long) num(c.get("until"))).max().orElse(0);
    }

    private static long cardDays(Data d, String user) {
        long left = cardUntil(d, user) - System.currentTimeMillis();
        return left <= 0 ? 0 : (left + 24 * 60 * MINUTE - 1) / (24 * 60 * MINUTE);
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dx = (lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2)) * 111320, dy = (lat2 - lat1) * 110540;
        return Math.sqrt(dx * dx + dy * dy);
    }

    static byte[] frame(int... bytes) {
        byte[] f = new byte[16];
        for (int i = 0; i < bytes.length; i++) f[i] = (byte) bytes[i];
        return f;
    }

    static byte[] aes(Map<String, Object> bike, int mode, byte[] data) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
        c.init(mode, new SecretKeySpec(unhex(String.valueOf(bike.get("key"))), "AES"));
        return c.doFinal(data);
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    static byte[] unhex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    private static double num(Object o) { return o instanceof Number ? ((Number) o).doubleValue() : o == null ? 0 : Double.parseDouble(o.toString()); }

    private static String fmt(String pattern, long millis) { return new SimpleDateFormat(pattern).format(new Date(millis)); }

    private static Map<String, Object> put(Map<String, Object> m, String k, Object v) {
        m.put(k, v);
        return m;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
