/*
 * Order form for an errand in one of two modes, "fetch" or "send", taken from the fragment
 * arguments. It collects the goods text, two endpoints (a saved address from a bottom sheet and a
 * contact from ContactAddressActivity), a weight option, a tip, an arrival time and a coupon. The
 * mode decides which screen slot each endpoint fills. A running pre-discount total in
 * mDeliveryMoney is kept as weight fee plus tip, and the coupon is subtracted only for display and
 * payment. The presenter answers through setWeightConfigList, setCouponData and onSubmitResult,
 * and the last of these opens either the pay screen or the order info screen. A local
 * "orderViewClose" broadcast finishes the host activity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.bridatra.bjwl.errands.bean.ContactUserInfo;
import com.bridatra.bjwl.errands.bean.ErrandOrderParams;
import com.bridatra.bjwl.errands.bean.WeightConfigInfo;
import com.bridatra.bjwl.errands.presenter.FetchPersenter;
import com.bridatra.bjwl.errands.presenter.impl.FetchPersenterImpl;
import com.bridatra.bjwl.errands.view.IFetchView;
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
 * 跑腿取货、送货
 *
 */
public class FetchFragment extends BaseFragment implements IFetchView{

    /**
     * Display name chosen from mErrandsType; it is passed to the presenter and later sent to the
     * pay screen. It stays null if the type is neither "fetch" nor "send".
     */
    private String mErrandsName;
    /**
     * Either "fetch" or "send". It decides which slot opens which picker and how the two endpoints
     * map onto the order fields.
     */
    private String mErrandsType;

    private FetchPersenter mFetchPresenter;

    // 重量配置信息
    private List<WeightConfigInfo> mWeightConfigList;

    /**
     * Empty until the time picker is used; submitOrder falls back to
     * DateUtil.getCurrentDelayTime() when it is still empty.
     */
    private String mArriveTime="";  // 到达时间
    /**
     * True only after the time picker returns a non-null time.
     */
    private boolean mAppointed;
    /**
     * Id of the chosen weight entry. It defaults to the first entry once the config loads and is
     * sent as the order weight.
     */
    private String mWeightId ="";

    /**
     * Saved address from the bottom sheet; submitOrder requires it, and it supplies the order's
     * building and school ids.
     */
    private AddressInfo mAddressInfo;
    /**
     * Passed back into ArriveTimeWindow each time it opens.
     */
    private ArriveTimeInfo mArriveTimeInfo;
    /**
     * Contact picked in ContactAddressActivity; submitOrder requires it.
     */
    private ContactUserInfo mContactUserInfo;

    /**
     * An edit result carries "addressId"; when that id matches the current selection, the
     * selection is cleared.
     */
    private static final int REQUEST_EDIT_ADDRESS_CODE=105;
    private static final int REQUEST_ADD_ADDRESS_CODE=107;
    private static final int REQUEST_CONTACT_ADDRESS_CODE = 106;

    private static final int REQUEST_COUPONS_CODE=1011;
    private String mUserId;
    private CouponInfo mCouponInfo;
    /**
     * Number of coupons with use type ALL or PLATFORM from the last setCouponData. It picks the
     * label shown after a coupon is deselected.
     */
    private int mCouponCount;

    /**
     * Pre-discount total, equal to mWeightFee plus mGratFee. Each change subtracts the old
     * component and adds the new one, so the other component is kept.
     */
    private int mDeliveryMoney;
    private LocalBroadcastManager mLocalBroadcastManager;
    private FetchFragment.ViewCloseReceiver mViewCloseReceiver;

    @BindView(R.id.text_coupon_fee)
    TextView mTextCouponFee;
    @BindView(R.id.text_total_fee)
    TextView mTextTotalFee;
    /**
     * Weight and tip parts currently included in mDeliveryMoney, remembered so each can be taken
     * out when replaced.
     */
    private int mWeightFee;
    private int mGratFee;

    /**
     * Set by submitOrder and read by onSubmitResult to choose between the pay screen and the order
     * info screen.
     */
    private int mPayFee =0;

    /**
     * School id parsed from the cached "schoolStr" JSON; used for the coupon query and the coupon
     * screen.
     */
    private String mSchool;

