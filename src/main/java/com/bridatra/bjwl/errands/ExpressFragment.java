/*
 * Builds and submits an express-pickup errand order. The user adds express items through a dialog,
 * picks a delivery address, arrival time, tip, remark and coupon, and the screen keeps a running
 * total. Items go into mDistributionInfoList, and setDeliveryFeeView recomputes mDeliveryMoney
 * from their weight fees plus the tip, then shows the total with any coupon deducted.
 * ExpressPresenter does the network work and answers through the IExpressView callbacks: coupons,
 * default address, express type list and submit result. submitOrder turns the shared state into
 * ErrandOrderParams. A local "orderViewClose" broadcast, registered in onCreateView and
 * unregistered in onDestroyView, finishes the host activity.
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
import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseFragment;
import com.bridatra.bjwl.base.CouponUseType;
import com.bridatra.bjwl.coupon.CouponActivity;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.errands.adapter.ExpressHistoryAdapter;
import com.bridatra.bjwl.errands.bean.ArriveTimeInfo;
import com.bridatra.bjwl.errands.bean.DistributionInfo;
import com.bridatra.bjwl.errands.bean.ErrandOrderParams;
import com.bridatra.bjwl.errands.bean.ExpressInfo;
import com.bridatra.bjwl.errands.bean.ExpressParams;
import com.bridatra.bjwl.errands.presenter.ExpressPresenter;
import com.bridatra.bjwl.errands.presenter.impl.ExpressPresenterImpl;
import com.bridatra.bjwl.errands.view.IExpressView;
import com.bridatra.bjwl.errands.view.RemarkDialog;
import com.bridatra.bjwl.errands.widget.ArriveTimeWindow;
import com.bridatra.bjwl.errands.widget.EditFeeDialog;
import com.bridatra.bjwl.errands.widget.ExpressInfoDialog;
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
 * Acts as the presenter's view callback and as the history adapter's delete listener, so removing
 * a row in the list comes back here through deleteDistribution.
 */
public class ExpressFragment extends BaseFragment implements IExpressView, ExpressHistoryAdapter.DeleteDistributionListener {

    /**
     * Request codes that onActivityResult matches to tell which launched screen has returned.
     */
    private static final int REQUEST_COUPONS_CODE = 1011;
    private static final int ADDRESS_CODE = 101;
    private static final int REQUEST_ADD_ADDRESS_CODE = 102;
    private static final int REQUEST_EDIT_ADDRESS_CODE = 105;

    @BindView(R.id.text_hint_address)
    TextView mTextHintAddress;
    @BindView(R.id.linear_user_address)
    LinearLayout mLinearUserAddress;
    @BindView(R.id.text_user_name)
    TextView mTextUserName;
    @BindView(R.id.text_user_address)
    TextView mTextUserAddress;
    @BindView(R.id.text_take_time)
    TextView mTextAppointTime;
    @BindView(R.id.text_tip)
    TextView mTextTip;
    @BindView(R.id.text_action_remark)
    TextView mTextActionRemark;

    @BindView(R.id.express_history_list)
    NoScrollListView mExpressHistoryList;

    @BindView(R.id.text_coupon_fee)
    TextView mTextCouponFee;

    @BindView(R.id.text_total_fee)
    TextView mTextTotalFee;

    /**
     * 优惠券信息实体
     */
    private CouponInfo mCouponInfo;
    /**
     * 配送到达时间
     */
    private String mArriveTime = "";
    /**
     * 选中的预约时间
     */
    private ArriveTimeInfo mArriveTimeInfo;
    /**
     * 记录是否已预约 如果是预约就是true
     */
    private boolean mAppointed;
    /**
     * 配送费用
     */
    private int mDeliveryMoney;
    /**
     * 支付费用
     */
    private int mPayFee = 0;
    /**
     * 优惠券张数
     */
    private int mCouponCount;
    /**
     * 用户的id
     */
    private String mUserId;
    /**
     * 学校
     */
    private String mSchool;
    /**
     * 配送地址
     */
    private AddressInfo mAddressInfo;

