package com.ralrono.favor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.util.LoadingUtil;
import com.example.commonlibrary.util.SpUtils;
import com.ralrono.favor.event.FavorEvent;
import com.example.commonlibrary.widget.PayPwdDialog;
import com.ralrono.favor.main.view.FavorMainActivity;
import com.ralrono.favor.main.view.FavorOrderActivity;
import com.ralrono.favor.main.view.FavorOrderInfoActivity;
import com.ralrono.favor.main.view.FavorPayActivity;
import com.ralrono.favor.main.view.HomeGoodsFragment;
import com.ralrono.favor.main.view.OrderListFragment;
import com.ralrono.favor.widget.AppRadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.FavorEndpoints;
import testutil.AppTest;

/**
 * Drives the favour mall module through its screens against the server's favor_* tables. It covers
 * the home goods list, activity lists and stock limits, the cart and its off-shelf section, order
 * submission and payment, order cancellation and the pay countdown, picking a pick-up shop on the
 * map, withdrawals with their password, search, and order-list paging. openMall signs in user
 * PHONE at a fixed location and opens the mall the way the app's router does. until then advances
 * the main looper and lays the window out tall, so RecyclerView rows get view holders before row()
 * reads them. Data is seeded straight into server tables, and results are checked there and in the
 * views.
 */
public class FavorMallTest extends AppTest {
    /**
     * This is the phone number every test signs in with. uid() resolves it to the server's user
     * id.
     */
    static final String PHONE = "13800138000";

    /** A signed-in user new to the mall, near the east pick-up shop, opens it as the home module's entry does. */
    private FavorMainActivity openMall() throws Exception {
        // a phone that is tapped is in touch mode: no view takes the focus as it would with keys
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        loginAs(PHONE);
        // Latitude and longitude are stored as strings and are read by the mall to find the
        // nearest pick-up shop.
        SpUtils.putLocationLatitude("39.9991");
        SpUtils.putLocationLongitude("116.3261");
        // The router only records the start request. next() then takes that intent and launch
        // creates the activity.
        ARouter.getInstance().build("/favor/main/view/FavorMainActivity").navigation();
        return launch(FavorMainActivity.class, next());
    }

