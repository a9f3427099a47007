/*
 * Checks that each FavorApiDataFactory request ends in exactly the expected IPresent callback: a
 * parsed body reaches onSuccess, an error answer reaches onFail with its status and message, and
 * with no active network onFail is called at once and the server log stays empty. Result records
 * whichever callback arrived, and the tests poll its what field to know a request has finished.
 */
package com.ralrono.favor.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.example.commonlibrary.base.LibBaseApplication;
import com.example.commonlibrary.mvp.IPresent;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import testutil.AppTest;

/** MyApplication is not on the build yet: the library application sets up what the mall uses. */
@Config(application = LibBaseApplication.class)
public class FavorApiDataFactoryTest extends AppTest {
    /** Records the one callback a request gets. */
    static class Result implements IPresent {
        /**
         * Boxed so that null means no callback yet, which is what the waitFor conditions test.
         */
        Integer what, status;
        Object data;
        String msg;

        @Override public void onSuccess(int what, Object data) { this.what = what; this.data = data; }

        @Override public void onFail(int what, int status, String msg) { this.what = what; this.status = status; this.msg = msg; }
    }

    @Test
    public void successReachesOnSuccessWithTheParsedResult() {
        Result r = new Result();
        FavorApiDataFactory.getGoodsType(1001, r);
        // The request finishes off the calling thread, so the test polls until a callback has set
        // what.
        waitFor(() -> r.what != null);
        assertEquals(1001, (int) r.what);
        List<?> types = (List<?>) r.data;
        // The data arrives as a list of maps, and the first goods type is read by its name key.
        assertEquals("水果", ((Map<?, ?>) types.get(0)).get("name"));
    }

    @Test
    public void anErrorAnswerReachesOnFail() {
        Result r = new Result();
        FavorApiDataFactory.getGoodsDetail(1011, "no-such-goods", r);
        waitFor(() -> r.what != null);
        assertEquals(1011, (int) r.what);
        // The error comes back with status 200 and the server's own message, and it still goes to
        // onFail rather than onSuccess.
        assertEquals(200, (int) r.status);
        assertEquals("商品不存在", r.msg);
    }

    @Test
    public void offlineFailsAtOnceWithoutARequest() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the factory sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Result r = new Result();
        FavorApiDataFactory.getBanner(1000, r);
        // No waitFor here, because the failure is delivered inside the getBanner call itself.
        assertEquals(1000, (int) r.what);
        assertEquals(FavorApiDataFactory.HTTP_NETWORK_ERROR, (int) r.status);
        assertEquals(FavorApiDataFactory.HTTP_NETWORK_DESC, r.msg);
        assertTrue(server.log.isEmpty());
    }
}
