/*
 * Exercises the flash-sale screen of school 10101 against the server's killGoods rows. It covers
 * ordering at the sale price, the one-per-person limit, a spec surcharge added on top of the sale
 * price, and the sold-out state seen both in the list and at submit time. It also checks paging
 * after a failed load. Purchases flow from the sale list to OrderSubmitActivity, through
 * PromoCase.confirm, and on to PayActivity. The server's orders and killGoods tables are then
 * checked. pullUp produces a real drag gesture through the refresh layout, which is what drives
 * loading the next page.
 */
package com.bridatra.bjwl.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.order.FoodOrderInfoActivity;
import com.bridatra.bjwl.order.OrderSubmitActivity;
import com.bridatra.bjwl.pay.PayActivity;
import com.bridatra.bjwl.seckill.SeckillFoodActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J17: the flash sale's running scene, its goods with their stock, bought at the sale price. */
public class SeckillTest extends PromoCase {

    /**
     * Opening the sale waits for both seeded goods to load, so row indexes 0 and 1 exist for the
     * callers.
     */
    private SeckillFoodActivity openSale() {
        SeckillFoodActivity a = launch(SeckillFoodActivity.class, new Intent().putExtra("school", "10101").putExtra("name", "限时秒杀"));
        ListView goods = a.findViewById(R.id.food_list_view);
        waitFor(() -> goods.getAdapter().getCount() == 2);
        return a;
    }

    @Test
    public void saleItemIsOrderedAtItsSalePrice() throws Exception {
        // confirm() waits for this address to appear, so it has to be saved before any purchase.
        saveAddress();
        SeckillFoodActivity a = openSale();
        // This label reads "until the end", which shows the scene is running rather than upcoming.
        assertEquals("距结束", text(a.getWindow().getDecorView(), R.id.text_seckill_time_desc));
        View item = row(a.findViewById(R.id.food_list_view), 0);
        assertEquals("香辣鸡翅", text(item, R.id.text_food_name));
        click(item.findViewById(R.id.text_action_scene_ing));
        Intent handedOver = waitForStarted(a, OrderSubmitActivity.class);
        // The "KILL" action on the handed-over intent is how the submit screen knows the goods
        // come from the flash sale.
        assertEquals("KILL", handedOver.getAction());
        waitForStarted(confirm(handedOver), PayActivity.class);
        Map<String, Object> order = server.data().table("orders").get(0);
        assertEquals("KILL", order.get("dis_type"));
        // 990 is ¥9.90 in cents, the sale price of kg1. Its soldAmount rises from 0 to 1.
        assertEquals(990L, ((Number) order.get("food_fee")).longValue());
        assertEquals(1L, ((Number) server.data().row("killGoods", "id", "kg1").get("soldAmount")).longValue());
        // one each (每人限购一份)
        click(row(a.findViewById(R.id.food_list_view), 0).findViewById(R.id.text_action_scene_ing));
        confirm(waitForStarted(a, OrderSubmitActivity.class));
        waitFor(() -> "每人限购一份".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.data().table("orders").size());

        // 麻辣香锅 at its sale price 15.00, restocked, bought 大份: the sale price replaces the dish's price, the 5.00 surcharge stays
        server.data().row("killGoods", "id", "kg2").put("soldAmount", 0L);
        SeckillFoodActivity b = openSale();
        click(row(b.findViewById(R.id.food_list_view), 1).findViewById(R.id.text_action_scene_ing));
        Dialog specs = ShadowDialog.getLatestDialog();
        RecyclerView groups = specs.findViewById(R.id.recycle_standard);
        // Laying out the dialog's recycler is what creates view holders. Without it,
        // findViewHolderForAdapterPosition returns null.
        groups.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        groups.layout(0, 0, groups.getMeasuredWidth(), groups.getMeasuredHeight());
        // Group 1 holds the sizes, and position 1 within it is 大份 (large). The total shown becomes
        // 15.00 + 5.00 = 20.00.
        RecyclerView sizes = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycle_standard_item);
        click(sizes.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("¥ 20.00", text(specs.getWindow().getDecorView(), R.id.text_total_price));
        click(specs.findViewById(R.id.text_shop_action_buy));
        Intent pay = waitForStarted(confirm(waitForStarted(b, OrderSubmitActivity.class)), PayActivity.class);
        // This is the second order of the test, so it sits at index 1.
        Map<String, Object> spec = server.data().table("orders").get(1);
        // 15.00 + 大份 5.00 + packing 1.00 + delivery 2.00 + building 7 surcharge 1.00
        assertEquals("¥24.00", pay.getStringExtra("payFee"));
        // 24.00 yuan is 2400 cents.
        assertEquals(2400L, ((Number) spec.get("pay_fee")).longValue());
        FoodOrderInfoActivity info = launch(FoodOrderInfoActivity.class, new Intent().putExtra("orderNo", (String) spec.get("order_no")));
        waitFor(() -> "¥ 24.00".equals(text(info.getWindow().getDecorView(), R.id.text_total_fee)));
        ListView foods = info.findViewById(R.id.list_foods_view);
        // The detail screen shows the line price with the surcharge (20.00), not the sale price
        // alone. It also lists both chosen specs.
        assertEquals("¥20.00", text(row(foods, 0), R.id.text_food_sell_price));
        assertEquals("微辣,大份", text(row(foods, 0), R.id.text_standards_desc));
    }

