/*
 * Checks that the nearby-deals list puts the nearest shop first, that tapping it opens the shop
 * page for store 205, and that buying its coupon creates a PERIPHERY order the pay screen receives
 * by order number. It then opens that order's detail screen and compares the QR image pixel by
 * pixel with a code the test encodes itself from the order number. Every step runs against the
 * shared test server's data. The UI and the server's order table are both read back, so the test
 * covers both what is shown and what is stored.
 */
package com.bridatra.bjwl.promo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.order.FoodOrderInfoActivity;
import com.bridatra.bjwl.pay.PayActivity;
import com.bridatra.bjwl.periphery.PeripheryActivity;
import com.bridatra.bjwl.periphery.PeripheryInfoActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Map;

import org.junit.Test;

/** J20: deals near the school, nearest shop first; a shop's coupon bought and handed to payment. */
public class PeripheryTest extends PromoCase {

    /**
     * Both shops must load before row 0 is read; otherwise the adapter could still be empty and
     * row 0 would not exist.
     */
    @Test
    public void nearestShopsCouponIsBought() throws Exception {
        PeripheryActivity list = launch(PeripheryActivity.class);
        ListView shops = list.findViewById(R.id.list_store_view);
        // The count must reach 2 before any row is read, because the list fills from an
        // asynchronous request after launch.
        waitFor(() -> shops.getAdapter().getCount() == 2);
        assertEquals("东门咖啡馆", text(row(shops, 0), R.id.text_store_name));
        shops.performItemClick(row(shops, 0), 0, 0);
        Intent opened = waitForStarted(list, PeripheryInfoActivity.class);
        // The shop page is keyed by the "store" extra, so this pins which shop row 0 stands for.
        assertEquals("205", opened.getStringExtra("store"));
        // The captured intent is relaunched by hand, because a started activity is only recorded,
        // not created.
        PeripheryInfoActivity shop = launch(PeripheryInfoActivity.class, opened);
        waitFor(() -> "东门咖啡馆".equals(text(shop.getWindow().getDecorView(), R.id.text_name)));
        assertEquals("¥25.00", text(shop.getWindow().getDecorView(), R.id.text_sell_price));
        click(shop.findViewById(R.id.text_submit_action));
        Intent pay = waitForStarted(shop, PayActivity.class);
        // No orders exist before the click, so index 0 is the order this purchase created.
        Map<String, Object> order = server.data().table("orders").get(0);
        assertEquals("PERIPHERY", order.get("type"));
        // Money is stored in cents: the ¥25.00 sell price shown above becomes pay_fee 2500.
        assertEquals(2500L, ((Number) order.get("pay_fee")).longValue());
        assertEquals(order.get("order_no"), pay.getStringExtra("orderNo"));

        // the order's detail shows the coupon's code, to be scanned at the shop
        FoodOrderInfoActivity info = launch(FoodOrderInfoActivity.class, new Intent().putExtra("orderNo", (String) order.get("order_no")));
        ImageView qr = info.findViewById(R.id.image_qr_code);
        // Width 314 picks out the generated code bitmap, because any drawable the layout shows
        // before the order arrives would not be 314 pixels wide.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() == 314); // the code, not the layout's icon
        Bitmap shown = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Error level H, UTF-8 and margin 2 are passed to the encoder, so the same content yields
        // the same module grid, pixel for pixel.
        BitMatrix code = new MultiFormatWriter().encode("https://m.shop.example/periphery/page?orderNo=" + order.get("order_no"), BarcodeFormat.QR_CODE, 314, 314,
                Map.of(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H, EncodeHintType.CHARACTER_SET, "UTF-8", EncodeHintType.MARGIN, 2));
        // The loop covers every module. The message "x,y" names the first pixel that differs, and
        // each pixel must be pure black or pure white.
        for (int y = 0; y < code.getHeight(); y++)
            for (int x = 0; x < code.getWidth(); x++) assertEquals(x + "," + y, code.get(x, y) ? Color.BLACK : Color.WHITE, shown.getPixel(x, y));
    }
}