    /**
     * Express types cached after the first successful fetch, so later taps on the add button open
     * the dialog without another request.
     */
    private List<ExpressInfo> mExpressTypeList;
    private ExpressPresenter mExpressPresenter;
    /**
     * 是否编辑地址
     */
    private boolean isEditAddress;
    private String mEditAddressId = "";
    private String mRemark = "";
    private List<DistributionInfo> mDistributionInfoList = new ArrayList<>();
    private ViewCloseReceiver mViewCloseReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * 基础起送价
     */
    private int mBaseWeightFee;
    /**
     * 小费
     */
    private int mGratFee;

    /**
     * Setup order matters: the presenter must exist before the coupon and address requests at the
     * end, and the fee fields must be set before any callback can call setDeliveryFeeView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.layout_express, container, false);
        ButterKnife.bind(this, view);

        mExpressPresenter = new ExpressPresenterImpl(mActivity, this);
        UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
        if (userAuthInfo != null) {
            // mUserId stays null when nobody is logged in, and the address request is still sent
            // with that value.
            mUserId = userAuthInfo.getXUserId();
        }
        // The total first shows the cached base fee before any item is added. Once
        // setDeliveryFeeView runs, mDeliveryMoney becomes the item sum plus tip. With expressFee
        // 500, adding one item and then deleting it shows 500, then 500, then 0.
        mBaseWeightFee = mDeliveryMoney = ApiCache.getInstance().getInt("expressFee");
        mTextTotalFee.setText("¥ " + DataUtil.formatPrice(mDeliveryMoney));
        String schoolStr = ApiCache.getInstance().getString("schoolStr");
        // The school comes from a JSON string cached in ApiCache. Its id is used for the coupon,
        // address and express-list requests.
        SchoolInfo schoolInfo = ApiCache.gson.fromJson(schoolStr, SchoolInfo.class);
        mSchool = schoolInfo.getId();

        registerReceiver();
        getOrderCouponList();
        // The answer arrives in setDefaultAddress, which fills or clears the address row.
        mExpressPresenter.getDeliveryAddress(mUserId, mSchool);
        return view;
    }

    /**
     * Returns a new, argument-less fragment on every call; all of its state is built in
     * onCreateView.
     */
    public static ExpressFragment getInstance() {

        return new ExpressFragment();
    }

    /**
     * 获取优惠券
     */
    private void getOrderCouponList() {
        //获取全部优惠券列表数据
        mExpressPresenter.getMyCouponList("SATISFY", mSchool, null, null);
    }

