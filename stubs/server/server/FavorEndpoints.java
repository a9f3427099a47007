// Server stand-in for the app's back-end: the mall (FavorApi on the mall host) — goods, carts, pick-up shops, orders,
// pay and its notice, the member account with records, password and withdrawal, notices and activities.
package server;

import static server.HomeEndpoints.is;
import static server.HomeEndpoints.num;
import static server.HomeEndpoints.rows;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;

public class FavorEndpoints {
    static final String P = "/selective/";
    static final int PAY_SECONDS = 15 * 60;
    /** Paid and not yet picked up: 待发货, 已发货, 待提货 (the "2" tab 待提货). */
    static final List<Integer> WAIT_TAKE = List.of(1, 2, 3);

    public static void register(StubServer s) {
        Data d = s.data();
        s.on("GET", P + "selGoodsType/getList", r -> rows(d, "favor_goodsTypes", t -> true));
        s.on("GET", P + "selGoods/searchByKey", r -> {
            String name = str(r.param("name")), type = str(r.param("goodsType")), id = str(r.param("id"));
            List<Map<String, Object>> l = rows(d, "favor_goods", g -> g.get("name").toString().contains(name)
                    && (type.isEmpty() || is(g, "goodsType", type)) && (id.isEmpty() || is(g, "id", id)));
            return Resp.page(l.stream().map(g -> goods(d, g, r.param("memberId"))).collect(Collectors.toList()),
                    num(r.param("page"), 1), num(r.param("limit"), 10));
        });
        s.on("GET", P + "selGoods/searchById", r -> {
            Map<String, Object> g = d.row("favor_goods", "id", r.param("id"));
            if (g == null) return Resp.fail("GOODS.0001", "商品不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("endSec", 0);
            m.put("info", goods(d, g, null));
            m.put("todayNum", g.get("sellNum"));
            return m;
        });
        s.on("GET", P + "selGoods/nowDate", r -> now());
        s.on("POST", P + "selCart/add", r -> {
            Map<String, Object> b = r.json();
            Map<String, Object> g = d.row("favor_goods", "id", b.get("goodsId"));
            if (g == null) return Resp.fail("GOODS.0001", "商品不存在");
            int n = ((Number) b.get("goodsNum")).intValue();
            String member = str(b.get("memberId"));
            if (num(str(g.get("status")), 0) != 1 && n > cartNum(d, member, g.get("id"))) return Resp.fail("CART.0003", g.get("name") + "已下架");
            if (n > num(str(g.get("stockNum")), 0)) return Resp.fail("CART.0001", g.get("name") + "库存不足");
            if (n > num(str(g.get("limitNum")), 0) && num(str(g.get("limitNum")), 0) > 0) return Resp.fail("CART.0002", g.get("name") + "超出限购数量");
            synchronized (d.table("favor_carts")) { // one change: a reader sees the old row or the new one
                d.table("favor_carts").removeIf(c -> is(c, "memberId", member) && is(c, "goodsId", g.get("id")));
                if (n > 0) d.table("favor_carts").add(new LinkedHashMap<>(Map.of("memberId", member, "goodsId", str(g.get("id")), "num", n)));
            }
            return true;
        });
        s.on("PUT", P + "selCart/delete", r -> {
            List<String> ids = r.params("goodsIdList");
            d.table("favor_carts").removeIf(c -> is(c, "memberId", r.param("memeberId")) && ids.contains(str(c.get("goodsId"))));
            return true;
        });
        s.on("GET", P + "selCart/cartNum", r -> cart(d, r.param("userId")).stream().mapToInt(c -> num(str(c.get("num")), 0)).sum());
        s.on("GET", P + "selCart/getNum", r -> cartNum(d, r.param("userId"), r.param("goodsId")));
        s.on("GET", P + "selCart/list", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            List<Map<String, Object>> ok = new ArrayList<>(), lost = new ArrayList<>();
            for (Map<String, Object> c : cart(d, r.param("userId"))) {
                Map<String, Object> g = goods(d, d.row("favor_goods", "id", c.get("goodsId")), r.param("userId"));
                (num(str(g.get("status")), 0) == 1 && num(str(g.get("stockNum")), 0) > 0 ? ok : lost).add(g);
            }
            m.put("lostList", lost);
            m.put("selGoodsByCartList", ok);
            return m;
        });
        s.on("GET", P + "selAct/actList", r -> rows(d, "favor_acts", a -> true));
        s.on("GET", P + "selAct/selectById", r -> {
            Map<String, Object> a = d.row("favor_acts", "id", r.param("id"));
            return a == null ? Resp.fail("ACT.0001", "活动不存在") : a;
        });
        s.on("GET", P + "selAct/actGoodsPage", r -> Resp.page(rows(d, "favor_goods", g -> is(g, "actId", r.param("actId"))).stream() // the member: its token
                .map(g -> goods(d, g, r.userId() == null ? null : String.valueOf(r.userId()))).collect(Collectors.toList()), num(r.param("page"), 1), num(r.param("limit"), 10)));
        s.on("GET", P + "selShop/nearByShopPage", r -> {
            double lat = dbl(r.param("currentLat")), lon = dbl(r.param("currentLon")), km = dbl(r.param("distance"));
            List<Map<String, Object>> l = rows(d, "favor_shops", sh -> true).stream()
                    .filter(sh -> Double.isNaN(km) || km(sh, lat, lon) <= km)
                    .sorted(Comparator.comparingDouble(sh -> km(sh, lat, lon))).map(sh -> shop(sh, lat, lon)).collect(Collectors.toList());
            return Resp.page(l, num(r.param("page"), 1), num(r.param("limit"), 10));
        });
        s.on("GET", P + "selShop/defShop", r -> {
            Map<String, Object> acc = account(d, r.param("userId"));
            if (!str(r.param("shopId")).isEmpty()) {
                if (d.row("favor_shops", "id", r.param("shopId")) == null) return Resp.fail("SHOP.0001", "自提点不存在");
                acc.put("shopId", r.param("shopId"));
            }
            double lat = dbl(r.param("lat")), lon = dbl(r.param("lon"));
            Map<String, Object> sh = d.row("favor_shops", "id", acc.get("shopId"));
            if (sh == null && !Double.isNaN(lat) && !Double.isNaN(lon))
                sh = rows(d, "favor_shops", x -> num(str(x.get("isOpen")), 0) == 1).stream()
                        .min(Comparator.comparingDouble(x -> km(x, lat, lon))).orElse(null);
            if (sh == null) return null;
            Map<String, Object> m = new LinkedHashMap<>();
            Object shopId = sh.get("id");
            m.put("sellNum", rows(d, "favor_orders", o -> is(o, "shopId", shopId)).size());
            m.put("downUp", num(str(sh.get("status")), 0));
            m.put("shopInfo", shop(sh, lat, lon));
            return m;
        });
        s.on("GET", P + "selShop/searchDistanceByShopId", r -> {
            Map<String, Object> sh = d.row("favor_shops", "id", r.param("shopId"));
            return sh == null ? Resp.fail("SHOP.0001", "自提点不存在") : shop(sh, dbl(r.param("lat")), dbl(r.param("lon")));
        });
        s.on("GET", P + "selShop/selectById", r -> {
            Map<String, Object> sh = d.row("favor_shops", "id", r.param("id"));
            return sh == null ? Resp.fail("SHOP.0001", "自提点不存在") : sh;
        });
        s.on("GET", P + "selShop/sendSmsForShop", r -> {
            if (str(r.param("mobile")).isEmpty()) return Resp.fail("SMS.0001", "手机号不能为空");
            AccountEndpoints.issueCode(d, r.param("mobile"));
            return "验证码已发送";
        });
        s.on("POST", P + "selOrder/orderSubmit", r -> {
            Map<String, Object> b = r.json();
            Map<String, Object> sh = d.row("favor_shops", "id", b.get("shopId"));
            if (sh == null) return Resp.fail("SHOP.0001", "请选择自提点");
            List<Map<String, Object>> lines = new ArrayList<>();
            int total = 0;
            String user = str(b.get("userId"));
            Object list = b.get("selGoodsIdFormList");
            if (!(list instanceof List) || ((List<?>) list).isEmpty()) return Resp.fail("ORDER.0001", "请选择商品");
            for (Object o : (List<?>) list) {
                Map<?, ?> f = (Map<?, ?>) o;
                Map<String, Object> g = d.row("favor_goods", "id", f.get("id"));
                int n = f.get("num") == null ? 0 : ((Number) f.get("num")).intValue();
                if (g == null || n <= 0) return Resp.fail("GOODS.0001", "商品不存在");
                if (n > num(str(g.get("stockNum")), 0)) return Resp.fail("ORDER.0002", g.get("name") + "库存不足");
                int fee = price(g) * n;
                total += fee;
                Map<String, Object> line = new LinkedHashMap<>();
                for (String k : List.of("name", "spec", "logUrl", "normalPrice")) line.put(k, g.get(k));
                line.put("goodsId", g.get("id"));
                line.put("goodsNum", n);
                line.put("goodsRealFee", fee);
                lines.add(line);
            }
            long id = d.nextId();
            Map<String, Object> ord = new LinkedHashMap<>();
            ord.put("id", String.valueOf(id));
            ord.put("orderNo", "FV" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
            ord.put("shortNo", String.valueOf(id));
            ord.put("userId", user);
            ord.put("userName", b.get("userName"));
            ord.put("mobile", b.get("userMobile"));
            for (String k : List.of("id", "name", "address")) ord.put(Map.of("id", "shopId", "name", "shopName", "address", "shopAddress").get(k), sh.get(k));
            ord.put("totalFee", total);
            ord.put("payFee", total);
            ord.put("realPayFee", total);
            ord.put("orderState", 0);
            ord.put("refundState", 0);
            ord.put("createTime", now());
            ord.put("created", System.currentTimeMillis());
            ord.put("goodsCount", lines.stream().mapToInt(l -> (Integer) l.get("goodsNum")).sum());
            for (Map<String, Object> l : lines) {
                l.put("orderNo", ord.get("orderNo"));
                Map<String, Object> g = d.row("favor_goods", "id", l.get("goodsId"));
                g.put("stockNum", num(str(g.get("stockNum")), 0) - (Integer) l.get("goodsNum"));
            }
            ord.put("selOrderGoodsList", lines);
            d.table("favor_orders").add(ord);
            d.table("favor_carts").removeIf(c -> is(c, "memberId", user) && lines.stream().anyMatch(l -> is(l, "goodsId", c.get("goodsId"))));
            return view(ord);
        });
        s.on("GET", P + "selOrder/searchByMemberId", r -> {
            String st = str(r.param("status"));
            List<Map<String, Object>> l = rows(d, "favor_orders", o -> is(o, "userId", r.param("memberId")) && !Boolean.TRUE.equals(o.get("deleted"))
                    && (st.isEmpty() || (st.equals("2") ? WAIT_TAKE.contains(num(str(o.get("orderState")), -1)) : is(view(o), "orderState", st))));
            Collections.reverse(l);
            return Resp.page(l.stream().map(FavorEndpoints::view).collect(Collectors.toList()), num(r.param("page"), 1), num(r.param("limit"), 10));
        });
        s.on("GET", P + "selOrder/refundOrderByMemberId", r -> Resp.page(rows(d, "favor_orders", o -> is(o, "userId", r.param("memberId"))
                && num(str(o.get("refundState")), 0) != 0).stream().map(FavorEndpoints::view).collect(Collectors.toList()), num(r.param("page"), 1), num(r.param("limit"), 10)));
        s.on("GET", P + "selOrder/infoByOrderId", r -> {
            Map<String, Object> o = d.row("favor_orders", "id", r.param("orderId"));
            return o == null ? noOrder() : view(o);
        });
        s.on("GET", P + "selOrderRefund/infoById", r -> {
            Map<String, Object> o = d.row("favor_orders", "id", r.param("id"));
            return o == null || num(str(o.get("refundState")), 0) == 0 ? Resp.fail("REFUND.0001", "退款单不存在") : view(o);
        });
        s.on("PUT", P + "selOrder/cancel", r -> {
            Map<String, Object> o = d.row("favor_orders", "orderNo", r.param("orderNo"));
            if (o == null) return noOrder();
            int st = num(str(view(o).get("orderState")), -1);
            if (st != 0 && st != 1) return Resp.fail("ORDER.0003", "订单当前状态不能取消");
            if (st == 1) {
                o.put("refundFee", o.get("payFee"));
                o.put("refundState", 1);
                for (Object l : (List<?>) o.get("selOrderGoodsList")) ((Map<String, Object>) l).put("refundState", 1);
            }
            o.put("orderState", st == 1 ? 8 : 9); // a paid order becomes a refund awaiting review (refundState 1); set last, once the refund is whole
            restock(d, o);
            return true;
        });
        s.on("PUT", P + "selOrder/deleted", r -> {
            Map<String, Object> o = d.row("favor_orders", "orderNo", r.param("orderNo"));
            if (o == null) return noOrder();
            if (num(str(view(o).get("orderState")), -1) == 0 || WAIT_TAKE.contains(num(str(o.get("orderState")), -1))) return Resp.fail("ORDER.0004", "订单未完成,不能删除");
            o.put("deleted", true);
            return true;
        });
        s.on("PUT", P + "selOrder/receivedByUser", r -> {
            Map<String, Object> o = d.row("favor_orders", "orderNo", r.param("orderNo"));
            if (o == null) return noOrder();
            if (!WAIT_TAKE.contains(num(str(o.get("orderState")), -1))) return Resp.fail("ORDER.0005", "订单当前状态不能提货");
            o.put("orderState", 5);
            return true;
        });
        s.on("GET", P + "selOrder/countNum", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            List<Map<String, Object>> l = rows(d, "favor_orders", o -> is(o, "userId", r.param("userId")) && !Boolean.TRUE.equals(o.get("deleted")));
            m.put("waitPay", l.stream().filter(o -> is(view(o), "orderState", 0)).count());
            m.put("waiTake", l.stream().filter(o -> WAIT_TAKE.contains(num(str(o.get("orderState")), -1))).count());
            return m;
        });
        s.on("POST", P + "selOrder/pay", r -> {
            Map<String, Object> b = r.json();
            Map<String, Object> o = d.row("favor_orders", "orderNo", b.get("orderNo"));
            if (o == null) return noOrder();
            if (num(str(view(o).get("orderState")), -1) != 0) return Resp.fail("ORDER.0006", "订单已关闭或已支付");
            if (!List.of("WECHAT", "ALIPAY", "CHINAPAY").contains(str(b.get("pay_type")))) return Resp.fail("PAY.0001", "不支持的支付方式");
            o.put("payType", b.get("pay_type"));
            String nonce = UUID.randomUUID().toString().replace("-", "");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("appid", str(b.get("app_id")));
            m.put("partnerid", "1900000109");
            m.put("prepay_id", "wx" + o.get("id") + nonce.substring(0, 8));
            m.put("noncestr", nonce);
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is only the hex of Java's String.hashCode over the order number and nonce,
            // which any client can recompute. A real WeChat Pay app-pay response is signed with
            // the merchant's secret key.
            m.put("sign", Integer.toHexString((o.get("orderNo") + nonce).hashCode()));
            if ("CHINAPAY".equals(b.get("pay_type"))) {
                m.put("tn", String.valueOf(d.nextId()));
                m.put("MerOrderNo", o.get("orderNo"));
                m.put("MerId", "000091900000001");
            }
            return m;
        });
        s.on("GET", P + "selOrder/notice", r -> {
            Map<String, Object> o = d.row("favor_orders", "orderNo", r.param("orderNo"));
            if (o == null) return noOrder();
            if (Boolean.TRUE.equals(o.get("paid")) && num(str(o.get("orderState")), -1) == 0) {
                o.put("orderState", 1);
                o.put("payTime", now());
                o.put("receivedCode", String.valueOf(100000 + d.nextId() % 900000));
            }
            return WAIT_TAKE.contains(num(str(o.get("orderState")), -1)) || num(str(o.get("orderState")), -1) == 5;
        });
        s.on("GET", P + "selMemberAccount/info", r -> {
            Map<String, Object> a = account(d, r.param("memberId"));
            Map<String, Object> m = new LinkedHashMap<>();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            List<Map<String, Object>> recs = rows(d, "favor_accountRecs", x -> is(x, "memberId", r.param("memberId")));
            m.put("balance", a.get("balance"));
            m.put("notRecorded", recs.stream().filter(x -> is(x, "status", 0)).mapToInt(x -> num(str(x.get("money")), 0)).sum());
            m.put("today", recs.stream().filter(x -> is(x, "status", 1) && str(x.get("createTime")).startsWith(today)).mapToInt(x -> num(str(x.get("money")), 0)).sum());
            m.put("totalCush", recs.stream().filter(x -> is(x, "status", 2)).mapToInt(x -> num(str(x.get("money")), 0)).sum());
            return m;
        });
        s.on("GET", P + "selMemberAccountRec/pageById", r -> {
            String st = str(r.param("status"));
            List<Map<String, Object>> l = rows(d, "favor_accountRecs", x -> is(x, "memberId", r.param("id")) && (st.isEmpty() || st.equals("4") || is(x, "status", st))); // "4": 全部
            Collections.reverse(l);
            return Resp.page(l, num(r.param("page"), 1), num(r.param("limit"), 10));
        });
        s.on("GET", P + "selMemberAccount/openIdAndPassword", r -> {
            Map<String, Object> a = account(d, r.param("userId")), u = d.row("users", "id", r.param("userId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", r.param("userId"));
            m.put("openId", str(a.get("openId")));
            m.put("password", str(a.get("password")));
            m.put("phone", u == null ? "" : str(u.get("phone")));
            m.put("nickname", u == null ? "" : str(u.get("nickname")));
            return m;
        });
        s.on("PUT", P + "selMemberAccount/setOpenId", r -> {
            if (str(r.param("openId")).isEmpty()) return Resp.fail("ACCOUNT.0001", "微信授权失败");
            account(d, r.param("userId")).put("openId", r.param("openId"));
            return true;
        });
        s.on("PUT", P + "selMemberAccount/setPassword", r -> {
            Map<String, Object> c = d.row("smsCodes", "phone", r.param("phone"));
            if (c == null || !str(c.get("code")).equals(str(r.param("code")))) return Resp.fail("SMS.0002", "验证码错误");
            if (!str(r.param("password")).matches("\\d{6}")) return Resp.fail("ACCOUNT.0002", "请输入6位数字密码");
            d.table("smsCodes").remove(c);
            account(d, r.param("userId")).put("password", hash(r.param("password")));
            return true;
        });
        s.on("POST", P + "selMemberAccount/cush", r -> {
            Map<String, Object> b = r.json(), a = account(d, str(b.get("id")));
            int money = b.get("cushMoney") == null ? 0 : ((Number) b.get("cushMoney")).intValue(), bal = num(str(a.get("balance")), 0);
            if (str(a.get("password")).isEmpty()) return Resp.fail("ACCOUNT.0003", "请先设置提现密码");
            if (!a.get("password").equals(hash(str(b.get("password"))))) return Resp.fail("ACCOUNT.0004", "提现密码错误");
            if (money <= 0 || money > bal) return Resp.fail("ACCOUNT.0005", "提现金额超出可提现余额");
            a.put("balance", bal - money);
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("id", String.valueOf(d.nextId()));
            rec.put("memberId", b.get("id"));
            rec.put("money", money);
            rec.put("beforeBalance", bal);
            rec.put("balance", bal - money);
            rec.put("status", 2);
            rec.put("cushStatus", 1); // paid out to the bound WeChat when accepted
            rec.put("cushBankNo", b.get("cushNo"));
            rec.put("createTime", now());
            d.table("favor_accountRecs").add(rec);
            return true;
        });
        s.on("GET", P + "selNotice/info", r -> rows(d, "favor_notices", n -> is(n, "noticeType", r.param("noticeType"))).stream()
                .reduce((x, y) -> y).orElse(null));
    }

    static String str(Object o) { return o == null ? "" : o instanceof Double && (Double) o % 1 == 0 ? String.valueOf(((Double) o).longValue()) : o.toString(); }

    static double dbl(Object o) {
        try {
            return Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static Resp noOrder() { return Resp.fail("ORDER.0000", "订单不存在"); }

    public static String hash(String s) { return Integer.toHexString(("favor:" + s).hashCode()); }

    static int price(Map<String, Object> g) {
        String[] f = {"normalPrice", "actPrice", "sellPrice", "promotionPrice"};
        int t = num(str(g.get("priceType")), 1);
        return num(str(g.get(f[t >= 1 && t <= 4 ? t - 1 : 0])), 0);
    }

    static List<Map<String, Object>> cart(Data d, String member) { return rows(d, "favor_carts", c -> is(c, "memberId", member)); }

    static int cartNum(Data d, String member, Object goodsId) {
        return cart(d, member).stream().filter(c -> is(c, "goodsId", goodsId)).mapToInt(c -> num(str(c.get("num")), 0)).sum();
    }

    static Map<String, Object> goods(Data d, Map<String, Object> g, String member) {
        Map<String, Object> m = new LinkedHashMap<>(g);
        m.put("cartNum", member == null ? 0 : cartNum(d, member, g.get("id")));
        return m;
    }

    static Map<String, Object> account(Data d, String member) {
        synchronized (d.table("favor_accounts")) {
            Map<String, Object> a = d.row("favor_accounts", "memberId", member);
            if (a == null) d.table("favor_accounts").add(a = new LinkedHashMap<>(Map.of("memberId", str(member), "balance", 0)));
            return a;
        }
    }

    /** The shop's distance from this point in km (NaN without a point or location). */
    static double km(Map<String, Object> sh, double lat, double lon) {
        String[] ll = str(sh.get("location")).split(",");
        if (Double.isNaN(lat) || Double.isNaN(lon) || ll.length != 2) return Double.NaN;
        double p = Math.toRadians(lat), q = Math.toRadians(dbl(ll[0])), dl = Math.toRadians(dbl(ll[1]) - lon);
        return 6371 * Math.acos(Math.min(1, Math.sin(p) * Math.sin(q) + Math.cos(p) * Math.cos(q) * Math.cos(dl)));
    }

    /** The shop as the app reads it, its distance with its unit: "120m" under 1 km, "1.2km" from 1 km on. */
    static Map<String, Object> shop(Map<String, Object> sh, double lat, double lon) {
        Map<String, Object> m = new LinkedHashMap<>(sh);
        double km = km(sh, lat, lon);
        if (!Double.isNaN(km)) m.put("distance", km < 1 ? Math.round(km * 1000) + "m" : String.format(Locale.ROOT, "%.1fkm", km));
        return m;
    }

    /** The order as the app reads it; an unpaid order past its pay time shows as closed (6). */
    static Map<String, Object> view(Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>(o);
        long left = PAY_SECONDS - (System.currentTimeMillis() - ((Number) o.get("created")).longValue()) / 1000;
        boolean unpaid = num(str(o.get("orderState")), -1) == 0;
        m.put("endSec", unpaid ? Math.max(0, left) : 0);
        if (unpaid && left <= 0) m.put("orderState", 6);
        m.remove("created");
        m.remove("paid");
        return m;
    }

    static void restock(Data d, Map<String, Object> o) {
        for (Object l : (List<?>) o.get("selOrderGoodsList")) {
            Map<String, Object> g = d.row("favor_goods", "id", ((Map<?, ?>) l).get("goodsId"));
            if (g != null) g.put("stockNum", num(str(g.get("stockNum")), 0) + (Integer) ((Map<?, ?>) l).get("goodsNum"));
        }
    }
}
