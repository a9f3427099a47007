/*
 * Exercises the bike-share screens under Robolectric: each test signs in, launches an activity,
 * drives its views with clicks and faked activity results, and then checks both the shown text and
 * the rows in the server's data tables. A shared before-step binds a real BluetoothLeService
 * instance into the shadowed application, enables the default adapter and grants the camera and
 * coarse-location permissions, so the bike home can talk to a BikeLock built from a bike's MAC
 * address and key. Asynchronous work is awaited either through the base class's waitFor or through
 * the local await, which also runs the main looper's clock so that delayed polling fires. The
 * after-step resets the payment screen's static response code, so a success code set by one test
 * does not carry into the next.
 */
package com.bridatra.bjwl.bicycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.bicycle.bean.BicycleOrderInfo;
import com.bridatra.bjwl.service.BluetoothLeService;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import device.BikeLock;
import server.BikeEndpoints;
import testutil.AppTest;

/** Bike share (services B1-B8) as user 13800138000 against the server stand-in and the lock stand-in. */
public class BicycleTest extends AppTest {

    @Before
    public void signedInWithBluetooth() throws Exception {
        // Signing in comes first so that every test starts with this user's session; tests about
        // another user's orders call loginAs again with a different number.
        loginAs("13800138000");
        Application app = RuntimeEnvironment.getApplication();
        // what Android hands the bike home when it binds the app's Bluetooth service
        BluetoothLeService ble = Robolectric.buildService(BluetoothLeService.class).create().get();
        // Answers any bindService call for the BluetoothLeService component with this instance's
        // binder, so the app's BLE calls reach the service created here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class), ble.onBind(new Intent()));
        // The default adapter is marked as switched on, so code that checks the Bluetooth state
        // before talking to a lock finds it enabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Both runtime permissions are granted up front, so permission checks for scanning and for
        // locating the user pass without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void noPayment() {
        // Runs after every test: rideBillIsPaidOnlyWhenThePaymentPlatformSaysSo sets this static
        // field to the success code "0000", and without this reset later tests would start with
        // that value.
        com.chinapay.mobilepayment.activity.MainActivity.respCode = "9999";
    }

    @Test
    public void bikeHomeShowsTheBikesNearTheUser() throws Exception {
        BicycleMainActivity main = launch(BicycleMainActivity.class);
        // home() idles the main looper first, so the home fragment is attached and its map view
        // exists before getMap is called.
        BaiduMap map = home(main).mMapView.getMap();
        // BaiduMap keeps its drawn markers in a private field, so reflection is the only way this
        // test can count them.
        java.lang.reflect.Field overlays = BaiduMap.class.getDeclaredField("overlays");
        overlays.setAccessible(true);
        // three bikes lie within 1 km of the user's position (39.9990, 116.3260); the fourth is 4 km away
        waitFor(() -> ((List<?>) get(overlays, map)).size() == 3);
        // The search request in the server log shows that the three markers came from the
        // nearby-bikes call.
        assertTrue(server.log.contains("POST /qcsd/bike/search"));
    }