    @OnClick({R.id.text_take_time, R.id.text_coupon_fee, R.id.text_submit_action, R.id.image_action_add,
            R.id.linear_user_address, R.id.text_hint_address,R.id.relative_tip,R.id.text_action_remark})
    public void onViewClick(View view) {
        switch (view.getId()) {
            //快递信息
            case R.id.image_action_add:
                // Goes on only when NoFastClickUtils accepts the click, so quick repeated taps do
                // not open several dialogs or send several requests.
                if (NoFastClickUtils.isNoFastClick()) {
                    if (mExpressTypeList != null && mExpressTypeList.size() > 0) {
                        showExpressDialog(mExpressTypeList);
                    } else {
                        showProgressDialog(getString(R.string.loading), true);
                        // The dialog is opened later by setExpressTypeList, which also dismisses
                        // this progress dialog.
                        mExpressPresenter.getExpressList(mSchool);
                    }
                }
                break;
            //用户收货地址
            case R.id.linear_user_address:
            case R.id.text_hint_address: {
                // The sheet starts from the current selection and reports back in one of three
                // ways: an address was picked, an existing address was sent to the editor, or a
                // new address was requested.
                new AddressBottomSheetDialog(mActivity, mAddressInfo, new AddressBottomSheetDialog.AddressItemListener() {
                    @Override
                    public void setDeliveryAddress(AddressInfo addressInfo) {
                        mTextHintAddress.setVisibility(View.INVISIBLE);
                        mLinearUserAddress.setVisibility(View.VISIBLE);
                        mAddressInfo = addressInfo;
                        mTextUserAddress.setText(mAddressInfo.getBuilding() + "，" + mAddressInfo.getAddress());
                        mTextUserName.setText(mAddressInfo.getName() + "    " + mAddressInfo.getTel());
                        mTextUserName.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void deleteDeliveryAddress(AddressInfo addressInfo) {
                        Intent intent = new Intent(mActivity, AddAddressActivity.class);
                        intent.putExtra("addressInfo",addressInfo);
                        startActivityForResult(intent,REQUEST_EDIT_ADDRESS_CODE);
                    }

                    @Override
                    public void startAddressAc() {
                        Intent intent = new Intent(mActivity, AddAddressActivity.class);
                        startActivityForResult(intent,REQUEST_ADD_ADDRESS_CODE);
                    }
                }).show();
                break;
            }
            //配送时间相关
            case R.id.text_take_time:
                ScreenUtil.hideSoftInput(mActivity);
                // The window is preselected with the current appointment, if there is one.
                ArriveTimeWindow arriveTimeWindow = new ArriveTimeWindow(mActivity, mArriveTimeInfo);
                arriveTimeWindow.setArriveTimeListener(info -> {
                    // A non-null info is an appointment and sets mAppointed. Null means deliver
                    // now: the arrival time becomes DateUtil's current delayed time and mAppointed
                    // is cleared.
                    if (info != null) {
                        mArriveTimeInfo = info;
                        mTextAppointTime.setText("预约" + DateUtil.interceptTimeStr(info.getAppointTime()) + "送达");
                        mArriveTime = info.getAppointTime();
                        mAppointed = true;
                    } else {
                        mArriveTimeInfo = null;
                        mTextAppointTime.setText(getString(R.string.delivery_now));
                        mArriveTime = DateUtil.getCurrentDelayTime();
                        mAppointed = false;
                    }
                    mTextAppointTime.setTextColor(ContextCompat.getColor(mActivity, R.color.mainTextColor));
                });
                arriveTimeWindow.show();
                break;
            //优惠券相关
            case R.id.text_coupon_fee: {
                // The coupon screen gets the current coupon, school, PLATFORM delivery type and
                // ERRANDS action. The choice comes back under REQUEST_COUPONS_CODE.
                Intent intent = new Intent(mActivity, CouponActivity.class);
                intent.putExtra("couponInfo", mCouponInfo);
                intent.putExtra("school", mSchool);
                intent.putExtra("deliveryType", "PLATFORM");
                intent.setAction("ERRANDS");
                startActivityForResult(intent, REQUEST_COUPONS_CODE);
                break;
            }
            case R.id.relative_tip:
                EditFeeDialog feeDialog = new EditFeeDialog(mActivity, "tipFee");
                feeDialog.setOnEditFeeListener((type, amount) -> {
                    mTextTip.setTextColor(ContextCompat.getColor(mActivity,R.color.mainTextColor));
                    mTextTip.setText("¥ " + amount);
                    // The old tip is taken out before the new one is added, so repeated edits
                    // never stack. Entering 3 makes mGratFee 300. setDeliveryFeeView then rebuilds
                    // mDeliveryMoney from the items plus that tip.
                    mDeliveryMoney -= mGratFee;
                    mGratFee = amount * 100;
                    mDeliveryMoney += mGratFee;
                    setDeliveryFeeView();
                });
                feeDialog.show();
                // Opens the soft keyboard on the dialog's edit text 300 ms after show(), once the
                // dialog is on screen.
                new Handler().postDelayed(() -> ScreenUtil.showSoftWord(feeDialog.getEditText()), 300);
                break;

            case R.id.text_action_remark:
                RemarkDialog remarkDialog = new RemarkDialog(mActivity, mRemark, remark -> {
                    mRemark = remark;
                    // An empty remark restores the placeholder text and the default color instead
                    // of showing a blank field.
                    if (!TextUtils.isEmpty(mRemark)) {
                        mTextActionRemark.setTextColor(ContextCompat.getColor(mActivity, R.color.mainTextColor));
                        mTextActionRemark.setText(mRemark);
                    } else {
                        mTextActionRemark.setText("填写备注信息");
                        mTextActionRemark.setTextColor(ContextCompat.getColor(mActivity, R.color.home_food_default_color));
                    }
                });
                remarkDialog.show();
                new Handler().postDelayed(() -> ScreenUtil.showSoftWord(remarkDialog.getEditText()), 300);
                break;

            //提交相关
            case R.id.text_submit_action:
                // Login is checked here and again inside submitOrder. Without a user the login
                // screen opens and nothing is submitted.
                if (NoFastClickUtils.isNoFastClick()) {
                    UserAuthInfo authInfo = UserAuthInfo.Companion.getUserAuthInfo();
                    if (authInfo == null) {
                        startActivity(new Intent(mActivity, LoginActivity.class));
                    } else {
                        submitOrder();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ADDRESS_CODE is matched here only; the shown code starts no request with it.
        if (requestCode == ADDRESS_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                mAddressInfo = data.getParcelableExtra("addressInfo");
                if (mAddressInfo != null) {
                    mTextUserAddress.setText(mAddressInfo.getBuilding() + "，" + mAddressInfo.getAddress());
                    mTextUserName.setText(mAddressInfo.getName() + "    " + mAddressInfo.getTel());
                    mTextUserName.setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == REQUEST_COUPONS_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                mCouponInfo = data.getParcelableExtra("couponInfo");
                int totalFee;
                // A coupon applies only when it comes back marked checked. Otherwise it is dropped
                // and the label depends on mCouponCount. mDeliveryMoney itself is not changed: the
                // coupon is deducted only from the displayed total.
                if (mCouponInfo != null && mCouponInfo.isChecked()) {
                    mTextCouponFee.setText(DataUtil.formatPrice(mCouponInfo.getMoney()) + "元");
                    mTextCouponFee.setTextColor(ContextCompat.getColor(mActivity, R.color.mainTextColor));
                    totalFee = mDeliveryMoney - mCouponInfo.getMoney();
                } else {
                    if (mCouponCount == 0) {
                        mTextCouponFee.setText("不使用优惠券");
                    } else {
                        mTextCouponFee.setText("有可用优惠券");
                    }
                    mCouponInfo = null;
                    totalFee = mDeliveryMoney;
                }
                // Clamps at zero: delivery 800 with a 1000 coupon gives -200, shown as 0.
                totalFee = totalFee >= 0 ? totalFee : 0;
                mTextTotalFee.setText("¥ " + DataUtil.formatPrice(totalFee));
            }
        } else if (resultCode == 1000 && data != null) {
            mEditAddressId = data.getStringExtra("addressId");
            isEditAddress = true;
            mExpressPresenter.getDeliveryAddress(mUserId, mSchool);
        } else if (requestCode == REQUEST_EDIT_ADDRESS_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String id = data.getStringExtra("addressId");
                if (mAddressInfo != null && TextUtils.equals(mAddressInfo.getId(), id)) {
                    mAddressInfo = null;
                    mLinearUserAddress.setVisibility(View.INVISIBLE);
                    mTextHintAddress.setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == REQUEST_ADD_ADDRESS_CODE) {
            if (data != null) {
                mAddressInfo = data.getParcelableExtra("addressInfo");
                if (mAddressInfo != null) {
                    mTextHintAddress.setVisibility(View.INVISIBLE);
                    mLinearUserAddress.setVisibility(View.VISIBLE);
                    mTextUserAddress.setText(mAddressInfo.getBuilding() + "，" + mAddressInfo.getAddress());
                    mTextUserName.setText(mAddressInfo.getName() + "    " + mAddressInfo.getTel());
                    mTextUserName.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onSubmitResult(boolean isSuccess, OrderListInfoV listInfo) {
        // mPayFee was set in submitOrder. A positive amount opens the payment screen; zero, for
        // example when a coupon covers everything, goes straight to order details. Both paths
        // finish the host activity.
        if (mPayFee > 0) {
            Intent intent = new Intent(mActivity, ErrandsPayActivity.class);
            // The pay amount passed on is the displayed total text with its currency prefix.
            // totalFee comes from the server's order.
            intent.putExtra("payFee", mTextTotalFee.getText().toString());
            intent.putExtra("totalFee", listInfo.getTotal_fee());
            intent.putExtra("orderNo", listInfo.getOrder_no());
            intent.putExtra("errandsType", getString(R.string.errands_express));
            intent.putExtra("payActionType", "common");
            intent.putExtra("createTime", DateUtil.getCurrentTime());
            startActivity(intent);
            mActivity.finish();
        } else {
            Intent intent = new Intent(mActivity, ErrandsOrderInfoActivity.class);
            intent.putExtra("orderNo", listInfo.getOrder_no());
            intent.putExtra("isPayComeIn", true);
            startActivity(intent);
            mActivity.finish();
        }
    }

    @Override
    public void setCouponData(List<CouponInfo> couponInfoList) {
        // Keeps only coupons whose use type is the ALL type or PLATFORM. Their count drives the
        // coupon label here and in onActivityResult when a coupon is deselected.
        List<CouponInfo> couponInfos = new ArrayList<>();
        if (!Kits.Empty.check(couponInfoList)) {
            for (int i = 0; i < couponInfoList.size(); i++) {
                CouponInfo couponInfo = couponInfoList.get(i);
                //CouponUseType.ALL.getUseType()=全部 or = PLATFORM平台券
                if (TextUtils.equals(CouponUseType.ALL.getUseType(), couponInfo.getUseType()) ||
                        TextUtils.equals("PLATFORM", couponInfo.getUseType())) {
                    couponInfos.add(couponInfo);
                }
            }
        }
        if (couponInfos.size() > 0) {
            mCouponCount = couponInfos.size();
            mTextCouponFee.setText("有可用优惠券");
        } else {
            mCouponCount = 0;
            mTextCouponFee.setText("暂无可用优惠券");
        }
    }

    /**
     * Works in two modes. Before any edit result, it shows the presenter's default address or
     * clears the row when there is none. After a 1000 result, isEditAddress is true; the shown
     * code never sets it back to false. In that mode the current selection is looked up by id in
     * the presenter's full list so that edited fields are refreshed.
     */
    @Override
    public void setDefaultAddress(AddressInfo addressInfo) {
        boolean isFindAddressInfo = false;
        if (!isEditAddress) {
            if (addressInfo != null) {
                mAddressInfo = addressInfo;
                mTextUserName.setText(String.format("%s   %s", mAddressInfo.getName(), mAddressInfo.getTel()));
                mTextUserAddress.setText(mAddressInfo.getBuilding() + "，" + mAddressInfo.getAddress());
            } else {
                mAddressInfo = null;
                mTextUserName.setText("");
                mTextHintAddress.setVisibility(View.VISIBLE);
                mLinearUserAddress.setVisibility(View.INVISIBLE);
            }
        } else {
            List<AddressInfo> addressInfoList = mExpressPresenter.getAddressList();
            if (addressInfoList != null && addressInfoList.size() > 0) {
                // With a non-empty list but no current selection or no stored edit id, nothing on
                // screen changes.
                if (mAddressInfo != null && !TextUtils.isEmpty(mEditAddressId)) {
                    for (AddressInfo addressInfoItem : addressInfoList) {
                        if (TextUtils.equals(mAddressInfo.getId(), addressInfoItem.getId())) {
                            mAddressInfo = addressInfoItem;
                            mTextUserName.setText(String.format("%s   %s", addressInfoItem.getName(), mAddressInfo.getTel()));
                            mTextUserAddress.setText(mAddressInfo.getBuilding() + "，" + mAddressInfo.getAddress());
                            mTextUserName.setVisibility(View.VISIBLE);
                            isFindAddressInfo = true;
                            break;
                        }
                    }
                    // The selected address is no longer in the list, so the selection is cleared
                    // and the hint row is shown.
                    if (!isFindAddressInfo) {
                        mAddressInfo = null;
                        mTextUserName.setText("");
                        mTextHintAddress.setVisibility(View.VISIBLE);
                        mLinearUserAddress.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                mAddressInfo = null;
                mTextUserName.setText("");
                mTextHintAddress.setVisibility(View.VISIBLE);
                mLinearUserAddress.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void setExpressTypeList(List<ExpressInfo> expressInfoList) {
        dismissProgressDialog();
        // Caches the list for later taps. An empty result shows a warning and opens no dialog.
        mExpressTypeList = expressInfoList;
        if (mExpressTypeList.size() > 0) {
            showExpressDialog(mExpressTypeList);
        } else {
            showWarning("没有获取到快递信息");
        }
    }

    @Override
    public void onLoadFinished() {
        dismissProgressDialog();
    }

    @Override
    public void onLoadError(String message) {
        showWarning(message);
    }

    /**
     * 获取快递信息
     */
    private void showExpressDialog(List<ExpressInfo> expressInfoList) {
        ExpressInfoDialog expressInfoDialog = new ExpressInfoDialog(mActivity, expressInfoList, mSchool);
        expressInfoDialog.setExpressClickListener(info -> {
            // Each new item is compared with every item already added. If any has the same pickup
            // address, it is charged half the base fee, using integer division. Base 400: A is
            // 400, a second A is 200, B is 400, a third A is 200, a sum of 1200. Base 301 halves
            // to 150.
            if (mDistributionInfoList.size() > 0){
                boolean hasSameAddress = false;
                for (DistributionInfo distributionInfo : mDistributionInfoList){
                    String address = distributionInfo.getAddress(); //目标地址
                    if (address.equals(info.getAddress())){ //如果有相同的地址 就返回true
                        hasSameAddress = true;
                        break;
                    }
                }
                if (hasSameAddress){
                    info.setWeightFee((mBaseWeightFee / 2)); //如果有相同的两个地址 第二个地址就半价
                }else {
                    info.setWeightFee(mBaseWeightFee); //如果没有重复地址就多少就是正常不变的
                }
            }else {
                info.setWeightFee(mBaseWeightFee); //第一地址
            }

            // A new adapter is built on each add. deleteDistribution later casts the list's
            // current adapter back to ExpressHistoryAdapter.
            mDistributionInfoList.add(info);
            //头部快递信息收集列表
            ExpressHistoryAdapter adapter = new ExpressHistoryAdapter(mActivity, mDistributionInfoList);
            mExpressHistoryList.setAdapter(adapter);
            adapter.setDeleteDistributionListener(this);
            setDeliveryFeeView();
        });
        expressInfoDialog.show();
    }

    //设置配送费
    private void setDeliveryFeeView() {
        // Recomputes from scratch, so mDeliveryMoney always equals the sum of the stored weight
        // fees plus the tip. Each item's stored fee is summed as is and is not reassigned, so
        // deleting an item leaves the others' half or full fees unchanged. Items 400 and 200 with
        // tip 300 give 900; a 1000 coupon then shows 0.
        int size= mDistributionInfoList.size();
        int weightFee = 0;
        if (size > 0){
            for (int x = 0 ; x < size; x++){
                DistributionInfo info = mDistributionInfoList.get(x);
                weightFee += info.getWeightFee();
            }
        }
        mDeliveryMoney = weightFee;
        mDeliveryMoney += mGratFee;
        int totalFee = mDeliveryMoney;
        if (mCouponInfo != null) {
            totalFee = mDeliveryMoney - mCouponInfo.getMoney();
        }
        totalFee = totalFee >= 0 ? totalFee : 0;
        mTextTotalFee.setText("¥ " + DataUtil.formatPrice(totalFee));
    }

    //提交相关
    /**
     * 提交订单
     */
    private void submitOrder() {
        // Checks run in this order: login, address, then at least one express item. Each failure
        // returns before the progress dialog opens or any request is built.
        UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
        if (userAuthInfo == null) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        if (mAddressInfo == null) {
            showWarning(getString(R.string.text_hint_user_address));
            return;
        }
        String arriveTime = mArriveTime;
        // An empty arrival time means the user never opened the time window, so delivery-now
        // timing is used without setting mAppointed.
        if (TextUtils.isEmpty(arriveTime)) {
            arriveTime = DateUtil.getCurrentDelayTime();
        }
        if (mDistributionInfoList.size() == 0) {
            showWarning("请填写快递信息");
            return;
        }
        //小费
        int tipFee = mGratFee;
        // payFee is the pre-coupon amount minus the coupon, not below zero. totalFee always works out equal to
        // mDeliveryMoney. Example: delivery 800, coupon 300 gives pay 500, total 800.
        int payFee;
        int totalFee = mDeliveryMoney;
        if (mCouponInfo != null) {
            // payFee can go negative here when the coupon exceeds the delivery money. totalFee
            // still adds back to mDeliveryMoney: delivery 800 with coupon 1000 gives payFee -200
            // and totalFee 800, and payFee is clamped below.
            payFee = mDeliveryMoney - mCouponInfo.getMoney();
            totalFee = mCouponInfo.getMoney() + payFee;
        } else {
            payFee = mDeliveryMoney;
        }
        payFee = payFee >= 0 ? payFee : 0;
        // Kept so onSubmitResult can choose between the payment and order-detail screens.
        mPayFee = payFee;
        showProgressDialog("正在提交", true);
        ErrandOrderParams params = new ErrandOrderParams();
        // The address is sent as "name,tel,building address"; the building id goes separately.
        params.setAddress(mAddressInfo.getName() + "," + mAddressInfo.getTel() + "," + mAddressInfo.getBuilding() + " " + mAddressInfo.getAddress());
        params.setAppointed(mAppointed);
        params.setAppointTime(arriveTime);
        params.setBuilding(mAddressInfo.getBuildingId());
        params.setErrandsType("express");
        params.setPayFee(payFee);
        params.setPlatform("ANDROID");
        // The school sent with the order is the address's school id, not the mSchool value used
        // for the lookups.
        params.setSchool(mAddressInfo.getSchoolId());
        params.setTipFee(tipFee);
        params.setTotalFee(totalFee);
        params.setType("ERRANDS");
        // Reads the auth info again. It was checked to be non-null at the top of this method.
        params.setUser(UserAuthInfo.Companion.getUserAuthInfo().getXUserId());
        params.setRemark(mRemark);
        if (mCouponInfo != null) {
            params.setCoupon(mCouponInfo.getId());
        }
        List<ExpressParams> expressParamsList = new ArrayList<>();
        // One ExpressParams per added item, in the order the items were added. The place combines
        // the item's name and address, and placeId is its id.
        for (DistributionInfo distributionInfo : mDistributionInfoList) {
            ExpressParams expressParams = new ExpressParams();
            expressParams.setCode(distributionInfo.getCode());
            expressParams.setName(distributionInfo.getExpressName());
            expressParams.setPhone(distributionInfo.getPhone());
            expressParams.setPlace(distributionInfo.getName() + " " + distributionInfo.getAddress());
            expressParams.setPlaceId(distributionInfo.getId());
            expressParamsList.add(expressParams);
        }
        params.setExpressList(expressParamsList);
        mExpressPresenter.submitEaOrder(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver is registered in each onCreateView and unregistered here, so registrations
        // follow the view lifecycle.
        if (mViewCloseReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mViewCloseReceiver);
        }
    }

    private void registerReceiver() {
        // LocalBroadcastManager delivers only within this app's process.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mActivity);
        mViewCloseReceiver = new ViewCloseReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("orderViewClose");
        mLocalBroadcastManager.registerReceiver(mViewCloseReceiver, intentFilter);
    }

    @Override
    public void deleteDistribution(int position) {
        // The position comes from the adapter row. After removal the list is refreshed and the
        // fees are recomputed from the remaining items.
        mDistributionInfoList.remove(position);
        ((ExpressHistoryAdapter)mExpressHistoryList.getAdapter()).notifyDataSetChanged();
        setDeliveryFeeView();
    }

    //接收关闭界面广播
    private class ViewCloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again, although the filter admits only "orderViewClose". It
            // finishes the whole host activity, not just this fragment.
            if (TextUtils.equals(intent.getAction(), "orderViewClose")) {
                mActivity.finish();
            }
        }
    }
}
