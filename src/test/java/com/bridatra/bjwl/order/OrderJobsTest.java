/*
 * Drives the app's order, address, coupon, rating, refund and payment screens under Robolectric
 * against AppTest's local server. Tests set up server tables through server.data() or plain HTTP
 * calls via call(). They then launch activities with intents and click views. Because network
 * results come back asynchronously, they wait with waitFor or waitForStarted before checking both
 * the stored server rows and the screen. signedInAtSchool runs before each test: it logs in and
 * seeds the ApiCache keys the screens read for the school and the payment ways. openSubmit and
 * placeOrder build a cart or an order of the same dish from store 201, so the amounts checked
 * elsewhere follow from those prices.
 */
package com.bridatra.bjwl.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.coupon.CouponActivity;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.main.MainActivity;
import com.bridatra.bjwl.manager.ShopCarDataManager;
import com.bridatra.bjwl.pay.PayActivity;
import com.bridatra.bjwl.pay.PayFinishActivity;
import com.bridatra.bjwl.pay.ScanPayActivity;
import com.bridatra.bjwl.pay.ScanPayFinishActivity;
import com.bridatra.bjwl.score.ScoreActivity;
import com.bridatra.bjwl.seller.activity.SellerInfoActivity;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.bean.StoreInfo;
import com.bridatra.bjwl.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.OrderEndpoints;
import testutil.AppTest;

/** Orders and payment (commerce J6-J12, J14-J16; core J23, J24) against the server stand-in, as user 13800138000 of school 10101. */
public class OrderJobsTest extends AppTest {

    @Before
    public void signedInAtSchool() throws Exception {
        // The login must come first, because call() reads the access token it leaves behind.
        loginAs("13800138000");
        // what the home page keeps of the chosen school
        ApiCache.getInstance().putString("schoolStr", ApiCache.gson.toJson(server.data().row("schools", "id", "10101")));
        ApiCache.getInstance().putString("schoolId", "10101");
        ApiCache.getInstance().putString("schoolName", "京西大学");
        // The order of this array is the order the scan pay screen lists ways in: position 0 is
        // WeChat and position 1 is Alipay, as the scan pay tests rely on.
        ApiCache.getInstance().putString("payArray", "[\"WECHAT\",\"ALIPAY\"]");
    }

