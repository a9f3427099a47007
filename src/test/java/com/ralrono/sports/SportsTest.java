/*
 * Drives the sports screens end to end under Robolectric against a local server whose tables each
 * test seeds first and then reads back to check what the app sent. Most tests sign in with
 * loginAs, seed sport_users or sport_records rows, launch a screen, act on its views, and poll
 * with waitFor. Meanwhile the main looper is moved on by hand, so countdowns, timers and location
 * fixes play out on the paused clock. Runs get their route from the bjwl.location system property,
 * which each test clears in a finally block so no route reaches a later test. Screens the app
 * opens are taken from the application's started-intent queue through next, and freshKeptRuns
 * resets the store of runs kept on the phone before any test that uses it.
 */
package com.ralrono.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.MotionEvent;
import android.widget.TextView;
import android.os.Looper;
import java.time.Duration;
import org.robolectric.RuntimeEnvironment;
import com.ralrono.sports.ui.activity.ToRunningActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrono.sports.data.response.SportsGroupPicBean;
import com.ralrono.sports.ui.activity.SportGroupMemberListActivity;
import com.ralrono.sports.ui.activity.SportStatisticsActivity;
import com.ralrono.sports.ui.activity.SportsCreateGroupActivity;
import com.ralrono.sports.ui.activity.SportsGroupDetailActivity;
import com.ralrono.sports.ui.activity.SportsMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import testutil.AppTest;

/** The sports module over the server stand-in. */
public class SportsTest extends AppTest {
    /** The user has allowed what the module asks for (location, storage, phone state) when the system asked. */
    @Before
    public void permissionsAllowed() {
        // Runs before every test, so each test starts with these six permissions granted; a test
        // that needs a refusal denies the ones it needs after this has run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
    }

    /** A user who allowed the run's permissions opens the sports page and starts a free run; the countdown plays out. */
    private ToRunningActivity startFreeRun() throws Exception {
        SportsMainActivity main = launch(SportsMainActivity.class);
        // The sports tab is clicked first so that the page with the start button is shown;
        // startRun does all the waiting that follows.
        main.findViewById(R.id.navigationSports).performClick();
        return startRun(main);
    }

