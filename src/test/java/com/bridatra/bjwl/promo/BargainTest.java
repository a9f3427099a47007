/*
 * Places a bargain order through the server's submit endpoint, adds a friend's cut to the fake
 * server's haggleRecords table, then drives the bargain screens against that data. The first test
 * goes from the "my bargains" list into the order page and checks the price still owed and the
 * record text. It then checks that the pay button hands PayActivity the reduced fee, while the
 * stored order stays CREATED with pay_fee lowered by the cut. The second test clears the records
 * after they have loaded and fires the page's refresh listener directly. Both tests call placed()
 * first, because the cut rows are keyed by the order_no it returns.
 */
package com.bridatra.bjwl.promo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.bargain.BargainOrderActivity;
import com.bridatra.bjwl.bargain.MyBargainOrderActivity;
import com.bridatra.bjwl.pay.PayActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** J19: a bargain order friends cut down, found under "my bargains", paid at what is left. */
public class BargainTest extends PromoCase {

    /** The order as the submit screen places it for a store that takes bargaining. */
    private Map<?, ?> placed() throws Exception {
        // Posts as me with disType HAGGLE and returns only the response's "result" map, whose
        // order_no and pay_fee the tests read.
        return (Map<?, ?>) call(me, "POST", "/order/haggle/submit", "{\"platform\":\"ANDROID\",\"type\":\"FOOD\",\"school\":\"10101\",\"deliveryType\":\"PLATFORM\",\"building\":\"bd2\","
                + "\"disType\":\"HAGGLE\",\"address\":\"小青,13800138000,学生公寓7号楼 301室\",\"orderDetailForm\":{\"201\":[{\"id\":\"g1\",\"count\":1,\"name\":\"麻辣香锅\"}]}}").get("result");
    }

    @Test
    public void bargainOrderIsPaidAtWhatFriendsLeft() throws Exception {
        Map<?, ?> placed = placed();
        String no = String.valueOf(placed.get("order_no"));
        // pay_fee is taken in cents, the same unit as the score of 300 that the comment below
        // calls 3.00.
        int fee = ((Number) placed.get("pay_fee")).intValue();
        // a friend cuts 3.00 through the shared mini program
        server.data().table("haggleRecords").add(new HashMap<>(Map.of("orderNo", no, "value", "小蓝", "score", 300L)));

        MyBargainOrderActivity mine = launch(MyBargainOrderActivity.class);
        ListView orders = mine.findViewById(R.id.list_order_view);
        // The list loads asynchronously, so the click waits until exactly the one placed order is
        // shown.
        waitFor(() -> orders.getAdapter().getCount() == 1);
        orders.performItemClick(row(orders, 0), 0, 0);
        // The intent the list item started is replayed into a real launch, so the order page gets
        // the extras the list chose.
        BargainOrderActivity order = launch(BargainOrderActivity.class, waitForStarted(mine, BargainOrderActivity.class));
        // For example, a pay_fee of 2500 gives (2500 - 300) / 100.0 = 22.0, formatted as "22.00".
        String left = String.format("%.2f", (fee - 300) / 100.0);
        waitFor(() -> ("还需支付" + left + "元").equals(text(order.getWindow().getDecorView(), R.id.text_bargain_price)));
        ListView records = order.findViewById(R.id.list_records_view);
        assertEquals("帮你砍价3.00元", text(row(records, 0), R.id.text_record_money));
        click(order.findViewById(R.id.image_action_pay));
        Intent pay = waitForStarted(order, PayActivity.class);
        assertEquals(no, pay.getStringExtra("orderNo"));
        // The pay screen receives the fee already formatted with the yuan sign, not a number, so
        // the check compares strings.
        assertEquals("¥" + left, pay.getStringExtra("payFee"));
        Map<String, Object> stored = server.data().row("orders", "order_no", no);
        assertEquals("CREATED", stored.get("state"));
        // The reduction must also be in the stored row, not only on screen, or payment would
        // charge the full fee.
        assertEquals((long) fee - 300, ((Number) stored.get("pay_fee")).longValue());
    }

    @Test
    public void aPullToRefreshWithNoCutsLeftEmptiesTheRecords() throws Exception {
        String no = String.valueOf(placed().get("order_no"));
        server.data().table("haggleRecords").add(new HashMap<>(Map.of("orderNo", no, "value", "小蓝", "score", 300L)));
        BargainOrderActivity order = launch(BargainOrderActivity.class, new Intent().putExtra("orderNo", no));
        ListView records = order.findViewById(R.id.list_records_view);
        waitFor(() -> records.getCount() == 1);
        // Clearing after the first load means the refresh passes only if it replaces the list
        // rather than keeping old rows.
        server.data().table("haggleRecords").clear();
        // SwipeRefreshLayout keeps its listener in a private field, so reflection reaches it and
        // calls onRefresh as a pull-down would, with no gesture simulated.
        java.lang.reflect.Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener"); // the page pulled down
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(order.findViewById(R.id.refresh_layout))).onRefresh();
        // Both conditions must hold: the list count drops to zero and the empty-state text becomes
        // visible.
        waitFor(() -> records.getCount() == 0 && order.findViewById(R.id.text_record_empty).getVisibility() == View.VISIBLE);
    }
}
