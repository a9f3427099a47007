/*
 * Drives a buy-errand order form. The user picks a delivery address, a buy mode, goods text, an
 * estimated goods price, a weight tier, a tip, an arrival time and a coupon, and the fragment
 * submits an ErrandOrderParams through the presenter. The presenter answers through the
 * IBuyingView callbacks. Dialogs and child activities return their choices through listeners and
 * onActivityResult. The delivery fee is kept as tip plus weight fee in hundredths, and each change
 * recomputes the shown total minus any coupon, floored at zero; a local broadcast can close the
 * host activity.
 */
package com.bridatra.bjwl.errands;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.util.DateUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.example.commonlibrary.util.ScreenUtil;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseFragment;
import com.bridatra.bjwl.base.CouponUseType;
import com.bridatra.bjwl.coupon.CouponActivity;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.errands.bean.ArriveTimeInfo;
import com.bridatra.bjwl.errands.bean.ErrandOrderParams;
import com.bridatra.bjwl.errands.bean.WeightConfigInfo;
import com.bridatra.bjwl.errands.presenter.BuyingPresenter;
import com.bridatra.bjwl.errands.presenter.impl.BuyingPresenterImpl;
import com.bridatra.bjwl.errands.view.IBuyingView;
import com.bridatra.bjwl.errands.widget.ArriveTimeWindow;
import com.bridatra.bjwl.errands.widget.EditFeeDialog;
import com.bridatra.bjwl.errands.widget.WeightDialog;
import com.bridatra.bjwl.login.LoginActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.order.AddAddressActivity;
import com.bridatra.bjwl.order.bean.AddressInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.view.AddressBottomSheetDialog;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses mActivity from BaseFragment as the context for the presenter, dialogs, intents and the
 * local broadcast manager.
 */
public class BuyingFragment extends BaseFragment implements IBuyingView {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. Address edit
     * results are also recognised by result code 1000, whatever the request code.
     */
    private final static int ADDRESS_CODE = 101;
    private final static int REQUEST_COUPONS_CODE = 1011;
    private final static int REQUEST_EDIT_ADDRESS_CODE = 105;
    private final static int REQUEST_ADD_ADDRESS_CODE = 106;

