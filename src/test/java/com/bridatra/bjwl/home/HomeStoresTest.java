/*
 * Walks the home page, store pages, cart, search, supermarket and related presenters under
 * Robolectric against the test server's tables. Each test checks what the lists show, what
 * ShopCarDataManager holds for the cart, and which requests appear in server.log. home builds
 * MainActivity as the splash opens it, answers the school picker through pickSchool and waits
 * until the store list has names. follow consumes the next started intent and builds that
 * activity, because Robolectric only records started intents. until advances the main looper's
 * clock in 20 ms steps while real time passes, so both posted UI work and background requests
 * finish. Tests that need a user call login first, which seeds a user row and stores its auth
 * record in ApiCache.
 */
package com.bridatra.bjwl.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.*;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.home.adapter.StoreListAdapter;
import com.bridatra.bjwl.home.bean.StoreListInfo;
import com.bridatra.bjwl.home.presenter.impl.HomePresenterImpl;
import com.bridatra.bjwl.home.presenter.impl.InitHomeVIewPresenterImpl;
import com.bridatra.bjwl.home.view.HomeView;
import com.bridatra.bjwl.home.view.IHomeView;
import com.bridatra.bjwl.home.view.IInitViewAction;
import com.bridatra.bjwl.home.view.RechargeShareDialog;
import com.bridatra.bjwl.main.FoodCircleFragment;
import com.bridatra.bjwl.main.FoodHomeFragment;
import com.bridatra.bjwl.main.MainActivity;
import com.bridatra.bjwl.manager.ShopCarDataManager;
import com.bridatra.bjwl.order.bean.OrderFoodListInfo;
import com.bridatra.bjwl.pay.ScanPayActivity;
import com.bridatra.bjwl.periphery.PeripheryActivity;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.search.SearchActivity;
import com.bridatra.bjwl.seller.activity.FoodInfoActivity;
import com.bridatra.bjwl.seller.activity.SellerInfoActivity;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.setting.SetSchoolActivity;
import com.bridatra.bjwl.shopper.ShopperActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlibrary.widget.AppWebViewActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.stream.Collectors;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.Resp;
import testutil.AppTest;

/** Home page, store pages, cart, search, supermarket: from the app's main screen as a user goes through them. */
public class HomeStoresTest extends AppTest {

    // --- helpers -------------------------------------------------------------------------------

    /** Lets the main looper's clock run (frames, posted work) while background requests finish. */
    private void until(java.util.function.BooleanSupplier condition) {
        // A ten-second wall-clock deadline; the failure message carries the server log so a
        // missing or wrong request shows up.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The main looper is paused under Robolectric; idleFor moves its clock 20 ms ahead and
            // runs what falls due, including frame callbacks and delayed posts.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s; server log: " + server.log);
            try {
                // Sleeping in real time gives background request threads a chance to deliver
                // before the next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** MainActivity as the splash opens it; a new user is sent to pick a school, and picks the one named. */
    private MainActivity home(String schoolId) {
        // The isSplashComeIn extra opens the screen as it is opened from the splash.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("isSplashComeIn", true)).setup().get();
        pickSchool(main, schoolId);
        // The school has been picked once the home list shows any store name; shops returns an
        // empty list until then.
        until(() -> !shops(main).isEmpty());
        return main;
    }

    /** Answers the school picker the screen has opened with the school named. */
    private void pickSchool(Activity a, String schoolId) {
        // Waits for SetSchoolActivity to be the next started intent, whether started for a result
        // or not.
        until(() -> next(a, SetSchoolActivity.class) != null);
        // The for-result intent is consumed here so receiveResult below can match it to its
        // request.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        Map<?, ?> row = server.data().row("schools", "id", schoolId);
        // The server row is turned into JSON and back into SchoolInfo, so the result carries the
        // fields the app parses.
        SchoolInfo school = new Gson().fromJson(new Gson().toJson(row), SchoolInfo.class);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("schoolInfo", school));
    }

    /**
     * Only peeks, so nothing is consumed. A pending for-result intent is checked in preference to
     * a plain one, and null comes back unless its target class is the one asked for.
     */
    private static Intent next(Activity a, Class<?> target) {
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).peekNextStartedActivityForResult();
        Intent i = r != null ? r.intent : shadowOf(a).peekNextStartedActivity();
        return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(target.getName()) ? i : null;
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        // Returns the first attached fragment of the class; failing with AssertionError lets shops
        // treat the absence as "not yet".
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError("no " + c.getSimpleName());
    }