    @Test
    public void cartBecomesOrderPricedByServer() throws Exception {
        // Seeds a default address in building bd2 through the API, so the submit screen preloads
        // it.
        call("POST", "/data/user/address/save", "{\"name\":\"小青\",\"tel\":\"13800138000\",\"address\":\"301室\",\"schoolId\":\"10101\",\"buildingId\":\"bd2\",\"isDefault\":true}");
        // two take-along runs from 第一食堂 are open: one to building 7 (the order's), one to building 1
        for (String[] t : new String[][]{{"t7", "bd2"}, {"t1", "bd1"}})
            server.data().table("takeRecords").add(new java.util.HashMap<>(Map.of("id", t[0], "user", "1002", "name", "小蓝", "canteen", "c101", "building", t[1], "appointTime", "2099-01-01 12:30:00", "state", "CREATE")));
        // Puts two of the dish into store 201's cart before opening the submit screen.
        OrderSubmitActivity a = openSubmit(2);
        // Both the delivery tabs and the default address load asynchronously, and confirm is only
        // tapped after both have arrived.
        waitFor(() -> deliveryTabs(a) == 2 && ((TextView) a.findViewById(R.id.text_address)).getText().toString().contains("301室"));
        click(a.findViewById(R.id.btn_confirm));
        // only the run to building 7 is offered; the order joins it
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View runs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView list = runs.findViewById(R.id.list_record_view);
        // The bd1 run does not match the order's building and is filtered out, leaving one row.
        assertEquals(1, list.getCount());
        shadowOf(list).performItemClick(0);
        click(runs.findViewById(R.id.text_action_confirm));
        // waitForStarted hands back the intent the screen fired, here the one for PayActivity.
        Intent pay = waitForStarted(a, PayActivity.class);
        // The orders table starts empty in this test, so row 0 is the order just submitted.
        Map<String, Object> order = server.data().table("orders").get(0);
        assertEquals("t7", order.get("take_record"));
        // 2 × 麻辣香锅 大份 30.00 + packing 2 × 1.00 + delivery 2.00 + building 7 surcharge 1.00, the fee the screen offered
        assertEquals(6500L, ((Number) order.get("total_fee")).longValue());
        assertEquals(6500L, ((Number) order.get("pay_fee")).longValue());
        // payFee is the display string and totalFee the integer amount in fen: 6500 fen shows as
        // ¥65.00.
        assertEquals("¥65.00", pay.getStringExtra("payFee"));
        assertEquals(6500, pay.getIntExtra("totalFee", 0));
        assertEquals(order.get("order_no"), pay.getStringExtra("orderNo"));
        assertEquals("一食堂麻辣香锅", pay.getStringExtra("storeName"));
        // the order's detail: the same amount and fees, the unit price paid and the spec chosen
        FoodOrderInfoActivity info = launch(FoodOrderInfoActivity.class, new Intent().putExtra("orderNo", (String) order.get("order_no")));
        waitFor(() -> "¥ 65.00".contentEquals(((TextView) info.findViewById(R.id.text_total_fee)).getText()));
        // Delivery 2.00 and the building surcharge 1.00 are shown together as one 3.00 fee.
        assertEquals("¥ 3.00", ((TextView) info.findViewById(R.id.text_delivery_fee)).getText().toString());
        ListView foods = info.findViewById(R.id.list_foods_view);
        View line = foods.getAdapter().getView(0, null, foods);
        // The unit price shown is the sell price 2500 plus the spec price 500, giving 3000 fen;
        // the list price 2800 does not appear.
        assertEquals("¥30.00", ((TextView) line.findViewById(R.id.text_food_sell_price)).getText().toString());
        // The spec text is the one the cart row stored through setDbStandardsDesc.
        assertEquals("微辣,大份", ((TextView) line.findViewById(R.id.text_standards_desc)).getText().toString());
    }

    @Test
    public void missingAddressStopsSubmit() throws Exception {
        // No address exists in this test, so none is preloaded.
        OrderSubmitActivity a = openSubmit(1);
        waitFor(() -> deliveryTabs(a) == 2);
        click(a.findViewById(R.id.btn_confirm));
        // The check happens on the device: a toast is shown and no order row is created.
        assertEquals("请先选择配送地址", ShadowToast.getTextOfLatestToast());
        assertTrue(server.data().table("orders").isEmpty());
    }

