/*
 * Home screen fragment: it sets up pull-to-refresh, a looping banner and a collapsing header, then
 * requests banners, goods categories, the server time and the default pickup store through its
 * presenter. Its public setters take banner, category, time and store data and fill the views, and
 * refreshFinish stops the refresh spinner. The category tabs and the ViewPager are kept in step by
 * two listeners, which setClassifyData detaches and re-attaches on every call. The storeRecord
 * kept by setDefaultData is later read by the share button. A FavorEvent carrying the choose-shop
 * tag re-requests the default store.
 */
package com.ralrono.favor.main.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.rxbus.RxBus;
import com.example.commonlibrary.R;
import com.example.commonlibrary.base.XFragmentAdapter;
import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.mvp.XLazyFragment;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.PicUtil;
import com.example.commonlibrary.util.SpanUtils;
import com.example.commonlibrary.widget.AppWebViewActivity;
import com.example.commonlibrary.widget.CountDownView;
import com.example.commonlibrary.widget.ShareBottomDialog;
import com.example.commonlibrary.widget.VpSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.ralrono.favor.R2;
import com.ralrono.favor.adapter.FavorBannerAdapter;
import com.ralrono.favor.bean.BannerData;
import com.ralrono.favor.bean.ClassifyData;
import com.ralrono.favor.bean.DefaultStoreResult;
import com.ralrono.favor.bean.StoreRecord;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.present.PresentFavorHomeFragment;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 首页
 */
public class FavorHomeFragment extends XLazyFragment<PresentFavorHomeFragment> {

    /**
     * The drag callback and the offset listener in initData are attached to this bar; its offset
     * decides whether refresh is allowed and how the header looks.
     */
    @BindView(R2.id.appbar)
    AppBarLayout appbar;
    //首页背景图片
    @BindView(R2.id.iv_home_bg)
    ImageView ivHomeBg;
    //提货商家logo
    @BindView(R2.id.iv_pick_logo)
    ImageView ivPickLogo;
    //提货商家名称
    @BindView(R2.id.tv_pick_name)
    TextView tvPickName;
    //提货信息描述
    @BindView(R2.id.tv_pick_desc)
    TextView tvPickDesc;
    /**
     * Tab strip kept in step with mScrollListViewpager; each tab shows a custom view with a label
     * and an icon, styled by onTabSelectedListener.
     */
    @BindView(R2.id.scroll_page_indicator)
    TabLayout mScrollPageIndicator;
    /**
     * Holds one HomeGoodsFragment per category, built in setClassifyData in the same order as the
     * tabs.
     */
    @BindView(R2.id.scroll_list_viewpager)
    ViewPager mScrollListViewpager;
    @BindView(R2.id.favor_cl_search)
    ConstraintLayout favor_cl_search;
    /**
     * Countdown card; setNowData shows it only when a countdown string can be derived, and the
     * countdown's completion hides it again.
     */
    @BindView(R2.id.favor_cv_beginning_sell)
    CardView favorCvBeginningSell;
    @BindView(R2.id.tv_beginning_sell_count_hint)
    TextView tvBeginningSellCountHint;
    @BindView(R2.id.countdown_timer_hour)
    CountDownView countdownTimerHour;
    /**
     * Pull-to-refresh container; the app bar listener enables it only while the bar is fully
     * expanded, so a drag inside partly collapsed content does not start a refresh.
     */
    @BindView(R2.id.favor_home_swipe_layout)
    VpSwipeRefreshLayout favorHomeSwipeLayout;
    //首页轮播图
    @BindView(R2.id.favor_home_banner)
    Banner mfavorHomeBanner;