    /** Starts a run from the sports page this screen shows (its first tab, 自由跑); the countdown plays out. */
    private ToRunningActivity startRun(Activity main) throws Exception {
        // The button is looked up afresh on each poll because the page that holds it may be built
        // after launch; both a null lookup and a hidden button count as not ready.
        waitFor(() -> main.findViewById(R.id.sports_start_running) != null && main.findViewById(R.id.sports_start_running).isShown());
        // Waits just over half a second before the click, the same pause the group test takes
        // where a screen drops a click that comes within half a second of another.
        Thread.sleep(510);
        main.findViewById(R.id.sports_start_running).performClick();
        // The run screen is taken from the started-intent queue, and any other screens the click
        // opened are skipped.
        ToRunningActivity run = next(ToRunningActivity.class);
        // Each poll moves the paused main looper on by 200 ms, so the countdown animation only
        // advances while this loop runs; the run counts as started once the animation view is
        // GONE.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return run.findViewById(R.id.animation_view).getVisibility() == View.GONE;
        });
        return run;
    }

    /** Holds the finish button down until it finishes the run. */
    private static void holdFinish(ToRunningActivity run) {
        View stop = run.findViewById(R.id.sports_button_stop);
        // Press and release both land at the button's (0,0) with event times of 0; only the looper
        // time run between them makes this a hold rather than a tap.
        stop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The hold lasts two seconds of looper time, not wall time, and every task queued for
        // those two seconds runs before the release is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        stop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** The screen of this class that was started last (other screens started meanwhile, e.g. the sign-up prompt, are passed over). */
    private <T extends Activity> T next(Class<T> c) {
        Intent i;
        // Each call removes one intent from the queue, so intents for other classes ahead of the
        // match are dropped for good; the loop stops at the first matching intent still queued, or
        // at null once the queue is empty.
        do i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (i != null && !i.getComponent().getClassName().equals(c.getName()));
        // An empty queue ends the loop with null, and the test fails here with the screen's name
        // rather than with a null pointer inside launch.
        assertNotNull("no " + c.getSimpleName() + " opened", i);
        // The screen is launched with the matched intent, so the extras the app put on it reach
        // the new screen.
        return launch(c, i);
    }

    private void confirm() {
        // Presses the positive button of the most recent dialog; the dialog must be an AppCompat
        // AlertDialog or the cast fails, and with no dialog at all the call fails on null.
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * A missing list, or a list with no adapter yet, counts as 0 items, so waitFor conditions can
     * poll before the screen has built its list.
     */
    private static int items(RecyclerView rv) { return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount(); }

    @Test
    public void groupIsCreatedJoinedByAnotherUserAndShowsItsMembers() throws Exception {
        // The first user creates the group; a second user joins it later, which gives the two
        // members checked at the end.
        loginAs("13800138000");
        SportsMainActivity main = launch(SportsMainActivity.class);
        waitFor(() -> main.findViewById(R.id.sport_froup_cl_create_group) != null);
        main.findViewById(R.id.sport_froup_cl_create_group).performClick();
        SportsCreateGroupActivity create = next(SportsCreateGroupActivity.class);
        // The group picture is set straight on the app-wide event view model's LiveData instead of
        // going through a picker.
        SportsGroupPicBean pic = new SportsGroupPicBean();
        pic.setUrl("http://image.sports.example/pic/track.png");
        EventViewModelExtKt.getEventViewModel().getSportsGroupPicBean().setValue(pic);
        ((android.widget.EditText) create.findViewById(R.id.sport_group_create_et_name)).setText("夜跑团");
        ((android.widget.EditText) create.findViewById(R.id.sport_group_create_et_desc)).setText("每晚八点操场");
        create.findViewById(R.id.sport_group_create_submit).performClick();
        // The group is found by its name in sport_groups once the create request has arrived; its
        // id is read as a string because the detail screen receives it as a string extra.
        waitFor(() -> server.data().row("sport_groups", "groupName", "夜跑团") != null);
        String id = String.valueOf(server.data().row("sport_groups", "groupName", "夜跑团").get("id"));

        // The user is switched before the detail screen is launched, so the screen loads for a
        // non-member and its exit button offers to join.
        loginAs("13700002222");
        SportsGroupDetailActivity detail = launch(SportsGroupDetailActivity.class, new Intent().putExtra("id", id));
        // Waits until the view model holds the loaded group before the join click is made.
        waitFor(() -> detail.mViewModel.getSportGroup().getValue() != null);
        detail.findViewById(R.id.sport_group_detail_tv_exit_group).performClick();
        confirm();
        // Two member rows for this group: the creator and the user who just joined.
        waitFor(() -> server.data().table("sport_members").stream().filter(m -> id.equals(m.get("groupId"))).count() == 2);

        Thread.sleep(510); // the screen drops a second click within half a second
        detail.findViewById(R.id.sport_group_detail_iv_view_member).performClick();
        SportGroupMemberListActivity members = next(SportGroupMemberListActivity.class);
        RecyclerView list = members.findViewById(R.id.list_recycler_view);
        // The member list must show the same two members the table holds.
        waitFor(() -> items(list) == 2);
    }

    @Test
    public void aRegisteredUsersRunIsSavedShownInTheHistoryAndCounted() throws Exception {
        loginAs("13800138000");
        // Adds the same sport_users row that registered() adds, which makes the signed-in user
        // 1001 a registered runner for this run.
        server.data().table("sport_users").add(new java.util.HashMap<>(Map.of("id", "su1", "userId", "1001", "name", "李雷", "schoolId", "10101",
                "schoolName", "京西大学", "college", "c1", "collegeName", "计算机学院", "schoolNo", "20240001", "gender", 1)));
        // Five fixes on one longitude, each 0.00045 degrees of latitude after the last (about 50
        // m), so about 200 m in all, which the distance check below accepts between 180 and 220 m.
        System.setProperty("bjwl.location", "39.99900,116.32600;39.99945,116.32600;39.99990,116.32600;40.00035,116.32600;40.00080,116.32600");
        try {
            ToRunningActivity run = startFreeRun();
            // Gives 25 seconds of looper time for the five fixes to arrive and for the run to be
            // timed before it is finished.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
            holdFinish(run);
            // After the finish a rule dialog opens; the run's record is awaited only after its
            // to-run button has been pressed.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rule_dialog_button_to_run) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.rule_dialog_button_to_run).performClick();
            // Makes up to four waits: a timed-out wait is swallowed except on the last try, and
            // the loop ends as soon as any record is stored.
            for (int i = 0; i < 4 && server.data().table("sport_records").isEmpty(); i++) // the Qiniu SDK first tries its own hosts' DNS
                try { waitFor(() -> !server.data().table("sport_records").isEmpty()); } catch (AssertionError e) { if (i == 3) throw e; }
        } finally {
            System.clearProperty("bjwl.location");
        }
        Map<String, Object> rec = server.data().table("sport_records").get(0);
        // The distance is stored as text, so it goes through String.valueOf before it is parsed
        // into whole metres.
        int metres = Integer.parseInt(String.valueOf(rec.get("distance")));
        assertTrue("distance " + metres, metres > 180 && metres < 220);
        // A pace such as 3′20″ splits on the two prime marks into minutes and seconds. The
        // expected value is totalTime × 1000 / metres: 40 s over 200 m gives 200 s a kilometre,
        // which matches 3 × 60 + 20 to within one second.
        String[] pace = String.valueOf(rec.get("minkm")).split("[′″]"); // the saved pace: the run's seconds a kilometre
        assertEquals(((Number) rec.get("totalTime")).doubleValue() * 1000 / metres, Integer.parseInt(pace[0]) * 60 + Integer.parseInt(pace[1]), 1);
        // Exactly one file row must be stored for this single run.
        assertEquals(1, server.data().table("sh_files").size());

        Activity history = launch(com.ralrono.sports.ui.activity.SportsHistoryActivity.class, new Intent().putExtra("running_type", 1));
        waitFor(() -> items(history.findViewById(R.id.list_recycler_view)) == 1);
        RecyclerView rows = history.findViewById(R.id.list_recycler_view);
        // A row's view holder can be bound a frame after the item count is right, so its presence
        // is awaited on its own.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("无效", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sports_history_item_tv_state)).getText().toString());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = next(com.ralrono.sports.ui.activity.SportsHistoryDetailActivity.class);
        TextView state = detail.findViewById(R.id.sports_detail_tv_state);
        waitFor(() -> state.isShown() && state.length() > 0);
        assertEquals("无效", state.getText().toString()); // the app rates a 200 m free run not done: it may be appealed
        assertTrue(detail.findViewById(R.id.sport_history_iv_appeal).isShown());
        SportStatisticsActivity stats = launch(SportStatisticsActivity.class);
        // The expected total is built with the app's own DataUtil.formatDistance on the same
        // metres, so the test does not fix the number format.
        waitFor(() -> ((TextView) stats.findViewById(R.id.sport_total_tv)).getText().toString()
                .equals("总里程" + com.example.commonlibrary.util.DataUtil.formatDistance((float) metres) + "KM"));
        SportsMainActivity main = launch(SportsMainActivity.class); // the free-run page's ring: the metres run under its rule
        main.findViewById(R.id.navigationSports).performClick();
        // Formats the same metres as the statistics total did, but with the Km suffix the ring
        // uses.
        waitFor(() -> main.findViewById(R.id.sports_kil) != null && ((TextView) main.findViewById(R.id.sports_kil)).getText().toString()
                .equals(com.example.commonlibrary.util.DataUtil.formatDistance((float) metres) + "Km"));
    }

    /** The signed-in user 1001 (李雷), registered at school 10101. */
    private void registered() throws Exception {
        // Signs in first and then seeds the sport_users row for user 1001, so the sports screens
        // treat the user as registered.
        loginAs("13800138000");
        server.data().table("sport_users").add(new java.util.HashMap<>(Map.of("id", "su1", "userId", "1001", "name", "李雷", "schoolId", "10101",
                "schoolName", "京西大学", "college", "c1", "collegeName", "计算机学院", "schoolNo", "20240001", "gender", 1)));
    }

    /** An event of the seeded 晨跑团 that started an hour ago. */
    private void event() {
        // The times are formatted in the default time zone; 3600_000 ms is one hour back and
        // 86400_000 ms one day ahead, so the event is under way whenever the test runs.
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        server.data().table("sport_group_rules").add(new java.util.HashMap<>(Map.of("id", "gr1", "groupId", "g1", "groupName", "晨跑团", "ruleName", "周末晨跑",
                "ruleContent", "操场集合", "createUserId", "1002", "createUserName", "阿强", "coverUrl", "",
                "startTime", f.format(new java.util.Date(System.currentTimeMillis() - 3600_000)), "endTime", f.format(new java.util.Date(System.currentTimeMillis() + 86400_000)))));
    }

    @Test
    public void aNonMemberSeesTheGroupAndItsEventsAndJoins() throws Exception {
        registered();
        event();
        SportsGroupDetailActivity detail = launch(SportsGroupDetailActivity.class, new Intent().putExtra("id", "g1")); // as the scanned code opens it
        TextView title = detail.findViewById(R.id.sport_group_detail_tv_group_title);
        // Both the member-list request reaching the server and the group's title on screen must
        // appear before anything is checked.
        waitFor(() -> server.log.stream().anyMatch(l -> l.contains("sportGroupMember/selectPage?")) && "晨跑团".contentEquals(title.getText()));
        // Used again after joining: each poll lets 20 ms of frames pass, then requires the title
        // to be shown and the event list to be shown with exactly one item, the event seeded by
        // event().
        java.util.function.BooleanSupplier shown = () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // frames pass: pages are laid out
            RecyclerView events = detail.findViewById(R.id.list_recycler_view);
            return title.isShown() && items(events) == 1 && events.isShown();
        };
        waitFor(shown);
        TextView join = detail.findViewById(R.id.sport_group_detail_tv_exit_group);
        // For a non-member the exit button reads as a join button.
        assertEquals("加入小组", join.getText().toString());

        join.performClick();
        confirm();
        // The seeded group already has one member row; joining adds the second.
        waitFor(() -> server.data().table("sport_members").stream().filter(m -> "g1".equals(m.get("groupId"))).count() == 2);
        // After joining, the button reads as quit, and the title and the event list must still be
        // shown.
        waitFor(() -> "退出小组".equals(join.getText().toString()) && shown.getAsBoolean());
    }

    @Test
    public void aSignedUpRunnerChecksInByRunningTheEvent() throws Exception {
        registered();
        // Makes user 1001 a member of g1, so the event's detail screen offers signing up.
        server.data().table("sport_members").add(new java.util.HashMap<>(Map.of("id", "m2", "groupId", "g1", "userId", "1001", "userName", "李雷", "avatar", "")));
        event();
        Activity detail = launch(com.ralrono.sports.ui.activity.SportsGroupRuleDetailActivity.class, new Intent().putExtra("id", "gr1"));
        TextView submit = detail.findViewById(R.id.sport_group_rule_join_submit);
        // The sign-up text is trusted only once the rule-record query for this user has reached
        // the server.
        waitFor(() -> "现在报名".contentEquals(submit.getText()) && server.log.stream().anyMatch(l -> l.contains("sportGroupRuleRec/selectPage") && l.contains("userId")));
        // The first click and confirmation sign the user up; the same button then changes to start
        // running.
        click(submit);
        confirm();
        waitFor(() -> "开始跑步".contentEquals(submit.getText()) && submit.isEnabled());
        // The second click and confirmation open the group run screen.
        click(submit);
        confirm();
        // Runs the queued main-looper tasks, so the group run screen's start is recorded before
        // next reads the queue.
        shadowOf(Looper.getMainLooper()).idle();
        Activity group = next(com.ralrono.sports.ui.activity.GroupRunningActivity.class);
        System.setProperty("bjwl.location", "39.99900,116.32600;39.99945,116.32600;39.99990,116.32600;40.00035,116.32600;40.00080,116.32600");
        try {
            // The group run screen's start button is pressed the same way a free run's is, but the
            // run is never finished by hand; the check below waits for the rule record to be
            // marked while the run goes on.
            startRun(group);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
            // The check-in shows as finish = 1 on gr1's rule record; the value is read through
            // Number, so any numeric type in the table compares equal.
            waitFor(() -> Integer.valueOf(1).equals(((Number) server.data().row("sport_group_rule_recs", "ruleId", "gr1").get("finish")).intValue()));
        } finally {
            System.clearProperty("bjwl.location");
        }
        // The check-in record must belong to the signed-in user.
        assertEquals("1001", String.valueOf(server.data().row("sport_group_rule_recs", "ruleId", "gr1").get("userId")));
    }

    /** The run's picture cannot be saved (the app's cache is a file, not a folder): the run still reaches the rule dialog and is kept. */
    @Test
    public void aRunWhosePictureCannotBeSavedIsStillKept() throws Exception {
        registered();
        // The cache path is kept so that the finally block can turn the same path back into a
        // folder.
        java.io.File cache = RuntimeEnvironment.getApplication().getCacheDir();
        System.setProperty("bjwl.location", "39.99900,116.32600;39.99945,116.32600;39.99990,116.32600;40.00035,116.32600;40.00080,116.32600");
        try {
            ToRunningActivity run = startFreeRun();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
            // Deletes the cache tree deepest paths first: reversing the walk's order puts each
            // entry before its parent folder, and a folder can only be deleted once it is empty.
            java.nio.file.Files.walk(cache.toPath()).sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            // A plain file now sits at the cache path, so any write under it fails.
            assertTrue(cache.createNewFile());
            holdFinish(run);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rule_dialog_button_right) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.rule_dialog_button_right).performClick(); // 稍后上传
            waitFor(run::isFinishing); // kept on the phone (保存本地成功)
        } finally {
            System.clearProperty("bjwl.location");
            // Puts back a cache folder for later tests once the file is deleted.
            cache.delete();
            cache.mkdirs();
        }
    }

    @Test
    public void aRunUnderATenthOfAKilometreIsDiscarded() throws Exception {
        loginAs("13800138000");
        // Two fixes 0.0002 degrees of latitude apart, about 22 m, well short of the tenth of a
        // kilometre the test's name sets as the limit.
        System.setProperty("bjwl.location", "39.99900,116.32600;39.99920,116.32600");
        try {
            ToRunningActivity run = startFreeRun();
            // Ten seconds of looper time are enough for both fixes to arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            holdFinish(run);
            androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            // Finishing a run this short asks whether to end without recording it; the exact
            // message text is checked.
            assertEquals("本次运动距离过短,将不会记录数据。是否结束?", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the tasks the confirmation queued, so the screen has begun to finish before the
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(run.isFinishing());
            // No record may reach the server for a run this short.
            assertTrue(server.data().table("sport_records").isEmpty());
        } finally {
            System.clearProperty("bjwl.location");
        }
    }

    @Test
    public void statisticsAreComputedFromTheStoredRuns() throws Exception {
        loginAs("13800138000");
        // The list is the table itself, so rows added to it here are what the server holds when
        // the screen asks.
        List<Map<String, Object>> runs = server.data().table("sport_records");
        // The two runs give 1500 + 2500 = 4000 m, which the total shows as 4.00 km.
        runs.add(new java.util.HashMap<>(Map.of("id", "x1", "userId", "1001", "distance", "1500", "minkm", "13′33″", "sportType", 1, "sportState", 1, "createTime", "2024-09-02 07:00:00")));
        runs.add(new java.util.HashMap<>(Map.of("id", "x2", "userId", "1001", "distance", "2500", "minkm", "6′81″", "sportType", 1, "sportState", 1, "createTime", "2024-09-05 07:00:00")));
        SportStatisticsActivity stats = launch(SportStatisticsActivity.class);
        android.widget.TextView total = stats.findViewById(R.id.sport_total_tv);
        waitFor(() -> total.getText().toString().equals("总里程4.00KM"));
        RecyclerView sections = stats.findViewById(R.id.sport_statistics_recycle);
        waitFor(() -> items(sections) == 3);
        sections.scrollToPosition(2); // the user scrolls down to the third section
        waitFor(() -> sections.findViewHolderForAdapterPosition(2) != null);
        View fast = sections.findViewHolderForAdapterPosition(2).itemView;
        // The third section must be the fastest-run section.
        assertEquals("跑的最快", ((TextView) fast.findViewById(R.id.record_tv_date)).getText().toString());
        assertEquals("2024-09-05 07:00:00", ((TextView) fast.findViewById(R.id.record_tv_desc)).getText().toString()); // the 6′81″ run
    }

    @Test
    public void theRecordTypePickerListsTheTypesAndFiltersTheRecords() throws Exception {
        loginAs("13800138000");
        List<Map<String, Object>> runs = server.data().table("sport_records");
        // One free run and one route run in the same month, so the first month row holds two
        // records before any filter.
        runs.add(new java.util.HashMap<>(Map.of("id", "x1", "userId", "1001", "ruleName", "自由跑", "distance", "1500", "sportType", 1, "sportState", 1, "createTime", "2021-09-02 07:00:00")));
        runs.add(new java.util.HashMap<>(Map.of("id", "x2", "userId", "1001", "ruleName", "路线跑", "distance", "1500", "sportType", 3, "sportState", 1, "createTime", "2021-09-05 07:00:00")));
        com.ralrono.sports.ui.activity.SpotsRunningRecordActivity records = launch(com.ralrono.sports.ui.activity.SpotsRunningRecordActivity.class);
        RecyclerView months = records.findViewById(R.id.list_recycler_view);
        // Returns the count of the first month's inner list, or -1 while that month row is not
        // bound, so a missing row never equals an expected count.
        java.util.function.IntSupplier shown = () -> {
            RecyclerView.ViewHolder h = months.findViewHolderForAdapterPosition(0);
            return h == null ? -1 : items(h.itemView.findViewById(R.id.record_recycle));
        };
        waitFor(() -> shown.getAsInt() == 2);
        java.util.ArrayList<View> title = new java.util.ArrayList<>();
        // The toolbar view whose text is 所有运动 opens the type picker when clicked.
        records.findViewById(R.id.customToolBar).findViewsWithText(title, "所有运动", View.FIND_VIEWS_WITH_TEXT);
        title.get(0).performClick();
        RecyclerView types = records.getDropDownPopupWindow().getContentView().findViewById(R.id.sport_popu_tab_recy);
        // Waits until the fourth row is bound, so every row's name can be read in the loop below.
        waitFor(() -> types.findViewHolderForAdapterPosition(3) != null);
        StringBuilder names = new StringBuilder();
        // Appends each row's name followed by a space, so the four types give a string that ends
        // in a space.
        for (int i = 0; i < items(types); i++)
            names.append(((TextView) types.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.sport_rb_tab_name)).getText()).append(' ');
        assertEquals("全部 自由跑 区域跑 路线跑 ", names.toString());
        View row = types.findViewHolderForAdapterPosition(3).itemView; // a tap on 路线跑
        // The tap is sent as raw down and up events at the row's centre, 10 ms apart, rather than
        // through performClick.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        // After filtering, only the route run is left in the first month.
        waitFor(() -> shown.getAsInt() == 1);
        RecyclerView inner = months.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.record_recycle);
        waitFor(() -> inner.findViewHolderForAdapterPosition(0) != null);
        assertEquals("路线跑", ((TextView) inner.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sports_history_item_tv_type)).getText().toString());
    }

    /** The kilometre announcement at a pace of 4.35 (as the run screen shows it) reads 4.35, then 分钟 once. */
    @Test
    public void theKilometreAnnouncementReadsThePaceAsShownAndMinutesOnce() {
        // Sets data type 1, two kilometres done and a pace of 4.35; the announcement reads the
        // pace as the digits four, dot, three, five, followed by the minute clip once.
        Intent i = new Intent().putExtra("data_type", 1).putExtra("SPORT_EXOPLAYER_START_yet_num", 2).putExtra("SPORT_EXOPLAYER_START_speed_num", 4.35);
        org.robolectric.android.controller.ServiceController<com.ralrono.sports.service.LocalAudioService> audio =
                org.robolectric.Robolectric.buildService(com.ralrono.sports.service.LocalAudioService.class, i).create().startCommand(0, 1);
        try {
            // The service's list of raw clips is checked in order: done, two, kilometre, current,
            // pace, the digits of 4.35, minute, and come on.
            assertEquals(java.util.Arrays.asList(R.raw.sport_sports_yet, R.raw.sport_two, R.raw.sport_kilometer, R.raw.sport_new_cur, R.raw.sport_new_pace,
                    R.raw.sport_four, R.raw.sport_new_dot, R.raw.sport_three, R.raw.sport_five, R.raw.sport_new_minute, R.raw.sport_come_on), audio.get().getRawList());
        } finally {
            // The service is destroyed in finally, so it is torn down even when the assertion
            // fails.
            audio.destroy();
        }
    }

    /** A pace of five and a half minutes a kilometre reads 5′30″, also where the decimal mark is a comma. */
    @Test
    public void aPaceOfFiveAndAHalfMinutesReadsFiveMinutesThirtySeconds() {
        java.util.Locale before = java.util.Locale.getDefault();
        // The German locale writes the decimal mark as a comma, so the formatted 5.5 carries a
        // comma that formatSpeed must still read as 5 minutes and a half, that is 5′30″.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            com.ralrono.sports.ui.viewmodel.ToRunningViewModel vm = new com.ralrono.sports.ui.viewmodel.ToRunningViewModel();
            assertEquals("5′30″", vm.formatSpeed(vm.getDecimalFormat().format(5.5)));
        } finally {
            // The previous default locale is restored so that later tests format numbers as
            // before.
            java.util.Locale.setDefault(before);
        }
    }

    /** A kilometre run in five and a half minutes shows a pace of 5′30″. */
    @Test
    public void aKilometreInFiveAndAHalfMinutesShowsAPaceOfFiveMinutesThirtySeconds() {
        // Two fixes 0.00898 degrees of latitude apart, about 1 km, since one degree of latitude is
        // about 111 km.
        System.setProperty("bjwl.location", "39.99900,116.32600;40.00798,116.32600");
        com.ralrono.sports.ui.viewmodel.ToRunningViewModel vm = new com.ralrono.sports.ui.viewmodel.ToRunningViewModel();
        try {
            // The calls go in this order: map tools first, then the elapsed seconds, then
            // location, so the fix that arrives already meets a set time.
            vm.iniMapTools();
            // 330 s is 5 × 60 + 30, so covering a kilometre in this time gives a pace of 5′30″.
            vm.setSeconds(330);
            vm.initLocation();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the second fix, a kilometre on
            assertEquals("5′30″", vm.getPolyLineOptionsLiveData().getValue().getSpeed());
        } finally {
            // Stops the location client that initLocation started, even when the assertion fails.
            vm.getMLocationClient().stopLocation();
            System.clearProperty("bjwl.location");
        }
    }

    /** A run started before the user allowed location asks for it first, on Android 10 and later too. */
    @Test
    public void aRunAsksForLocationWhereItIsNotAllowedYet() throws Exception {
        loginAs("13800138000");
        // Undoes the before-each grant for the two location permissions only.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        android.content.pm.PermissionGroupInfo location = new android.content.pm.PermissionGroupInfo(); // the system's location group, as a phone has it
        location.name = "android.permission-group.LOCATION";
        location.labelRes = android.R.string.untitled;
        location.icon = android.R.drawable.ic_menu_mylocation;
        // Registers the group with the package manager, so a lookup of the location permission
        // group finds it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(location);
        launch(ToRunningActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog reason = ShadowDialog.getLatestDialog(); // why the run needs location, before the system asks
        // The explanation dialog must exist and already be showing after the first idle.
        assertTrue(reason != null && reason.isShowing());
    }

    /** The detail screen of a kept run that is no longer on the phone opens without a crash. */
    @Test
    public void theDetailOfAKeptRunThatIsGoneOpens() throws Exception {
        loginAs("13800138000");
        // A fresh store is built, so no kept run with id 404 can exist.
        freshKeptRuns();
        Activity detail = launch(com.ralrono.sports.ui.activity.SportsHistoryDetailActivity.class, new Intent().putExtra("is_local", true).putExtra("id", "404"));
        for (int i = 0; i < 10; i++) { // the read of the kept runs ends
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The screen must still be open once the read of the kept runs has finished.
        assertFalse(detail.isFinishing());
    }

    /** A stored 路线跑 run that passed the first of its rule's two checkpoints (r3): the validity dialog numbers them from 1. */
    @Test
    public void aRouteRunsValidityDialogNumbersTheCheckpointsFromOne() throws Exception {
        registered();
        // 300 m in 120 s is 400 s a kilometre, which is the stored pace 6′40″ (6 × 60 + 40).
        Map<String, Object> run = new java.util.HashMap<>(Map.of("id", "x3", "userId", "1001", "ruleId", "r3", "ruleName", "路线跑", "schoolId", "10101",
                "distance", "300", "totalTime", 120, "minkm", "6′40″", "sportType", 3, "sportState", 1));
        // Map.of takes at most ten pairs and the first map already holds ten, so the remaining
        // fields are added with putAll.
        run.putAll(Map.of("createTime", "2024-09-02 07:00:00", "startTime", "2024-09-02 07:00:00",
                "traces", "[{\"latitude\":39.999,\"longitude\":116.326},{\"latitude\":39.9995,\"longitude\":116.326}]"));
        server.data().table("sport_records").add(run);
        com.ralrono.sports.ui.activity.SportsHistoryDetailActivity detail =
                launch(com.ralrono.sports.ui.activity.SportsHistoryDetailActivity.class, new Intent().putExtra("id", "x3"));
        // Waits for the rule info to load before the appeal view is clicked, since the dialog
        // lists that rule's checkpoints.
        waitFor(() -> detail.mViewModel.getSportsTabInfo().getValue() != null);
        click(detail.findViewById(R.id.sport_history_iv_appeal));
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rule_diaolog_content);
        // Rows 1 and 2 carry the two checkpoints, so the first checkpoint sits at position 1, and
        // the dialog must read it as the 1st position.
        waitFor(() -> items(rows) == 3 && rows.findViewHolderForAdapterPosition(2) != null);
        assertEquals("您已到达指定的第1个位置", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sports_item_rule_str)).getText().toString());
        assertEquals("您未到达指定的第2个位置", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.sports_item_rule_str)).getText().toString());
    }

    /** A fresh store of the runs kept on the phone, for this test alone (the app keeps it in a process-wide singleton). */
    private static com.ralrono.sports.db.RunningDatabase freshKeptRuns() throws Exception {
        // The singleton is held in the static field named instance; setting it to null makes the
        // next getInstance build a new store.
        java.lang.reflect.Field f = com.ralrono.sports.db.RunningDatabase.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        return com.ralrono.sports.db.RunningDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    /** A free run of user 1001 kept on the phone (稍后上传), as ToRunningActivity keeps it. */
    private static void keptRun(com.ralrono.sports.db.RunningDatabase db, String startTime, String cover) throws Exception {
        com.ralrono.sports.data.response.SportUserRecord r = new com.ralrono.sports.data.response.SportUserRecord();
        r.setUserId("1001");
        r.setSportType(1);
        r.setRuleName("自由跑");
        r.setDistance("1500");
        r.setStartTime(startTime);
        r.setSportCover(cover);
        // Java calls the Kotlin suspend insertOne by passing the continuation c as its last
        // argument; runBlocking returns only when the row is written, so runs are stored in the
        // order they are added.
        kotlinx.coroutines.BuildersKt.<kotlin.Unit>runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> db.recordDao().insertOne(r, c));
    }

    /** The list of this screen's fragment of the given class. */
    private static RecyclerView listOf(Activity a, Class<?> fragment) {
        // Returns the list of the first fragment of the class that has a view, or null if there is
        // none, which items() counts as 0.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (fragment.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.list_recycler_view);
        return null;
    }

    @Test
    public void aLongListOfKeptRunsKeepsItsTicksWhileScrolledAndShowsItsLastRuns() throws Exception {
        loginAs("13800138000");
        com.ralrono.sports.db.RunningDatabase db = freshKeptRuns();
        // Start times use day 1 + i/60 and minute i%60, so all 200 differ: i = 61 gives day 02
        // minute 01, and i = 199 gives day 04 minute 19.
        for (int i = 0; i < 200; i++) keptRun(db, String.format("2024-09-%02d 07:%02d:00", 1 + i / 60, i % 60), "");
        com.ralrono.sports.ext.StorageExtKt.putIsAuthentication(com.ralrono.sports.ext.StorageExtKt.getMmkv(), false); // not certified: the screen lists the kept runs
        Activity history = launch(com.ralrono.sports.ui.activity.SportsHistoryActivity.class, new Intent().putExtra("running_type", 1));
        waitFor(() -> items(history.findViewById(R.id.list_recycler_view)) == 200
                && ((RecyclerView) history.findViewById(R.id.list_recycler_view)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView rows = history.findViewById(R.id.list_recycler_view);
        // The first row's start time is kept so the ticked run can be recognised after the
        // scrolling.
        String ticked = ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sports_history_item_tv_updatatime)).getText().toString();
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sports_history_item_cb).performClick();
        for (int i = 0; i < 40; i++) { // the user scrolls down through a few dozen runs, then back up
            rows.scrollBy(0, 150);
            shadowOf(Looper.getMainLooper()).idle();
        }
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // getOriginAdapter unwraps the swipe list's adapter to the app's adapter; its checked list
        // must still hold only the one ticked run after its row was recycled.
        List<com.ralrono.sports.data.response.SportUserRecord> checked =
                ((com.ralrono.sports.ui.adapter.SportsLocalHistoryAdapter) ((com.yanzhenjie.recyclerview.SwipeRecyclerView) rows).getOriginAdapter()).getCheckedData();
        assertEquals(1, checked.size());
        assertEquals(ticked, checked.get(0).getStartTime());
        // The first row, bound again after scrolling back, must still show its tick.
        assertTrue(((android.widget.CheckBox) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sports_history_item_cb)).isChecked());

        rows.scrollToPosition(199); // down to the oldest run, past the runs loaded so far
        // The oldest run's 1500 m must show as 1.5 once its row is bound.
        waitFor(() -> rows.findViewHolderForAdapterPosition(199) != null && "1.5".contentEquals(
                ((TextView) rows.findViewHolderForAdapterPosition(199).itemView.findViewById(R.id.sports_history_item_tv_kil)).getText()));
    }

    /** The first kept run is deleted; a tap on the run now first opens that run's detail. */
    @Test
    public void aTapOnAKeptRunAfterTheRunAboveWasDeletedOpensThatRun() throws Exception {
        loginAs("13800138000");
        com.ralrono.sports.db.RunningDatabase db = freshKeptRuns();
        // Three kept runs with start times on days 1, 2 and 3.
        for (int i = 1; i <= 3; i++) keptRun(db, "2024-09-0" + i + " 07:00:00", "");
        com.ralrono.sports.ext.StorageExtKt.putIsAuthentication(com.ralrono.sports.ext.StorageExtKt.getMmkv(), false); // not certified: the screen lists the kept runs
        Activity history = launch(com.ralrono.sports.ui.activity.SportsHistoryActivity.class, new Intent().putExtra("running_type", 1));
        RecyclerView rows = history.findViewById(R.id.list_recycler_view);
        waitFor(() -> items(rows) == 3 && rows.findViewHolderForAdapterPosition(0) != null);
        rows.scrollBy(0, 200); // the user scrolls down a little: the first run and the second are shown
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null && rows.findViewHolderForAdapterPosition(1) != null);
        java.util.ArrayList<View> delete = new java.util.ArrayList<>();
        // Finds the 删除 text inside the first row; the swipe-menu item that takes the click is that
        // text's parent.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewsWithText(delete, "删除", View.FIND_VIEWS_WITH_TEXT);
        ((View) delete.get(0).getParent()).performClick(); // the first run's swipe menu: 删除
        confirm();
        waitFor(() -> items(rows) == 2 && rows.findViewHolderForAdapterPosition(0) != null);
        com.ralrono.sports.ui.adapter.SportsLocalHistoryViewHolder first = (com.ralrono.sports.ui.adapter.SportsLocalHistoryViewHolder) rows.findViewHolderForAdapterPosition(0);
        // Row 0 now holds what was the second run.
        assertEquals("2024-09-02 07:00:00", ((TextView) first.itemView.findViewById(R.id.sports_history_item_tv_updatatime)).getText().toString());
        first.itemView.performClick();
        // The next started intent is taken without any filter, so it must be the one this tap
        // opened, carrying the row's local id as a string.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(String.valueOf(first.getSportUserRecord().getLocalId()), opened.getStringExtra("id"));
    }

    @Test
    public void keptRunsAreUploadedTogetherEachWithItsOwnPicture() throws Exception {
        loginAs("13800138000");
        com.ralrono.sports.db.RunningDatabase db = freshKeptRuns();
        for (int i = 1; i <= 2; i++) {
            // Each run gets its own picture file with different bytes in the cache folder, and its
            // path becomes the run's cover.
            java.io.File pic = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "run" + i + ".png");
            java.nio.file.Files.write(pic.toPath(), ("the map of run " + i).getBytes());
            keptRun(db, "2024-09-0" + i + " 07:00:00", pic.getAbsolutePath());
        }
        com.ralrono.sports.ext.StorageExtKt.putIsAuthentication(com.ralrono.sports.ext.StorageExtKt.getMmkv(), true); // certified: uploaded and kept runs
        try {
            Activity history = launch(com.ralrono.sports.ui.activity.SportsHistoryActivity.class, new Intent().putExtra("running_type", 1));
            waitFor(() -> listOf(history, com.ralrono.sports.ui.fragment.SportsHistoryFragment.class) != null);
            ((com.google.android.material.tabs.TabLayout) history.findViewById(R.id.sports_history_tab_layout)).getTabAt(1).select(); // 待上传
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the pager turns to the page
                RecyclerView rows = listOf(history, com.ralrono.sports.ui.fragment.SportsLocalHistoryFragment.class);
                return items(rows) == 2 && rows.findViewHolderForAdapterPosition(0) != null;
            });
            RecyclerView rows = listOf(history, com.ralrono.sports.ui.fragment.SportsLocalHistoryFragment.class);
            // Ticks the first run; the list is then scrolled so that the second row is bound
            // before it is ticked as well.
            rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sports_history_item_cb).performClick();
            rows.scrollToPosition(1);
            waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
            rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sports_history_item_cb).performClick();
            // The submit button sits in the fragment's layout, which is the list's parent, not in
            // the list itself.
            click(((View) rows.getParent()).findViewById(R.id.sport_tv_submit_record));
            // Same retry as for a single run: up to four waits, this time until both records are
            // stored.
            for (int i = 0; i < 4 && server.data().table("sport_records").size() < 2; i++) // the Qiniu SDK first tries its own hosts' DNS
                try { waitFor(() -> server.data().table("sport_records").size() == 2); } catch (AssertionError e) { if (i == 3) throw e; }
        } finally {
            // Certification is reset in finally, so later tests start uncertified.
            com.ralrono.sports.ext.StorageExtKt.putIsAuthentication(com.ralrono.sports.ext.StorageExtKt.getMmkv(), false);
        }
        List<Map<String, Object>> runs = server.data().table("sport_records");
        String a = String.valueOf(runs.get(0).get("sportCover")), b = String.valueOf(runs.get(1).get("sportCover"));
        // Both covers must now be web addresses returned by the upload, and they must differ, one
        // picture per run.
        assertTrue(a + " " + b, a.startsWith("http") && b.startsWith("http") && !a.equals(b));
    }

    @Test
    public void theHistoryShowsTheStateOfRunsListedBelowRunsWithoutASchool() throws Exception {
        loginAs("13800138000");
        List<Map<String, Object>> runs = server.data().table("sport_records");
        for (int i = 0; i < 10; i++) // the five latest were made before the user's school was known
            runs.add(new java.util.HashMap<>(Map.of("id", "h" + i, "userId", "1001", "ruleName", "自由跑", "distance", "1500", "sportType", 1, "sportState", 0,
                    "schoolId", i < 5 ? "" : "10101", "createTime", "2024-09-" + (20 - i) + " 07:00:00")));
        com.ralrono.sports.ext.StorageExtKt.putIsAuthentication(com.ralrono.sports.ext.StorageExtKt.getMmkv(), true);
        try {
            Activity history = launch(com.ralrono.sports.ui.activity.SportsHistoryActivity.class, new Intent().putExtra("running_type", 1));
            waitFor(() -> items(listOf(history, com.ralrono.sports.ui.fragment.SportsHistoryFragment.class)) == 10);
            RecyclerView rows = listOf(history, com.ralrono.sports.ui.fragment.SportsHistoryFragment.class);
            int seen = 0;
            // Scrolls at most 40 times by 150 px, stopping as soon as position 9 is bound.
            for (int i = 0; i < 40 && rows.findViewHolderForAdapterPosition(9) == null; i++) { // the user scrolls down to the oldest run
                rows.scrollBy(0, 150);
                shadowOf(Looper.getMainLooper()).idle();
                // Each bound row among positions 5 to 9 must show a visible 有效 state; a row is
                // counted on every pass, so seen only proves that at least one check ran.
                for (int p = 5; p < 10; p++) {
                    RecyclerView.ViewHolder h = rows.findViewHolderForAdapterPosition(p);
                    if (h == null) continue;
                    TextView state = h.itemView.findViewById(R.id.sports_history_item_tv_state);
                    assertEquals("run " + p, View.VISIBLE, state.getVisibility());
                    assertEquals("有效", state.getText().toString());
                    seen++;
                }
            }
            // At least one check must have run, and the scrolling must have reached the oldest
            // run.
            assertTrue(seen > 0 && rows.findViewHolderForAdapterPosition(9) != null);
        } finally {
            // Certification is reset in finally, so later tests start uncertified.
            com.ralrono.sports.ext.StorageExtKt.putIsAuthentication(com.ralrono.sports.ext.StorageExtKt.getMmkv(), false);
        }
    }
}
