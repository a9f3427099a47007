/*
 * Holds the home screen's widgets, bound by ButterKnife from the root view passed to the
 * constructor, and sends taps on five of them to other activities. The constructor binds the
 * fields and click handlers at once and keeps the returned Unbinder. Callers fetch it through
 * getUnbinder and must call unbind when the view goes away; after that every bound field reads
 * null. setSchool supplies the school that the group-buy, flash-sale and store-list shortcuts
 * need, and until it is called those three taps do nothing. The getters hand the bound widgets to
 * outside code that fills and updates them.
 */
package com.bridatra.bjwl.home.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.commonlibrary.util.NoFastClickUtils;
import com.example.commonlibrary.widget.GridViewForScrollView;
import com.example.commonlibrary.widget.NoScrollListView;
import com.example.commonlibrary.widget.VpSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.ScrollRecyclerView;
import com.bridatra.bjwl.group.GroupBuyActivity;
import com.bridatra.bjwl.home.HomeFragment;
import com.bridatra.bjwl.home.StoreListActivity;
import com.bridatra.bjwl.login.LoginActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.msg.HistoryMsgActivity;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.search.SearchActivity;
import com.bridatra.bjwl.seckill.SeckillFoodActivity;
import com.youth.banner.Banner;

/**
 * 首页view
 */