    /**
     * Replaced rather than reused on each setClassifyData call, so the pager is never left with
     * the previous category set.
     */
    XFragmentAdapter mAdapter;
    /**
     * Page list for mAdapter; cleared and then refilled in category order on each setClassifyData
     * call.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    FavorBannerAdapter favorBannerAdapter;
    //提货点实体类
    private StoreRecord storeRecord;
    /**
     * Kept so the previous listener can be removed before a new one is added; it stays null until
     * the first non-null category list arrives.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener;

    /**
     * Opts this fragment into event-bus handling; bindEvent holds the subscription itself.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The banner adapter and refresh listener are configured before refreshAllData sends its
     * requests, so the views that receive results are already prepared.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mfavorHomeBanner.addBannerLifecycleObserver(this);
        initRefresh();
        initBanner();
        // The cast assumes the app bar sits in a CoordinatorLayout with an AppBarLayout.Behavior;
        // a canDrag that always returns true lets the bar be dragged by touch.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        //允许拖动 AppBarLayout
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
        // verticalOffset is 0 when the bar is expanded and becomes negative as it collapses, down
        // to minus getTotalScrollRange().
        appbar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offsets are never positive, so refresh is enabled only at exactly 0; for
                // example, -1 already disables it.
                if (verticalOffset >= 0) {
                    favorHomeSwipeLayout.setEnabled(true);
                } else {
                    favorHomeSwipeLayout.setEnabled(false);
                }
                // Fully expanded shows the background image with a white search box; any partly or
                // fully collapsed offset hides the image and switches to the light grey box.
                if (verticalOffset == 0) {
                    // 完全展开
                    ivHomeBg.setVisibility(View.VISIBLE);
                    favor_cl_search.setBackground(CommonUtil.getDrawable(com.ralrono.favor.R.drawable.shape_corner_white_15));
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    favor_cl_search.setBackground(CommonUtil.getDrawable(com.ralrono.favor.R.drawable.shape_corner_f8f8f8_15));
                    ivHomeBg.setVisibility(View.GONE);
                } else {
                    favor_cl_search.setBackground(CommonUtil.getDrawable(com.ralrono.favor.R.drawable.shape_corner_f8f8f8_15));
                    ivHomeBg.setVisibility(View.GONE);
                }
            }
        });
        // Initial load, using the same set of requests that a pull-to-refresh sends.
        refreshAllData();
    }

    /**
     * 刷新全部数据
     */
    private void refreshAllData() {
        // Sends the four home requests back to back without waiting on one another; defShop is
        // also sent on its own when the choose-shop event arrives.
        getP().getBanner(context);
        getP().getGoodsType(context);
        getP().nowDate(context);
        getP().defShop();
    }

