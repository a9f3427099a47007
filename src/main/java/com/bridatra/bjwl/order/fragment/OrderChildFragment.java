/*
 * Shows one tab's list of orders, filtered by the order type string given to getInstance, and
 * turns taps on rows and row buttons into presenter calls or screen changes. Each onResume runs
 * loadData, which asks OrderListPresenter for the list when a user auth info exists and shows the
 * login panel otherwise. The presenter reports back through IOrderListView callbacks such as
 * setOrderListAdapter, onEmptyData and onLoadFinished. Pull-to-refresh and load-more go to the
 * presenter with the same mOrderType. Row buttons for food, shop, periphery and errands orders
 * arrive through the adapter's two listener interfaces, and most of them start another activity
 * with extras copied from the chosen OrderListInfoV.
 */
package com.bridatra.bjwl.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.commonlibrary.util.DateUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.example.commonlibrary.util.ScreenUtil;
import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseFragment;
import com.bridatra.bjwl.errands.ErrandsActivity;
import com.bridatra.bjwl.errands.ErrandsOrderInfoActivity;
import com.bridatra.bjwl.errands.ErrandsPayActivity;
import com.bridatra.bjwl.errands.widget.EditFeeDialog;
import com.bridatra.bjwl.login.LoginActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.me.NotationDialog;
import com.bridatra.bjwl.order.FoodOrderInfoActivity;
import com.bridatra.bjwl.order.adapter.OrderListAdapter;
import com.bridatra.bjwl.order.bean.OrderFoodListInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.presenter.OrderListPresenter;
import com.bridatra.bjwl.order.presenter.impl.OrderListPresenterImpl;
import com.bridatra.bjwl.order.view.IOrderListView;
import com.bridatra.bjwl.pay.PayActivity;
import com.bridatra.bjwl.periphery.PeripheryActivity;
import com.bridatra.bjwl.score.ScoreActivity;
import com.bridatra.bjwl.seller.activity.SellerInfoActivity;
import com.bridatra.bjwl.shopper.ShopperActivity;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.OrderFormatUtil;
import com.bridatra.bjwl.web.CommonWebActivity;
import com.zhangxq.refreshlayout.QRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderChildFragment extends BaseFragment
        implements IOrderListView, AdapterView.OnItemClickListener,
        OrderListAdapter.OrderActionListener, QRefreshLayout.OnRefreshListener,
        QRefreshLayout.OnLoadListener, OrderListAdapter.ErrandsOrderActionListener {

    @BindView(R.id.refresh_layout)
    QRefreshLayout mRefreshLayout;
    @BindView(R.id.list_order)
    ListView mOrderListView;
    @BindView(R.id.linear_empty_view)
    RelativeLayout mRelativeEmptyView;//无订单
    @BindView(R.id.relative_empty_login)
    RelativeLayout mRelativeEmptyLogin;//未登录
    @BindView(R.id.text_empty)
    TextView mTextEmpty;
    @BindView(R.id.relative_time_out)
    RelativeLayout mRelativeTimeOut;

    /**
     * Request code for the login screen. onActivityResult only passes the result on to super, so
     * the fragment does not act on it; the list reloads on the next onResume instead.
     */
    private static final int LOGIN_REQUEST_CODE = 10;

    private Unbinder unbinder;
    private OrderListPresenter mOrderListPresenter;

    /**
     * Read from the arguments in onCreateView and passed unchanged to every presenter list call;
     * it stays null if the fragment was created without arguments.
     */
    private String mOrderType;
    /**
     * Last order touched by a click or action. The tip callback in addTips reads this field rather
     * than its own parameter, so it uses whatever order was stored last.
     */
    private OrderListInfoV mOrderInfo;
    /**
     * Kept as a field so the dialog's own cancel callback can dismiss it; each cancel request
     * replaces it with a new dialog.
     */
    NotationDialog mNotationDialog = null;//取消订单

    /**
     * Stores the type under the "orderType" key, the same key onCreateView reads, so the type
     * survives when the framework recreates the fragment from its arguments.
     */
    public static OrderChildFragment getInstance(String orderType) {
        Bundle arg = new Bundle();
        arg.putString("orderType", orderType);
        OrderChildFragment fragment = new OrderChildFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_child_order, container, false);

        // Binding must come before any use of the bound fields below; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mOrderListPresenter = new OrderListPresenterImpl(mActivity, this);

        if (getArguments() != null) {
            mOrderType = getArguments().getString("orderType");
        }

        mTextEmpty.setText(getString(R.string.text_empty_order_desc));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from login, payment or detail screens
        // shows fresh order states.
        loadData();
    }

    private void loadData() {
        // A null auth info means no logged-in user: the login panel is shown, the empty-list panel
        // is hidden so the two never overlap, and no request is sent. The refresh and load
        // listeners are still set in both cases.
        if (UserAuthInfo.Companion.getUserAuthInfo() != null) {
            mRelativeEmptyLogin.setVisibility(View.GONE);
            initData();
        } else {
            mRelativeEmptyLogin.setVisibility(View.VISIBLE);
            mRelativeEmptyView.setVisibility(View.GONE);
        }
        //载入更多监听
        mRefreshLayout.setOnLoadListener(this);
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Requests the first page and hooks up row clicks; the rows themselves come in through the
     * setOrderListAdapter callback.
     */
    private void initData() {
        mOrderListPresenter.getOrderList(mOrderType);
        mOrderListView.setOnItemClickListener(this);
    }

    @Override
    public void setOrderListAdapter(OrderListAdapter adapter) {
        // Registers this fragment for both normal and errands row buttons, so button taps land in
        // the action methods below.
        mOrderListView.setAdapter(adapter);
        adapter.setOrderActionListener(this);

        //跑腿操作
        adapter.setErrandsOrderActionListener(this);
    }

    /**
     * Login starts for a result with "homeOrder" as its login action; the time-out panel opens a
     * fixed web page in CommonWebActivity.
     */
    @OnClick({R.id.btn_login, R.id.relative_time_out})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                Intent loginIntent = new Intent(mActivity, LoginActivity.class);
                loginIntent.putExtra("loginAction", "homeOrder");
                startActivityForResult(loginIntent, LOGIN_REQUEST_CODE);
                break;
            case R.id.relative_time_out:
                Intent intent = new Intent(mActivity, CommonWebActivity.class);
                intent.putExtra("content", "https://m.shop.example/oneMessage/index.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLoadFinished() {
        // Stops both the refresh and the load-more spinners. The null check and the catch cover
        // calls that arrive after unbind has set the bound views to null.
        try {
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEmptyData(boolean flag) {
        // Same null guard as onLoadFinished, for callbacks that arrive after the view is gone.
        if (mRelativeEmptyView != null) {
            if (flag) {
                mRelativeEmptyView.setVisibility(View.VISIBLE);
            } else {
                mRelativeEmptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refreshData() {
        mOrderListPresenter.getOrderList(mOrderType);
    }

    @Override
    public void onRefundResult(boolean isSuccess, String msg) {
        // On success it reloads the list so the refunded order shows its new state; on failure it
        // shows the message passed in. The progress dialog is closed in both cases.
        if (isSuccess) {
            showSuccess(getString(R.string.text_refund_success_desc));
            mOrderListPresenter.getOrderList(mOrderType);

        } else {
            showWarning(msg);
        }
        dismissProgressDialog();
    }

    //再来一单
    @Override
    public void onOrderAgainResult(OrderListInfoV item) {
        // Rebuilds the goods list from the JSON string in getGoods(); the TypeToken gives Gson the
        // generic List type, and Gson fills a List target with an ArrayList, which the casts below
        // depend on.
        Type foodListType = new TypeToken<List<OrderFoodListInfo>>() {
        }.getType();
        List<OrderFoodListInfo> foodList = ApiCache.gson.fromJson(item.getGoods(), foodListType);
        // SHOP orders go to ShopperActivity with store and school. FOOD orders go to
        // SellerInfoActivity without school and with an opening animation. Any other type does
        // nothing.
        if (TextUtils.equals(item.getType(), "SHOP")) {
            Intent intent = new Intent(mActivity, ShopperActivity.class);
            intent.putExtra("store", item.getStore());
            intent.putExtra("school", item.getSchool());
            intent.putExtra("isOrderAgain", true);
            intent.putParcelableArrayListExtra("orderFoodList", (ArrayList<? extends Parcelable>) foodList);
            startActivity(intent);
        } else if (TextUtils.equals(item.getType(), "FOOD")) {
            Intent intent = new Intent(mActivity, SellerInfoActivity.class);
            intent.putExtra("store", item.getStore());
            intent.putExtra("isOrderAgain", true);
            intent.putParcelableArrayListExtra("orderFoodList", (ArrayList<? extends Parcelable>) foodList);
            startActivity(intent);
            mActivity.overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out);
        }
    }

    /**
     * Same routing as the one-argument overload, but the caller supplies an already parsed food
     * list.
     */
    @Override
    public void onOrderAgainResult(OrderListInfoV item, List<OrderFoodListInfo> foodList) {
        if (TextUtils.equals(item.getType(), "FOOD")) {//外卖
            Intent intent = new Intent(mActivity, SellerInfoActivity.class);
            intent.putExtra("store", item.getStore());
            intent.putExtra("isOrderAgain", true);
            intent.putParcelableArrayListExtra("orderFoodList", (ArrayList<? extends Parcelable>) foodList);
            startActivity(intent);
            mActivity.overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out);
        } else if (TextUtils.equals(item.getType(), "SHOP")) {//校园超市
            Intent intent = new Intent(mActivity, ShopperActivity.class);
            intent.putExtra("store", item.getStore());
            intent.putExtra("school", item.getSchool());
            intent.putExtra("isOrderAgain", true);
            intent.putParcelableArrayListExtra("orderFoodList", (ArrayList<? extends Parcelable>) foodList);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //快速点击控制
        if (!NoFastClickUtils.isNoFastClick()) {
            // Returns when NoFastClickUtils reports a tap that came too fast, so a double tap
            // opens only one detail screen.
            return;
        }
        // Stored before the state check, so even an invalid order becomes the current mOrderInfo.
        mOrderInfo = (OrderListInfoV) parent.getAdapter().getItem(position);
        //状态判断:订单已失效,首先需要判断订单状态
        String state = mOrderInfo.getState();
        if (TextUtils.equals(state, "ORDER_INVALID") || TextUtils.equals(state, "ORDER_INVALID")) {
            return;
        }
        // FOOD, SHOP and PERIPHERY share the food detail screen, keyed by order number. ERRANDS
        // has its own screen. Any other type is ignored.
        String type = mOrderInfo.getType();
        if (TextUtils.equals(type, "FOOD")//外卖
                || TextUtils.equals(type, "SHOP")//校园超市
                || TextUtils.equals(type, "PERIPHERY")) {
            String orderNo = mOrderInfo.getOrder_no();
            Intent intent = new Intent(mActivity, FoodOrderInfoActivity.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
        } else if (TextUtils.equals(type, "ERRANDS")) {
            String orderNo = mOrderInfo.getOrder_no();
            Intent intent = new Intent(mActivity, ErrandsOrderInfoActivity.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
        }
    }

    /**
     * Pull-down uses refreshOrderList while onLoad pages with loadMoreOrderList; both use the same
     * type filter.
     */
    @Override
    public void onRefresh() {
        mOrderListPresenter.refreshOrderList(mOrderType);
    }

    @Override
    public void onLoad() {
        mOrderListPresenter.loadMoreOrderList(mOrderType);
    }

    @Override
    public void actionToOrderItemPay(OrderListInfoV orderInfo) {
        // The store name is parsed out of store_msg; if the map has no "storeName" key, the extra
        // is null.
        Map<String, String> infoMap = OrderFormatUtil.getStoreTelAndName(orderInfo.getStore_msg());
        Intent intent = new Intent(mActivity, PayActivity.class);
        intent.putExtra("totalFee", orderInfo.getTotal_fee());
        // payFee is a display string with a currency sign, formatted by DataUtil.formatPrice,
        // while totalFee is passed raw.
        intent.putExtra("payFee", "¥" + DataUtil.formatPrice(orderInfo.getPay_fee()));
        intent.putExtra("storeName", infoMap.get("storeName"));
        intent.putExtra("orderNo", orderInfo.getOrder_no());
        intent.putExtra("createTime", orderInfo.getCreated_time());
        intent.putExtra("type", orderInfo.getType());
        startActivity(intent);
    }

    /**
     * 再来一单
     */
    @Override
    public void actionToOrderAgain(OrderListInfoV orderInfo) {
        // FOOD and SHOP orders must first pass the school check; then the presenter is asked
        // whether the goods can still be added to the cart. PERIPHERY just opens the periphery
        // screen with no order data.
        this.mOrderInfo = orderInfo;
        if (TextUtils.equals(orderInfo.getType(), "FOOD")//外卖
                || TextUtils.equals(orderInfo.getType(), "SHOP")) {//校园超市
            if (!checkSchool(orderInfo.getSchool())) {
                showSchoolErrorNotice();
                return;
            }
            //检查能否在添加到购物车中
            mOrderListPresenter.checkFoodCanAdd(orderInfo);

        } else if (TextUtils.equals(orderInfo.getType(), "PERIPHERY")) {
            Intent intent = new Intent(mActivity, PeripheryActivity.class);
            startActivity(intent);
        }
    }

    //取消订单
    @Override
    public void actionCancelOrder(final OrderListInfoV orderInfo) {
        // Confirm asks the presenter to cancel by order number; the cancel button closes the
        // dialog through the field.
        mNotationDialog = new NotationDialog(mActivity, new NotationDialog.DialogClickListener() {
            @Override
            public void actionConfirm() {
                mOrderListPresenter.orderCancel(orderInfo.getOrder_no());

            }

            @Override
            public void actionCancel() {
                mNotationDialog.dismiss();
            }
        });
        mNotationDialog.initViews(getString(R.string.notation),
                getString(R.string.text_cancel_order_notation),
                getString(R.string.text_yes), getString(R.string.text_no));
        mNotationDialog.show();
    }

    @Override
    public void actionToCommend(OrderListInfoV orderInfo) {
        Intent intent = new Intent(mActivity, ScoreActivity.class);
        intent.putExtra("orderType", orderInfo.getType());
        intent.putExtra("orderNo", orderInfo.getOrder_no());
        intent.putExtra("user", orderInfo.getUser());
        intent.putExtra("deliveryType", orderInfo.getDelivery_type());
        startActivity(intent);
    }

    @Override
    public void actionToGroup(OrderListInfoV orderInfo) {
        //拼团
    }

    /**
     * 跑腿进行付款
     */
    @Override
    public void onErrandsOrderItemPay(OrderListInfoV orderInfo) {
        // payActionType "common" marks a normal payment, unlike "append", which addTips uses for
        // tips. The errands type is converted by ApiCache.getErrandsTypeStr before it is sent.
        this.mOrderInfo = orderInfo;
        Intent intent = new Intent(getActivity(), ErrandsPayActivity.class);
        intent.putExtra("payFee", "¥" + DataUtil.formatPrice(orderInfo.getPay_fee()));
        intent.putExtra("totalFee", orderInfo.getTotal_fee());
        intent.putExtra("orderNo", orderInfo.getOrder_no());
        intent.putExtra("errandsType", ApiCache.getErrandsTypeStr(orderInfo.getErrands_type()));
        intent.putExtra("payActionType", "common");
        intent.putExtra("createTime", orderInfo.getCreated_time());
        startActivity(intent);
    }

    /**
     * 跑腿退款
     */
    @Override
    public void toRefundErrandsOrder(int type, final OrderListInfoV orderInfo) {
        // Only type 1 (cancel) is handled; any other value returns without doing anything. Unlike
        // actionCancelOrder, this dialog is a local variable and its cancel callback is empty.
        this.mOrderInfo = orderInfo;
        //1.取消订单
        if (type == 1) {
            NotationDialog dialog = new NotationDialog(mActivity, new NotationDialog.DialogClickListener() {
                @Override
                public void actionConfirm() {
                    mOrderListPresenter.orderCancel(orderInfo.getOrder_no());
                }

                @Override
                public void actionCancel() {

                }
            });
            dialog.initViews(getString(R.string.notation),
                    getString(R.string.text_cancel_order_notation),
                    getString(R.string.text_yes), getString(R.string.text_no));
            dialog.show();
        }
    }

    /**
     * 跑腿再来一单
     */
    @Override
    public void toErrandsOrderAgain(OrderListInfoV orderInfo) {
        // buy and express open ErrandsActivity with no extras; send and fetch pass their own type
        // as the errandsType extra. Unknown types do nothing.
        this.mOrderInfo = orderInfo;
        String errandsType = orderInfo.getErrands_type();
        if (TextUtils.equals(errandsType, "buy")) {//我帮买
            Intent intent = new Intent(getActivity(), ErrandsActivity.class);
            startActivity(intent);

        } else if (TextUtils.equals(errandsType, "express")) {//快递
            Intent intent = new Intent(getActivity(), ErrandsActivity.class);
            startActivity(intent);

        } else if (TextUtils.equals(errandsType, "send")) {//我帮送
            Intent intent = new Intent(getActivity(), ErrandsActivity.class);
            intent.putExtra("errandsType", "send");
            startActivity(intent);

        } else if (TextUtils.equals(errandsType, "fetch")) {//我来取
            Intent intent = new Intent(getActivity(), ErrandsActivity.class);
            intent.putExtra("errandsType", "fetch");
            startActivity(intent);
        }
    }

    //跑腿评价
    @Override
    public void toErrandsCommend(OrderListInfoV orderInfo) {
        // Same as actionToCommend, but without the delivery type extra.
        Intent intent = new Intent(mActivity, ScoreActivity.class);
        intent.putExtra("orderType", orderInfo.getType());
        intent.putExtra("orderNo", orderInfo.getOrder_no());
        intent.putExtra("user", orderInfo.getUser());
        startActivity(intent);
    }

    /**
     * 添加小费
     */
    @Override
    public void addTips(OrderListInfoV orderInfo) {
        // The tip from the dialog is multiplied by 100 both for the formatted payFee and for
        // gratuity. For example, a tip of 2 is sent as 200. createTime is the current time, not
        // the order's creation time.
        this.mOrderInfo = orderInfo;
        final EditFeeDialog dialog = new EditFeeDialog(mActivity, "tipFee");
        dialog.setOnEditFeeListener((open, tip) -> {
            Intent intent = new Intent(getActivity(), ErrandsPayActivity.class);
            intent.putExtra("payFee", "¥ " + DataUtil.formatPrice(tip * 100));
            intent.putExtra("totalFee", this.mOrderInfo.getTotal_fee());
            intent.putExtra("orderNo", this.mOrderInfo.getOrder_no());
            intent.putExtra("gratuity", tip * 100);
            intent.putExtra("payActionType", "append");
            intent.putExtra("createTime", DateUtil.getCurrentTime());
            startActivity(intent);
        });
        dialog.show();
        // Waits 300 ms after show() before asking for the soft keyboard on the dialog's input.
        new Handler().postDelayed(() -> ScreenUtil.showSoftWord(dialog.getEditText()), 300);
    }

    //判断学校id
    public boolean checkSchool(String schoolKey) {
        // Returns true when schoolKey equals the saved schoolId, or, if schoolKey holds commas,
        // when any comma-separated part equals it exactly. For example, "3,7" with schoolId "7"
        // matches, but "3, 7" does not, because the part keeps its leading space.
        String schoolId = ApiCache.getInstance().getString("schoolId");
        if (!Kits.Empty.check(schoolKey)) { //传入的key为空则return false
            if (schoolKey.contains(",")) {
                String[] split = schoolKey.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (split[i].equals(schoolId)) {
                        return true;
                    }
                }
            } else {
                if (schoolId.equals(schoolKey)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void showSchoolErrorNotice() {
        // A one-button notice with a null listener, so its button needs no callback here.
        NotationDialog dialog = new NotationDialog(mActivity, null);
        dialog.initViews(false, "该店铺订单无法配送至当前所选学校！", "知道了");
        dialog.show();
    }
}
