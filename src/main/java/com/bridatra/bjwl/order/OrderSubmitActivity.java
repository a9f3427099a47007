/*
 * Builds the order confirmation screen for several kinds of purchase and turns the user's choices
 * into a created order. The Intent action (normal, single, GROUP, JOIN or KILL) picks the data
 * source in onCreate: a store and cart, one group-buy item, or one flash-sale item. The presenters
 * then call back through the IOrderView and IAddressListView methods with delivery configurations,
 * the default address, coupons, arrival-time slots and promotion results. Those callbacks update
 * shared fields (mDeliveryConfigInfo, mDeliveryType, mAddressInfo, mCouponInfo, mArriveTime) and
 * recompute the displayed total. preSubmit asks the server for a promotion quote, and submit
 * builds the final order; setOrderDetailInfo then opens payment or the order page. Most fee code
 * dereferences mDeliveryConfigInfo, so it relies on onDeliveryConfigList having run first.
 */
package com.bridatra.bjwl.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.DateUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.example.commonlibrary.util.ScreenUtil;
import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.ScrollRecyclerView;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.bargain.BargainOrderActivity;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.base.CouponUseType;
import com.bridatra.bjwl.coupon.CouponActivity;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.errands.bean.ArriveTimeInfo;
import com.bridatra.bjwl.errands.widget.FoodArriveTimeWindow;
import com.bridatra.bjwl.food.bean.BigPromotionResult;
import com.bridatra.bjwl.group.bean.GroupFoodInfo;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.login.bean.UserInfo;
import com.bridatra.bjwl.main.adapter.OrderFoodsAdapter;
import com.bridatra.bjwl.main.bean.DeliveryConfigInfo;
import com.bridatra.bjwl.me.NotationDialog;
import com.bridatra.bjwl.order.adapter.AddressListAdapter;
import com.bridatra.bjwl.order.adapter.DeliveryWayAdapter;
import com.bridatra.bjwl.order.bean.AddressInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.presenter.AddressListPresenter;
import com.bridatra.bjwl.order.presenter.OrderPresenter;
import com.bridatra.bjwl.order.presenter.impl.AddressListPresenterImpl;
import com.bridatra.bjwl.order.presenter.impl.OrderPresenterImpl;
import com.bridatra.bjwl.order.view.AddressBottomSheetDialog;
import com.bridatra.bjwl.order.view.IAddressListView;
import com.bridatra.bjwl.order.view.IOrderView;
import com.bridatra.bjwl.order.view.PromotionRuleDialog;
import com.bridatra.bjwl.pay.PayActivity;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.seckill.bean.SeckillFoodInfo;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.bean.StoreInfo;
import com.bridatra.bjwl.take.bean.CanTakeRecordInfo;
import com.bridatra.bjwl.take.view.CanTakeRecordWindow;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.UIUtils;
import com.bridatra.bjwl.web.RuleActivity;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderSubmitActivity extends BaseActivity implements IOrderView, IAddressListView, DeliveryWayAdapter.OnDeliveryItemClickListener {

    /**
     * Request codes for startActivityForResult; onActivityResult tells the returning screens apart
     * only by these values, so each must stay distinct.
     */
    private static final int REQUEST_COUPONS_CODE = 0x66;
    private static final int REQUEST_PAY_CODE = 0x67;
    private static final int REQUEST_REMARK_CODE = 0x68;
    private static final int REQUEST_EDIT_ADDRESS_CODE = 0x69;
    private static final int REQUEST_ADD_ADDRESS_CODE = 0x6A;
    @BindView(R.id.text_appoint_notation)
    TextView mTextAppointNotation;
    @BindView(R.id.text_seller_price)
    TextView mTextSellPrice;
    @BindView(R.id.relative_parent)
    RelativeLayout mRelativeParent;
    @BindView(R.id.text_store_name)
    TextView mTextStoreName;
    @BindView(R.id.foods_list_view)
    NoScrollListView mFoodsListView;
    @BindView(R.id.text_current_appoint)
    TextView mTextCurrentAppoint;
    @BindView(R.id.text_notation_msg)
    TextView mTextNotationMsg;
    @BindView(R.id.edit_user_tel)
    EditText mEditUserTel;
    @BindView(R.id.text_packing_fee)
    TextView mTextPackingFee;
    @BindView(R.id.text_remark)
    TextView mTextRemark;
    @BindView(R.id.relative_coupon)
    RelativeLayout mRelativeCoupon;
    @BindView(R.id.text_coupon)
    TextView mTextCoupon;
    @BindView(R.id.text_user)
    TextView mTextUser;
    @BindView(R.id.text_address)
    TextView mTextAddress;
    @BindView(R.id.linear_user_address)
    LinearLayout mLinearUserAddress;
    @BindView(R.id.text_hint_address)
    TextView mTextHintAddress;
    @BindView(R.id.linear_deliver_address)
    LinearLayout mLinearDeliverAddress;
    @BindView(R.id.linear_take_address)
    LinearLayout mLinearTakeAddress;
    @BindView(R.id.text_store_address)
    TextView mTextStoreAddress;
    @BindView(R.id.text_seckill_desc)
    TextView mTextRule;
    @BindView(R.id.text_discount)
    TextView mTextDiscount;
    @BindView(R.id.text_delivery_fee)
    TextView mTextDeliveryFee;
    @BindView(R.id.linear_self_time)
    LinearLayout mLinearSelfTime;
    @BindView(R.id.text_self_time)
    TextView mTextSelfTime;
    @BindView(R.id.linear_delivery_time)
    LinearLayout mLinearDeliveryTime;
    @BindView(R.id.linear_bargain)
    LinearLayout mLinearBargain;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Shown in place of the delivery tabs when the configuration list comes back empty, so the
     * user sees why no tab can be chosen.
     */
    @BindView(R.id.text_unable_submit) //不支持提交
    TextView mTextUnableSubmit;
    /**
     * Holds one tab per delivery configuration; the adapter is supplied by the presenter through
     * setDeliveryWayAdapter, and tab clicks arrive in sceneItemClick.
     */
    @BindView(R.id.delivery_tab_recycle_view) //自提 服务器配送切换的菜单
    ScrollRecyclerView mDeliveryTabRecyclerView;
    /**
     * Created in onCreate with three columns; onDeliveryConfigList then sets the span count to the
     * number of configurations so every tab fits on one row.
     */
    GridLayoutManager deliveryTabgridLayoutManager;
    private DeliveryWayAdapter mDeliveryWayAdapter;

    /**
     * Starts empty so preSubmit and submit always pass a non-null remark; replaced by the text
     * returned from RemarkOrderActivity.
     */
    private String mRemark = "";
    /**
     * Set from the editor's result when an address is deleted there; setDefaultAddress in edit
     * mode only checks that it is non-empty.
     */
    private String mEditAddressId = "";
    /**
     * Upper-cased code of the selected configuration (SELF, PLATFORM or CANTEEN in the branches
     * below). It starts as an empty string, so the equals checks in onActivityResult do not fail
     * before configurations arrive; they just match nothing.
     */
    private String mDeliveryType = "";
    private UserAuthInfo mUserAuthInfo;
    private StoreInfo mStoreInfo;
    private Intent mIntent;
    /**
     * Intent action that selects the purchase kind; every branch in this class compares against
     * normal, single, GROUP, JOIN or KILL.
     */
    private String mActionStr;
    private GroupFoodInfo mGroupFoodInfo;
    private String mGroupRecordId;
    private SeckillFoodInfo mSeckillFoodInfo;
    private OrderPresenter mOrderPresenter;
    private AddressListPresenter mAddressPresenter;
    private SchoolInfo mSchoolInfo;
    /**
     * Store id for server requests; set by the source-specific setup and overwritten again in
     * submit and preSubmit from the group or flash-sale item.
     */
    private String mStore;
    private List<DeliveryConfigInfo> mDeliveryList;
    private DeliveryConfigInfo mDeliveryConfigInfo;
    /**
     * Becomes true when the payment screen returns; after that, submitActionVerification reopens
     * PayActivity for the cached order number instead of creating another order.
     */
    private boolean isCancelPay;
    private AddressInfo mAddressInfo;
    private String mCanteen;
    /**
     * Packing fee taken from the item info or from setPackingFee; every fee formula replaces it
     * with zero when the configuration code is CANTEEN.
     */
    private int mPackingFee;
    /**
     * Goods total after item-level discounts; it is the base of every pay-fee formula and the
     * amount sent when listing usable coupons.
     */
    private int mSellPrice;
    /**
     * When true, setDefaultAddress reconciles the current selection with the refreshed address
     * list instead of adopting the default address.
     */
    private boolean isEditAddress;
    /**
     * Chosen pick-up record from CanTakeRecordWindow; while non-null, the time requests, preSubmit
     * and the platform branch of submit send TAKE as the delivery type.
     */
    private String mTakeRecordId;
    private CouponInfo mCouponInfo;
    /**
     * Null or empty means "as soon as possible"; otherwise the appointment time string from the
     * chosen ArriveTimeInfo, which submit requires when the store is closed.
     */
    private String mArriveTime = null;
    /**
     * Rule text from the last promotion result, shown by PromotionRuleDialog when the promotion
     * row is tapped.
     */
    private String promotionActivityRule = "";
    @BindView(R.id.text_discount_hint)
    TextView mTextDiscountHint;
    @BindView(R.id.view_float)
    View mViewFloat;
    @BindView(R.id.text_delivery_time)
    TextView mTextDeliveryTime;
    private LocalBroadcastManager mLocalBroadcastManager;
    private ViewCloseReceiver mViewCloseReceiver;
    /**
     * Either normalOrder or bargainOrder; kept in a field because setCanTakeRecord resumes submit
     * asynchronously and needs the type the user originally tapped.
     */
    private String mSubmitOrderType; //提交的订单类型
    private String mUserId;
    /**
     * Item-level discount shown in the discount row; coupon amounts are added to it only for
     * display, never stored here.
     */
    private int mDiscountFee;
    private ArriveTimeInfo mArriveTimeInfo;
    /**
     * Real-time ordering mode taken from the canteen appointment info; when true, time requests
     * use getAppointLimitTime and the slot list gains a leading immediate entry while the store is
     * open.
     */
    private boolean mIsLimit;

    /**
     * Canteen appointment info; setCheckLimitDataView blanks its appointment time so that choosing
     * it from the slot list counts as immediate delivery.
     */
    private ArriveTimeInfo mLimitArriveTimeInfo;
    /**
     * Goods total before item discounts; normal orders read it from the intent, and the single
     * path sets it to the item price. preSubmit uses it for the undiscounted total.
     */
    private int oldPrice;
    private String mOrderType;

    @BindView(R.id.tv_big_promotion_hint)
    TextView mTvBigPromotionHint;
    /**
     * True only when setBigPromotionResult finds the threshold met with a non-zero reduction;
     * submit subtracts bigPromotionFree from the pay fee only while this is set.
     */
    boolean isBigPromotion;

    @BindView(R.id.relative_promotion)
    RelativeLayout mRelativePromotion;
    @BindView(R.id.tv_big_promotion_title)
    TextView mtvBigPromotionTitle;
    /**
     * Promotion amounts and contents copied from the last promotion result; preSubmit and
     * resetNoBigPromotionDataView clear them, and submit zeroes the three amounts when no
     * promotion applies.
     */
    private int bigPromotionFree = 0;
    private int bigPromotionMerchantFree = 0;
    private int bigPromotionPlatformFree = 0;
    private String bigPromotionContents = null;
    private String dis_type = null;

    /**
     * True when the chosen appointment's day label equals the tomorrow word; while true,
     * submitActionVerification skips the pick-up record lookup for normal platform food orders.
     */
    private boolean mArriveTimeIsTomorrow = false;

    /**
     * Slot picker; replaced by initArriveTimeWindow or the same-day branch of setArriveTimeList,
     * and filled in place by the next-day branch.
     */
    FoodArriveTimeWindow arriveTimeWindow;

    @BindView(R.id.rl_half_fee_view)
    RelativeLayout rlHalfFeeView;
    @BindView(R.id.text_half_discount_fee)
    TextView textHalfDiscountFee;

    /**
     * Presenter callback with an estimated arrival; the highlight color separates this estimate
     * from a booked time, which the picker listeners show in the title color.
     */
    @Override
    public void setArriveTime(String time) {
        mTextDeliveryTime.setText("大约" + time + "送达");
        mTextDeliveryTime.setTextColor(CommonUtil.getColor(R.color.color_f53914));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.layout_submit_order);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        StatusNavigationUtils.setStatusBarNoFill(this);
        ButterKnife.bind(this);
        registerReceiver();
        isCancelPay = false;
        mUserAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
        if (mUserAuthInfo != null) {
            mUserId = mUserAuthInfo.getXUserId();
            mEditUserTel.setText(mUserAuthInfo.getUserInfo().getPhone());
        }
        mIntent = getIntent();
        mActionStr = mIntent.getAction();
        // Missing extra defaults to FOOD; the group and flash-sale setups overwrite it with the
        // item's own goods type.
        mOrderType = mIntent.getStringExtra("orderType");
        if (mOrderType == null) {
            mOrderType = "FOOD";
        }
        mOrderPresenter = new OrderPresenterImpl(this, this);
        mAddressPresenter = new AddressListPresenterImpl(this, this);
        String schoolInfoJson = ApiCache.getInstance().getString("schoolStr");
        try {
            mSchoolInfo = ApiCache.gson.fromJson(schoolInfoJson, SchoolInfo.class);
        } catch (Exception ignored) {
        }
        mOrderPresenter.setSchoolInfo(mSchoolInfo);


        deliveryTabgridLayoutManager = new GridLayoutManager(OrderSubmitActivity.this, 3);
        mDeliveryTabRecyclerView.setLayoutManager(deliveryTabgridLayoutManager);
        // Each action chooses which rows are visible and which setup fills the data; an action
        // matching none of these leaves the layout's defaults and starts no requests.
        if (TextUtils.equals(mActionStr, "normal")) {
            normalOrderAction();
        } else if (TextUtils.equals(mActionStr, "single")) { //单人购一件  (只有一个商品布局)
            mLinearDeliveryTime.setVisibility(View.VISIBLE);
            mLinearSelfTime.setVisibility(View.VISIBLE);
            mLinearBargain.setVisibility(View.GONE);
            mBtnConfirm.setVisibility(View.VISIBLE);
            groupOrderAction();
        } else if (TextUtils.equals(mActionStr, "GROUP")) { //开团
            // (只有一个商品布局)
            mLinearDeliveryTime.setVisibility(View.GONE);
            mLinearSelfTime.setVisibility(View.GONE);
            groupOrderAction();
            mTextRule.setText(getString(R.string.text_group_rule));
            mRelativeCoupon.setVisibility(View.GONE);
            mLinearBargain.setVisibility(View.GONE);
            mBtnConfirm.setVisibility(View.VISIBLE);
            mTextRule.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(mActionStr, "JOIN")) { //参团
            // (只有一个商品布局)
            mLinearDeliveryTime.setVisibility(View.GONE);
            mLinearSelfTime.setVisibility(View.GONE);
            groupOrderAction();
            mTextRule.setVisibility(View.VISIBLE);
            mTextRule.setText(getString(R.string.text_group_rule));
            mRelativeCoupon.setVisibility(View.GONE);
            mLinearBargain.setVisibility(View.GONE);
            mBtnConfirm.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(mActionStr, "KILL")) {  //秒杀一件 (只有一个商品布局)
            mRelativeCoupon.setVisibility(View.GONE);
            mLinearBargain.setVisibility(View.GONE);
            mBtnConfirm.setVisibility(View.VISIBLE);
            mTextRule.setText(getString(R.string.text_seckill_rule));
            mTextRule.setVisibility(View.VISIBLE);
            seckillOrderAction();
        }

    }

    /**
     * Prepares a single flash-sale item. The spec fee is added to the sale price and written back
     * into mSeckillFoodInfo, so every later getSellPrice call already includes it. Example: sale
     * 800 plus spec 200 gives 1000; original 1200 plus 200 gives a struck price of 1400, and the
     * discount line shows 1400 − 1000 = 400.
     */
    private void seckillOrderAction() {
        mSeckillFoodInfo = mIntent.getParcelableExtra("seckillFood");
        if (mSeckillFoodInfo != null) {
            mStore = mSeckillFoodInfo.getStore();
            mCanteen = mSeckillFoodInfo.getCanteen();
            mOrderType = mSeckillFoodInfo.getGoodsType();

            final boolean isSinglePlatform = TextUtils.equals(mActionStr, "single") &&
                    TextUtils.equals(mOrderType, "SHOP");

            // Delivery configurations come back through onDeliveryConfigList, which sets the
            // default tab and the fee display.
            mOrderPresenter.getDeliveryConfigBySchool(mStore, isSinglePlatform);

            mSellPrice = mSeckillFoodInfo.getSellPrice() + mSeckillFoodInfo.getDbStandardsFee();
            mSeckillFoodInfo.setSellPrice(mSellPrice);
            mPackingFee = mSeckillFoodInfo.getPackFee();
            //设置单个食物内容
            int price = mSeckillFoodInfo.getOriginalPrice() + mSeckillFoodInfo.getDbStandardsFee();

            initFoodDataView(mSeckillFoodInfo.getSellPrice(),
                    price,
                    mSeckillFoodInfo.getImage(),
                    mSeckillFoodInfo.getGoodsName(),
                    mSeckillFoodInfo.getDbStandards());

            mTextStoreAddress.setText(mSeckillFoodInfo.getAddress());
            mTextStoreName.setText(mSeckillFoodInfo.getStoreName());
            mTextPackingFee.setText("¥" + DataUtil.formatPrice(mSeckillFoodInfo.getPackFee()));
            initMoneryView(mTextPackingFee);

            int discountFee = mSeckillFoodInfo.getOriginalPrice() + mSeckillFoodInfo.getDbStandardsFee()
                    - mSeckillFoodInfo.getSellPrice();
            mTextDiscount.setText("¥" + DataUtil.formatPrice(discountFee));

            if (!mSeckillFoodInfo.getWorking()) {
                mTextSelfTime.setText(getString(R.string.text_store_rest_ing));
            }
        }

        // Runs even when the flash-sale extra is missing, so the address is still requested; the
        // result arrives in setDefaultAddress.
        mAddressPresenter.getDeliveryAddress(mUserId, mSchoolInfo.getId());
    }

    /**
     * Prepares one group-buy item. For single, the item price is paid and the rate price is shown
     * struck through. For GROUP and JOIN the roles swap: the rate price is paid and the item price
     * becomes the original. Example: item 1500, rate 1000 gives a pay of 1000 and a discount of
     * 1500 − 1000 = 500.
     */
    private void groupOrderAction() {
        mGroupFoodInfo = mIntent.getParcelableExtra("groupFoodInfo");
        mGroupRecordId = mIntent.getStringExtra("groupRecordId");
        if (mGroupFoodInfo != null) {
            mStore = mGroupFoodInfo.getStoreId();
            mOrderType = mGroupFoodInfo.getGoodsType();

            // True for GROUP and JOIN, and for single purchases only when the goods type is SHOP;
            // passed with the store id to the configuration request.
            final boolean isSinglePlatform = !TextUtils.equals(mActionStr, "single") ||
                    TextUtils.equals(mOrderType, "SHOP");

            mOrderPresenter.getDeliveryConfigBySchool(mStore, isSinglePlatform);

            int goodsPrice, ratePrice;
            if (TextUtils.equals("single", mActionStr)) {
                mSellPrice = mGroupFoodInfo.getGoodsPrice();
                goodsPrice = mGroupFoodInfo.getGoodsPrice();
                ratePrice = mGroupFoodInfo.getRatePrice();
            } else {
                mSellPrice = mGroupFoodInfo.getRatePrice();
                goodsPrice = mGroupFoodInfo.getRatePrice();
                ratePrice = mGroupFoodInfo.getGoodsPrice();
                mDiscountFee = ratePrice - goodsPrice;
            }
            oldPrice = goodsPrice;
            mPackingFee = mGroupFoodInfo.getPackFee();
            initFoodDataView(goodsPrice,     //当前价格
                    ratePrice,   //原来价格
                    mGroupFoodInfo.getGoodsPic(),
                    mGroupFoodInfo.getGoodsName(), "");
            mTextStoreName.setText(mGroupFoodInfo.getStoreName());
            mTextPackingFee.setText("¥" + DataUtil.formatPrice(mGroupFoodInfo.getPackFee()));
            initMoneryView(mTextPackingFee);
            mTextStoreAddress.setText(mGroupFoodInfo.getStoreName());
        }

        // Single purchases skip the address request here because onDeliveryConfigList fetches the
        // default address for normal and single orders.
        if (!TextUtils.equals(mActionStr, "single")) { //不是单独购
            mAddressPresenter.getDeliveryAddress(mUserId, mSchoolInfo.getId());
        }
    }

    /**
     * 可以复用的FoodViews
     */
    private void initFoodDataView(int sellPrice, int originalPrice, String picture, String goodsName, String dbStandardsName) {
        List<FoodListInfo> foodListInfoList = new ArrayList<>();
        FoodListInfo foodListInfo = new FoodListInfo();
        foodListInfo.setSellPrice(sellPrice);
        foodListInfo.setPrice(originalPrice);
        foodListInfo.setCount(1);
        foodListInfo.setPicture(picture);
        foodListInfo.setName(goodsName);
        foodListInfo.setDbStandardsDesc(dbStandardsName);
        foodListInfoList.add(foodListInfo);

        OrderFoodsAdapter orderFoodsAdapter = new OrderFoodsAdapter(this, foodListInfoList, false);
        mFoodsListView.setAdapter(orderFoodsAdapter);
    }

    /**
     * 店铺内点击去付款过来的逻辑
     */
    private void normalOrderAction() {
        mStoreInfo = mIntent.getParcelableExtra("storeInfo");
        if (mStoreInfo == null) {
            return;
        }
        mCanteen = mStoreInfo.getCanteen();
        mStore = mStoreInfo.getId();
        mSellPrice = mIntent.getIntExtra("totalPrice", 0);
        oldPrice = mIntent.getIntExtra("oldPrice", 0);

        mTextStoreName.setText(mStoreInfo.getName());
        if (!TextUtils.isEmpty(mStoreInfo.getAddress())) {
            mTextStoreAddress.setText(mStoreInfo.getAddress());
        } else {
            mTextStoreAddress.setText("暂无地址");
        }
        // The discount row is written only when the intent's old price exceeds the total;
        // otherwise mDiscountFee stays 0 and the row keeps its layout text until a fee method
        // rewrites it.
        if (oldPrice > mSellPrice) {
            mDiscountFee = oldPrice - mSellPrice;
            mTextDiscount.setText("¥" + DataUtil.formatPrice(mDiscountFee));
        }

        mOrderPresenter.getFoodsFromDb(mStoreInfo.getId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        dismissProgressDialog();
    }

    @OnClick({R.id.image_back, R.id.text_hint_address, R.id.text_pay_action, R.id.text_remark,
            R.id.relative_coupon, R.id.relative_promotion, R.id.btn_confirm, R.id.text_seckill_desc, R.id.text_bargain,
            R.id.linear_self_time, R.id.linear_delivery_time, R.id.linear_hint_delivery})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                showBackNotation();
                break;
            //更改配置项后重新请求该处预约时间配置
            case R.id.linear_delivery_time:
            // The time request uses the selected configuration code, or an empty code when none is
            // chosen yet; a pick-up record forces TAKE. mStore is preferred, and the flash-sale
            // store is the fallback. Results arrive in setArriveTimeList, and the progress dialog
            // closes there via onLoadFinished or in onResume.
            case R.id.linear_self_time:
                ScreenUtil.hideSoftInput(this);
                showProgressDialog("正在获取时间", true);
                String code;
                if (mDeliveryConfigInfo != null) {
                    code = mDeliveryConfigInfo.getCode().toUpperCase();
                    code = DataUtil.getNotNullString(code);
                }else {
                    code = "";
                }
                //如果是取餐记录 则默认是自提
                if (mTakeRecordId != null) {
                    code = "TAKE";
                }
                if (mStore != null) {
                    if (mIsLimit) {
                        mOrderPresenter.getAppointLimitTime(mStore, mOrderType, code);
                    } else {
                        mOrderPresenter.getFoodArriveTimeByData(mStore, mOrderType, code, false);
                    }
                } else if (mSeckillFoodInfo != null) {
                    if (mIsLimit) {
                        mOrderPresenter.getAppointLimitTime(mSeckillFoodInfo.getStore(), mOrderType, code);
                    } else {
                        mOrderPresenter.getFoodArriveTimeByData(mSeckillFoodInfo.getStore(), mOrderType, code, false);
                    }
                }
                break;
            case R.id.linear_hint_delivery:
            case R.id.text_hint_address:
                // Choosing an address updates the header. In platform mode it reruns
                // enableDeliverView, because the building surcharge depends on the address. It
                // then calls preSubmit to refresh the promotion quote.
                AddressBottomSheetDialog sheetDialog = new AddressBottomSheetDialog(this, mAddressInfo, new AddressBottomSheetDialog.AddressItemListener() {
                    @Override
                    public void setDeliveryAddress(AddressInfo addressInfo) {
                        mAddressInfo = addressInfo;
                        mTextUser.setText(addressInfo.getName() + "  " + addressInfo.getTel());
                        String buildingNum = addressInfo.getBuilding() + "," + addressInfo.getAddress();
                        mTextAddress.setText(buildingNum);
                        mTextHintAddress.setVisibility(View.GONE);
                        mLinearUserAddress.setVisibility(View.VISIBLE);
                        if (TextUtils.equals(mDeliveryType, "PLATFORM")) {
                            enableDeliverView("PLATFORM"); //获取楼栋配置
                        }
                        preSubmit();
                    }

                    @Override
                    public void deleteDeliveryAddress(AddressInfo addressInfo) {
                        Intent addressIntent = new Intent(OrderSubmitActivity.this, AddAddressActivity.class);
                        addressIntent.putExtra("addressInfo", addressInfo);
                        startActivityForResult(addressIntent, REQUEST_EDIT_ADDRESS_CODE);
                    }

                    @Override
                    public void startAddressAc() {
                        Intent addressIntent = new Intent(OrderSubmitActivity.this, AddAddressActivity.class);
                        startActivityForResult(addressIntent, REQUEST_ADD_ADDRESS_CODE);
                    }
                });
                sheetDialog.show();
                break;
            case R.id.relative_coupon:
                // Sends the current coupon, school, store, delivery type and goods total so the
                // coupon screen can filter. The chosen coupon comes back in onActivityResult,
                // which recomputes the total.
                Intent couponIntent = new Intent(OrderSubmitActivity.this, CouponActivity.class);
                couponIntent.putExtra("couponInfo", mCouponInfo);
                couponIntent.putExtra("school", mSchoolInfo.getId());
                couponIntent.putExtra("store", mStore);
                couponIntent.putExtra("deliveryType", mDeliveryType);
                couponIntent.putExtra("money", mSellPrice);
                couponIntent.setAction("FOOD");
                startActivityForResult(couponIntent, REQUEST_COUPONS_CODE);

                break;
            case R.id.relative_promotion:
                PromotionRuleDialog promotionRuleDialog = new PromotionRuleDialog(this, promotionActivityRule);
                promotionRuleDialog.show();
                break;
            case R.id.text_pay_action:
            // Both pay buttons submit a normal order; the bargain button takes the same checks
            // with bargainOrder, which submit later refuses when a coupon is selected.
            case R.id.btn_confirm:
                submitActionVerification("normalOrder");
                break;
            case R.id.text_bargain:
                submitActionVerification("bargainOrder");
                break;

            case R.id.text_remark://备注信息
                Intent remarkIntent = new Intent(OrderSubmitActivity.this, RemarkOrderActivity.class);
                startActivityForResult(remarkIntent, REQUEST_REMARK_CODE);
                break;
            case R.id.text_seckill_desc://活动规则
                // KILL and GROUP each get their own rule page action; any other action, including
                // JOIN, opens RuleActivity without one.
                Intent intent = new Intent(this, RuleActivity.class);
                if (TextUtils.equals(mActionStr, "KILL")) {
                    intent.setAction("kill");
                } else if (TextUtils.equals(mActionStr, "GROUP")) {
                    intent.setAction("group");
                }
                startActivity(intent);
                break;

        }
    }


    //验证点击提交的两个按钮
    private void submitActionVerification(String submitAction) {
        mSubmitOrderType = submitAction;
        if (TextUtils.equals(mDeliveryType, "PLATFORM")) {
            if (mAddressInfo == null) {
                showWarning("请先选择配送地址");
                return;
            }
        } else {
            if(mAddressInfo == null){
                mAddressInfo = new AddressInfo();

                if (mUserAuthInfo != null) {
                    UserInfo userInfo = mUserAuthInfo.getUserInfo();
                    mAddressInfo.setTel(userInfo.getPhone());
                }

                mAddressInfo.setAddress("");
                mAddressInfo.setBuilding("");
                mAddressInfo.setBuildingId("");
                mAddressInfo.setName("");
            }
        }

        if (NoFastClickUtils.isNoFastClick()) {
            // After the payment screen has returned once, the order already exists, so this
            // reopens payment with the cached order number and the current total instead of
            // creating a duplicate.
            if (isCancelPay) {
                Intent intent = new Intent(OrderSubmitActivity.this, PayActivity.class);
                intent.putExtra("payFee", mTextSellPrice.getText().toString());
                intent.putExtra("storeName", mStoreInfo.getName());
                intent.putExtra("orderNo", ApiCache.getInstance().getString("payOrder"));
                intent.putExtra("createTime", DateUtil.getCurrentTime());
                startActivity(intent);
                finish();
                dismissProgressDialog();
            } else {
                if (TextUtils.equals(mActionStr, "normal")) {
                    if (TextUtils.equals(mOrderType, "FOOD") && TextUtils.equals(mDeliveryType, "PLATFORM") && !mArriveTimeIsTomorrow) {
                        mOrderPresenter.getCanTakeList(mStoreInfo.getCanteen(), mAddressInfo.getBuildingId());
                    } else {
                        submit(mSubmitOrderType);
                    }
                } else {
                    submit(mSubmitOrderType);
                }
            }
        }
    }


    /**
     * 选择第三方配送
     */
    private void enableDeliverView(String deliveryType) {
        if (mDeliveryConfigInfo == null) return;
        if (mCanteen != null) {
            mOrderPresenter.getCurrentCanteenAppoint(mStoreInfo.getCanteen());
        }
        mDeliveryType = deliveryType;
        // Example: base 300; the building surcharge adds the address fee 100; the goods surcharge
        // with 5 counted items and a limit of 3 adds 2 × 50 = 100; the premium adds 80; the
        // delivery fee is 580.
        int billFee = mDeliveryConfigInfo.getBaseFee(); // 送货基础费用
        if (mAddressInfo != null) {
            if (mDeliveryConfigInfo.getBuildingSurcharge()) {
                billFee += mAddressInfo.getDeliveryFee();  //楼栋税费
            }

            if (mDeliveryConfigInfo.getGoodsSurcharge()) { //食物超过限定件数加钱
                int totalCount = mOrderPresenter.initFoodExtraFee() - mDeliveryConfigInfo.getLimitAmount();
                if (totalCount > 0) {
                    billFee += totalCount * mDeliveryConfigInfo.getSingleTipFee();
                }
            }

            if (mDeliveryConfigInfo.getPremiumSurcharge()) {
                billFee += mDeliveryConfigInfo.getPremiumFee();
                // The base notice gets the weather text appended only when the premium applies;
                // initCanteenFee restores the plain notice for the other types.
                mTextNotationMsg.setText(getString(R.string.text_submit_notation_msg)
                        + getString(R.string.text_weather_fee));
            }
        }
        mLinearDeliverAddress.setVisibility(View.VISIBLE);
        mLinearTakeAddress.setVisibility(View.GONE);
        if (TextUtils.equals(mActionStr, "normal")) {
            mRelativeCoupon.setVisibility(View.VISIBLE);
        }

        mTextDiscount.setText("¥" + DataUtil.formatPrice(mDiscountFee));

        // Flash-sale totals use the stored sale price, which already holds the spec fee, and
        // ignore coupons. Otherwise a coupon is subtracted. Example: goods 2000 + delivery 580 −
        // coupon 500 + packing 100 = 2180. A negative result is shown as 0.
        int payFee;
        if (TextUtils.equals(mActionStr, "KILL")) {
            payFee = billFee + mPackingFee + mSeckillFoodInfo.getSellPrice();
        } else if (mCouponInfo != null) {
            mTextCoupon.setText(DataUtil.formatPrice(mCouponInfo.getMoney()) + "元");
            mTextDiscount.setText("¥" + DataUtil.formatPrice(mDiscountFee + mCouponInfo.getMoney()));
            payFee = mSellPrice + billFee - mCouponInfo.getMoney() + mPackingFee;
        } else {
            payFee = mSellPrice + billFee + mPackingFee;
        }
        payFee = payFee >= 0 ? payFee : 0;
        mTextDeliveryFee.setText("¥" + DataUtil.formatPrice(billFee));
        mTextSellPrice.setText("¥" + DataUtil.formatPrice(payFee));
        initMoneryView(mTextDeliveryFee);
        initMoneryView(mTextSellPrice);
    }

    /**
     * Canteen service charges no packing fee, so both the total and the packing row use zero.
     */
    private void enableCanteenView(String deliveryType) {
        mDeliveryType = deliveryType;
        initCanteenFee(0);
        mTextPackingFee.setText("¥" + DataUtil.formatPrice(0f));
    }

    /**
     * 选择自提
     */
    private void enableTakeView(String deliveryType) {
        mDeliveryType = deliveryType;
        initCanteenFee(mPackingFee);
        mTextPackingFee.setText("¥" + DataUtil.formatPrice(mPackingFee));
    }

    /**
     * Shared by self pick-up and canteen. The delivery row displays the configuration's base fee,
     * but for non-flash-sale orders it is left out of the total; only KILL adds it. Example: goods
     * 2000, packing 100, no coupon gives 2100.
     */
    private void initCanteenFee(int packFee) {
        mLinearTakeAddress.setVisibility(View.VISIBLE);
        mLinearDeliverAddress.setVisibility(View.GONE);
        mTextNotationMsg.setText(getString(R.string.text_submit_notation_msg));
        int payFee;
        if (TextUtils.equals(mActionStr, "KILL")) {
            payFee = packFee + mDeliveryConfigInfo.getBaseFee() + mSeckillFoodInfo.getSellPrice();
        } else if (mCouponInfo != null) {
            mTextCoupon.setText(DataUtil.formatPrice(mCouponInfo.getMoney()) + "元");
            mTextDiscount.setText("¥" + DataUtil.formatPrice(mDiscountFee + mCouponInfo.getMoney()));
            payFee = mSellPrice - mCouponInfo.getMoney() + packFee;
        } else {
            payFee = mSellPrice + packFee;
        }
        payFee = payFee >= 0 ? payFee : 0;
        mTextSellPrice.setText("¥" + DataUtil.formatPrice(payFee));
        mTextDiscount.setText("¥" + DataUtil.formatPrice(mDiscountFee));
        mTextDeliveryFee.setText("¥" + DataUtil.formatPrice(mDeliveryConfigInfo.getBaseFee()));
        initMoneryView(mTextDeliveryFee);
        initMoneryView(mTextSellPrice);
        initMoneryView(mTextPackingFee);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COUPONS_CODE) {  //优惠券
            if (data != null) {
                int billFee = 0;
                if (mDeliveryType.equals("PLATFORM")) {
                    billFee = mDeliveryConfigInfo.getBaseFee();
                    if (mAddressInfo != null) {
                        if (mDeliveryConfigInfo.getBuildingSurcharge()) {
                            billFee += mAddressInfo.getDeliveryFee();  //楼栋加钱
                        }

                        //食物超过限定件数加钱
                        if (mDeliveryConfigInfo.getGoodsSurcharge()) {
                            int totalCount = mOrderPresenter.initFoodExtraFee() - mDeliveryConfigInfo.getLimitAmount();
                            if (totalCount > 0) {
                                billFee += totalCount * mDeliveryConfigInfo.getSingleTipFee();
                            }
                        }

                        if (mDeliveryConfigInfo.getPremiumSurcharge()) {
                            billFee += mDeliveryConfigInfo.getPremiumFee();  //恶劣天气加钱
                        }
                    }
                }
                int packingFee = mPackingFee;
                if (mDeliveryType.equals("CANTEEN")) {
                    packingFee = 0;
                }
                CouponInfo couponInfo = data.getParcelableExtra("couponInfo");
                mCouponInfo = couponInfo;
                // Example: goods 2000, delivery 300, packing 100, checked coupon 500 gives 1900;
                // an unchecked or missing coupon gives 2400, and the coupon row switches to the
                // no-coupon text.
                if (couponInfo != null && mCouponInfo.isChecked()) {
                    mTextCoupon.setText(DataUtil.formatPrice(mCouponInfo.getMoney()) + "元");
                    mTextDiscount.setText("¥" + DataUtil.formatPrice(mDiscountFee + mCouponInfo.getMoney()));
                    int payFee = mSellPrice + billFee - mCouponInfo.getMoney() + packingFee;
                    payFee = payFee >= 0 ? payFee : 0;
                    mTextSellPrice.setText("¥" + DataUtil.formatPrice(payFee));
                } else {
                    mTextDiscount.setText("¥" + DataUtil.formatPrice(mDiscountFee));
                    mTextCoupon.setText("不使用优惠券");
                    mCouponInfo = null;
                    int payFee = mSellPrice + billFee + packingFee;
                    mTextSellPrice.setText("¥" + DataUtil.formatPrice(payFee));
                }
                // The promotion quote depends on the coupon, so it is refreshed after every coupon
                // change.
                preSubmit();
            }
        } else if (requestCode == REQUEST_PAY_CODE) { //去支付
            // Marks that payment was attempted, so the next tap on pay reopens payment instead of
            // creating a new order.
            isCancelPay = true;
        } else if (requestCode == REQUEST_REMARK_CODE) { //备注
            if (data != null) {
                mRemark = data.getStringExtra("remark");
                mTextRemark.setText(mRemark);
            }
        } else if (requestCode == REQUEST_EDIT_ADDRESS_CODE) {
            // If the edited address is the selected one, the selection is dropped so stale
            // building or fee data is not used, and the user must pick again.
            if (resultCode == RESULT_OK && data != null) { //编辑成功后回调
                String addressId = data.getStringExtra("addressId");
                if (mAddressInfo != null && TextUtils.equals(mAddressInfo.getId(), addressId)) {
                    mAddressInfo = null;
                    mTextUser.setText("");
                    mTextAddress.setText("");
                    mTextHintAddress.setVisibility(View.VISIBLE);
                    mLinearUserAddress.setVisibility(View.GONE);
                }
                getArriveTime();
                preSubmit();
            } else if (resultCode == 1000 && data != null) {
                // Result code 1000 marks a deletion in the editor. Edit mode is set and the list
                // refetched, and setDefaultAddress then keeps or clears the current selection.
                String addressId = data.getStringExtra("addressId"); //在编辑界面中删除,获取默认地址
                mEditAddressId = addressId;
                isEditAddress = true;
                mAddressPresenter.getDeliveryAddress(mUserId, mSchoolInfo.getId());
            }
        } else if (requestCode == REQUEST_ADD_ADDRESS_CODE) {
            if (data != null) {
                // A newly added address becomes the selection right away; in platform mode
                // enableDeliverView reapplies the building surcharge.
                mAddressInfo = data.getParcelableExtra("addressInfo");
                if (mAddressInfo != null) {
                    mTextUser.setText(mAddressInfo.getName() + "  " + mAddressInfo.getTel());
                    String buildingNum = mAddressInfo.getBuilding() + "," + mAddressInfo.getAddress();
                    mTextAddress.setText(buildingNum);
                    mTextHintAddress.setVisibility(View.GONE);
                    mLinearUserAddress.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(mDeliveryType, "PLATFORM")) {
                        enableDeliverView("PLATFORM"); //获取楼栋配置
                    }
                }
                preSubmit();
            }
        }
    }

    @Override
    public void setDeliveryWayAdapter(DeliveryWayAdapter adapter) {
        this.mDeliveryWayAdapter = adapter;
        mDeliveryTabRecyclerView.setAdapter(mDeliveryWayAdapter);
        mDeliveryWayAdapter.setDeliveryItemClickListener(this);

    }

    @Override
    public void setOrderFoodsAdapter(OrderFoodsAdapter adapter) {
        mFoodsListView.setAdapter(adapter); //设置当前购买的食物信息
    }

    @Override
    public void onDeliveryConfigList(List<DeliveryConfigInfo> resultList) {
        this.mDeliveryList = resultList;
        if (resultList.size() > 0) {
            //设置默认的菜单类型显示
            deliveryTabgridLayoutManager.setSpanCount(resultList.size());

            mDeliveryConfigInfo = resultList.get(0); //配置列表
            mDeliveryType = mDeliveryConfigInfo.getCode().toUpperCase();
            if (TextUtils.equals(mDeliveryType, "SELF")) {
                enableTakeView(mDeliveryType);
            } else if (TextUtils.equals(mDeliveryType, "PLATFORM")) {
                enableDeliverView(mDeliveryType);
            } else if (TextUtils.equals(mDeliveryType, "CANTEEN")) {
                enableCanteenView(mDeliveryType);
            }

            if (TextUtils.equals(mActionStr, "normal")) { //店铺内提交订单逻辑
                if (mStoreInfo.getCanHaggle()) {
                    mLinearBargain.setVisibility(View.VISIBLE); //砍价
                    mBtnConfirm.setVisibility(View.GONE);
                } else {
                    mLinearBargain.setVisibility(View.GONE);
                    if (mDeliveryList != null && mDeliveryList.size() > 0) {
                        mBtnConfirm.setVisibility(View.VISIBLE);
                    } else {
                        mTextUnableSubmit.setVisibility(View.VISIBLE);
                        mDeliveryTabRecyclerView.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            mTextUnableSubmit.setVisibility(View.VISIBLE);
            mDeliveryTabRecyclerView.setVisibility(View.GONE);
            mBtnConfirm.setVisibility(View.GONE);
        }

        if (TextUtils.equals(mActionStr, "normal") ||
                TextUtils.equals(mActionStr, "single")) {
            isEditAddress = false;
            mAddressPresenter.getDeliveryAddress(mUserId, mSchoolInfo.getId()); //获取默认地址
        }

        // 获取当前可用的优惠卷内容
        getOrderCouponList();
    }


    /**
     * Recomputes the total for the promotion result. It matches submit's formula except that a
     * coupon counts only when marked checked, and the result is not clamped at zero. Example:
     * goods 2000, packing 100, delivery 300, checked coupon 500 gives 1900.
     */
    private int getTotalFee() {
        mDeliveryConfigInfo.getCode();
        int billFee = mDeliveryConfigInfo.getBaseFee();
        if (TextUtils.equals(mDeliveryType, "PLATFORM") && mAddressInfo != null) {
            if (mDeliveryConfigInfo.getBuildingSurcharge()) {
                billFee += mAddressInfo.getDeliveryFee();  //楼栋税费
            }

            if (mDeliveryConfigInfo.getGoodsSurcharge()) { //食物超过限定件数加钱
                int totalCount = mOrderPresenter.initFoodExtraFee() - mDeliveryConfigInfo.getLimitAmount();
                if (totalCount > 0) {
                    billFee += totalCount * mDeliveryConfigInfo.getSingleTipFee();
                }
            }

            if (mDeliveryConfigInfo.getPremiumSurcharge()) {
                billFee += mDeliveryConfigInfo.getPremiumFee();
            }
        }
        int packingFee;
        if (mDeliveryConfigInfo.getCode().toUpperCase().equals("CANTEEN")) {
            packingFee = 0;
        } else {
            packingFee = mPackingFee;
        }
        int payFee;
        if (mCouponInfo != null && mCouponInfo.isChecked()) {
            payFee = mSellPrice + packingFee + billFee - mCouponInfo.getMoney();
        } else {
            payFee = mSellPrice + packingFee + billFee;
        }
        return payFee;
    }

    /**
     * 重置大促信息并按默认数据刷新金额显示
     */
    private void resetNoBigPromotionDataView() {
        isBigPromotion = false;
        bigPromotionFree = 0;
        bigPromotionMerchantFree = 0;
        bigPromotionPlatformFree = 0;
        bigPromotionContents = null;
        dis_type = null;
        mRelativePromotion.setVisibility(View.GONE);
        isBigPromotion = false;
        int billFee;
        billFee = mDeliveryConfigInfo.getBaseFee();
        if (mAddressInfo != null) {
            if (mDeliveryConfigInfo.getBuildingSurcharge()) {
                billFee += mAddressInfo.getDeliveryFee(); // 楼栋税费
            }

            if (mDeliveryConfigInfo.getGoodsSurcharge()) {
                int totalCount = mOrderPresenter.initFoodExtraFee() - mDeliveryConfigInfo.getLimitAmount();
                if (totalCount > 0) {
                    billFee += totalCount * mDeliveryConfigInfo.getSingleTipFee();
                }
            }

            if (mDeliveryConfigInfo.getPremiumSurcharge()) {
                billFee += mDeliveryConfigInfo.getPremiumFee();
                mTextNotationMsg.setText(getString(R.string.text_submit_notation_msg)
                        + getString(R.string.text_weather_fee));
            }
        }
        mLinearDeliverAddress.setVisibility(View.VISIBLE);
        mLinearTakeAddress.setVisibility(View.GONE);
        if (TextUtils.equals(mActionStr, "normal")) {
            mRelativeCoupon.setVisibility(View.VISIBLE);
        }
        mTextDiscount.setText("¥" + DataUtil.formatPrice(mDiscountFee));
        int payFee;
        int packingFee;
        if (mDeliveryConfigInfo.getCode().toUpperCase().equals("CANTEEN")) {
            packingFee = 0;
        } else {
            packingFee = mPackingFee;
        }
        if (TextUtils.equals(mActionStr, "KILL")) {
            payFee = billFee + packingFee + mSeckillFoodInfo.getSellPrice();
        } else {
            if (mCouponInfo != null) {
                mTextCoupon.setText(DataUtil.formatPrice(mCouponInfo.getMoney()) + "元");
                mTextDiscount.setText("¥" + DataUtil.formatPrice(mDiscountFee + mCouponInfo.getMoney()));
                payFee = mSellPrice + billFee - mCouponInfo.getMoney() + packingFee;
            } else {
                payFee = mSellPrice + billFee + packingFee;
            }
        }

        payFee = payFee >= 0 ? payFee : 0;
        mTextDeliveryFee.setText("¥" + DataUtil.formatPrice(billFee));
        mTextSellPrice.setText("¥" + DataUtil.formatPrice(payFee));
        initMoneryView(mTextDeliveryFee);
        initMoneryView(mTextSellPrice);
    }

    /**
     * 预提交信息
     * 在预提交里面通过刷新金额之后来刷新 大促的条件显示
     * 调用时机:
     * 1.选择优惠券后
     * 2.修改配送地址
     * 3.切换配送类型
     * <p>
     * 推算优惠金额,首先是推算配送费的数值
     */
    private void preSubmit() {
        if (!TextUtils.equals(mActionStr, "normal") &&
                !TextUtils.equals(mActionStr, "single")) {
            return;
        }
        //砍价的时候让它不请求
        if (mStoreInfo != null && mStoreInfo.getCanHaggle()) {
            return;
        }
        //重置大促数据
        isBigPromotion = false;
        bigPromotionFree = 0;
        bigPromotionMerchantFree = 0;
        bigPromotionPlatformFree = 0;
        bigPromotionContents = null;
        dis_type = null;

        if (mDeliveryConfigInfo != null) {
            String deliveryType = mDeliveryConfigInfo.getCode();
            int billFee = 0;
            // Only platform delivery adds a delivery fee here; for the other types billFee stays 0
            // in both totals sent.
            if (TextUtils.equals(mDeliveryType, "PLATFORM")) {//不是平台配送,前端不需要计算花费.
                //计算外送费
                billFee = mDeliveryConfigInfo.getBaseFee();
                if (mAddressInfo != null) {
                    if (mDeliveryConfigInfo.getBuildingSurcharge()) {
                        billFee += mAddressInfo.getDeliveryFee();  //楼栋税费
                    }
                }

                if (mDeliveryConfigInfo.getGoodsSurcharge()) { //食物超过限定件数加钱
                    int totalCount = mOrderPresenter.initFoodExtraFee() - mDeliveryConfigInfo.getLimitAmount();
                    if (totalCount > 0) {
                        billFee += totalCount * mDeliveryConfigInfo.getSingleTipFee();
                    }
                }

                if (mDeliveryConfigInfo.getPremiumSurcharge()) {
                    billFee += mDeliveryConfigInfo.getPremiumFee();
                }
                // For platform delivery by a store that delivers itself, the type sent becomes
                // SHOP_SELF_DELIVERY instead of the configuration code.
                if (mStoreInfo != null && mStoreInfo.getShopSelfDelivery()) {  //商家自配送
                    deliveryType = "SHOP_SELF_DELIVERY";
                }
            }

            int packingFee;
            if (mDeliveryConfigInfo.getCode().toUpperCase().equals("CANTEEN")) {
                packingFee = 0;
            } else {
                packingFee = mPackingFee;
            }
            //已经有优惠券的总价
            int payFee;
            // Unlike getTotalFee, the coupon is subtracted whether or not it is marked checked,
            // and the result is not clamped.
            if (mCouponInfo != null) {
                payFee = mSellPrice + billFee - mCouponInfo.getMoney() + packingFee;
            } else {
                payFee = mSellPrice + billFee + packingFee;
            }


            // Undiscounted total for the server: with oldPrice 2500, packing 100 and delivery 300
            // it is 2900, while payFee holds the discounted amount.
            int totalFee = oldPrice + packingFee + billFee;

            if(mTakeRecordId != null){
                deliveryType = "TAKE";
            }

            List<FoodListInfo> foodList;
            // Single purchases rebuild the one-item list from the group item; normal orders use
            // the cart list held by the presenter.
            if (TextUtils.equals(mActionStr, "single")) {
                foodList = new ArrayList<>();
                if (mGroupFoodInfo != null) {
                    FoodListInfo foodListInfo = new FoodListInfo();
                    foodListInfo.setCount(1);
                    foodListInfo.setName(mGroupFoodInfo.getGoodsName());
                    foodListInfo.setId(mGroupFoodInfo.getGoodsId());
                    foodListInfo.setPackFee(mGroupFoodInfo.getPackFee());
                    foodListInfo.setGoodsType(mGroupFoodInfo.getGoodsType());
                    foodList.add(foodListInfo);
                    mStore = mGroupFoodInfo.getStoreId();
                }
            } else {
                foodList = mOrderPresenter.getFoodsList();
            }

            mOrderPresenter.preSubmitSubmit(mOrderType, mSchoolInfo.getId(), payFee, totalFee, deliveryType.toUpperCase(), mStore, mAddressInfo, mArriveTime, mRemark, mTakeRecordId, mCouponInfo, foodList);
        }
    }

    /**
     * Estimated delivery is requested only when the store is open or an appointment is set, and
     * only once store, configuration and address are all known; the estimate returns through
     * setArriveTime. It reads mStoreInfo, which normal orders get from the intent and other kinds
     * get through setGroupOrSkillStoreInfo.
     */
    public void getArriveTime() {
        if (mStoreInfo.getWorking() || mArriveTime != null) { //营业中或已选预约时间时才请求送达时间
            if (mStore != null && mDeliveryConfigInfo != null && mAddressInfo != null) {
                String config = mDeliveryConfigInfo.getCode().toUpperCase();
                mOrderPresenter.getDeliveryTime(mStore, mAddressInfo.getBuildingId(), config);
            }
        } else {
            mTextDeliveryTime.setText(getString(R.string.text_store_rest_ing));
            mTextDeliveryTime.setTextColor(CommonUtil.getColor(R.color.home_store_title_color));
            mTextSelfTime.setText(getString(R.string.text_store_rest_ing));
        }
    }

    /**
     * 编辑地址后找不到原地址时隐藏地址信息
     */
    @Override
    public void setDefaultAddress(AddressInfo addressInfo) {
        if (!isEditAddress) {
            if (addressInfo != null) {
                mAddressInfo = addressInfo;
                mTextUser.setText(mAddressInfo.getName() + "  " + mAddressInfo.getTel());
                String address = mAddressInfo.getBuilding() + "，" + mAddressInfo.getAddress();
                mTextAddress.setText(address);
                mTextHintAddress.setVisibility(View.GONE);
                mLinearUserAddress.setVisibility(View.VISIBLE);
                //如果有默认地址，则更新楼栋的配置数据
                if (TextUtils.equals(mDeliveryType, "PLATFORM")) {
                    enableDeliverView(mDeliveryType);
                }
            } else {
                mAddressInfo = null;
                mTextUser.setText("");
                mTextAddress.setText("");
                mTextHintAddress.setVisibility(View.VISIBLE);
                mLinearUserAddress.setVisibility(View.GONE);
            }
        } else {
            List<AddressInfo> addInfoList = mAddressPresenter.getAddressList();
            if (addInfoList != null && addInfoList.size() > 0) {
                if (mAddressInfo != null && !TextUtils.isEmpty(mEditAddressId)) {
                    boolean isVisible = false;
                    for (AddressInfo info : addInfoList) {
                        boolean isEqual = TextUtils.equals(mAddressInfo.getId(), info.getId());
                        if (isEqual) {
                            mAddressInfo = info;
                            mTextUser.setText(mAddressInfo.getName() + "  " + mAddressInfo.getTel());
                            mTextAddress.setText(mAddressInfo.getBuilding() + "，" + mAddressInfo.getAddress());
                            isVisible = true;
                            mTextHintAddress.setVisibility(View.GONE);
                            mLinearUserAddress.setVisibility(View.VISIBLE);
                            break;
                        }
                    }

                    if (!isVisible) {
                        mAddressInfo = null;
                        mTextUser.setText("");
                        mTextAddress.setText("");
                        mTextHintAddress.setVisibility(View.VISIBLE);
                        mLinearUserAddress.setVisibility(View.GONE);
                    }
                }
            } else {
                mAddressInfo = null;
                mTextUser.setText("");
                mTextAddress.setText("");
                mTextHintAddress.setVisibility(View.VISIBLE);
                mLinearUserAddress.setVisibility(View.GONE);
            }
        }
        getArriveTime();

        preSubmit();
    }

    @Override
    public void setPackingFee(int packFee) {
        mPackingFee = packFee;
        mTextPackingFee.setText("¥" + DataUtil.formatPrice(packFee));
        if (mStoreInfo != null) {
            boolean isSinglePlatform = TextUtils.equals(mOrderType, "SHOP");
            mOrderPresenter.getDeliveryConfigByStore(mStoreInfo, isSinglePlatform);
        }

        if (TextUtils.equals(mActionStr, "normal")) { //店铺内提交订单逻辑
            boolean halfPriceFood = mOrderPresenter.getHasHalfPriceFood();
            int needFee = oldPrice - mSellPrice;
            if (halfPriceFood && needFee > 0) {
                rlHalfFeeView.setVisibility(View.VISIBLE);
                textHalfDiscountFee.setText("－¥" + DataUtil.formatPrice(needFee));
            } else {
                rlHalfFeeView.setVisibility(View.GONE);
            }
        } else {
            rlHalfFeeView.setVisibility(View.GONE);
        }
        initMoneryView(mTextPackingFee);
    }

    @Override
    public void setClickViewEnable() {
        mBtnConfirm.setEnabled(true);
        mBtnConfirm.setBackground(ContextCompat.getDrawable(this,R.drawable.btn_submit_pay_selector));
    }

    @Override
    public void onLoadFinished() {
        dismissProgressDialog();
    }

    @Override
    public void setCouponData(List<CouponInfo> couponList) {
        mCouponInfo = null;
        List<CouponInfo> canUseCoupon = new ArrayList<>(); // 缓存可用的优惠卷
        if (!Kits.Empty.check(couponList)) { //服务器返回的优惠卷
            for (int i = 0; i < couponList.size(); i++) {
                CouponInfo couponInfo = couponList.get(i);
                if (TextUtils.equals(CouponUseType.ALL.getUseType(), couponInfo.getUseType())) { //全部类型的优惠卷
                    canUseCoupon.add(couponInfo);
                } else if (TextUtils.equals(mDeliveryType, couponInfo.getUseType())) { //饭堂,平台配送,自提
                    canUseCoupon.add(couponInfo);
                }
            }
        }

        if (!Kits.Empty.check(canUseCoupon)) {
            mTextCoupon.setText("有" + canUseCoupon.size() + "张优惠券可用");
            mTextCoupon.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        } else {
            mTextCoupon.setText("暂无优惠券");
            mTextCoupon.setTextColor(ContextCompat.getColor(this, R.color.text_submit_hint_color));
        }
    }

    //获取可选预约时间
    public void initArriveTimeWindow() {
        arriveTimeWindow = null;
        boolean isNormal = TextUtils.equals(mActionStr, "normal") || TextUtils.equals(mActionStr, "single");
        arriveTimeWindow = new FoodArriveTimeWindow(this, new ArrayList<>(), mArriveTimeInfo, mIsLimit, mStoreInfo, isNormal);
        arriveTimeWindow.setArriveTimeListener(new FoodArriveTimeWindow.ArriveTimeListener() {
            @Override
            public void onArriveTime(ArriveTimeInfo arriveTimeInfo, String time) {
                // A slot with an empty appointment time means "now": the tomorrow flag clears and
                // platform orders refresh the estimate. A dated slot shows the day word with the
                // shortened time and sets the tomorrow flag when the day word equals the tomorrow
                // string.
                if (arriveTimeInfo != null) {
                    mArriveTimeInfo = arriveTimeInfo;
                    mArriveTime = mArriveTimeInfo.getAppointTime();
                    if (mArriveTime == null || TextUtils.isEmpty(mArriveTime)) {
                        mArriveTimeIsTomorrow = false;
                        //选择立即配送(自提)
                        if (TextUtils.equals("PLATFORM", mDeliveryType)) { //配送
                            getArriveTime();
                        }
                        mTextSelfTime.setText("立即取餐");
                        mTextAppointNotation.setVisibility(View.GONE);
                    } else {
                        mArriveTimeIsTomorrow = TextUtils.equals("明天", time);
                        String arriveTime = DateUtil.interceptTimeStr(mArriveTime);
                        mTextDeliveryTime.setText("预约" + time + arriveTime + "送达");
                        mTextDeliveryTime.setTextColor(CommonUtil.getColor(R.color.home_store_title_color));
                        mTextSelfTime.setText("预约" + time + arriveTime + "取餐");
                        if (TextUtils.equals("PLATFORM", mDeliveryType)) { //配送的时候还是预约
                            mTextAppointNotation.setVisibility(View.VISIBLE);
                            // The preparation start is the appointment time minus appointInvalid ×
                            // 1000; the product is computed in int before widening to long.
                            long appointTime = DateUtil.getLongTimeByString(mArriveTimeInfo.getAppointTime());
                            long appointInvalid = ApiCache.getInstance().getInt("appointInvalid") * 1000;
                            String appointStart = DateUtil.getStrTimeByLongMill(appointTime - appointInvalid);
                            String startTime = DateUtil.interceptTimeStr(appointStart);
                            mTextAppointNotation.setText("预约订单将在" + time + startTime + "开始备餐，并安排骑手接单，以确保最佳使用口感。");
                        } else {
                            mTextAppointNotation.setVisibility(View.GONE);
                        }
                        // A next-day slot drops any promotion and restores the default totals.
                        if (mArriveTimeIsTomorrow) {
                            //选择了次日后,重置一下界面的数据为默认数据
                            resetNoBigPromotionDataView();
                        }
                    }
                } else {
                    // A null selection clears the appointment, so the order goes back to immediate
                    // handling.
                    mArriveTimeIsTomorrow = false;
                    if (TextUtils.equals("PLATFORM", mDeliveryType)) { //配送
                        getArriveTime();
                    }
                    mTextSelfTime.setText("立即取餐");
                    mArriveTime = null;
                    mArriveTimeInfo = null;
                    mTextAppointNotation.setVisibility(View.GONE);
                }
            }

            @Override
            public void getTomorrowData() {
                showProgressDialog("正在获取时间", true);
                String code = "";
                if (mDeliveryConfigInfo != null) {
                    code = DataUtil.getNotNullString(mDeliveryConfigInfo.getCode().toUpperCase());
                }
                //如果是取餐记录 则默认是自提
                if (mTakeRecordId != null) {
                    code = "TAKE";
                }
                mOrderPresenter.getFoodArriveTimeByData(mStore, mOrderType, code, true);  //获取明天的数据
            }
        });
        arriveTimeWindow.setOnDismissListener(() -> mViewFloat.setVisibility(View.GONE));
    }

    @Override
    public void setArriveTimeList(List<ArriveTimeInfo> arriveTimeList, boolean onlyNextData) {
        if (onlyNextData) {
            if (Kits.Empty.check(arriveTimeList)) {
                return;
            }
            if (arriveTimeWindow == null) {
                return;
            }
            //获取了数据后,设置进去
            arriveTimeWindow.setData(arriveTimeList, true);
            if (!arriveTimeWindow.isShowing()) {
                if (TextUtils.equals(mActionStr, "normal") || TextUtils.equals(mActionStr, "single")) {
                    arriveTimeWindow.setOnlyTomorrow();
                    mViewFloat.setVisibility(View.VISIBLE);
                    arriveTimeWindow.showAtLocation(mRelativeParent, Gravity.BOTTOM, 0, 0);
                } else {
                    UIUtils.showWarning(this, "该订单类型不支持隔天预约");
                }
            }
        } else {
            if (arriveTimeList == null || arriveTimeList.size() <= 0) {
                //当天没有可选时间时,支持次日预约则请求次日数据
                if (mStoreInfo.getNextDayBook()) {
                    initArriveTimeWindow();
                    String code = "";
                    if (mDeliveryConfigInfo != null) {
                        code = DataUtil.getNotNullString(mDeliveryConfigInfo.getCode().toUpperCase());
                    }
                    //如果是取餐记录 则默认是自提
                    if (mTakeRecordId != null) {
                        code = "TAKE";
                    }
                    mOrderPresenter.getFoodArriveTimeByData(mStore, mOrderType, code, true);
                }

                return;
            }
            // In real-time mode with the store open, the limit entry goes first; its appointment
            // time was blanked in setCheckLimitDataView, so picking it counts as immediate.
            if (mIsLimit) {
                if (mStoreInfo.getWorking()) { //门店营业的时候添加一个立即送达的时间
                    mLimitArriveTimeInfo.setName("立即送达");
                    arriveTimeList.add(0, mLimitArriveTimeInfo);
                }
            }
            arriveTimeWindow = null;
            boolean isNormal = TextUtils.equals(mActionStr, "normal") || TextUtils.equals(mActionStr, "single");
            arriveTimeWindow = new FoodArriveTimeWindow(this, arriveTimeList, mArriveTimeInfo, mIsLimit, mStoreInfo, isNormal);

            arriveTimeWindow.setArriveTimeListener(new FoodArriveTimeWindow.ArriveTimeListener() {
                @Override
                public void onArriveTime(ArriveTimeInfo arriveTimeInfo, String time) {
                    if (arriveTimeInfo != null) {
                        mArriveTimeInfo = arriveTimeInfo;
                        mArriveTime = mArriveTimeInfo.getAppointTime();
                        if (mArriveTime == null || TextUtils.isEmpty(mArriveTime)) {
                            mArriveTimeIsTomorrow = false;
                            //选择立即配送(自提)
                            if (TextUtils.equals("PLATFORM", mDeliveryType)) { //配送
                                getArriveTime();
                            }
                            mTextSelfTime.setText("立即取餐");
                            mTextAppointNotation.setVisibility(View.GONE);
                        } else {
                            mArriveTimeIsTomorrow = TextUtils.equals("明天", time);
                            String arriveTime = DateUtil.interceptTimeStr(mArriveTime);
                            mTextDeliveryTime.setText("预约" + time + arriveTime + "送达");
                            mTextDeliveryTime.setTextColor(CommonUtil.getColor(R.color.home_store_title_color));
                            mTextSelfTime.setText("预约" + time + arriveTime + "取餐");
                            if (TextUtils.equals("PLATFORM", mDeliveryType)) { //配送的时候还是预约
                                mTextAppointNotation.setVisibility(View.VISIBLE);
                                long appointTime = DateUtil.getLongTimeByString(mArriveTimeInfo.getAppointTime());
                                long appointInvalid = ApiCache.getInstance().getInt("appointInvalid") * 1000;
                                String appointStart = DateUtil.getStrTimeByLongMill(appointTime - appointInvalid);
                                String startTime = DateUtil.interceptTimeStr(appointStart);
                                mTextAppointNotation.setText("预约订单将在" + time + startTime + "开始备餐，并安排骑手接单，以确保最佳使用口感。");

                            } else {
                                mTextAppointNotation.setVisibility(View.GONE);
                            }
                            if (mArriveTimeIsTomorrow) {
                                resetNoBigPromotionDataView();
                            }
                        }
                    } else {
                        if (TextUtils.equals("PLATFORM", mDeliveryType)) { //配送
                            getArriveTime();
                        }
                        mTextSelfTime.setText("立即取餐");
                        mArriveTime = null;
                        mArriveTimeInfo = null;
                        mArriveTimeIsTomorrow = false;
                        mTextAppointNotation.setVisibility(View.GONE);
                    }
                }

                @Override
                public void getTomorrowData() {
                    showProgressDialog("正在获取时间", true);
                    String code = "";
                    if (mDeliveryConfigInfo != null) {
                        code = DataUtil.getNotNullString(mDeliveryConfigInfo.getCode().toUpperCase());
                    }
                    //如果是取餐记录 则默认是自提
                    if (mTakeRecordId != null) {
                        code = "TAKE";
                    }
                    mOrderPresenter.getFoodArriveTimeByData(mStore, mOrderType, code, true);  //获取明天的数据
                }
            });

            // Pick-up types label the immediate option for collection rather than delivery.
            if (TextUtils.equals("CANTEEN", mDeliveryType)) {
                arriveTimeWindow.setDefaultStr("立即取餐");
            }

            if (TextUtils.equals("SELF", mDeliveryType)) {
                arriveTimeWindow.setDefaultStr("立即取餐");
            }
            // The overlay is shown with the picker and hidden by its dismiss listener, so the two
            // stay in step.
            arriveTimeWindow.setOnDismissListener(() -> mViewFloat.setVisibility(View.GONE));
            mViewFloat.setVisibility(View.VISIBLE);
            arriveTimeWindow.showAtLocation(mRelativeParent, Gravity.BOTTOM, 0, 0);
        }
    }


    @Override
    public void setOrderDetailInfo(OrderListInfoV orderInfo) {
        if (orderInfo.getPay_fee() > 0) {
            Intent payIntent = new Intent(this, PayActivity.class);
            String storeName = "";
            if (TextUtils.equals(mActionStr, "KILL")) {
                storeName = mSeckillFoodInfo.getStoreName();
            } else if (TextUtils.equals(mActionStr, "single")) {
                storeName = mGroupFoodInfo.getStoreName();
            } else if (TextUtils.equals(mActionStr, "GROUP")) {
                storeName = mGroupFoodInfo.getStoreName();
            } else if (TextUtils.equals(mActionStr, "JOIN")) {
                storeName = mGroupFoodInfo.getStoreName();
            } else {
                storeName = mStoreInfo.getName();
            }
            mOrderPresenter.clearShopCar();

            ApiCache.getInstance().putString("payOrder", orderInfo.getOrder_no());
            payIntent.putExtra("storeName", storeName);
            payIntent.putExtra("totalFee", orderInfo.getTotal_fee());
            payIntent.putExtra("payFee", mTextSellPrice.getText().toString());
            payIntent.putExtra("orderNo", orderInfo.getOrder_no());
            payIntent.putExtra("createTime", DateUtil.getCurrentTime());
            payIntent.putExtra("type", orderInfo.getType());
            startActivity(payIntent);

        } else {
            Intent intent = new Intent(this, FoodOrderInfoActivity.class);
            intent.putExtra("orderNo", orderInfo.getOrder_no());
            startActivity(intent);
        }
        finish();
        dismissProgressDialog();
    }

    @Override
    public void setBargainOrderDetailInfo(OrderListInfoV orderInfo) {
        mOrderPresenter.clearShopCar();
        Intent intent = new Intent(this, BargainOrderActivity.class);
        intent.putExtra("orderNo", orderInfo.getOrder_no());
        startActivity(intent);
        finish();
    }


    @Override
    public void setCurrentCanteenAppoint(ArriveTimeInfo limitArriveTime) {
        mLimitArriveTimeInfo = limitArriveTime;
        setCheckLimitDataView();
    }

    /**
     * 如果是实时订餐功能的设置状态
     */
    private void setCheckLimitDataView() {
        if (mLimitArriveTimeInfo != null) {
            mLimitArriveTimeInfo.setAppointTime("");
            mIsLimit = mLimitArriveTimeInfo.getLimit();
        }

        if (mIsLimit) {
            int limit_now = mLimitArriveTimeInfo.getNow();
            int limit_max = mLimitArriveTimeInfo.getMax();
            mTextCurrentAppoint.setText("当前下单人数" + limit_now + "/" + limit_max);
            //如果当前人数已经达到最大值时，显示选择按钮
            if (limit_now == limit_max) {
                mTextSelfTime.setText("选择预约时间");
            }
        } else {
            mTextCurrentAppoint.setText("");
        }

    }

    @Override
    public void onLoadError(String errorMsg) {
        showWarning(errorMsg);
    }

    @Override
    public void setCanTakeRecord(List<CanTakeRecordInfo> recordList) {
        if (recordList.size() > 0) {
            CanTakeRecordWindow canTakeRecordWindow = new CanTakeRecordWindow(this, recordList);
            canTakeRecordWindow.setOnDismissListener(() -> mViewFloat.setVisibility(View.GONE));
            mViewFloat.setVisibility(View.VISIBLE);
            canTakeRecordWindow.showAtLocation(mRelativeParent, Gravity.BOTTOM, 0, 0);
            canTakeRecordWindow.setOnTakeRecordClickListener(new CanTakeRecordWindow.OnTakeRecordClickListener() {
                @Override
                public void onItemTakeConfirm(CanTakeRecordInfo canTakeRecordInfo) {
                    mTakeRecordId = canTakeRecordInfo.getId();
                    submit(mSubmitOrderType);
                }

                @Override
                public void onItemTakeCancel() {
                    mTakeRecordId = null;
                    submit(mSubmitOrderType);
                }
            });
        } else {
            submit(mSubmitOrderType);
        }
    }

    @Override
    public void setBigPromotionResult(BigPromotionResult bigPromotionResult) {
        bigPromotionFree = bigPromotionResult.getBigPromotionFree();
        bigPromotionMerchantFree = bigPromotionResult.getBigPromotionMerchantFree();
        bigPromotionPlatformFree = bigPromotionResult.getBigPromotionPlatformFree();
        bigPromotionContents = bigPromotionResult.getBigPromotionContents();
        dis_type = bigPromotionResult.getDis_type();
        if (bigPromotionResult.getBigPromotionShowFlag() == 0) {
            mRelativePromotion.setVisibility(View.GONE);
            isBigPromotion = false;
        } else {
            promotionActivityRule = bigPromotionResult.getBigPromotionActivityRule();
            mRelativePromotion.setVisibility(View.VISIBLE);
            mtvBigPromotionTitle.setText(bigPromotionResult.getBigPromotionActivityName());
            int bigPromotionDiffMoney = bigPromotionResult.getBigPromotionDiffMoney();

            int totalFee = getTotalFee();
            if (bigPromotionDiffMoney == 0) {
                if (bigPromotionFree == 0) {
                    isBigPromotion = false;
                    mTvBigPromotionHint.setText(bigPromotionResult.getBigPromotionMessage());
                } else {
                    isBigPromotion = true;

                    mTvBigPromotionHint.setText("立减" + DataUtil.formatPrice(bigPromotionFree) + "元");
                    //立减金额从总价中扣除
                    totalFee -= bigPromotionFree;
                    if (totalFee < 0) {
                        totalFee = 0;
                    }
                    mTextSellPrice.setText("¥" + DataUtil.formatPrice(totalFee));
                }

            } else {
                //提示拼单
                isBigPromotion = false;
                String hintText = "再加" + DataUtil.formatPrice(bigPromotionDiffMoney) + "元的餐品";
                String hintEnd = "可立减" + DataUtil.formatPrice(bigPromotionFree) + "元";
                SpannableString ss = new SpannableString(hintText + hintEnd);
                // Only the "add more" part is colored; its length bounds the span so the reduction
                // amount keeps the default color.
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FA9F3A")), 0, hintText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvBigPromotionHint.setText(ss);

            }

        }
    }

    @Override
    public void setPreSubmitFail() {
        isBigPromotion = false;
        mRelativePromotion.setVisibility(View.GONE);
    }

    /**
     * 查找当前优惠卷的内容
     */
    private void getOrderCouponList() {
        if (mSchoolInfo != null)
            mOrderPresenter.getMyCouponList("SATISFY", mSchoolInfo.getId(), mStore, mSellPrice);
    }

    @Override
    public void setGroupOrSkillStoreInfo(StoreInfo storeInfo) {
        this.mStoreInfo = storeInfo;
    }

    @Override
    public void setAdapter(AddressListAdapter adapter, AddressListAdapter disableAdapter) {

    }

    @Override
    public void setAddressList(List<AddressInfo> resultInfoList) {

    }

    /**
     * 创建订单处理
     */
    private void submit(String submitType) {
        if(mStoreInfo!= null && !mStoreInfo.getWorking()){ //如果店铺没有营业, 判断是否选择的有预约时间
            if(mArriveTime == null){
                ToastUtils.show("店铺未营业，请选择预约时间");
                return;
            }
        }

        if (TextUtils.equals(submitType, "normalOrder")) {
            mBtnConfirm.setBackgroundColor(ContextCompat.getColor(this, R.color.lineBgColor));
            mBtnConfirm.setEnabled(false);
        } else if (TextUtils.equals(submitType, "bargainOrder")) {
            if (mCouponInfo != null) {
                showWarning("砍价不支持使用优惠券");
                return;
            }
        }

        // The configuration code is sent as the type unless the store delivers itself on platform
        // orders or a pick-up record turns it into TAKE.
        String deliveryType = mDeliveryConfigInfo.getCode().toUpperCase();
        int dlFee = mDeliveryConfigInfo.getBaseFee();
        if (TextUtils.equals(mDeliveryType, "PLATFORM")) {
            if (mAddressInfo != null) {
                if (mDeliveryConfigInfo.getBuildingSurcharge()) {
                    dlFee += mAddressInfo.getDeliveryFee();  //楼栋税费
                }

                if (mDeliveryConfigInfo.getGoodsSurcharge()) { //食物超过限定件数加钱
                    int totalCount = mOrderPresenter.initFoodExtraFee() - mDeliveryConfigInfo.getLimitAmount();
                    if (totalCount > 0) {
                        dlFee += totalCount * mDeliveryConfigInfo.getSingleTipFee();
                    }
                }

                if (mDeliveryConfigInfo.getPremiumSurcharge()) {
                    dlFee += mDeliveryConfigInfo.getPremiumFee(); //恶劣天气
                }
            }
            if (mStoreInfo != null && mStoreInfo.getShopSelfDelivery()) {  //商家自配送
                deliveryType = "SHOP_SELF_DELIVERY";
            }
        }
        int packingFee;
        if (mDeliveryConfigInfo.getCode().toUpperCase().equals("CANTEEN")) {
            packingFee = 0;
        } else {
            packingFee = mPackingFee;
        }
        int payFee;
        // The coupon is subtracted whether or not it is marked checked. Example: goods 2000 +
        // delivery 300 + packing 100 − coupon 500 gives 1900, before any promotion.
        if (mCouponInfo != null) {
            payFee = mSellPrice + dlFee - mCouponInfo.getMoney() + packingFee;
        } else {
            payFee = mSellPrice + dlFee + packingFee;
        }

        String schoolId = mSchoolInfo.getId();
        // Original total sent with the order: oldPrice for normal and single orders, the item
        // price for GROUP and JOIN, and the original price plus spec fee for flash sales.
        int oldTotal = oldPrice;
        if (TextUtils.equals(mActionStr, "GROUP") || TextUtils.equals(mActionStr, "JOIN")) {
            oldTotal = mGroupFoodInfo.getGoodsPrice();
        } else if (TextUtils.equals(mActionStr, "KILL")) {
            //秒杀情况全价
            oldTotal = mSeckillFoodInfo.getOriginalPrice() + mSeckillFoodInfo.getDbStandardsFee();
        }
        if (mDeliveryType.equals("PLATFORM")) {
            String activityId = null;
            String activityType = null;
            String storeActivityId = null;//秒杀商品id
            //提交食物订单
            List<FoodListInfo> foodList;
            if (TextUtils.equals(mActionStr, "KILL")) { //秒杀逻辑
                foodList = new ArrayList<>();
                activityType = "KILL";
                if (mSeckillFoodInfo != null) {
                    // Once the button is disabled, each early return here re-enables it first.
                    if (!mSeckillFoodInfo.getWorking() && mArriveTime == null) { //如果当前秒杀单品不营业并且没有填入预约时间
                        showWarning(getString(R.string.text_store_rest_ing));
                        setClickViewEnable();
                        return;
                    }

                    storeActivityId = mSeckillFoodInfo.getId();
                    FoodListInfo foodListInfo = new FoodListInfo();
                    foodListInfo.setCount(1);
                    foodListInfo.setName(mSeckillFoodInfo.getGoodsName());
                    foodListInfo.setId(mSeckillFoodInfo.getGoods());
                    foodListInfo.setPackFee(mSeckillFoodInfo.getPackFee());
                    foodListInfo.setGoodsType(mSeckillFoodInfo.getGoodsType());
                    foodListInfo.setDbStandards(mSeckillFoodInfo.getDbStandardsID());
                    foodList.add(foodListInfo);
                    mStore = mSeckillFoodInfo.getStore();
                }
            } else if (TextUtils.equals(mActionStr, "single") ||
                    TextUtils.equals(mActionStr, "GROUP") ||
                    TextUtils.equals(mActionStr, "JOIN")) {//拼团逻辑及单独购
                foodList = new ArrayList<>();
                if (mGroupFoodInfo != null) {
                    FoodListInfo foodListInfo = new FoodListInfo();
                    foodListInfo.setCount(1);
                    foodListInfo.setName(mGroupFoodInfo.getGoodsName());
                    foodListInfo.setId(mGroupFoodInfo.getGoodsId());
                    foodListInfo.setPackFee(mGroupFoodInfo.getPackFee());
                    foodListInfo.setGoodsType(mGroupFoodInfo.getGoodsType());
                    foodList.add(foodListInfo);
                    mStore = mGroupFoodInfo.getStoreId();
                }

                if (TextUtils.equals(mActionStr, "GROUP")) {
                    activityType = "GROUP";
                    activityId = mGroupFoodInfo.getGroupId();
                } else if (TextUtils.equals(mActionStr, "JOIN")) {
                    activityType = "JOIN";
                    activityId = mGroupRecordId;
                }
            } else {
                foodList = mOrderPresenter.getFoodsList();
            }

            if(mTakeRecordId != null){
                deliveryType = "TAKE";
            }

            // The reduction is subtracted only while the last quote activated it; otherwise the
            // amounts sent are forced to zero so stale values cannot reach the server.
            if (isBigPromotion) {
                payFee -= bigPromotionFree;
            } else {
                bigPromotionFree = 0;
                bigPromotionMerchantFree = 0;
                bigPromotionPlatformFree = 0;
            }
            mOrderPresenter.createOrderParams(mOrderType, activityId, activityType, storeActivityId,
                    submitType, false, mAddressInfo, mCouponInfo, dlFee, deliveryType.toUpperCase(),
                    packingFee, payFee, schoolId, oldTotal, mUserId, mStore, foodList,
                    mRemark, mArriveTime,mTakeRecordId,bigPromotionFree,bigPromotionMerchantFree,bigPromotionPlatformFree,bigPromotionContents,dis_type);

        } else { //自提或餐厅配送
            AddressInfo selfAddress;
            UserInfo userInfo;
            String phone;
            userInfo = mUserAuthInfo.getUserInfo();
            selfAddress = new AddressInfo();
            if (null != userInfo) {
                // The phone comes from the editable field, which onCreate prefilled with the
                // account phone; an empty field stops submission.
                phone = mEditUserTel.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showWarning("请填写预留电话");
                    setClickViewEnable();
                    return;
                }
                selfAddress.setName(userInfo.getUsername());
                selfAddress.setTel(phone);
            }

            String activityId = null;
            String storeActivityId = null;
            String activityType = null;
            List<FoodListInfo> foodList;
            if (TextUtils.equals(mActionStr, "KILL")) {
                foodList = new ArrayList<>();
                activityType = "KILL";
                if (mSeckillFoodInfo != null) {
                    if (!mSeckillFoodInfo.getWorking() && mArriveTime == null) { //如果当前秒杀单品不营业并且没有填入预约时间
                        showWarning("店铺已打烊，请选预约时间");
                        setClickViewEnable();
                        return;
                    }
                    storeActivityId = mSeckillFoodInfo.getId();
                    mStore = mSeckillFoodInfo.getStore();
                    FoodListInfo foodListInfo = new FoodListInfo();
                    foodListInfo.setCount(1);
                    foodListInfo.setName(mSeckillFoodInfo.getGoodsName());
                    foodListInfo.setId(mSeckillFoodInfo.getGoods());
                    foodListInfo.setPackFee(mSeckillFoodInfo.getPackFee());
                    foodListInfo.setGoodsType(mSeckillFoodInfo.getGoodsType());
                    foodListInfo.setDbStandards(mSeckillFoodInfo.getDbStandardsID());
                    foodList.add(foodListInfo);
                }
            } else if (TextUtils.equals(mActionStr, "single") ||
                    TextUtils.equals(mActionStr, "GROUP") ||
                    TextUtils.equals(mActionStr, "JOIN")) {
                foodList = new ArrayList<>();
                if (mGroupFoodInfo != null) {
                    FoodListInfo foodListInfo = new FoodListInfo();
                    foodListInfo.setCount(1);
                    foodListInfo.setName(mGroupFoodInfo.getGoodsName());
                    foodListInfo.setId(mGroupFoodInfo.getGoodsId());
                    foodListInfo.setPackFee(mGroupFoodInfo.getPackFee());
                    foodListInfo.setGoodsType(mGroupFoodInfo.getGoodsType());
                    foodList.add(foodListInfo);
                    mStore = mGroupFoodInfo.getStoreId();
                }
                if (TextUtils.equals(mActionStr, "GROUP")) {
                    activityId = mGroupFoodInfo.getGroupId();
                    activityType = "GROUP";
                } else if (TextUtils.equals(mActionStr, "JOIN")) {
                    activityId = mGroupRecordId;
                    activityType = "JOIN";
                }
            } else {
                foodList = mOrderPresenter.getFoodsList();
            }

            if (isBigPromotion) {
                payFee -= bigPromotionFree;
            } else {
                bigPromotionFree = 0;
                bigPromotionMerchantFree = 0;
                bigPromotionPlatformFree = 0;
            }
            mOrderPresenter.createOrderParams(mOrderType, activityId, activityType, storeActivityId, submitType, false, selfAddress, mCouponInfo,
                    dlFee, deliveryType.toUpperCase(), packingFee, payFee,
                    schoolId, oldTotal, mUserId, mStore, foodList, mRemark,
                    mArriveTime,mTakeRecordId,bigPromotionFree,bigPromotionMerchantFree,bigPromotionPlatformFree,bigPromotionContents,dis_type);
        }
        // Shown after the request is started; onLoadFinished, onResume or setOrderDetailInfo close
        // it.
        showProgressDialog("正在提交订单", true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocalBroadcastManager != null && mViewCloseReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mViewCloseReceiver);
        }
    }

    /**
     * Any local broadcast with the orderViewClose action finishes this screen, letting other
     * screens close it once an order flow ends.
     */
    private void registerReceiver() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mViewCloseReceiver = new ViewCloseReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("orderViewClose");
        mLocalBroadcastManager.registerReceiver(mViewCloseReceiver, intentFilter);
    }

    @Override
    public void sceneItemClick(View view, DeliveryConfigInfo config) {
        this.mDeliveryConfigInfo = config;
        mCouponInfo = null;
        if (mDeliveryList.size() > 0) {

            for(DeliveryConfigInfo configInfo:mDeliveryList){
                if(TextUtils.equals(mDeliveryConfigInfo.getId(),configInfo.getId())){
                    configInfo.setChecked(true);
                }else {
                    configInfo.setChecked(false);
                }
            }
            mDeliveryWayAdapter.notifyDataSetChanged();
        }

        //重置当前的配送,预约数据
        mArriveTime = null;
        mArriveTimeInfo = null;
        mArriveTimeIsTomorrow = false;

        String deliveryType = config.getCode().toUpperCase();
        deliveryType = deliveryType.toUpperCase();
        if (TextUtils.equals(deliveryType, "SELF")) { //选择自提
            mIsLimit = false;
            String initArriveTime = "";

            if(mArriveTime != null){
                initArriveTime = DateUtil.interceptTimeStr(mArriveTime);
                mTextSelfTime.setText("预约" + initArriveTime + "取餐");
            }else {
                mTextSelfTime.setText("立即取餐");
            }
            enableTakeView(deliveryType);
        } else if (TextUtils.equals(deliveryType, "PLATFORM")) { //选择平台配送
            getArriveTime();
            mArriveTime = null;
            mArriveTimeInfo = null;
            mTextAppointNotation.setVisibility(View.GONE);
            enableDeliverView(deliveryType);
        } else if (TextUtils.equals(deliveryType, "CANTEEN")) { //商家自取
            mIsLimit = false;
            String initArriveTime = "";
            if(mArriveTime != null){
                initArriveTime = DateUtil.interceptTimeStr(mArriveTime);
                mTextSelfTime.setText("预约" + initArriveTime + "取餐");
            }else {
                mTextSelfTime.setText("立即取餐");
            }

            enableCanteenView(deliveryType);
        }

        getOrderCouponList();

        preSubmit(); //切换后更新花费
    }


    private class ViewCloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "orderViewClose")) {
                finish();
            }
        }
    }

    /**
     * Makes the first character, the currency sign, 35 px; it reads the view's current text, so it
     * must run after each setText on a price view.
     */
    private void initMoneryView(TextView view) {
        SpannableString styledText = new SpannableString(view.getText());
        styledText.setSpan(new AbsoluteSizeSpan(35), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(styledText);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackNotation();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Asks before leaving. Only the cancel action finishes the screen; the confirm action leaves
     * the order form open.
     */
    private void showBackNotation() {
        NotationDialog notationDialog = new NotationDialog(this, new NotationDialog.DialogClickListener() {
            @Override
            public void actionCancel() {
                OrderSubmitActivity.this.finish();
            }

            @Override
            public void actionConfirm() {

            }
        });
        notationDialog.initViews(getString(R.string.notation), "确定放弃提交当前订单吗？", "继续", "放弃");
        notationDialog.show();
    }
}