    private static RecyclerView storeList(MainActivity a) {
        return fragment(a, FoodHomeFragment.class).requireView().findViewById(R.id.store_recycle_view);
    }

    @SuppressWarnings("unchecked")
    private static List<String> shops(MainActivity a) {
        // Polled from until before the home page exists, so a missing fragment, view or adapter
        // yields an empty list instead of an error.
        RecyclerView rv;
        try {
            rv = storeList(a);
        } catch (RuntimeException | AssertionError e) {
            return Collections.emptyList();
        }
        if (rv == null || rv.getAdapter() == null) return Collections.emptyList();
        // Maps the adapter's items to store names in display order.
        return ((BaseQuickAdapter<Object, ?>) rv.getAdapter()).getData().stream().map(x -> ((StoreListInfo) x).getName()).collect(Collectors.toList());
    }

    private static void layout(View v) {
        // The whole root is measured, 480 pixels wide and at most 4000 tall, so RecyclerViews
        // inside it create their row holders.
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolling first and laying out after brings an off-screen row into a holder; without the
        // layout the holder lookup would be null.
        rv.scrollToPosition(position);
        layout(rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", h);
        return h.itemView;
    }

    private <T extends Activity> T follow(Activity from, Class<T> c) {
        // Waits for the target intent, then consumes the plain started intent and builds the
        // activity through its full lifecycle with setup.
        until(() -> next(from, c) != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private void login() {
        // User 7 of school 10101; the map is copied into a HashMap so the server's table can
        // change it later.
        Map<String, Object> user = new HashMap<>(Map.of("id", 7L, "phone", "13800000007", "nickname", "小七", "school", "10101"));
        server.data().table("users").add(user);
        // The token comes from the server data, so requests signed with it resolve to user 7.
        String token = server.data().token(7L);
        // The app reads the signed-in state from the userAuthInfo entry: a bearer token, the user
        // id and a nested user record.
        ApiCache.getInstance().putString("userAuthInfo", new Gson().toJson(Map.of("access_token", token, "token_type", "bearer",
                "xUserId", "7", "userInfo", Map.of("id", "7", "phone", "13800000007", "school", "10101"))));
    }

    /** A view of a shown popup window (looked up among the windows the window manager holds). */
    private static <T extends View> T inWindows(Activity a, int id) {
        android.view.WindowManager wm = (android.view.WindowManager) a.getSystemService(android.content.Context.WINDOW_SERVICE);
        List<View> views = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews();
        // Windows are searched newest first, so the popup opened last wins over older windows
        // holding the same id.
        for (int i = views.size() - 1; i >= 0; i--) {
            T v = views.get(i).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // --- J7 browse the home page ----------------------------------------------------------------

    @Test
    public void homeListsTheSchoolsShopsAndTheFiltersChangeTheList() {
        // School 10101 has two campus stores; home waits until they are listed.
        MainActivity main = home("10101");
        // default: campus shops (category 1) by monthly sales
        assertEquals(Arrays.asList("学五鲜榨果汁", "一食堂麻辣香锅"), shops(main));
        View page = fragment(main, FoodHomeFragment.class).requireView();

        ((RadioButton) page.findViewById(R.id.home_rb_score)).performClick();
        until(() -> shops(main).get(0).equals("一食堂麻辣香锅"));

        TabLayout labels = page.findViewById(R.id.appbar_tab_layout);
        // Tab 2 is the drinks label, whose filter keeps only the juice store.
        assertEquals("奶茶饮品", labels.getTabAt(2).getText().toString());
        labels.getTabAt(2).select();
        until(() -> shops(main).equals(Collections.singletonList("学五鲜榨果汁")));
        // The label filter reaches the server as label=l2 on the shop list request.
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("GET /data/food/shop") && l.contains("label=l2")));
    }

    // --- J1 browse takeaway stores (FoodActivity, opened with the school) ---------------------

    @Test
    public void takeawayStoresFollowTheLabelPicked() {
        // Opened directly with the school as an extra instead of through the home page.
        com.bridatra.bjwl.food.FoodActivity food = Robolectric.buildActivity(com.bridatra.bjwl.food.FoodActivity.class,
                new Intent().putExtra("school", "10101")).setup().get();
        ListView list = food.findViewById(R.id.store_list_view);
        // The store list and the label list load separately, so each count is waited for on its
        // own.
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        RecyclerView labels = food.findViewById(R.id.label_recycle_view);
        until(() -> labels.getAdapter() != null && labels.getAdapter().getItemCount() == 3);
        // Row 2 is laid out before its inner view is clicked.
        row(labels, 2).findViewById(R.id.relative_labels).performClick();     // 奶茶饮品
        until(() -> list.getAdapter().getCount() == 1);
        assertEquals("学五鲜榨果汁", ((StoreListInfo) list.getAdapter().getItem(0)).getName());
    }

    // --- J8 + J2 + J3 open a store, dishes into the cart, edit the cart -------------------------

    @Test
    public void storeDishesGoIntoTheCartAndTheCartEditsThem() throws Exception {
        MainActivity main = home("10101");
        // The store row is found by name, since the list's order depends on the default sort.
        int pos = shops(main).indexOf("一食堂麻辣香锅");
        row(storeList(main), pos).performClick();
        SellerInfoActivity store = follow(main, SellerInfoActivity.class);
        RecyclerView goods = store.findViewById(R.id.goods_recycleView);
        // The goods list arrives from the server; the three dishes must be present before rows are
        // clicked.
        until(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 3);

        // 香辣鸡翅 (16.00 + 1.00 packing) once, 米饭 (2.00) twice
        click(row(goods, 1).findViewById(R.id.action_add));
        // Each add is confirmed before the next so that the count shows every tap: 1, 2, 3.
        until(() -> text(store, R.id.text_car_count).equals("1"));
        click(row(goods, 2).findViewById(R.id.action_add));
        until(() -> text(store, R.id.text_car_count).equals("2"));
        click(row(goods, 2).findViewById(R.id.action_add));
        until(() -> text(store, R.id.text_car_count).equals("3"));
        // 16.00 + 1.00 packing for the wings plus 2 × 2.00 for rice gives ¥21.00.
        assertEquals("¥21.00", text(store, R.id.text_total_price));
        // Store 201's cart has two lines, because both rice portions share one line with a count
        // of 2.
        List<FoodListInfo> cart = ShopCarDataManager.getFoodListForCar("201");
        assertEquals(2, cart.size());

        // the cart: one rice less
        click(store.findViewById(R.id.image_shop_car));
        // The cart opens as a popup window, so its list is looked up among the window manager's
        // views.
        until(() -> inWindows(store, R.id.list_car_foods) != null);
        ListView carList = inWindows(store, R.id.list_car_foods);
        until(() -> carList.getAdapter() != null && carList.getAdapter().getCount() == 2);
        // The cart lines' order is not fixed, so the rice line is found by name.
        int rice = ((FoodListInfo) carList.getAdapter().getItem(0)).getName().equals("米饭") ? 0 : 1;
        carList.getAdapter().getView(rice, null, carList).findViewById(R.id.action_reduce).performClick();
        until(() -> text(store, R.id.text_car_count).equals("2"));
        // One rice less: 21.00 − 2.00 = ¥19.00, and the count drops to 2.
        assertEquals("¥19.00", text(store, R.id.text_total_price));
    }

    // --- J2 the half-price offer (第二份半价) costs on the pay screen what the server charges ----

    @Test
    public void twoHalfPriceJuicesCostWhatTheServerCharges() throws Exception {
        login();
        // The order screens read the school from the cached schoolStr entry, and the payment
        // methods from payArray.
        ApiCache.getInstance().putString("schoolStr", new Gson().toJson(server.data().row("schools", "id", "10101")));
        ApiCache.getInstance().putString("payArray", "[\"WECHAT\"]");
        // Store 202 is given store 201's delivery type so the order can be placed with delivery.
        server.data().row("shopDetails", "store", "202").put("shopDeliveryType", server.data().row("shopDetails", "store", "201").get("shopDeliveryType"));
        // A default address in building bd2 with a delivery fee, so the submit screen fills the
        // address without a tap.
        server.data().table("addresses").add(new HashMap<>(Map.of("id", "a7", "user", "7", "name", "小七", "tel", "13800000007", "address", "301室",
                "schoolId", "10101", "buildingId", "bd2", "building", "学生公寓7号楼", "deliveryFee", 100L, "isDefault", true)));
        // two 鲜榨橙汁 in the cart, as the store page keeps them (the store's offer is on)
        FoodListInfo juice = new Gson().fromJson(new Gson().toJson(server.data().row("goods", "id", "g5")), FoodListInfo.class);
        // Two juices with the half-price flag set, stored in the cart before the store page opens
        // so that the page reads them from there.
        juice.setCount(2);
        juice.setDbHalfState(1);
        ShopCarDataManager.insertFoodsToCar(juice);
        SellerInfoActivity store = Robolectric.buildActivity(SellerInfoActivity.class, new Intent().putExtra("store", "202")).setup().get();
        // The count of 2 shows the page has picked up the stored cart.
        until(() -> text(store, R.id.text_car_count).equals("2"));
        assertEquals("¥16.00", text(store, R.id.text_total_price));     // 10.00 + 5.00 + packing 2 × 0.50
        click(store.findViewById(R.id.text_confirm));
        com.bridatra.bjwl.order.OrderSubmitActivity submit = follow(store, com.bridatra.bjwl.order.OrderSubmitActivity.class);
        until(() -> text(submit, R.id.text_address).contains("301室"));
        click(submit.findViewById(R.id.btn_confirm));
        // The pay screen's intent is checked against the order the server created, so client and
        // server agree on the amount.
        Intent pay = follow(submit, com.bridatra.bjwl.pay.PayActivity.class).getIntent();
        Map<String, Object> order = server.data().table("orders").get(0);
        // totalFee travels as an int and must equal the order's total_fee.
        assertEquals(((Number) order.get("total_fee")).intValue(), pay.getIntExtra("totalFee", 0));
        // payFee is a display string; it must end with the order's pay_fee in the app's price
        // format.
        assertTrue(pay.getStringExtra("payFee"), pay.getStringExtra("payFee").endsWith(com.bridatra.bjwl.util.DataUtil.formatPrice(((Number) order.get("pay_fee")).intValue())));
        // the order's detail: 2 × 10.00 + packing 1.00 + delivery 3.00 − half price 5.00 = 19.00
        com.bridatra.bjwl.order.FoodOrderInfoActivity info = Robolectric.buildActivity(com.bridatra.bjwl.order.FoodOrderInfoActivity.class,
                new Intent().putExtra("orderNo", (String) order.get("order_no"))).setup().get();
        // The detail screen loads the order by its number; its total must come back as ¥ 19.00.
        until(() -> text(info, R.id.text_total_fee).equals("¥ 19.00"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.linear_half_discount_view).getVisibility());
        assertEquals("－¥ 5.00", text(info, R.id.text_half_discount_fee));
        assertEquals("¥ 1.00", text(info, R.id.text_packing_fee));
        assertEquals("¥ 3.00", text(info, R.id.text_delivery_fee));
    }

    // --- J2 a dish with a per-user limit joins other dishes in the cart --------------------------

    @Test
    public void aLimitedDishIsAddedBesideOtherDishesInTheCart() throws Exception {
        login();
        // two 鲜榨西瓜汁 already in the cart
        FoodListInfo melon = new Gson().fromJson(new Gson().toJson(server.data().row("goods", "id", "g9")), FoodListInfo.class);
        melon.setCount(2);
        ShopCarDataManager.insertFoodsToCar(melon);
        SellerInfoActivity store = Robolectric.buildActivity(SellerInfoActivity.class, new Intent().putExtra("store", "202")).setup().get();
        RecyclerView goods = store.findViewById(R.id.goods_recycleView);
        // Both the goods and the stored count of 2 must be shown before the dish row is used.
        until(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 2 && text(store, R.id.text_car_count).equals("2"));
        // 鲜榨橙汁 (限购2份, none bought yet), added on its own page
        TextView orange = row(goods, 0).findViewById(R.id.text_foods_name);
        assertEquals("鲜榨橙汁", orange.getText().toString());
        // Tapping the name, not the add button, opens the dish's own page.
        click(orange);
        FoodInfoActivity dish = follow(store, FoodInfoActivity.class);
        // The dish page shows the whole store cart, so it starts at 2.
        until(() -> text(dish, R.id.text_car_count).equals("2"));
        click(dish.findViewById(R.id.action_add));
        // Adding a limited dish first asks the server how many of it were sold today.
        until(() -> server.log.stream().anyMatch(l -> l.startsWith("GET /order/getTodaySellLimitFoodQuantity")));
        until(() -> text(dish, R.id.text_car_count).equals("3"));
        // The new dish is a line of its own with count 1, beside the two melon juices, which
        // brings the total to 3.
        assertEquals(1, ShopCarDataManager.getFoodListForCarById("g5").get(0).getCount());
    }

    // --- J8 call the store ----------------------------------------------------------------------

    @Test
    public void callingTheStoreDialsItsNumber() throws Exception {
        SellerInfoActivity store = Robolectric.buildActivity(SellerInfoActivity.class, new Intent().putExtra("store", "201")).setup().get();
        RecyclerView goods = store.findViewById(R.id.goods_recycleView);
        // The goods must be loaded before the call button acts.
        until(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 3);
        click(store.findViewById(R.id.image_call_seller));
        // The call button opens a sheet showing the store's number.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("01062750001", ((TextView) sheet.findViewById(R.id.text_tel)).getText().toString());
        click(sheet.findViewById(R.id.text_tel));
        Intent dial = shadowOf(store).getNextStartedActivity();
        // Tapping the number opens the dialer with the number filled in rather than placing the
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01062750001", dial.getDataString());
    }

    // --- J4 claim a store coupon ----------------------------------------------------------------

    @Test
    public void aStoreCouponIsClaimedOnce() throws Exception {
        login();
        SellerInfoActivity store = Robolectric.buildActivity(SellerInfoActivity.class, new Intent().putExtra("store", "201")).setup().get();
        // The private coupon list is read by reflection; once it is non-null the store's coupons
        // have arrived and the coupon popup can fill.
        until(() -> org.robolectric.util.ReflectionHelpers.getField(store, "mCouponInfoList") != null); // the store's coupons have come
        click(store.findViewById(R.id.tv_coupon_show));
        until(() -> inWindows(store, R.id.list_coupon_view) != null);
        ListView coupons = inWindows(store, R.id.list_coupon_view);
        // Store 201 offers exactly one coupon.
        until(() -> coupons.getAdapter() != null && coupons.getAdapter().getCount() == 1);
        View couponRow = coupons.getAdapter().getView(0, null, coupons);
        click(couponRow.findViewById(R.id.text_assign_coupon));
        // Claiming creates a coupon row for definition cd1 owned by user 7; the user id is stored
        // as a Long.
        until(() -> server.data().table("coupons").stream().anyMatch(c -> "cd1".equals(c.get("define")) && Long.valueOf(7).equals(c.get("user"))));
    }

    // --- J12 search stores ----------------------------------------------------------------------

    @Test
    public void searchFindsAShopByNameAndAnEmptySearchOnlyWarns() {
        login();
        MainActivity main = home("10101");
        // The search bar on the home page starts SearchActivity.
        fragment(main, FoodHomeFragment.class).requireView().findViewById(R.id.food_home_search_view).performClick();
        SearchActivity search = follow(main, SearchActivity.class);
        EditText edit = search.findViewById(R.id.edit_search);

        // Searching with an empty field only shows a toast; the log proves no search request was
        // sent.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertFalse(server.log.stream().anyMatch(l -> l.startsWith("GET /data/search/home")));

        edit.setText("没有这家店");        // a miss shows the empty text; clearing the field brings the history back
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> search.findViewById(R.id.linear_empty_vew).isShown());
        // Clearing the field brings the history back at once, with no request, so no wait is
        // needed.
        edit.setText("");
        assertTrue(search.findViewById(R.id.recycle_history).isShown());

        edit.setText("果汁");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView result = search.findViewById(R.id.list_store_view);
        // Only the juice store matches 果汁.
        until(() -> result.getAdapter() != null && result.getAdapter().getCount() == 1);
        assertEquals("学五鲜榨果汁", ((StoreListInfo) result.getAdapter().getItem(0)).getName());
        assertTrue(result.isShown());       // the results take the history's place
        assertFalse(search.findViewById(R.id.recycle_history).isShown());
        try {
            Thread.sleep(1001);     // the list drops taps less than a second after the last one (NoFastClickUtils)
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // The item click is given a freshly made row view, since the list has not laid out its
        // own.
        result.performItemClick(result.getAdapter().getView(0, null, result), 0, 0);
        // The result opens the juice store, id 202.
        assertEquals("202", follow(search, SellerInfoActivity.class).getIntent().getStringExtra("store"));
    }

    // --- J5 the campus supermarket --------------------------------------------------------------

    @Test
    public void theSupermarketShowsItsGoods() {
        // School 10102 lists only the convenience store.
        MainActivity main = home("10102");
        assertEquals(Collections.singletonList("燕园便利店"), shops(main));
        row(storeList(main), 0).performClick();
        ShopperActivity shop = follow(main, ShopperActivity.class);
        // The supermarket screen is started with the school in its intent.
        assertEquals("10102", shop.getIntent().getStringExtra("school"));
        ListView goods = shop.findViewById(R.id.food_list_view);
        // Three goods are listed, with 矿泉水 first.
        until(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 3);
        assertEquals("燕园便利店", text(shop, R.id.text_title));
        assertEquals("矿泉水", ((FoodListInfo) goods.getAdapter().getItem(0)).getName());
    }

    @Test
    public void reorderingOneGoodInTwoSpecsPutsBothLinesInTheCart() {
        // Good g6 is given one spec group, temperature, with two values: t1 at no extra price and
        // t2 at 50.
        server.data().row("goods", "id", "g6").put("standards", "[{\"id\":\"t\",\"name\":\"温度\",\"multiple\":1,\"value\":"
                + "[{\"id\":\"t1\",\"label\":\"常温\",\"price\":0},{\"id\":\"t2\",\"label\":\"冰镇\",\"price\":50}]}]");
        ArrayList<OrderFoodListInfo> lines = new ArrayList<>();
        // Two past order lines of the same good: 2 × t1 and 1 × t2.
        for (String[] l : new String[][]{{"2", "常温", "t1"}, {"1", "冰镇", "t2"}}) {
            OrderFoodListInfo line = new OrderFoodListInfo();
            line.setFoodId("g6");
            line.setAmount(Integer.parseInt(l[0]));
            line.setAttr(l[1]);
            line.setAttrIds(l[2]);
            lines.add(line);
        }
        // Opening the screen with isOrderAgain and the order lines puts them back into the cart.
        Robolectric.buildActivity(ShopperActivity.class, new Intent().putExtra("school", "10102").putExtra("isOrderAgain", true)
                .putParcelableArrayListExtra("orderFoodList", lines)).setup();
        // Store 204's cart must hold two lines, one for each spec, rather than one merged line.
        until(() -> ShopCarDataManager.getFoodListForCar("204").size() == 2);
        // Each line is written as spec, count and spec price and then sorted, so the check ignores
        // the cart's order.
        assertEquals(Arrays.asList("冰镇 x1 +50", "常温 x2 +0"), ShopCarDataManager.getFoodListForCar("204").stream()
                .map(f -> f.getDbStandardsDesc() + " x" + f.getCount() + " +" + f.getDbStandardsPrice()).sorted().collect(Collectors.toList()));
    }

    // --- J14 half-price stores ------------------------------------------------------------------

    @Test
    public void halfPriceStoresListTheSchoolsOffers() {
        login();
        // The half-price list reads the school from the cached schoolStr entry.
        ApiCache.getInstance().putString("schoolStr", new Gson().toJson(server.data().row("schools", "id", "10101")));
        com.bridatra.bjwl.home.StoreListActivity list = Robolectric.buildActivity(com.bridatra.bjwl.home.StoreListActivity.class).setup().get();
        ListView view = list.findViewById(R.id.msg_list_view);
        // Only the juice store has the offer in school 10101.
        until(() -> view.getAdapter() != null && view.getAdapter().getCount() == 1);
        assertEquals("学五鲜榨果汁", ((StoreListInfo) view.getAdapter().getItem(0)).getName());
    }

    // --- J9 the home pop-up ---------------------------------------------------------------------

    @Test
    public void theHomePopUpOpensItsPage() {
        MainActivity main = home("10101");
        // The home pop-up is a dialog shown after the home page loads.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Tapping its image opens AppWebViewActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.food_home_popu_img).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(AppWebViewActivity.class.getName(), web.getComponent().getClassName());
    }

    // --- J10 open a campus module ---------------------------------------------------------------

    @Test
    public void aCampusModuleNeedsLoginThenOpens() throws Exception {
        login();
        MainActivity main = home("10101");
        ((RadioButton) main.findViewById(R.id.main_tab_circle)).performClick();
        // The campus modules list sits on the circle tab's fragment.
        RecyclerView modules = fragment(main, FoodCircleFragment.class).requireView().findViewById(R.id.recycle_classify_tab);
        click(row(modules, 5));     // 周边
        // Only checks the intent is recorded; the module screen itself is not built.
        assertNotNull(next(main, PeripheryActivity.class));
    }

    // --- J11 scan a QR code ---------------------------------------------------------------------

    @Test
    public void aStorePayCodeLeadsToScanPay() {
        login();
        MainActivity main = home("10101");
        // The camera permission is granted first, so the scan button starts the scanner for a
        // result instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        fragment(main, FoodHomeFragment.class).requireView().findViewById(R.id.food_home_scane).performClick();
        // The scanner's request is consumed and answered with a store payment code, as if the scan
        // had succeeded.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", "https://www.campusfood.example/qrcode/pay/201"));
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanPayActivity.class.getName(), pay.getComponent().getClassName());
        // The store id comes from the code's last path segment and the school from the one picked
        // on the home page.
        assertEquals("201", pay.getStringExtra("store"));
        assertEquals("10101", pay.getStringExtra("school"));
    }

    // --- J7 the home page's store list, guessed stores and recharge share -----------------------

    @Test
    public void switchingToASchoolWithMoreBannersOpensTheSecondBanner() throws Exception {
        // this home asks for its school's banners at /data/home/school/data, which the stand-in does not serve
        server.on("GET", "/data/home/school/data", r -> Resp.ok(Map.of("banners", server.data().table("banners").stream()
                .filter(b -> b.get("school").equals(r.param("school"))).collect(Collectors.toList()))));
        // A plain FragmentActivity hosts the home fragment with no main screen around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();     // this home, on a screen of its own
        HomeFragment home = HomeFragment.getInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The fragment's view holder is read by reflection to reach the banner and the school
        // label.
        HomeView view = org.robolectric.util.ReflectionHelpers.getField(home, "mHomeView");
        com.youth.banner.Banner banner = view.getMRollPagerView();
        // The first school has one banner; pickSchool answers the picker the fragment opened.
        pickSchool(host, "10102");      // one banner
        until(() -> banner.getAdapter() != null && banner.getRealCount() == 1);
        // Tapping the school name opens the picker again.
        click(view.getMTextSchool());
        pickSchool(host, "10101");      // two banners; b2 opens store 201
        until(() -> banner.getRealCount() == 2);
        banner.setCurrentItem(2);       // swipe to the second banner (item 0 of the loop is a copy of the last)
        // The swipe is waited out so the page's holder is in place before the tap.
        until(() -> banner.getViewPager2().getScrollState() == androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE);
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(2).itemView.performClick();      // and tap it
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(SellerInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("201", opened.getStringExtra("store"));
    }

    @Test
    public void aRefreshOvertakenByLoadMoreReplacesTheStores() {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // One-element arrays let the proxy's lambda record values the test reads afterwards.
        StoreListAdapter[] adapter = new StoreListAdapter[1];
        int[] loads = new int[1];
        // A dynamic proxy stands in for IHomeView: it keeps the adapter passed to setAdapter,
        // counts loadFinished calls and returns null for everything else.
        HomePresenterImpl presenter = new HomePresenterImpl(host, (IHomeView) Proxy.newProxyInstance(IHomeView.class.getClassLoader(),
                new Class<?>[]{IHomeView.class}, (p, m, args) -> {
                    if (m.getName().equals("setAdapter")) adapter[0] = (StoreListAdapter) args[0];
                    if (m.getName().equals("loadFinished")) loads[0]++;
                    return null;
                }));
        // The first page; its size is the reference count.
        presenter.getRecommendList("10101", null);
        until(() -> loads[0] == 1);
        int count = adapter[0].getCount();
        assertTrue(count > 0);
        presenter.refresh("10101", null);
        presenter.loadMore("10101", null);      // scrolled to the end before the refresh came back
        // Three loadFinished calls in all: the first page, the refresh and the load-more.
        until(() -> loads[0] == 3);
        // The refreshed list must end at the first page's size, so the load-more page is not left
        // added on top of it.
        assertEquals(count, adapter[0].getCount());
    }

    @Test
    public void guessedStoresShowAgainAfterASchoolWithoutAny() {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // HomeView is built on an inflated home layout, with no fragment around it.
        HomeView view = new HomeView(LayoutInflater.from(host).inflate(R.layout.fragment_child_food, null), host, null);
        // Every call to the action proxy does nothing and returns null.
        InitHomeVIewPresenterImpl presenter = new InitHomeVIewPresenterImpl(host, view, (IInitViewAction) Proxy.newProxyInstance(
                IInitViewAction.class.getClassLoader(), new Class<?>[]{IInitViewAction.class}, (p, m, args) -> null));
        // The server's shops table is converted into StoreListInfo through JSON, with a TypeToken
        // for the list type.
        List<StoreListInfo> stores = new Gson().fromJson(new Gson().toJson(server.data().table("shops")), new TypeToken<List<StoreListInfo>>() {
        }.getType());
        // An empty list first, as for a school with no guessed stores; the full list second must
        // show the section again.
        presenter.initStoreGuessData(null, new ArrayList<>(), null);
        presenter.initStoreGuessData(null, stores, null);
        assertEquals(View.VISIBLE, view.getMLinearGuessLike().getVisibility());
    }

    @Test
    public void theRechargeShareButtonShares() throws Exception {
        login();
        List<Integer> actions = new ArrayList<>();
        // The listener records the action code in every callback, so completion, error and cancel
        // all count.
        ShareSDK.getPlatform(Wechat.NAME).setPlatformActionListener(new PlatformActionListener() {
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) { actions.add(action); }

            public void onError(Platform platform, int action, Throwable t) { actions.add(action); }

            public void onCancel(Platform platform, int action) { actions.add(action); }
        });
        // The dialog is built on a fresh activity with the two amounts passed as they stand.
        RechargeShareDialog dialog = new RechargeShareDialog(Robolectric.buildActivity(FragmentActivity.class).setup().get(), 1500, 500);
        dialog.show();
        click(dialog.findViewById(R.id.image_action_share));
        // Exactly one share action must be recorded for the one tap.
        assertEquals(Collections.singletonList(Platform.ACTION_SHARE), actions);
    }
}
