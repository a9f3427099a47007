package com.ralrono.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrono.sports.data.response.SportsGroupPicBean;
import com.ralrono.sports.ui.activity.SportGroupMemberListActivity;
import com.ralrono.sports.ui.activity.SportStatisticsActivity;
import com.ralrono.sports.ui.activity.SportsCreateGroupActivity;
import com.ralrono.sports.ui.activity.SportsGroupDetailActivity;
import com.ralrono.sports.ui.activity.SportsMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import testutil.AppTest;

/** The sports module over the server stand-in; SportsApplication stands in for MyApplication (not on the build yet). */
@Config(application = SportsApplication.class)
public class SportsTest extends AppTest {

    @Before
    public void startApp() {
        new InitNetWork().run("1");
        new InitComm().run("2");
    }

    private Activity next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened", i);
        return Robolectric.buildActivity(activityClass(i), i).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent i) {
        try {
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private void confirm() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static int items(RecyclerView rv) { return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount(); }

    @Test
    public void groupIsCreatedJoinedByAnotherUserAndShowsItsMembers() throws Exception {
        loginAs("13800138000");
        SportsMainActivity main = launch(SportsMainActivity.class);
        waitFor(() -> main.findViewById(R.id.sport_froup_cl_create_group) != null);
        main.findViewById(R.id.sport_froup_cl_create_group).performClick();
        SportsCreateGroupActivity create = (SportsCreateGroupActivity) next(main);
        SportsGroupPicBean pic = new SportsGroupPicBean();
        pic.setUrl("http://image.sports.example/pic/track.png");
        EventViewModelExtKt.getEventViewModel().getSportsGroupPicBean().setValue(pic);
        ((android.widget.EditText) create.findViewById(R.id.sport_group_create_et_name)).setText("夜跑团");
        ((android.widget.EditText) create.findViewById(R.id.sport_group_create_et_desc)).setText("每晚八点操场");
        create.findViewById(R.id.sport_group_create_submit).performClick();
        waitFor(() -> server.data().row("sport_groups", "groupName", "夜跑团") != null);
        String id = String.valueOf(server.data().row("sport_groups", "groupName", "夜跑团").get("id"));

        loginAs("13700002222");
        SportsGroupDetailActivity detail = launch(SportsGroupDetailActivity.class, new Intent().putExtra("id", id));
        waitFor(() -> detail.mViewModel.getSportGroup().getValue() != null);
        detail.findViewById(R.id.sport_group_detail_tv_exit_group).performClick();
        confirm();
        waitFor(() -> server.data().table("sport_members").stream().filter(m -> id.equals(m.get("groupId"))).count() == 2);

        detail.findViewById(R.id.sport_group_detail_iv_view_member).performClick();
        SportGroupMemberListActivity members = (SportGroupMemberListActivity) next(detail);
        RecyclerView list = members.findViewById(R.id.listRecyclerView);
        waitFor(() -> items(list) == 2);
    }

    @Test
    public void statisticsAreComputedFromTheStoredRuns() throws Exception {
        loginAs("13800138000");
        List<Map<String, Object>> runs = server.data().table("sport_records");
        runs.add(new java.util.HashMap<>(Map.of("id", "x1", "userId", "1001", "distance", "1500", "minkm", "6'10\"", "sportType", 1, "sportState", 1, "createTime", "2024-09-02 07:00:00")));
        runs.add(new java.util.HashMap<>(Map.of("id", "x2", "userId", "1001", "distance", "2500", "minkm", "5'40\"", "sportType", 1, "sportState", 1, "createTime", "2024-09-05 07:00:00")));
        SportStatisticsActivity stats = launch(SportStatisticsActivity.class);
        android.widget.TextView total = stats.findViewById(R.id.sport_total_tv);
        waitFor(() -> total.getText().toString().equals("总里程4.00KM"));
    }
}