    /**
     * Each pull reloads all home data and, when the host is FavorMainActivity, also asks that
     * activity to reload its count; the spinner keeps turning until refreshFinish runs.
     */
    private void initRefresh() {
        favorHomeSwipeLayout.setColorSchemeResources(com.ralrono.favor.R.color.colorPrimary);
        favorHomeSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshAllData();
                if (getActivity() instanceof FavorMainActivity) {
                    FavorMainActivity mainActivity = (FavorMainActivity) getActivity();
                    mainActivity.getCountNum();
                }
            }
        });
    }

    /**
     * The null check covers calls that arrive after the views have been unbound, and the spinner
     * is turned off only if one is showing.
     */
    public void refreshFinish() {
        if (favorHomeSwipeLayout != null && favorHomeSwipeLayout.isRefreshing()) {
            favorHomeSwipeLayout.setRefreshing(false);
        }
    }

    /**
     * The adapter starts with a null list and gets its items from setBannerData; slides change
     * every 5000 ms, with centred circle indicators spaced 8 dp apart.
     */
    private void initBanner() {
        favorBannerAdapter = new FavorBannerAdapter(null, context);
        mfavorHomeBanner.setAdapter(favorBannerAdapter, false);
        mfavorHomeBanner.setLoopTime(5000);
        mfavorHomeBanner.isAutoLoop(true);
        mfavorHomeBanner.setIndicator(new CircleIndicator(context));
        mfavorHomeBanner.setIndicatorSelectedColorRes(com.ralrono.favor.R.color.home_store_title_color);
        mfavorHomeBanner.setIndicatorNormalColorRes(com.ralrono.favor.R.color.defaultBgColor);
        mfavorHomeBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        mfavorHomeBanner.setIndicatorSpace(BannerUtils.dp2px(8));
        mfavorHomeBanner.setIndicatorWidth(20, 20);
        favorBannerAdapter.setOnBannerListener(new FavorBannerAdapter.FavorBannerListener() {
            @Override
            public void OnBannerClick(BannerData data, int position) {
                // actType chooses the click action: 1 or any unknown value does nothing, 2 opens
                // doUrl in the in-app web view, 3 opens the activity goods list for the banner id,
                // and 4 opens the mini program at doUrl with the id appended.
                int actType = data.getActType();
                if (1 != actType) {
                    if (2 == actType) {//网页
                        String href = data.getDoUrl();
                        AppWebViewActivity.launch(context, href);
                    } else if (3 == actType) {//分享
                        String shareId = CommonUtil.getString(data.getId());
                        ActGoodListActivity.launch(context, shareId);
                    } else if (4 == actType) {//商城小程序
                        String path = data.getDoUrl();
                        String id = CommonUtil.getString(data.getId());
                        jumpToMini(path, id);
                    }
                }
            }
        });
    }

    /**
     * 跳转小程序
     *
     * @param path 小程序路径
     * @param id   分享id
     */
    private void jumpToMini(String path, String id) {
        // A new API handle is created on each call; req.path is the plain concatenation of path
        // and id, so path "/pages/a?id=" with id "7" gives "/pages/a?id=7", and any separator has
        // to be part of path already.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";//小程序的原始id
        req.path = path + id;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//测试版：MINIPROGRAM_TYPE_TEST；体验版：MINIPROGRAM_TYPE_PREVIEW；正式版：MINIPROGRAM_TYPE_RELEASE
        wxapi.sendReq(req);
    }

    @Override
    public int getLayoutId() {
        return com.ralrono.favor.R.layout.fragmen_fravor_home;
    }

    @Override
    public PresentFavorHomeFragment newP() {
        return new PresentFavorHomeFragment();
    }

    /**
     * Empty arguments bundle; the fragment reads no parameters.
     */
    public static FavorHomeFragment newInstance() {
        Bundle args = new Bundle();
        FavorHomeFragment fragment = new FavorHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //设置轮播图数据
    public void setBannerData(List<BannerData> bannerList) {
        // Replaces the banner items, then restarts auto-loop so that the new list plays.
        favorBannerAdapter.refreshBannerAdapter(bannerList);
        mfavorHomeBanner.start();
    }

    public void setClassifyData(List<ClassifyData> classifyList) {
        //先移除监听器
        mScrollPageIndicator.removeOnTabSelectedListener(onTabSelectedListener);
        // Both listeners are removed before the rebuild and added back after it, so each stays
        // registered once no matter how often this runs; with a null list the method stops after
        // clearing and does not re-add them.
        mScrollListViewpager.removeOnPageChangeListener(onPageChangeListener);
        //再移除所有标签，避免历史遗留的数据
        mScrollPageIndicator.removeAllTabs();
        //再清除历史数据，避免历史遗留的数据
        mFragments.clear();
        if (mAdapter != null) {
            mAdapter = null;
        }
        if (classifyList != null) {
            // Titles and pages are built by the same index, so tab i, title i and page i all come
            // from classifyList item i.
            int length = classifyList.size();
            String[] titles = new String[length];
            for (int i = 0; i < classifyList.size(); i++) {
                titles[i] = classifyList.get(i).getName();
                mFragments.add(HomeGoodsFragment.newInstance(classifyList.get(i).getId()));
            }
            mAdapter = new XFragmentAdapter(getChildFragmentManager(), mFragments, titles);
            // Only page selection matters here: swiping the pager selects the matching tab and
            // scrolls the strip to it.
            onPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    //设置导航栏选中值，与viewpager滚动保持一致
                    TabLayout.Tab tab = mScrollPageIndicator.getTabAt(position);
                    if (!Kits.Empty.check(tab)) {
                        tab.select();
                    }
                    mScrollPageIndicator.setScrollPosition(position, 0, true, true);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            // The listeners go on before addTab, so the automatic selection of the first tab added
            // to an empty strip already reaches onTabSelectedListener and gets the selected style.
            mScrollListViewpager.addOnPageChangeListener(onPageChangeListener);
            mScrollPageIndicator.addOnTabSelectedListener(onTabSelectedListener);
            // Each tab uses the shared custom layout with its title filled in; the icon in that
            // layout becomes visible only on the selected tab.
            for (int i = 0; i < length; i++) {
                //指定Tab
                TabLayout.Tab tabAt = mScrollPageIndicator.newTab();
                //设置页卡
                tabAt.setCustomView(R.layout.home_custom_tab);
                //title
                if (tabAt.getCustomView() != null) {
                    TextView mText = tabAt.getCustomView().findViewById(R.id.tab_layout_text);
                    mText.setText(titles[i]);
                }
                //把Tab提供给TabLayout
                mScrollPageIndicator.addTab(tabAt);
            }
            // The adapter is set only after all tabs exist; selecting tab 0 afterwards puts the
            // pager on the first category.
            mScrollListViewpager.setAdapter(mAdapter);
            TabLayout.Tab tab = mScrollPageIndicator.getTabAt(0);
            if (tab != null) {
                tab.select();
            }
        }
    }

    /**
     * Selecting a tab moves the pager only when its adapter has pages, then shows the icon and
     * sets the label to size 16, dark and bold; unselecting hides the icon and sets size 14,
     * lighter and normal weight.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab != null && tab.getCustomView() != null) {
                //adapter不为null  且数量大于0
                if (mScrollListViewpager.getAdapter() != null
                        && mScrollListViewpager.getAdapter().getCount() > 0) {
                    mScrollListViewpager.setCurrentItem(tab.getPosition());
                }
                TextView mText = tab.getCustomView().findViewById(R.id.tab_layout_text);//label
                ImageView mImgIcon = tab.getCustomView().findViewById(R.id.tab_layout_icon);//icon
                mImgIcon.setVisibility(View.VISIBLE);
                mText.setTextSize(16);
                mText.setTextColor(CommonUtil.getColor(R.color.color_323332));
                Typeface style = Typeface.defaultFromStyle(Typeface.BOLD);
                mText.setTypeface(style);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab != null && tab.getCustomView() != null) {
                TextView mText = tab.getCustomView().findViewById(R.id.tab_layout_text);
                ImageView mImgIcon = tab.getCustomView().findViewById(R.id.tab_layout_icon);
                mImgIcon.setVisibility(View.GONE);
                mText.setTextSize(14);
                mText.setTextColor(CommonUtil.getColor(R.color.color_555756));
                Typeface style = Typeface.defaultFromStyle(Typeface.NORMAL);
                mText.setTypeface(style);
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * The card is hidden when the server time is empty, or when no countdown string can be derived
     * from it.
     */
    public void setNowData(String nowDate) {
        if (Kits.Empty.check(nowDate)) {//时间为空
            favorCvBeginningSell.setVisibility(View.GONE);
            return;
        }
        String timeStr = CommonUtil.getCountMS(nowDate);
        if (Kits.Empty.check(timeStr)) {
            favorCvBeginningSell.setVisibility(View.GONE);
            return;
        }
        favorCvBeginningSell.setVisibility(View.VISIBLE);
        // The hint is built from a fixed prefix, then "00" in red, then a fixed suffix.
        SpanUtils.with(tvBeginningSellCountHint)
                .append("距离").append("00")
                .setForegroundColor(CommonUtil.getColor(com.ralrono.favor.R.color.color_f24848))
                .append("点开售还剩")
                .create();
        // The first two ':'-separated parts are parsed as longs and passed after a leading 0; for
        // example, "03:25" gives initTime(0, 3, 25).
        String[] timeStrArr = timeStr.split(":");
        countdownTimerHour.initTime(0, Long.parseLong(timeStrArr[0]), Long.parseLong(timeStrArr[1]));
        countdownTimerHour.start();
        // Once the countdown completes, the card is hidden again.
        countdownTimerHour.setOnTimeCompleteListener(new CountDownView.OnTimeCompleteListener() {
            @Override
            public void onTimeComplete() {
                favorCvBeginningSell.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows today's sold count first, then the store's name and logo; a store that is delisted
     * (downUp 0) or closed (isOpen 0) stays on screen, but a toast and the no-store sheet ask for
     * another pickup point. With no store at all, the sheet opens directly.
     */
    public void setDefaultData(DefaultStoreResult data) {
        int downUp = data.getDownUp();
        int sellNum = data.getSellNum();
        tvPickDesc.setText("今日已售" + sellNum + "单，次日提货");
        storeRecord = data.getShopInfo();
        if (Kits.Empty.check(storeRecord)) {
            setNoShopData();
        } else {
            int isOpen = storeRecord.isOpen();
            String logo = CommonUtil.getString(storeRecord.getLogo());
            String shopName = CommonUtil.getString(storeRecord.getShopName());
            tvPickName.setText(shopName);
            PicUtil.loadPicLeftConner(context, logo, ivPickLogo, 12);
            // downUp is tested before isOpen, so a store that is both delisted and closed gets
            // only the delisted toast.
            if (downUp == 0) {
                Toasty.normal(context, "默认自提点已下架,请重新选择自提点").show();
                setNoShopData();
            } else if (isOpen == 0) {
                Toasty.normal(context, "默认自提点已休息,请重新选择自提点").show();
                setNoShopData();
            }
        }
    }

    //没有自提点
    public void setNoShopData() {
        // A new bottom sheet is built on each call; its button closes the sheet and then opens the
        // store picker.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(com.ralrono.favor.R.layout.dialog_no_shop_layout);
        TextView tvButton = bottomSheetDialog.findViewById(com.ralrono.favor.R.id.dialog_tv_button);
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                FavorPickStoreActivity.launch(context);
            }
        });
        bottomSheetDialog.show();
    }

    @Override
    public void bindEvent() {
        // Only a FavorEvent with the choose-shop tag is acted on; it re-requests the default store
        // so the header follows the newly chosen pickup point.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<FavorEvent>() {
            @Override
            public void onEvent(FavorEvent event) {
                if (TagUtils.EVENT_CHOOSE_SHOP == event.getTag()) {
                    // 默认自提点
                    getP().defShop();
                }
            }
        });
    }

    /**
     * Share requires a loaded store: with a store but no auth info it routes to the login screen,
     * and with no store the tap does nothing. The title tap finishes the host activity.
     */
    @OnClick({R2.id.rl_pick_store, R2.id.iv_share, R2.id.favor_tv_title, R2.id.favor_cl_search})
    public void onViewClick(View view) {
        if (view.getId() == com.ralrono.favor.R.id.rl_pick_store) {
            FavorPickStoreActivity.launch(context);
        } else if (view.getId() == com.ralrono.favor.R.id.iv_share) {
            if (!Kits.Empty.check(storeRecord)) {
                if (!Kits.Empty.check(CommonUtil.getUserAuthInfo())) {
                    showShareDialog();
                } else {
                    ARouter.getInstance().build("/bjwl/login/LoginActivity").navigation();
                }
            }
        } else if (view.getId() == com.ralrono.favor.R.id.favor_tv_title) {
            getActivity().finish();
        } else if (view.getId() == com.ralrono.favor.R.id.favor_cl_search) {
            //跳转搜索页面
            FavorSearchGoodActivity.launch(context);
        }
    }

    private void showShareDialog() {
        // Only type 1 (share to friends) does anything; storeRecord is read at the moment that
        // option is chosen.
        ShareBottomDialog dialog = new ShareBottomDialog(context, 1, type -> {
            if (1 == type) {//分享好友
                shareWeChatAction(storeRecord.getShopName(), storeRecord.getLogo(), storeRecord.getId());
            }
        });
        dialog.show();
        dialog.setTransparentBg();
    }

    /**
     * 分享微信小程序
     *
     * @param title 分享标题
     * @param icon  分享图标
     * @param id    分享id
     */
    private void shareWeChatAction(String title, String icon, String id) {
        // channelCode is the current user's id, and the path carries the store id as spreadCode;
        // for example, id "5" and user id "u1" end in "?spreadCode=5&channelCode=u1".
        String channelCode = CommonUtil.getUserAuthInfo().getXUserId();
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setWxUserName("YOUR_MINI_PROGRAM_ID");//小程序的原始id
        sp.setWxPath("/packagesBusinessSuper/pages/index/index?spreadCode=" + id +"&channelCode="+channelCode);//分享到小程序的路径
        sp.setText(title);
        sp.setImageUrl(icon);
        sp.setUrl(icon);
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        sp.setWxMiniProgramType(0);//正式版:0，测试版:1，体验版:2  此参数为1或2时可以拉起测试版小程序
        Platform wxFriends = ShareSDK.getPlatform(Wechat.NAME);
        wxFriends.share(sp);
    }

    /**
     * Changes only the shown name; the logo and the description keep their previous content.
     */
    public void setErrorShopData(String shopName) {
        tvPickName.setText(shopName);
    }
}
