/*
 * Tests the app's starts against the stub: the privacy agreement on the splash, the countdown that
 * opens MainActivity, choosing a school, and taps on the splash image. Each test relies on AppTest
 * having reset the app's static caches, so it begins as a fresh install unless it writes ApiCache
 * itself.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.main.MainActivity;
import com.bridatra.bjwl.splash.SplashActivity;
import com.bridatra.bjwl.util.AgreementDialog;
import com.bridatra.bjwl.web.CommonWebActivity;
import com.youth.banner.Banner;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends StartSteps {

    @Test
    public void firstRunAgreeingLeadsToTheHomeOfTheChosenSchool() throws Exception {
        Activity splash = launchLauncher();
        assertEquals(SplashActivity.class, splash.getClass());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());
        dialog.findViewById(R.id.text_confirm).performClick();
        assertFalse(dialog.isShowing());
        // Confirming stores the AGREE_PRIVACY flag in ApiCache.
        assertTrue(ApiCache.getInstance().getBoolean("AGREE_PRIVACY"));

        MainActivity main = toMain(splash);
        // The four bottom tab labels already show before a school is chosen.
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(List.of("首页", "校园圈", "订单", "我的")));
        pickSchoolIfAsked(main);
        // the recommended shops and the banners come with the home index, the school's shops after its config
        waitFor(() -> texts(main.getWindow().getDecorView()).containsAll(List.of("一食堂麻辣香锅", "学五鲜榨果汁"))
                && ((Banner<?, ?>) main.findViewById(R.id.foodHomeBanner)).getRealCount() == 2);
        List<String> seen = texts(main.getWindow().getDecorView());
        // seen.toString() is the failure message, so a failure prints every visible text.
        assertTrue(seen.toString(), seen.containsAll(List.of("京西大学", "一食堂麻辣香锅", "学五鲜榨果汁")));
        assertFalse(seen.contains("燕园便利店"));
        assertEquals(2, ((Banner<?, ?>) main.findViewById(R.id.foodHomeBanner)).getRealCount());
    }

    @Test
    public void refusingTheAgreementCloses() throws Exception {
        Activity splash = launchLauncher();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(ApiCache.getInstance().getBoolean("AGREE_PRIVACY"));
    }

    @Test
    public void secondRunSkipsTheAgreement() throws Exception {
        launchLauncher();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm).performClick();
        Activity again = launchLauncher();
        // ShadowDialog keeps every dialog shown in this test, so a count of 1 means the second
        // launch showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(MainActivity.class, toMain(again).getClass());
    }

    @Test
    public void backBeforeTheCountdownEndsOpensNothingLater() throws Exception {
        // Writes the not-first-run flag before the splash is built, so the splash reads it when it
        // is created.
        ApiCache.getInstance().putIsFirst(false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // The splash is destroyed before the looper runs the 4 s countdown, so a start scheduled
        // by the countdown would still show up below unless back or destroy cancelled it.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void tappingTheSplashImageOpensItsLink() throws Exception {
        ApiCache.getInstance().putIsFirst(false);
        Activity splash = launchLauncher();
        waitFor(() -> server.log.stream().anyMatch(l -> l.startsWith("GET /apiAdmin/showImage/getShowImageUrl")));
        long t = System.currentTimeMillis() + 1200;
        // Waits at least 1.2 s past now and until the private actionUrl field, read by reflection,
        // is no longer empty.
        waitFor(() -> System.currentTimeMillis() > t && !"".equals(org.robolectric.util.ReflectionHelpers.getField(splash, "actionUrl"))); // its link has come
        splash.findViewById(R.id.image_splash).performClick();
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // The web screen gets the first stub splash image's linkUrl as its content extra.
        assertEquals(server.data().table("splashImages").get(0).get("linkUrl"), web.getStringExtra("content"));
    }

    @Test
    public void comingBackAfterTappingAMiniProgramSplashImageGoesOnToTheMainScreen() throws Exception {
        ApiCache.getInstance().putIsFirst(false);
        // The stub table is edited before the splash is built, so its image request returns this
        // linkType.
        server.data().table("splashImages").get(0).put("linkType", 2);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> !"".equals(org.robolectric.util.ReflectionHelpers.getField(splash.get(), "actionUrl"))); // its link has come
        // click() first sleeps for over a second, so the app's tap guards don't drop this tap.
        click(splash.get().findViewById(R.id.image_splash));
        // Leaves the splash and comes back, as returning from the opened link does, and the
        // countdown must then still lead to MainActivity.
        splash.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // Comparing class names, with null when nothing was started, gives a failure message
        // instead of a NullPointerException.
        assertEquals(MainActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
