/*
 * Checks message history, push token registration and the web page screens. The message tests log
 * in, open history from the main screen and read rows through the adapter's getView, while the
 * server data shows which messages were marked read. The push test calls the receiver directly,
 * and the web tests start each screen with the extras it reads.
 */
package com.bridatra.bjwl.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.main.MainActivity;
import com.bridatra.bjwl.msg.HistoryMsgActivity;
import com.bridatra.bjwl.msg.MsgInfoActivity;
import com.bridatra.bjwl.service.HMSPushReceiver;
import com.bridatra.bjwl.web.BannerActivity;
import com.bridatra.bjwl.web.PlatformWebActivity;
import com.bridatra.bjwl.web.RuleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J13 message history, J25 push token, J26 web pages. */
public class MsgWebJobsTest extends AccountTestBase {

    @Test
    public void j13_readMessageHistoryAndOpenALink() throws Exception {
        loginAs("13800138000");
        MainActivity main = startApp();
        tap(main.findViewById(R.id.image_msg));
        HistoryMsgActivity history = next(main, HistoryMsgActivity.class);
        ListView list = history.findViewById(R.id.msg_list_view);
        // The server holds two messages for this user, and the count is awaited because the list
        // fills after a request.
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Opening history marks message m2 as read on the server.
        waitFor(() -> Boolean.TRUE.equals(server.data().row("messages", "msgId", "m2").get("isRead")));
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("开学季活动", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        // The link in row 1 opens the message page, whose WebView loads that message's link.
        tap(row.findViewById(R.id.text_web_action));
        WebView page = next(history, MsgInfoActivity.class).findViewById(R.id.web_view);
        assertEquals("https://www.campusfood.example/activity/freshman", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void j13_aMessageWithoutAnEventIsListed() throws Exception {
        // Map.of is immutable and limited to ten pairs, so the row is copied into a HashMap, which
        // lets fields such as isRead change. The row belongs to user 1001 as a MEMBER message and
        // has no link fields.
        server.data().table("messages").add(new java.util.HashMap<>(java.util.Map.of("msgId", "m3", "user", "1001", "clientType", "MEMBER",
                "title", "系统通知", "body", "今晚系统维护。", "createTime", "2024-09-03 08:00:00", "isRead", false)));
        loginAs("13800138000");
        MainActivity main = startApp();
        tap(main.findViewById(R.id.image_msg));
        HistoryMsgActivity history = next(main, HistoryMsgActivity.class);
        ListView list = history.findViewById(R.id.msg_list_view);
        // With the extra row the list holds three, and the new row sits at row 0.
        waitFor(() -> list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("系统通知", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        // A message without link fields hides its link area.
        assertEquals(View.GONE, row.findViewById(R.id.linear_web).getVisibility());
    }

    @Test
    public void j25_pushTokenIsRegisteredOnlyWhenLoggedIn() throws Exception {
        // A token received before login never reaches the server, as the last assertion shows.
        pushToken("hms-anon");
        loginAs("13800138000");
        pushToken("hms-1001");
        // The token received after login is registered for user 1001 with the MEMBER user type.
        waitFor(() -> server.data().row("pushTokens", "token", "hms-1001") != null);
        assertEquals("1001", server.data().row("pushTokens", "token", "hms-1001").get("user"));
        assertEquals("MEMBER", server.data().row("pushTokens", "token", "hms-1001").get("userType"));
        assertTrue(server.data().row("pushTokens", "token", "hms-anon") == null);
    }

    /** The token broadcast Huawei's push service sends. */
    private void pushToken(String token) {
        new HMSPushReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("com.huawei.android.push.intent.REGISTRATION")
                .putExtra("device_token", token.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    @Test
    public void j26_bannerRuleAndPlatformPages() throws Exception {
        Intent banner = new Intent(RuntimeEnvironment.getApplication(), BannerActivity.class).putExtra("path", "https://www.campusfood.example/activity/freshman")
                .putExtra("title", "新生开学季").putExtra("image", "/img/banner1.png").putExtra("school", "10101").putExtra("isBanner", true);
        BannerActivity page = launch(BannerActivity.class, banner);
        // The banner page loads the path extra as given.
        assertEquals("https://www.campusfood.example/activity/freshman", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        tap(page.findViewById(R.id.text_action));
        // Choosing WeChat sharing closes the share dialog.
        tap(dialogWith(R.id.text_share_wechat).findViewById(R.id.text_share_wechat));
        assertNull(dialogWith(R.id.text_share_wechat));

        // The action "group" selects the group rule title and the group rule page.
        RuleActivity rule = launch(RuleActivity.class, new Intent(RuntimeEnvironment.getApplication(), RuleActivity.class).setAction("group"));
        assertEquals("拼团规则", ((TextView) rule.findViewById(R.id.text_title)).getText().toString());
        assertEquals("https://m.shop.example/rule/group.html", shadowOf((WebView) rule.findViewById(R.id.web_view)).getLastLoadedUrl());

        loginAs("13800138000");
        PlatformWebActivity platform = launch(PlatformWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlatformWebActivity.class)
                .putExtra("path", "https://sx.example.com/shop/index?pid=77"));
        // Once logged in, the platform page loads the path with sign_code as its first query
        // parameter, so only that prefix is checked.
        assertTrue(shadowOf((WebView) platform.findViewById(R.id.web_view)).getLastLoadedUrl().startsWith("https://sx.example.com/shop/index?sign_code="));
    }
}
