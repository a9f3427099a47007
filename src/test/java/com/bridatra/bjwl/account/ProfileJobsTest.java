/*
 * Walks the school, Me tab, settings, feedback, about and update screens the way a user does, with
 * loggedInMe, advice and installAllowedInSettingsOnceDownloaded sharing the setup. Results are
 * read back from the server's data and request log, from ApiCache, and from UserAuthInfo. Update
 * tests add a newer version row to the server and follow it from the update dialog through
 * UpdateService and the download service to the installer intent.
 */
package com.bridatra.bjwl.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bridatra.bjwl.BuildConfig;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.login.LoginActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.main.MainActivity;
import com.bridatra.bjwl.me.MyCouponActivity;
import com.bridatra.bjwl.me.fragment.MeFragment;
import com.bridatra.bjwl.privacy.AgreementActivity;
import com.bridatra.bjwl.privacy.PrivacyActivity;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.service.UpdateService;
import com.bridatra.bjwl.setting.AboutInfoActivity;
import com.bridatra.bjwl.setting.AdviceActivity;
import com.bridatra.bjwl.setting.BindTelActivity;
import com.bridatra.bjwl.setting.GenderActivity;
import com.bridatra.bjwl.setting.NickNameActivity;
import com.bridatra.bjwl.setting.SetSchoolActivity;
import com.bridatra.bjwl.setting.SettingActivity;
import com.bridatra.bjwl.setting.VersionInfoActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** J5/J6 schools, J16 Me tab, J17 coupons, J18 profile, J19 log out, J20 feedback, J21 about pages, J22 new version. */
public class ProfileJobsTest extends AccountTestBase {

    private MainActivity loggedInMe() throws Exception {
        // loginAs runs before meTab, so the app starts with this user logged in.
        loginAs("13800138000");
        return meTab();
    }

