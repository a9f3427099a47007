/*
 * Fragment for the home screen of the currently selected school, showing a banner carousel, a
 * notice, haggle, recommended and guess-like store strips, group-buy and flash-sale grids and a
 * flash-sale countdown. It implements ILastHomeView, so the presenter it creates with itself as
 * the view hands results back through the set* callbacks further down. Startup either turns the
 * cached school JSON into a school through the presenter or opens the school picker, and a
 * confirmed school leads to loadData, which fires the requests that fill each section.
 * mSchoolInfo, lat/lng, isRefresh and isScrollTop are shared by the click handlers, the callbacks
 * and the scroll listener, which recolours the title bar between the banner colour and white.
 */
package com.bridatra.bjwl.home.last;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.example.commonlibrary.util.DisplayUtil;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.example.commonlibrary.widget.GridViewForScrollView;
import com.example.commonlibrary.widget.NoScrollListView;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.google.zxing.activity.CaptureActivity;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.ScrollRecyclerView;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.baidu.location.LocationListener;
import com.bridatra.bjwl.base.BaseFragment;
import com.bridatra.bjwl.base.MyBannerAdapter;
import com.bridatra.bjwl.bicycle.BicycleHomeActivity;
import com.bridatra.bjwl.canteen.CanteenTableActivity;
import com.bridatra.bjwl.coupon.CouponDialog;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.errands.ErrandsActivity;
import com.bridatra.bjwl.food.FoodActivity;
import com.bridatra.bjwl.group.GroupBuyActivity;
import com.bridatra.bjwl.group.bean.GroupFoodInfo;
import com.bridatra.bjwl.home.adapter.HomeGroupFoodAdapter;
import com.bridatra.bjwl.home.adapter.HomeHaggleAdapter;
import com.bridatra.bjwl.home.adapter.HomeModuleAdapter;
import com.bridatra.bjwl.home.adapter.HomeSeckillFoodAdapter;
import com.bridatra.bjwl.home.adapter.HomeStoreAdapter;
import com.bridatra.bjwl.home.adapter.RecommendStoreAdapter;
import com.bridatra.bjwl.home.bean.HomeBannerConfigInfo;
import com.bridatra.bjwl.home.bean.HomeSeckillInfo;
import com.bridatra.bjwl.home.bean.RechargeInfo;
import com.bridatra.bjwl.home.bean.RechargeShareInfo;
import com.bridatra.bjwl.home.bean.SchoolNoticesInfo;
import com.bridatra.bjwl.home.bean.StoreListInfo;
import com.bridatra.bjwl.home.presenter.LastHomePresenter;
import com.bridatra.bjwl.home.presenter.impl.LastHomePresenterImpl;
import com.bridatra.bjwl.home.view.CustomScrollView;
import com.bridatra.bjwl.home.view.ILastHomeView;
import com.bridatra.bjwl.home.view.RechargeAcDialog;
import com.bridatra.bjwl.home.view.RechargeShareDialog;
import com.bridatra.bjwl.home.view.TakeFoodDialog;
import com.bridatra.bjwl.login.LoginActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.main.bean.BannerInfo;
import com.bridatra.bjwl.main.bean.CanteensInfo;
import com.bridatra.bjwl.main.bean.HappyCardBean;
import com.bridatra.bjwl.main.bean.HaggleInfo;
import com.bridatra.bjwl.main.bean.LabelInfo;
import com.bridatra.bjwl.main.bean.SchoolErrandsConfig;
import com.bridatra.bjwl.msg.HistoryMsgActivity;
import com.bridatra.bjwl.pay.ScanPayActivity;
import com.bridatra.bjwl.periphery.PeripheryActivity;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.search.SearchActivity;
import com.bridatra.bjwl.search.widget.SpaceItemDecoration;
import com.bridatra.bjwl.seckill.SeckillFoodActivity;
import com.bridatra.bjwl.seckill.bean.SeckillFoodInfo;
import com.bridatra.bjwl.seller.activity.SellerInfoActivity;
import com.bridatra.bjwl.setting.SetSchoolActivity;
import com.bridatra.bjwl.shopper.ShopperActivity;
import com.bridatra.bjwl.take.TakeIngActivity;
import com.bridatra.bjwl.take.TakeReadActivity;
import com.bridatra.bjwl.take.bean.TakeInfo;
import com.bridatra.bjwl.util.SeckillDownTimerUtils;
import com.bridatra.bjwl.web.BannerActivity;
import com.bridatra.bjwl.web.CommonWebActivity;
import com.bridatra.bjwl.web.PlatformWebActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * 首页
 */