public class HomeView {
    @BindView(R.id.text_school)
    TextView mTextSchool;
    @BindView(R.id.roll_page_view)
    Banner mRollPagerView;
    @BindView(R.id.store_list_view)
    NoScrollListView mStoreListView;
    @BindView(R.id.swipe_refresh_view)
    VpSwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.view_bar_title)
    View mViewBarTitle;
    @BindView(R.id.view_bar_gradient)
    View mViewBarGradient;
    @BindView(R.id.custom_scroll_view)
    CustomScrollView mScrollView;
    @BindView(R.id.recycler_recommend_view)
    ScrollRecyclerView mRecycleRecommendView;
    @BindView(R.id.recycler_like_view)
    ScrollRecyclerView mRecycleLikeView;
    @BindView(R.id.recycler_home_module_view)
    ScrollRecyclerView mRecycleModuleView;
    @BindView(R.id.linear_guess_like)
    LinearLayout mLinearGuessLike;
    @BindView(R.id.text_like_page_num)
    TextView mTextLikePageNum;
    @BindView(R.id.image_loc)
    ImageView mImageLoc;
    @BindView(R.id.image_scan)
    ImageView mImageScan;
    @BindView(R.id.image_msg)
    ImageView mImageMsg;
    @BindView(R.id.linear_haggle)
    LinearLayout mLinearHaggle;
    @BindView(R.id.linear_half_view)
    LinearLayout linearHalfView;
    @BindView(R.id.linear_group)
    LinearLayout mLinearGroup;
    @BindView(R.id.recycler_haggle_view)
    ScrollRecyclerView mHaggleListView;
    @BindView(R.id.grid_group_view)
    GridViewForScrollView mGroupListView;
    @BindView(R.id.grid_seckill_view)
    GridViewForScrollView mSeckillListView;
    @BindView(R.id.linear_seckill)
    LinearLayout mLinearSeckill;
    @BindView(R.id.text_hour)
    TextView mTextHour;
    @BindView(R.id.text_minute)
    TextView mTextMinute;
    @BindView(R.id.text_second)
    TextView mTextSecond;
    @BindView(R.id.text_seckill_state)
    TextView mTextSeckillState;
    @BindView(R.id.linear_recommend)
    LinearLayout mLinearRecommend;
    @BindView(R.id.text_page_num)
    TextView mTextPageNum;
    @BindView(R.id.view_msg_count)
    TextView mViewMsgCount;
    @BindView(R.id.linear_notation)
    LinearLayout mLinearNotation;
    @BindView(R.id.text_notation_desc)
    TextView mTextNotation;
    @BindView(R.id.view_indicator_start)
    View mViewIndicatorStart;
    @BindView(R.id.view_indicator_end)
    View mViewIndicatorEnd;
    @BindView(R.id.appbar_tab_layout)
    TabLayout appbarTabLayout;

    @BindView(R.id.cl_layout_shop_type)
    ConstraintLayout clLayoutShopType;

    @BindView(R.id.home_rg_second_tab)
    RadioGroup homeRgSecondTab;
    @BindView(R.id.home_tv_canteen)
    TextView homeTvCanteen;
    @BindView(R.id.home_iv_canteen_icon)
    ImageView homeIvCanteenIcon;

    @BindView(R.id.appbar_scrolling_view_behavior)
    AppBarLayout mPppBarLayout;

    /**
     * Returned by ButterKnife.bind; as the binding class shows, calling its unbind a second time
     * throws IllegalStateException.
     */
    private Unbinder unbinder;
    /**
     * Stays null until setSchool is called; the three "more" branches of onViewClick check it and
     * ignore the tap while it is null.
     */
    private SchoolInfo mSchoolInfo;
    /**
     * Used as the context for every Intent built in onViewClick and to start each of those
     * activities.
     */
    private Activity mActivity;
    private HomeFragment mHomeFragment;
    @BindView(R.id.recycler_half_view)
    ScrollRecyclerView recyclerHalfView;

    /**
     * The view must contain every bound and clicked id, because each lookup in the binding is
     * required and throws when an id is absent.
     */
    public HomeView(View view, Activity activity, HomeFragment homeFragment){
        unbinder = ButterKnife.bind(this,view);
        mActivity = activity;
        mHomeFragment = homeFragment;
    }

    /**
     * There is no null check, so passing null makes the school-dependent shortcuts silent again.
     */
    public void setSchool(SchoolInfo schoolInfo){
        mSchoolInfo = schoolInfo;
    }

    /**
     * Clicks on these five ids arrive through the debouncing listeners attached at bind time.
     */
    @OnClick({R.id.text_group_more,R.id.text_seckill_more,R.id.relative_search,R.id.image_msg,R.id.home_tv_half_more})
    public void onViewClick(View view){
        // Three branches need both a school and a signed-in user; search and messages need
        // neither, only the fast-click guard.
        switch (view.getId()){
            case R.id.text_group_more:
                if (mSchoolInfo != null){
                    // With no stored auth info, the tap opens the login screen instead of the
                    // target activity.
                    if(UserAuthInfo.Companion.getUserAuthInfo() == null){
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    } else {
                        Intent intent = new Intent(mActivity, GroupBuyActivity.class);
                        // The target receives the school's getId() value under "school" and a
                        // display title under "name".
                        intent.putExtra("school",mSchoolInfo.getId());
                        intent.putExtra("name","超值拼团");
                        mActivity.startActivity(intent);
                    }
                }
                break;
            case R.id.text_seckill_more:
                if (mSchoolInfo != null){
                    if(UserAuthInfo.Companion.getUserAuthInfo() == null){
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    } else {
                        Intent intent = new Intent(mActivity, SeckillFoodActivity.class);
                        intent.putExtra("school",mSchoolInfo.getId());
                        intent.putExtra("name","限时抢购");
                        mActivity.startActivity(intent);
                    }
                }
                break;
            case R.id.home_tv_half_more:
                if (mSchoolInfo != null){
                    if(UserAuthInfo.Companion.getUserAuthInfo() == null){
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    } else {
                        // Unlike the group and flash-sale branches, the store list is opened with
                        // no extras, so the school is checked but not passed on.
                        Intent intent = new Intent(mActivity, StoreListActivity.class);
                        mActivity.startActivity(intent);
                    }

                }
                break;
            case R.id.relative_search:
                // NoFastClickUtils adds its own guard on top of the binding's debounce; when it
                // reports a too-fast repeat, the tap is dropped.
                if (NoFastClickUtils.isNoFastClick()) {
                    Intent intent = new Intent(mActivity, SearchActivity.class);
                    // SearchActivity is started with searchType set to HOME, and no school is
                    // passed.
                    intent.putExtra("searchType","HOME");
                    mActivity.startActivity(intent);
                }
                break;
            case R.id.image_msg:
                if (NoFastClickUtils.isNoFastClick()) {
                    mActivity.startActivity(new Intent(mActivity, HistoryMsgActivity.class));
                }
                break;
        }
    }

    /**
     * Plain accessors for the bound widgets; each one returns null once unbind has run.
     */
    public TextView getMTextSchool() {
        return mTextSchool;
    }

    public Banner getMRollPagerView() {
        return mRollPagerView;
    }

    public NoScrollListView getMStoreListView() {
        return mStoreListView;
    }

    public VpSwipeRefreshLayout getMRefreshLayout() {
        return mRefreshLayout;
    }

    public View getMViewBarTitle() {
        return mViewBarTitle;
    }

    public View getMViewBarGradient() {
        return mViewBarGradient;
    }

    public CustomScrollView getMScrollView() {
        return mScrollView;
    }

    public ScrollRecyclerView getMRecycleRecommendView() {
        return mRecycleRecommendView;
    }

    public ScrollRecyclerView getRecyclerHalfView() {
        return recyclerHalfView;
    }

    public ScrollRecyclerView getMRecycleLikeView() {
        return mRecycleLikeView;
    }

    public ScrollRecyclerView getMRecycleModuleView() {
        return mRecycleModuleView;
    }

    public LinearLayout getMLinearGuessLike() {
        return mLinearGuessLike;
    }

    public TextView getMTextLikePageNum() {
        return mTextLikePageNum;
    }

    public ImageView getMImageLoc() {
        return mImageLoc;
    }

    public ImageView getMImageScan() {
        return mImageScan;
    }

    public ImageView getMImageMsg() {
        return mImageMsg;
    }

    public LinearLayout getMLinearHaggle() {
        return mLinearHaggle;
    }

    public LinearLayout getLinearHalfView() {
        return linearHalfView;
    }

    public LinearLayout getMLinearGroup() {
        return mLinearGroup;
    }

    public ScrollRecyclerView getMHaggleListView() {
        return mHaggleListView;
    }

    public GridViewForScrollView getMGroupListView() {
        return mGroupListView;
    }

    public GridViewForScrollView getMSeckillListView() {
        return mSeckillListView;
    }

    public LinearLayout getMLinearSeckill() {
        return mLinearSeckill;
    }

    public TextView getMTextHour() {
        return mTextHour;
    }

    public TextView getMTextMinute() {
        return mTextMinute;
    }

    public TextView getMTextSecond() {
        return mTextSecond;
    }

    public TextView getMTextSeckillState() {
        return mTextSeckillState;
    }

    public LinearLayout getMLinearRecommend() {
        return mLinearRecommend;
    }

    public TextView getMTextPageNum() {
        return mTextPageNum;
    }

    public TextView getMViewMsgCount() {
        return mViewMsgCount;
    }

    public LinearLayout getMLinearNotation() {
        return mLinearNotation;
    }

    public TextView getMTextNotation() {
        return mTextNotation;
    }

    public View getMViewIndicatorStart() {
        return mViewIndicatorStart;
    }

    public View getMViewIndicatorEnd() {
        return mViewIndicatorEnd;
    }

    public TabLayout getAppbarTabLayout() {
        return appbarTabLayout;
    }

    public ConstraintLayout getClLayoutShopType() {
        return clLayoutShopType;
    }

    public RadioGroup getHomeRgSecondTab() {
        return homeRgSecondTab;
    }

    public TextView getHomeTvCanteen() {
        return homeTvCanteen;
    }

    public ImageView getHomeIvCanteenIcon() {
        return homeIvCanteenIcon;
    }

    public AppBarLayout getMPppBarLayout() {
        return mPppBarLayout;
    }

    /**
     * Callers own the unbind call, because HomeView never invokes it itself.
     */
    public Unbinder getUnbinder() {
        return unbinder;
    }
}