    @Test
    public void j5_chooseThenSwitchHomeSchool() {
        // The location is set before the app starts so that the nearby-school lookup uses it.
        System.setProperty("bjwl.location", "39.9935,116.3355"); // 10103 is 0.3 km away, 10101 1.0 km: both in range
        MainActivity main = startApp();
        // startApp's pick of row 0 leaves 10101 as the cached home school.
        assertEquals("10101", ApiCache.getInstance().getString("schoolId"));
        tap(main.findViewById(R.id.text_school));
        // The search text narrows the list before row 0 is tapped, and the choice goes back to the
        // main screen as the picker's result.
        SetSchoolActivity pick = pickSchool(main, 0, "师范");
        // The picker asked the server for schools near the set latitude.
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("GET /data/school/geo?lat=39.9935")));
        ListView near = pick.findViewById(R.id.match_list_school);
        waitFor(() -> near.getAdapter() != null);
        assertEquals("10103", ((SchoolInfo) near.getAdapter().getItem(0)).getId()); // the nearest first
        // The returned result holds the nearest school, and the cached home school follows it
        // asynchronously.
        assertEquals("10103", ((SchoolInfo) shadowOf(pick).getResultIntent().getParcelableExtra("schoolInfo")).getId());
        waitFor(() -> "10103".equals(ApiCache.getInstance().getString("schoolId")));
    }

    @Test
    public void j6_setAccountSchoolInSettings() throws Exception {
        MainActivity main = loggedInMe();
        tap(main.findViewById(R.id.image_setting));
        SettingActivity settings = next(main, SettingActivity.class);
        // The account school name arrives after a request, so it is awaited before the tap.
        waitFor(() -> text(settings, R.id.text_school).equals("京西大学"));
        tap(settings.findViewById(R.id.text_school));
        SetSchoolActivity pick = next(settings, SetSchoolActivity.class);
        ListView list = pick.findViewById(R.id.list_school);
        // Three schools are listed, and row 1 is stored on the account as 10102 with its name
        // cached.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        waitFor(pick::isFinishing);
        assertEquals("10102", user("13800138000").get("school"));
        assertEquals("燕园科技学院", ApiCache.getInstance().getString("userSchoolName"));
    }

    @Test
    public void j16_meTabLoggedOutThenIn() throws Exception {
        MainActivity out = meTab();
        // While logged out, the Me tab shows the register and login label, and the coupons entry
        // opens login instead.
        assertEquals("注册/登录", text(out, R.id.text_user_name));
        tap(out.findViewById(R.id.text_coupons));
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        // loggedInMe starts a new main screen, this time logged in.
        MainActivity in = loggedInMe();
        assertEquals("小青", text(in, R.id.text_user_name));
        // The home screen has its own text_school, so the Me tab's view is found through
        // MeFragment, because the activity's findViewById returns the home one.
        TextView school = in.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MeFragment)
                .findFirst().get().getView().findViewById(R.id.text_school);
        waitFor(() -> school.getText().toString().equals("京西大学"));
        // The account school is cached under userSchoolId, apart from the home school.
        assertEquals("10101", ApiCache.getInstance().getString("userSchoolId"));
    }

    @Test
    public void j17_myCoupons() throws Exception {
        MainActivity main = loggedInMe();
        tap(main.findViewById(R.id.text_coupons));
        MyCouponActivity coupons = next(main, MyCouponActivity.class);
        // The coupon screen asks for unused coupons, and this user has two, so the empty view is
        // hidden.
        waitFor(() -> server.log.stream().anyMatch(l -> l.startsWith("GET /data/coupon?state=NOT_USED")));
        ListView list = coupons.findViewById(R.id.list_coupon_view);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(View.GONE, coupons.findViewById(R.id.linear_empty_view).getVisibility());
    }

    @Test
    public void j18_editNicknameGenderAndPhone() throws Exception {
        MainActivity main = loggedInMe();
        tap(main.findViewById(R.id.image_user));
        SettingActivity settings = next(main, SettingActivity.class);
        tap(settings.findViewById(R.id.text_nick_name));
        NickNameActivity nick = next(settings, NickNameActivity.class);
        type(nick, R.id.edit_nickname, "青青");
        tap(nick.findViewById(R.id.text_action));
        // Each edit screen is awaited until it finishes, so settings is on top again before the
        // next tap.
        waitFor(nick::isFinishing);
        tap(settings.findViewById(R.id.text_gender));
        GenderActivity gender = next(settings, GenderActivity.class);
        tap(gender.findViewById(R.id.text_male));
        waitFor(gender::isFinishing);
        tap(settings.findViewById(R.id.text_mobile));
        BindTelActivity tel = next(settings, BindTelActivity.class);
        type(tel, R.id.edit_phone, "13600003333");
        tap(tel.findViewById(R.id.text_action_sms));
        // The new number gets its own SMS code, and once it is bound, the account row is looked up
        // by that number.
        type(tel, R.id.edit_sms_code, smsCode("13600003333"));
        tap(tel.findViewById(R.id.text_confirm));
        waitFor(tel::isFinishing);
        // The permissions are granted so that tapping the avatar goes straight to picking an
        // image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(settings.findViewById(R.id.image_user));
        File photo = new File(settings.getCacheDir(), "me.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // A three-byte file is returned as the picked image, and its upload leaves an avatar path
        // ending in that file name.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> String.valueOf(user("13600003333").get("avatar")).endsWith("/me.png"));
        assertEquals("青青", user("13600003333").get("nickname"));
        // Choosing male stores the gender as the number 1, read back as a Long.
        assertEquals(1L, user("13600003333").get("gender"));
        assertEquals("13600003333", UserAuthInfo.getUserAuthInfo().getUserInfo().getPhone());
    }

    @Test
    public void j19_logOut() throws Exception {
        MainActivity main = loggedInMe();
        // A push token is cached and registered on the server so that logout has one to remove.
        ApiCache.getInstance().putString("hmsToken", "hms-1");
        server.data().table("pushTokens").add(new HashMap<>(Map.of("user", "1001", "token", "hms-1")));
        tap(main.findViewById(R.id.image_setting));
        SettingActivity settings = next(main, SettingActivity.class);
        tap(settings.findViewById(R.id.text_logout));
        // Logout waits for confirmation in a dialog.
        tap(dialogWith(R.id.relative_action_confirm).findViewById(R.id.relative_action_confirm));
        waitFor(settings::isFinishing);
        assertNull(UserAuthInfo.getUserAuthInfo());
        // Logging out clears the login state and removes the user's push token from the server.
        waitFor(() -> server.data().table("pushTokens").isEmpty());
    }

    private AdviceActivity advice() throws Exception {
        MainActivity main = loggedInMe();
        tap(main.findViewById(R.id.text_advice));
        return next(main, AdviceActivity.class);
    }

    @Test
    public void j20_sendFeedback() throws Exception {
        AdviceActivity advice = advice();
        type(advice, R.id.edit_advice, "希望增加夜宵档口");
        tap(advice.findViewById(R.id.text_submit));
        waitFor(advice::isFinishing);
        // A non-empty opinion is stored on the server under user 1001.
        assertEquals("希望增加夜宵档口", server.data().row("opinions", "user", "1001").get("textContent"));
    }

    @Test
    public void j20_anEmptyFeedbackIsNotSent() throws Exception {
        AdviceActivity advice = advice();
        tap(advice.findViewById(R.id.text_submit));
        // An empty submit shows a toast and sends nothing.
        assertEquals("请输入您的意见或建议", toast());
        assertTrue(server.data().table("opinions").isEmpty());
    }

    @Test
    public void j21_aboutAgreementAndPrivacy() throws Exception {
        MainActivity main = loggedInMe();
        tap(main.findViewById(R.id.text_about));
        AboutInfoActivity about = next(main, AboutInfoActivity.class);
        tap(about.findViewById(R.id.text_platform_agreement));
        WebView agreement = next(about, AgreementActivity.class).findViewById(R.id.web_view);
        // Both pages load from BuildConfig.AGREEMENT_URL and differ only in the file name.
        assertEquals(BuildConfig.AGREEMENT_URL + "/agreement.html", shadowOf(agreement).getLastLoadedUrl());
        tap(about.findViewById(R.id.text_platform_privacy));
        WebView privacy = next(about, PrivacyActivity.class).findViewById(R.id.web_view);
        assertEquals(BuildConfig.AGREEMENT_URL + "/privacy.html", shadowOf(privacy).getLastLoadedUrl());
    }

    @Test
    public void j22_newVersionIsOfferedAndDownloaded() throws Exception {
        MainActivity main = loggedInMe();
        // The newer row is added only after the cached version name reads 2.2.20, and the update
        // dialog is then opened from the version screen.
        waitFor(() -> "2.2.20".equals(ApiCache.getInstance().getString("appVersionName")));
        server.data().table("appVersions").add(new HashMap<>(Map.of("appType", "MEMBER", "deviceType", "ANDROID", "appVersion", "2.3.0",
                "forceUpdate", false, "upUrl", "https://api.campusfood.example/apk/campusfood-2.3.0.apk", "upContent", "新增夜宵频道")));
        tap(main.findViewById(R.id.text_about));
        AboutInfoActivity about = next(main, AboutInfoActivity.class);
        tap(about.findViewById(R.id.text_about_us));
        VersionInfoActivity version = next(about, VersionInfoActivity.class);
        tap(version.findViewById(R.id.version_info_view));
        // The update dialog is the one holding view_action_split, and it shows the row's
        // upContent.
        waitFor(() -> dialogWith(R.id.view_action_split) != null);
        Dialog update = dialogWith(R.id.view_action_split);
        assertEquals("新增夜宵频道", ((TextView) update.findViewById(R.id.text_content)).getText().toString());
        tap(update.findViewById(R.id.text_confirm));
        Intent service = shadowOf(version).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        // A full upUrl reaches UpdateService unchanged.
        assertEquals("https://api.campusfood.example/apk/campusfood-2.3.0.apk", service.getStringExtra("apkUrl"));
    }

    @Test
    public void j22_startupUpdate_xKeepsTheMainScreen_updateDownloadsAndInstalls() throws Exception {
        // Here the row exists before the app starts, so the startup check offers the update, and
        // forceUpdate is false.
        server.data().table("appVersions").add(new HashMap<>(Map.of("appType", "MEMBER", "deviceType", "ANDROID", "appVersion", "2.3.0",
                "forceUpdate", false, "upUrl", "/apk/campusfood-2.3.0.apk", "upContent", "新增夜宵频道")));
        MainActivity first = startApp();
        waitFor(() -> dialogWith(R.id.view_action_split) != null);
        tap(dialogWith(R.id.view_action_split).findViewById(R.id.image_close));
        // Closing a non-forced update leaves the main screen open.
        assertFalse(first.isFinishing());

        MainActivity main = startApp();
        waitFor(() -> dialogWith(R.id.view_action_split) != null);
        tap(dialogWith(R.id.view_action_split).findViewById(R.id.text_confirm));
        Intent start = shadowOf(main).getNextStartedService();
        // A relative upUrl is prefixed with the server's base URL.
        assertEquals(server.url() + "/apk/campusfood-2.3.0.apk", start.getStringExtra("apkUrl"));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Installs are allowed in advance so that the finished download goes straight to the
        // installer.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        // Robolectric only records a started-service intent, so the service is created and started
        // by hand with that intent.
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        // the system's download service finishes the download
        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        // The latest download request is the service's, and it is marked as fully downloaded and
        // successful.
        DownloadManager.Request request = downloads.getRequest(downloads.getRequestCount() - 1);
        shadowOf(request).setTotalSize(1000);
        shadowOf(request).setBytesSoFar(1000);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        Intent[] install = new Intent[1];
        // Started activities are taken one at a time until a VIEW intent appears, and the array is
        // needed because a lambda can assign only into an effectively final holder.
        waitFor(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(install[0].getData().getPath().endsWith("/update.apk"));
        // The progress dialog is gone once the install starts.
        assertFalse(progress.isShowing());
    }

    /** Installs not allowed yet when the apk's download ends (announced as UpdateService does): the setting opens, then the install. */
    private void installAllowedInSettingsOnceDownloaded(Activity a) {
        // FileProvider keeps the roots it read first, under an earlier test's files folder
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.core.content.FileProvider.class, "sCache", new HashMap<>());
        shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(false);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(server.url() + "/apk/campusfood-2.3.0.apk"));
        // The apk goes to update.apk in the external files Downloads folder, and the enqueue id is
        // what the broadcast carries.
        request.setDestinationInExternalFilesDir(a, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        long id = ((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("downloadId").putExtra("downloadId", id));
        // Idling the main looper delivers the local broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        Intent setting = shadowOf(a).getNextStartedActivity();
        // With installs not allowed, the unknown-sources setting opens first.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, setting.getAction());
        shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(true);
        // Coming back from the setting with installs now allowed starts the install.
        shadowOf(a).receiveResult(setting, Activity.RESULT_OK, null);
        assertEquals("application/vnd.android.package-archive", shadowOf(a).getNextStartedActivity().getType());
    }

    @Test
    public void j22_installsNotYetAllowedAreAllowedInTheSettingThenTheApkInstalls() throws Exception {
        installAllowedInSettingsOnceDownloaded(launch(VersionInfoActivity.class));
        MainActivity main = launch(MainActivity.class);
        // The same flow is checked on the version screen and on the main screen, and the main
        // screen's progress dialog is set up first with a relative apk path.
        main.initProgressDialog("/apk/campusfood-2.3.0.apk");
        installAllowedInSettingsOnceDownloaded(main);
    }

    @Test
    public void contactUsSheetDialsTheServiceNumber() throws Exception {
        MainActivity main = loggedInMe();
        tap(main.findViewById(R.id.text_contact_us));
        Dialog sheet = dialogWith(R.id.btn_call);
        // The sheet shows the service number, and tapping it opens the dialer with that number as
        // a tel: URI instead of placing a call.
        assertEquals("000-00000000", ((TextView) sheet.findViewById(R.id.text_tel)).getText().toString());
        tap(sheet.findViewById(R.id.text_tel));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());
    }
}
