/*
 * Drives the health-report screens (registration, the daily form, the check-in calendar), the
 * postal card steps, the statistics grid and the rider map under Robolectric, then checks the
 * views and the rows the test server keeps. Every test starts signed in through signedIn. Tests
 * that need a registered member call registered first, which seeds a school user and one answer
 * dated today. The helpers pick, fill, check and click act on views as a user would. click also
 * resets the double-click guard and drains the main looper around each tap, so the tap is never
 * dropped and its posted work has run before the next assertion.
 */
package com.bridatra.bjwl.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.baidu.MapActivity;
import com.bridatra.bjwl.postal.PostalFaceActivity;
import com.bridatra.bjwl.postal.PostalOCRActivity;
import com.bridatra.bjwl.postal.PostalOCRInfoActivity;
import com.bridatra.bjwl.statistic.fragment.StatisticFragment;
import com.example.commonlibrary.util.DateUtil;
import com.example.commonlibrary.util.NoFastClickUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.AppTest;

/** Health report (services H1-H3), postal card binding (P1), the statistics grid (J27) and the rider map, as user 1001 of school 10101. */
public class HealthTest extends AppTest {
    /**
     * Computed once per test instance. The tests read characters 0–4 as the year and 5–7 as the
     * month, so the format must keep that layout for the calendar and URL checks to match.
     */
    private final String today = DateUtil.getDateFormat(new Date());

    /**
     * Runs before each test, so every screen opens with a member signed in. Data the server must
     * hold for a test is added inside that test, afterwards.
     */
    @Before
    public void signedIn() throws Exception {
        loginAs("13800138000");
    }

    @Test
    public void registersPersonalInfoInlineThenOpensTheForm() throws Exception {
        // No registered() call here, so the member has no school identity yet and the screen
        // offers the inline registration form; the title check waits until the screen's data has
        // arrived.
        HealthActivity a = launch(HealthActivity.class);
        waitFor(() -> "每日健康打卡".contentEquals(text(a, R.id.text_notation_title)));
        // The role is chosen before the college, which the pickers below depend on being set.
        check(a, R.id.rb_student);
        // pick opens the college dialog, waits for it and selects list item 0; the text view then
        // shows the chosen label.
        pick(a, R.id.text_college, 0);
        assertEquals("计算机学院", text(a, R.id.text_college));
        pick(a, R.id.text_speciality, 0);
        click(a, R.id.text_class);
        // The class picker is a dialog of its own; confirming without moving it keeps its first
        // class.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm).performClick();
        assertEquals("软件工程2020级01班", text(a, R.id.text_class));
        fill(a, "2020001", "李雷", "20");
        check(a, R.id.rb_gender_man);
        // Submitting stores the registration; the web area only becomes visible after the server
        // has accepted it.
        click(a, R.id.text_confirm);
        waitFor(() -> a.findViewById(R.id.relative_web).getVisibility() == View.VISIBLE);
        Map<String, Object> u = server.data().row("schoolUsers", "member", "1001");
        assertEquals("李雷", u.get("name"));
        // The row stores the id of the picked speciality, not the label shown on screen.
        assertEquals("s10111", u.get("speciality"));
        assertEquals("10101", u.get("school"));
        // A second launch finds the stored row, so the screen offers the start button instead of
        // the registration form.
        HealthActivity again = launch(HealthActivity.class);
        waitFor(() -> "开始填报".contentEquals(text(again, R.id.text_action_know)));
    }

