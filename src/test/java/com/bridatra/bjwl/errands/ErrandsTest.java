/*
 * Tests errand ordering, paying and tipping: the before-step signs in and stores in the cache the
 * school, the offered pay types and the express fee that the hub's pages read. Tests either drive
 * the hub's pager pages (express pickup, buy-for-me, fetch) to submit an order, or place a buy
 * order straight through the API with call and then work from its detail screen. Results are
 * checked in the server's orders and tipPays tables, where amounts are in cents (pay_fee 300 is
 * shown as ¥ 3.00). Provider notices are simulated with OrderEndpoints.markPaid and
 * ErrandEndpoints.markTipPaid, and WeChat's answer is faked by calling onResp on
 * WXPayEntryActivity.
 */
package com.bridatra.bjwl.errands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ErrandEndpoints;
import server.OrderEndpoints;
import testutil.AppTest;

/** Errands (services E1-E6) as user 13800138000 of school 10101, against the server stand-in. */
public class ErrandsTest extends AppTest {

    @Before
    public void signedInAtSchool() throws Exception {
        loginAs("13800138000");
        // what the home page keeps of the chosen school and its settings
        ApiCache.getInstance().putString("schoolStr", ApiCache.gson.toJson(server.data().row("schools", "id", "10101")));
        ApiCache.getInstance().putString("schoolId", "10101");
        // The order of payArray is the order of the pay list, so position 1 is the second type,
        // ALIPAY here.
        ApiCache.getInstance().putString("payArray", "[\"WECHAT\",\"ALIPAY\"]");
        ApiCache.getInstance().putInt("expressFee", 200);
    }

    @Test
    public void expressPickupOfTwoParcelsIsPricedByServer() throws Exception {
        // Saves a default address in building bd2 through the API, so the pages show 301室 and can
        // submit without an address dialog.
        saveAddress();
        ErrandsActivity hub = launch(ErrandsActivity.class);
        View page = page(hub, 0);
        waitFor(() -> text(page, R.id.text_user_address).contains("301室"));
        // Adds two parcels at the same pickup point (grid item 1); each dialog needs its two
        // pickup points loaded before confirm is tapped.
        for (String code : new String[]{"A-1", "A-2"}) {
            click(page.findViewById(R.id.image_action_add));
            Dialog d = waitForDialog(R.id.grid_express_view);
            AdapterView<?> grid = d.findViewById(R.id.grid_express_view);
            grid.performItemClick(null, 1, 1);
            ListView points = d.findViewById(R.id.list_address_view);
            waitFor(() -> points.getCount() == 2);
            ((EditText) d.findViewById(R.id.edit_express_code)).setText(code);
            d.findViewById(R.id.text_action_confirm).performClick();
        }
        // 2.00 for the first parcel, half for a second one at the same pickup point
        assertEquals("¥ 3.00", text(page, R.id.text_total_fee));
        // Submitting creates the order on the server and then starts the pay screen with its order
        // number.
        click(page.findViewById(R.id.text_submit_action));
        Intent pay = waitForStarted(hub, ErrandsPayActivity.class);
        Map<String, Object> order = server.data().table("orders").get(0);
        assertEquals("express", order.get("errands_type"));
        // The server's price matches the shown total: 2.00 plus 1.00 is 3.00, stored as 300 cents.
        assertEquals(300L, ((Number) order.get("pay_fee")).longValue());
        assertEquals(order.get("order_no"), pay.getStringExtra("orderNo"));
        ErrandsOrderInfoActivity info = launch(ErrandsOrderInfoActivity.class, new Intent().putExtra("orderNo", pay.getStringExtra("orderNo")));
        waitFor(() -> "¥ 3.00".contentEquals(((TextView) info.findViewById(R.id.text_total_fee)).getText()));
        assertEquals(info.getString(R.string.errands_express), text(info.getWindow().getDecorView(), R.id.text_errands_type));
        // The new order also appears in the OnGoing list the API returns.
        assertTrue(call("GET", "/order/list?type=OnGoing&page=1&limit=10", null).contains((String) order.get("order_no")));
    }

