package com.bridatra.bjwl.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.main.MainActivity;
import com.bridatra.bjwl.setting.SetSchoolActivity;
import com.bridatra.bjwl.splash.SplashActivity;

import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.AppTest;

/** The user's steps of the account jobs: start the app, tap, follow to the next screen. */
abstract class AccountTestBase extends AppTest {
    private static long lastTap;

    /** Splash (agreeing on a first run) → skip → the main screen (picking the first school when home asks for one). */
    MainActivity startApp() {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog agreement = dialogWith(R.id.text_confirm);
        if (agreement != null) tap(agreement.findViewById(R.id.text_confirm));
        tap(splash.findViewById(R.id.text_timer));
        MainActivity main = next(splash, MainActivity.class);
        Intent ask = shadowOf(main).peekNextStartedActivity();
        if (ask != null && SetSchoolActivity.class.getName().equals(ask.getComponent().getClassName())) pickSchool(main, 0, null);
        return main;
    }

    /** Home's school picker, opened by `from`: optionally search, tap row `row`, hand the result back. */
    SetSchoolActivity pickSchool(Activity from, int row, String search) {
        Intent ask = shadowOf(from).peekNextStartedActivity();
        SetSchoolActivity pick = next(from, SetSchoolActivity.class);
        ListView list = pick.findViewById(R.id.list_school);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        if (search != null) type(pick, R.id.edit_search, search);
        list.performItemClick(null, row, row);
        shadowOf(from).receiveResult(ask, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return pick;
    }

    /** The main screen's Me tab. */
    MainActivity meTab() {
        MainActivity main = startApp();
        tap(main.findViewById(R.id.main_tab_me));
        return main;
    }

    /** A tap, at least a second after the last one (the app's handlers drop faster taps: NoFastClickUtils). */
    void tap(View v) {
        long wait = lastTap + 1001 - System.currentTimeMillis();
        try {
            if (wait > 0) Thread.sleep(wait);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen `from` started, asserted to be of class c, brought up. */
    <T extends Activity> T next(Activity from, Class<T> c) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** The newest showing dialog that holds view `id`, or null. */
    Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        return null;
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The SMS code the stand-in issued to this phone (it prints it on its console). */
    String smsCode(String phone) {
        waitFor(() -> server.data().row("smsCodes", "phone", phone) != null);
        return (String) server.data().row("smsCodes", "phone", phone).get("code");
    }

    Map<String, Object> user(String phone) {
        return server.data().row("users", "phone", phone);
    }
}
