/*
 * Shows one store's page: a two-page pager with the dish-ordering fragment and the store-details
 * fragment, a header filled from store data, a cart bar, coupons, sharing to a WeChat mini program
 * and calling the store. onCreate reads the store id and the reorder extras, builds the fragments
 * and starts a coupon fetch for logged-in users. The ordering fragment drives the header through
 * setSellerStoreCallBack, the floating view through setChopCarState and the progress dialog
 * through startLoading and endLoading, while the presenter answers through the ISellerView
 * methods. mStoreInfo stays null until the fragment reports the store, so share and call taps do
 * nothing before then.
 */
package com.bridatra.bjwl.seller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.example.commonlibrary.util.SpUtils;
import com.example.commonlibrary.widget.GridViewForScrollView;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.main.adapter.MainPagerAdapter;
import com.bridatra.bjwl.order.bean.OrderFoodListInfo;
import com.bridatra.bjwl.seller.adapter.CouponTypeAdapter;
import com.bridatra.bjwl.seller.bean.StoreInfo;
import com.bridatra.bjwl.seller.fragment.OrderDishesFragment;
import com.bridatra.bjwl.seller.fragment.SellerFragment;
import com.bridatra.bjwl.seller.presenter.SellerPresenter;
import com.bridatra.bjwl.seller.presenter.impl.SellerPresenterImpl;
import com.bridatra.bjwl.seller.view.CallBottomSheetDialog;
import com.bridatra.bjwl.seller.view.CouponPopupWindow;
import com.bridatra.bjwl.seller.view.ISellerView;
import com.bridatra.bjwl.util.PicUtil;

import java.util.ArrayList;
import java.util.List;