    @Test
    public void buyForMeWithTipIsPricedByWeightAndTip() throws Exception {
        saveAddress();
        ErrandsActivity hub = launch(ErrandsActivity.class);
        click(hub.findViewById(R.id.linear_buying));
        View page = page(hub, 1);
        // The 2 kg default weight and the saved address both load from the server; the total is
        // only meaningful once both are there.
        waitFor(() -> "2kg".equals(text(page, R.id.text_assess_weight)) && text(page, R.id.text_user_address).contains("301室"));
        ((EditText) page.findViewById(R.id.edit_goods_desc)).setText("两瓶矿泉水");
        click(page.findViewById(R.id.relative_tip));
        Dialog tip = ShadowDialog.getLatestDialog();
        ((EditText) tip.findViewById(R.id.edit_fee)).setText("2");
        tip.findViewById(R.id.text_confirm_action).performClick();
        // 3.00 for the 2 kg weight plus the 2.00 tip makes 5.00; the server stores the delivery
        // fee as 300 and the total as 500.
        assertEquals("¥ 5.00", text(page, R.id.text_total_fee));
        click(page.findViewById(R.id.text_submit_action));
        waitForStarted(hub, ErrandsPayActivity.class);
        Map<String, Object> order = server.data().table("orders").get(0);
        assertEquals("buy", order.get("errands_type"));
        assertEquals("两瓶矿泉水", order.get("goods"));
        assertEquals(300L, ((Number) order.get("delivery_fee")).longValue());
        assertEquals(500L, ((Number) order.get("pay_fee")).longValue());
    }

    @Test
    public void aTipSetBeforeTheWeightsArriveStaysInTheTotal() throws Exception {
        // The weights are copied before the table is cleared, so the first weight fetch fails with
        // a toast and the weights can be put back later.
        List<Map<String, Object>> weights = new ArrayList<>(server.data().table("weightConfigs"));
        server.data().table("weightConfigs").clear();
        ErrandsActivity hub = launch(ErrandsActivity.class);
        click(hub.findViewById(R.id.linear_buying));
        View page = page(hub, 1);
        waitFor(() -> "没有获取到重量".equals(ShadowToast.getTextOfLatestToast()));
        click(page.findViewById(R.id.relative_tip));
        Dialog tip = ShadowDialog.getLatestDialog();
        ((EditText) tip.findViewById(R.id.edit_fee)).setText("2");
        tip.findViewById(R.id.text_confirm_action).performClick();
        // the weights are there now; the weight row asks for them again
        server.data().table("weightConfigs").addAll(weights);
        // Tapping the weight row fetches the weights again; the tip set while they were missing
        // must still be in the total, 3.00 plus 2.00.
        click(page.findViewById(R.id.relative_weight));
        waitFor(() -> "2kg".equals(text(page, R.id.text_assess_weight)));
        assertEquals("¥ 5.00", text(page, R.id.text_total_fee));
    }