    @Test
    public void emptyRemarkIsRefusedAndTextReturned() {
        RemarkOrderActivity a = launch(RemarkOrderActivity.class);
        // The remark field is still empty at this tap.
        a.findViewById(R.id.text_action).performClick();
        // An empty remark keeps the screen open instead of returning.
        assertFalse(a.isFinishing());
        assertEquals(a.getString(R.string.text_hint_remark), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edit_remark)).setText("少放辣");
        a.findViewById(R.id.text_action).performClick();
        // The remark goes back to the caller only through the result intent's remark extra.
        assertEquals("少放辣", shadowOf(a).getResultIntent().getStringExtra("remark"));
    }

    @Test
    public void addressAddedEditedDeleted() throws Exception {
        AddressListActivity list = launch(AddressListActivity.class);
        click(list.findViewById(R.id.text_add_address));
        // Robolectric does not start activities on its own, so the add screen is launched from the
        // intent the list screen fired.
        AddAddressActivity add = launch(AddAddressActivity.class, shadowOf(list).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.edit_user_name)).setText("小青");
        ((EditText) add.findViewById(R.id.edit_address)).setText("301室");
        click(add.findViewById(R.id.text_building));
        // The building picker is a popup list filled from the server, hence the wait for its two
        // rows.
        ListView buildings = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_school_view);
        waitFor(() -> buildings.getCount() == 2);
        // Position 1 is the building the save stores, as the check on the saved row confirms.
        shadowOf(buildings).performItemClick(1);
        click(add.findViewById(R.id.text_save_address));
        waitFor(add::isFinishing);
        // The edit check further down reads this same map again without fetching it anew, so row
        // must return the stored map itself.
        Map<String, Object> saved = server.data().row("addresses", "name", "小青");
        assertEquals("学生公寓7号楼", saved.get("building"));

        AddressListActivity again = launch(AddressListActivity.class);
        ListView rows = again.findViewById(R.id.list_address);
        waitFor(() -> rows.getCount() == 1);
        // The edit icon fires the edit intent, which is kept so it can reopen the same address for
        // deletion.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.image_edit).performClick();
        Intent editIntent = shadowOf(again).getNextStartedActivity();
        AddAddressActivity edit = launch(AddAddressActivity.class, editIntent);
        ((EditText) edit.findViewById(R.id.edit_address)).setText("502室");
        click(edit.findViewById(R.id.text_save_address));
        waitFor(edit::isFinishing);
        assertEquals("502室", saved.get("address"));
        // An edit returns the address id to the caller in the addressId extra.
        assertEquals(saved.get("id"), shadowOf(edit).getResultIntent().getStringExtra("addressId"));

        // A fresh screen opened with the same intent now deletes that address.
        AddAddressActivity delete = launch(AddAddressActivity.class, editIntent);
        click(delete.findViewById(R.id.text_delete));
        // Deletion waits for confirmation in a dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_action_confirm).performClick();
        waitFor(delete::isFinishing);
        assertTrue(server.data().table("addresses").isEmpty());
    }

    @Test
    public void editedDefaultAddressStaysDefault() throws Exception {
        // The address is created as the default one.
        call("POST", "/data/user/address/save", "{\"name\":\"小青\",\"tel\":\"13800138000\",\"address\":\"301室\",\"schoolId\":\"10101\",\"buildingId\":\"bd2\",\"isDefault\":true}");
        AddressListActivity list = launch(AddressListActivity.class);
        ListView rows = list.findViewById(R.id.list_address);
        waitFor(() -> rows.getCount() == 1);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.image_edit).performClick();
        AddAddressActivity edit = launch(AddAddressActivity.class, shadowOf(list).getNextStartedActivity());
        // only the room changes; the default switch is left as it shows
        ((EditText) edit.findViewById(R.id.edit_address)).setText("502室");
        click(edit.findViewById(R.id.text_save_address));
        waitFor(edit::isFinishing);
        Map<String, Object> saved = server.data().row("addresses", "name", "小青");
        assertEquals("502室", saved.get("address"));
        // The save sends the default switch as it is shown, so the flag stays true after a
        // room-only edit.
        assertEquals(true, saved.get("isDefault"));
    }

    @Test
    public void pickupOrderGoesThroughOnceMissingPhoneIsFilledIn() throws Exception {
        OrderSubmitActivity a = openSubmit(1);
        waitFor(() -> deliveryTabs(a) == 2);
        // Tab position 1 is self pickup; its view holder must be laid out before it can be
        // clicked.
        androidx.recyclerview.widget.RecyclerView tabs = a.findViewById(R.id.delivery_tab_recycle_view);
        waitFor(() -> tabs.findViewHolderForAdapterPosition(1) != null);
        click(tabs.findViewHolderForAdapterPosition(1).itemView);     // 到店自取
        EditText tel = a.findViewById(R.id.edit_user_tel);
        // Clears the phone number the screen preloaded.
        tel.setText("");
        View confirm = a.findViewById(R.id.btn_confirm);
        click(confirm);
        assertEquals("请填写预留电话", ShadowToast.getTextOfLatestToast());
        assertTrue(server.data().table("orders").isEmpty());
        // the user fills the phone in and taps submit again
        assertTrue(confirm.isEnabled());
        tel.setText("13800138000");
        click(confirm);
        waitForStarted(a, PayActivity.class);
        // The retried submit records SELF as the delivery type.
        assertEquals("SELF", server.data().table("orders").get(0).get("delivery_type"));
    }

    @Test
    public void couponChosenFromUsersCoupons() {
        // The FOOD action plus school, store and order amount in fen (5000) select which of the
        // user's coupons are listed.
        Intent i = new Intent().setAction("FOOD").putExtra("school", "10101").putExtra("store", "201").putExtra("money", 5000);
        CouponActivity a = launch(CouponActivity.class, i);
        ListView coupons = a.findViewById(R.id.list_coupon_view);
        // The user holds two coupons that fit this store and amount.
        waitFor(() -> coupons.getCount() == 2);
        assertFalse(a.findViewById(R.id.text_empty).isShown());
        shadowOf(coupons).performItemClick(0);
        a.findViewById(R.id.text_confirm_coupon).performClick();
        CouponInfo chosen = shadowOf(a).getResultIntent().getParcelableExtra("couponInfo");
        // Position 0 holds coupon uc1.
        assertEquals("uc1", chosen.getId());
    }

    @Test
    public void couponForAnotherDeliveryTypeLeavesTheChosenOne() {
        // Limits uc2 to self pickup, while the order below is delivered.
        server.data().row("coupons", "id", "uc2").put("useType", "SELF");
        Intent i = new Intent().setAction("FOOD").putExtra("school", "10101").putExtra("store", "201").putExtra("money", 5000).putExtra("deliveryType", "DELIVERY");
        CouponActivity a = launch(CouponActivity.class, i);
        ListView coupons = a.findViewById(R.id.list_coupon_view);
        waitFor(() -> coupons.getCount() == 2);
        // The test does not assume the list order; it finds uc1's position and taps the other row
        // next.
        int uc1 = "uc1".equals(((CouponInfo) coupons.getItemAtPosition(0)).getId()) ? 0 : 1;
        shadowOf(coupons).performItemClick(uc1);
        // the self-pickup coupon does not fit a delivered order
        shadowOf(coupons).performItemClick(1 - uc1);
        a.findViewById(R.id.text_confirm_coupon).performClick();
        CouponInfo chosen = shadowOf(a).getResultIntent().getParcelableExtra("couponInfo");
        // Tapping the unfitting coupon leaves uc1 as the choice, still marked checked.
        assertEquals("uc1", chosen.getId());
        assertTrue(chosen.isChecked());
    }

    @Test
    public void payingLeavesOrderUnpaid() throws Exception {
        String no = placeOrder();
        FoodOrderInfoActivity info = launch(FoodOrderInfoActivity.class, new Intent().putExtra("orderNo", no));
        TextView toPay = info.findViewById(R.id.text_action_start);
        // The start action reads "to pay" only once the unpaid order's detail has loaded.
        waitFor(() -> info.getString(R.string.text_to_pay).contentEquals(toPay.getText()));
        click(toPay);
        Intent payIntent = waitForStarted(info, PayActivity.class);
        assertEquals(5500, payIntent.getIntExtra("totalFee", 0));
        PayActivity a = launch(PayActivity.class, payIntent);
        click(a.findViewById(R.id.text_confirm));
        // Confirming sends POST /order/pay, which shows up in the server log.
        waitFor(() -> server.log.stream().anyMatch(l -> l.startsWith("POST /order/pay")));
        // The pay request stores a union order number, but without a real payment the state stays
        // CREATED.
        waitFor(() -> server.data().row("orders", "order_no", no).get("union_order_no") != null);
        assertEquals("CREATED", server.data().row("orders", "order_no", no).get("state"));
        // The notice endpoint reports whether the order is paid; false here.
        assertEquals(false, ((Map<?, ?>) ApiCache.gson.fromJson(call("GET", "/order/notice?orderNo=" + no, null), Map.class)).get("result"));
    }

    @Test
    public void paidWeChatOrderReachesPayFinish() throws Exception {
        String no = placeOrder();
        // payOrder and PrepaymentOrderNo name the order the SDK response belongs to, and the FOOD
        // type leads success to PayFinishActivity.
        ApiCache.getInstance().putString("payOrder", no);
        ApiCache.getInstance().putString("PrepaymentOrderNo", no);
        ApiCache.getInstance().putString("WXAppId", "wx7f3a9c2e51d0b846");
        ApiCache.PAY_ORDER_TYPE = "FOOD";
        // The payment is recorded on the server before the SDK response is delivered, so the
        // status check that follows finds it.
        OrderEndpoints.markPaid(server, no, "WECHAT");
        WXPayEntryActivity a = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // errCode 0 is the SDK's success code, which starts the status check.
        resp.errCode = 0;
        a.onResp(resp);
        Intent finish = waitForStarted(a, PayFinishActivity.class);
        assertEquals(no, finish.getStringExtra("orderNo"));
        // the status check names the app id the screen registered with
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("GET /order/notice") && l.contains("appId=wx7f3a9c2e51d0b846")));
        PayFinishActivity done = launch(PayFinishActivity.class, finish);
        // The coupon action becomes visible once the finish screen has loaded its data.
        waitFor(() -> done.findViewById(R.id.text_action_coupon).getVisibility() == View.VISIBLE);
    }

    @Test
    public void unconfirmedWeChatPaymentIsCheckedAgainWithoutHoldingTheScreen() throws Exception {
        String no = placeOrder();
        ApiCache.getInstance().putString("payOrder", no);
        ApiCache.getInstance().putString("PrepaymentOrderNo", no);
        ApiCache.PAY_ORDER_TYPE = "FOOD";
        WXPayEntryActivity a = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        a.onResp(resp);
        // The status check reports unpaid, and the call must return within 500 ms, so the recheck
        // has to be scheduled rather than waited for on the main thread.
        long start = System.currentTimeMillis();
        a.onPayStatusResult(false);     // the server has no payment for it yet
        assertTrue(System.currentTimeMillis() - start < 500);
        OrderEndpoints.markPaid(server, no, "WECHAT");
        // Advancing the main looper by one second runs the scheduled recheck, which now finds the
        // payment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(no, waitForStarted(a, PayFinishActivity.class).getStringExtra("orderNo"));
    }

    @Test
    public void scanPayAlipayButtonAsksForAlipay() throws Exception {
        ScanPayActivity a = launch(ScanPayActivity.class, new Intent().putExtra("store", "201").putExtra("school", "10101"));
        waitFor(() -> "一食堂麻辣香锅".contentEquals(((TextView) a.findViewById(R.id.text_store_name)).getText()));
        ((EditText) a.findViewById(R.id.edit_money)).setText("12.5");
        ListView types = a.findViewById(R.id.list_pay_view);
        // Position 1 of the pay list is Alipay.
        shadowOf(types).performItemClick(1);
        click(a.findViewById(R.id.text_confirm));
        // Polls the orders table for up to five seconds, sleeping 20 ms between checks.
        long end = System.currentTimeMillis() + 5000;
        while (server.data().table("orders").isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20);
        Map<String, Object> order = server.data().table("orders").get(0);
        // Scan payments create orders of type OFFLINE.
        assertEquals("OFFLINE", order.get("type"));
        assertEquals("ALIPAY", order.get("pay_type"));
        assertEquals(1250L, ((Number) order.get("total_fee")).longValue());
    }

    @Test
    public void scanPayByWeChatEndsOnItsFinishScreenWithStoreAndAmount() throws Exception {
        ScanPayActivity a = launch(ScanPayActivity.class, new Intent().putExtra("store", "201").putExtra("school", "10101"));
        waitFor(() -> "一食堂麻辣香锅".contentEquals(((TextView) a.findViewById(R.id.text_store_name)).getText()));
        ((EditText) a.findViewById(R.id.edit_money)).setText("12.5");
        // No pay way is tapped, so the first one is used.
        click(a.findViewById(R.id.text_confirm));     // WeChat, the first way
        // The screen closes itself after handing off to WeChat.
        waitFor(a::isFinishing);
        // The scan order is the only row in the orders table.
        OrderEndpoints.markPaid(server, (String) server.data().table("orders").get(0).get("order_no"), "WECHAT");
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        wx.onResp(resp);
        // WeChat success for a scan order opens ScanPayFinishActivity instead of
        // PayFinishActivity.
        ScanPayFinishActivity done = launch(ScanPayFinishActivity.class, waitForStarted(wx, ScanPayFinishActivity.class));
        assertEquals("一食堂麻辣香锅", ((TextView) done.findViewById(R.id.text_store_name)).getText().toString());
        // 1250 fen is shown as ¥ 12.50, with a space after the sign.
        waitFor(() -> "¥ 12.50".contentEquals(((TextView) done.findViewById(R.id.text_pay_fee)).getText()));
        assertEquals("一食堂麻辣香锅", ((TextView) done.findViewById(R.id.text_store_name)).getText().toString());
    }

    @Test
    public void myOrdersShowOrderAndCancelIt() throws Exception {
        String no = placeOrder();
        MainActivity main = launch(MainActivity.class);
        // Switches the main screen to the order tab.
        main.findViewById(R.id.main_tab_order).performClick();
        ViewPager pager = main.findViewById(R.id.child_order_pager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // Fragment views exist only once the pager has created them; page 0 is where the unpaid
        // order is listed.
        waitFor(() -> pages.getItem(0).getView() != null);
        ListView orders = pages.getItem(0).getView().findViewById(R.id.list_order);
        waitFor(() -> orders.getCount() > 0);
        View row = orders.getAdapter().getView(0, null, orders);
        assertEquals("待支付", ((TextView) row.findViewById(R.id.text_order_state)).getText().toString());
        // On an unpaid row the end action cancels the order after a dialog confirmation.
        click(row.findViewById(R.id.text_action_end));
        ShadowDialog.getLatestDialog().findViewById(R.id.text_action_confirm).performClick();
        // Cancelling moves the server state to CLOSE_END.
        waitFor(() -> "CLOSE_END".equals(server.data().row("orders", "order_no", no).get("state")));
        // The all orders link shows page 3 of the pager.
        main.findViewById(R.id.linear_order_all).performClick();
        waitFor(() -> pages.getItem(3).getView() != null);
        ListView all = pages.getItem(3).getView().findViewById(R.id.list_order);
        waitFor(() -> all.getCount() == 1);
        assertEquals("订单已关闭", ((TextView) all.getAdapter().getView(0, null, all).findViewById(R.id.text_order_state)).getText().toString());
    }

    @Test
    public void orderDetailShowsServerFeesAndReorders() throws Exception {
        String no = placeOrder();
        // Cancels through the API so the detail opens in the closed state.
        call("PUT", "/order/cancel/" + no, null);
        FoodOrderInfoActivity a = launch(FoodOrderInfoActivity.class, new Intent().putExtra("orderNo", no));
        TextView state = a.findViewById(R.id.text_order_state);
        waitFor(() -> "订单已关闭".contentEquals(state.getText()));
        // 55 comes from placeOrder's order, whose total is 5500 fen.
        assertTrue(((TextView) a.findViewById(R.id.text_total_fee)).getText().toString().contains("55"));
        TextView again = a.findViewById(R.id.text_action_end);
        // A closed order that is not yet commented offers rating as its end action.
        assertEquals(a.getString(R.string.text_to_commend), again.getText().toString());
        // Posting a shop comment with score 50 turns the end action into order again.
        call("POST", "/form/comment", "{\"formList\":[{\"orderNo\":\"" + no + "\",\"commentType\":\"SHOP\",\"score\":50}]}");
        FoodOrderInfoActivity b = launch(FoodOrderInfoActivity.class, new Intent().putExtra("orderNo", no));
        waitFor(() -> b.getString(R.string.text_order_again).contentEquals(((TextView) b.findViewById(R.id.text_action_end)).getText()));
        click(b.findViewById(R.id.text_action_end));
        Intent seller = waitForStarted(b, SellerInfoActivity.class);
        // Order again opens the store page of store 201 with the isOrderAgain flag set.
        assertTrue(seller.getBooleanExtra("isOrderAgain", false));
        assertEquals("201", seller.getStringExtra("store"));
    }

    @Test
    public void ratingIsStoredForTheOrder() throws Exception {
        String no = placeOrder();
        call("PUT", "/order/cancel/" + no, null);
        FoodOrderInfoActivity info = launch(FoodOrderInfoActivity.class, new Intent().putExtra("orderNo", no));
        TextView rate = info.findViewById(R.id.text_action_end);
        waitFor(() -> info.getString(R.string.text_to_commend).contentEquals(rate.getText()));
        click(rate);
        ScoreActivity a = launch(ScoreActivity.class, waitForStarted(info, ScoreActivity.class));
        RatingBar store = a.findViewById(R.id.rating_bar_store);
        // Four stars are stored as a score of 40.
        store.setRating(4);
        click(a.findViewById(R.id.text_submit));
        waitFor(a::isFinishing);
        List<Map<String, Object>> comments = server.data().table("comments");
        // Submitting stores two comment rows; the first carries the store rating and the comment
        // text 满意.
        assertEquals(2, comments.size());
        assertEquals(40L, ((Number) comments.get(0).get("score")).longValue());
        assertEquals("满意", comments.get(0).get("comment"));
        // The order is flagged as commented once the rating is saved.
        assertEquals(true, server.data().row("orders", "order_no", no).get("commented"));
    }

    @Test
    public void refundIsAppliedAndShown() throws Exception {
        String no = placeOrder();
        OrderEndpoints.markPaid(server, no, "WECHAT");
        // A paid order in BEE_CONFIRMED state offers a refund; the wait also needs the button to
        // be enabled.
        server.data().row("orders", "order_no", no).put("state", "BEE_CONFIRMED");
        FoodOrderInfoActivity info = launch(FoodOrderInfoActivity.class, new Intent().putExtra("orderNo", no));
        TextView apply = info.findViewById(R.id.text_action_start);
        waitFor(() -> info.getString(R.string.text_apply_refund).contentEquals(apply.getText()) && apply.isEnabled());
        click(apply);
        RefundActivity a = launch(RefundActivity.class, waitForStarted(info, RefundActivity.class));
        ((EditText) a.findViewById(R.id.edit_content)).setText("送错了");
        click(a.findViewById(R.id.text_submit));
        waitFor(a::isFinishing);
        // Applying sets refund_state to REFUND_APPLY on the order.
        assertEquals("REFUND_APPLY", server.data().row("orders", "order_no", no).get("refund_state"));
        // The refund detail screen takes the order number and the refund state as extras.
        RefundDetailActivity detail = launch(RefundDetailActivity.class, new Intent().putExtra("orderNo", no).putExtra("refundState", "REFUND_APPLY"));
        waitFor(() -> "送错了".contentEquals(((TextView) detail.findViewById(R.id.text_refund_reason)).getText()));
    }

    @Test
    public void detailReopenedForAnotherOrderShowsThatOrder() throws Exception {
        String first = placeOrder(), second = placeOrder();
        // The controller is kept so a new intent can reach the same activity instance.
        ActivityController<FoodOrderInfoActivity> c = Robolectric.buildActivity(FoodOrderInfoActivity.class, new Intent().putExtra("orderNo", first)).setup();
        TextView no = c.get().findViewById(R.id.text_order_no);
        waitFor(() -> first.contentEquals(no.getText()));
        // The reused screen must reload from the new intent's orderNo, or it would keep showing
        // the first order.
        c.pause().newIntent(new Intent().putExtra("orderNo", second)).resume();
        waitFor(() -> second.contentEquals(no.getText()));
    }

    @Test
    public void customerServiceCallOffersTheServiceNumber() throws Exception {
        String no = placeOrder();
        // isContactStore "0" switches the call button from the store to customer service.
        server.data().row("orders", "order_no", no).put("store_msg", "{\"name\":\"一食堂麻辣香锅\",\"tel\":\"01062750001\",\"isContactStore\":\"0\"}");
        FoodOrderInfoActivity info = launch(FoodOrderInfoActivity.class, new Intent().putExtra("orderNo", no));
        waitFor(() -> "致电客服".contentEquals(((TextView) info.findViewById(R.id.text_call_seller)).getText()));
        click(info.findViewById(R.id.linear_call_seller));
        // The dialog shows the service number rather than the store's tel from store_msg.
        assertEquals("000-00000000", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_tel)).getText().toString());
    }

    // ---- helpers

    /** The store page's hand-over: the cart of store 201 holds `count` × 麻辣香锅 (微辣, 大份 +5.00), then the submit screen opens. */
    private OrderSubmitActivity openSubmit(int count) throws Exception {
        // Prices are in fen: sell 2500 plus spec 500 gives 3000 per item, and list 2800 plus 500
        // gives 3300, matching the totalPrice and oldPrice extras below.
        FoodListInfo g = new FoodListInfo();
        g.setId("g1");
        g.setStore("201");
        g.setName("麻辣香锅");
        g.setPrice(2800);
        g.setSellPrice(2500);
        g.setPackFee(100);
        g.setCount(count);
        g.setDbStandards("s1a,s2b");
        g.setDbStandardsDesc("微辣,大份");
        g.setDbStandardsPrice(500);
        ShopCarDataManager.insertFoodsToCar(g);
        // The cart may be written after the insert call returns, so wait until store 201's cart is
        // non-empty.
        waitFor(() -> !ShopCarDataManager.getFoodListForCar("201").isEmpty());
        // The store is fetched from /data/store and converted through Gson into the StoreInfo the
        // submit screen expects.
        StoreInfo store = ApiCache.gson.fromJson(ApiCache.gson.toJson(
                ApiCache.gson.fromJson(call("GET", "/data/store?store=201", null), Map.class).get("result")), StoreInfo.class);
        // The normal action plus storeInfo, totalPrice and oldPrice make up what the submit screen
        // reads from the store page.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderSubmitActivity.class).setAction("normal")
                .putExtra("storeInfo", store).putExtra("totalPrice", 3000 * count).putExtra("oldPrice", 3300 * count);
        return launch(OrderSubmitActivity.class, i);
    }

    /** The delivery ways the submit screen offers (the school's, that the store takes). */
    private int deliveryTabs(OrderSubmitActivity a) {
        androidx.recyclerview.widget.RecyclerView tabs = a.findViewById(R.id.delivery_tab_recycle_view);
        // Returns 0 until an adapter is attached, so waitFor callers can poll before the tabs
        // load.
        return tabs.getAdapter() == null ? 0 : tabs.getAdapter().getItemCount();
    }

    /** An unpaid order of 2 × 麻辣香锅 to building 7, submitted to the stand-in as the submit screen sends it. */
    private String placeOrder() throws Exception {
        // The body carries no prices: the server prices the order from the dish id g1, count 2 and
        // the bd2 building under the store 201 key.
        String body = "{\"platform\":\"ANDROID\",\"type\":\"FOOD\",\"school\":\"10101\",\"deliveryType\":\"PLATFORM\",\"building\":\"bd2\","
                + "\"address\":\"小青,13800138000,学生公寓7号楼 301室\",\"orderDetailForm\":{\"201\":[{\"id\":\"g1\",\"count\":2,\"name\":\"麻辣香锅\"}]}}";
        Map<?, ?> r = ApiCache.gson.fromJson(call("POST", "/order/submit", body), Map.class);
        // Returns the order number the server assigned.
        return String.valueOf(((Map<?, ?>) r.get("result")).get("order_no"));
    }

    private String call(String method, String path, String json) throws Exception {
        // Uses the token from the login in signedInAtSchool.
        String token = com.bridatra.bjwl.login.bean.UserAuthInfo.getUserAuthInfo().getAccess_token();
        // OkHttp rejects a body on GET and requires one on POST or PUT, so calls without JSON send
        // null for GET and an empty body otherwise.
        RequestBody body = json == null ? (method.equals("GET") ? null : RequestBody.create(new byte[0])) : RequestBody.create(json, MediaType.parse("application/json"));
        Request req = new Request.Builder().url(server.url() + path).header("Authorization", "Bearer " + token).method(method, body).build();
        // try-with-resources closes the response after its body is read as a string.
        try (okhttp3.Response r = new OkHttpClient().newCall(req).execute()) {
            return r.body().string();
        }
    }

}
