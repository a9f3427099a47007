/*
 * Exercises ApiDataFactory requests against the test server that AppTest provides. Each request
 * gets a Result, which records whichever IPresenter callback arrives. The two network tests poll
 * with waitFor until a tag is set, then check three things: the tag echoes the one passed in, the
 * parsed payload is right, and the failure carries the right code and text. The offline test
 * instead checks that the failure arrives at once and that no request reaches the server.
 */
package com.bridatra.bjwl.network;

import com.example.commonlibrary.base.LibBaseApplication;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.bridatra.bjwl.common.IPresenter;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import testutil.AppTest;

/**
 * Robolectric boots LibBaseApplication as the application object for every test here.
 */
@Config(application = LibBaseApplication.class)
public class ApiDataFactoryTest extends AppTest {
    /** Records the one callback a request gets. */
    static class Result implements IPresenter {
        /**
         * All fields stay null until a callback fires, so waitFor can use tag != null as the
         * arrival signal; code is only ever set by onFail.
         */
        Integer tag, code;
        Object value;
        /**
         * Shared by two callbacks: it holds the raw string on the String success overload or the
         * error message on failure.
         */
        String text;

        @Override public void onSuccess(int tag, String result) { this.tag = tag; text = result; }

        @Override public void onSuccess(int tag, Object result) { this.tag = tag; value = result; }

        @Override public void onFail(int tag, int code, String error) { this.tag = tag; this.code = code; text = error; }
    }

    @Test
    public void successReachesOnSuccessWithTheParsedResult() {
        Result r = new Result();
        ApiDataFactory.getGoodList(7, "201", r);
        waitFor(() -> r.tag != null);
        assertEquals(7, (int) r.tag);
        // The Object overload of onSuccess delivers the already parsed body, here a map with a
        // shop entry and a goods list.
        Map<?, ?> result = (Map<?, ?>) r.value;
        assertEquals("201", ((Map<?, ?>) result.get("shop")).get("id"));
        assertTrue(!((List<?>) result.get("goods")).isEmpty());
    }

    @Test
    public void failedAnswerAndExpiredLoginReachOnFail() {
        Result unknown = new Result(), user = new Result();
        ApiDataFactory.getGoodList(8, "999", unknown);
        ApiDataFactory.getUserInfo(9, user);
        waitFor(() -> unknown.tag != null && user.tag != null);
        assertEquals(8, (int) unknown.tag);
        // A business failure still reports HTTP code 200 and carries the server's message, while
        // the expired login below reports 401 with the system code inside the text.
        assertEquals(200, (int) unknown.code);
        assertEquals("店铺不存在", unknown.text);
        assertEquals(401, (int) user.code);
        assertTrue(user.text.contains("SYS.0006"));
    }

    @Test
    public void offlineFailsAtOnceWithoutARequest() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the factory's connectivity check fails before any request is
        // built.
        shadowOf(cm).setActiveNetworkInfo(null);
        Result r = new Result();
        ApiDataFactory.getSchoolList(3, r);
        // There is no waitFor here, so the callback must have run synchronously on the calling
        // thread before getSchoolList returned.
        assertEquals(3, (int) r.tag);
        assertEquals(ApiDataFactory.HTTP_NETWORK_ERROR, (int) r.code);
        // server.log records each request received, so an empty log shows nothing was sent.
        assertTrue(server.log.isEmpty());
    }
}