    @Test
    public void fetchFromAContactToMyAddress() throws Exception {
        saveAddress();
        ErrandsActivity hub = launch(ErrandsActivity.class);
        click(hub.findViewById(R.id.linear_fetch));
        View page = page(hub, 2);
        waitFor(() -> "2kg".equals(text(page, R.id.text_assess_weight)));
        ((EditText) page.findViewById(R.id.edit_goods)).setText("一箱书");
        click(page.findViewById(R.id.text_hint_start_address));
        // The start-address hint opens the contact screen; its result intent is fed back to the
        // hub as that activity's result.
        Intent pick = shadowOf(hub).getNextStartedActivity();
        ContactAddressActivity contact = launch(ContactAddressActivity.class, pick);
        ((EditText) contact.findViewById(R.id.edit_contact_name)).setText("老王");
        ((EditText) contact.findViewById(R.id.edit_contact_tel)).setText("13900001111");
        ((EditText) contact.findViewById(R.id.edit_contact_address)).setText("图书馆三层");
        click(contact.findViewById(R.id.text_save_address));
        shadowOf(hub).receiveResult(pick, Activity.RESULT_OK, shadowOf(contact).getResultIntent());
        click(page.findViewById(R.id.text_hint_end_address));
        ListView addresses = ShadowDialog.getLatestDialog().findViewById(R.id.list_address);
        // The end-address dialog lists the one saved address, which is then tapped.
        waitFor(() -> addresses.getCount() == 1);
        shadowOf(addresses).performItemClick(0);
        click(page.findViewById(R.id.text_submit_action));
        waitForStarted(hub, ErrandsPayActivity.class);
        Map<String, Object> order = server.data().table("orders").get(0);
        assertEquals("fetch", order.get("errands_type"));
        // The contact's address becomes the order's place, and the saved address becomes its
        // delivery address.
        assertTrue(String.valueOf(order.get("place")).contains("图书馆三层"));
        assertTrue(String.valueOf(order.get("address")).contains("301室"));
        assertEquals(300L, ((Number) order.get("pay_fee")).longValue());
    }

    /** Opens the order's details and taps 去支付 there. */
    private ErrandsPayActivity payFromTheOrder(String no) throws Exception {
        ErrandsOrderInfoActivity info = launch(ErrandsOrderInfoActivity.class, new Intent().putExtra("orderNo", no));
        TextView toPay = info.findViewById(R.id.text_action_start);
        // The button reads 去支付 only after the order has loaded in an unpaid state, so the tap goes
        // to the pay screen.
        waitFor(() -> info.getString(R.string.text_to_pay).contentEquals(toPay.getText()));
        click(toPay);
        ErrandsPayActivity pay = launch(ErrandsPayActivity.class, waitForStarted(info, ErrandsPayActivity.class));
        return pay;
    }

    @Test
    public void payingAnErrandAndATipLeavesThemUnpaid() throws Exception {
        String no = placeBuyOrder();
        ErrandsPayActivity pay = payFromTheOrder(no);
        click(pay.findViewById(R.id.text_confirm));
        // A union_order_no shows that a pay request was created; the state stays CREATED because
        // no provider notice has come.
        waitFor(() -> server.data().row("orders", "order_no", no).get("union_order_no") != null);
        assertEquals("CREATED", server.data().row("orders", "order_no", no).get("state"));

        Intent append = askForATip(no);
        // A ¥3 tip is passed on as 300 cents.
        assertEquals(300, append.getIntExtra("gratuity", 0));
        ErrandsPayActivity tipPay = launch(ErrandsPayActivity.class, append);
        // Position 1 is ALIPAY, the second type in payArray.
        shadowOf((ListView) tipPay.findViewById(R.id.list_pay_view)).performItemClick(1);
        click(tipPay.findViewById(R.id.text_confirm));
        waitFor(() -> !server.data().table("tipPays").isEmpty());
        Map<String, Object> t = server.data().table("tipPays").get(0);
        assertEquals("ALIPAY", t.get("pay_type"));
        assertEquals(300L, ((Number) t.get("pay_fee")).longValue());
        // The tip payment is recorded, but the order's tip_fee stays 0 until the provider confirms
        // it.
        assertEquals(0L, ((Number) server.data().row("orders", "order_no", no).get("tip_fee")).longValue());
    }