    @Test
    public void canteenRegistrationWithoutNameOrWithAnAgeTooLongIsRefusedThenStored() throws Exception {
        // Opened for the canteen flow with the member and school passed as extras rather than read
        // from the signed-in state.
        InfoEditActivity a = launch(InfoEditActivity.class, new Intent().setAction("CANTEEN").putExtra("user", "1001").putExtra("school", "10101"));
        check(a, R.id.rb_teacher);
        check(a, R.id.rb_gender_woman);
        // An empty name is refused with a toast before any request is made.
        fill(a, "T1001", "", "35");
        click(a, R.id.text_confirm);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        // Too many digits to parse as a number, so the age check rejects it with the age message
        // rather than the name one.
        fill(a, "T1001", "韩梅梅", "35000000000"); // an age too long for a number
        click(a, R.id.text_confirm);
        assertEquals("请填写年龄", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt may have reached the server: no POST to the school-user path is
        // in the log.
        assertTrue(server.log.stream().noneMatch(l -> l.startsWith("POST /data/school/user")));
        fill(a, "T1001", "韩梅梅", "35");
        click(a, R.id.text_confirm);
        // After a valid submit the screen closes itself; the role stored is the checked teacher
        // button.
        waitFor(a::isFinishing);
        assertEquals("TEACHER", server.data().row("schoolUsers", "member", "1001").get("role"));
        // Finishing is the only outcome: no further screen is started.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void registeredUserOpensTheDailyFormWithLocation() throws Exception {
        registered();
        HealthActivity home = launch(HealthActivity.class);
        // Both the button label and the title are waited for, since they are filled by separate
        // server replies.
        waitFor(() -> "开始填报".contentEquals(text(home, R.id.text_action_know)) && "每日健康打卡".contentEquals(text(home, R.id.text_notation_title)));
        click(home, R.id.text_action_know);
        // Robolectric records the started intent instead of starting the screen, so the test
        // launches HealthEditActivity itself with that intent.
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(HealthEditActivity.class.getName(), edit.getComponent().getClassName());
        HealthEditActivity a = launch(HealthEditActivity.class, edit);
        WebView web = a.findViewById(R.id.web_view);
        // The form page is loaded with the member, form f1011, the school and today's date in its
        // query.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("?userID=1001&formId=f1011&school=10101&dateStr=" + today));
        waitFor(() -> a.findViewById(R.id.relative_edit).getVisibility() == View.VISIBLE);
        // The page's bridge is the object registered under the name "android"; its method is
        // reached by reflection because its class is not visible to the test.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        // actionToLoc is called again on each attempt until the last URL loaded is the callback
        // carrying the address; each attempt idles the main looper so the posted javascript load
        // runs.
        waitFor(() -> {
            try {
                bridge.getClass().getMethod("actionToLoc").invoke(bridge);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return shadowOf(web).getLastLoadedUrl().equals("javascript:setLocationCallBack('海淀区颐和园路5号')");
        });
    }

    @Test
    public void checkInCalendarMarksTheAnswersOfTheMonth() throws Exception {
        registered();
        HealthActivity home = launch(HealthActivity.class);
        waitFor(() -> "每日健康打卡".contentEquals(text(home, R.id.text_notation_title)));
        // The action image opens a menu dialog whose report-history entry starts
        // ReportRecordActivity.
        click(home, R.id.image_action);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_report_history).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        ReportRecordActivity a = launch(ReportRecordActivity.class, intent);
        // The history request asks for the current month, for example month=2024-05 when today is
        // 2024-05-17.
        waitFor(() -> server.log.stream().anyMatch(l -> l.startsWith("GET /form/answer/history?formId=f1011&user=1001&month=" + today.substring(0, 7))));
        // The header joins year and month with 年 and 月, e.g. 2024年05月.
        assertEquals(today.substring(0, 4) + "年" + today.substring(5, 7) + "月", text(a, R.id.text_date));
        RecyclerView grid = a.findViewById(R.id.recycle_date);
        waitFor(() -> {
            // Measuring and laying out at 1080 pixels wide makes the grid create its view holders;
            // without it findViewHolderForAdapterPosition returns null.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            grid.layout(0, 0, 1080, grid.getMeasuredHeight());
            // DataUtil.getLastMonth(year, month) gives the adapter position the test checks for
            // today's cell.
            int pos = com.bridatra.bjwl.util.DataUtil.getLastMonth(Integer.parseInt(today.substring(0, 4)), Integer.parseInt(today.substring(5, 7)));
            RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(pos);
            // Today's cell reads 今 and carries the selected-date shape because the seeded answer
            // is dated today.
            return h != null && ((TextView) h.itemView).getText().toString().equals("今") && h.itemView.getBackground() != null
                    && shadowOf(h.itemView.getBackground()).getCreatedFromResId() == R.drawable.date_sel_shape;
        });
    }

    @Test
    public void postalIdCardStepsLeadToTheFacePhoto() {
        PostalOCRActivity ocr = launch(PostalOCRActivity.class);
        click(ocr, R.id.image_id_card_face);
        // Tapping the card-face image opens a dialog; it is dismissed so it does not cover the
        // next step.
        assertNotNull(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().dismiss();
        click(ocr, R.id.text_action_step);
        Intent info = shadowOf(ocr).getNextStartedActivity();
        PostalOCRInfoActivity a = launch(PostalOCRInfoActivity.class, info);
        // The info step opens with the identity card as the card type.
        assertEquals("身份证", text(a, R.id.text_card_type));
        click(a, R.id.text_action_step);
        Intent face = shadowOf(a).getNextStartedActivity();
        assertEquals(PostalFaceActivity.class.getName(), face.getComponent().getClassName());
        PostalFaceActivity f = launch(PostalFaceActivity.class, face);
        click(f, R.id.image_take_camera);
        // No camera permission is granted in this test, so the camera tap only shows the
        // permission toast.
        assertEquals(f.getString(R.string.open_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statisticsGridShowsTheAssetEntries() {
        // The fragment is hosted in a plain FragmentActivity so it can be tested without the app's
        // main screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, StatisticFragment.getInstance()).commitNow();
        GridView grid = host.findViewById(R.id.grid_view);
        // The grid is filled from a server reply, so the six entries are waited for.
        waitFor(() -> grid.getAdapter().getCount() == 6);
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("今日订单", ((TextView) cell.findViewById(R.id.text_name)).getText().toString());
    }

    @Test
    public void riderMapStartsTheTraceService() {
        // Starting the trace is confirmed only by a toast containing 开启采集; the toast may appear
        // later, hence the wait.
        MapActivity a = launch(MapActivity.class);
        click(a, R.id.btn_start);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("开启采集"));
    }

    /** The member has registered: the server holds his school identity. */
    private void registered() {
        // A schoolUsers row (id su9) ties member 1001 to school 10101 as a teacher, which makes
        // the health screens take the registered path.
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", "su9");
        u.put("member", "1001");
        u.put("school", "10101");
        u.put("role", "TEACHER");
        u.put("name", "韩梅梅");
        server.data().table("schoolUsers").add(u);
        // One answer to form f1011 dated today, with a single question; the calendar test relies
        // on this date to mark today.
        Map<String, Object> answer = new LinkedHashMap<>();
        List<Object> answers = new ArrayList<>();
        answers.add(Map.of("id", "q1", "content", "体温", "answer", "36.4"));
        answer.put("id", "a9");
        answer.put("formId", "f1011");
        answer.put("user", "1001");
        answer.put("school", "10101");
        answer.put("createdDate", today);
        answer.put("answerList", answers);
        server.data().table("formAnswers").add(answer);
    }

    /**
     * Opens a picker field, waits until its dialog is showing and clicks list item item, passing
     * the same number as position and id.
     */
    private void pick(Activity a, int field, int item) {
        click(a, field);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d.findViewById(R.id.list_data);
        list.performItemClick(null, item, item);
    }

    /**
     * Writes all three fields each time; passing an empty string clears a field.
     */
    private void fill(Activity a, String code, String name, String age) {
        ((EditText) a.findViewById(R.id.edit_code)).setText(code);
        ((EditText) a.findViewById(R.id.edit_name)).setText(name);
        ((EditText) a.findViewById(R.id.edit_age)).setText(age);
    }

    private static void check(Activity a, int id) {
        ((RadioButton) a.findViewById(id)).setChecked(true);
    }

    /** A tap as the user makes it, past the one-second double-click guard. */
    private static void click(Activity a, int id) {
        try {
            // NoFastClickUtils keeps the last tap time in a static field; setting it to 0 makes
            // every tap here count as the first one.
            java.lang.reflect.Field f = NoFastClickUtils.class.getDeclaredField("LAST_CLICK_TIME");
            f.setAccessible(true);
            f.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // Draining the main looper first lets any pending layout or reply settle before the tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        // Draining again runs what the click handler posted, so the assertions that follow see its
        // result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