public class LastHomeFragment extends BaseFragment implements ILastHomeView, CustomScrollView.OnScrollChangeListener
        , HomeHaggleAdapter.OnHaggleItemClickListener {

    /**
     * ButterKnife fills these views in onCreateView and clears them in onDestroyView, so they can
     * only be used between those two calls.
     */
    @BindView(R.id.linear_seckill)
    LinearLayout mLinearSeckill;
    @BindView(R.id.recycler_recommend_view)
    ScrollRecyclerView mRecycleRecommendView;
    @BindView(R.id.linear_recommend)
    LinearLayout mLinearRecommend;
    @BindView(R.id.linear_group)
    LinearLayout mLinearGroup;
    @BindView(R.id.swipe_refresh_view)
    SuperSwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.linear_guess_like)
    LinearLayout mLinearGuessLike;
    @BindView(R.id.recycler_like_view)
    ScrollRecyclerView mRecycleLikeView;
    @BindView(R.id.grid_seckill_view)
    GridViewForScrollView mSeckillListView;
    @BindView(R.id.grid_group_view)
    GridViewForScrollView mGroupListView;
    @BindView(R.id.store_list_view)
    NoScrollListView mStoreListView;
    @BindView(R.id.text_school)
    TextView mTextSchool;
    @BindView(R.id.text_page_num)
    TextView mTextPageNum;
    @BindView(R.id.text_like_page_num)
    TextView mTextLikePageNum;
    @BindView(R.id.roll_page_view)
    Banner mRollPagerView;
    @BindView(R.id.custom_scroll_view)
    CustomScrollView mScrollView;
    @BindView(R.id.view_bar_title)
    View mViewBarTitle;
    @BindView(R.id.view_msg_count)
    TextView mViewMsgCount;
    @BindView(R.id.view_bar_gradient)
    View mViewBarGradient;
    @BindView(R.id.image_loc)
    ImageView mImageLoc;
    @BindView(R.id.image_msg)
    ImageView mImageMsg;
    @BindView(R.id.image_scan)
    ImageView mImageScan;
    @BindView(R.id.text_notation_desc)
    TextView mTextNotation;
    @BindView(R.id.linear_notation)
    LinearLayout mLinearNotation;
    @BindView(R.id.text_hour)
    TextView mTextHour;
    @BindView(R.id.text_minute)
    TextView mTextMinute;
    @BindView(R.id.text_second)
    TextView mTextSecond;
    @BindView(R.id.text_seckill_state)
    TextView mTextSeckillState;
    @BindView(R.id.linear_haggle)
    LinearLayout mLinearHaggle;
    @BindView(R.id.recycler_haggle_view)
    ScrollRecyclerView mHaggleListView;

    /**
     * Request code for SetSchoolActivity. onActivityResult uses it to tell a school choice apart
     * from a QR scan result, which comes back under 11002.
     */
    private static final int REQUEST_CODE = 11;
    /**
     * List currently shown by the carousel. The click and page-change listeners look items up in
     * it by position, so it has to be replaced whenever the adapter's data is replaced.
     */
    private List<BannerInfo> mBannerList;
    /**
     * Coordinates sent with the recommended-store requests. They stay 0 until they are taken from
     * the map location in onCreateView or parsed from the school's location string in
     * setDefaultSchool.
     */
    private double lat, lng;
    /**
     * Location from the Baidu location service. When it is non-null, setDefaultSchool keeps the
     * device coordinates and does not use the school's own location string.
     */
    private BDLocation mLocation;
    /**
     * True while the scroll view is at its top. Only then does a banner page change recolour the
     * title bar, so the bar stays white while the user is scrolled down.
     */
    private boolean isScrollTop = true;
    private RecommendStoreAdapter mGuessLikeAdapter;
    private MyBannerAdapter mMyBannerAdapter;
    private LocalBroadcastManager mLocalBroadcastManager;
    private RecommendStoreAdapter mRecommendStoreAdapter;
    /**
     * Per-school configuration that gates the shop and errands entries. While it is null those
     * clicks show the "config empty" warning instead of opening anything.
     */
    private SchoolErrandsConfig mSchoolErrandsConfig;
    private HomeHaggleAdapter mHomeHaggleAdapter;
    private LastHomePresenter mLastHomePresenter;
    /**
     * Colour last applied to the title bar from a banner. onScrollToStart restores it, and it
     * starts as the fixed colour parsed in initViews.
     */
    private int mCurrentBarColor;
    private SchoolInfo mSchoolInfo;
    /**
     * Set to true on pull-to-refresh and set back to false only when the recharge activity dialog
     * is dismissed. While it is true, setHomeBannerConfigInfo skips the whole recharge/take-food
     * dialog step.
     */
    private boolean isRefresh;//防止刷新时重复弹出充值活动弹窗
    private RefreshMsgReceiver mRefreshMsgReceiver;
    private Unbinder unbinder;
    /**
     * Copied from setSchoolErrandsConfig. It decides whether the shop entry opens ShopperActivity
     * or shows the not-supported warning.
     */
    private boolean mHasDirect;
    /**
     * At most one flash-sale countdown runs at a time: it is cancelled before a new one is built
     * and again when the view is destroyed.
     */
    private SeckillDownTimerUtils mDownTimerUtils;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views must be bound before anything touches them, because the no-school branch below
        // writes to mTextSchool straight away.
        View v = inflater.inflate(R.layout.fragment_last_home, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The presenter gets this fragment as its view, so its results come back through the
        // ILastHomeView methods in this class.
        mLastHomePresenter = new LastHomePresenterImpl(mActivity, this);
        /*获取默认显示的学校*/
        String schoolJson = ApiCache.getInstance().getString("schoolStr");
        // A cached school JSON means a school was chosen before. The presenter parses it, and the
        // device location, if one is already known, becomes the coordinates for store queries.
        if (null != schoolJson && !TextUtils.isEmpty(schoolJson)) {
            mLastHomePresenter.getDefaultSchool(schoolJson);
            mLocation = LocationListener.getInstance().getBDLocation();
            if (mLocation != null) {
                lat = mLocation.getLatitude();
                lng = mLocation.getLongitude();
            }
        } else {
            /*校验默认学校是否为空*/
            mTextSchool.setText(getString(R.string.please_check_school));
            // With nothing cached the user has to pick a school. The choice comes back in
            // onActivityResult under REQUEST_CODE, and that path starts the data load.
            Intent intent = new Intent(mActivity, SetSchoolActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }
        // The receiver and the views are set up on both branches, so message-count refreshes and
        // the refresh and scroll listeners work whether or not a school is known yet.
        registerReceiver();
        initViews();
        return v;
    }

    /**
     * Factory that returns a new fragment with an empty argument bundle; nothing in this class
     * reads the arguments.
     */
    public static LastHomeFragment getInstance() {
        LastHomeFragment fragment = new LastHomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The unread message count is only requested for a logged-in user, and it is requested
        // again on every resume so the badge catches up after returning from other screens.
        if (UserAuthInfo.getUserAuthInfo() != null) {
            /*获取消息数量*/
            mLastHomePresenter.getMsgCount("MEMBER");
        }
    }

    /*注册广播*/
    private void registerReceiver() {
        // Listens on the in-app LocalBroadcastManager rather than system-wide broadcasts.
        // onDestroyView unregisters it through the same manager instance.
        mRefreshMsgReceiver = new RefreshMsgReceiver();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshMsgCount");
        mLocalBroadcastManager.registerReceiver(mRefreshMsgReceiver, intentFilter);
    }

    private class RefreshMsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any local broadcast with the "refreshMsgCount" action asks the presenter again for
            // the member message count, and the reply arrives in setMsgCount.
            if (TextUtils.equals("refreshMsgCount", action)) {
                try {
                    // A broadcast can arrive while the fragment is being torn down; any exception
                    // from the request is caught and printed so the receiver cannot crash the app.
                    mLastHomePresenter.getMsgCount("MEMBER");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Teardown order is views unbound, receiver unregistered, countdown cancelled. Cancelling
        // the timer keeps it from writing into views that are no longer bound.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        /*解除接触注册广播*/
        if (mRefreshMsgReceiver != null)
            mLocalBroadcastManager.unregisterReceiver(mRefreshMsgReceiver);
        // Setting the field to null after cancel lets setHomeBannerConfigInfo start a new
        // countdown cleanly if a view is created again.
        if (mDownTimerUtils != null) {
            mDownTimerUtils.cancel();
            mDownTimerUtils = null;
        }
    }

    private void initViews() {
        if (mSchoolInfo != null) {
            // Logs the home-screen open event. If no school has been set by the time this runs, it
            // logs an empty id with a fixed unknown-school name.
            mLastHomePresenter.actionSplash(mSchoolInfo.getId(),
                    mSchoolInfo.getName());
        } else {
            mLastHomePresenter.actionSplash("", "未知学校");
        }
        // Default title-bar colour, used until the first banner list supplies a colour of its own.
        mCurrentBarColor = Color.parseColor("#2FA16A");

        mScrollView.setOnScrollChangeListener(this);
        // The content does not move with the pull gesture, and the footer view is the indicator
        // shown while more stores are loading.
        mRefreshLayout.setTargetScrollWithLayout(false);
        mRefreshLayout.setFooterView(createFooterView());
        mRefreshLayout.setDefaultCircleProgressColor(ContextCompat.getColor(mActivity, R.color.home_store_title_color));

        mRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                /*异步加载数据*/
                if (mSchoolInfo != null) {
                    // Marking the refresh stops the recharge and take-food dialogs from popping up
                    // again when the refreshed banner config arrives.
                    isRefresh = true;
                    new MyAsyncTask().execute(mSchoolInfo.getId());
                } else {
                    // With no school there is nothing to reload, so the spinner is stopped at once
                    // instead of being left running.
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });

        mRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mSchoolInfo != null) {
                    // Fetches the next page of recommended stores with the current coordinates.
                    // The presenter ends the footer through loadMoreFinished and may report the
                    // end of data through noMoreData.
                    mLastHomePresenter.loadMoreRecommendStore(mSchoolInfo.getId(), lat, lng);
                } else {
                    // With no school there is nothing to page through, so the footer is dismissed
                    // at once.
                    if (mRefreshLayout != null)
                        mRefreshLayout.setLoadMore(false);
                }
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }
        });

        // The haggle, recommended and guess-like strips each get their own horizontal
        // LinearLayoutManager, because one layout manager cannot be attached to more than one
        // RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mHaggleListView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mActivity, 2)));
        mHaggleListView.setLayoutManager(layoutManager);

        // These managers are final so the scroll listeners below can read their last visible
        // position.
        final LinearLayoutManager recommendManager = new LinearLayoutManager(mActivity);
        recommendManager.setOrientation(RecyclerView.HORIZONTAL);
        final LinearLayoutManager guessLikeManager = new LinearLayoutManager(mActivity);
        guessLikeManager.setOrientation(RecyclerView.HORIZONTAL);

        /*推荐商家列表的分页监听*/
        mRecycleRecommendView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView's idle state, so the page label only changes once
                // scrolling stops. Example: when the last fully or partly visible index is 4 of 7
                // items, the label reads "5/7".
                if (newState == 0) {
                    int lastVisibleItemPosition = recommendManager.findLastVisibleItemPosition();
                    if (mRecommendStoreAdapter != null)
                        mTextPageNum.setText((lastVisibleItemPosition + 1) + "/" + mRecommendStoreAdapter.getItemCount());
                }
            }
        });

        mRecycleRecommendView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mActivity, 2)));
        mRecycleRecommendView.setLayoutManager(recommendManager);

        /*猜你喜欢*/
        mRecycleLikeView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Same page counter for the guess-like strip. It reads guessLikeManager and
                // mGuessLikeAdapter and writes "last visible + 1 / item count" into
                // mTextLikePageNum.
                if (newState == 0) {
                    int lastVisibleItemPosition = guessLikeManager.findLastVisibleItemPosition();
                    if (mGuessLikeAdapter != null)
                        mTextLikePageNum.setText((lastVisibleItemPosition + 1) + "/" + mGuessLikeAdapter.getItemCount());
                }
            }
        });

        mRecycleLikeView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mActivity, 2)));
        mRecycleLikeView.setLayoutManager(guessLikeManager);

        /**
         * 商家信息监听
         */
        mStoreListView.setOnItemClickListener((adapterView, view, position, l) -> {
            // Rapid repeat taps are filtered out. "takeaway" stores open the seller page by store
            // id, "direct" stores open the shop screen for the current school, and any other type
            // does nothing.
            if (NoFastClickUtils.isNoFastClick()) {
                StoreListInfo listInfo = (StoreListInfo) adapterView.getAdapter().getItem(position);
                if (TextUtils.equals("takeaway", listInfo.getType())) {
                    Intent intent = new Intent(getActivity(), SellerInfoActivity.class);
                    intent.putExtra("store", listInfo.getId());
                    startActivity(intent);
                } else if (TextUtils.equals("direct", listInfo.getType())) {
                    Intent intent = new Intent(getActivity(), ShopperActivity.class);
                    intent.putExtra("school", mSchoolInfo.getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The layout is inflated without a parent because SuperSwipeRefreshLayout takes the view as
     * its footer itself.
     */
    @SuppressLint("InflateParams")
    private View createFooterView() {
        return LayoutInflater.from(mActivity).inflate(R.layout.layout_footer_view, null);
    }

    /**
     * Installed once, from initRollPager. Both listeners read mBannerList when they fire, so they
     * follow later list swaps in setHomeBannerConfigInfo.
     */
    private void initBannerClickListener() {
        mRollPagerView.setOnBannerListener((view, position) -> {
            // Every banner tap is logged with the banner name and the current school before the
            // banner's type decides where to go.
            BannerInfo bannerInfo = mBannerList.get(position);
            mLastHomePresenter.actionBanner(bannerInfo.getName(),
                    mSchoolInfo.getId(), mSchoolInfo.getName());

            // Dispatch on the banner type: "H5" opens a web page with the banner's path, title,
            // image and school; store and haggle types open the seller page with path as store id;
            // the other types open listing screens or launch a WeChat mini program at a fixed
            // page. Unknown types are logged but not acted on.
            String type = bannerInfo.getType();
            if (TextUtils.equals(type, "H5")) {// h5加载
                Intent intent = new Intent(mActivity, BannerActivity.class);
                intent.putExtra("path", bannerInfo.getPath());
                intent.putExtra("title", bannerInfo.getName());
                intent.putExtra("image", bannerInfo.getImage());
                intent.putExtra("school", bannerInfo.getSchool());
                startActivity(intent);
            } else if (TextUtils.equals(type, "FOOD_STORE") ||
                    TextUtils.equals(type, "HAGGLE")) {
                Intent intent = new Intent(mActivity, SellerInfoActivity.class);
                intent.putExtra("store", bannerInfo.getPath());
                startActivity(intent);
            } else if (TextUtils.equals(type, "MARKET_STORE")) {/*跳转商超*/
                Intent intent = new Intent(mActivity, ShopperActivity.class);
                intent.putExtra("school", mSchoolInfo.getId());
                startActivity(intent);
            } else if (TextUtils.equals(type, "RIM_STORE")) {/*跳转周边*/
                Intent i = new Intent(mActivity, PeripheryActivity.class);
                startActivity(i);
            } else if (TextUtils.equals(type, "GROUPBUY")) {/*拼团-列表*/
                Intent intent = new Intent(mActivity, GroupBuyActivity.class);
                intent.putExtra("school", mSchoolInfo.getId());
                intent.putExtra("name", "超值拼团");
                startActivity(intent);
            } else if (TextUtils.equals(type, "SECKILL")) {/*秒杀商品列表*/
                Intent intent = new Intent(mActivity, SeckillFoodActivity.class);
                intent.putExtra("school", mSchoolInfo.getId());
                intent.putExtra("name", "限时抢购");
                startActivity(intent);
            } else if (TextUtils.equals(type, "SXZDGS")) {
                Intent intent = new Intent(mActivity, PlatformWebActivity.class);
                intent.putExtra("path", bannerInfo.getPath());
                startActivity(intent);
            } else if (TextUtils.equals(type, "YDCZ")) {
                // The mini-program branches differ only in the page path: each builds a
                // release-type launch request and sends it through the WeChat Open SDK.
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = "/packagesCredit/pages/index/index";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            } else if (TextUtils.equals(type, "YDWCZ")) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = "/packagesCredit/pages/indexy/index";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            } else if (TextUtils.equals(type, "YDXCX")) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = "/packagesCredit/pages/indexydmini/index";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            } else if (TextUtils.equals(type, "WJDC")) {// 问卷调查
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                // The questionnaire page gets the school id and a form type as query parameters
                // when a school is known, and a bare "?" otherwise. The GPXD branch below does the
                // same with only the school id.
                if (mSchoolInfo != null) {
                    req.path = "/packagesQuestionnaire/pages/index/index?school=" + mSchoolInfo.getId() + "&formType=2";
                } else {
                    req.path = "/packagesQuestionnaire/pages/index/index?";
                }
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            } else if (TextUtils.equals(type, "GPXD")) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                if (mSchoolInfo != null) {
                    req.path = "/packagesEatup/pages/index/index?school=" + mSchoolInfo.getId();
                } else {
                    req.path = "/packagesEatup/pages/index/index?";
                }
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
        });

        /*改变首页的页面*/
        mRollPagerView.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on each carousel page change. The banner's own colour string is parsed for
                // the title bar and for the gradient that fades into white below it.
                BannerInfo bannerInfo = mBannerList.get(position);
                if (mViewBarTitle == null)
                    return;
                // When the user is scrolled down the bar stays white, and the colour is picked up
                // again by onScrollToStart.
                if (isScrollTop) {
                    mCurrentBarColor = Color.parseColor(bannerInfo.getColor());
                    mViewBarTitle.setBackgroundColor(mCurrentBarColor);
                    initDrawable(mViewBarGradient, mCurrentBarColor, ContextCompat.getColor(mActivity, R.color.whiteColor));

                    // If the school text is already white, the icons and status bar are assumed to
                    // be in the light style already and are not set again on every page turn.
                    if (Color.parseColor("#FFFFFF") != mTextSchool.getCurrentTextColor()) {
                        initStatusBarWhite();
                        mTextSchool.setTextColor(ContextCompat.getColor(mActivity, R.color.whiteColor));
                        mImageLoc.setImageResource(R.drawable.ic_home_loc_white);
                        mImageScan.setImageResource(R.drawable.ic_home_scan);
                        mImageMsg.setImageResource(R.drawable.ic_home_msg_white);
                        mTextSchool.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                ContextCompat.getDrawable(mActivity, R.drawable.ic_home_school_arrow_white), null);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds the carousel the first time banners arrive: it auto-loops every 5000 ms, has a circle
     * indicator with 8 dp spacing and 20 px dots, and starts straight away.
     */
    private void initRollPager(List<BannerInfo> bannerInfoList) {
        mBannerList = bannerInfoList;
        mMyBannerAdapter = new MyBannerAdapter(mBannerList, mActivity);
        mRollPagerView.setAdapter(mMyBannerAdapter);
        mRollPagerView.setLoopTime(5000);
        mRollPagerView.isAutoLoop(true);
        mRollPagerView.setIndicator(new CircleIndicator(mActivity));
        mRollPagerView.setIndicatorSelectedColorRes(R.color.home_store_title_color);
        mRollPagerView.setIndicatorNormalColorRes(R.color.defaultBgColor);
        mRollPagerView.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        mRollPagerView.setIndicatorSpace(BannerUtils.dp2px(8));
        mRollPagerView.setIndicatorWidth(20, 20);
        mRollPagerView.start();

        /*初始化轮播图点击监听*/
        initBannerClickListener();
        // The progress dialog is closed one second later instead of immediately, giving the first
        // banner images time to show before the loading overlay goes away.
        new Handler().postDelayed(this::dismissProgressDialog, 1000);
    }

    /*渐变色*/
    private void initDrawable(View view, int startColor, int endColor) {
        // The gradient runs top to bottom from startColor to endColor and replaces the view's
        // background each time it is called.
        int[] colors = {startColor, endColor};// 渐变颜色数组
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        view.setBackground(gradientDrawable);
    }

    @OnClick({R.id.text_group_more, R.id.image_scan, R.id.image_msg, R.id.text_shop_action,
            R.id.text_home_food, R.id.text_home_meal, R.id.text_seckill_more,
            R.id.text_bicycle_action, R.id.text_errands_action, R.id.text_periphery_action, R.id.text_school, R.id.relative_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_school:/*去设置默认学校*/
                // Re-opening the picker with isSwitch set. The result comes back under
                // REQUEST_CODE and reloads the whole page for the new school.
                if (NoFastClickUtils.isNoFastClick()) {
                    Intent intent = new Intent(mActivity, SetSchoolActivity.class);
                    intent.putExtra("isSwitch", true);
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;

            case R.id.image_msg:/*跳转历史消息*/
                if (NoFastClickUtils.isNoFastClick()) {
                    if (mSchoolInfo != null)
                        mLastHomePresenter.actionMsg(mSchoolInfo.getId(),
                                mSchoolInfo.getName());
                    Intent i = new Intent(mActivity, HistoryMsgActivity.class);
                    startActivity(i);
                }
                break;

            case R.id.image_scan:/*跳转扫码*/
                // Scanning needs a logged-in user. Without one the login screen opens and the
                // method returns without starting the scan.
                if (UserAuthInfo.getUserAuthInfo() == null) {
                    Intent i = new Intent(mActivity, LoginActivity.class);
                    startActivity(i);
                    return;
                }
                startQrCode();
                break;

            case R.id.text_shop_action:/*商超*/
                if (NoFastClickUtils.isNoFastClick()) {
                    if (mSchoolInfo != null) {
                        mLastHomePresenter.actionLabel("商超", mSchoolInfo.getId(),
                                mSchoolInfo.getName());

                        // The shop entry checks three things in order: a school is set, its config
                        // has loaded, and mHasDirect is true. Each failure shows its own warning.
                        if (mSchoolErrandsConfig != null) {
                            if (mHasDirect) {     // 商超
                                Intent intent = new Intent(mActivity, ShopperActivity.class);
                                intent.putExtra("school", mSchoolInfo.getId());
                                startActivity(intent);
                            } else {
                                showWarning(getString(R.string.text_not_support));
                            }
                        } else {
                            showWarning(getString(R.string.school_config_empty));
                        }
                    } else {
                        showWarning(getString(R.string.please_check_school));
                    }
                }
                break;

            case R.id.text_home_food:/*美食*/
                if (NoFastClickUtils.isNoFastClick()) {
                    if (mSchoolInfo != null) {// 点击之前检查下学校是否为空
                        mLastHomePresenter.actionLabel("美食", mSchoolInfo.getId(),
                                mSchoolInfo.getName());
                        Intent intent = new Intent(mActivity, FoodActivity.class);
                        intent.putExtra("school", mSchoolInfo.getId());
                        startActivity(intent);
                    } else
                        showWarning(getString(R.string.please_check_school));
                }
                break;

            case R.id.text_periphery_action://周边
                if (NoFastClickUtils.isNoFastClick()) {
                    // Periphery, errands and bicycle all send anonymous users to login first. Only
                    // errands also needs the school and the errands flag from its config.
                    if (UserAuthInfo.getUserAuthInfo() == null) {
                        Intent intent = new Intent(mActivity, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    if (mSchoolInfo != null)
                        mLastHomePresenter.actionLabel(getString(R.string.text_periphery_title),
                                mSchoolInfo.getId(), mSchoolInfo.getName());
                    Intent intent = new Intent(mActivity, PeripheryActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.text_errands_action:/*代办*/
                if (NoFastClickUtils.isNoFastClick()) {
                    if (UserAuthInfo.getUserAuthInfo() == null) {
                        Intent i = new Intent(mActivity, LoginActivity.class);
                        startActivity(i);
                        return;
                    }
                    if (mSchoolInfo != null) {
                        mLastHomePresenter.actionLabel(getString(R.string.text_errands),
                                mSchoolInfo.getId(), mSchoolInfo.getName());
                        if (mSchoolErrandsConfig != null) {
                            if (mSchoolErrandsConfig.getErrands()) {/*跳转代办*/
                                Intent intent = new Intent(mActivity, ErrandsActivity.class);
                                startActivity(intent);
                            } else {
                                showWarning(getString(R.string.text_not_support));
                            }
                        } else {
                            showWarning(getString(R.string.school_config_empty));
                        }
                    } else {
                        showWarning(getString(R.string.please_check_school));
                    }
                }
                break;

            case R.id.text_bicycle_action:/*单车*/
                if (NoFastClickUtils.isNoFastClick()) {
                    if (UserAuthInfo.getUserAuthInfo() == null) {
                        Intent i = new Intent(mActivity, LoginActivity.class);
                        startActivity(i);
                        return;
                    }
                    if (mSchoolInfo != null)
                        mLastHomePresenter.actionLabel(getString(R.string.text_bicycle_title), mSchoolInfo.getId(),
                                mSchoolInfo.getName());
                    Intent intent = new Intent(mActivity, BicycleHomeActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.text_home_meal:/*吃饭*/
                if (NoFastClickUtils.isNoFastClick()) {
                    if (UserAuthInfo.getUserAuthInfo() == null) {
                        Intent intent = new Intent(mActivity, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    // The take-meal entry depends on the cached "isSupportTake" flag. When it
                    // passes, a progress dialog waits for getTakeProcessInfo, whose reply
                    // setTakeInfo handles.
                    boolean isSupportTake = ApiCache.getInstance().getBoolean("isSupportTake");
                    if (isSupportTake) {
                        if (null != mSchoolInfo) {
                            showProgressDialog("请稍后", true);
                            mLastHomePresenter.getTakeProcessInfo(mSchoolInfo.getId());
                        } else {
                            showWarning(getString(R.string.please_check_school));
                        }
                    } else {
                        showWarning(getString(R.string.text_not_support));
                    }
                }
                break;

            case R.id.text_group_more:/*超值拼团*/
                // Unlike most entries, the group and seckill "more" links do nothing at all when
                // no school is set, not even a warning.
                if (mSchoolInfo != null) {
                    if (UserAuthInfo.getUserAuthInfo() == null) {
                        Intent i = new Intent(mActivity, LoginActivity.class);
                        startActivity(i);
                        return;
                    }
                    Intent intent = new Intent(mActivity, GroupBuyActivity.class);
                    intent.putExtra("school", mSchoolInfo.getId());
                    intent.putExtra("name", "超值拼团");
                    startActivity(intent);
                }
                break;

            case R.id.text_seckill_more:/*限时抢购*/
                if (mSchoolInfo != null) {
                    if (UserAuthInfo.getUserAuthInfo() == null) {
                        Intent i = new Intent(mActivity, LoginActivity.class);
                        startActivity(i);
                        return;
                    }
                    Intent intent = new Intent(mActivity, SeckillFoodActivity.class);
                    intent.putExtra("school", mSchoolInfo.getId());
                    intent.putExtra("name", "限时抢购");
                    startActivity(intent);
                }
                break;

            // Search is open to anonymous users. The event is logged only when a school is known,
            // and the search screen is always opened in "HOME" mode.
            case R.id.relative_search:/*搜索*/
                if (NoFastClickUtils.isNoFastClick()) {
                    if (mSchoolInfo != null)
                        mLastHomePresenter.actionSearch(mSchoolInfo.getId(),
                                mSchoolInfo.getName());
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    intent.putExtra("searchType", "HOME");
                    startActivity(intent);
                }
                break;
        }
    }

    /*跳转扫描界面*/
    public void startQrCode() {
        // Without camera permission the permission is requested under code 11003 and the scan is
        // not started in this call. With permission the scanner opens under code 11002.
        boolean needsCameraPermission = ActivityCompat.checkSelfPermission(mActivity,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        if (needsCameraPermission) {
            // The toast pointing users to the permission settings is shown only when the platform
            // says a rationale should be displayed.
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                    Manifest.permission.CAMERA)) {
                Toast.makeText(mActivity, "请至权限中心打开本应用的相机访问权限",
                        Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.CAMERA},
                    11003);
        } else {
            Intent intent = new Intent(mActivity, CaptureActivity.class);
            startActivityForResult(intent, 11002);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scan results arrive under 11002 with the decoded text in the "qr_scan_result" extra. A
        // cancelled scan does not return RESULT_OK and is ignored.
        if (requestCode == 11002 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String result = bundle.getString("qr_scan_result");
                if (result != null) {
                    String action = "";
                    // For canteen and pay codes the id is whatever follows the last "/". Example:
                    // a result ending in "qrcode/pay/77" gives store id "77". The contains check
                    // guarantees a "/", so lastIndexOf is never -1 here.
                    if (result.contains("qrcode/canteen")) {//扫码就餐的点餐码
                        action = "扫码就餐";
                        int position = result.lastIndexOf("/");
                        String id = result.substring(position + 1);
                        Intent intent = new Intent(mActivity, CanteenTableActivity.class);
                        intent.putExtra("table", id);
                        startActivity(intent);
                    } else if (result.contains("qrcode/pay")) {//扫码支付
                        action = "扫码支付";
                        int position = result.lastIndexOf("/");
                        String id = result.substring(position + 1);
                        Intent intent = new Intent(mActivity, ScanPayActivity.class);
                        intent.putExtra("store", id);
                        if (mSchoolInfo != null)
                            intent.putExtra("school", mSchoolInfo.getId());
                        startActivity(intent);
                    } else {
                        // Any other scanned text is handed as content to the generic web screen,
                        // and the scan event is logged with an empty action.
                        action = "";
                        Intent intent = new Intent(mActivity, CommonWebActivity.class);
                        intent.putExtra("content", result);
                        startActivity(intent);
                    }
                    /*添加埋点*/
                    if (mSchoolInfo != null)
                        mLastHomePresenter.actionScan(action, mSchoolInfo.getId(), mSchoolInfo.getName());
                }
            }
        } else if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The chosen school becomes the current school, is shown in the header and is written
            // back to the "schoolStr" cache, so the next start of onCreateView takes the cached
            // path.
            SchoolInfo schoolInfo = data.getParcelableExtra("schoolInfo");
            if (schoolInfo != null) {
                mSchoolInfo = schoolInfo;
                String id = mSchoolInfo.getId();
                mTextSchool.setText(mSchoolInfo.getName());
                String schoolJson = ApiCache.gson.toJson(mSchoolInfo);
                ApiCache.getInstance().putString("schoolStr", schoolJson);
                /*重新加载数据*/
                showProgressDialog(getString(R.string.text_data_switch), true);
                // Reloads every section for the new school with the current coordinates.
                // mSchoolInfo is assigned first so the callbacks that follow see the new school.
                loadData(id);
            } else {
                // A cancel or an empty result keeps the previous school label, or shows the prompt
                // to pick a school if none was ever set.
                if (mSchoolInfo != null) {
                    mTextSchool.setText(mSchoolInfo.getName());
                } else {
                    mTextSchool.setText(getString(R.string.please_check_school));
                }
            }
        }
    }

    /*加载数据*/
    private void loadData(String id) {
        /*加载轮播图*/
        mLastHomePresenter.getBannerBySchool(id);
        /*加载学校配置*/
        mLastHomePresenter.getSchoolConfigData(id);
        /*获取商家列表*/
        mLastHomePresenter.getRecommendStore(id, lat, lng);
        /*获取猜你喜欢*/
        mLastHomePresenter.guessLikeStore(id);
    }

    /**
     * Checks that the cached school still exists on the server. This needs mSchoolInfo to be set
     * already; setDefaultSchool assigns it before it requests this list.
     */
    @Override
    public void setSchoolList(List<SchoolInfo> schoolInfoList) {
        // Example: cached id "12" with a server list containing "12" shows the loader and loads
        // data for "12". If "12" is missing, the cache is cleared and the picker opens. An empty
        // list does neither.
        boolean isInclude = false;/*学校列表是否包括当前学校*/
        if (schoolInfoList.size() > 0) {
            for (SchoolInfo schoolInfo : schoolInfoList) {
                /*比较两次学校数据是否不一致*/
                if (TextUtils.equals(mSchoolInfo.getId(), schoolInfo.getId())) {
                    String id = mSchoolInfo.getId();
                    mTextSchool.setText(mSchoolInfo.getName());
                    showProgressDialog(getString(R.string.loading), true);
                    loadData(id);
                    isInclude = true;
                    break;
                }
            }
            /*不包括当前学校需要重复选择*/
            if (!isInclude) {
                // Removing the cache first means that if the picker is cancelled, the next start
                // of onCreateView asks for a school again.
                ApiCache.getInstance().removeString("schoolStr");
                Intent intent = new Intent(mActivity, SetSchoolActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }

    /*设置首页的数据*/
    @SuppressLint("SetTextI18n")
    @Override
    public void setHomeBannerConfigInfo(HomeBannerConfigInfo bannerConfigInfo) {
        /*轮播图*/
        List<BannerInfo> banners = bannerConfigInfo.getBanners();
        // Notices are only shown or hidden inside this branch, so when no banners arrive the
        // notice row keeps whatever visibility it had before.
        if (banners != null && banners.size() > 0) {
            mRollPagerView.setVisibility(View.VISIBLE);

            /*默认加载第一个轮播图的颜色*/
            mCurrentBarColor = Color.parseColor(banners.get(0).getColor());
            mViewBarTitle.setBackgroundColor(mCurrentBarColor);
            /*渐变色*/
            initDrawable(mViewBarGradient, mCurrentBarColor, ContextCompat.getColor(mActivity, R.color.whiteColor));
            /*初始化轮播图*/
            if (mBannerList != null && mBannerList.size() > 0) {
                // After the first load the carousel and its listeners already exist, so only the
                // list and the adapter data are swapped. mBannerList must change together with the
                // adapter, because the listeners index into it.
                if (mMyBannerAdapter != null) {
                    mBannerList = banners;
                    mMyBannerAdapter.refreshBannerAdapter(banners);
                    dismissProgressDialog();
                }
            } else {
                // First non-empty banner list: this builds the carousel, installs the click and
                // page listeners, and closes the progress dialog after a delay.
                initRollPager(banners);
            }

            // Only the first notice is shown. Selecting the text view enables the marquee
            // scrolling that a single-line TextView needs.
            List<SchoolNoticesInfo> noticesInfoList = bannerConfigInfo.getNotices();
            if (noticesInfoList != null && noticesInfoList.size() > 0) {
                mLinearNotation.setVisibility(View.VISIBLE);
                SchoolNoticesInfo schoolNoticesInfo = noticesInfoList.get(0);
                mTextNotation.setText(schoolNoticesInfo.getContent());
                mTextNotation.setSelected(true);
            } else {
                mLinearNotation.setVisibility(View.GONE);
            }
        } else {
            dismissProgressDialog();
            mRollPagerView.setVisibility(View.GONE);
        }

        /*砍价*/
        List<HaggleInfo> haggleInfoList = bannerConfigInfo.getHaggle();
        // The haggle adapter is created once and reused on later loads, so its click listener
        // (this fragment) is only attached on creation.
        if (haggleInfoList != null && haggleInfoList.size() > 0) {
            /*加载砍价列表*/
            if (mHomeHaggleAdapter != null) {
                mHomeHaggleAdapter.refreshHaggleData(haggleInfoList);
            } else {
                mHomeHaggleAdapter = new HomeHaggleAdapter(mActivity, haggleInfoList);
                mHomeHaggleAdapter.setOnHaggleItemClickListener(this);
                mHaggleListView.setAdapter(mHomeHaggleAdapter);
            }

            // isShown also checks the ancestors' visibility, so the row is set visible whenever it
            // or a parent is hidden.
            if (!mLinearHaggle.isShown()) {
                mLinearHaggle.setVisibility(View.VISIBLE);
            }
        } else {
            mLinearHaggle.setVisibility(View.GONE);
        }

        /*加载商家列表*/
        List<StoreListInfo> recommendList = bannerConfigInfo.getRecommend();
        if (recommendList != null && recommendList.size() > 0) {
            /*初始化分页*/
            if (recommendList.size() >= 3) {
                // The initial page label assumes three cards are visible. Example: 7 stores give
                // "3/7", while 2 stores give "2/2". The scroll listener corrects it once the user
                // scrolls.
                mTextPageNum.setText("3/" + recommendList.size());
            } else {
                mTextPageNum.setText(recommendList.size() + "/" + recommendList.size());
            }

            // The recommend click listener is only attached when the adapter is created; later
            // loads only refresh the data, so the same listener serves every refresh.
            if (mRecommendStoreAdapter != null) {
                mRecommendStoreAdapter.refreshRecommendStore(recommendList);
            } else {
                mRecommendStoreAdapter = new RecommendStoreAdapter(mActivity, recommendList);
                mRecycleRecommendView.setAdapter(mRecommendStoreAdapter);
                mRecommendStoreAdapter.setItemRecommendClickListener(position -> {
                    if (mRecommendStoreAdapter != null) {
                        if (mSchoolInfo != null)
                            mLastHomePresenter.actionRecommend(mSchoolInfo.getId(),
                                    mSchoolInfo.getName());
                        // The position is looked up in the adapter's current list, so the tap
                        // follows data that refreshRecommendStore replaced.
                        StoreListInfo listInfo = mRecommendStoreAdapter.getRecommendStore().get(position);
                        String type = listInfo.getType();
                        if (TextUtils.equals(type, "takeaway")) {/*外卖*/
                            Intent intent = new Intent(getActivity(), SellerInfoActivity.class);
                            intent.putExtra("store", listInfo.getId());
                            startActivity(intent);
                        } else if (TextUtils.equals(type, "direct") && mSchoolInfo != null) {/*商超*/
                            Intent intent = new Intent(mActivity, ShopperActivity.class);
                            intent.putExtra("school", mSchoolInfo.getId());
                            startActivity(intent);
                        }
                    }
                });
            }

            if (!mLinearRecommend.isShown()) {
                mLinearRecommend.setVisibility(View.VISIBLE);
            }
        } else {
            mLinearRecommend.setVisibility(View.GONE);
        }

        /*加载超值拼团*/
        List<GroupFoodInfo> groupFoodInfoList = bannerConfigInfo.getGroup();
        if (groupFoodInfoList != null && groupFoodInfoList.size() > 0) {
            // The group and seckill grids get a new adapter and item listener on every load. Any
            // item tap opens the full listing for the current school, not the item itself.
            HomeGroupFoodAdapter adapter = new HomeGroupFoodAdapter(groupFoodInfoList, mActivity);
            mGroupListView.setAdapter(adapter);
            mGroupListView.setOnItemClickListener((adapterView, view, position, l) -> {
                if (UserAuthInfo.getUserAuthInfo() == null) {
                    Intent i = new Intent(mActivity, LoginActivity.class);
                    startActivity(i);
                    return;
                }
                Intent intent = new Intent(mActivity, GroupBuyActivity.class);
                intent.putExtra("school", mSchoolInfo.getId());
                intent.putExtra("name", "超值拼团");
                startActivity(intent);
            });
            mLinearGroup.setVisibility(View.VISIBLE);
        } else {
            mLinearGroup.setVisibility(View.GONE);
        }

        /*秒杀*/
        HomeSeckillInfo homeSeckillInfo = bannerConfigInfo.getKill();
        if (homeSeckillInfo != null) {
            List<SeckillFoodInfo> seckillFoodInfoList = homeSeckillInfo.getList();
            if (seckillFoodInfoList != null && seckillFoodInfoList.size() > 0) {
                mLinearSeckill.setVisibility(View.VISIBLE);
                HomeSeckillFoodAdapter adapter = new HomeSeckillFoodAdapter(seckillFoodInfoList, mActivity);
                mSeckillListView.setAdapter(adapter);
                mSeckillListView.setOnItemClickListener((adapterView, view, position, l) -> {
                    if (UserAuthInfo.getUserAuthInfo() == null) {
                        Intent i = new Intent(mActivity, LoginActivity.class);
                        startActivity(i);
                        return;
                    }
                    Intent intent = new Intent(mActivity, SeckillFoodActivity.class);
                    intent.putExtra("school", mSchoolInfo.getId());
                    intent.putExtra("name", "限时抢购");
                    startActivity(intent);
                });
                /*设置状态*/
                String state = homeSeckillInfo.getState();
                // Any state other than "END" shows the before-start label.
                if (TextUtils.equals(state, "END")) {/*活动结束*/
                    mTextSeckillState.setText(getString(R.string.text_activity_end));
                } else {/*开始活动*/
                    mTextSeckillState.setText("距离本场开始");
                }

                /*加载秒杀倒计时*/
                if (mDownTimerUtils != null) {
                    // The old countdown is cancelled before anything else, so a reload never
                    // leaves two timers writing to the same hour, minute and second views.
                    mDownTimerUtils.cancel();
                    mDownTimerUtils = null;
                }
                // diff is in seconds and is turned into milliseconds with one-second ticks.
                // Example: diff 3600 starts a 3,600,000 ms countdown. A diff of 0 starts no timer,
                // so the old digits stay on screen.
                long diff = homeSeckillInfo.getDiff();
                if (diff != 0) {
                    mDownTimerUtils = new SeckillDownTimerUtils(diff * 1000, 1000);
                    mDownTimerUtils.initHourView(mTextHour, mTextMinute, mTextSecond);
                    mDownTimerUtils.start();
                }
            } else {
                mLinearSeckill.setVisibility(View.GONE);
            }
        } else {
            mLinearSeckill.setVisibility(View.GONE);
        }

        /*充值分享活动*/
        if (!isRefresh) {
            // Dialog chain on a normal load: if a recharge activity exists and the user is logged
            // in on the newest version, the recharge share info is requested. Otherwise the
            // take-food dialog shows directly when all three cached flags are true.
            if (bannerConfigInfo.getRecharge() != null) {
                if (UserAuthInfo.getUserAuthInfo() != null) {
                    boolean isNewestVersion = ApiCache.getInstance().getBoolean("isNewestVersion");
                    if (isNewestVersion) {
                        /*获取充值信息*/
                        mLastHomePresenter.getRechargeShareDialog(mSchoolInfo.getId());
                    }
                }
            } else {
                boolean isShowTakeDialog = ApiCache.getInstance().getBoolean("isShowTakeDialog");
                boolean isSupportTake = ApiCache.getInstance().getBoolean("isSupportTake");
                if (UserAuthInfo.getUserAuthInfo() != null) {
                    boolean isNewestVersion = ApiCache.getInstance().getBoolean("isNewestVersion");
                    if (isNewestVersion && isSupportTake && isShowTakeDialog) {
                        new TakeFoodDialog(mActivity).show();
                    }
                }
            }
        }
    }

    /**
     * The presenter builds the store list adapter, and the item click listener set in initViews
     * reads StoreListInfo items from it.
     */
    @Override
    public void setHomeStoreAdapter(HomeStoreAdapter homeStoreAdapter) {
        mStoreListView.setAdapter(homeStoreAdapter);
    }

    @Override
    public void noMoreData(boolean isNoData) {
        if (isNoData) {
            showWarning(getString(R.string.data_empty_more));
        }
    }

    @Override
    public void loadError(String errorMsg) {
        showWarning(errorMsg);
    }

    /**
     * The load-more footer is dismissed 700 ms after the page arrives instead of at once. The null
     * check covers a view destroyed during the delay.
     */
    @Override
    public void loadMoreFinished() {
        new Handler().postDelayed(() -> {/*停止加载更多*/
            if (mRefreshLayout != null)
                mRefreshLayout.setLoadMore(false);
        }, 700);
    }

    @Override
    public void setCouponList(List<CouponInfo> couponInfoList) {
        if (couponInfoList != null && couponInfoList.size() > 0) {
            CouponDialog couponDialog = new CouponDialog(mActivity, couponInfoList);
            couponDialog.setOnActionConfirmListener(couponDialog::dismiss);
            // Dismissing the dialog reports only the first coupon's id as shown, however many
            // coupons the dialog listed.
            couponDialog.setOnDismissListener(dialog -> mLastHomePresenter.setCouponShowed(couponInfoList.get(0).getId()));
            couponDialog.show();
        }
    }

    /**
     * Stores the config and the direct-shop flag used by the shop and errands entries. The three
     * fee and limit values are also written to ApiCache as ints under their own keys.
     */
    @Override
    public void setSchoolErrandsConfig(SchoolErrandsConfig schoolErrandsConfig, boolean hasDirect) {
        mSchoolErrandsConfig = schoolErrandsConfig;
        mHasDirect = hasDirect;

        ApiCache.getInstance().putInt("addDeliveryFee", schoolErrandsConfig.getAddDeliveryFee());
        ApiCache.getInstance().putInt("expressFee", schoolErrandsConfig.getExpressFee());
        ApiCache.getInstance().putInt("limitAmount", schoolErrandsConfig.getLimitAmount());
    }

    @Override
    public void setMsgCount(int count) {
        try {
            if (count > 0) {
                // The badge never shows more than two digits. Example: 150 unread shows "99". Zero
                // or a negative count hides the badge with INVISIBLE, which keeps its layout
                // space.
                if (count > 99) {
                    count = 99;
                }
                mViewMsgCount.setText(String.valueOf(count));
                mViewMsgCount.setVisibility(View.VISIBLE);
            } else {
                mViewMsgCount.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*猜你喜欢*/
    @SuppressLint("SetTextI18n")
    @Override
    public void setGuessLikeStore(List<StoreListInfo> listInfoList) {
        // Same page-label rule as the recommended strip: 5 items give "3/5", and 1 item gives
        // "1/1".
        if (listInfoList != null && listInfoList.size() > 0) {
            /*初始化分页*/
            int size = listInfoList.size();
            if (size >= 3) {
                mTextLikePageNum.setText("3/" + size);
            } else {
                mTextLikePageNum.setText(size + "/" + size);
            }

            // Unlike the recommend strip, the click listener here is attached again on every call,
            // so after a refresh the newest lambda is the one that runs.
            if (mGuessLikeAdapter == null) {
                mGuessLikeAdapter = new RecommendStoreAdapter(mActivity, listInfoList);
                mRecycleLikeView.setAdapter(mGuessLikeAdapter);
            } else {
                mGuessLikeAdapter.refreshRecommendStore(listInfoList);
            }

            mGuessLikeAdapter.setItemRecommendClickListener(position -> {
                if (mGuessLikeAdapter != null) {
                    if (mSchoolInfo != null)
                        mLastHomePresenter.actionGuessLike(mSchoolInfo.getId(), mSchoolInfo.getName());
                    StoreListInfo listInfo = mGuessLikeAdapter.getRecommendStore().get(position);
                    String type = listInfo.getType();
                    if (TextUtils.equals(type, "takeaway")) {/*外卖*/
                        Intent intent = new Intent(getActivity(), SellerInfoActivity.class);
                        intent.putExtra("store", listInfo.getId());
                        startActivity(intent);
                    } else if (TextUtils.equals(type, "direct") && mSchoolInfo != null) {/*商超*/
                        Intent intent = new Intent(mActivity, ShopperActivity.class);
                        intent.putExtra("school", mSchoolInfo.getId());
                        startActivity(intent);
                    }
                }
            });

            if (!mLinearGuessLike.isShown()) {
                mLinearGuessLike.setVisibility(View.VISIBLE);
            }
        } else {
            mLinearGuessLike.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the dialog opened by the take-meal click. An existing take-food record opens the
     * in-progress screen; otherwise the detail screen gets the info text and the min and max
     * values.
     */
    @Override
    public void setTakeInfo(TakeInfo takeInfo) {
        dismissProgressDialog();
        Intent intent = new Intent();
        if (takeInfo.getTakeFoodRecord() != null) {// 表示进行中
            intent.setClass(mActivity, TakeIngActivity.class);
            intent.putExtra("school", mSchoolInfo.getId());
            startActivity(intent);
        } else {/*跳转详情*/
            String info = takeInfo.getInfo();
            intent.setClass(mActivity, TakeReadActivity.class);
            intent.putExtra("school", mSchoolInfo.getId());
            intent.putExtra("info", info);
            intent.putExtra("min", takeInfo.getMin());
            intent.putExtra("max", takeInfo.getMax());
            startActivity(intent);
        }
    }

    // This home of another version shows none of these.
    @Override
    public void setHomeModuleAdapter(HomeModuleAdapter adapter) {
    }

    @Override
    public void setChinaPayResult(String result, boolean isSuccess, boolean isCancel) {
    }

    @Override
    public void setChinaPayShareData(int shareMoney) {
    }

    @Override
    public void setLabelList(List<LabelInfo> list) {
    }

    @Override
    public void setHappyCardBean(HappyCardBean bean) {
    }

    @Override
    public void setYcCardResult(boolean isSuccess) {
    }

    @Override
    public void setCanteenList(List<CanteensInfo> list) {
    }

    /*设置充值信息*/
    @Override
    public void setRechargeShareInfo(RechargeShareInfo rechargeShareInfo) {
        // Reached from the recharge request in setHomeBannerConfigInfo. Either dialog, once
        // dismissed, can lead on to the take-food dialog when both cached flags are true.
        boolean isParticipate = rechargeShareInfo.getParticipate();
        if (!isParticipate) {/*未参与，显示充值活动弹窗*/
            RechargeAcDialog dialog = new RechargeAcDialog(mActivity, mHasDirect, mSchoolInfo.getId());
            dialog.show();
            // This dismiss listener is the only place that clears isRefresh, so later banner loads
            // can show the recharge dialog again.
            dialog.setOnDismissListener(dialogInterface -> {
                isRefresh = false;
                boolean isShowTakeDialog = ApiCache.getInstance().getBoolean("isShowTakeDialog");
                boolean isSupportTake = ApiCache.getInstance().getBoolean("isSupportTake");
                if (isSupportTake && isShowTakeDialog) {
                    new TakeFoodDialog(mActivity).show();
                }
            });
        } else {/*已经参与，显示充值分享弹窗*/
            // With a participation but no coupon data, no dialog is shown and the take-food dialog
            // is not offered either.
            RechargeInfo rechargeInfo = rechargeShareInfo.getCoupon();
            if (rechargeInfo != null) {
                RechargeShareDialog dialog = new RechargeShareDialog(mActivity,
                        rechargeInfo.getMoney(), rechargeInfo.getShareMoney());
                dialog.show();
                dialog.setOnDismissListener(dialogInterface -> {
                    boolean isShowTakeDialog = ApiCache.getInstance().getBoolean("isShowTakeDialog");
                    boolean isSupportTake = ApiCache.getInstance().getBoolean("isSupportTake");
                    if (isSupportTake && isShowTakeDialog) {
                        new TakeFoodDialog(mActivity).show();
                    }
                });
            }
        }
    }

    /*设置默认学校*/
    @Override
    public void setDefaultSchool(SchoolInfo schoolInfo) {
        // Without a device location, the school's "lat,lng" string supplies the coordinates.
        // Example: "30.5,114.3" gives lat 30.5 and lng 114.3. The split assumes exactly that comma
        // form.
        mSchoolInfo = schoolInfo;
        if (mLocation == null) {
            String location = mSchoolInfo.getLocation();
            if (location != null && !TextUtils.isEmpty(location)) {
                String[] latLng = location.split(",");
                lat = Double.parseDouble(latLng[0]);
                lng = Double.parseDouble(latLng[1]);
            }
        }
        // Requesting the school list next leads to setSchoolList, which checks the school and
        // starts loadData. The coordinates are therefore settled before any store request goes
        // out.
        mLastHomePresenter.getSchoolList();

        // Coupons marked "NEW" are fetched only for a logged-in user. They arrive in setCouponList
        // as a dialog.
        if (UserAuthInfo.getUserAuthInfo() != null) {/*用户登录可以获取优惠卷*/
            if (mSchoolInfo != null)
                /*拉取优惠卷*/
                mLastHomePresenter.getMyCouponList("NEW", mSchoolInfo.getId(),
                        null, null);
        }
    }

    /**
     * Back at the top: the bar goes back to the last banner colour and gradient, with the white
     * status bar, text and icons.
     */
    @Override
    public void onScrollToStart() {
        isScrollTop = true;
        mViewBarTitle.setBackgroundColor(mCurrentBarColor);
        initDrawable(mViewBarGradient, mCurrentBarColor, ContextCompat.getColor(mActivity, R.color.whiteColor));
        initStatusBarWhite();
        mTextSchool.setTextColor(ContextCompat.getColor(mActivity, R.color.whiteColor));
        mImageLoc.setImageResource(R.drawable.ic_home_loc_white);
        mImageScan.setImageResource(R.drawable.ic_home_scan);
        mImageMsg.setImageResource(R.drawable.ic_home_msg_white);
        mTextSchool.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(mActivity, R.drawable.ic_home_school_arrow_white), null);
    }

    /**
     * At the bottom only the flag changes, leaving the bar as onScrollToMiddle left it.
     */
    @Override
    public void onScrollToEnd() {
        isScrollTop = false;
    }

    /**
     * Scrolled away from the top: the bar turns white and banner page changes stop recolouring it.
     */
    @Override
    public void onScrollToMiddle() {
        isScrollTop = false;
        mViewBarTitle.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.whiteColor));
        // The dark icon set and status bar are only applied when the school text is not already in
        // the dark colour, which skips repeat work on every scroll event.
        if (Color.parseColor("#1A1C1C") != mTextSchool.getCurrentTextColor()) {
            initStatusBarColor();
            mTextSchool.setTextColor(ContextCompat.getColor(mActivity, R.color.home_store_title_color));
            mImageLoc.setImageResource(R.drawable.ic_home_loc_black);
            mImageScan.setImageResource(R.drawable.ic_home_scan_black);
            mImageMsg.setImageResource(R.drawable.ic_home_msg_black);
            mTextSchool.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(mActivity, R.drawable.ic_home_school_arrow_black), null);
        }
    }

    @Override
    public void onHaggleItemClick(View view, int position) {
        // The item is read from the adapter currently attached to the strip, so taps follow data
        // that refreshHaggleData replaced.
        HaggleInfo haggleInfo = ((HomeHaggleAdapter) mHaggleListView.getAdapter()).getHaggleList().get(position);
        String type = haggleInfo.getType();
        if (TextUtils.equals(type, "direct")) {/*商超*/
            if (mSchoolInfo != null) {
                Intent intent = new Intent(mActivity, ShopperActivity.class);
                intent.putExtra("school", mSchoolInfo.getId());
                startActivity(intent);
            }
        } else if (TextUtils.equals(type, "takeaway")) {/*外卖*/
            Intent intent = new Intent(getActivity(), SellerInfoActivity.class);
            intent.putExtra("store", haggleInfo.getId());
            startActivity(intent);
        }
    }


    /**
     * Used by pull-to-refresh. onPreExecute shows the spinner, doInBackground runs loadData and
     * the coupon request for the id passed to execute, and onPostExecute hides the spinner.
     */
    @SuppressLint("StaticFieldLeak")
    private class MyAsyncTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... strings) {
            // The id comes from execute(mSchoolInfo.getId()). Coupons are fetched again only for a
            // logged-in user with a school set.
            String id = strings[0];
            loadData(id);
            if (UserAuthInfo.getUserAuthInfo() != null) {
                if (mSchoolInfo != null)
                    /*拉取优惠卷*/
                    mLastHomePresenter.getMyCouponList("NEW", mSchoolInfo.getId(),
                            null, null);
            }
            return "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(true);
            }
        }

        /**
         * The spinner stops as soon as the requests have been dispatched, not when their results
         * arrive; the results then fill the sections through the view callbacks.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }
        }
    }
}