    @Test
    public void aRefusedQQPayLeavesConfirmForAnotherWay() throws Exception {
        // QPAY is listed first, so it is the way chosen when confirm is first tapped.
        ApiCache.getInstance().putString("payArray", "[\"QPAY\",\"WECHAT\"]");
        String no = placeBuyOrder();
        ErrandsPayActivity pay = payFromTheOrder(no);
        TextView confirm = pay.findViewById(R.id.text_confirm);
        click(confirm);
        // no QQ on the phone
        waitFor(() -> "不支持QQ支付".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, confirm is enabled again with its usual label, so another way can be
        // chosen; position 1 is then WECHAT.
        assertTrue(confirm.isEnabled());
        assertEquals(pay.getString(R.string.text_confirm_pay), confirm.getText().toString());
        shadowOf((ListView) pay.findViewById(R.id.list_pay_view)).performItemClick(1);
        click(confirm);
        waitFor(() -> "WECHAT".equals(server.data().row("orders", "order_no", no).get("pay_type")));
    }

    @Test
    public void aTipPaidByWeChatIsAddedToTheErrand() throws Exception {
        String no = placeBuyOrder();
        ErrandsPayActivity tipPay = launch(ErrandsPayActivity.class, askForATip(no));
        click(tipPay.findViewById(R.id.text_confirm));
        // the screen hands the request to WeChat once the server's answer is read, then closes
        waitFor(tipPay::isFinishing);
        // WeChat reports success; the app asks the server until the provider's notice has come
        WXPayEntryActivity wx = launch(WXPayEntryActivity.class);
        PayResp ok = new PayResp();
        // In WeChat's PayResp, errCode 0 means the payment succeeded.
        ok.errCode = 0;
        wx.onResp(ok);
        // The first notice check comes back unpaid; the tip is only marked paid after it, so the
        // app has to retry.
        waitFor(() -> server.log.stream().anyMatch(l -> l.startsWith("GET /order/notice")));
        ErrandEndpoints.markTipPaid(server, (String) server.data().table("tipPays").get(0).get("order_no"), "WECHAT");
        // each check after an unpaid answer goes out a second later on the main looper's clock
        waitFor(() -> {
            // Each check runs the looper's clock 100 ms, so the retry due one second after an
            // unpaid answer fires within ten checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(wx).peekNextStartedActivity() != null;
        });
        assertEquals(no, waitForStarted(wx, ErrandsOrderInfoActivity.class).getStringExtra("orderNo"));
        // The tip paid through WeChat, 300 cents, is added to the errand's tip_fee.
        assertEquals(300L, ((Number) server.data().row("orders", "order_no", no).get("tip_fee")).longValue());
    }

    @Test
    public void unpaidErrandIsCancelledThenDeleted() throws Exception {
        String no = placeBuyOrder();
        ErrandsOrderInfoActivity info = launch(ErrandsOrderInfoActivity.class, new Intent().putExtra("orderNo", no));
        TextView cancel = info.findViewById(R.id.text_action_end);
        // An unpaid order's end button reads as cancel; the tap opens a confirm dialog.
        waitFor(() -> info.getString(R.string.text_order_cancel).contentEquals(cancel.getText()));
        click(cancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_action_confirm).performClick();
        // Cancelling sets the state to CLOSE_END; the order is then reopened so its end button
        // reads as delete.
        waitFor(() -> "CLOSE_END".equals(server.data().row("orders", "order_no", no).get("state")));
        ErrandsOrderInfoActivity closed = launch(ErrandsOrderInfoActivity.class, new Intent().putExtra("orderNo", no));
        TextView delete = closed.findViewById(R.id.text_action_end);
        waitFor(() -> closed.getString(R.string.text_delete).contentEquals(delete.getText()));
        click(delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_action_confirm).performClick();
        waitFor(closed::isFinishing);
        // Deleting marks the row as deleted instead of removing it, so the row can still be read.
        assertEquals(true, server.data().row("orders", "order_no", no).get("deleted"));
    }

    @Test
    public void errandWithoutAddressIsNotSubmitted() throws Exception {
        ErrandsActivity hub = launch(ErrandsActivity.class);
        click(hub.findViewById(R.id.linear_buying));
        View page = page(hub, 1);
        // The end-address hint is visible because no address was saved in this test.
        waitFor(() -> "2kg".equals(text(page, R.id.text_assess_weight)) && page.findViewById(R.id.text_hint_end_address).getVisibility() == View.VISIBLE);
        ((EditText) page.findViewById(R.id.edit_goods_desc)).setText("两瓶矿泉水");
        click(page.findViewById(R.id.text_submit_action));
        // The toast is checked right after the click, so the check happens before any request, and
        // no order row is created.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(server.data().table("orders").isEmpty());
    }

    // ---- helpers

    /** The errand is paid; on its detail the user asks to add a ¥3 tip: the tip's pay screen starts. */
    private Intent askForATip(String no) throws Exception {
        // The order is marked paid first, because the detail only offers adding a tip on a paid
        // order.
        OrderEndpoints.markPaid(server, no, "WECHAT");
        ErrandsOrderInfoActivity paid = launch(ErrandsOrderInfoActivity.class, new Intent().putExtra("orderNo", no));
        TextView addTip = paid.findViewById(R.id.text_action_end);
        waitFor(() -> paid.getString(R.string.text_add_tips).contentEquals(addTip.getText()));
        click(addTip);
        Dialog tip = ShadowDialog.getLatestDialog();
        ((EditText) tip.findViewById(R.id.edit_fee)).setText("3");
        // Confirming the tip dialog starts the pay screen; the intent returned carries the tip
        // amount.
        tip.findViewById(R.id.text_confirm_action).performClick();
        return waitForStarted(paid, ErrandsPayActivity.class);
    }

    private void saveAddress() throws Exception {
        // Posts the address as the default one straight through the API, using the signed-in
        // user's token.
        call("POST", "/data/user/address/save", "{\"name\":\"小青\",\"tel\":\"13800138000\",\"address\":\"301室\",\"schoolId\":\"10101\",\"buildingId\":\"bd2\",\"isDefault\":true}");
    }

    /** An unpaid buy-for-me order of 2 kg, as BuyingFragment submits it. */
    private String placeBuyOrder() throws Exception {
        // The weight id w1 stands for 2 kg, the default weight the pages show.
        String body = "{\"type\":\"ERRANDS\",\"errandsType\":\"buy\",\"school\":\"10101\",\"building\":\"bd2\",\"platform\":\"ANDROID\","
                + "\"address\":\"小青,13800138000,学生公寓7号楼 301室\",\"goods\":\"两瓶矿泉水\",\"weight\":\"w1\",\"place\":\"\"}";
        Map<?, ?> r = ApiCache.gson.fromJson(call("POST", "/order/submit", body), Map.class);
        // The server wraps its answer in result, and the new order number is read from there.
        return String.valueOf(((Map<?, ?>) r.get("result")).get("order_no"));
    }

    private View page(ErrandsActivity hub, int index) {
        ViewPager pager = hub.findViewById(R.id.view_pager);
        // The page's fragment is taken from the pager's adapter at the given position: 0 express,
        // 1 buy, 2 fetch.
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        // Waits until the fragment's view exists before it is returned and searched.
        waitFor(() -> f.getView() != null);
        return f.getView();
    }

    private Dialog waitForDialog(int id) {
        // Only a dialog that contains the given view counts, so a dialog shown earlier is not
        // taken by mistake.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String call(String method, String path, String json) throws Exception {
        // Sends the signed-in user's access token as a Bearer header, as the app's own requests
        // do.
        String token = UserAuthInfo.Companion.getUserAuthInfo().getAccess_token();
        // A null body leaves the request without one, which is how GET calls are made.
        RequestBody body = json == null ? null : RequestBody.create(json, MediaType.parse("application/json"));
        Request req = new Request.Builder().url(server.url() + path).header("Authorization", "Bearer " + token).method(method, body).build();
        // The call blocks until the answer arrives; try-with-resources closes the response once
        // its body has been read as a string.
        try (okhttp3.Response r = new OkHttpClient().newCall(req).execute()) {
            return r.body().string();
        }
    }

}