    // 地址
    @BindView(R.id.linear_contact_address)
    LinearLayout mLinearContactAddress;
    @BindView(R.id.linear_user_address)
    LinearLayout mLinearUserAddress;

    @BindView(R.id.text_contact_name)
    TextView mTextContactName;
    @BindView(R.id.text_contact_address)
    TextView mTextContactAddress;

    @BindView(R.id.text_user_address)
    TextView mTextUserAddress;
    @BindView(R.id.text_user_name)
    TextView mTextUserName;

    @BindView(R.id.text_hint_start_address)
    TextView mTextHintStartAddress;
    @BindView(R.id.text_hint_end_address)
    TextView mTextHintEndAddress;


    @BindView(R.id.text_tip)
    TextView mTextTip;
    @BindView(R.id.text_assess_weight)
    TextView mTextAssessWeight;
    @BindView(R.id.text_take_time)
    TextView mTextAppointTime;
    @BindView(R.id.edit_goods)
    EditText mEditGoods;





    /**
     * Inflates and binds the form, resolves the mode, and starts the weight config and coupon
     * requests; both results arrive later through the view callbacks.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_fetch,container,false);

        ButterKnife.bind(this,rootView);

        // Arguments are set by getInstance; the mode string is kept exactly as given.
        mErrandsType = getArguments().getString("errandsType");

        if(TextUtils.equals(mErrandsType,"fetch")){
            mErrandsName= getString(R.string.errands_fetch);
        }else if(TextUtils.equals(mErrandsType,"send")){
            mErrandsName = getString(R.string.errands_send);
        }

        mFetchPresenter = new FetchPersenterImpl(mActivity,this,mErrandsName);
        // The answer arrives in setWeightConfigList, which sets the default weight and the first
        // real total.
        mFetchPresenter.getWeightConfig();

        UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
        if (userAuthInfo != null) {
            mUserId = userAuthInfo.getXUserId();
        }

        // The school comes from the JSON cached under "schoolStr"; its id scopes the coupon
        // lookups.
        String schoolStr = ApiCache.getInstance().getString("schoolStr");
        SchoolInfo schoolInfo = ApiCache.gson.fromJson(schoolStr, SchoolInfo.class);
        mSchool = schoolInfo.getId();
        // Registered here and unregistered in onDestroyView.
        registerReceiver();
        getOrderCouponList();
        // mDeliveryMoney is still 0 here, so the label shows a zero total until the weight config
        // arrives.
        mTextTotalFee.setText(String.format("¥ %s", DataUtil.formatPrice(mDeliveryMoney)));

        return rootView;
    }

    /**
     * Factory that stores the mode under "errandsType", which onCreateView reads back.
     */
    public static FetchFragment getInstance(String errandsType){
        FetchFragment fetchFragment = new FetchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("errandsType",errandsType);
        fetchFragment.setArguments(bundle);
        return fetchFragment;
    }



