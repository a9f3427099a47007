// Server stand-in for the app's back-end: accounts (SMS codes, OAuth login, register/bind, the user's profile and
// school, school geo match, feedback, message centre, push tokens).
package server;

import java.security.SecureRandom;
import java.util.*;
import java.util.stream.Collectors;

public class AccountEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(StubServer s) {
        Data d = s.data();
        s.on("POST", "/admin/member_v2/sms", r -> {
            issueCode(d, r.param("phone"));
            return d.row("users", "phone", r.param("phone")) != null;
        });
        s.on("POST", "/admin/new/sms/member/other", r -> {
            issueCode(d, r.param("mobile"));
            return true;
        });
        s.on("POST", "/auth/oauth/member/mobile", r -> {
            if (!codeOk(d, r.param("mobile"), r.param("code"))) return authFail("验证码错误");
            Map<String, Object> user = d.row("users", "phone", r.param("mobile"));
            return user == null ? authFail("用户不存在") : Resp.raw(authMap(d, user));
        });
        s.on("POST", "/auth/oauth/member/slat", r -> {
            String slat = r.param("slat");
            Map<String, Object> user = slat == null || slat.isEmpty() ? null : d.row("users", "slat", slat);
            return user == null ? authFail("该账号未绑定手机号") : Resp.raw(authMap(d, user));
        });
        s.on("POST", "/data/member/register", r -> {
            Map<String, Object> b = r.json();
            String phone = str(b.get("phone"));
            if (!codeOk(d, phone, str(b.get("code")))) return Resp.fail("SMS.0001", "验证码错误");
            if (d.row("users", "phone", phone) != null) return Resp.fail("USER.0001", "该手机号已注册");
            Map<String, Object> school = d.row("schools", "id", b.get("school"));
            if (school == null) return Resp.fail("SCHOOL.0001", "学校不存在");
            Map<String, Object> user = newUser(d, phone, b);
            user.put("school", school.get("id"));
            user.put("schoolName", school.get("name"));
            d.table("users").add(user);
            return true;
        });
        s.on("POST", "/data/member/register/binding", r -> {
            Map<String, Object> b = r.json();
            String phone = str(b.get("phone"));
            if (!codeOk(d, phone, str(b.get("code")))) return Resp.fail("SMS.0001", "验证码错误");
            Map<String, Object> user = d.row("users", "phone", phone);
            if (user == null) d.table("users").add(user = newUser(d, phone, b));
            user.put("slat", b.get("slat"));
            user.put("thirdType", b.get("thirdType"));
            return true;
        });
        s.on("GET", "/data/user/alipay", r -> {
            String code = r.param("code");
            if (code == null || code.isEmpty()) return Resp.fail("ALIPAY.0001", "授权码无效");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_id", "2088" + Math.abs(code.hashCode()));
            m.put("nick_name", "支付宝用户");
            m.put("avatar", "");
            m.put("city", "");
            m.put("province", "");
            m.put("gender", "");
            return m;
        });
        s.on("GET", "/data/user", r -> me(d, r) == null ? notLoggedIn() : me(d, r));
        s.on("PUT", "/data/user/school", r -> {
            Map<String, Object> user = me(d, r), school = d.row("schools", "id", r.param("school"));
            if (user == null) return notLoggedIn();
            if (school == null) return Resp.fail("SCHOOL.0001", "学校不存在");
            user.put("school", school.get("id"));
            user.put("schoolName", school.get("name"));
            user.put("schoolModify", ((Number) user.getOrDefault("schoolModify", 0L)).longValue() + 1);
            return true;
        });
        s.on("PUT", "/data/user/head", r -> set(d, r, "avatar", r.param("headPath")));
        s.on("PUT", "/data/user/nickname", r -> set(d, r, "nickname", r.param("nickname")));
        s.on("PUT", "/data/user/gender", r -> set(d, r, "gender", Long.parseLong(r.param("gender"))));
        s.on("PUT", "/data/user/phone", r -> {
            if (!codeOk(d, r.param("phone"), r.param("code"))) return Resp.fail("SMS.0001", "验证码错误");
            if (d.row("users", "phone", r.param("phone")) != null) return Resp.fail("USER.0001", "该手机号已注册");
            return set(d, r, "phone", r.param("phone"));
        });
        s.on("GET", "/data/school/geo", r -> {
            double lat = Double.parseDouble(r.param("lat")), lng = Double.parseDouble(r.param("lng"));
            java.util.function.ToDoubleFunction<Map<String, Object>> far = sc -> {
                String[] p = str(sc.get("location")).split(",");
                return p.length == 2 ? meters(lat, lng, Double.parseDouble(p[0]), Double.parseDouble(p[1])) : Double.MAX_VALUE;
            };
            return d.table("schools").stream()
                    .filter(sc -> far.applyAsDouble(sc) <= Double.parseDouble(String.valueOf(sc.getOrDefault("mapRange", "1000"))))
                    .sorted(Comparator.comparingDouble(far)).collect(Collectors.toList()); // nearest first
        });
        s.on("POST", "/data/user/opinion", r -> {
            Map<String, Object> b = r.json();
            if (str(b.get("textContent")).trim().isEmpty()) return Resp.fail("OPINION.0001", "反馈内容不能为空");
            b.put("id", d.nextId());
            b.put("loginUser", r.userId() == null ? null : String.valueOf(r.userId()));
            d.table("opinions").add(b);
            return true;
        });
        s.on("GET", "/data/msg/center/list", r -> {
            if (r.userId() == null) return notLoggedIn();
            List<Map<String, Object>> mine = myMessages(d, r);
            mine.sort(Comparator.comparing((Map<String, Object> m) -> str(m.get("createTime"))).reversed());
            return Resp.page(mine, Integer.parseInt(r.param("page")), Integer.parseInt(r.param("limit")));
        });
        s.on("PUT", "/data/msg/center/all/read", r -> {
            if (r.userId() == null) return notLoggedIn();
            myMessages(d, r).forEach(m -> { m.put("isRead", true); m.put("read", true); });
            return true;
        });
        s.on("POST", "/apiAdmin/qiniu/upload", r -> {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]+)\"").matcher(r.body);
            if (!m.find()) return Resp.fail("UPLOAD.0001", "没有文件");
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("name", m.group(1));
            f.put("url", "/upload/" + d.nextId() + "/" + m.group(1));
            f.put("size", r.body.length());
            d.table("uploads").add(f);
            return f;
        });
        s.on("POST", "/data/huawei/token", r -> {
            Map<String, Object> b = r.json();
            synchronized (d.table("pushTokens")) { // one change: a reader sees the old row or the new one
                d.table("pushTokens").removeIf(t -> Objects.equals(t.get("token"), b.get("token")));
                d.table("pushTokens").add(b);
            }
            return true;
        });
        s.on("PUT", "/data/huawei/token", r -> {
            Map<String, Object> b = r.json();
            d.table("pushTokens").removeIf(t -> Objects.equals(t.get("token"), b.get("token")));
            return true;
        });
    }

    /** The code last issued to this phone (printed on the console as an SMS would carry it). */
    public static String issueCode(Data d, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        synchronized (d.table("smsCodes")) { // one change: a reader sees the old code or the new one
            d.table("smsCodes").removeIf(c -> Objects.equals(c.get("phone"), phone));
            d.table("smsCodes").add(new HashMap<>(Map.of("phone", String.valueOf(phone), "code", code)));
        }
        System.out.println("stub server: SMS code for " + phone + ": " + code);
        return code;
    }

    private static boolean codeOk(Data d, String phone, String code) {
        Map<String, Object> c = d.row("smsCodes", "phone", phone);
        return c != null && code != null && code.equals(c.get("code"));
    }

    private static Map<String, Object> newUser(Data d, String phone, Map<String, Object> b) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", String.valueOf(d.nextId()));
        u.put("username", phone);
        u.put("phone", phone);
        u.put("nickname", b.get("nickname"));
        u.put("avatar", b.get("avatar"));
        u.put("city", b.get("city"));
        u.put("province", b.get("province"));
        u.put("gender", b.get("gender") == null ? 0L : ((Number) b.get("gender")).longValue());
        u.put("slat", b.get("slat"));
        u.put("thirdType", b.get("thirdType"));
        u.put("schoolModify", 0L);
        return u;
    }

    private static Map<String, Object> authMap(Data d, Map<String, Object> user) {
        String id = str(user.get("id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", d.token(Long.parseLong(id)));
        m.put("token_type", "bearer");
        m.put("refresh_token", UUID.randomUUID().toString());
        m.put("expires_in", 43199);
        m.put("scope", "server");
        m.put("jti", UUID.randomUUID().toString());
        m.put("license", "campus-food");
        m.put("x-user-id", id);
        m.put("x-user-name", user.get("username"));
        m.put("x-user-role", "MEMBER");
        m.put("user_info", user);
        return m;
    }

    private static Map<String, Object> me(Data d, Req r) {
        return r.userId() == null ? null : d.row("users", "id", String.valueOf(r.userId()));
    }

    private static Object set(Data d, Req r, String key, Object value) {
        Map<String, Object> user = me(d, r);
        if (user == null) return notLoggedIn();
        user.put(key, value);
        return true;
    }

    private static List<Map<String, Object>> myMessages(Data d, Req r) {
        String user = String.valueOf(r.userId()), client = r.param("clientType");
        synchronized (d.table("messages")) {
            return d.table("messages").stream().filter(m -> user.equals(str(m.get("user")))
                    && (client == null || client.equals(m.get("clientType")))).collect(Collectors.toList());
        }
    }

    private static Resp authFail(String msg) {
        return Resp.http(400, msg);
    }

    private static Resp notLoggedIn() {
        return Resp.http(401, Map.of("status", "FAILED", "errorCode", "SYS.0006", "errorMessage", "登录已过期，请重新登录"));
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
