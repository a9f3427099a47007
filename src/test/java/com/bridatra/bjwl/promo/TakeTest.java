/*
 * Tests the take-along (捎饭) feature end to end against the server's takeRecords, orders and
 * coupons tables. The first test publishes a run through the UI: campus tab, notice screen, then
 * canteen, building and time pickers. The second seeds a run and a customer's orders over the API,
 * then walks the taker's screen through its state buttons. It ends with the finish screen's income
 * and reward coupon. The test user from PromoCase is the taker, and a second phone number signs in
 * through tokenOf as the customer.
 */
package com.bridatra.bjwl.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.main.FoodCircleFragment;
import com.bridatra.bjwl.main.MainActivity;
import com.bridatra.bjwl.take.PublishTakeActivity;
import com.bridatra.bjwl.take.TakeFinishActivity;
import com.bridatra.bjwl.take.TakeIngActivity;
import com.bridatra.bjwl.take.TakeOrderInfoActivity;
import com.bridatra.bjwl.take.TakeReadActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import server.OrderEndpoints;

/** J13: take-along (捎饭) — the taker publishes a run, a customer's order joins it, the taker ends, fetches and delivers it and takes the income. */
public class TakeTest extends PromoCase {

    @Test
    public void takerPublishesARunFromTheNotice() throws Exception {
        // 捎饭 on the campus tab of the seeded school, for a user with no run going
        MainActivity main = launch(MainActivity.class);
        // The campus tab only offers take-along once the app has cached that the school supports
        // it, so the test waits for that flag first.
        waitFor(() -> ApiCache.getInstance().getBoolean("isSupportTake"));
        main.findViewById(R.id.main_tab_circle).performClick();
        // The module grid is found through the FoodCircleFragment the tab click attached.
        RecyclerView modules = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FoodCircleFragment).findFirst().get()
                .requireView().findViewById(R.id.recycle_classify_tab);
        // The recycler is laid out so that its view holders exist. Position 3 is the take-along
        // entry.
        modules.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        modules.layout(0, 0, modules.getMeasuredWidth(), modules.getMeasuredHeight());
        click(modules.findViewHolderForAdapterPosition(3).itemView);
        TakeReadActivity read = launch(TakeReadActivity.class, waitForStarted(main, TakeReadActivity.class));
        assertTrue(text(read.getWindow().getDecorView(), R.id.text_take_info).startsWith("帮同楼同学从食堂捎饭"));
        click(read.findViewById(R.id.text_action_meal));
        PublishTakeActivity publish = launch(PublishTakeActivity.class, waitForStarted(read, PublishTakeActivity.class));
        // The canteen picker and the building picker each fill a popup list asynchronously. The
        // first entry is taken in each, which gives canteen c101 and building bd1.
        for (int id : new int[]{R.id.text_action_canteen, R.id.text_action_building}) {
            click(publish.findViewById(id));
            // The popup can be null, or not yet showing, before its data arrives, so both are
            // checked on every poll.
            waitFor(() -> popup() != null && popup().isShowing()
                    && ((ListView) popup().getContentView().findViewById(R.id.list_school_view)).getCount() > 0);
            ListView choices = popup().getContentView().findViewById(R.id.list_school_view);
            choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        }
        click(publish.findViewById(R.id.text_finish_limit_time));
        Dialog time = ShadowDialog.getLatestDialog();
        click(time.findViewById(R.id.text_confirm));
        // The time the dialog confirmed is read back from the field, so the assertion holds
        // whatever default the dialog offers.
        String picked = ((TextView) publish.findViewById(R.id.text_finish_limit_time)).getText().toString();
        click(publish.findViewById(R.id.text_action_meal));
        waitForStarted(publish, TakeIngActivity.class);
        Map<String, Object> run = server.data().table("takeRecords").get(0);
        assertEquals("c101", run.get("canteen"));
        assertEquals("bd1", run.get("building"));
        assertEquals("CREATE", run.get("state"));
        // appointTime is stored as "date HH:mm:ss". The picked HH:mm plus ":00" seconds must end
        // it.
        assertTrue(String.valueOf(run.get("appointTime")).endsWith(" " + picked + ":00"));
    }

    @Test
    public void runIsEndedFetchedDeliveredAndItsIncomeReceived() throws Exception {
        // The run is created directly over the API as the taker, for canteen c101 and building
        // bd2.
        call(me, "POST", "/data/take", "{\"school\":\"10101\",\"canteen\":\"c101\",\"canteenName\":\"第一食堂\",\"building\":\"bd2\",\"buildingName\":\"学生公寓7号楼\",\"appointTime\":\"2099-01-01 12:30:00\"}");
        // a customer at the same canteen sees the run and orders with it
        String customer = tokenOf("13700002222");
        // The customer lists runs for the same canteen and building, and the first result is the
        // run just created.
        List<?> runs = (List<?>) call(customer, "GET", "/data/take/list?canteen=c101&building=bd2", null).get("result");
        String run = String.valueOf(((Map<?, ?>) runs.get(0)).get("id"));
        // takeRecordId attaches the order to the run, and deliveryType TAKE marks it as carried by
        // a taker.
        String order = "{\"platform\":\"ANDROID\",\"type\":\"FOOD\",\"school\":\"10101\",\"deliveryType\":\"TAKE\",\"building\":\"bd2\",\"takeRecordId\":\"" + run
                + "\",\"address\":\"小蓝,13700002222,学生公寓7号楼 502室\",\"orderDetailForm\":{\"201\":[{\"id\":\"g1\",\"count\":1,\"name\":\"麻辣香锅\"}]}}";
        String paid = String.valueOf(((Map<?, ?>) call(customer, "POST", "/order/submit", order).get("result")).get("order_no"));
        // Only this order is marked paid, through the server's own order endpoints.
        OrderEndpoints.markPaid(server, paid, "WECHAT");
        // a second order joins the run but is never paid: it neither counts nor pays the taker
        String unpaid = String.valueOf(((Map<?, ?>) call(customer, "POST", "/order/submit", order).get("result")).get("order_no"));

        TakeIngActivity ing = launch(TakeIngActivity.class, new Intent().putExtra("school", "10101"));
        ListView orders = ing.findViewById(R.id.list_order_view);
        TextView action = ing.findViewById(R.id.text_action_state);
        // Only the paid order shows for the taker. A count of 1 here proves the unpaid one is left
        // out.
        waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 1);
        // the taker opens the customer's order
        orders.performItemClick(row(orders, 0), 0, 0);
        TakeOrderInfoActivity info = launch(TakeOrderInfoActivity.class, waitForStarted(ing, TakeOrderInfoActivity.class));
        waitFor(() -> paid.equals(text(info.getWindow().getDecorView(), R.id.text_order_no)));
        // Each pair is the button label before the click and the label it must change to after.
        // Ending the run gives "take food", and taking the food gives "confirm delivery finished".
        for (int[] step : new int[][]{{R.string.text_end_take, R.string.text_take_food}, {R.string.text_take_food, R.string.confirm_delivery_finish}}) {
            assertEquals(ing.getString(step[0]), action.getText().toString());
            click(action);
            // contentEquals is used because the button's text is a CharSequence, not a String.
            waitFor(() -> ing.getString(step[1]).contentEquals(action.getText()));
        }
        // The last click finishes delivery, which opens the finish screen with the run's income.
        click(action);
        Intent finished = waitForStarted(ing, TakeFinishActivity.class);
        // The income is 200, counted from the paid order alone.
        assertEquals(200, finished.getIntExtra("totalIncome", 0));
        assertEquals("FINISH", server.data().row("takeRecords", "id", run).get("state"));
        assertEquals("FINISH", server.data().row("orders", "order_no", paid).get("state"));
        // The unpaid order is left in CREATED, not finished with the run.
        assertEquals("CREATED", server.data().row("orders", "order_no", unpaid).get("state"));

        TakeFinishActivity finish = launch(TakeFinishActivity.class, finished);
        // Claiming the income marks the run rewarded and writes a coupon named "帮取红包" for user
        // 1001. The coupon's money equals the income of 200.
        click(finish.findViewById(R.id.text_action_meal));
        waitFor(() -> Boolean.TRUE.equals(server.data().row("takeRecords", "id", run).get("isReward")));
        Map<String, Object> coupon = server.data().row("coupons", "name", "帮取红包");
        assertEquals("1001", coupon.get("user"));
        assertEquals(200L, ((Number) coupon.get("money")).longValue());
    }

    /**
     * Returns the latest PopupWindow the app showed, or null before any has been shown.
     */
    private static android.widget.PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
