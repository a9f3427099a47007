/*
 * Shows one nearby store with its coupons, lets the user choose a delivery address, and places a
 * one-coupon order that then opens the payment screen. onCreate binds the views and asks the
 * presenter for the store's goods and, when a user is logged in, for the delivery address. The
 * presenter answers through setSellerInfo, setDefaultAddress, setOrderDetailInfo, loadError and
 * onLoadFinished. setSellerInfo fills the header, decides whether the submit button is enabled,
 * and builds one coupon page plus one indicator dot per coupon. The selected page sets
 * mPeripheryCouponInfo, which submitOrder turns into the order request, while address changes
 * arrive from the address dialog callbacks or from onActivityResult.
 */
package com.bridatra.bjwl.periphery;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.DateUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.health.widget.NoScrollWebView;
import com.bridatra.bjwl.login.LoginActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.main.adapter.MainPagerAdapter;
import com.bridatra.bjwl.order.AddAddressActivity;
import com.bridatra.bjwl.order.bean.AddressInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.bean.params.FoodsParams;
import com.bridatra.bjwl.order.bean.params.OrderParamsV;
import com.bridatra.bjwl.order.view.AddressBottomSheetDialog;
import com.bridatra.bjwl.pay.PayActivity;
import com.bridatra.bjwl.periphery.bean.PeripheryCouponInfo;
import com.bridatra.bjwl.periphery.presenter.PeripheryInfoPresenter;
import com.bridatra.bjwl.periphery.presenter.impl.PeripheryInfoPresenterImpl;
import com.bridatra.bjwl.periphery.view.IPeripheryInfoView;
import com.bridatra.bjwl.periphery.view.MapBottomDialog;
import com.bridatra.bjwl.seller.bean.SellerInfo;
import com.bridatra.bjwl.seller.bean.StoreInfo;
import com.bridatra.bjwl.seller.view.CallBottomSheetDialog;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 周边信息
 */
public class PeripheryInfoActivity extends BaseActivity implements IPeripheryInfoView {
    /**
     * Request code for opening AddAddressActivity to create an address; its result is handled by
     * the last branch of onActivityResult, which needs only non-null data.
     */
    private static final int REQUEST_ADD_ADDRESS_CODE = 1011;

    /**
     * 商家名称
     */
    @BindView(R.id.text_name)
    TextView mTextStoreName;
    /**
     * 商家背景
     */
    @BindView(R.id.image_bg)
    ImageView mImageBg;
    /**
     * 商家评分
     */
    @BindView(R.id.text_score)
    TextView mTextScore;
    /**
     * 商家地址
     */
    @BindView(R.id.text_address)
    TextView mTextAddress;
    /**
     * 商家距离
     */
    @BindView(R.id.text_distance)
    TextView mTextDistance;
    /**
     * 在线时间
     */
    @BindView(R.id.text_online_time)
    TextView mTextOnlineTime;
    /**
     * Store state text set in setSellerInfo: open, resting, delisted or closed.
     */
    @BindView(R.id.tv_shop_open_state)
    TextView tvShopOpenState;
    /**
     * 使用规则
     */
    @BindView(R.id.text_rule)
    TextView mTextRule;
    /**
     * 券信息
     */
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * 售价
     */
    @BindView(R.id.text_sell_price)
    TextView mTextSellPrice;
    /**
     * 原价
     */
    @BindView(R.id.text_price)
    TextView mTextPrice;
    /**
     * 详情
     */
    @BindView(R.id.web_view_info)
    NoScrollWebView mInfoWebView;
    /**
     * 周边信息
     */
    @BindView(R.id.text_periphery_info)
    TextView mTextPeripheryInfo;

    /**
     * Holds the chosen address's name and phone, separated by spaces.
     */
    @BindView(R.id.text_user_name)
    TextView mTextUserName;

    /**
     * 地址
     */
    @BindView(R.id.text_user_address)
    TextView mTextUserAddress;

