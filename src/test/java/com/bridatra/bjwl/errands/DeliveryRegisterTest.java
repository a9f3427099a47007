/*
 * Tests rider registration: the Me tab's rider entry opens a web page, its JS bridge method opens
 * the registration form, and the form loads the school's buildings, sends an SMS code and, on
 * confirm, stores a rider row with audit state WAIT before opening the finish screen. The tests
 * read the newest code from the smsCodes table instead of receiving a message, and a second test
 * submits a different code to check that the registration is refused. openDeliveryEntry hosts
 * MeFragment in a bare AppCompatActivity; calling it again after registering shows that the entry
 * now leads to the finish screen with the audit state.
 */
package com.bridatra.bjwl.errands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.delivery.DeliveryWebActivity;
import com.bridatra.bjwl.delivery.RegisterDeliveryActivity;
import com.bridatra.bjwl.delivery.RegisterDeliveryFinishActivity;
import com.bridatra.bjwl.me.fragment.MeFragment;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testutil.AppTest;

/** Registering as a delivery rider (services D1) from the Me tab, against the server stand-in. */
public class DeliveryRegisterTest extends AppTest {

    @Before
    public void signedIn() throws Exception {
        loginAs("13800138000");
        // The Me tab and the form read the chosen school from the cache key schoolStr, so school
        // 10101's row is stored there before any screen starts.
        ApiCache.getInstance().putString("schoolStr", ApiCache.gson.toJson(server.data().row("schools", "id", "10101")));
    }

    @Test
    public void riderRegistrationIsStoredAndItsAuditShown() throws Exception {
        Intent web = openDeliveryEntry(DeliveryWebActivity.class);
        DeliveryWebActivity page = launch(DeliveryWebActivity.class, web);
        // Calls the JS bridge method directly, as the web page would, without loading the page.
        page.new DeliveryJsInterface().actionToReadDelivery();
        RegisterDeliveryActivity form = launch(RegisterDeliveryActivity.class, waitForStarted(page, RegisterDeliveryActivity.class));
        String code = askCode(form);
        fill(form, code);
        Intent finish = waitForStarted(form, RegisterDeliveryFinishActivity.class);
        // The row is looked up by user 1001; its fields are the ones fill entered, plus the first
        // building tapped there, bd1.
        Map<String, Object> rider = server.data().row("deliveryMen", "user", "1001");
        assertEquals("WAIT", rider.get("audit"));
        assertEquals("老王", rider.get("realName"));
        assertEquals(List.of("bd1"), rider.get("buildingIds"));
        // The finish screen receives the same describe text the server stored for the rider.
        assertEquals(rider.get("describe"), finish.getStringExtra("describe"));

        // Once a rider row exists, the same entry opens the finish screen and passes the audit
        // state instead of the web page.
        Intent again = openDeliveryEntry(RegisterDeliveryFinishActivity.class);
        assertEquals("WAIT", again.getStringExtra("audit"));
        RegisterDeliveryFinishActivity result = launch(RegisterDeliveryFinishActivity.class, again);
        assertEquals("审核中，请稍等", ((TextView) result.findViewById(R.id.text_msg)).getText().toString());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        RegisterDeliveryActivity form = launch(RegisterDeliveryActivity.class);
        String code = askCode(form);
        // Whatever code was sent, this picks a six-digit code that differs from it.
        fill(form, code.equals("111111") ? "222222" : "111111");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.data().table("deliveryMen").isEmpty());
        // The form stays open so the user can retry.
        assertTrue(!form.isFinishing());
    }

    /**
     * The Me tab's rider entry (this school has no take-along), and the screen it opens. The tab is hosted on its own:
     * MainActivity's home tab currently stops on its store list (FoodGridAdapter with no goods list).
     */
    private Intent openDeliveryEntry(Class<?> target) throws InterruptedException {
        AppCompatActivity host = launch(AppCompatActivity.class);
        // commitNow attaches the fragment at once, so its rider entry view exists for the click
        // that follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MeFragment.getInstance()).commitNow();
        click(host.findViewById(R.id.text_action_delivery));
        return waitForStarted(host, target);
    }

    private String askCode(RegisterDeliveryActivity form) throws InterruptedException {
        GridView buildings = form.findViewById(R.id.grid_build_view);
        // The building grid fills from the server; waiting for both entries means fill can tap the
        // first one.
        waitFor(() -> buildings.getCount() == 2);
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13800138000");
        // The row left from login is kept so the wait below can tell when sending the code put a
        // new row object in its place; the comparison is by reference.
        Map<String, Object> loginCode = server.data().row("smsCodes", "phone", "13800138000");
        click(form.findViewById(R.id.text_action_sms));
        waitFor(() -> server.data().row("smsCodes", "phone", "13800138000") != loginCode);
        return String.valueOf(server.data().row("smsCodes", "phone", "13800138000").get("code"));
    }

    private void fill(RegisterDeliveryActivity form, String code) throws InterruptedException {
        ((EditText) form.findViewById(R.id.edit_sms_code)).setText(code);
        ((EditText) form.findViewById(R.id.edit_name)).setText("老王");
        GridView buildings = form.findViewById(R.id.grid_build_view);
        // Tapping the first building selects it, which the stored rider row shows as its only
        // building id.
        buildings.performItemClick(null, 0, 0);
        click(form.findViewById(R.id.text_confirm));
    }


}