    @OnClick({R.id.linear_contact_address,R.id.linear_user_address, R.id.relative_tip, R.id.relative_weight, R.id.text_coupon_fee, R.id.text_submit_action,R.id.text_take_time,R.id.text_hint_start_address,R.id.text_hint_end_address})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.linear_contact_address:
            case R.id.text_hint_start_address:
                // In send mode the first slot shows the saved address, formatted as building,
                // address and then name plus phone.
                if(TextUtils.equals(mErrandsType,"send")){
                    AddressBottomSheetDialog addressBottomSheetDialog = new AddressBottomSheetDialog(mActivity, mAddressInfo, new AddressBottomSheetDialog.AddressItemListener() {
                        @Override
                        public void setDeliveryAddress(AddressInfo addressInfo) {
                            mAddressInfo = addressInfo;
                            mLinearContactAddress.setVisibility(View.VISIBLE);
                            mTextHintStartAddress.setVisibility(View.INVISIBLE);
                            mTextContactAddress.setText(mAddressInfo.getBuilding()+"，"+mAddressInfo.getAddress());
                            mTextContactName.setText(mAddressInfo.getName()+"    "+mAddressInfo.getTel());
                            mTextContactName.setVisibility(View.VISIBLE);
                        }

                        // Opens the editor with this address; the result comes back under
                        // REQUEST_EDIT_ADDRESS_CODE.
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
                    });
                    addressBottomSheetDialog.show();
                } else if(TextUtils.equals(mErrandsType,"fetch")){
                    // In fetch mode the first slot is a contact; the result is handled under
                    // REQUEST_CONTACT_ADDRESS_CODE.
                    startActivityForResult(new Intent(mActivity,ContactAddressActivity.class),REQUEST_CONTACT_ADDRESS_CODE );
                }
                break;
            case R.id.linear_user_address:
            case R.id.text_hint_end_address:
               // Mirror of the first slot: in fetch mode the second slot holds the saved address.
               if(TextUtils.equals(mErrandsType,"fetch")){
                   AddressBottomSheetDialog addressBottomSheetDialog = new AddressBottomSheetDialog(mActivity, mAddressInfo, new AddressBottomSheetDialog.AddressItemListener() {
                       @Override
                       public void setDeliveryAddress(AddressInfo addressInfo) {
                           mAddressInfo = addressInfo;
                           mLinearUserAddress.setVisibility(View.VISIBLE);
                           mTextHintEndAddress.setVisibility(View.INVISIBLE);
                           mTextUserAddress.setText(mAddressInfo.getBuilding()+"，"+mAddressInfo.getAddress());
                           mTextUserName.setText(mAddressInfo.getName()+"    "+mAddressInfo.getTel());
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
                   });
                   addressBottomSheetDialog.show();
               }else if(TextUtils.equals(mErrandsType,"send")){
                   startActivityForResult(new Intent(mActivity,ContactAddressActivity.class),REQUEST_CONTACT_ADDRESS_CODE );
               }
               break;
            case R.id.relative_tip:
                EditFeeDialog editFeeDialog=new EditFeeDialog(mActivity,"tipFee");
                // The entered amount is scaled by 100 before it joins the total. With a total of
                // 800 that includes an old tip of 200, an entry of 3 gives 800 − 200 = 600, then
                // tip 300, then total 900.
                editFeeDialog.setOnEditFeeListener((type, amount) -> {
                    mTextTip.setTextColor(ContextCompat.getColor(mActivity, R.color.mainTextColor));
                    mTextTip.setText("¥ "+amount);
                    mDeliveryMoney = mDeliveryMoney-mGratFee;
                    mGratFee = amount * 100;
                    mDeliveryMoney = mDeliveryMoney+mGratFee;
                    setDeliveryFeeView();
                });
                editFeeDialog.show();
                // Shows the keyboard after 300 ms so the dialog's edit text is on screen first.
                new Handler().postDelayed(()->ScreenUtil.showSoftWord(editFeeDialog.getEditText()),300);
                break;
            case R.id.relative_weight:
                // If the config has not loaded yet, it is requested again behind a progress
                // dialog, and setWeightConfigList dismisses that dialog. A reload rebuilds the
                // total from the first entry plus the current tip.
                if(mWeightConfigList!=null&&mWeightConfigList.size()>0){
                    WeightDialog weightDialog = new WeightDialog(mActivity, mWeightConfigList);
                    weightDialog.setWeightConfigListener(weightConfigInfo -> {
                        mWeightId = weightConfigInfo.getId();
                        mTextAssessWeight.setTextColor(ContextCompat.getColor(mActivity,R.color.mainTextColor));
                        mTextAssessWeight.setText(weightConfigInfo.getWeight()+"kg");
                        // Swaps the weight part of the total. With 900 made of weight 600 plus tip
                        // 300, picking an entry worth 400 gives 900 − 600 = 300, then 300 + 400 =
                        // 700.
                        mDeliveryMoney = mDeliveryMoney - mWeightFee;
                        mWeightFee = weightConfigInfo.getMoney();
                        mDeliveryMoney = mDeliveryMoney + mWeightFee;
                        setDeliveryFeeView();
                    });
                    weightDialog.show();
                }else{
                    showProgressDialog(getString(R.string.loading),true);
                    mFetchPresenter.getWeightConfig();
                }
                break;
            case R.id.text_coupon_fee:
                // Opens the coupon list with the current coupon, the school and the PLATFORM
                // delivery type under action "ERRANDS"; the pick returns in onActivityResult.
                Intent intent = new Intent(mActivity, CouponActivity.class);
                intent.putExtra("couponInfo", mCouponInfo);
                intent.putExtra("school", mSchool);
                intent.putExtra("deliveryType", "PLATFORM");  // 只显示平台类型优惠券
                intent.setAction("ERRANDS");
                startActivityForResult(intent, REQUEST_COUPONS_CODE);

                break;
            case R.id.text_submit_action:
                // Throttles repeated taps. The login is checked here and again in submitOrder.
                if (NoFastClickUtils.isNoFastClick()) {
                    if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                        startActivity(new Intent(mActivity, LoginActivity.class));
                        return;
                    }
                    submitOrder();
                }
                break;
            case R.id.text_take_time:
                ScreenUtil.hideSoftInput(mActivity);
                // Hides the keyboard first so the picker is not covered.
                ArriveTimeWindow arriveTimeWindow = new ArriveTimeWindow(mActivity,mArriveTimeInfo);
                // A null result means delivery as soon as possible: the time falls back to the
                // current delay time and the order is not marked as appointed.
                arriveTimeWindow.setArriveTimeListener(arriveTimeInfo ->{
                    if (arriveTimeInfo != null) {
                        this.mArriveTimeInfo = arriveTimeInfo;
                        mTextAppointTime.setText("预约"+DateUtil.interceptTimeStr(arriveTimeInfo.getAppointTime())+"送达");
                        mArriveTime = arriveTimeInfo.getAppointTime();
                        mAppointed = true;
                    } else {
                        //恢复成默认值
                        mTextAppointTime.setText(getString(R.string.delivery_now));
                        mArriveTime = DateUtil.getCurrentDelayTime();
                        mAppointed = false;
                        this.mArriveTimeInfo = null;
                    }
                    mTextAppointTime.setTextColor(ContextCompat.getColor(mActivity,R.color.mainTextColor));
                        });
                arriveTimeWindow.show();
                break;
        }
    }

    /**
     * Shows the total minus the selected coupon, floored at zero. A total of 500 with an 800
     * coupon shows 0, and with no coupon the full total is shown.
     */
    private void setDeliveryFeeView() {
        int priceFee = mDeliveryMoney ;
        if (mCouponInfo != null) {
            priceFee = mDeliveryMoney - mCouponInfo.getMoney();
        }
        priceFee = priceFee < 0 ? 0 : priceFee;
        mTextTotalFee.setText("¥ " + DataUtil.formatPrice(priceFee));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned coupon is stored first. It is kept only when it is non-null and checked;
        // otherwise it is cleared, and the label reflects mCouponCount.
        if(requestCode==REQUEST_COUPONS_CODE&&resultCode==Activity.RESULT_OK){
            if (data != null) {
                CouponInfo couponInfo = data.getParcelableExtra("couponInfo");
                mCouponInfo = couponInfo;
                int priceFee = mDeliveryMoney;
                if (couponInfo != null && couponInfo.isChecked()) {
                    mTextCouponFee.setTextColor(ContextCompat.getColor(mActivity, R.color.mainTextColor));
                    mTextCouponFee.setText(DataUtil.formatPrice(mCouponInfo.getMoney()) + "元");
                    priceFee = priceFee - mCouponInfo.getMoney();

                } else {
                    if (mCouponCount == 0) {
                        mTextCouponFee.setText("不使用优惠券");
                    }else{
                        mTextCouponFee.setText("有可用优惠券");
                    }
                    mCouponInfo=null;
                }
                priceFee = priceFee < 0 ? 0 : priceFee;
                mTextTotalFee.setText("¥ " + DataUtil.formatPrice(priceFee));
            }
        }else if(requestCode==REQUEST_EDIT_ADDRESS_CODE){
            if(resultCode==Activity.RESULT_OK){
                if(data!=null){
                   String addressId = data.getStringExtra("addressId");
                   if(mAddressInfo!=null&&TextUtils.equals(mAddressInfo.getId(),addressId)){
                       mAddressInfo=null;
                       if(TextUtils.equals(mErrandsType,"send")){
                           mTextContactAddress.setText("");
                           mTextContactName.setText("");
                           mTextContactName.setVisibility(View.VISIBLE);
                       }else{
                           mTextUserAddress.setText("");
                           mTextUserName.setText("");
                           mTextUserName.setVisibility(View.VISIBLE);
                       }
                   }
                }
            }
        }else if(requestCode==REQUEST_CONTACT_ADDRESS_CODE&&resultCode==Activity.RESULT_OK){
            if(data!=null){
                ContactUserInfo contactUserInfo = data.getParcelableExtra("contactUserInfo");
                mContactUserInfo=contactUserInfo;
                if(contactUserInfo!=null){
                    if(TextUtils.equals(mErrandsType,"fetch")){
                        mLinearContactAddress.setVisibility(View.VISIBLE);
                        mTextHintStartAddress.setVisibility(View.INVISIBLE);
                        mTextContactAddress.setText(contactUserInfo.getAddress());
                        mTextContactName.setText(contactUserInfo.getName()+"   "+mContactUserInfo.getTel());
                        mTextContactName.setVisibility(View.VISIBLE);
                    }else {
                        mLinearUserAddress.setVisibility(View.VISIBLE);
                        mTextHintEndAddress.setVisibility(View.INVISIBLE);
                        mTextUserAddress.setText(contactUserInfo.getAddress());
                        mTextUserName.setText(contactUserInfo.getName() + "   " + mContactUserInfo.getTel());
                        mTextUserName.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Asks the presenter for "SATISFY" coupons in the current school; the result lands in
     * setCouponData.
     */
    private void getOrderCouponList(){
        mFetchPresenter.getMyCouponList("SATISFY",mSchool,null,null);
    }

    /**
     * 提交跑腿订单
     */
    private void submitOrder(){

        if(UserAuthInfo.Companion.getUserAuthInfo()==null){
            startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }

        String goods = mEditGoods.getText().toString();
        if(TextUtils.isEmpty(goods)){
            showWarning("请填写物品信息");
            return;
        }

        if(mContactUserInfo==null){
            if(TextUtils.equals(mErrandsType,"send")){
                showWarning("请填写送货地址");
            }else if(TextUtils.equals(mErrandsType,"fetch")){
                showWarning("请填写取货地址");
            }
            return;
        }

        if(mAddressInfo==null){
            if(TextUtils.equals(mErrandsType,"send")){
                showWarning("请填写取货地址");
            }else if(TextUtils.equals(mErrandsType,"fetch")){
                showWarning("请填写送货地址");
            }
            return;
        }

        // The contact becomes one comma-joined string of name, phone and address.
        String userInfo=mContactUserInfo.getName()+","+mContactUserInfo.getTel()+","+mContactUserInfo.getAddress();


        String appointTime=mArriveTime;
        if(TextUtils.isEmpty(appointTime)){
            appointTime = DateUtil.getCurrentDelayTime();
        }
        int tipFee=mGratFee;
        int payFee;
        int totalFee;
        // totalFee is the amount before discount, which equals mDeliveryMoney, and payFee is that
        // minus the coupon, floored at zero. With an 800 total and a 300 coupon, payFee is 500 and totalFee is 800.
        if (mCouponInfo != null) {
            payFee = Math.max(mDeliveryMoney - mCouponInfo.getMoney(), 0);
            totalFee = mDeliveryMoney;
        } else {
            payFee = mDeliveryMoney;
            totalFee = mDeliveryMoney;
        }
        // Kept so onSubmitResult knows whether payment is still due.
        mPayFee=payFee;
        showProgressDialog("正在提交",true);
        ErrandOrderParams errandOrderParams = new ErrandOrderParams();
        errandOrderParams.setGoods(goods);
        // In fetch mode the saved address goes to address and the contact goes to place; in send
        // mode the two are swapped.
        if (TextUtils.equals(mErrandsType, "fetch")) {
            errandOrderParams.setAddress(mAddressInfo.getName()+","+mAddressInfo.getTel()+","+mAddressInfo.getBuilding()+" "+mAddressInfo.getAddress());
            errandOrderParams.setPlace(userInfo);
        }else{
            errandOrderParams.setAddress(userInfo);
            errandOrderParams.setPlace(mAddressInfo.getName()+","+mAddressInfo.getTel()+","+mAddressInfo.getBuilding()+" "+mAddressInfo.getAddress());
        }
        errandOrderParams.setAppointed(mAppointed);
        errandOrderParams.setAppointTime(appointTime);
        // Building and school ids come from the saved address, not from mSchool.
        errandOrderParams.setBuilding(mAddressInfo.getBuildingId());
        errandOrderParams.setErrandsType(mErrandsType);
        errandOrderParams.setPayFee(payFee);
        errandOrderParams.setPlatform("ANDROID");
        errandOrderParams.setSchool(mAddressInfo.getSchoolId());
        errandOrderParams.setTipFee(tipFee);
        errandOrderParams.setTotalFee(totalFee);
        errandOrderParams.setType("ERRANDS");
        errandOrderParams.setUser(UserAuthInfo.Companion.getUserAuthInfo().getXUserId());
        errandOrderParams.setWeight(mWeightId);
        // The coupon id is sent only when a coupon is still selected.
        if(mCouponInfo!=null){
            errandOrderParams.setCoupon(mCouponInfo.getId());
        }
        mFetchPresenter.submitEaOrder(errandOrderParams);
    }

    @Override
    public void onSubmitResult(boolean success, OrderListInfoV result) {
        if(mPayFee >0){
            Intent intent = new Intent(mActivity, ErrandsPayActivity.class);
            intent.putExtra("payFee",mTextTotalFee.getText().toString());
            intent.putExtra("totalFee",result.getTotal_fee());
            intent.putExtra("orderNo",result.getOrder_no());
            intent.putExtra("errandsType",mErrandsName);
            intent.putExtra("payActionType","common");
            intent.putExtra("createTime", DateUtil.getCurrentTime());
            startActivity(intent);
            mActivity.finish();
        }else {
            Intent intent = new Intent(mActivity, ErrandsOrderInfoActivity.class);
            intent.putExtra("orderNo", result.getOrder_no());
            intent.putExtra("isPayComeIn", true);
            startActivity(intent);
            mActivity.finish();
        }
    }

    @Override
    public void setCouponData(List<CouponInfo> couponList) {

        // Keeps coupons whose use type is ALL or PLATFORM; only the count is used. A null or empty
        // list gives a count of 0.
        List<CouponInfo> tempList = new ArrayList<>();
        if(!Kits.Empty.check(couponList)) {
            for (int j = 0; j < couponList.size(); j++) {
                CouponInfo couponInfo = couponList.get(j);
                if (TextUtils.equals(CouponUseType.ALL.getUseType(), couponInfo.getUseType())|| TextUtils.equals("PLATFORM", couponInfo.getUseType())) {
                    tempList.add(couponInfo);
                }
            }
        }

        if(tempList.size()>0){
            mCouponCount=tempList.size();
            mTextCouponFee.setText("有可用优惠券");
        }else{
            mCouponCount=0;
            mTextCouponFee.setText("暂无可用优惠券");
        }
    }

    @Override
    public void setWeightConfigList(List<WeightConfigInfo> weightConfigList) {
        mWeightConfigList = weightConfigList;
        if(mWeightConfigList.size()>0){
            WeightConfigInfo weightConfigInfo = mWeightConfigList.get(0);
            mWeightId = weightConfigInfo.getId();
            mTextAssessWeight.setText(weightConfigInfo.getWeight()+"kg");
            mWeightFee = weightConfigInfo.getMoney();
            // This restarts the running total from the default (first) weight entry, so
            // mDeliveryMoney equals that entry's fee plus any tip already set at this point.
            mDeliveryMoney=mGratFee;
            mDeliveryMoney = mDeliveryMoney+mWeightFee;
            setDeliveryFeeView();
        }else{
            showWarning("没有获取到重量");
        }
        dismissProgressDialog();
    }


    @Override
    public void onLoadFinished() {
        dismissProgressDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mViewCloseReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mViewCloseReceiver);
        }
    }

    /**
     * Listens on the app-local broadcast manager for "orderViewClose" only.
     */
    private void registerReceiver(){
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mActivity);
        mViewCloseReceiver=new ViewCloseReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("orderViewClose");
        mLocalBroadcastManager.registerReceiver(mViewCloseReceiver,intentFilter);
    }

    /**
     * Finishes the host activity when an "orderViewClose" broadcast arrives.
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