    /**
     * 提示
     */
    @BindView(R.id.text_hint_address)
    TextView mTextHintAddress;
    /**
     * 布局
     */
    @BindView(R.id.linear_user_address)
    LinearLayout mLinearUserAddress;
    /**
     * 提交
     */
    @BindView(R.id.text_submit_action)
    TextView textSubmitAction;
    /**
     * 布局
     */
    @BindView(R.id.linear_indicator)
    LinearLayout mLinearIndicator;
    /**
     * 指示器
     */
    private List<View> mViewList;
    /**
     * 周边优惠券信息数据
     */
    private List<PeripheryCouponInfo> mPeripheryInfoList;
    /**
     * Request code that the first branch of onActivityResult accepts only with RESULT_OK, taking
     * the picked address from the returned intent.
     */
    private static final int ADDRESS_CODE = 101;
    /**
     * Coupon of the currently selected pager page, set by initCouponData; submitOrder does nothing
     * while it is null.
     */
    private PeripheryCouponInfo mPeripheryCouponInfo;
    /**
     * Store from the last setSellerInfo call; it stays null until the presenter answers, so the
     * call, map and submit actions return early until then.
     */
    private StoreInfo mStoreInfo;
    private PeripheryInfoPresenter mPeripheryPresenter;
    /**
     * Currently chosen delivery address; null means none, so the hint view is shown and the order
     * is sent without an address.
     */
    private AddressInfo mAddressInfo;
    private String mSchoolId;
    private String mUserId;
    /**
     * Request code for editing an existing address; a RESULT_OK reply carrying the current
     * address's id clears the selection.
     */
    private static final int REQUEST_EDIT_ADDRESS_CODE = 105;
    /**
     * Set once a result with code 1000 arrives; from then on setDefaultAddress re-matches the
     * current address in the refreshed list instead of taking the default.
     */
    private boolean isEditAddress;
    private String mEditAddressId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 28 WebView data directories can't be shared between processes, so when this
        // activity runs in a process other than the main one, a per-process suffix is set; this
        // must happen before any WebView is created, hence before setContentView inflates the
        // detail WebView.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = getProcessName(this);
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        setContentView(R.layout.activity_periphery_info);
        StatusNavigationUtils.setStatusBarColor(this, 0);
        initStatusBarWhite();
        // Views are bound only after setContentView, so no bound field may be touched before this
        // line.
        ButterKnife.bind(this);
        Intent mIntent = getIntent();
        // The store id comes from the launching intent; the distance extra is read later, in
        // setSellerInfo.
        String mStoreId = mIntent.getStringExtra("store");
        mPeripheryPresenter = new PeripheryInfoPresenterImpl(PeripheryInfoActivity.this, this);
        mPeripheryPresenter.getGoodList(mStoreId);
        // The loading dialog is closed by onLoadFinished or loadError.
        showProgressDialog(getString(R.string.loading), true);