    @BindView(R.id.image_focus_label_left)
    ImageView mImageFocusBabelLeft;
    @BindView(R.id.image_focus_label_right)
    ImageView mImageFocusBabelRight;
    @BindView(R.id.text_hint_end_address)
    TextView mTextHintEndAddress;
    @BindView(R.id.linear_user_address)
    LinearLayout mLinearHintEndAddress;
    @BindView(R.id.text_user_address)
    TextView mTextUserAddress;
    @BindView(R.id.text_take_time)
    TextView mTextAppointTime;
    @BindView(R.id.text_user_name)
    TextView mTextUserName;
    @BindView(R.id.text_appoint_address)
    TextView mTextAppointAddress;
    @BindView(R.id.text_nearby_buy)
    TextView mTextNearbyNuy;
    @BindView(R.id.edit_goods_desc)
    EditText mEditGoodsDesc;// 购买物品
    @BindView(R.id.edit_address)
    EditText mEditAddress;
    @BindView(R.id.text_assess_fee)
    TextView mTextAssessFee; // 预估费用
    @BindView(R.id.text_assess_weight)
    TextView mTextAssessWeight;// 预估重量
    @BindView(R.id.text_tip)
    TextView mTextTip;//  小费
    @BindView(R.id.text_total_fee)
    TextView mTextTotalFee; // 合计费用
    @BindView(R.id.text_coupon_fee)
    TextView mTextCouponFee;
    @BindView(R.id.text_nearby_address)
    TextView mTextNearbyDesc;
    private BuyingPresenter mBuyingPresenter;
    /**
     * Empty until a time is chosen; submitOrder then falls back to DateUtil.getCurrentDelayTime().
     */
    private String mArriveTime = ""; // 期望的到达时间
    private ArriveTimeInfo mArriveTimeInfo;// 到达时间对象
    private AddressInfo mAddressInfo;// 默认的地址
    private CouponInfo mCouponInfo; // 优惠券
    private boolean mAppointed;// 判断是否为预约状态
    /**
     * Either NEARBY_BUY or INFO_ADDRESS, set by enableNearbyView or enableAppointView; only
     * INFO_ADDRESS makes submitOrder require and send the place text.
     */
    private String mBuyType;
    private String mUserId;
    private String mSchool; // 学校
    /**
     * Running delivery fee in hundredths, kept equal to mGratFee plus mWeightFee: each tip or
     * weight update subtracts the old part and adds the new one.
     */
    private int mDeliveryMoney; // 价格
    private int mGratFee;// 用户添加小费
    /**
     * Pay amount computed by the last submitOrder call, read by onSubmitResult to choose between
     * the pay screen and the order detail screen.
     */
    private int mPayFee = 0;// 需要支付价格
    private int mWeightFee;// 重量费用
    private String mWeightId = "";// 要提交的重量ID
    private List<WeightConfigInfo> mWeightConfigList;
    /**
     * Estimated goods price in hundredths, sent as estimateFee but never added to the delivery
     * total.
     */
    private int mGoodMoney; // 商品价格
    /**
     * Count of usable coupons from setCouponData; picks the label shown when the coupon screen
     * returns without a checked coupon.
     */
    private int mCouponCount;
    private LocalBroadcastManager mLocalBroadcastManager;
    private ViewCloseReceiver mViewCloseReceiver; // 关闭订单的广播
    /**
     * Set by an address-edit result (result code 1000); once isEditAddress is true,
     * setDefaultAddress reconciles the current selection instead of taking the default.
     */
    private String mEditAddressId = ""; // 编辑的地址ID
    private boolean isEditAddress; // 判断是否是编辑的地址
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_buying_view, container, false);
        ButterKnife.bind(this, root);
        // The presenter must exist before the requests below; its answers arrive through this
        // fragment's IBuyingView methods.
        mBuyingPresenter = new BuyingPresenterImpl(mActivity, this);
        // Fetched early so the weight dialog can open at once; the reply sets the first tier as
        // the default weight and fee.
        mBuyingPresenter.getWeightConfig(); // 提前获取重量
        UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
        // With no logged-in user mUserId stays null, and submitting redirects to LoginActivity.
        if (userAuthInfo != null) mUserId = userAuthInfo.getXUserId();
        // The school is read from the cached JSON under schoolStr; mSchool must be set here,
        // before the coupon and address requests use it.
        SchoolInfo schoolInfo = ApiCache.gson.fromJson(ApiCache.getInstance().getString("schoolStr"), SchoolInfo.class);
        mSchool = schoolInfo.getId();
        mBuyType = "NEARBY_BUY";
        // Registered here and unregistered in onDestroy.
        registerReceiver();
        getOrderCouponList();
        // Views are bound by now, so nearby buying can be selected as the default mode.
        enableNearbyView();
        // 获取默认地址列表
        mBuyingPresenter.getDeliveryAddress(mUserId,mSchool);
        return root;
    }

    public static BuyingFragment getInstance() {
        return new BuyingFragment();
    }

    @OnClick({R.id.linear_user_address, R.id.relative_assess_fee, R.id.relative_tip, R.id.relative_weight,
            R.id.text_appoint_address, R.id.text_coupon_fee, R.id.text_nearby_buy, R.id.text_submit_action,
            R.id.text_take_time, R.id.text_hint_end_address})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_user_address: // 配送地址
            // The address row and the empty-address hint both open the same sheet.
            case R.id.text_hint_end_address:
                showAddressDialog();
                break;
            case R.id.relative_assess_fee:// 预估费用
                EditFeeDialog assessDialog = new EditFeeDialog(mActivity, "assessFee");
                // The entered integer amount is stored times 100: entering 12 shows ¥ 12 and
                // stores 1200. The goods price does not enter mDeliveryMoney, so the total is not
                // refreshed.
                assessDialog.setOnEditFeeListener((type, amount) -> {
                    mTextAssessFee.setTextColor(ContextCompat.getColor(mActivity, R.color.mainTextColor));
                    mTextAssessFee.setText("¥ " + amount);
                    mGoodMoney = amount * 100;
                });
                assessDialog.show();
                // The keyboard opens 300 ms later, giving the dialog time to show its EditText
                // first.
                new Handler().postDelayed(() -> ScreenUtil.showSoftWord(assessDialog.getEditText()), 300);
                break;
            case R.id.relative_tip:
                EditFeeDialog tipDialog = new EditFeeDialog(mActivity, "tipFee");
                tipDialog.setOnEditFeeListener((type, amount) -> {
                            mTextTip.setTextColor(ContextCompat.getColor(mActivity, R.color.mainTextColor));
                            mTextTip.setText("¥ " + amount);
                            // Swaps the old tip for the new one. With weight fee 300 and old tip
                            // 200 (total 500), a new tip of 1 gives 500 - 200 + 100 = 400.
                            mDeliveryMoney = mDeliveryMoney - mGratFee;
                            mDeliveryMoney = mDeliveryMoney + (mGratFee = amount * 100);
                            setDeliveryFeeView();
                        }
                );
                tipDialog.show();
                new Handler().postDelayed(() -> ScreenUtil.showSoftWord(tipDialog.getEditText()), 300);
                break;
            case R.id.relative_weight:
                showWeightDialog();
                break;
            case R.id.text_appoint_address: // 预约购买
                enableAppointView();
                break;
            case R.id.text_coupon_fee:
                // The current coupon is passed so the coupon screen can show it; the choice
                // returns under REQUEST_COUPONS_CODE.
                Intent couponIntent = new Intent(mActivity, CouponActivity.class);
                couponIntent.putExtra("couponInfo", mCouponInfo);
                couponIntent.putExtra("school", mSchool);
                couponIntent.putExtra("deliveryType", "PLATFORM");
                couponIntent.setAction("ERRANDS");
                startActivityForResult(couponIntent, REQUEST_COUPONS_CODE);
                break;
            case R.id.text_nearby_buy:// 就近购买
                enableNearbyView();
                break;
            case R.id.text_submit_action:// 提交订单
                // Fast repeat taps are dropped, and a logged-out user goes to login instead of
                // submitting.
                if (NoFastClickUtils.isNoFastClick()) {
                    if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                        startActivity(new Intent(mActivity, LoginActivity.class));
                    } else {
                        submitOrder();
                    }
                }
                break;
            case R.id.text_take_time: // 期望到达时间
                // The keyboard is hidden first so it does not cover the time window.
                ScreenUtil.hideSoftInput(mActivity);
                showAppointDialog();
                break;
        }
    }

    // 显示地址Dialog
    private void showAddressDialog() {
        // The sheet gets the current selection and reports back through three callbacks. A picked
        // address is applied at once, while editing and adding open AddAddressActivity, whose
        // results arrive in onActivityResult.
        AddressBottomSheetDialog addressDialog =
                new AddressBottomSheetDialog(
                        mActivity,
                        mAddressInfo,
                        new AddressBottomSheetDialog.AddressItemListener() {
                            @Override
                            public void setDeliveryAddress(AddressInfo addressInfo) {
                                // Swaps the placeholder hint for the filled address row.
                                mTextHintEndAddress.setVisibility(View.INVISIBLE);
                                mLinearHintEndAddress.setVisibility(View.VISIBLE);
                                mAddressInfo = addressInfo;
                                mTextUserAddress.setText(mAddressInfo.getBuilding() + "，" + mAddressInfo.getAddress());
                                mTextUserName.setText(mAddressInfo.getName() + "    " + mAddressInfo.getTel());
                            }

                            @Override
                            public void deleteDeliveryAddress(AddressInfo addressInfo) {
                                // Opens AddAddressActivity with the given address. If it returns
                                // RESULT_OK with the id of the selected address, onActivityResult
                                // clears the selection.
                                Intent intent = new Intent(mActivity, AddAddressActivity.class);
                                intent.putExtra("addressInfo", addressInfo);
                                startActivityForResult(intent, REQUEST_EDIT_ADDRESS_CODE);
                            }

                            @Override
                            public void startAddressAc() {
                                Intent addAddressIntent = new Intent(mActivity, AddAddressActivity.class);
                                // The new address returns under REQUEST_ADD_ADDRESS_CODE and
                                // becomes the selection.
                                startActivityForResult(addAddressIntent, REQUEST_ADD_ADDRESS_CODE);
                            }
                        });
        addressDialog.show();
    }

    // 显示重量的dialog
    private void showWeightDialog() {
        // 只有在有重量信息的情况下才能支持
        if (mWeightConfigList != null && mWeightConfigList.size() > 0) {
            WeightDialog weightDialog = new WeightDialog(mActivity, mWeightConfigList);
            weightDialog.setWeightConfigListener(weightConfig -> {
                mWeightId = weightConfig.getId();
                mTextAssessWeight.setTextColor(ContextCompat.getColor(mActivity, R.color.mainTextColor));
                mTextAssessWeight.setText(String.format("%skg", weightConfig.getWeight()));
                // 计算重量之间的差值的费用。
                mDeliveryMoney = mDeliveryMoney - mWeightFee;
                // With tip 200 and old weight fee 300 (total 500), picking a tier costing 450
                // gives 500 - 300 + 450 = 650.
                mDeliveryMoney = mDeliveryMoney + (mWeightFee = weightConfig.getMoney());
                setDeliveryFeeView();
            });
            weightDialog.show();
        }else {
            // With no list yet, a progress dialog is shown and the list is fetched again.
            // setWeightConfigList closes the dialog and applies the first tier, so the user taps
            // again to choose another.
            showProgressDialog(getString(R.string.loading), true);
            mBuyingPresenter.getWeightConfig(); // 获取重量
        }
    }

    //  预约时间dialog
    private void showAppointDialog() {
        // The window opens on the current choice, or none if delivery is immediate.
        ArriveTimeWindow window = new ArriveTimeWindow(mActivity, mArriveTimeInfo);
        window.setArriveTimeListener(arriveTimeInfo -> {
            // A non-null result is an appointment at that time. Null means deliver now: it stores
            // a delayed current time and clears the appointment flag and info.
            if (arriveTimeInfo != null) {
                mArriveTimeInfo = arriveTimeInfo;
                mTextAppointTime.setText(String.format("预约%s送达", DateUtil.interceptTimeStr(arriveTimeInfo.getAppointTime())));
                mArriveTime = arriveTimeInfo.getAppointTime();
                mAppointed = true;
            } else {
                mTextAppointTime.setText(getString(R.string.delivery_now));
                mArriveTime = DateUtil.getCurrentDelayTime();
                mAppointed = false;
                mArriveTimeInfo = null;
            }
            mTextAppointTime.setTextColor(ContextCompat.getColor(mActivity, R.color.mainTextColor));
        });
        window.show();
    }

    //  启用预约界面 与 隐藏界面
    private void enableAppointView() {
        // Selects the specified-place mode: the place field is shown and submitOrder will require
        // it.
        mTextAppointAddress.setSelected(true);
        mTextNearbyNuy.setSelected(false);
        mImageFocusBabelLeft.setVisibility(View.INVISIBLE);
        mImageFocusBabelRight.setVisibility(View.VISIBLE);
        mBuyType = "INFO_ADDRESS";
        mEditAddress.setVisibility(View.VISIBLE);
        mTextNearbyDesc.setVisibility(View.GONE);
    }

    // 就近购买
    private void enableNearbyView() {
        // Default mode: the place field is hidden and submitOrder sends an empty place.
        mBuyType = "NEARBY_BUY";
        mTextNearbyNuy.setSelected(true);
        mTextAppointAddress.setSelected(false);
        mImageFocusBabelLeft.setVisibility(View.VISIBLE);
        mImageFocusBabelRight.setVisibility(View.INVISIBLE);
        mEditAddress.setVisibility(View.GONE);
        mTextNearbyDesc.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An ADDRESS_CODE result replaces the selection with the returned address; a missing
        // intent or address returns early.
        if (requestCode == ADDRESS_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            mAddressInfo = data.getParcelableExtra("addressInfo");
            if (mAddressInfo == null) return;
            mTextUserAddress.setText(mAddressInfo.getBuilding() + "，" + mAddressInfo.getAddress());
            mTextUserName.setText(mAddressInfo.getName() + "    " + mAddressInfo.getTel());
        } else if (requestCode == REQUEST_COUPONS_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Only a checked coupon is kept. Its amount is taken off the shown total, floored
                // at zero: delivery 500 with an 800 coupon shows 0.
                mCouponInfo = data.getParcelableExtra("couponInfo");
                int deliveryFee;
                if (mCouponInfo != null && mCouponInfo.isChecked()) {
                    mTextCouponFee.setTextColor(ContextCompat.getColor(mActivity, R.color.home_food_price_color));
                    mTextCouponFee.setText("-" + DataUtil.formatPrice(mCouponInfo.getMoney()) + "元");
                    deliveryFee = mDeliveryMoney - mCouponInfo.getMoney();
                } else {
                    // Without a checked coupon, the label follows mCouponCount and the coupon is
                    // cleared, so submitOrder sends none.
                    if (mCouponCount == 0) {
                        mTextCouponFee.setText("不使用优惠券");
                    } else {
                        mTextCouponFee.setText("有可用优惠券");
                    }
                    mCouponInfo = null;
                    deliveryFee = mDeliveryMoney;
                }
                deliveryFee = deliveryFee >= 0 ? deliveryFee : 0;
                mTextTotalFee.setText("¥ " + DataUtil.formatPrice(deliveryFee));
            }
        } else {
            // Result code 1000 is tested before the request code, so any child that returns it
            // with data records the edited id and reloads the addresses. setDefaultAddress then
            // reconciles the selection.
            if (resultCode == 1000 && data != null) { // 编辑地址之后的回调
                mEditAddressId = data.getStringExtra("addressId");
                isEditAddress = true;
                mBuyingPresenter.getDeliveryAddress(mUserId,mSchool);
            } else if (requestCode == REQUEST_EDIT_ADDRESS_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String addressId = data.getStringExtra("addressId");
                        if (mAddressInfo != null) {
                            if (TextUtils.equals(mAddressInfo.getId(), addressId)) {
                                mAddressInfo = null;
                                mTextHintEndAddress.setVisibility(View.VISIBLE);
                                mLinearHintEndAddress.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            } else if (requestCode == REQUEST_ADD_ADDRESS_CODE) { // 添加地址后的回调
                // The added address becomes the selection, and the filled row replaces the hint.
                if (data == null) return;
                mAddressInfo = data.getParcelableExtra("addressInfo");
                if (mAddressInfo == null) return;
                mTextUserAddress.setText(mAddressInfo.getBuilding() + "，" + mAddressInfo.getAddress());
                mTextUserName.setText(mAddressInfo.getName() + "    " + mAddressInfo.getTel());
                mTextUserName.setVisibility(View.VISIBLE);
                mTextHintEndAddress.setVisibility(View.INVISIBLE);
                mLinearHintEndAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    // 获取优惠券
    private void getOrderCouponList() {
        // Asks for SATISFY coupons for this school; the list arrives in setCouponData.
        mBuyingPresenter.getMyCouponList("SATISFY", mSchool, null, null);
    }

    // 提交代购订单
    private void submitOrder() {
        // Checks run in order: login, address, goods text, then place in INFO_ADDRESS mode. The
        // first failure opens login or shows a warning, and nothing is sent.
        if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        if (mAddressInfo == null) {
            showWarning(getString(R.string.text_hint_user_address));
            return;
        }
        String buyContent = mEditGoodsDesc.getText().toString();
        if (TextUtils.isEmpty(buyContent)) {
            showWarning("请填写购买商品");
            return;
        }
        String place = "";
        if (TextUtils.equals(mBuyType, "INFO_ADDRESS")) {
            place = mEditAddress.getText().toString();
            if (TextUtils.isEmpty(place)) {
                showWarning("请填写购买地址");
                return;
            }
        }
        String appointTime = mArriveTime;
        // With no chosen time, the order uses DateUtil.getCurrentDelayTime() as for immediate
        // delivery.
        if (TextUtils.isEmpty(appointTime)) {
            appointTime = DateUtil.getCurrentDelayTime();
        }
        // The tip is sent on its own and is also inside totalFee through mDeliveryMoney.
        int tipFee = mGratFee;
        int totalFee, payFee;
        // 支付价格和下单的价格如果优惠券存在就计算
        if (mCouponInfo != null) {
            // payFee is floored at zero, like the displayed total, and totalFee is mDeliveryMoney.
            // For example, delivery 800 with a 300 coupon gives pay 500 and total 800. Delivery
            // 300 with a 500 coupon gives pay 0.
            payFee = Math.max(mDeliveryMoney - mCouponInfo.getMoney(), 0);
            totalFee = mDeliveryMoney;
        } else {
            payFee = totalFee = mDeliveryMoney;
        }
        // Stored before the request so onSubmitResult can pick the next screen.
        mPayFee = payFee;
        showProgressDialog("正在提交", true);
        ErrandOrderParams requestInfo = new ErrandOrderParams();
        // The address text joins name, phone, building and address; the school comes from the
        // address, not from mSchool.
        requestInfo.setAddress(mAddressInfo.getName() + "," + mAddressInfo.getTel() + "," + mAddressInfo.getBuilding() + " " + mAddressInfo.getAddress());
        requestInfo.setAppointed(mAppointed);
        requestInfo.setAppointTime(appointTime);
        requestInfo.setBuilding(mAddressInfo.getBuildingId());
        requestInfo.setErrandsType("buy");
        requestInfo.setEstimateFee(mGoodMoney);
        requestInfo.setGoods(buyContent);
        requestInfo.setPayFee(payFee);
        requestInfo.setPlace(place);
        requestInfo.setPlatform("ANDROID");
        requestInfo.setSchool(mAddressInfo.getSchoolId());
        requestInfo.setTipFee(tipFee);
        requestInfo.setTotalFee(totalFee);
        requestInfo.setType("ERRANDS");
        requestInfo.setUser(UserAuthInfo.Companion.getUserAuthInfo().getXUserId());
        // Empty if no tier was chosen and the weight list has not arrived.
        requestInfo.setWeight(mWeightId);
        // The coupon id is sent only when a checked coupon is held.
        if (mCouponInfo != null) {
            requestInfo.setCoupon(mCouponInfo.getId());
        }
        mBuyingPresenter.submitEaOrder(requestInfo);
    }

    @Override
    public void setWeightConfigList(List<WeightConfigInfo> configList) {
        // Called by the presenter with the weight tiers; size is read without a null check.
        mWeightConfigList = configList;
        if (configList.size() > 0) {
            WeightConfigInfo weightConfigInfo = mWeightConfigList.get(0);
            mWeightId = weightConfigInfo.getId();
            mTextAssessWeight.setTextColor(ContextCompat.getColor(mActivity, R.color.mainTextColor));
            mTextAssessWeight.setText(weightConfigInfo.getWeight() + "kg");
            // The total is rebuilt from the current tip plus the first entry's fee, and that entry
            // becomes the default weight sent on submit.
            mDeliveryMoney = mGratFee;
            mDeliveryMoney = mDeliveryMoney + (mWeightFee = weightConfigInfo.getMoney());
            setDeliveryFeeView();
        }else {
            // The progress dialog is dismissed in both cases.
            showWarning("没有获取到重量");
        }
        dismissProgressDialog();
    }

    @Override
    public void onSubmitResult(boolean result, OrderListInfoV orderInfo) {
        // If there is something to pay, opens ErrandsPayActivity with the on-screen total text as
        // payFee and the order's total and number. If the coupon covered everything, opens
        // ErrandsOrderInfoActivity directly.
        Intent goIntent;
        if (mPayFee > 0) {
            goIntent = new Intent(mActivity, ErrandsPayActivity.class);
            goIntent.putExtra("payFee", mTextTotalFee.getText().toString());
            goIntent.putExtra("totalFee", orderInfo.getTotal_fee());
            goIntent.putExtra("orderNo", orderInfo.getOrder_no());
            goIntent.putExtra("errandsType", getString(R.string.errands_buy));
            goIntent.putExtra("payActionType", "common");
            goIntent.putExtra("createTime", DateUtil.getCurrentTime());
        } else {
            goIntent = new Intent(mActivity, ErrandsOrderInfoActivity.class);
            goIntent.putExtra("orderNo", orderInfo.getOrder_no());
            goIntent.putExtra("isPayComeIn", true);
        }
        startActivity(goIntent);
    }

    @Override
    public void onLoadFinished() {
        dismissProgressDialog();
    }

    @Override
    public void setCouponData(List<CouponInfo> couponInfoList) {
        // Keeps only coupons whose use type is ALL or PLATFORM; a null or empty list counts as
        // zero. Three coupons of types ALL, PLATFORM and another give a count of 2.
        List<CouponInfo> couponArr = new ArrayList<>();
        if (!Kits.Empty.check(couponInfoList)) {
            for (int i = 0; i < couponInfoList.size(); i++) {
                CouponInfo couponInfo = couponInfoList.get(i);
                if (TextUtils.equals(CouponUseType.ALL.getUseType(), couponInfo.getUseType()) || TextUtils.equals("PLATFORM", couponInfo.getUseType())) {
                    couponArr.add(couponInfo);
                }
            }
        }
        if (couponArr.size() > 0) {
            mCouponCount = couponArr.size();
            mTextCouponFee.setText("有可用优惠券");
        } else {
            mCouponCount = 0;
            mTextCouponFee.setText("暂无可用优惠券");
        }
    }

    @Override
    public void setDefaultAddress(AddressInfo addressInfo) {
        // Without a pending edit, the presenter's default address, or its absence, replaces the
        // selection. isEditAddress stays true after the first edit, so every later load takes the
        // else branch.
        if (!isEditAddress) {
            if (addressInfo != null) {
                mAddressInfo = addressInfo;
                mTextUserName.setText(String.format("%s   %s", addressInfo.getName(), mAddressInfo.getTel()));
                mTextUserAddress.setText(mAddressInfo.getBuilding() + "，" + mAddressInfo.getAddress());
            } else {
                mAddressInfo = null;
                mTextHintEndAddress.setVisibility(View.VISIBLE);
                mLinearHintEndAddress.setVisibility(View.INVISIBLE);
            }
        } else {
            // The selection is looked up in the presenter's list. If found, it is refreshed with
            // the list's data; if it is missing, or the list is empty, it is cleared and the hint
            // shown.
            List<AddressInfo> addressList = mBuyingPresenter.getAddressList();
            if (addressList != null && addressList.size() > 0) {
                // Runs only when an address is selected and an edit id was recorded. The match
                // uses the selection's own id, not mEditAddressId.
                if (mAddressInfo != null && !TextUtils.isEmpty(mEditAddressId)) {
                    boolean hasAddress = false;
                    for (AddressInfo addressInfoItem : addressList) {
                        if (TextUtils.equals(mAddressInfo.getId(), addressInfoItem.getId())) {
                            mAddressInfo = addressInfoItem;
                            mTextUserName.setText(String.format("%s   %s", addressInfoItem.getName(), mAddressInfo.getTel()));
                            mTextUserAddress.setText(mAddressInfo.getBuilding() + "，" + mAddressInfo.getAddress());
                            hasAddress = true;
                            break;
                        }
                    }
                    // 如果默认的地址不在列表中
                    if (!hasAddress) {
                        mAddressInfo = null;
                        mTextHintEndAddress.setVisibility(View.VISIBLE);
                        mLinearHintEndAddress.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                mAddressInfo = null;
                mTextHintEndAddress.setVisibility(View.VISIBLE);
                mLinearHintEndAddress.setVisibility(View.INVISIBLE);
            }
        }
    }

    // 更新配送费用显示
    private void setDeliveryFeeView() {
        // Shows mDeliveryMoney minus any coupon, floored at zero: delivery 650 with a 300 coupon
        // shows 350, and with an 800 coupon shows 0.
        int payDelivery;
        if (mCouponInfo != null) {
            payDelivery = mDeliveryMoney - mCouponInfo.getMoney();
        } else {
            payDelivery = mDeliveryMoney;
        }
        payDelivery = payDelivery < 0 ? 0 : payDelivery;
        mTextTotalFee.setText("¥ " + DataUtil.formatPrice(payDelivery));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in registerReceiver so the manager no longer holds this
        // receiver.
        if (mViewCloseReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mViewCloseReceiver);
        }
    }

    private void registerReceiver() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mActivity);
        // Drops any earlier receiver before creating a new one, so repeated onCreateView calls
        // keep one registration.
        if (mViewCloseReceiver != null) mLocalBroadcastManager.unregisterReceiver(mViewCloseReceiver);
        mViewCloseReceiver = new ViewCloseReceiver();
        IntentFilter orderFilter = new IntentFilter();
        orderFilter.addAction("orderViewClose");
        mLocalBroadcastManager.registerReceiver(mViewCloseReceiver, orderFilter);
    }

    /**
     * Finishes the host activity when an orderViewClose broadcast arrives through the local
     * manager.
     */
    private class ViewCloseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "orderViewClose")) {
                mActivity.finish();
            }
        }
    }

}
