// Server stand-in for the app's back-end: the health report — colleges and specialities of a school, the member's school
// identity (role, class, code, name ...), the report forms of a school and the answers given by date and by month.
package server;

import java.util.*;

import static server.HomeEndpoints.is;
import static server.HomeEndpoints.num;
import static server.HomeEndpoints.rows;

public class HealthEndpoints {
    public static void register(StubServer s) {
        Data d = s.data();
        s.on("GET", "/data/school/college", r -> d.row("schools", "id", r.param("school")) == null ? Resp.fail("SCHOOL.0001", "学校不存在")
                : rows(d, "colleges", x -> is(x, "school", r.param("school"))));
        s.on("GET", "/data/school/speciality", r -> d.row("colleges", "id", r.param("college")) == null ? Resp.fail("COLLEGE.0001", "院系不存在")
                : rows(d, "specialities", x -> is(x, "college", r.param("college"))));
        s.on("GET", "/data/school/user", r -> r.userId() == null ? OrderEndpoints.notLoggedIn() : d.row("schoolUsers", "member", r.userId()));
        s.on("POST", "/data/school/user", r -> {
            if (r.userId() == null) return OrderEndpoints.notLoggedIn();
            Map<String, Object> in = r.json(), user = d.row("users", "id", r.userId());
            Object school = in.get("school") != null ? in.get("school") : user == null ? null : user.get("school");
            for (String[] k : new String[][]{{"role", "请选择角色"}, {"code", "请填写学号/工号"}, {"name", "请填写姓名"}})
                if (in.get(k[0]) == null || String.valueOf(in.get(k[0])).trim().isEmpty()) return Resp.fail("SCHOOL_USER.0001", k[1]);
            if (d.row("schools", "id", school) == null) return Resp.fail("SCHOOL.0001", "学校不存在");
            if (in.get("college") != null && rows(d, "colleges", x -> is(x, "id", in.get("college")) && is(x, "school", school)).isEmpty())
                return Resp.fail("COLLEGE.0001", "院系不存在");
            Map<String, Object> row = d.row("schoolUsers", "member", r.userId());
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("id", String.valueOf(d.nextId()));
                d.table("schoolUsers").add(row);
            }
            for (String k : new String[]{"role", "college", "speciality", "classes", "code", "name", "age", "gender", "enrollmentYear"}) row.put(k, in.get(k));
            row.put("school", String.valueOf(school));
            row.put("member", String.valueOf(r.userId()));
            return row;
        });
        s.on("GET", "/form/form/list", r -> Resp.page(rows(d, "forms", x -> is(x, "school", r.param("school")) && !Boolean.TRUE.equals(x.get("deleted"))),
                num(r.param("page"), 1), num(r.param("limit"), 10)));
        s.on("GET", "/form/answer/query", r -> d.row("forms", "id", r.param("formId")) == null ? Resp.fail("FORM.0001", "表单不存在")
                : rows(d, "formAnswers", x -> is(x, "formId", r.param("formId")) && is(x, "user", r.param("user")) && is(x, "createdDate", r.param("dateStr")))
                .stream().findFirst().orElse(null));
        s.on("GET", "/form/answer/history", r -> {
            String month = r.param("month");
            if (d.row("forms", "id", r.param("formId")) == null) return Resp.fail("FORM.0001", "表单不存在");
            List<Map<String, Object>> l = rows(d, "formAnswers", x -> is(x, "formId", r.param("formId")) && is(x, "user", r.param("user"))
                    && month != null && String.valueOf(x.get("createdDate")).startsWith(month + "-"));
            l.sort(Comparator.comparing(x -> String.valueOf(x.get("createdDate"))));
            return l;
        });
    }
}
