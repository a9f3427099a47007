package testutil;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.StubServer;

/** Base of the app's Robolectric tests: a fresh server stand-in per test, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // The app's caches are singletons holding the store of the first test's Application: start each test on its own.
        for (String c : new String[]{"com.example.commonlibrary.global.ApiCache", "com.bridatra.bjwl.api.ApiCache"}) {
            try {
                java.lang.reflect.Field f = Class.forName(c).getDeclaredField("mInstance");
                f.setAccessible(true);
                f.set(null, null);
            } catch (ClassNotFoundException ignored) {
            }
        }
        // ButterKnife drops a click until its re-enable runs on the main looper; a test that ends right after a click leaves it off.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // The cart and search-history managers keep the first test's ContentResolver.
        for (String c : new String[]{"manager.ShopCarDataManager.mContentResolver", "manager.StoreHistoryDataManager.mContentResolver",
                "manager.ShopperHistoryDataManager.mContentResolver"}) {
            int dot = c.lastIndexOf('.');
            java.lang.reflect.Field f = Class.forName("com.bridatra.bjwl." + c.substring(0, dot)).getDeclaredField(c.substring(dot + 1));
            f.setAccessible(true);
            f.set(null, null);
        }
        // The app's tap guards, the loading dialog and the last location fix are statics: start each test as a fresh start of the app does.
        for (String c : new String[]{"com.example.commonlibrary.util.NoFastClickUtils.LAST_CLICK_TIME",
                "com.example.commonlibrary.util.CommonUtil.lastClickTime", "me.hgj.mvvmhelper.ext.CommExtKt.lastClick", "me.hgj.mvvmhelper.ext.DialogExtKt.loadingDialog",
                "com.bridatra.bjwl.baidu.location.LocationListener.sInstance"}) {
            int dot = c.lastIndexOf('.');
            java.lang.reflect.Field f = Class.forName(c.substring(0, dot)).getDeclaredField(c.substring(dot + 1));
            f.setAccessible(true);
            f.set(null, f.getType() == long.class ? (Object) 0L : null);
        }
        server = StubServer.start();
        System.setProperty("bjwl.server", server.url());
    }

    @After
    public void stopServer() throws Exception {
        // Requests and io tasks this test started still run: let them end here, or their answers reach the next test's
        // server and main looper (this test's queued main-thread work is dropped when the test ends).
        for (long end = System.currentTimeMillis() + 5000; busy() != null && System.currentTimeMillis() < end; ) Thread.sleep(10);
        // DatabaseHelper keeps this test's database; the next test's provider, made before @Before, must open its own.
        java.lang.reflect.Field db = Class.forName("com.bridatra.bjwl.db.DatabaseHelper").getDeclaredField("sDatabaseHelper");
        db.setAccessible(true);
        db.set(null, null);
        System.clearProperty("bjwl.server");
        System.clearProperty("bjwl.location");
        server.stop();
    }

    /** A thread of the app's background pools at work (a request on its way, an io task); idle pool threads wait for a task. */
    private static String busy() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            String n = t.getKey().getName();
            if ((n.startsWith("OkHttp http") || n.startsWith("RxCachedThreadScheduler") || n.startsWith("DefaultDispatcher-worker"))
                    && java.util.Arrays.stream(t.getValue()).noneMatch(f -> f.getMethodName().equals("getTask") || f.getMethodName().endsWith("ark")
                    && f.getClassName().endsWith("CoroutineScheduler$Worker"))) return n;
        }
        return null;
    }

    /** Runs the main looper and waits (up to ~5 s) for background requests until the condition holds. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 5 s; server log: " + server.log);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A tap as a user makes it: the app's click guards (NoFastClickUtils) drop taps less than a second apart. */
    protected void click(android.view.View v) throws InterruptedException {
        Thread.sleep(1001);
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until `from` has started `target`, skipping other screens it started, and returns its intent. */
    protected Intent waitForStarted(Activity from, Class<?> target) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) found[0] = i;
            return found[0] != null;
        });
        org.junit.Assert.assertNotNull(found[0]);
        return found[0];
    }

    protected <T extends Activity> T launch(Class<T> c) { return Robolectric.buildActivity(c).setup().get(); }

    protected <T extends Activity> T launch(Class<T> c, Intent intent) { return Robolectric.buildActivity(c, intent).setup().get(); }

    /**
     * Logs the user with this phone in through the stand-in as the login screens do (an SMS code, then
     * POST /auth/oauth/member/mobile) and stores the answer as the app does, under "userAuthInfo".
     */
    @SuppressWarnings("unchecked")
    protected void loginAs(String phone) throws java.io.IOException {
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        http.newCall(new okhttp3.Request.Builder().url(server.url() + "/admin/member_v2/sms")
                .post(new okhttp3.FormBody.Builder().add("phone", phone).build()).build()).execute().close();
        String code = String.valueOf(server.data().row("smsCodes", "phone", phone).get("code"));
        try (okhttp3.Response r = http.newCall(new okhttp3.Request.Builder().url(server.url() + "/auth/oauth/member/mobile")
                .post(new okhttp3.FormBody.Builder().add("mobile", phone).add("code", code).build()).build()).execute()) {
            java.util.Map<String, Object> m = com.bridatra.bjwl.api.ApiCache.gson.fromJson(r.body().string(), java.util.Map.class);
            java.util.Map<String, Object> auth = new java.util.HashMap<>();
            for (String k : new String[]{"access_token", "token_type", "refresh_token", "scope", "jti", "license"}) auth.put(k, m.get(k));
            auth.put("xUserId", m.get("x-user-id"));
            auth.put("xUserName", m.get("x-user-name"));
            auth.put("xUserRole", m.get("x-user-role"));
            auth.put("userInfo", m.get("user_info"));
            com.bridatra.bjwl.api.ApiCache.getInstance().putString("userAuthInfo", com.bridatra.bjwl.api.ApiCache.gson.toJson(auth));
        }
    }
}