    /**
     * Pops the next recorded started-activity intent, or null when none is left. Each call
     * consumes one intent.
     */
    private Intent next() { return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); }

    /**
     * The id is read as a string because the cart and account rows store memberId as a string.
     */
    private String uid() { return String.valueOf(server.data().row("users", "phone", PHONE).get("id")); }

    /** Waits while the clock moves on and the screen is laid out, as frames would do. */
    private void until(Activity a, BooleanSupplier c) {
        // A timeout is rethrown with the latest toast text prepended, since the app usually
        // reports a failed request in a toast.
        try { untilX(a, c); } catch (AssertionError e) { throw new AssertionError("last toast: " + ShadowToast.getTextOfLatestToast() + "; " + e.getMessage()); }
    }

    private void untilX(Activity a, BooleanSupplier c) {
        waitFor(() -> {
            // Each poll moves the looper's clock 10 ms, so delayed posts and animations progress
            // as frames would.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            View d = a.getWindow().getDecorView();
            // The window is laid out 1080 wide and 6000 tall, much taller than a phone.
            // RecyclerViews then bind many rows, and findViewHolderForAdapterPosition finds them
            // without scrolling.
            d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, 1080, 6000);
            return c.getAsBoolean();
        });
    }

    /** The page of this class whose argument key has this value (a category's goods, a state's orders). */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c, String key, String value) {
        // Top-level fragments plus one level of child fragments are searched, because tab pages
        // sit inside a pager's child manager. Deeper nesting is not searched.
        List<Fragment> all = new java.util.ArrayList<>(a.getSupportFragmentManager().getFragments());
        for (Fragment f : a.getSupportFragmentManager().getFragments()) all.addAll(f.getChildFragmentManager().getFragments());
        for (Fragment f : all)
            if (c.isInstance(f) && f.getView() != null && f.getArguments() != null && value.equals(f.getArguments().getString(key))) return c.cast(f);
        return null;
    }

    private static View fruits(FragmentActivity a) {
        // The home page for the fruit category ft1. This is null until the home screen has created
        // it.
        HomeGoodsFragment f = fragment(a, HomeGoodsFragment.class, "classify_id", "ft1");
        return f == null ? null : f.getView();
    }

    private static View cart(FragmentActivity a) {
        // The first FavorShopCarFragment found at the top level is returned. This is null before
        // the cart tab has been opened.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof com.ralrono.favor.main.view.FavorShopCarFragment) return f.getView();
        return null;
    }

    private static int count(View root, int id) {
        RecyclerView rv = root == null ? null : root.findViewById(id);
        // For a SwipeRecyclerView the origin adapter is counted, because its own adapter wraps
        // headers and footers. A null root, list or adapter counts as 0.
        RecyclerView.Adapter<?> ad = rv instanceof com.yanzhenjie.recyclerview.SwipeRecyclerView ? ((com.yanzhenjie.recyclerview.SwipeRecyclerView) rv).getOriginAdapter() : rv == null ? null : rv.getAdapter();
        return ad == null ? 0 : ad.getItemCount();
    }

    private static View row(View root, int list, int pos, int id) {
        // The holder is null if the list has not laid out that position, and the next line would
        // then throw. Callers first wait with until or lay the window out.
        RecyclerView.ViewHolder h = ((RecyclerView) root.findViewById(list)).findViewHolderForAdapterPosition(pos);
        return h.itemView.findViewById(id);
    }

    /** A finger's tap on the middle of this view, delivered through the window as the touch screen does. */
    private static void touch(Activity a, View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        long t = SystemClock.uptimeMillis();
        // DOWN and UP are sent at one timestamp and one point, which is read as a tap. They go
        // through the decor view, so the view must be on screen to receive it.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy[0] + v.getWidth() / 2f, xy[1] + v.getHeight() / 2f, 0));
        ShadowLooper.idleMainLooper();
    }

    /** A finger drags on this view from fromY to toY (within it) in ten moves, through the window. */
    private static void drag(View decor, View v, float fromY, float toY) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        long t = SystemClock.uptimeMillis();
        // Twelve events are sent, 100 ms apart. Math.min caps the position at step 10, so the UP
        // at step 11 lands where the last MOVE did. With fromY 2000 and toY 10, step 5 is at the
        // view's top + 2000 − 1990 × 0.5 = top + 1005.
        for (int step = 0; step <= 11; step++)
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 100, step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    540, xy[1] + fromY + (toY - fromY) * Math.min(step, 10) / 10f, 0));
    }

    /** 我的 → 待提货: the orders screen once its waiting tab lists n orders. */
    private FavorOrderActivity waitingOrders(FavorMainActivity main, int n) throws Exception {
        main.findViewById(R.id.favor_rb_mine).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.ll_wait_pick_up).performClick();
        FavorOrderActivity orders = launch(FavorOrderActivity.class, next());
        // The waiting tab is the OrderListFragment whose order_state argument is "2". Its list
        // must hold exactly n rows before the screen is returned.
        until(orders, () -> fragment(orders, OrderListFragment.class, "order_state", "2") != null
                && count(fragment(orders, OrderListFragment.class, "order_state", "2").getView(), R.id.recycle_view) == n);
        return orders;
    }

    private static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    private void toCart(String goodsId, int num) {
        // The cart row is written straight into the server table, with no UI. It shows up when the
        // cart next loads.
        server.data().table("favor_carts").add(new HashMap<>(Map.of("memberId", uid(), "goodsId", goodsId, "num", num)));
    }

    @Test
    public void goodsGoIntoTheCartFromTheHomeList() throws Exception {
        FavorMainActivity main = openMall();
        // Two goods are expected in the fruit category, and row 0 is 红富士苹果, which is fg1.
        until(main, () -> count(fruits(main), R.id.normal_recycler) == 2);
        View list = fruits(main);
        assertEquals("红富士苹果", ((TextView) row(list, R.id.normal_recycler, 0, R.id.text_store_name)).getText().toString());

        row(list, R.id.normal_recycler, 0, R.id.iv_add_shop_car).performClick();

        // The cart tab's number dot appears once the app has re-read the cart after the add.
        until(main, () -> ((AppRadioButton) main.findViewById(R.id.favor_rb_shop_car)).isNumberDotShown());
        assertEquals("1", ((AppRadioButton) main.findViewById(R.id.favor_rb_shop_car)).getNumber());
        Map<String, Object> cart = server.data().row("favor_carts", "memberId", uid());
        assertEquals("fg1", cart.get("goodsId"));
        assertEquals(1, ((Number) cart.get("num")).intValue());
    }

    @Test
    public void anActivitysGoodsAddOneMoreToWhatTheCartHolds() throws Exception {
        openMall();
        toCart("fg2", 1);
        Activity act = launch(com.ralrono.favor.main.view.ActGoodListActivity.class, new Intent().putExtra("classify_id", "fa1")); // the 冬季水果节 banner
        View root = act.getWindow().getDecorView();
        // count reads the inner adapter (one item). Row access uses the outer position 1, because
        // position 0 is the list's header.
        until(act, () -> count(root, R.id.recycle_view) == 1); // 砂糖橘, below the header
        // fg2 already holds 1 in the cart, and the row shows that quantity before the add.
        assertEquals("1", ((TextView) row(root, R.id.recycle_view, 1, R.id.tv_shop_car_num)).getText().toString());

        row(root, R.id.recycle_view, 1, R.id.iv_add_shop_car).performClick();

        // The server's count reaches 2 first, and then the row's number is refreshed to match.
        until(act, () -> ((Number) server.data().row("favor_carts", "memberId", uid()).get("num")).intValue() == 2);
        until(act, () -> ((TextView) row(root, R.id.recycle_view, 1, R.id.tv_shop_car_num)).getText().toString().equals("2"));
    }

    @Test
    public void anActivitysGoodsWhollyInTheCartTakesNoMore() throws Exception {
        openMall();
        // Stock 1 and a cart holding 1 leave nothing more to add.
        server.data().row("favor_goods", "id", "fg2").put("stockNum", 1);
        toCart("fg2", 1);
        Activity act = launch(com.ralrono.favor.main.view.ActGoodListActivity.class, new Intent().putExtra("classify_id", "fa1"));
        View root = act.getWindow().getDecorView();
        until(act, () -> count(root, R.id.recycle_view) == 1);
        // The log size is noted so that only requests made after the click are inspected.
        int sent = server.log.size();

        row(root, R.id.recycle_view, 1, R.id.iv_add_shop_car).performClick();

        assertEquals("库存还剩余1份", ShadowToast.getTextOfLatestToast());
        // The clock is moved a second forward, so any add request the click posted would be logged
        // by now.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(server.log.subList(sent, server.log.size()).stream().anyMatch(l -> l.startsWith("POST /selective/selCart/add")));
    }

    @Test
    public void anActivitysGoodsSoldOutMeanwhileSaysSoAndTheLoadingCloses() throws Exception {
        openMall();
        toCart("fg2", 1);
        Activity act = launch(com.ralrono.favor.main.view.ActGoodListActivity.class, new Intent().putExtra("classify_id", "fa1"));
        View root = act.getWindow().getDecorView();
        until(act, () -> count(root, R.id.recycle_view) == 1);
        // The list was loaded while stock was still available, so the app lets the click through.
        // The server then refuses it for lack of stock.
        server.data().row("favor_goods", "id", "fg2").put("stockNum", 1); // the rest is bought meanwhile

        row(root, R.id.recycle_view, 1, R.id.iv_add_shop_car).performClick();

        until(act, () -> "砂糖橘库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // On that failure the loading dialog must be closed, and the cart keeps its quantity of 1.
        assertFalse(LoadingUtil.mProgressDialog != null && LoadingUtil.mProgressDialog.isShowing());
        assertEquals(1, ((Number) server.data().row("favor_carts", "memberId", uid()).get("num")).intValue());
    }

    @Test
    public void theCartBecomesAnOrderWithTheServersTotal() throws Exception {
        FavorMainActivity main = openMall();
        toCart("fg1", 2);
        toCart("fg2", 1);
        main.findViewById(R.id.favor_rb_shop_car).performClick();
        until(main, () -> count(main.findViewById(R.id.favor_main_frame_view), R.id.recyclerView_shop_car) == 2);

        cart(main).findViewById(R.id.cb_all).performClick();
        // Select all is clicked before confirm, because the confirm step acts on the selected
        // rows.
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click once its re-enable has run
        cart(main).findViewById(R.id.tv_confirm).performClick();
        Activity submit = launch(com.ralrono.favor.main.view.FavorSubmitOrderActivity.class, next());
        // The pick-up shop name loads asynchronously, and the order is only submitted after it
        // shows.
        until(submit, () -> text(submit, R.id.tv_pick_name).equals("东区便利店"));
        submit.findViewById(R.id.tv_confirm_pay).performClick();

        until(submit, submit::isFinishing); // the pay screen opens and the order screen closes
        Map<String, Object> order = server.data().table("favor_orders").get(0);
        // The total is 2 × 990 (fg1) + 1290 (fg2) = 3270 cents, which is the "32.70" the pay
        // screen shows. The cart is emptied once the order is created.
        assertEquals(2 * 990 + 1290, ((Number) order.get("payFee")).intValue());
        Intent pay = next();
        assertEquals(FavorPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.get("orderNo"), pay.getStringExtra("order_no"));
        Activity payScreen = launch(FavorPayActivity.class, pay);
        assertTrue(text(payScreen, R.id.tv_favor_pay_total_fee).contains("32.70"));
        assertTrue(server.data().table("favor_carts").isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xxhdpi")
    public void theFourthGoodsInTheCartIsReachedByScrollingAndTakesOneMore() throws Exception {
        FavorMainActivity main = openMall();
        for (String id : new String[]{"fg5", "fg6"}) {
            // fg5 and fg6 are copies of fg1 under new ids, so four orderable goods sit in the
            // cart.
            Map<String, Object> g = new HashMap<>(server.data().row("favor_goods", "id", "fg1"));
            g.put("id", id);
            server.data().table("favor_goods").add(g);
        }
        for (String id : new String[]{"fg1", "fg2", "fg5", "fg6"}) toCart(id, 1);
        main.findViewById(R.id.favor_rb_shop_car).performClick();
        until(main, () -> count(cart(main), R.id.recyclerView_shop_car) == 4);
        View decor = main.getWindow().getDecorView(), list = cart(main).findViewById(R.id.refresh_layout);
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2280); // the phone's screen
        // At most five drags are made, stopping as soon as the list (the refresh layout's first
        // child) cannot scroll further down. Row 3 is then on screen and can take a real touch.
        for (int i = 0; i < 5 && ((android.view.ViewGroup) list).getChildAt(0).canScrollVertically(1); i++) { // a finger drags the list up
            drag(decor, list, list.getHeight() - 10, 10);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }

        // A real touch is used rather than performClick, so the + on the fourth row only works if
        // scrolling brought it into the window.
        touch(main, row(cart(main), R.id.recyclerView_shop_car, 3, R.id.tv_add));

        until(main, () -> ((Number) server.data().row("favor_carts", "goodsId", "fg6").get("num")).intValue() == 2);
    }

    @Test
    public void anOffShelfGoodsInTheCartTakesNoMoreButCanBeLowered() throws Exception {
        FavorMainActivity main = openMall();
        // fg4 is seeded as off the shelf, so it is listed in the lost-goods section, not the
        // normal one.
        toCart("fg4", 2); // 柠檬茶, 下架
        main.findViewById(R.id.favor_rb_shop_car).performClick();
        until(main, () -> count(cart(main), R.id.recyclerView_lose_shop_car) == 1);

        row(cart(main), R.id.recyclerView_lose_shop_car, 0, R.id.tv_add).performClick();

        until(main, () -> "柠檬茶已下架".equals(ShadowToast.getTextOfLatestToast()));
        // The refused add leaves the quantity at 2. The minus button still lowers it, to 1.
        assertEquals(2, ((Number) server.data().row("favor_carts", "memberId", uid()).get("num")).intValue());
        row(cart(main), R.id.recyclerView_lose_shop_car, 0, R.id.tv_delete).performClick(); // −
        until(main, () -> ((Number) server.data().row("favor_carts", "memberId", uid()).get("num")).intValue() == 1);
    }

    @Test
    public void aPaidOrderShowsUnderMyOrdersAndCanBeCancelled() throws Exception {
        FavorMainActivity main = openMall();
        toCart("fg1", 1);
        main.findViewById(R.id.favor_rb_shop_car).performClick();
        until(main, () -> count(main.findViewById(R.id.favor_main_frame_view), R.id.recyclerView_shop_car) == 1);
        cart(main).findViewById(R.id.cb_all).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click once its re-enable has run
        cart(main).findViewById(R.id.tv_confirm).performClick();
        Activity submit = launch(com.ralrono.favor.main.view.FavorSubmitOrderActivity.class, next());
        until(submit, () -> text(submit, R.id.tv_pick_name).length() > 0);
        submit.findViewById(R.id.tv_confirm_pay).performClick();
        until(submit, submit::isFinishing); // the pay screen opens and the order screen closes
        Map<String, Object> order = server.data().table("favor_orders").get(0);
        FavorPayActivity payScreen = launch(FavorPayActivity.class, next());
        CompoundButton wx = payScreen.findViewById(R.id.cb_wx_pay), ali = payScreen.findViewById(R.id.cb_ali_pay);
        // WeChat is ticked when the screen opens. Touching one box unticks the other, so exactly
        // one pay way is chosen.
        assertTrue(wx.isChecked()); // WeChat, the pay type the screen starts with, is ticked at open
        touch(payScreen, ali); // a tap on a box picks its row
        assertTrue(ali.isChecked() && !wx.isChecked());
        touch(payScreen, wx);
        assertTrue(wx.isChecked() && !ali.isChecked());
        payScreen.findViewById(R.id.tv_favor_pay_submit).performClick();
        // the server has answered and the screen has read the answer (its loading closed)
        until(payScreen, () -> server.log.stream().anyMatch(l -> l.startsWith("POST /selective/selOrder/pay")) && LoadingUtil.mProgressDialog == null);
        // The order is marked paid on the server before event 2004 is posted. The screen's payment
        // check then finds the order paid.
        order.put("paid", true); // WeChat reports success: WXPayEntryActivity posts 2004
        BusProvider.getBus().post(new FavorEvent(2004));
        until(payScreen, () -> payScreen.isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // After payment the order state is 1.
        assertEquals(1, ((Number) order.get("orderState")).intValue());

        FavorOrderActivity orders = waitingOrders(main, 1);
        View list = fragment(orders, OrderListFragment.class, "order_state", "2").getView();
        TextView button = (TextView) row(list, R.id.recycle_view, 0, R.id.tv_button);
        assertEquals("取消订单", button.getText().toString());

        // Cancelling a paid order asks for confirmation. Confirming it moves the order to state 8,
        // a refund awaiting review, with refundFee 990 and refundState 1.
        button.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.example.commonlibrary.R.id.text_action_confirm).performClick();

        until(orders, () -> ((Number) order.get("orderState")).intValue() == 8); // a refund awaiting review
        assertEquals(990, ((Number) order.get("refundFee")).intValue());
        assertEquals(1, ((Number) order.get("refundState")).intValue());
    }

    @Test
    public void anUnpaidOrdersPayCountdownAsksNothingOnceItsScreenIsGone() throws Exception {
        openMall();
        // This is an unpaid order (state 0) created now, so its detail screen starts the pay
        // countdown.
        Map<String, Object> o = new HashMap<>(Map.of("id", "fo1", "orderNo", "FV1", "userId", uid(), "shopId", "fs1", "orderState", 0, "refundState", 0,
                "payFee", 990, "totalFee", 990, "goodsCount", 1, "created", System.currentTimeMillis()));
        o.put("selOrderGoodsList", new java.util.ArrayList<>());
        server.data().table("favor_orders").add(o);
        ActivityController<FavorOrderInfoActivity> info = Robolectric.buildActivity(FavorOrderInfoActivity.class, new Intent().putExtra("order_no", "fo1")).setup();
        until(info.get(), () -> { // the skeleton holds the views out of the window until the order has come
            TextView pick = info.get().findViewById(R.id.favor_detail_order_pick_date);
            return pick != null && pick.getText().toString().startsWith("剩余支付时间");
        });
        // The activity is torn down through its full lifecycle, and the log size is then noted.
        info.pause().stop().destroy();
        int sent = server.log.size();

        // The clock moves 16 minutes, past the 15 minutes left to pay.
        ShadowLooper.idleMainLooper(16, TimeUnit.MINUTES); // past the 15 minutes left to pay
        Thread.sleep(500); // a reload the countdown asked for would reach the server meanwhile

        // Any order reload the countdown asks for after the screen is destroyed would appear in
        // the log here.
        assertFalse(server.log.subList(sent, server.log.size()).stream().anyMatch(l -> l.startsWith("GET /selective/selOrder/infoByOrderId")));
    }

    @Test
    public void aPlacePickedOnTheMapStaysAndAShopThereBecomesThePickUpPoint() throws Exception {
        // The location is passed as "latitude,longitude" through the bjwl.location system
        // property.
        System.setProperty("bjwl.location", "40.0016,116.3228"); // the phone by the post office of 中关村北大街
        openMall();
        Activity pick = launch(com.ralrono.favor.main.view.FavorPickStoreActivity.class);
        until(pick, () -> text(pick, R.id.tv_current_address).equals("海淀区中关村北大街12号")); // the nearest place's address
        pick.findViewById(R.id.tv_address_more).performClick(); // 更换地址
        Activity map = launch(com.ralrono.favor.main.view.AddressPoiSearchActivity.class, next());
        androidx.appcompat.widget.SearchView search = map.findViewById(R.id.map_searchView);
        search.setQuery("图书馆", false);
        until(map, () -> count(map.getWindow().getDecorView(), R.id.recycle_poi_result) == 2);
        // The query is cleared before the next one, so the 滑雪场 search starts fresh. It finds
        // nothing, so the result list is empty after a second of clock.
        search.setQuery("", false);
        search.setQuery("滑雪场", false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, count(map.getWindow().getDecorView(), R.id.recycle_poi_result));
        ((com.baidu.mapapi.map.MapView) map.findViewById(R.id.mapview)).getMap() // the map dragged near the west gate
                .setMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.newLatLng(new com.baidu.mapapi.model.LatLng(40.0095, 116.3110)));
        until(map, () -> "西苑菜市场".equals(((TextView) row(map.getWindow().getDecorView(), R.id.poi_list, 1, R.id.favor_poi_name)).getText().toString()));
        map.findViewById(R.id.favor_toolbar_tv_confirm).performClick(); // 确认

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        View root = pick.getWindow().getDecorView();
        // The two shops count sees are at list positions 1 and 2. Distances are measured from the
        // place confirmed on the map: 102 m shows in metres, 1.7 km in kilometres.
        until(pick, () -> count(root, R.id.recycle_view) == 2 && ((TextView) row(root, R.id.recycle_view, 1, R.id.tv_store_name)).getText().toString().equals("西门驿站"));
        assertEquals("海淀区西苑路西门南侧", text(pick, R.id.tv_current_address));
        assertEquals("距您102m", ((TextView) row(root, R.id.recycle_view, 1, R.id.tv_store_address_desc)).getText().toString());
        assertEquals("距您1.7km", ((TextView) row(root, R.id.recycle_view, 2, R.id.tv_store_address_desc)).getText().toString());

        // Picking 西门驿站 asks for confirmation. After it, the account's shopId becomes fs2, and the
        // address shown stays the one picked on the map.
        row(root, R.id.recycle_view, 1, R.id.tv_store_check_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.example.commonlibrary.R.id.text_action_confirm).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        until(pick, () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("fs2", server.data().row("favor_accounts", "memberId", uid()).get("shopId"));
        assertEquals("海淀区西苑路西门南侧", text(pick, R.id.tv_current_address));
    }

    /** A member with 5.00 earned and WeChat bound goes from the mine page to the withdrawal screen. */
    private Activity withdrawalScreen(String password) throws Exception {
        FavorMainActivity main = openMall();
        Map<String, Object> acc = server.data().row("favor_accounts", "memberId", uid());
        // An account row is created if the user has none. Balance 500 cents shows as "5.00", and
        // openId binds WeChat.
        if (acc == null) server.data().table("favor_accounts").add(acc = new HashMap<>());
        acc.putAll(Map.of("memberId", uid(), "balance", 500, "openId", "o-wx-1", "password", password));
        main.findViewById(R.id.favor_rb_mine).performClick();
        // The balance must show on the mine page before the account screen is opened from it.
        until(main, () -> text(main, R.id.tv_balance_of_account).equals("5.00"));
        main.findViewById(R.id.ll_mine_account).performClick();
        Activity account = launch(com.ralrono.favor.main.view.FavorMyAccountActivity.class, next());
        until(account, () -> text(account, R.id.tv_my_balance_of_account).equals("5.00"));
        account.findViewById(R.id.tv_account_withdrawal_submit).performClick();
        Activity w = launch(com.ralrono.favor.main.view.FavorWithdrawalActivity.class, next());
        until(w, () -> text(w, R.id.favor_withdrawal_wx_name).equals("微信"));
        return w;
    }

    /** Asks to withdraw this amount with this password, the withdrawal password being 123456. */
    private void withdraw(String amount, String password) throws Exception {
        // The stored password is the server's hash of 123456. Tests pass the password to type
        // separately.
        Activity w = withdrawalScreen(FavorEndpoints.hash("123456"));
        ((EditText) w.findViewById(R.id.favor_withdrawal_et_num)).setText(amount);
        w.findViewById(R.id.tv_account_withdrawal_submit).performClick();
        ((PayPwdDialog) ShadowDialog.getLatestDialog()).getEditView().setText(password);
        until(w, () -> server.log.stream().anyMatch(l -> l.startsWith("POST /selective/selMemberAccount/cush")) && ShadowToast.getLatestToast() != null);
    }

    @Test
    public void theWithdrawalPasswordIsSetWithAnSmsCode() throws Exception {
        // An empty password makes the withdrawal ask for one to be set, and its confirm button
        // leads to the setting screen.
        Activity w = withdrawalScreen("");
        ((EditText) w.findViewById(R.id.favor_withdrawal_et_num)).setText("1");
        w.findViewById(R.id.tv_account_withdrawal_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.example.commonlibrary.R.id.text_action_confirm).performClick();
        Activity set = launch(com.ralrono.favor.main.view.SettingWithdrawalPasswordActivity.class, next());
        set.findViewById(R.id.favor_withdrawal_get_code).performClick();
        until(set, () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) set.findViewById(R.id.favor_withdrawal_et_password)).setText("246810");
        ((EditText) set.findViewById(R.id.favor_withdrawal_et_code)).setText((String) server.data().row("smsCodes", "phone", PHONE).get("code"));
        set.findViewById(R.id.tv_withdrawal_setting_submit).performClick();

        until(set, () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores the hash of the new password, not the plain text.
        assertEquals(FavorEndpoints.hash("246810"), server.data().row("favor_accounts", "memberId", uid()).get("password"));
        assertTrue(server.log.stream().noneMatch(l -> l.contains("246810"))); // the password is sent in the body, out of the logged URL
    }

    @Test
    public void theBalanceShowsAndAWithdrawalBeyondItIsRefused() throws Exception {
        // 6.00 exceeds the 5.00 balance. The server refuses with that message, and the balance
        // stays 500.
        withdraw("6", "123456");
        assertEquals("提现金额超出可提现余额", ShadowToast.getTextOfLatestToast());
        assertEquals(500, ((Number) server.data().row("favor_accounts", "memberId", uid()).get("balance")).intValue());
    }

    @Test
    public void aWrongWithdrawalPasswordIsRefused() throws Exception {
        // The correct amount is used with the wrong password. The withdrawal is refused, and the
        // balance is unchanged.
        withdraw("1", "654321");
        assertEquals("提现密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(500, ((Number) server.data().row("favor_accounts", "memberId", uid()).get("balance")).intValue());
    }

    @Test
    public void anEmptySearchAsksForAKeyword() throws Exception {
        FavorMainActivity main = openMall();
        // The home page must be loaded so that the search bar's click opens the search screen.
        until(main, () -> fruits(main) != null);
        main.findViewById(R.id.favor_cl_search).performClick();
        Activity search = launch(com.ralrono.favor.main.view.FavorSearchGoodActivity.class, next());

        int sent = server.log.size();

        ((EditText) search.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        // With no keyword the app only shows a toast and sends no search request.
        assertFalse(server.log.subList(sent, server.log.size()).stream().anyMatch(l -> l.contains("searchByKey")));
    }

    @Test
    public void theConsigneeTypedOnTheOrderScreenGoesWithTheOrder() throws Exception {
        FavorMainActivity main = openMall();
        toCart("fg1", 1);
        main.findViewById(R.id.favor_rb_shop_car).performClick();
        until(main, () -> count(cart(main), R.id.recyclerView_shop_car) == 1);
        cart(main).findViewById(R.id.cb_all).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click once its re-enable has run
        cart(main).findViewById(R.id.tv_confirm).performClick();
        Activity submit = launch(com.ralrono.favor.main.view.FavorSubmitOrderActivity.class, next());
        until(submit, () -> text(submit, R.id.tv_pick_name).equals("东区便利店"));
        ((EditText) submit.findViewById(R.id.tv_consignee_name)).setText("李雷");
        ((EditText) submit.findViewById(R.id.et_consignee_phone)).setText("13900139000");

        submit.findViewById(R.id.tv_confirm_pay).performClick();

        until(submit, submit::isFinishing);
        Map<String, Object> order = server.data().table("favor_orders").get(0);
        assertEquals("李雷", order.get("userName"));
        assertEquals("13900139000", order.get("mobile"));
    }

    @Test
    public void theCartShowsItsEmptyPageWhenItsLastGoodsIsDeletedAfterARestock() throws Exception {
        FavorMainActivity main = openMall();
        // fg3 is seeded as sold out, so it first lists among the lost goods.
        toCart("fg3", 1); // 原味薯片, sold out
        main.findViewById(R.id.favor_rb_shop_car).performClick();
        until(main, () -> count(cart(main), R.id.recyclerView_lose_shop_car) == 1);
        server.data().row("favor_goods", "id", "fg3").put("stockNum", 10); // the shop restocks it
        // Dragging down from 10 to 610 pulls the cart to refresh. The restocked fg3 then moves to
        // the normal list.
        drag(main.getWindow().getDecorView(), cart(main).findViewById(R.id.refresh_layout), 10, 610); // a finger pulls the cart down: it reloads
        until(main, () -> count(cart(main), R.id.recyclerView_shop_car) == 1);

        // Minus at quantity 1 asks to delete the row. Confirming it leaves the cart empty, and the
        // empty page must show.
        row(cart(main), R.id.recyclerView_shop_car, 0, R.id.tv_delete).performClick(); // − at 1 asks to delete
        ShadowDialog.getLatestDialog().findViewById(com.example.commonlibrary.R.id.text_action_confirm).performClick();

        until(main, () -> cart(main).findViewById(R.id.favor_shop_car_empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xxhdpi")
    public void ordersLoadedFurtherShowTheFirstPageOnceWhenTheirTabIsBack() throws Exception {
        FavorMainActivity main = openMall();
        // Eleven orders give a first page of 10 and a second page of 1.
        for (int i = 1; i <= 11; i++) { // eleven orders waiting to be picked up: two pages
            Map<String, Object> line = new HashMap<>(Map.of("goodsId", "fg1", "name", "红富士苹果", "spec", "500g", "logUrl", "https://image.example/apple.png",
                    "normalPrice", 990, "goodsNum", 1, "goodsRealFee", 990, "orderNo", "FV" + i));
            Map<String, Object> o = new HashMap<>(Map.of("id", "fo" + i, "orderNo", "FV" + i, "userId", uid(), "orderState", 3, "refundState", 0,
                    "payFee", 990, "totalFee", 990, "goodsCount", 1, "created", System.currentTimeMillis(), "shopName", "东区便利店"));
            o.put("selOrderGoodsList", new java.util.ArrayList<>(List.of(line)));
            server.data().table("favor_orders").add(o);
        }
        FavorOrderActivity orders = waitingOrders(main, 10);
        View page = fragment(orders, OrderListFragment.class, "order_state", "2").getView(), list = page.findViewById(R.id.recycle_view);
        View decor = orders.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2280); // the phone's screen
        // Up to eight drags are made, stopping once the count leaves 10. The final waitFor then
        // requires 11.
        for (int i = 0; i < 8 && count(page, R.id.recycle_view) == 10; i++) { // a finger drags the list up to its end
            drag(decor, list, list.getHeight() - 10, 10);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        waitFor(() -> count(page, R.id.recycle_view) == 11);
        com.google.android.material.tabs.TabLayout tabs = orders.findViewById(R.id.order_tab_tl);

        // Tab 3 is 全部 (all). Going back to tab 1 asks for the waiting tab's first page again, so
        // the list must drop back to 10 rows, not add to the 11.
        tabs.getTabAt(3).select(); // 全部
        ShadowLooper.idleMainLooper();
        tabs.getTabAt(1).select(); // 待提货 again: its first page is asked for anew

        until(orders, () -> count(page, R.id.recycle_view) == 10);
    }

}