        mSchoolId = ApiCache.getInstance().getString("schoolId");
        UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
        // 未登录时不加载收货地址
        if (userAuthInfo != null) {
            // Guests get neither a user id nor an address request; later address refreshes reuse
            // mUserId and mSchoolId as set here.
            mUserId = userAuthInfo.getXUserId();
            mPeripheryPresenter.getDeliveryAddress(mUserId, mSchoolId);
        }
    }

    /**
     * Finds the running process whose pid equals this process's pid and returns its name, or null
     * when context is null or no entry matches.
     */
    private String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Handles the back, call, address, map and submit taps; the map and submit taps are throttled
     * by NoFastClickUtils.
     */
    @OnClick({R.id.image_back, R.id.image_call, R.id.linear_user_address, R.id.text_hint_address, R.id.text_submit_action,R.id.text_distance})
    public void onViewClick(View view) {
        switch (view.getId()) {
            /*返回*/
            case R.id.image_back:
                finish();
                break;
            /*拨打电话*/
            case R.id.image_call:
                actionCall();
                break;
            /*送货地址*/
            case R.id.linear_user_address:
            case R.id.text_hint_address:
                // The dialog starts from the current address. Picking an address shows it at once,
                // editing opens AddAddressActivity with REQUEST_EDIT_ADDRESS_CODE, and adding
                // opens it with REQUEST_ADD_ADDRESS_CODE.
                AddressBottomSheetDialog dialog = new AddressBottomSheetDialog(this, mAddressInfo, new AddressBottomSheetDialog.AddressItemListener() {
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
                        // Passes the chosen address so the editor can return its id;
                        // onActivityResult clears the selection when that id matches the current
                        // address.
                        Intent intent = new Intent(PeripheryInfoActivity.this, AddAddressActivity.class);
                        intent.putExtra("addressInfo", addressInfo);
                        startActivityForResult(intent, REQUEST_EDIT_ADDRESS_CODE);
                    }

                    @Override
                    public void startAddressAc() {
                        Intent intent = new Intent(PeripheryInfoActivity.this, AddAddressActivity.class);
                        startActivityForResult(intent, REQUEST_ADD_ADDRESS_CODE);
                    }
                });
                dialog.show();
                break;
            case R.id.text_distance:
                if(!NoFastClickUtils.isNoFastClick())return;
                // The map dialog opens only once the store is loaded and has a non-empty location.
                if(mStoreInfo==null)return;
                String storeShopLocation = mStoreInfo.getLocation();
                if (storeShopLocation != null && !TextUtils.isEmpty(storeShopLocation)) {
                    MapBottomDialog mapBottomDialog = new MapBottomDialog(this, storeShopLocation, mStoreInfo.getName());
                    mapBottomDialog.show();
                }
                break;
            case R.id.text_submit_action:
                if(!NoFastClickUtils.isNoFastClick())return;
                // Guests are sent to the login screen instead of ordering, and must tap submit
                // again afterwards.
                if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                    //先登录
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                /*下单*/
                submitOrder();
                break;
        }
    }

    /**
     * Fills the screen from the presenter's result. Order matters: the open-state block sets the
     * submit button first, then an empty coupon list overrides it to a disabled "暂无券信息", so a
     * store without coupons can never be ordered from.
     */
    @Override
    public void setSellerInfo(SellerInfo sellerInfo) {
        mStoreInfo = sellerInfo.getShop();
        // The score is divided by 10 for display, so a score of 45 shows as "4.5分".
        if (mStoreInfo != null) {
            /*名字*/
            mTextStoreName.setText(mStoreInfo.getName());
            /*评分*/
            mTextScore.setText(mStoreInfo.getScore() / 10.0f + "分");
            /*地址*/
            String address = mStoreInfo.getAddress();
            if (address != null && !TextUtils.isEmpty(address)) {
                mTextAddress.setText(address);
            } else {
                mTextAddress.setVisibility(View.GONE);
            }
            /*距离*/
            String distance = getIntent().getStringExtra("distance");
            // Distance comes from the launching intent, not from the store; without it the
            // distance view, which is also the map button, is hidden.
            if (distance != null && !TextUtils.isEmpty(distance)) {
                mTextDistance.setText("距您 " + distance);
            } else {
                mTextDistance.setVisibility(View.GONE);
            }
            /*背景*/
            String logo = mStoreInfo.getBgImage();
            if (logo != null && !TextUtils.isEmpty(logo)) {
                PicUtil.loadHttpPicNoCorner(this, logo, mImageBg);
            }
        }
        /*营业时间*/
        String onlineTime = "";
        String openTime = "";
        String openTime2 = "";
        String openTime3 = "";
        // Joins the non-empty business-hour ranges with commas in the order 1, 2, 3, and all seven
        // non-empty combinations are handled. For example, hours1 "08:00-12:00", an empty hours2
        // and hours3 "14:00-20:00" give "08:00-12:00,14:00-20:00". When all three are empty, the
        // online-time text is left as it is.
        if (mStoreInfo != null) {
            openTime=mStoreInfo.getBusinessHours1();
            openTime2 = mStoreInfo.getBusinessHours2();
            openTime3 = mStoreInfo.getBusinessHours3();
            if (TextUtils.isEmpty(openTime) && TextUtils.isEmpty(openTime2) && TextUtils.isEmpty(openTime3)) {
            } else {
                if (!TextUtils.isEmpty(openTime) && !TextUtils.isEmpty(openTime2) && !TextUtils.isEmpty(openTime3)) {
                    onlineTime = openTime + "," + openTime2 + "," + openTime3;
                } else if (!TextUtils.isEmpty(openTime) && TextUtils.isEmpty(openTime2) && TextUtils.isEmpty(openTime3)) {
                    onlineTime = openTime;
                } else if (!TextUtils.isEmpty(openTime) && !TextUtils.isEmpty(openTime2) && TextUtils.isEmpty(openTime3)) {
                    onlineTime = openTime + "," + openTime2;
                } else if (!TextUtils.isEmpty(openTime2) && !TextUtils.isEmpty(openTime3)) {
                    onlineTime = openTime2 + "," + openTime3;
                } else if (!TextUtils.isEmpty(openTime2) && TextUtils.isEmpty(openTime3)) {
                    onlineTime = openTime2;
                } else if (!TextUtils.isEmpty(openTime) && !TextUtils.isEmpty(openTime3)) {
                    onlineTime = openTime + "," + openTime3;
                } else if (!TextUtils.isEmpty(openTime3)) {
                    onlineTime = openTime3;
                }
                mTextOnlineTime.setText(onlineTime);
            }
        }

        /*是否上架*/
        if(mStoreInfo != null && mStoreInfo.getState()){

            if(mStoreInfo.getOpening()){
                // 是否正在营业 （营业时间间隔内）
                if (((TextUtils.isEmpty(openTime) && TextUtils.isEmpty(openTime2) && TextUtils.isEmpty(openTime3)) || !mStoreInfo.getWorking())) {
                    mTextOnlineTime.setText(getString(R.string.store_offline));
                    tvShopOpenState.setText("已打样");
                    textSubmitAction.setText("已打样");
                    textSubmitAction.setEnabled(false);
                    textSubmitAction.setBackground(CommonUtil.getDrawable(R.drawable.car_action_bg_default));
                }else{
                    tvShopOpenState.setText("营业中");
                    textSubmitAction.setText("下单");
                    textSubmitAction.setEnabled(true);
                    textSubmitAction.setBackground(CommonUtil.getDrawable(R.drawable.car_action_bg_focus));
                }

            }else{
                // Listed but not opening: shown as resting, and ordering is disabled.
                tvShopOpenState.setText("休息中");
                textSubmitAction.setText("休息中");
                textSubmitAction.setEnabled(false);
                textSubmitAction.setBackground(CommonUtil.getDrawable(R.drawable.car_action_bg_default));
            }
        }else{
            // A null store or a store whose state is false is shown as delisted.
            tvShopOpenState.setText("已下架");
            textSubmitAction.setText("已下架");
            textSubmitAction.setEnabled(false);
            textSubmitAction.setBackground(CommonUtil.getDrawable(R.drawable.car_action_bg_default));
        }

        /*券信息*/
        mPeripheryInfoList = sellerInfo.getPeriphery();
        // Builds one coupon fragment and one indicator dot per coupon in the same order, so page
        // index i maps to dot i in initCouponData.
        if (mPeripheryInfoList != null && mPeripheryInfoList.size() > 0) {
            List<Fragment> mFragmentList = new ArrayList<>();
            mViewList = new ArrayList<>();
            for (int i = 0; i < mPeripheryInfoList.size(); i++) {
                mFragmentList.add(PeripheryCouponFragment.getInstance(mPeripheryInfoList.get(i)));
                View view = new View(this);
                // Each dot is 21 by 21 px with 9 px margins on both sides; the dot row is hidden
                // when there is only one coupon.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(7 * 3, 7 * 3);
                view.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_shape_default));
                params.setMarginStart(3 * 3);
                params.setMarginEnd(3 * 3);
                view.setLayoutParams(params);
                mViewList.add(view);
                mLinearIndicator.addView(view);
                if (mPeripheryInfoList.size() == 1) {
                    mLinearIndicator.setVisibility(View.GONE);
                }
            }
            mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), mFragmentList));
            // onPageSelected does not fire for the initial page, so the first coupon's data is
            // loaded here explicitly.
            initCouponData(mPeripheryInfoList.get(0), 0);
        } else {
            textSubmitAction.setText("暂无券信息");
            textSubmitAction.setEnabled(false);
            textSubmitAction.setBackground(CommonUtil.getDrawable(R.drawable.car_action_bg_default));
        }

        // Each page switch reloads the rule, prices and details, and moves the dot highlight to
        // the coupon at that index.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                initCouponData(mPeripheryInfoList.get(position), position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Branches are tested in order. The first needs RESULT_OK, so a result code of 1000 with data
     * always takes the refresh branch, even when it answers the edit or add request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADDRESS_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                mAddressInfo = data.getParcelableExtra("addressInfo");
                if (mAddressInfo != null) {
                    mTextUserAddress.setText(mAddressInfo.getBuilding() + "，" + mAddressInfo.getAddress());
                    mTextUserName.setText(mAddressInfo.getName() + "    " + mAddressInfo.getTel());
                    mTextUserName.setVisibility(View.VISIBLE);
                }
            }
        } else if (resultCode == 1000 && data != null) {
            // Stores the edited id and switches setDefaultAddress into re-match mode before
            // requesting the fresh address list.
            mEditAddressId = data.getStringExtra("addressId");
            isEditAddress = true;
            mPeripheryPresenter.getDeliveryAddress(mUserId, mSchoolId);
        } else if (requestCode == REQUEST_EDIT_ADDRESS_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String addressId = data.getStringExtra("addressId");
                // Clears the selection only when the returned id is the one currently chosen; any
                // other id leaves it untouched.
                if (mAddressInfo != null && TextUtils.equals(mAddressInfo.getId(), addressId)) {
                    mAddressInfo = null;
                    mLinearUserAddress.setVisibility(View.INVISIBLE);
                    mTextHintAddress.setVisibility(View.VISIBLE);
                }
            }
        }else if (requestCode == REQUEST_ADD_ADDRESS_CODE&&data!=null){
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

    /**
     * When the store publishes its phone, its number is offered under the seller-phone title, with
     * the fixed number used when that phone is empty; otherwise the fixed number is offered under
     * the contact-us title.
     */
    private void actionCall() {
        if (mStoreInfo == null) return;
        String telephone = mStoreInfo.getTelephone();
        if (mStoreInfo.getOpenTelephone()) {
            if (Kits.Empty.check(telephone)) {
                telephone = "000-12345678";
            }
            actionCall(CommonUtil.getString(R.string.text_seller_tel), telephone);
        } else {
            actionCall(CommonUtil.getString(R.string.text_contact_us), "000-12345678");
        }
    }

    private void actionCall(String title, String phone) {
        CallBottomSheetDialog bottomSheetDialog = new CallBottomSheetDialog(this);
        bottomSheetDialog.initData(phone, title);
        bottomSheetDialog.setCallActionListener(() -> {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri uri = Uri.parse("tel:" + phone);
            intent.setData(uri);
            startActivity(intent);
        });
        bottomSheetDialog.show();
    }

    /**
     * Called with the created order. It hands the order number, fees and type to PayActivity, then
     * finishes so that back from payment does not return here. payFee is the displayed sell-price
     * text, "¥" prefix included, while totalFee comes from the order; the order number is also
     * stored in ApiCache under "payOrder".
     */
    @Override
    public void setOrderDetailInfo(OrderListInfoV data) {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("storeName", mStoreInfo.getName());
        ApiCache.getInstance().putString("payOrder", data.getOrder_no());
        intent.putExtra("totalFee", data.getTotal_fee());
        intent.putExtra("payFee", mTextSellPrice.getText().toString());
        intent.putExtra("orderNo", data.getOrder_no());
        intent.putExtra("createTime", DateUtil.getCurrentTime());
        intent.putExtra("type", data.getType());
        startActivity(intent);
        finish();
    }

    /**
     * Shows the message and closes the loading dialog opened by onCreate or submitOrder.
     */
    @Override
    public void loadError(String message) {
        showWarning(message);
        dismissProgressDialog();
    }

    @Override
    public void onLoadFinished() {
        dismissProgressDialog();
    }

    /**
     * Receives the presenter's address result. Normally it takes the given default, or clears the
     * selection when that is null. After an edit it ignores the argument and looks up the current
     * address id in the presenter's list: a match refreshes the shown details, while no match or
     * an empty list clears them. With no current address or no edited id, nothing changes.
     */
    @Override
    public void setDefaultAddress(AddressInfo addressInfo) {
        if (!isEditAddress) {
            if (addressInfo != null) {
                mAddressInfo = addressInfo;
                // Only the texts change here; the hint and address-row visibility keep their
                // current state.
                mTextUserName.setText(String.format("%s   %s", addressInfo.getName(), mAddressInfo.getTel()));
                mTextUserAddress.setText(String.format("%s，%s", mAddressInfo.getBuilding(), mAddressInfo.getAddress()));
            } else {
                mAddressInfo = null;
                mTextUserName.setText("");
                mTextHintAddress.setVisibility(View.VISIBLE);
                mLinearUserAddress.setVisibility(View.INVISIBLE);
            }
        } else {
            List<AddressInfo> addressList = mPeripheryPresenter.getAddressList();
            if (addressList != null && addressList.size() > 0) {
                if (mAddressInfo != null && !TextUtils.isEmpty(mEditAddressId)) {

                    boolean isExist = false;

                    for (AddressInfo info : addressList) {
                        if (TextUtils.equals(mAddressInfo.getId(), info.getId())) {
                            isExist = true;
                            mAddressInfo = info;
                            mTextUserName.setText(String.format("%s   %s", info.getName(), mAddressInfo.getTel()));
                            mTextUserAddress.setText(String.format("%s，%s", mAddressInfo.getBuilding(), mAddressInfo.getAddress()));
                            mTextUserName.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                    if (!isExist) {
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

    /**
     * Shows one coupon and highlights dot index. mViewList must already hold one dot per coupon,
     * which setSellerInfo ensures before the first call.
     */
    private void initCouponData(PeripheryCouponInfo couponInfo, int index) {
        mPeripheryCouponInfo = couponInfo;
        mTextRule.setText(couponInfo.getRule());
        String mSellPrice = "¥" + DataUtil.formatPrice(couponInfo.getSellPrice());
        String mPrice = "¥" + DataUtil.formatPrice(couponInfo.getPrice());
        SpannableString mSpannableString = new SpannableString(mSellPrice);
        // AbsoluteSizeSpan(50) is in pixels and covers only the first character, the "¥" sign; the
        // rest of the price keeps the view's own text size.
        mSpannableString.setSpan(new AbsoluteSizeSpan(50), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextSellPrice.setText(mSpannableString);
        SpannableString mMarksPrice = new SpannableString(mPrice);
        mMarksPrice.setSpan(new AbsoluteSizeSpan(50), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextPrice.setText(mMarksPrice);
        // The strike-through flag is OR'ed into the existing paint flags, so other flags survive
        // and repeated calls keep it set.
        mTextPrice.getPaint().setFlags(mTextPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        String details = couponInfo.getDetails();
        // Only the details header is hidden when details are empty; the WebView is loaded either
        // way.
        if (details == null || TextUtils.isEmpty(details)) {
            mTextPeripheryInfo.setVisibility(View.GONE);
        } else {
            mTextPeripheryInfo.setVisibility(View.VISIBLE);
        }
        mInfoWebView.loadDataWithBaseURL(null, couponInfo.getDetails(), "text/html", "utf-8", null);
        // Returning true after loadUrl keeps tapped links inside this WebView.
        mInfoWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Only the dot at index is orange; every other dot is reset, so the previous highlight is
        // cleared.
        for (int i = 0; i < mViewList.size(); i++) {
            if (i == index) {
                mViewList.get(index).setBackground(ContextCompat.getDrawable(this, R.drawable.circle_shape_orange));
            } else {
                mViewList.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.circle_shape_default));
            }
        }
    }

    /**
     * Builds a single-item order for the selected coupon, with count and amount 1, pay and total
     * fees both equal to the coupon's sell price, and type fields set to "PERIPHERY". It returns
     * without doing anything while the store or coupon is not loaded.
     */
    private void submitOrder() {
        if (mStoreInfo == null || mPeripheryCouponInfo == null) return;
        OrderParamsV params = new OrderParamsV();
        List<FoodsParams> mFoodsParams = new ArrayList<>();
        FoodsParams mParams = new FoodsParams();
        mParams.setCount(1);
        mParams.setAmount(1);
        mParams.setId(mPeripheryCouponInfo.getId());
        mParams.setName(mPeripheryCouponInfo.getName());
        mParams.setGoodsType("PERIPHERY");
        mFoodsParams.add(mParams);
        params.setPlatform("ANDROID");
        params.setType("PERIPHERY");
        if (UserAuthInfo.Companion.getUserAuthInfo() != null) {
            params.setUser(UserAuthInfo.Companion.getUserAuthInfo().getXUserId());
        }
        params.setPayFee(mPeripheryCouponInfo.getSellPrice());
        params.setTotalFee(mPeripheryCouponInfo.getSellPrice());
        params.setDisType("PERIPHERY");
        params.setSchool(mStoreInfo.getSchool());
        if (mAddressInfo != null) {
            // The address is sent as "name,tel,building address"; for example, name A, tel 123,
            // building B and address 101 give "A,123,B 101".
            params.setAddress(mAddressInfo.getName() + "," + mAddressInfo.getTel() + "," + mAddressInfo.getBuilding() + " " + mAddressInfo.getAddress());
        }
        Map<String, List<FoodsParams>> mDetailMap = new HashMap<>(1);
        // The order details map holds a single entry: the store id mapped to the one-item list.
        mDetailMap.put(mStoreInfo.getId(), mFoodsParams);
        params.setOrderDetailForm(mDetailMap);
        mPeripheryPresenter.submitOrder(params);
        // The progress dialog closes via onLoadFinished or loadError, and success arrives in
        // setOrderDetailInfo.
        showProgressDialog("正在提交订单", true);
    }

}
