// Server stand-in for the second-hand module: posts per school, my posts, tip-offs, Qiniu token and form upload.
package server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;

public class SecondhandEndpoints {
    static final String CARDS = "sh_cards";

    static String now(long plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    static int num(Object o) { return o == null ? 0 : o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(o.toString()); }

    static int intParam(Req r, String name, int def) {
        String v = r.param(name);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    static Resp page(Req r, List<Map<String, Object>> rows) {
        return Resp.ok(Resp.page(rows, intParam(r, "page", 1), intParam(r, "size", 10)));
    }

    /** The signed-in owner's card, or the error answer. */
    static Object own(Data d, Req r, java.util.function.Consumer<Map<String, Object>> change) {
        Long uid = r.userId();
        if (uid == null) return Resp.fail("AUTH.0001", "请先登录");
        Map<String, Object> card = d.row(CARDS, "id", r.param("id"));
        if (card == null) return Resp.fail("SH.0001", "帖子不存在");
        if (!String.valueOf(uid).equals(card.get("userId"))) return Resp.fail("SH.0002", "只能操作自己的帖子");
        change.accept(card);
        return Resp.ok(true);
    }

    public static void register(StubServer s) {
        Data d = s.data();
        s.on("POST", "/secondhand/addShopCar", r -> {
            Long uid = r.userId();
            if (uid == null) return Resp.fail("AUTH.0001", "请先登录");
            Map<String, Object> b = r.json();
            String title = (String) b.get("title");
            if (title == null || title.trim().length() < 5) return Resp.fail("SH.0003", "标题至少5个字");
            if (d.row("schools", "id", b.get("schoolId")) == null && d.table("schools").size() > 0) return Resp.fail("SCHOOL.0001", "学校不存在");
            Map<String, Object> user = d.row("users", "id", String.valueOf(uid));
            Map<String, Object> card = new LinkedHashMap<>();
            for (String k : new String[]{"schoolId", "schoolName", "parentTypeCode", "childTypeCode", "title", "contactWay", "cardDescription", "cardContent", "imageUrl"})
                card.put(k, b.getOrDefault(k, ""));
            int days = num(b.get("limitDays"));
            card.put("id", String.valueOf(d.nextId()));
            card.put("limitDays", days);
            card.put("postTime", now(0));
            card.put("createdDate", now(0));
            card.put("expireTime", now(days));
            card.put("cardState", 0);
            card.put("deleted", 0);
            card.put("top", false);
            card.put("browseNum", 0);
            card.put("auditState", 1);
            card.put("userId", String.valueOf(uid));
            card.put("nickName", user == null ? "" : user.getOrDefault("nickname", ""));
            card.put("avatar", user == null ? "" : user.getOrDefault("avatar", ""));
            d.table(CARDS).add(card);
            return Resp.ok(card.get("id"));
        });
        s.on("GET", "/secondhand/showCardList", r -> {
            String type = r.param("parentTypeCode"), title = r.param("title"), expiry = now(0);
            List<Map<String, Object>> rows = d.table(CARDS).stream()
                    .filter(c -> String.valueOf(c.get("schoolId")).equals(r.param("schoolId")) && num(c.get("deleted")) == 0 && num(c.get("cardState")) == 0)
                    .filter(c -> String.valueOf(c.get("expireTime")).compareTo(expiry) > 0)
                    .filter(c -> type == null || type.isEmpty() || type.equals(c.get("parentTypeCode")))
                    .filter(c -> title == null || title.isEmpty() || String.valueOf(c.get("title")).contains(title))
                    .sorted(Comparator.comparing((Map<String, Object> c) -> !Boolean.TRUE.equals(c.get("top")))
                            .thenComparing(c -> String.valueOf(c.get("postTime")), Comparator.reverseOrder()))
                    .collect(Collectors.toList());
            return page(r, rows);
        });
        s.on("GET", "/secondhand/showCardListMy", r -> {
            Long uid = r.userId();
            if (uid == null) return Resp.fail("AUTH.0001", "请先登录");
            String state = r.param("cardState");
            return page(r, d.table(CARDS).stream()
                    .filter(c -> String.valueOf(uid).equals(c.get("userId")) && num(c.get("deleted")) == 0)
                    .filter(c -> state == null || state.isEmpty() || num(c.get("cardState")) == Integer.parseInt(state))
                    .sorted(Comparator.comparing(c -> String.valueOf(c.get("postTime")), Comparator.reverseOrder()))
                    .collect(Collectors.toList()));
        });
        s.on("GET", "/secondhand/showCardListMyDel", r -> {
            Long uid = r.userId();
            if (uid == null) return Resp.fail("AUTH.0001", "请先登录");
            return page(r, d.table(CARDS).stream()
                    .filter(c -> String.valueOf(uid).equals(c.get("userId")) && num(c.get("deleted")) != 0).collect(Collectors.toList()));
        });
        s.on("GET", "/secondhand/showCardDetail/{id}", r -> {
            Map<String, Object> card = d.row(CARDS, "id", r.param("id"));
            if (card == null) return Resp.fail("SH.0001", "帖子不存在");
            card.put("browseNum", num(card.get("browseNum")) + 1);
            return card;
        });
        s.on("GET", "/secondhand/backstageCard", r -> Resp.ok(d.row("sh_backstage_cards", "schoolId", r.param("schoolId"))));
        s.on("GET", "/secondhand/backstageCardDetail/{id}", r -> {
            Map<String, Object> card = d.row("sh_backstage_cards", "id", r.param("id"));
            return card == null ? Resp.fail("SH.0001", "帖子不存在") : card;
        });
        s.on("PUT", "/secondhand/cardFinish/{id}", r -> own(d, r, c -> { c.put("cardState", 1); c.put("top", false); }));
        s.on("PUT", "/secondhand/topShowCard/{id}", r -> own(d, r, c -> c.put("top", true)));
        s.on("PUT", "/secondhand/resend/{id}", r -> own(d, r, c -> {
            c.put("cardState", 0);
            c.put("postTime", now(0));
            c.put("expireTime", now(num(c.get("limitDays"))));
        }));
        s.on("DELETE", "/secondhand/deleteShowCardById/{id}", r -> own(d, r, c -> { c.put("deleted", 1); c.put("top", false); }));
        s.on("POST", "/secondhand/tipOff/{id}", r -> {
            Long uid = r.userId();
            if (uid == null) return Resp.fail("AUTH.0001", "请先登录");
            if (d.row(CARDS, "id", r.param("id")) == null) return Resp.fail("SH.0001", "帖子不存在");
            d.table("sh_tip_offs").add(new LinkedHashMap<>(Map.of("cardId", r.param("id"), "userId", String.valueOf(uid), "time", now(0))));
            return Resp.ok(true);
        });
        s.on("GET", "/secondhand/isHaveRedDot", r -> {
            Long uid = r.userId();
            return uid != null && d.table(CARDS).stream().anyMatch(c -> String.valueOf(uid).equals(c.get("userId")) && num(c.get("deleted")) == 2);
        });
        s.on("GET", "/secondhand/getQiniuToken", r -> {
            if (r.userId() == null) return Resp.fail("AUTH.0001", "请先登录");
            String key = r.param("key");
            String policy = "{\"scope\":\"secondhand:" + key + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            // The middle part of this token is a random UUID in this stub, unlike Qiniu, where it
            // is an HMAC-SHA1 signature of the encoded put policy made with the secret key; only
            // the overall access-key:sign:encoded-policy layout and the scope and deadline fields
            // follow Qiniu.
            String token = "stub-ak:" + UUID.randomUUID() + ":" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            d.table("sh_qiniu_tokens").add(new LinkedHashMap<>(Map.of("key", key, "token", token)));
            return token;
        });
        // Qiniu form upload (its upload host is sent here): multipart fields token, key, file.
        s.on("POST", "/", r -> {
            String type = r.header("Content-Type");
            if (type == null || !type.contains("boundary=")) return Resp.http(400, Map.of("error", "not a multipart form"));
            Map<String, String> fields = new HashMap<>();
            // Bytes as ISO-8859-1 chars, one to one, so the file part keeps its bytes.
            for (String part : new String(r.bytes, StandardCharsets.ISO_8859_1).split("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))) {
                int head = part.indexOf("\r\n\r\n"), at = part.indexOf("name=\"");
                if (head < 0 || at < 0) continue;
                String name = part.substring(at + 6, part.indexOf('"', at + 6));
                String value = part.substring(head + 4);
                fields.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
            Map<String, Object> issued = d.row("sh_qiniu_tokens", "token", fields.get("token"));
            // A token is accepted here only by matching one issued earlier in this table; its
            // deadline and signature are never checked, unlike Qiniu, which refuses an expired or
            // wrongly signed upload token.
            if (issued == null) return Resp.http(401, Map.of("error", "bad token"));
            String key = fields.getOrDefault("key", String.valueOf(issued.get("key")));
            if (!key.equals(issued.get("key")) || !fields.containsKey("file")) return Resp.http(400, Map.of("error", "bad key or no file"));
            // The returned hash is the hex of Java's String.hashCode of the file text, unlike
            // Qiniu, which answers with an etag derived from SHA-1 digests of the content, so two
            // different files can share a hash here.
            String hash = Integer.toHexString(fields.get("file").hashCode());
            d.table("sh_files").add(new LinkedHashMap<>(Map.of("key", key, "hash", hash, "content", fields.get("file").getBytes(StandardCharsets.ISO_8859_1))));
            return Resp.raw(Map.of("key", key, "hash", hash));
        });
        // The stored files at the URLs the app makes of the upload's key or hash: ShApiUtils.mImagePath + key, and the
        // sports image hosts + key or hash (their host sent here by the setting).
        Handler file = r -> {
            Map<String, Object> f = d.row("sh_files", "key", r.param("key"));
            if (f == null) f = d.row("sh_files", "hash", r.param("key"));
            return f == null ? Resp.http(404, Map.of("error", "no such file")) : Resp.raw(f.get("content"));
        };
        s.on("GET", "/secondhand/image/{key}", file);
        s.on("GET", "/{key}", file);
    }
}