public class SellerInfoActivity extends BaseActivity implements OrderDishesFragment.SellerStoreCallBack,ISellerView, OrderDishesFragment.LoadingDataListener, CouponPopupWindow.CouponActionListener {
    /**
     * The views below are injected by ButterKnife.bind in onCreate, so they are null until that
     * call has run.
     */
    @BindView(R.id.text_car_count)
    public TextView mTextCarCount;
    @BindView(R.id.text_total_price)
    public TextView mTextTotalPrice;
    @BindView(R.id.text_mini_fee)
    public TextView mTextMiniFee;
    @BindView(R.id.text_confirm)
    public TextView mTextConfirm;
    @BindView(R.id.relative_bottom)
    public RelativeLayout mRelativeMain;
    @BindView(R.id.view_float)
    View mViewFloat;
    @BindView(R.id.image_shop_car)
    public ImageView mImageShopCar;
    @BindView(R.id.image_call_seller)
    public ImageView mImageCallSeller;
    @BindView(R.id.text_delivery_fee)
    public TextView mTextDeliveryFee;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.text_tab_foods)
    TextView mTextTabFoods;
    @BindView(R.id.text_tab_seller)
    TextView mTextTabSeller;
    @BindView(R.id.view_split_food)
    View mViewSplitFood;
    @BindView(R.id.view_split_seller)
    View mViewSplitSeller;
    @BindView(R.id.text_mouth_sale)
    TextView mTextMouthSale;
    @BindView(R.id.text_score)
    TextView mTextScore;
    @BindView(R.id.text_canteen)
    TextView mTextCanteen;
    @BindView(R.id.image_default_pic)
    ImageView mImageStorePic;
    @BindView(R.id.text_online_time)
    TextView mTextOnlineTime;
    @BindView(R.id.text_notation_desc)
    TextView mTextNoticeDesc;
    @BindView(R.id.linear_notation)
    LinearLayout mLinearNotation;
    @BindView(R.id.text_store_time)
    TextView mTextStoreTime;
    @BindView(R.id.linear_store_time)
    LinearLayout mLinearStoreTime;
    @BindView(R.id.image_weather)
    ImageView mImageWeather;
    @BindView(R.id.coupon_grid_view)
    GridViewForScrollView mCouponTypeGridView;
    @BindView(R.id.relative_coupon)
    RelativeLayout mRelativeCoupon;
    @BindView(R.id.relative_parent)
    RelativeLayout mRelativeParent;
    @BindView(R.id.relative_store_info)
    RelativeLayout mRelativeStoreInfo;

    private SellerPresenter mSellerPresenter;
    // 店铺信息
    private StoreInfo mStoreInfo;
    /**
     * Kept so that setSellerStoreCallBack can pass the loaded store on to the details page.
     */
    private SellerFragment mSellerFragment;
    /**
     * The reorder flag and the earlier order's dishes come from the intent and are handed
     * unchanged to the ordering fragment.
     */
    private boolean isOrderAgain;
    private List<OrderFoodListInfo> mFoodListList;
    /**
     * Rebuilt on every tap of the coupon button; setCouponListData refreshes it only while it is
     * showing.
     */
    private CouponPopupWindow mCouponPopWindow;
    /**
     * The latest coupon list from the presenter; it is only set in setCouponListData, so it stays
     * null until a fetch returns, and a new popup is built from whatever it holds.
     */
    private List<CouponInfo> mCouponInfoList;
    /**
     * The coupon of the last claim request, read when the result arrives so its name can be
     * reported.
     */
    private CouponInfo mCouponInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarWhite();
        // Binding must come before initFragment, which uses mViewPager and the tab views.
        ButterKnife.bind(this);
        //接收数据
        Intent intent = getIntent();
        String storeId = intent.getStringExtra("store");
        // Missing extras give false and null, which the ordering fragment then receives as they
        // are.
        isOrderAgain = intent.getBooleanExtra("isOrderAgain", false);
        mFoodListList = intent.getParcelableArrayListExtra("orderFoodList");
        initFragment(storeId);
        //Presenter
        mSellerPresenter = new SellerPresenterImpl(this, this);
        //优惠信息
        if (UserAuthInfo.Companion.getUserAuthInfo() != null) {
            mSellerPresenter.getStoreCouponList(storeId);
        }
    }

    //初始化Fragment
    private void initFragment(String storeId) {
        // Fragment List
        List<Fragment> fragmentArrayList = new ArrayList<>();
        // The list order fixes the page indices: ordering is page 0 and store details is page 1,
        // matching onPageSelected and the tab taps.
        OrderDishesFragment orderDishesFragment = OrderDishesFragment.getInstance(storeId, isOrderAgain, mFoodListList);
        mSellerFragment = SellerFragment.getInstance();
        // Registers this activity for the SellerStoreCallBack methods and for the loading
        // callbacks below.
        orderDishesFragment.setSellerImageCallBack(this);
        // 加载数据Loading
        orderDishesFragment.setLoadingDataListener(this);
        // 添加Fragment
        fragmentArrayList.add(orderDishesFragment);
        fragmentArrayList.add(mSellerFragment);
        //设置ViewPager的适配器
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragmentArrayList));
        //选中
        enableFoodTab();
        //监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with swipes; with two pages no other position
                // occurs.
                switch (position) {
                    case 0:
                        enableFoodTab();
                        break;
                    case 1:
                        enableSellerTab();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void setSellerStoreCallBack(StoreInfo storeInfo) {
        // Called by the ordering fragment with the loaded store; each header part falls back to a
        // default when its field is empty.
        mStoreInfo = storeInfo;
        String cover = mStoreInfo.getBgImage();
        if (cover != null && !TextUtils.isEmpty(cover)) {
            // The cover is loaded with a bottom corner value of 12; without a cover the school's
            // default background from preferences is used.
            PicUtil.loadPicBottomConner(this, cover, mImageStorePic, 12);
        } else {
            //兜底用学校背景图
            PicUtil.loadPicBottomConner(this, SpUtils.getSchoolDefaultBgImage(),
                    mImageStorePic, 12);
        }
        String address = mStoreInfo.getAddress();
        if (address != null && !TextUtils.isEmpty(address)) {
            mTextCanteen.setText(address);
        } else {
            mTextCanteen.setText("未设置地址");
        }
        // The score is divided by 10 as a float, so a score of 45 shows as 4.5分.
        mTextScore.setText((float) mStoreInfo.getScore() / 10 + "分");
        mTextMouthSale.setText("月销" + mStoreInfo.getMonthSale() + "单");
        String businessHours1 = mStoreInfo.getBusinessHours1();
        String businessHours2 = mStoreInfo.getBusinessHours2();
        String businessHours3 = mStoreInfo.getBusinessHours3();
        // The branches cover all eight empty or non-empty combinations of the three hours and join
        // the non-empty ones with commas. Order matters: the hours-2-and-3 branch is reached only
        // after the all-three check fails, so hours 1 is empty there. Only hours 1 and 3 set falls
        // through to the 1-and-3 branch.
        if (TextUtils.isEmpty(businessHours1) && TextUtils.isEmpty(businessHours2) && TextUtils.isEmpty(businessHours3)) {
            mTextOnlineTime.setText(getString(R.string.store_offline));
        } else if (!TextUtils.isEmpty(businessHours1) && !TextUtils.isEmpty(businessHours2) && !TextUtils.isEmpty(businessHours3)) {
            mTextOnlineTime.setText("营业时间 " + businessHours1 + "," + businessHours2 + "," + businessHours3);
        } else if (!TextUtils.isEmpty(businessHours1) && TextUtils.isEmpty(businessHours2) && TextUtils.isEmpty(businessHours3)) {
            mTextOnlineTime.setText("营业时间 " + businessHours1);
        } else if (!TextUtils.isEmpty(businessHours1) && !TextUtils.isEmpty(businessHours2) && TextUtils.isEmpty(businessHours3)) {
            mTextOnlineTime.setText("营业时间 " + businessHours1 + "," + businessHours2);
        } else if (!TextUtils.isEmpty(businessHours2) && !TextUtils.isEmpty(businessHours3)) {
            mTextOnlineTime.setText("营业时间 " + businessHours2 + "," + businessHours3);
        } else if (!TextUtils.isEmpty(businessHours2) && TextUtils.isEmpty(businessHours3)) {
            mTextOnlineTime.setText("营业时间 " + businessHours2);
        } else if (!TextUtils.isEmpty(businessHours1) && !TextUtils.isEmpty(businessHours3)) {
            mTextOnlineTime.setText("营业时间 " + businessHours1 + "," + businessHours3);
        } else if (!TextUtils.isEmpty(businessHours3)) {
            mTextOnlineTime.setText("营业时间 " + businessHours3);
        }
        // The details page gets the same StoreInfo object.
        if (mSellerFragment != null) {
            mSellerFragment.setStoreInfo(mStoreInfo);
        }
        // 公告数据
        String notice = mStoreInfo.getNotice();
        if (notice != null && !TextUtils.isEmpty(notice)) {
            // 展示公告
            mLinearNotation.setVisibility(View.VISIBLE);
            mTextNoticeDesc.setText(notice);
            // Selecting the notice text is what lets a marquee TextView scroll; whether it scrolls
            // depends on the layout's ellipsize setting.
            mTextNoticeDesc.setSelected(true);
        } else {
            // 隐藏公告
            mLinearNotation.setVisibility(View.GONE);
        }
        int time = mStoreInfo.getTotalTime();
        boolean isPremium = mStoreInfo.isPremiumSurcharge();
        if (time != 0) {
            // 展示平均时长
            mLinearStoreTime.setVisibility(View.VISIBLE);
            // Integer division by 60: 1500 shows 25分钟 and 119 shows 1. A value of zero hides the
            // row instead.
            mTextStoreTime.setText("平均时长" + (time / 60) + "分钟");
            // When the premium surcharge flag is false, the bad-weather icon and colour are used;
            // otherwise the normal ones are used.
            if (!isPremium) {
                mImageWeather.setImageResource(R.drawable.ic_evil_weather);
                mTextStoreTime.setTextColor(ContextCompat.getColor(this, R.color.evil_weather_color));
            } else {
                mTextStoreTime.setTextColor(ContextCompat.getColor(this,R.color.normal_weather_color));
                mImageWeather.setImageResource(R.drawable.ic_normal_weather);
            }
        } else {
            // 隐藏平均时长
            mLinearStoreTime.setVisibility(View.GONE);
        }
        // The store counts as resting only when both state and opening are false: the minimum-fee
        // text is replaced by the rest message and confirm is hidden.
        if (!mStoreInfo.getState() && !mStoreInfo.getOpening()) {
            //如果店铺休息中
            mTextMiniFee.setText(getString(R.string.store_break));
            mTextConfirm.setVisibility(View.GONE);
            mTextMiniFee.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setChopCarState(boolean isShow) {
        // Shows or hides the floating view as the ordering fragment asks.
        mViewFloat.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.image_back, R.id.image_action_share, R.id.image_call_seller,
            R.id.relative_tab_foods, R.id.relative_tab_seller, R.id.tv_coupon_show})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                // 关闭界面
                finish();
                break;
            case R.id.image_action_share:
                if (mStoreInfo != null) {
                    // The share path needs a user id, so a logged-out user gets a warning instead.
                    if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                        showWarning("请先登录");
                        return;
                    }
                    shareWeChatAction(mStoreInfo.getName(), mStoreInfo.getSchool(), mStoreInfo.getId(),
                            UserAuthInfo.Companion.getUserAuthInfo().getXUserId(), mStoreInfo.getLogo());
                }
                break;
            case R.id.image_call_seller:
                // 联系商家
                showCallWindow();
                break;
            case R.id.relative_tab_foods:
                // Tab taps set the highlight at once and then move the pager; onPageSelected then
                // sets the same state again.
                enableFoodTab();
                mViewPager.setCurrentItem(0);
                break;
            case R.id.relative_tab_seller:
                enableSellerTab();
                mViewPager.setCurrentItem(1);
                break;
            case R.id.tv_coupon_show:
                //优惠窗口
                if (NoFastClickUtils.isNoFastClick()) {
                    View popContentView = LayoutInflater.from(this).inflate(R.layout.layout_coupon_window_view, null);
                    mCouponPopWindow = new CouponPopupWindow(this, popContentView, mCouponInfoList,
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mCouponPopWindow.showAsDropDown(mRelativeStoreInfo);
                    // Claims made in the popup come back through assignCouponAction.
                    mCouponPopWindow.setCouponActionListener(this);
                }

                break;
            default:
                break;
        }
    }

    // Food选中
    private void enableFoodTab() {
        mTextTabFoods.setSelected(true);
        mTextTabSeller.setSelected(false);
        mViewSplitFood.setVisibility(View.VISIBLE);
        mViewSplitSeller.setVisibility(View.INVISIBLE);
    }

    //商家选中
    private void enableSellerTab() {
        mTextTabSeller.setSelected(true);
        mTextTabFoods.setSelected(false);
        mViewSplitFood.setVisibility(View.INVISIBLE);
        mViewSplitSeller.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses the title and number. When the store's telephone is open, its number is used, or the
     * fixed fallback number if that is empty. Otherwise the contact-us title is used with the
     * fallback number. Nothing happens before store data arrives.
     */
    public void showCallWindow() {
        if (mStoreInfo != null) {
            String phoneNumber = CommonUtil.getString(mStoreInfo.getTelephone());
            if (mStoreInfo.getOpenTelephone()) {
                //如果没有电话联系客服
                if (Kits.Empty.check(phoneNumber)) {
                    phoneNumber = "000-55550100";
                }
                actionCall(CommonUtil.getString(R.string.text_seller_tel), phoneNumber);
            } else {
                actionCall(CommonUtil.getString(R.string.text_contact_us), "000-55550100");
            }
        }
    }

    // 拉起拨号
    private void actionCall(String title, String phone) {
        // The bottom sheet only shows the number; the dial intent is built only when its call
        // action fires.
        CallBottomSheetDialog callDialog = new CallBottomSheetDialog(this);
        // 设置数据
        callDialog.initData(phone, title);
        callDialog.setCallActionListener(() -> {
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call,
            // so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        });
        callDialog.show();
    }

    @Override
    public void onAssignCouponResult(boolean isSuccess, String desc) {
        // Closes the dialog opened in assignCouponAction before reporting the result.
        dismissProgressDialog();
        if (isSuccess) {
            if (mCouponInfo != null) {
                // Reports the claimed coupon's name to the presenter.
                mSellerPresenter.actionCoupon(mCouponInfo.getName());
            }
            showSuccess("优惠券领取成功");
            // 刷新卡券列表
            if (mStoreInfo != null) {
                // Refetches the list so that a popup still on screen gets the updated coupons
                // through setCouponListData.
                mSellerPresenter.getStoreCouponList(mStoreInfo.getId());
            }
        } else {
            showWarning(desc);
        }
    }

    @Override
    public void setCouponTypeAdapter(CouponTypeAdapter couponTypeAdapter) {
        mCouponTypeGridView.setAdapter(couponTypeAdapter);
        // The coupon row is shown only when the adapter has at least one entry.
        if (couponTypeAdapter.getCount() > 0) {
            mRelativeCoupon.setVisibility(View.VISIBLE);
        } else {
            mRelativeCoupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCouponListData(List<CouponInfo> couponInfoList) {
        mCouponInfoList = couponInfoList;
        if (mCouponPopWindow != null && mCouponPopWindow.isShowing()) {
            mCouponPopWindow.refreshCouponList(couponInfoList);
        }
    }

    @Override
    public void assignCouponAction(CouponInfo couponInfo) {
        // Remembered for the result callback; a second claim made before the first returns
        // replaces it.
        mCouponInfo = couponInfo;
        showProgressDialog("正在领取", true);
        mSellerPresenter.assignCouponList(couponInfo.getId());
    }

    private void shareWeChatAction(String name, String school, String storeId, String userId, String logo) {
        // Builds a WeChat mini-program share whose path carries the school, store id and user id
        // as query parameters, with the logo used both as thumbnail and as URL.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(name);//标题
        sp.setWxUserName("YOUR_MINI_PROGRAM_ID"); // 小程序原始ID
        sp.setWxPath("/pages/store/store?school=" + school + "&storeId=" + storeId
                + "&userId=" + userId);//小程序path
        sp.setText(name);//描述
        sp.setImageUrl(logo);// 缩略图
        sp.setUrl(logo);
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);// 小程序分享
        sp.setWxMiniProgramType(0);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        //执行分享
        wechat.share(sp);
    }

    @Override
    public void startLoading() {
        // Paired with endLoading; both are called by the ordering fragment around its data load.
        showProgressDialog(getString(R.string.loading), true);
    }

    @Override
    public void endLoading() {
        dismissProgressDialog();
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the close animation for both enter and exit on every call to finish, including the
        // one made by the back button.
        overridePendingTransition(R.anim.activity_close, R.anim.activity_close);
    }
}
