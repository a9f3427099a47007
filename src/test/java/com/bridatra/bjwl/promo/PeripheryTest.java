package com.bridatra.bjwl.promo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.pay.PayActivity;
import com.bridatra.bjwl.periphery.PeripheryActivity;
import com.bridatra.bjwl.periphery.PeripheryInfoActivity;

import java.util.Map;

import org.junit.Test;

/** J20: deals near the school, nearest shop first; a shop's coupon bought and handed to payment. */
public class PeripheryTest extends PromoCase {

    @Test
    public void nearestShopsCouponIsBought() throws Exception {
        PeripheryActivity list = launch(PeripheryActivity.class);
        ListView shops = list.findViewById(R.id.list_store_view);
        waitFor(() -> shops.getAdapter().getCount() == 2);
        assertEquals("东门咖啡馆", text(row(shops, 0), R.id.text_store_name));
        shops.performItemClick(row(shops, 0), 0, 0);
        Intent opened = waitForStarted(list, PeripheryInfoActivity.class);
        assertEquals("205", opened.getStringExtra("store"));
        PeripheryInfoActivity shop = launch(PeripheryInfoActivity.class, opened);
        waitFor(() -> "东门咖啡馆".equals(text(shop.getWindow().getDecorView(), R.id.text_name)));
        assertEquals("¥25.00", text(shop.getWindow().getDecorView(), R.id.text_sell_price));
        click(shop.findViewById(R.id.text_submit_action));
        Intent pay = waitForStarted(shop, PayActivity.class);
        Map<String, Object> order = server.data().table("orders").get(0);
        assertEquals("PERIPHERY", order.get("type"));
        assertEquals(2500L, ((Number) order.get("pay_fee")).longValue());
        assertEquals(order.get("order_no"), pay.getStringExtra("orderNo"));
    }
}