    @Test
    public void soldOutItemIsShownSoAndCannotBeBought() throws Exception {
        saveAddress();
        SeckillFoodActivity a = openSale();
        // Row 1 (kg2) is seeded as sold out. Its button reads "已抢光" and a click on it starts no
        // activity.
        View soldOut = row(a.findViewById(R.id.food_list_view), 1);
        assertEquals("已抢光", text(soldOut, R.id.text_action_scene_ing));
        click(soldOut.findViewById(R.id.text_action_scene_ing));
        assertNull(shadowOf(a).getNextStartedActivity());
        // the last one goes while the buyer is on the submit screen
        click(row(a.findViewById(R.id.food_list_view), 0).findViewById(R.id.text_action_scene_ing));
        Intent handedOver = waitForStarted(a, OrderSubmitActivity.class);
        // soldAmount is set to 5 while the submit screen is open, and the server then reports the
        // item sold out. The submit is rejected, and no order is written.
        server.data().row("killGoods", "id", "kg1").put("soldAmount", 5L);
        confirm(handedOver);
        waitFor(() -> "商品已抢光".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.data().table("orders").isEmpty());
    }

    @Test
    public void aPageThatFailedToLoadComesWithTheNextPullUp() throws Exception {
        // ten goods in the running scene: eight on the first page, two on the second
        for (int i = 4; i <= 11; i++)
            server.data().table("killGoods").add(new HashMap<>(Map.of("id", "kg" + i, "scene", "ks1", "goods", "g3", "sellPrice", 100L, "amount", 5L, "soldAmount", 0L)));
        SeckillFoodActivity a = launch(SeckillFoodActivity.class, new Intent().putExtra("school", "10101").putExtra("name", "限时秒杀"));
        ListView goods = a.findViewById(R.id.food_list_view);
        waitFor(() -> goods.getAdapter().getCount() == 8);
        // the second page is asked for without a network, then again once it is back
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        pullUp(a);
        shadowOf(cm).setActiveNetworkInfo(network);
        pullUp(a);
        // Ten rows means the page that failed is loaded by the second pull-up.
        waitFor(() -> goods.getAdapter().getCount() == 10);
    }

    /** A finger drags the goods list up at its end. */
    private void pullUp(SeckillFoodActivity a) {
        ListView goods = a.findViewById(R.id.food_list_view);
        View layout = a.findViewById(R.id.refresh_layout), decor = a.getWindow().getDecorView();
        // The list is scrolled to its last row, so the refresh layout treats the drag as a pull at
        // the bottom, not a scroll.
        goods.setSelection(goods.getAdapter().getCount() - 1);
        // Without measure and layout the views have zero size, and the touch coordinates below
        // would miss the layout.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        long t = SystemClock.uptimeMillis();
        // With a laid-out height of 800, bottom is 780. Each step moves by (780 − 20) / 5 = 152,
        // so y runs 780, 628, 476, 324, 172, 20.
        float x = layout.getWidth() / 2f, bottom = layout.getHeight() - 20;
        // Step 0 sends DOWN, steps 1 to 4 send MOVE and step 5 sends UP. The events are 50 ms
        // apart on the same downTime.
        for (int step = 0; step <= 5; step++)
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 50, step == 0 ? MotionEvent.ACTION_DOWN : step == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    x, bottom - (bottom - 20) * step / 5f, 0));
        // The load the gesture triggered is posted to the main looper, and it only runs when the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