    @Test
    public void scanningABikeCodeGivesTheBikeToTheHome() {
        BicycleCaptureActivity capture = launch(BicycleCaptureActivity.class);
        capture.findViewById(R.id.bicycle_capture_scan).performClick();
        // The scan button starts a scanner for a result; the test answers it with a scanned URL
        // instead of running the camera.
        ShadowActivity.IntentForResult scan = shadowOf(capture).getNextStartedActivityForResult();
        shadowOf(capture).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("qr_scan_result", "https://b.campus-bike.example/?code=8801001"));
        // The capture screen finishes once it has its answer, and the expected result is the bike
        // id QC1001 rather than the scanned code 8801001, so the screen must resolve the code
        // before it returns.
        waitFor(capture::isFinishing);
        assertEquals("QC1001", shadowOf(capture).getResultIntent().getStringExtra("qr_scan_result"));
    }

    @Test
    public void scannedBikeUnlocksOverBluetoothAndTheReturnedRideIsBilled() throws Exception {
        Map<String, Object> bike = server.data().row("bikes", "bikeId", "QC1001");
        // The lock takes the bike's own MAC address and key from its row in the bikes table, so
        // opening it only works if the app's BLE exchange uses the same values.
        BikeLock lock = new BikeLock(server.url(), (String) bike.get("mac"), "qima", (String) bike.get("key")).install();
        // the home screen's scan of https://b.campus-bike.example/?code=8801001 opens the bike home with its code
        BicycleMainActivity main = launch(BicycleMainActivity.class, new Intent().putExtra("bikeId", "8801001"));
        View home = home(main).getView();
        // await is used instead of waitFor because the unlock button only shows after the BLE
        // exchange, which needs the looper's clock to advance.
        await(() -> home.findViewById(R.id.bicycle_main_open_lock).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.bicycle_main_open_lock).performClick();
        // The table holds two orders before the unlock, so a third row means the ride was created;
        // index 2 below is that ride.
        await(() -> server.data().table("bikeOrders").size() == 3);
        assertTrue(lock.isOpen());
        assertEquals(View.VISIBLE, home.findViewById(R.id.lyt_bicycle_open_lock_success).getVisibility());
        Map<String, Object> ride = server.data().table("bikeOrders").get(2);
        // Moving the start 45 minutes back makes the server bill a 45-minute ride without the test
        // waiting: the first 30 minutes cost 1.00 and the one further block begun costs 0.50, for
        // 1.50.
        ride.put("startMillis", ((Number) ride.get("startMillis")).longValue() - 45 * 60_000L);
        // Shutting the lock is what the close polling detects; after it the home shows the order
        // panel with the bill.
        lock.shut();
        await(() -> home.findViewById(R.id.lyt_bicycle_home_order).getVisibility() == View.VISIBLE);
        // 1.00 for the first 30 minutes and 0.50 for each further 30 minutes begun
        assertEquals("¥1.50", text(home, R.id.txt_bicycle_order_pay_fee));
        assertEquals("待支付", text(home, R.id.txt_bicycle_home_order_state));
        main.findViewById(R.id.bicycle_lyt_main_menu_order).performClick();
        // Tapping the order menu adds a second fragment; the home stays at index 0 and the order
        // list is at index 1.
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 2);
        ListView history = main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.bicycle_list_order);
        // Two rows are shown: the user's earlier ride and the one just finished, and the newest
        // one sits at position 0.
        waitFor(() -> history.getAdapter().getCount() == 2);
        View latest = history.getAdapter().getView(0, null, history);
        assertEquals("NO. " + ride.get("orderNo"), text(latest, R.id.txt_bicycle_order_item_number));
        assertEquals("¥1.50", text(latest, R.id.txt_bicycle_order_item_fee));
    }

    @Test
    public void rideBillIsPaidOnlyWhenThePaymentPlatformSaysSo() throws Exception {
        loginAs("13700002222");
        Map<String, Object> order = server.data().row("bikeOrders", "orderId", "9002");
        // Round-trips the server row through Gson to get a BicycleOrderInfo with the same fields,
        // which is the type the pay screen reads from the extra.
        Intent intent = new Intent().putExtra("BicyclePayInfo", new Gson().fromJson(new Gson().toJson(order), BicycleOrderInfo.class)).putExtra("goodsId", "");
        ActivityController<BicyclePayActivity> pay = Robolectric.buildActivity(BicyclePayActivity.class, intent).setup();
        // Order 9002 belongs to user 13700002222 and is stored with a fee of 1.50.
        assertEquals("¥1.50", text(pay.get().getWindow().getDecorView(), R.id.txt_bicycle_total_fee));
        click(pay.get().findViewById(R.id.txt_bicycle_pay_confirm));
        // Waiting for the payment platform's activity to start means the confirm request has
        // reached the server, so the payment row below exists.
        waitFor(() -> shadowOf(pay.get()).peekNextStartedActivity() != null);
        Map<String, Object> payment = server.data().table("bikePayments").get(0);
        assertEquals(1.5, ((Number) payment.get("amount")).doubleValue(), 0);
        // The state is still 1, the unpaid state that the order list shows as 待支付, because
        // starting a payment alone does not change the order.
        assertEquals(1L, ((Number) order.get("state")).longValue());
        com.chinapay.mobilepayment.activity.MainActivity.respCode = "0000";
        // Sends the server the paid notice for 9002; order is the live server row, so the state
        // check at the end sees the change.
        BikeEndpoints.notifyPaid(server, "9002");
        // The platform activity is run with the success code set above, and the pause and resume
        // that follow make the pay screen check the result and go on to the finish screen.
        Robolectric.buildActivity(com.chinapay.mobilepayment.activity.MainActivity.class, shadowOf(pay.get()).getNextStartedActivity()).setup();
        pay.pause().resume();
        assertEquals(BicyclePayFinishActivity.class.getName(), shadowOf(pay.get()).getNextStartedActivity().getComponent().getClassName());
        // State 2 is the one the order list shows as 已完成.
        assertEquals("2", String.valueOf(order.get("state")));
    }

    @Test
    public void boughtRideCardShowsItsDaysAndMakesTheFirst30MinutesOfARideFree() throws Exception {
        BicycleCouponActivity cards = launch(BicycleCouponActivity.class);
        ListView list = cards.findViewById(R.id.lst_bicycle_coupon);
        // Two ride cards are offered; the first, tapped below, costs 15.00 and is the goods G30
        // that notifyPaid marks as paid.
        waitFor(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        cards.findViewById(R.id.text_submit_action).performClick();
        // The intent the coupon screen started carries the chosen card to the pay screen.
        BicyclePayActivity pay = launch(BicyclePayActivity.class, shadowOf(cards).getNextStartedActivity());
        assertEquals("¥15.00", text(pay.getWindow().getDecorView(), R.id.txt_bicycle_total_fee));
        click(pay.findViewById(R.id.txt_bicycle_pay_confirm));
        waitFor(() -> !server.data().table("bikePayments").isEmpty());
        BikeEndpoints.notifyPaid(server, "G30");
        Map<String, Object> bike = server.data().row("bikes", "bikeId", "QC1001");
        BikeLock lock = new BikeLock(server.url(), (String) bike.get("mac"), "qima", (String) bike.get("key")).install();
        View home = home(launch(BicycleMainActivity.class, new Intent().putExtra("bikeId", "8801001"))).getView();
        // The bike home shows the card's 30 remaining days once the paid card has reached the
        // user.
        waitFor(() -> "剩余30天".equals(text(home, R.id.txt_bicycle_card_count)));
        await(() -> home.findViewById(R.id.bicycle_main_open_lock).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.bicycle_main_open_lock).performClick();
        await(() -> server.data().table("bikeOrders").size() == 3);
        Map<String, Object> ride = server.data().table("bikeOrders").get(2);
        // 51 minutes fall into two begun 30-minute blocks: 1.00 for the first and 0.50 for the
        // second, 1.50 before the card takes off the first block.
        ride.put("startMillis", ((Number) ride.get("startMillis")).longValue() - 51 * 60_000L);
        lock.shut();
        await(() -> home.findViewById(R.id.lyt_bicycle_home_order).getVisibility() == View.VISIBLE);
        // 51 minutes cost 1.00 + 0.50; the card (每次前30分钟免费) takes off the 1.00 the first 30 minutes cost
        assertEquals("¥1.50 -¥1.00 ¥0.50", text(home, R.id.txt_bicycle_home_ride_fee) + " " + text(home, R.id.txt_bicycle_home_ride_coupon)
                + " " + text(home, R.id.txt_bicycle_order_pay_fee));
    }

    @Test
    public void historyOpensARideWithItsFeeDetail() {
        BicycleMainActivity main = launch(BicycleMainActivity.class);
        main.findViewById(R.id.bicycle_lyt_main_menu_order).performClick();
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 2);
        ListView history = main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.bicycle_list_order);
        // The default user has one past ride, QC9001, which is finished.
        waitFor(() -> history.getAdapter().getCount() == 1);
        history.performItemClick(null, 0, 0);
        // The history row's click starts the detail screen; the test launches it with that same
        // intent.
        BicycleOrderDetailActivity detail = launch(BicycleOrderDetailActivity.class, shadowOf(main).getNextStartedActivity());
        View v = detail.getWindow().getDecorView();
        assertEquals("NO. QC9001", text(v, R.id.txt_bicycle_order_detail_number));
        assertEquals("已完成", text(v, R.id.txt_bicycle_order_detail_state));
        v.findViewById(R.id.txt_bicycle_order_detail_fee_detail).performClick();
        BicycleFeeDetailActivity fees = launch(BicycleFeeDetailActivity.class, shadowOf(detail).getNextStartedActivity());
        // The fee detail's start price is the 1.00 charged for a ride's first 30 minutes.
        assertEquals("¥1.00", text(fees.getWindow().getDecorView(), R.id.bicycle_fee_start_price));
    }

    @Test
    public void historyShowsTheNewStateOfARideOnceItIsPaid() throws Exception {
        loginAs("13700002222");
        BicycleMainActivity main = launch(BicycleMainActivity.class);
        main.findViewById(R.id.bicycle_lyt_main_menu_order).performClick();
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 2);
        ListView history = main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.bicycle_list_order);
        waitFor(() -> history.getAdapter().getCount() == 1);
        // Order 9002 is unpaid at first, so its row reads 待支付.
        assertEquals("待支付", text(history.getAdapter().getView(0, null, history), R.id.txt_bicycle_order_item_state));
        // Changes the server row directly, as a paid notice would, so that only a reload of the
        // list can show the new state.
        server.data().row("bikeOrders", "orderId", "9002").put("state", 2);
        // showing the tab again reloads its first page
        click(main.findViewById(R.id.bicycle_lyt_main_menu_home));
        click(main.findViewById(R.id.bicycle_lyt_main_menu_order));
        waitFor(() -> "已完成".equals(text(history.getAdapter().getView(0, null, history), R.id.txt_bicycle_order_item_state)));
        // The reload replaces the list instead of adding to it, so the single order is not shown
        // twice.
        assertEquals(1, history.getAdapter().getCount());
    }

    @Test
    public void rideOfAnHourAndAQuarterShowsItsHoursAndMinutes() {
        // Copies ride 9001 as order 9003 with state 0 and a start 75 minutes ago, which the home
        // shows as a ride under way; the copy keeps the seeded row unchanged.
        Map<String, Object> ride = new HashMap<>(server.data().row("bikeOrders", "orderId", "9001"));
        ride.putAll(Map.of("orderId", "9003", "orderNo", "QC9003", "state", 0, "startMillis", System.currentTimeMillis() - 75 * 60_000L));
        server.data().table("bikeOrders").add(ride);
        // A controller is kept so the activity can be destroyed at the end of the test.
        ActivityController<BicycleMainActivity> main = Robolectric.buildActivity(BicycleMainActivity.class).setup();
        View home = home(main.get()).getView();
        waitFor(() -> home.findViewById(R.id.lyt_bicycle_open_lock_success).getVisibility() == View.VISIBLE);
        // 75 minutes are shown as hours and minutes: 1 hour and 15 minutes, 01:15.
        assertEquals("01:15", text(home, R.id.txt_bicycle_ride_time));
        main.destroy(); // ends the close-lock polling
    }

    @Test
    public void faultReportWithPhotoIsStored() throws Exception {
        // The temp file gives the picture picker's result a real path to hand back.
        File photo = File.createTempFile("fault", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        BicycleFaultReportActivity report = launch(BicycleFaultReportActivity.class, new Intent().putExtra("bikeId", "QC1001"));
        ((MyGridView) report.findViewById(R.id.bicycle_appeal_type_grid)).performItemClick(null, 0, 0);
        ((MyGridView) report.findViewById(R.id.bicycle_fault_type_grid)).performItemClick(null, 1, 1);
        androidx.recyclerview.widget.RecyclerView photos = report.findViewById(R.id.bicycle_fault_report_recycler);
        // The RecyclerView has no child views until it is measured and laid out, so both steps
        // must come before getChildAt.
        photos.measure(0, 0);
        photos.layout(0, 0, 600, 300);
        // The first photo cell opens a popup, and its album entry starts the picker for a result.
        photos.getChildAt(0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setMimeType("image/jpeg");
        // Answers the picker with one LocalMedia pointing at the temp file, packed through
        // PictureSelector.putIntentResult as the picker would return it.
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        ((EditText) report.findViewById(R.id.bicycle_fault_report_reason)).setText("刹车失灵");
        report.findViewById(R.id.bicycle_fault_report_commit).performClick();
        waitFor(report::isFinishing);
        Map<String, Object> fault = server.data().table("bikeFaults").get(0);
        // The photo is uploaded first, and the fault's images field holds the url the upload
        // stored.
        assertEquals(server.data().table("bikeImages").get(0).get("url"), fault.get("images"));
        assertEquals("QC1001|0|1|刹车失灵", fault.get("bikeId") + "|" + fault.get("appeal") + "|" + fault.get("faultPart") + "|" + fault.get("describe"));
        // The report screen sets RESULT_OK before it finishes, so the screen that opened it can
        // react.
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
    }

    @Test
    public void priceRuleAndAboutPagesShowTheOperatorsTerms() {
        View rule = launch(BicyclePriceRuleActivity.class).getWindow().getDecorView();
        // The price rule texts come from the server, so the test waits for the first one before
        // checking the second.
        waitFor(() -> "1.00元/30分钟".equals(text(rule, R.id.bicycle_price_rule_start)));
        assertEquals("0.50元/30分钟", text(rule, R.id.bicycle_price_rule_time));
        BicycleAboutQCActivity about = launch(BicycleAboutQCActivity.class);
        waitFor(() -> "400-800-1234".equals(text(about.getWindow().getDecorView(), R.id.txt_bicycle_about_phone)));
        about.findViewById(R.id.txt_bicycle_about_rent).performClick();
        // The rent link opens a web screen with the page address passed in the URL extra.
        assertEquals("https://b.campus-bike.example/rent.html", shadowOf(about).getNextStartedActivity().getStringExtra("URL"));
    }

    @Test
    public void unknownBikeCodeIsRefused() {
        assertScanRefused("8809999", "系统未找到该车辆,请您重新换辆车扫码！");
    }

    @Test
    public void faultyBikeIsRefused() {
        assertScanRefused("8801003", "该车辆属于故障车辆,请您重新换辆车扫码！");
    }

    /**
     * Opens the bike home with a code the server rejects and waits for the given toast; the unlock
     * button must stay GONE, so the refused bike cannot be opened.
     */
    private void assertScanRefused(String code, String message) {
        View home = home(launch(BicycleMainActivity.class, new Intent().putExtra("bikeId", code))).getView();
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, home.findViewById(R.id.bicycle_main_open_lock).getVisibility());
    }

    private BicycleHomeFragment home(BicycleMainActivity main) {
        // Idling runs pending fragment transactions and posted work, so index 0 of the fragment
        // list is the attached home fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return (BicycleHomeFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /** Like waitFor, for the BLE exchange and the 5 s close polling: lets the main looper's clock run too, up to 15 s. */
    private void await(BooleanSupplier condition) throws InterruptedException {
        // The 15 s limit is real time; each round runs the looper's clock 100 ms and sleeps 20 ms
        // so background threads can progress, so a poll due every 5 s of looper time comes up
        // after 50 rounds, about 1 s of real time.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // The failure message includes the server log, so a stuck wait shows which requests
            // were made.
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 15 s; server log: " + server.log);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Turns the checked IllegalAccessException into an unchecked one, so the helper can be called
     * inside a BooleanSupplier lambda.
     */
    private static Object get(java.lang.reflect.Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * String.valueOf turns the CharSequence, spanned or not, into a plain String so it can be
     * compared with equals.
     */
    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }
}
