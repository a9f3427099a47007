/*
 * The home screen fragment. It shows the selected school's banners, feature modules, promotions,
 * recommended stores and store list, and turns presenter callbacks into UI changes. onCreateView
 * builds a HomeView, two presenters and the listeners, then either restores the school saved in
 * ApiCache or opens SetSchoolActivity. The school data arrives in a chain: setDefaultSchool
 * requests the school list, setSchoolList calls loadData for the saved school, and
 * setSchoolErrandsConfig requests labels, canteens and recommended stores. The fields mSort,
 * mCanteen, mLabel and category hold the current store filters, and every filter change passes all
 * four to getSchoolRecommendStore. The fragment also routes scanned QR codes to other screens, and
 * a local broadcast either refreshes the message badge or shows an order dialog.
 */
package com.bridatra.bjwl.home;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.DisplayUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.example.commonlibrary.widget.AppWebViewActivity;
import com.example.commonlibrary.widget.NotationDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.activity.CaptureActivity;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.baidu.location.LocationListener;
import com.bridatra.bjwl.base.BaseFragment;
import com.bridatra.bjwl.base.MyBannerAdapter;
import com.bridatra.bjwl.bicycle.BicycleMainActivity;
import com.bridatra.bjwl.canteen.CanteenTableActivity;
import com.bridatra.bjwl.coupon.CouponDialog;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.group.bean.GroupFoodInfo;
import com.bridatra.bjwl.home.adapter.HomeModuleAdapter;
import com.bridatra.bjwl.home.adapter.HomeStoreAdapter;
import com.bridatra.bjwl.home.adapter.RecommendStoreAdapter;
import com.bridatra.bjwl.home.adapter.StoreCanteensAdapter;
import com.bridatra.bjwl.home.bean.HalfPriceBean;
import com.bridatra.bjwl.home.bean.HomeBannerConfigInfo;
import com.bridatra.bjwl.home.bean.HomeModuleInfo;
import com.bridatra.bjwl.home.bean.HomeSeckillInfo;
import com.bridatra.bjwl.home.bean.RechargeShareInfo;
import com.bridatra.bjwl.home.bean.SchoolNoticesInfo;
import com.bridatra.bjwl.home.bean.StoreListInfo;
import com.bridatra.bjwl.home.presenter.InitHomeVIewPresenter;
import com.bridatra.bjwl.home.presenter.LastHomePresenter;
import com.bridatra.bjwl.home.presenter.impl.InitHomeVIewPresenterImpl;
import com.bridatra.bjwl.home.presenter.impl.LastHomePresenterImpl;
import com.bridatra.bjwl.home.view.AppBarStateChangeListener;
import com.bridatra.bjwl.home.view.BigPromotionDialog;
import com.bridatra.bjwl.home.view.CanteenPopupWindow;
import com.bridatra.bjwl.home.view.ChinaPayDialog;
import com.bridatra.bjwl.home.view.ChinaPayShareDialog;
import com.bridatra.bjwl.home.view.CustomScrollView;
import com.bridatra.bjwl.home.view.HappyCardDialog;
import com.bridatra.bjwl.home.view.HomeView;
import com.bridatra.bjwl.home.view.IInitViewAction;
import com.bridatra.bjwl.home.view.ILastHomeView;
import com.bridatra.bjwl.home.view.TakeFoodDialog;
import com.bridatra.bjwl.home.view.YCCardDialog;
import com.bridatra.bjwl.login.LoginActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.main.bean.BannerInfo;
import com.bridatra.bjwl.main.bean.CanteensInfo;
import com.bridatra.bjwl.main.bean.HaggleInfo;
import com.bridatra.bjwl.main.bean.HappyCardBean;
import com.bridatra.bjwl.main.bean.LabelInfo;
import com.bridatra.bjwl.main.bean.SchoolErrandsConfig;
import com.bridatra.bjwl.order.FoodOrderInfoActivity;
import com.bridatra.bjwl.pay.ScanPayActivity;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.search.widget.SpaceItemDecoration;
import com.bridatra.bjwl.seller.activity.SellerInfoActivity;
import com.bridatra.bjwl.setting.SetSchoolActivity;
import com.bridatra.bjwl.shopper.ShopperActivity;
import com.bridatra.bjwl.take.TakeIngActivity;
import com.bridatra.bjwl.take.TakeReadActivity;
import com.bridatra.bjwl.take.bean.TakeInfo;
import com.bridatra.bjwl.web.CommonWebActivity;
import com.ralrono.sports.ui.activity.SportsGroupDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements ILastHomeView, IInitViewAction {
    /**
     * The two values of mSort sent to getSchoolRecommendStore. SORT_SCORE is used when the score
     * radio button is checked.
     */
    private static final String SORT_SCORE = "score";
    /**
     * The default sort, set in initViews to match the month radio button that is checked at start.
     */
    private static final String SORT_SCALE ="monthSale";
    /**
     * Request code for SetSchoolActivity. Its result is handled in the second branch of
     * onActivityResult; scan results use the separate code 11002.
     */
    private static final int REQUEST_CODE = 11;
    private Unbinder unbinder;
    /**
     * True after a pull-to-refresh calls setRefreshState(true). While it is set,
     * setHomeBannerConfigInfo skips the bank promotion request and the recharge and take-food
     * dialogs, so a refresh does not show them again.
     */
    private boolean isRefresh;
    private HomeView mHomeView;
    private LastHomePresenter mLastHomePresenter;
    private InitHomeVIewPresenter mInitHomeViewPresenter;
    private MyBannerAdapter mMyBannerAdapter;
    /**
     * The list behind the banner pager. The page listener reads this field and not its own
     * parameter, so it sees the list that setHomeBannerConfigInfo puts in place on a school
     * switch. A non-empty value also shows that initRollPager has already run.
     */
    private List<BannerInfo> mBannerList;
    private SchoolInfo mSchoolInfo;
    /**
     * Store filters sent with every recommended-store request. null means no filter; choosing an
     * "all" entry sets the canteen or label back to null.
     */
    private String mLabel;
    private String mCanteen;
    private String mSort;
    /**
     * The last device location. If it is null when setDefaultSchool runs, lat and lng come from
     * the school's own location string.
     */
    private BDLocation mLocation;
    private double lat;
    private double lng;
    /**
     * Colour of the title bar while the app bar is expanded. It starts as the default green, takes
     * the first banner's colour when banners load, and then follows the banner shown.
     */
    private int mCurrentBarColor;
    /**
     * Follows the app bar's expanded state through setExpandView. Banner page changes recolour the
     * title bar only while this is true.
     */
    private boolean isScrollTop = true;
    /**
     * The recommended and guess-like adapters are supplied through setRecommendStoreAdapter and
     * setGuessLikeAdapter. Their item counts feed the "n/total" page counters.
     */
    private RecommendStoreAdapter mRecommendStoreAdapter;
    private RecommendStoreAdapter mGuessLikeAdapter;
    private LocalBroadcastManager mLocalBroadcastManager;
    private RefreshMsgReceiver mRefreshMsgReceiver;
    /**
     * The last non-empty school configuration and the direct flag that came with it. Both are
     * passed on to module clicks, and mHasDirect also goes to the recharge dialog.
     */
    private SchoolErrandsConfig mSchoolErrandsConfig;
    private boolean mHasDirect;
    /**
     * Activity id from the last setChinaPayResult call. setChinaPayShareData reuses it for the
     * share dialog.
     */
    private String mActivityId;
    /**
     * 1 or 2, chosen in setSchoolErrandsConfig. It is sent with the canteen and store requests and
     * with load-more, so all of them use the same category.
     */
    private int category = 1;
    /**
     * Rebuilt by each setCanteenList call with a non-empty list. While it is null, tapping the
     * canteen button only collapses the app bar.
     */
    CanteenPopupWindow canteenPopupWindow;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_child_food, container, false);
        // HomeView binds the views of the inflated layout. Its Unbinder is kept so onDestroyView
        // can release the bindings.
        mHomeView = new HomeView(rootView, mActivity, this);
        unbinder = mHomeView.getUnbinder();
        // Both presenters report back to this fragment. The init presenter also receives the
        // HomeView because it fills views directly.
        mLastHomePresenter = new LastHomePresenterImpl(mActivity, this);
        mInitHomeViewPresenter = new InitHomeVIewPresenterImpl(mActivity, mHomeView, this);
        mLastHomePresenter.initModuleData();
        // schoolStr holds the JSON of the school chosen in SetSchoolActivity, written in
        // onActivityResult. getDefaultSchool starts the school loading chain from it.
        String schoolJson = ApiCache.getInstance().getString("schoolStr");
        //判断sp中是否存在学校信息
        if (schoolJson != null && !TextUtils.isEmpty(schoolJson)) {
            //存在学校信息，获取默认学校
            mLastHomePresenter.getDefaultSchool(schoolJson);
            //获取定位，用来存储经度和纬度
            mLocation = LocationListener.getInstance().getBDLocation();
            // Without a location fix, lat and lng keep their current values here. setDefaultSchool
            // then reads them from the school's location string.
            if (mLocation != null) {
                //获取纬度
                lat = mLocation.getLatitude();
                //获取经度
                lng = mLocation.getLongitude();
            }
        } else {
            // With no saved school, the school label asks the user to choose one and the picker
            // opens. The chosen school comes back through onActivityResult with REQUEST_CODE.
            mHomeView.getMTextSchool().setText(getString(R.string.please_check_school));
            Intent intent = new Intent(mActivity, SetSchoolActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }
        // The receiver is registered on each onCreateView and unregistered in onDestroyView, so
        // each view has exactly one registration.
        registerReceiver();
        initViews();
        //判断登录策获取信息
        if (UserAuthInfo.Companion.getUserAuthInfo()!= null) {
            // The message badge is only requested for a logged-in user; the count comes back in
            // setMsgCount.
            mLastHomePresenter.getMsgCount("MEMBER");
        }
        actionClick();
        return rootView;
    }

    /**
     * Creates a new fragment with an empty argument bundle on every call; no instance is shared.
     */
    public static HomeFragment getInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        // Share data is requested each time the fragment resumes with a logged-in user.
        // setChinaPayShareData shows its dialog only for a nonzero amount.
        super.onResume();
        if (UserAuthInfo.Companion.getUserAuthInfo() != null) {
            mLastHomePresenter.getChinaPayShareData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pairs with registerReceiver; the receiver field is set only there.
        if (mRefreshMsgReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mRefreshMsgReceiver);
        }
    }

    private void initViews() {
        //设置默认图的颜色
        mCurrentBarColor = Color.parseColor("#2FA16A");
        //设置滑动监听
        mHomeView.getMScrollView().setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollToEnd() {
                // Reaching the end of the scroll view loads the next page of recommended stores.
                // It sends the current sort, canteen, label and category so the new page matches
                // the stores already shown. Nothing loads before a school is known.
                if (mSchoolInfo != null) {
                    mLastHomePresenter.loadMoreRecommendStore(mSchoolInfo.getId(), mSort, mCanteen, mLabel,category);
                }
            }

            @Override
            public void onScrollToStart() {

            }

            @Override
            public void onScrollToMiddle() {

            }
        });
        // Without a school there is nothing to reload, so the spinner stops at once. With a
        // school, isRefresh is set first so the banner callback skips its one-time dialogs, and
        // then MyAsyncTask sends the requests again.
        mHomeView.getMRefreshLayout().setOnRefreshListener(() -> {
            if (mSchoolInfo != null) {
                setRefreshState(true);
                new MyAsyncTask().execute(mSchoolInfo.getId());
            } else {
                mHomeView.getMRefreshLayout().setRefreshing(false);
            }
        });
        // Pull-to-refresh works only while the app bar is fully expanded. The collapsed and
        // intermediate states both disable it and switch the title bar to its white style.
        mHomeView.getMPppBarLayout().addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                if (state == State.EXPANDED) {
                    //展开状态
                    setExpandView(true);
                    mHomeView.getMRefreshLayout().setEnabled(true);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    setExpandView(false);
                    mHomeView.getMRefreshLayout().setEnabled(false);
                } else {
                    //中间状态
                    setExpandView(false);
                    mHomeView.getMRefreshLayout().setEnabled(false);
                }
            }
        });
        //底部外卖、超市、直营、农品按钮
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHomeView.getMRecycleModuleView().addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mActivity, 1)));
        mHomeView.getMRecycleModuleView().setLayoutManager(manager);
        // When scrolling stops, the module row compares the last fully visible position with the
        // last index. With 5 modules and position 4 fully visible, the end indicator shows;
        // otherwise the start indicator shows.
        mHomeView.getMRecycleModuleView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int visibleItemCount = layoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    if (visibleItemCount == totalItemCount - 1) {
                        mHomeView.getMViewIndicatorStart().setVisibility(View.INVISIBLE);
                        mHomeView.getMViewIndicatorEnd().setVisibility(View.VISIBLE);
                    } else {
                        mHomeView.getMViewIndicatorEnd().setVisibility(View.INVISIBLE);
                        mHomeView.getMViewIndicatorStart().setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //砍价
        LinearLayoutManager haggleManager = new LinearLayoutManager(mActivity);
        haggleManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHomeView.getMHaggleListView().addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mActivity, 2)));
        mHomeView.getMHaggleListView().setLayoutManager(haggleManager);
        //推荐门店
        LinearLayoutManager recommendManager = new LinearLayoutManager(mActivity);
        recommendManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //猜你喜欢
        LinearLayoutManager guessLikeManager = new LinearLayoutManager(mActivity);
        guessLikeManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //推荐商家
        mHomeView.getMRecycleRecommendView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = recommendManager.findLastVisibleItemPosition();
                    if (mRecommendStoreAdapter != null) {
                        mHomeView.getMTextPageNum().setText(lastVisibleItemPosition + 1 + "/" + mRecommendStoreAdapter.getItemCount());
                    }
                }
            }
        });
        //砍半价
        LinearLayoutManager halfPriceManager = new LinearLayoutManager(mActivity);
        halfPriceManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHomeView.getRecyclerHalfView().addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mActivity, 2)));
        mHomeView.getRecyclerHalfView().setLayoutManager(halfPriceManager);
        //推荐商家
        mHomeView.getMRecycleRecommendView().addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mActivity, 2)));
        mHomeView.getMRecycleRecommendView().setLayoutManager(recommendManager);
        //猜你喜欢
        mHomeView.getMRecycleLikeView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = guessLikeManager.findLastVisibleItemPosition();
                    if (mGuessLikeAdapter != null) {
                        mHomeView.getMTextLikePageNum().setText(lastVisibleItemPosition + 1 + "/" + mGuessLikeAdapter.getItemCount());
                    }
                }
            }
        });
        mHomeView.getMRecycleLikeView().addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mActivity, 2)));
        mHomeView.getMRecycleLikeView().setLayoutManager(guessLikeManager);
        //全部门店列表
        mHomeView.getMStoreListView().setOnItemClickListener((parent, view, position, id) -> {
            if (NoFastClickUtils.isNoFastClick()) {
                StoreListInfo storeListInfo = (StoreListInfo) parent.getAdapter().getItem(position);
                if (TextUtils.equals("takeaway", storeListInfo.getType())) {
                    //外卖
                    Intent intent = new Intent(getActivity(), SellerInfoActivity.class);
                    intent.putExtra("store", storeListInfo.getId());
                    startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out);
                } else if (TextUtils.equals("direct", storeListInfo.getType())) {
                    //直营
                    Intent intent = new Intent(getActivity(), ShopperActivity.class);
                    intent.putExtra("school", mSchoolInfo.getId());
                    startActivity(intent);
                }
            }
        });
        mSort = SORT_SCALE;
        // The button is checked before the listener is attached, so this first check sends no
        // store request.
        mHomeView.getHomeRgSecondTab().check(R.id.home_rb_month);
        mHomeView.getHomeRgSecondTab().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any change of sort reloads the recommended stores with the new mSort and the
                // current canteen, label and category.
                if (checkedId == R.id.home_rb_month) {
                    mSort = SORT_SCALE;
                } else if (checkedId == R.id.home_rb_score) {
                    mSort = SORT_SCORE;
                }
                if (mSchoolInfo != null) {
                    mLastHomePresenter.getSchoolRecommendStore(mSchoolInfo.getId(), mSort, mCanteen, mLabel,category);
                }
            }
        });
    }

    /**
     * Expanded: the title bar and gradient take the current banner colour, and the status bar,
     * text and icons switch to white. Collapsed: the bar turns white, and the dark text and icons
     * are applied only if the school text is not already #1A1C1C. When the text already has that
     * colour, repeated state callbacks do not reload the same resources.
     */
    private void setExpandView(boolean isExpand) {
        isScrollTop = isExpand;
        if (isExpand) {
            mHomeView.getMViewBarTitle().setBackgroundColor(mCurrentBarColor);
            initDrawable(mHomeView.getMViewBarGradient(), mCurrentBarColor, ContextCompat.getColor(mActivity, R.color.whiteColor));
            //设置状态栏颜色
            initStatusBarWhite();
            mHomeView.getMTextSchool().setTextColor(ContextCompat.getColor(mActivity, R.color.whiteColor));
            mHomeView.getMImageLoc().setImageResource(R.drawable.ic_home_loc_white);
            mHomeView.getMImageScan().setImageResource(R.drawable.ic_home_scan);
            mHomeView.getMImageMsg().setImageResource(R.drawable.ic_home_msg_white);
            mHomeView.getMTextSchool().setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, R.drawable.ic_home_school_arrow_white), null);
        } else {
            mHomeView.getMViewBarTitle().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.whiteColor));
            if (Color.parseColor("#1A1C1C") != mHomeView.getMTextSchool().getCurrentTextColor()) {
                //设置状态栏颜色
                initStatusBarWhite();
                mHomeView.getMTextSchool().setTextColor(ContextCompat.getColor(mActivity, R.color.home_store_title_color));
                mHomeView.getMImageLoc().setImageResource(R.drawable.ic_home_loc_black);
                mHomeView.getMImageScan().setImageResource(R.drawable.ic_home_scan_black);
                mHomeView.getMImageMsg().setImageResource(R.drawable.ic_home_msg_black);
                mHomeView.getMTextSchool().setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, R.drawable.ic_home_school_arrow_black), null);
            }
        }
    }

    //初始化banner
    private void initRollPager(List<BannerInfo> bannerInfoList) {
        // Stores the list, creates the adapter, and lets the init presenter attach it and the
        // click handling for the current school. It is called only when no banners are shown yet;
        // later configurations refresh the existing adapter instead.
        this.mBannerList = bannerInfoList;
        mMyBannerAdapter = new MyBannerAdapter(bannerInfoList, mActivity);
        mInitHomeViewPresenter.initBanner(mMyBannerAdapter);
        mInitHomeViewPresenter.initBannerClickListener(mSchoolInfo, bannerInfoList);
        // 初始化banner的层叠背景
        mHomeView.getMRollPagerView().addOnPageChangeListener(new InitHomeVIewPresenterImpl.MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //指示器界面切换时会回调这个方法
                BannerInfo bannerInfo = mBannerList.get(position);
                if (mHomeView.getMViewBarTitle() == null) {
                    return;
                }
                // The header follows the banner colour only while expanded. Color.parseColor
                // accepts forms such as "#RRGGBB" and throws IllegalArgumentException on text it
                // cannot parse.
                if (isScrollTop) {
                    mCurrentBarColor = Color.parseColor(bannerInfo.getColor());
                    mHomeView.getMViewBarTitle().setBackgroundColor(mCurrentBarColor);
                    initDrawable(mHomeView.getMViewBarGradient(), mCurrentBarColor, ContextCompat.getColor(mActivity, R.color.whiteColor));
                    // The status bar, text and icons switch to white only if the school text is
                    // not already white, so repeated page changes do not reload the same
                    // resources.
                    if (Color.parseColor("#FFFFFF") != mHomeView.getMTextSchool().getCurrentTextColor()) {
                        //设置状态栏颜色
                        initStatusBarWhite();
                        mHomeView.getMTextSchool().setTextColor(ContextCompat.getColor(mActivity, R.color.whiteColor));
                        mHomeView.getMImageLoc().setImageResource(R.drawable.ic_home_loc_white);
                        mHomeView.getMImageScan().setImageResource(R.drawable.ic_home_scan);
                        mHomeView.getMImageMsg().setImageResource(R.drawable.ic_home_msg_white);
                        mHomeView.getMTextSchool().setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, R.drawable.ic_home_school_arrow_white), null);
                    }

                }
            }
        });
        // The progress dialog opened for loading or for a school switch closes one second after
        // the banner is set up.
        new Handler().postDelayed(this::dismissProgressDialog, 1000);
    }

    /**
     * Vertical gradient from topColor at the top to bottomColor at the bottom.
     */
    private void initDrawable(View view, int topColor, int bottomColor) {
        // For example, a banner colour on top with white at the bottom, which blends the header
        // into the page below it.
        int[] array = {topColor, bottomColor};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, array);
        view.setBackground(gradientDrawable);
    }

    private void actionClick() {
        // Opens the school picker marked as a switch. The result goes through the same
        // REQUEST_CODE branch of onActivityResult as the first selection.
        mHomeView.getMTextSchool().setOnClickListener(v -> {
            if (NoFastClickUtils.isNoFastClick()) {
                Intent intent = new Intent(mActivity, SetSchoolActivity.class);
                intent.putExtra("isSwitch", true);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        // Scanning needs a logged-in user; otherwise LoginActivity opens and the scan is not
        // started.
        mHomeView.getMImageScan().setOnClickListener(v -> {
            //判断用户要不要登录
            if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                Intent intent = new Intent(mActivity, LoginActivity.class);
                startActivity(intent);
            }else {
                startQrCode();
            }
        });
        // Collapses the app bar and then drops the canteen popup below the title bar. The offset
        // is the tab layout height plus the shop-type row height, so the popup starts under both.
        // The arrow turns up here, and the popup's dismiss listener turns it back down.
        mHomeView.getHomeTvCanteen().setOnClickListener(view -> {
            mHomeView.getMPppBarLayout().setExpanded(false);
            if (canteenPopupWindow!=null){
                int h=mHomeView.getAppbarTabLayout().getHeight()+mHomeView.getClLayoutShopType().getHeight();
                showAsDropDown(canteenPopupWindow, mHomeView.getMViewBarTitle(),0,h);
                mHomeView.getHomeIvCanteenIcon().setImageDrawable(getResources().getDrawable(R.drawable.home_icon_shop_row_up));
            }
        });
    }

    /**
     * 处理所有在fragment中的-startActivityForResult跳转落地页面返回的参数
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two results: 11002 from the QR scanner started in startQrCode, and REQUEST_CODE
        // from SetSchoolActivity. Other codes and non-OK results are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        //主动扫码处理结果
        if (requestCode == 11002 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String codeStr = bundle.getString("qr_scan_result");
                if (codeStr != null) {
                    // Scanned text is routed by substring in this order, and the first match wins.
                    // Canteen table and pay codes take the text after the last '/'; for example,
                    // text ending in "qrcode/canteen/A7" opens the table screen with "A7".
                    if (codeStr.contains("qrcode/canteen")) {
                        codeStr = codeStr.substring(codeStr.lastIndexOf("/") + 1);
                        //扫描的台位码
                        Intent intent = new Intent(mActivity, CanteenTableActivity.class);
                        intent.putExtra("table", codeStr);
                        startActivity(intent);
                    } else if (codeStr.contains("qrcode/pay")) {
                        //扫描的付款码
                        codeStr = codeStr.substring(codeStr.lastIndexOf("/") + 1);
                        Intent intent = new Intent(mActivity, ScanPayActivity.class);
                        intent.putExtra("store", codeStr);
                        // The school id is added only when a school is selected; the store id is
                        // always sent.
                        if (mSchoolInfo != null) {
                            intent.putExtra("school", mSchoolInfo.getId());
                        }
                        startActivity(intent);
                    } else if (codeStr.contains(com.example.commonlibrary.global.ApiCache.SCAN_BICYCLE_DOMAIN_NAME) && codeStr.contains("code")) {
                        //扫码获得单车编码
                        String bicycleCode = codeStr.substring(codeStr.indexOf("=") + 1);
                        Log.e("HomeFragment", "onActivityResult: 单车编码：" + bicycleCode);
                        Intent intent = new Intent(mActivity, BicycleMainActivity.class);
                        intent.putExtra("bikeId", bicycleCode);
                        startActivity(intent);
                    } else if (codeStr.contains("run/groupCode/id")) {
                        //扫描运动组队
                        String groupCode = codeStr.substring(codeStr.lastIndexOf("=") + 1);
                        Bundle groupBundle = new Bundle();
                        groupBundle.putString("id", groupCode);
                        Intent intent = new Intent(mActivity, SportsGroupDetailActivity.class);
                        intent.putExtras(groupBundle);
                        startActivity(intent);
                    } else {
                        // Any other scanned text opens CommonWebActivity with the raw text as
                        // "content".
                        Intent intent = new Intent(mActivity, CommonWebActivity.class);
                        intent.putExtra("content", codeStr);
                        startActivity(intent);
                    }
                }
            }
            //修改学校界面返回
        } else if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK with no Intent changes nothing.
            if (null != data) {
                SchoolInfo schoolInfo = data.getParcelableExtra("schoolInfo");
                if (schoolInfo != null) {
                    // The new school becomes current and is saved as JSON and as an id, so the
                    // next onCreateView restores it from ApiCache.
                    mSchoolInfo = schoolInfo;
                    mHomeView.setSchool(mSchoolInfo);
                    String schoolId = mSchoolInfo.getId();
                    mHomeView.getMTextSchool().setText(mSchoolInfo.getName());
                    String schoolStr = ApiCache.gson.toJson(mSchoolInfo);
                    ApiCache.getInstance().putString("schoolStr", schoolStr);
                    ApiCache.getInstance().putString("schoolId", schoolId);
                    showProgressDialog(getString(R.string.text_data_switch), true);
                    // Canteen and label ids belong to the previous school, so the canteen label is
                    // reset and both filters are cleared before the new school's data loads.
                    mHomeView.getHomeTvCanteen().setText("食堂");
                    mHomeView.getHomeTvCanteen().setTextColor(ContextCompat.getColor(mActivity,R.color.text_default_color));
                    mCanteen=null;
                    mLabel=null;
                    //加载跟这个学校相关的数据
                    loadData(schoolId);
                    if (mSchoolInfo != null) {
                        mLastHomePresenter.getChinaPayAcInfo(mSchoolInfo.getId());
                    }
                } else {
                    // No school came back, so the label goes back to the current school's name, or
                    // to the prompt if there is none.
                    if (mSchoolInfo != null) {
                        mHomeView.getMTextSchool().setText(mSchoolInfo.getName());
                    } else {
                        mHomeView.getMTextSchool().setText(getString(R.string.please_check_school));
                    }
                }
            }
        }
    }

    /**
     * Requests all data for one school: banner and home config, school config, the happy card
     * (only for a logged-in user), and guess-like stores. It first caches the school name in
     * ApiCache. MyAsyncTask repeats these requests except the happy card.
     */
    private void loadData(String schoolId) {
        if (mSchoolInfo != null) {
            ApiCache.getInstance().putString("schoolName", mSchoolInfo.getName());
        }
        mLastHomePresenter.getBannerBySchool(schoolId);
        mLastHomePresenter.getSchoolConfigData(schoolId);
        //如果用户没有登录 那么就不进行获取开元卡信息
        if (UserAuthInfo.Companion.getUserAuthInfo() != null) {
            mLastHomePresenter.getHappyCard(schoolId);
        }
        //获取首页-猜你喜欢
        mLastHomePresenter.guessLikeStore(schoolId);
    }

    //设置所有的学校方法

    @Override
    public void setSchoolList(List<SchoolInfo> infoList) {
        // An empty list leaves everything as it is. Otherwise the saved school is looked up by id
        // among the schools returned.
        if (infoList.size() > 0) {
            boolean isDefaultSchool = false;
            for (SchoolInfo schoolInfo : infoList) {
                // The first school with a matching id loads its data under a loading dialog; the
                // break stops the loop there.
                if (TextUtils.equals(mSchoolInfo.getId(), schoolInfo.getId())) {
                    String schoolId = mSchoolInfo.getId();
                    isDefaultSchool = true;
                    mHomeView.getMTextSchool().setText(mSchoolInfo.getName());
                    showProgressDialog(getString(R.string.loading), true);
                    loadData(schoolId);
                    break;
                }
            }
            //情况一：如果集合里面没有学校
            if (!isDefaultSchool) {
                ApiCache.getInstance().removeString("schoolStr");
                Intent intent = new Intent(mActivity, SetSchoolActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
            // Runs whether or not the saved school was found, using the id of the school currently
            // held.
            mLastHomePresenter.getChinaPayAcInfo(mSchoolInfo.getId());
        }
    }

    @Override
    public void setHomeBannerConfigInfo(HomeBannerConfigInfo homeBannerConfigInfo) {
        // With banners: the first banner's colour sets the header. If banners were shown before,
        // the list and adapter are refreshed in place and the dialog closes now; otherwise
        // initRollPager builds them and closes the dialog after a delay. Without banners, the
        // pager is hidden and the dialog closes at once.
        List<BannerInfo> bannerInfoList = homeBannerConfigInfo.getBanners();
        if (bannerInfoList != null && bannerInfoList.size() > 0) {
            //设置banner可见
            mHomeView.getMRollPagerView().setVisibility(View.VISIBLE);
            //使用第一张banner的颜色作为标题栏的背景颜色
            mCurrentBarColor = Color.parseColor(bannerInfoList.get(0).getColor());
            mHomeView.getMViewBarTitle().setBackgroundColor(mCurrentBarColor);
            initDrawable(mHomeView.getMViewBarGradient(), mCurrentBarColor, ContextCompat.getColor(mActivity, R.color.whiteColor));
            //切换学校时，证明初始化加载过Banner了
            if (mBannerList != null && mBannerList.size() > 0) {
                if (mMyBannerAdapter != null) {
                    mBannerList = bannerInfoList;
                    mInitHomeViewPresenter.initBannerClickListener(mSchoolInfo, bannerInfoList);
                    mMyBannerAdapter.refreshBannerAdapter(bannerInfoList);
                    dismissProgressDialog();
                }
            } else {
                this.initRollPager(bannerInfoList);
            }
            //显示学校通知
            List<SchoolNoticesInfo> schoolNoticesInfos = homeBannerConfigInfo.getNotices();
            // Only the first notice is shown. Marking the TextView selected lets it scroll when
            // its ellipsize mode is marquee. Notices are updated only in the branch where banners
            // exist.
            if (schoolNoticesInfos != null && schoolNoticesInfos.size() > 0) {
                mHomeView.getMLinearNotation().setVisibility(View.VISIBLE);
                SchoolNoticesInfo noticesInfo = schoolNoticesInfos.get(0);
                mHomeView.getMTextNotation().setText(noticesInfo.getContent());
                mHomeView.getMTextNotation().setSelected(true);
            } else {
                mHomeView.getMLinearNotation().setVisibility(View.GONE);
            }
        } else {
            dismissProgressDialog();
            mHomeView.getMRollPagerView().setVisibility(View.GONE);
        }
        //砍价数据获取
        List<HaggleInfo> haggles = homeBannerConfigInfo.getHaggle();
        // Each section's data goes to the init presenter even when it is null, and the presenter
        // decides how to show it.
        mInitHomeViewPresenter.initHaggleData(haggles, mSchoolInfo);
        //推荐门店和热销商品
        List<StoreListInfo> infoList = homeBannerConfigInfo.getRecommend();
        mInitHomeViewPresenter.initStoreRecommendData(mRecommendStoreAdapter, infoList, mSchoolInfo);
        // 拼团
        List<GroupFoodInfo> groups = homeBannerConfigInfo.getGroup();
        mInitHomeViewPresenter.initGroupData(groups, mSchoolInfo);
        //秒杀
        HomeSeckillInfo seckills = homeBannerConfigInfo.getKill();
        mInitHomeViewPresenter.initSeckillData(seckills, mSchoolInfo);
        //砍半价
        List<HalfPriceBean> halfList;
        // Any exception from getHalfPrice gives an empty list, so the half-price section still
        // gets a list.
        try {
            halfList = homeBannerConfigInfo.getHalfPrice();
        } catch (Exception e) {
            halfList = new ArrayList<>();
        }
        //设置砍半价
        mInitHomeViewPresenter.initHalfData(halfList, mSchoolInfo);
        //银行活动弹窗
        if (mSchoolInfo != null && !isRefresh) {
            mLastHomePresenter.getBankPromotionBySchoolId(mSchoolInfo.getId());
        }
        //充值活动弹出框
        if (!isRefresh) {
            // If recharge data exists, a logged-in user on the newest version gets the recharge
            // share request, whose data goes to setRechargeShareInfo. If not, the take-food dialog
            // needs a login and three cached flags: newest version, take supported, and show take
            // dialog.
            if (homeBannerConfigInfo.getRecharge() != null) {
                //判断用户是否登陆了
                if (UserAuthInfo.Companion.getUserAuthInfo() != null) {
                    //判断版本，用户校验
                    boolean checkVersionCode = ApiCache.getInstance().getBoolean("isNewestVersion");
                    if (checkVersionCode) {
                        //首页充值活动出现
                        mLastHomePresenter.getRechargeShareDialog(mSchoolInfo.getId());
                    }
                }
            } else {
                boolean isShowTakeDialog = ApiCache.getInstance().getBoolean("isShowTakeDialog");
                boolean showTake = ApiCache.getInstance().getBoolean("isSupportTake");
                //判断拿饭活动
                if (UserAuthInfo.Companion.getUserAuthInfo() != null) {
                    boolean checkVersionCode = ApiCache.getInstance().getBoolean("isNewestVersion");
                    if (checkVersionCode && showTake && isShowTakeDialog) {
                        TakeFoodDialog dialog = new TakeFoodDialog(mActivity);
                        dialog.show();
                    }
                }
            }
        }
        //判断是否有大促活动
        if (homeBannerConfigInfo.getBigPromotion() != null) {
            BigPromotionDialog bigPromotionDialog = new BigPromotionDialog(mActivity);
            bigPromotionDialog.show();
        }
    }

    @Override
    public void setHomeStoreAdapter(HomeStoreAdapter homeStoreAdapter) {
        mHomeView.getMStoreListView().setAdapter(homeStoreAdapter);
    }

    @Override
    public void setHappyCardBean(HappyCardBean happyCardBean) {
        // The dialog appears only for a non-empty bean with showTip set. Its click opens the
        // bean's path in AppWebViewActivity.
        if (!Kits.Empty.check(happyCardBean)) {
            if (happyCardBean.getShowTip()) {
                //开元数据不为空，并处于开启状态
                HappyCardDialog happyCardDialog = new HappyCardDialog(mActivity, happyCardBean, new HappyCardDialog.OnDialogClickListener() {
                    @Override
                    public void onViewClick(HappyCardBean bean) {
                        //加载
                        AppWebViewActivity.launch(mActivity, bean.getPath());
                    }
                });
                happyCardDialog.show();
            }
        }
    }


    /**
     * 扫一扫
     */
    public void startQrCode() {
        // 申请权限
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 权限还没有授予，需要在这里写申请权限的代码
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)) {
                Toast.makeText(mActivity, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 11003);
        } else {
            // 权限已经被授予，打开扫码界面
            Intent intent = new Intent(mActivity, CaptureActivity.class);
            startActivityForResult(intent, 11002);
        }
    }

    @Override
    public void noMoreData(boolean tip) {
        // The warning appears only when the presenter asks for it with tip.
        if (tip) {
            showWarning(getString(R.string.data_empty_more));
        }
    }

    @Override
    public void loadError(String msg) {
        // Also closes the progress dialog, so a failed load does not leave it showing.
        showWarning(msg);
        dismissProgressDialog();
    }

    @Override
    public void setCouponList(List<CouponInfo> coupons) {
        //优惠券集合
        if (coupons != null && coupons.size() > 0) {
            CouponDialog couponDialog = new CouponDialog(mActivity, coupons);
            couponDialog.setOnActionConfirmListener(() -> couponDialog.dismiss());
            couponDialog.setOnDismissListener(dialog -> mLastHomePresenter.setCouponShowed(coupons.get(0).getId()));
            couponDialog.show();
        }
    }

    @Override
    public void setSchoolErrandsConfig(SchoolErrandsConfig errandsConfig, boolean hasDirect) {
        //设置学校配置信息
        if (!Kits.Empty.check(errandsConfig)) {
            mSchoolErrandsConfig = errandsConfig;
            mHasDirect = hasDirect;
            // foods takes priority over outFoods. If neither is on, category is reset to 1, as it
            // is for a null config.
            if (errandsConfig.getFoods()) {
                category = 1;
            } else if (errandsConfig.getOutFoods()) {
                category = 2;
            } else {
                category = 1;
            }
        }else {
            category = 1;
        }
        // Without a school nothing is requested. Otherwise the label, canteen and store requests
        // all use the category just chosen.
        if (mSchoolInfo !=null) {
        //获取哪一个学校的标签
            mLastHomePresenter.getLabelList(mSchoolInfo.getId());
        //获取哪一个学校的食堂
            mLastHomePresenter.getCanteenList(mSchoolInfo.getId(),category);
        //获取哪一个学校的门店
            mLastHomePresenter.getSchoolRecommendStore(mSchoolInfo.getId(), mSort, mCanteen, mLabel,category);
        }

    }

    @Override
    public void setMsgCount(int msgCount) {
        // A count above 99 shows as "99"; 150 shows "99". Zero or less hides the badge with
        // INVISIBLE, which keeps its space in the layout. Any exception while updating the badge
        // is printed and ignored.
        try {
            if (msgCount > 0) {
                if (msgCount > 99) {
                    msgCount = 99;
                }
                mHomeView.getMViewMsgCount().setText(String.valueOf(msgCount));
                mHomeView.getMViewMsgCount().setVisibility(View.VISIBLE);
            } else {
                mHomeView.getMViewMsgCount().setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setGuessLikeStore(List<StoreListInfo> infoList) {
        // Hands the list to the init presenter together with the adapter held in
        // mGuessLikeAdapter.
        mInitHomeViewPresenter.initStoreGuessData(mGuessLikeAdapter, infoList, mSchoolInfo);
    }

    @Override
    public void setGuessLikeAdapter(RecommendStoreAdapter guessLikeAdapter) {
        this.mGuessLikeAdapter = guessLikeAdapter;
    }

    @Override
    public void setRecommendStoreAdapter(RecommendStoreAdapter mRecommendStoreAdapter) {
        this.mRecommendStoreAdapter = mRecommendStoreAdapter;
    }

    @Override
    public void setRefreshState(boolean refreshState) {
        this.isRefresh = refreshState;
    }

    @Override
    public void setTakeInfo(TakeInfo takeInfo) {
        // The progress dialog closes first. An existing take-food record opens the in-progress
        // screen; otherwise the read screen opens with the info text and the min and max values.
        dismissProgressDialog();
        Intent intent = new Intent();
        if (takeInfo.getTakeFoodRecord() != null) {
            //获取订单记录成功，跳转到拿饭进行中
            intent.setClass(mActivity, TakeIngActivity.class);
            intent.putExtra("school", mSchoolInfo.getId());
            startActivity(intent);
        } else {
            String info = takeInfo.getInfo();
            intent.setClass(mActivity, TakeReadActivity.class);
            intent.putExtra("school", mSchoolInfo.getId());
            intent.putExtra("info", info);
            intent.putExtra("min", takeInfo.getMin());
            intent.putExtra("max", takeInfo.getMax());
            startActivity(intent);
        }
    }

    @Override
    public void setRechargeShareInfo(RechargeShareInfo rechargeShareInfo) {
        //充值弹窗活动数据
        mInitHomeViewPresenter.initRechargeAcDialog(rechargeShareInfo, mHasDirect);
    }

    @Override
    public void setHomeModuleAdapter(HomeModuleAdapter homeModuleAdapter) {
        // The click reports a module type, which is mapped back to list positions. Each entry
        // whose type equals it triggers initHomeModuleItemClick, because the loop has no break.
        homeModuleAdapter.setModuleItemClickListener(type -> {
            List<HomeModuleInfo> homeModuleInfoList = homeModuleAdapter.getHomeModuleInfoList();
            for (int position = 0; position < homeModuleInfoList.size(); position++)
                if (homeModuleInfoList.get(position).getType() == type)
                    mInitHomeViewPresenter.initHomeModuleItemClick(position, homeModuleInfoList, mSchoolInfo, mLastHomePresenter, mSchoolErrandsConfig, mHasDirect);
        });
        mHomeView.getMRecycleModuleView().setAdapter(homeModuleAdapter);
    }

    @Override
    public void setYcCardResult(boolean result) {
        // The dialog needs a successful result and a selected school.
        if (result && mSchoolInfo != null) {
            YCCardDialog ycCardDialog = new YCCardDialog(mActivity, mSchoolInfo.getId());
            ycCardDialog.show();
        }
    }

    @Override
    public void setChinaPayResult(String activityId, boolean isActivity, boolean isFragment) {
        // The id is stored for setChinaPayShareData and passed to the init presenter. The dialog
        // opens only when isFragment is true and uses the school id cached in ApiCache; isActivity
        // is not read here.
        this.mActivityId = activityId;
        //设置学校活动Id，避免多级传递麻烦
        mInitHomeViewPresenter.setActivityId(mActivityId);
        if (isFragment) {
            ChinaPayDialog dialog = new ChinaPayDialog(mActivity, activityId, ApiCache.getInstance().getString("schoolId"));
            dialog.show();
        }
    }

    @Override
    public void setChinaPayShareData(int shareMoney) {
        // A share amount of 0 shows nothing. Otherwise the dialog uses the activity id from the
        // last setChinaPayResult call.
        if (shareMoney != 0) {
            ChinaPayShareDialog shareDialog = new ChinaPayShareDialog(mActivity, mActivityId, shareMoney);
            shareDialog.show();
        }
    }

    /**
     * PopupWindow向下弹出的  showAsDropDown 的兼容方法，用户在Android 7.0 使用
     */
    public void showAsDropDown(PopupWindow popupWindow,View anchor, int xoff, int yoff) {
        // From Android N, the popup height is set to the screen height minus the anchor's visible
        // bottom minus yoff, so the popup reaches the bottom of the screen. A 1920-pixel screen,
        // an anchor bottom of 200 and a yoff of 150 give 1570. Earlier versions use the default
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom - yoff;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        } else {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }

    @Override
    public void setCanteenList(List<CanteensInfo> list) {
        // A null or empty list leaves the previous popup in place. Otherwise a synthetic entry
        // with id "0", checked, is put at the front of the given list, and a new popup is built
        // around it.
        if (list != null && list.size() > 0) {
            CanteensInfo allCanteensInfo=new CanteensInfo();
            allCanteensInfo.setId("0");
            allCanteensInfo.setName("全部");
            allCanteensInfo.setChecked(true);
            list.add(0,allCanteensInfo);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.popu_canteen_layout, null);
            if (canteenPopupWindow != null) {
                canteenPopupWindow = null;
            }
            canteenPopupWindow = new CanteenPopupWindow(mActivity, view, list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new StoreCanteensAdapter.OnCanteensClickListener() {
                @Override
                public void onCanteensItemClick(int position) {
                    //点击的时候，设置数据
                    List<CanteensInfo> infos = canteenPopupWindow.getData();
                    // Only the tapped entry stays checked. Its id becomes mCanteen, except that
                    // the "0" entry clears the filter to null. The canteen label takes the entry's
                    // name and the theme colour, including for the all entry.
                    for (int i = 0; i < infos.size(); i++) {
                        if (i == position) {
                            infos.get(i).setChecked(true);
                            mCanteen = infos.get(i).getId();
                            mHomeView.getHomeTvCanteen().setText(infos.get(i).getName());
                            mHomeView.getHomeTvCanteen().setTextColor(ContextCompat.getColor(mActivity,R.color.main_theme_color));
                            if (TextUtils.equals(infos.get(position).getId(), "0")) {
                                mCanteen = null;
                            }
                        } else {
                            infos.get(i).setChecked(false);
                        }
                    }
                    //recyclerView选中局部刷新
                    StoreCanteensAdapter storeCanteensAdapter = canteenPopupWindow.getAdapter();
                    if (storeCanteensAdapter != null) {
                        storeCanteensAdapter.notifyDataSetChanged();
                    }
                    //推荐商家也要实现单项选择至刷新
                    mLastHomePresenter.getSchoolRecommendStore(mSchoolInfo.getId(), mSort, mCanteen, mLabel,category);
                    canteenPopupWindow.dismiss();
                }
            });
            canteenPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //如果有一个关闭状态,点击window消失的时候调用
                    mHomeView.getHomeIvCanteenIcon().setImageDrawable(getResources().getDrawable(R.drawable.home_icon_shop_row_down));
                }
            });

        }
    }

    @Override
    public void setLabelList(List<LabelInfo> labelList) {
        // An empty label list clears the filter and removes the previous tabs and their listener.
        if (Kits.Empty.check(labelList)) {
            mLabel = null;
            // Clearing the listeners before removing the tabs means removing them sends no store
            // request.
            mHomeView.getAppbarTabLayout().clearOnTabSelectedListeners();
            mHomeView.getAppbarTabLayout().removeAllTabs();
        } else {
            // The rebuilt tabs start on "all", so a previous label filter is dropped and the
            // stores are loaded again without it.
            if (mLabel != null) {
                mLabel = null;
                if (mSchoolInfo != null) {
                    mLastHomePresenter.getSchoolRecommendStore(mSchoolInfo.getId(), mSort, mCanteen, mLabel,category);
                }
            }
            // The old tabs are removed and their listeners cleared before the new ones are added.
            // The first tab is selected while no listener is attached, so building the tabs sends
            // no request.
            mHomeView.getAppbarTabLayout().setTabMode(TabLayout.MODE_SCROLLABLE);
            mHomeView.getAppbarTabLayout().removeAllTabs();
            mHomeView.getAppbarTabLayout().clearOnTabSelectedListeners();
            // An entry with id "0" is put at the front of the given list, so tab i matches
            // labelList index i.
            if (labelList != null && labelList.size() > 0) {
                LabelInfo info = new LabelInfo();
                info.setId("0");
                info.setName("全部");
                info.setChecked(false);
                info.setLogo("");
                labelList.add(0, info);
                for (int i = 0; i < labelList.size(); i++) {
                    TabLayout.Tab tab = mHomeView.getAppbarTabLayout().newTab().setTag(i);
                    tab.setText(labelList.get(i).getName());
                    if (i == 0) {
                        mHomeView.getAppbarTabLayout().addTab(tab, true);
                    } else {
                        mHomeView.getAppbarTabLayout().addTab(tab);
                    }
                }
            }
            mHomeView.getAppbarTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Choosing a tab collapses the app bar, sets the label filter (the first tab
                    // clears it) and reloads the recommended stores.
                    mHomeView.getMPppBarLayout().setExpanded(false);
                    if (labelList != null && labelList.size() > 0) {
                        if (tab.getPosition() == 0) {
                            mLabel = null;
                        } else {
                            // The filter uses the label's id.
                            mLabel = labelList.get(tab.getPosition()).getId();
                        }
                        if (mSchoolInfo != null) {
                            mLastHomePresenter.getSchoolRecommendStore(mSchoolInfo.getId(), mSort, mCanteen, mLabel,category);
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {


                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
    }

    @Override
    public void setDefaultSchool(SchoolInfo schoolInfo) {
        // Sets the current school and passes it to HomeView, then requests the full school list so
        // setSchoolList can check that the school still exists.
        mSchoolInfo = schoolInfo;
        mHomeView.setSchool(mSchoolInfo);
        //如果在加载数据之前，就获取到了经纬度的话，那么他就没有必要获取学校的经纬度
        if (mLocation == null) {
            String schoolLocation = mSchoolInfo.getLocation();
            if (schoolLocation != null && !TextUtils.isEmpty(schoolLocation)) {
                // The location is "lat,lng"; for example "30.5,114.3" gives lat 30.5 and lng
                // 114.3. Double.parseDouble throws NumberFormatException on text that is not a
                // number.
                String[] locationSplit = schoolLocation.split(",");
                lat = Double.parseDouble(locationSplit[0]);
                lng = Double.parseDouble(locationSplit[1]);
            }
        }
        //获取所有的学校
        mLastHomePresenter.getSchoolList();
        //判断用户是否登陆了
        if (UserAuthInfo.Companion.getUserAuthInfo() != null && mSchoolInfo != null) {
            // New coupons are requested only for a logged-in user; they come back in
            // setCouponList.
            mLastHomePresenter.getMyCouponList("NEW", mSchoolInfo.getId(), null, null);
        }
    }

    /**
     * Used by pull-to-refresh. onPreExecute and onPostExecute run on the UI thread and show and
     * hide the spinner. doInBackground sends the same requests as loadData, except the happy card,
     * on a worker thread. The spinner is hidden as soon as doInBackground returns.
     */
    private class MyAsyncTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... strings) {
            String schoolId = strings[0];
            if (mSchoolInfo != null) {
                ApiCache.getInstance().putString("schoolName", mSchoolInfo.getName());
            }
            mLastHomePresenter.getBannerBySchool(schoolId);
            mLastHomePresenter.getSchoolConfigData(schoolId);
            mLastHomePresenter.guessLikeStore(schoolId);
            return "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mHomeView.getMRefreshLayout() != null) {
                mHomeView.getMRefreshLayout().setRefreshing(true);
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (mHomeView.getMRefreshLayout() != null) {
                mHomeView.getMRefreshLayout().setRefreshing(false);
            }
        }
    }

    /**
     * LocalBroadcastManager delivers only broadcasts sent inside this app's process. The receiver
     * listens only for the "refreshMsgCount" action.
     */
    private void registerReceiver() {
        //注册广播
        mRefreshMsgReceiver = new RefreshMsgReceiver();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter filter = new IntentFilter();
        //添加刷新消息数量action
        filter.addAction("refreshMsgCount");
        //注册广播
        mLocalBroadcastManager.registerReceiver(mRefreshMsgReceiver, filter);
    }

    //推送消息处理
    private class RefreshMsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A broadcast with a non-empty order number shows the order dialog; any other
                // broadcast of this action reloads the message count. Exceptions are printed and
                // ignored so a bad broadcast does not stop the receiver.
                if (TextUtils.equals(intent.getAction(), "refreshMsgCount")) {
                    String orderNumber = CommonUtil.getString(intent.getStringExtra("orderNo"));
                    String title = CommonUtil.getString(intent.getStringExtra("title"));
                    String summary = CommonUtil.getString(intent.getStringExtra("summary"));
                    if (!Kits.Empty.check(orderNumber)) {
                        showNobODY(orderNumber, title, summary);

                    } else {
                        //刷新消息数量
                        mLastHomePresenter.getMsgCount("MEMBER");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The dialog shows the summary text. Confirming opens the order detail for the order number;
     * cancelling only closes the dialog.
     */
    private void showNobODY(String orderNumber, String title, String summary) {
        NotationDialog dialog = new NotationDialog(mActivity, new NotationDialog.DialogClickListener() {
            @Override
            public void actionConfirm() {
                Intent intent = new Intent(mActivity, FoodOrderInfoActivity.class);
                intent.putExtra("orderNo", orderNumber);
                startActivity(intent);

            }

            @Override
            public void actionCancel() {

            }
        });
        dialog.initViews(summary, "查看详情", "我再等等");
        // On Android O and later, windows shown outside an activity must use
        // TYPE_APPLICATION_OVERLAY. Earlier versions use TYPE_SYSTEM_ALERT. Both need the overlay
        // permission; without it the dialog stays an ordinary window of this activity.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (Settings.canDrawOverlays(mActivity)) dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else if (android.os.Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(mActivity)) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialog.show();
    }


    @Override
    public void loadMoreFinished() {

    }
}
