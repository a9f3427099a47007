/*
 * Shows a school's food stores under a collapsing banner header, with swipe refresh, a
 * sales-or-score sort, canteen and label filter rows and an in-school/out-of-school tab. Start-up
 * reads the school from the intent and asks the presenter for the school config; setSchoolConfig
 * picks the category and tab visibility, then loadData requests canteens, labels and the first
 * store page. The fields mSort, mCanteen, mLabel and category are the shared filter state, and
 * every store request (refresh, sort tap, filter tap, tab switch, load more) passes them as they
 * stand. The presenter answers through the IFoodView callbacks, which fill adapters, banner,
 * background image and empty or no-more states.
 */
package com.bridatra.bjwl.food;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.DisplayUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.example.commonlibrary.widget.NoScrollListView;
import com.example.commonlibrary.widget.VpSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.ScrollRecyclerView;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.base.MyBannerAdapter;
import com.bridatra.bjwl.food.bean.FoodBannerInfo;
import com.bridatra.bjwl.food.bean.FoodImageInfo;
import com.bridatra.bjwl.food.presenter.FoodPresenter;
import com.bridatra.bjwl.food.presenter.impl.FoodPresenterImpl;
import com.bridatra.bjwl.food.view.IFoodView;
import com.bridatra.bjwl.home.adapter.HomeStoreAdapter;
import com.bridatra.bjwl.home.adapter.StoreCanteensAdapter;
import com.bridatra.bjwl.home.adapter.StoreLabelsAdapter;
import com.bridatra.bjwl.home.bean.StoreListInfo;
import com.bridatra.bjwl.home.view.AppBarStateChangeListener;
import com.bridatra.bjwl.home.view.CustomScrollView;
import com.bridatra.bjwl.main.bean.BannerInfo;
import com.bridatra.bjwl.main.bean.CanteensInfo;
import com.bridatra.bjwl.main.bean.LabelInfo;
import com.bridatra.bjwl.main.bean.SchoolErrandsConfig;
import com.bridatra.bjwl.search.SearchActivity;
import com.bridatra.bjwl.search.widget.SpaceItemDecoration;
import com.bridatra.bjwl.seller.activity.SellerInfoActivity;
import com.bridatra.bjwl.util.PicUtil;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class FoodActivity extends BaseActivity implements IFoodView, CustomScrollView.OnScrollChangeListener, StoreCanteensAdapter.OnCanteensClickListener, StoreLabelsAdapter.OnLabelsItemClickListener {
    @BindView(R.id.store_list_view)
    NoScrollListView mStoreListView;
    @BindView(R.id.custom_scroll_view)
    CustomScrollView mScrollView;
    @BindView(R.id.image_food_bg)
    ImageView mImageFoodBg;
    @BindView(R.id.roll_page_view)
    Banner mRollPagerView;
    @BindView(R.id.appbar_scrolling_view_behavior)
    AppBarLayout mPppBarLayout;
    @BindView(R.id.swipe_refresh_view)
    VpSwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.text_no_more)
    TextView mTextNoMore;
    @BindView(R.id.view_scale)
    View mViewScale;
    @BindView(R.id.text_scale)
    TextView mTextScale;
    @BindView(R.id.text_score)
    TextView mTextScore;
    @BindView(R.id.view_score)
    View mViewScore;
    @BindView(R.id.text_empty_data)
    TextView mTextEmptyData;
    @BindView(R.id.relative_state_tab_title)
    RelativeLayout mRelativeStateTab;
    @BindView(R.id.relative_title_bar)
    RelativeLayout mRelativeTitleBar;
    @BindView(R.id.canteen_recycle_view)
    ScrollRecyclerView mCanteenRecyclerView;
    @BindView(R.id.label_recycle_view)
    ScrollRecyclerView mLabelRecycleView;
    @BindView(R.id.tab_store_parents)
    TabLayout tabStoreParents;

    /**
     * Built in onCreate; every data request in this class goes through it.
     */
    private FoodPresenter mFoodPresenter;
    /**
     * Taken from the "school" intent extra and passed unchanged to every presenter call; null if
     * the extra is absent.
     */
    private String mSchool;
    private boolean isClickCollapsed;

    //销量：monthSale 好评：score
    private static final String SORT_SCALE = "monthSale";
    private static final String SORT_SCORE = "score";
    //销量/好评
    private String mSort;
    //餐厅
    private String mCanteen;
    //餐厅列表
    private List<CanteensInfo> mCanteensList;
    //标签
    private String mLabel;
    //标签列表
    private List<LabelInfo> mLabelList;
    //1:校内 2:校外
    private int category =1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarWhite();
        // Must run before initViews and before any presenter callback, because every @BindView
        // field stays null until binding.
        ButterKnife.bind(this);
        mSchool = getIntent().getStringExtra("school");
        mFoodPresenter = new FoodPresenterImpl(this, this);
        //初始化默认排序
        mSort = SORT_SCALE;
        //餐厅
        mCanteen = null;
        // In this class the dialog is dismissed only in loadMoreFinished, 700 ms after the
        // presenter reports a finished load.
        showProgressDialog(getString(R.string.loading), true);
        initViews();
        // Nothing else is requested here; the canteen, label and store requests wait until
        // setSchoolConfig has fixed category.
        mFoodPresenter.getSchoolConfigData(mSchool);
    }

    /**
     * Wires the scroll, app bar, refresh, store click, filter row and tab listeners; it touches
     * only views, so it needs the binding done first.
     */
    private void initViews() {
        mScrollView.setOnScrollChangeListener(this);
        // Swipe refresh is enabled only in the fully expanded state, so pulling down while the
        // header is partly or fully collapsed does not start a refresh.
        mPppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                if (state == State.EXPANDED) {
                    setExpandView();
                    mRefreshLayout.setEnabled(true);
                } else if (state == State.COLLAPSED) {
                    mRelativeTitleBar.setBackgroundColor(ContextCompat.getColor(FoodActivity.this, R.color.main_theme_color));
                    mImageFoodBg.setVisibility(View.INVISIBLE);
                    mRefreshLayout.setEnabled(false);
                    if (isClickCollapsed) {
                        isClickCollapsed = false;
                    }
                } else {
                    // The in-between state keeps the expanded look but leaves refresh off.
                    setExpandView();
                    mRefreshLayout.setEnabled(false);
                }
            }
        });
        // Refresh reloads only the store list with the current filters; the canteen and label rows
        // are not fetched again.
        mRefreshLayout.setOnRefreshListener(() -> mFoodPresenter.getSchoolRecommendStore(mSchool, mSort, mCanteen, mLabel, category));
        mStoreListView.setOnItemClickListener((parent, view, position, id) -> {
            //处理快速点击
            if (NoFastClickUtils.isNoFastClick()) {
                // The row's adapter item is cast to StoreListInfo, and only its id is passed on,
                // under the "store" extra.
                StoreListInfo storeInfo = (StoreListInfo) parent.getAdapter().getItem(position);
                Intent intent = new Intent(this, SellerInfoActivity.class);
                intent.putExtra("store", storeInfo.getId());
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out);
            }
        });
        //设置餐厅列表RecycleView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Both filter rows scroll horizontally with 2 dp gaps converted to pixels for this screen.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCanteenRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 2)));
        mCanteenRecyclerView.setLayoutManager(layoutManager);
        //设置标签列表RecycleView
        LinearLayoutManager labelLayoutManager = new LinearLayoutManager(this);
        labelLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mLabelRecycleView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 2)));
        mLabelRecycleView.setLayoutManager(labelLayoutManager);

        //校内外切换
        tabStoreParents.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 is in-school (category 1) and any other tab is out-of-school (2). The
                // canteen and label selections are cleared, matching the rebuilt rows.
                if (tab.getPosition() == 0) {
                    category = 1;
                } else {
                    category = 2;
                }
                // mSort is left as is, so the chosen sort carries over to the other tab.
                mCanteen = null;
                mLabel = null;
                // The canteen request depends on category, so the canteen row is rebuilt for the
                // new tab along with labels and stores.
                loadData();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void setSchoolConfig(SchoolErrandsConfig errandsConfig) {
        // Resets to in-school with the tab shown, then narrows. outFoods true and foods false
        // gives category 2 and hides the tab; outFoods false and foods true keeps category 1 and
        // hides the tab; both true keeps the tab; both false, or a config Kits treats as empty,
        // keeps category 1 with the tab shown.
        category =1;
        tabStoreParents.setVisibility(View.VISIBLE);
        if (!Kits.Empty.check(errandsConfig)){
            if (errandsConfig.getOutFoods()){
                if (!errandsConfig.getFoods()){
                    category =2;
                    tabStoreParents.setVisibility(View.GONE);
                }
            }else {
                if (errandsConfig.getFoods()){
                    tabStoreParents.setVisibility(View.GONE);
                }
            }
        }
        // Runs in every branch, so data loads even when the config is empty.
        loadData();
    }


    /**
     * Issues three independent requests back to back; their results arrive via setCanteenList,
     * setLabelList and setHomeStoreAdapter in whatever order the presenter delivers them. Only the
     * canteen request depends on category.
     */
    private void loadData() {
        mFoodPresenter.getCanteenList(mSchool, category);
        mFoodPresenter.getLabelList(mSchool);
        mFoodPresenter.getSchoolRecommendStore(mSchool, mSort, mCanteen, mLabel, category);
    }

    @OnClick({R.id.image_back, R.id.relative_search, R.id.relative_scale, R.id.relative_score})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            // Both sort cases swap the underline and bold styling between the two headers, store
            // mSort so later refresh and load-more calls reuse it, and refetch with the current
            // canteen, label and category. Only these two cases check NoFastClickUtils.
            case R.id.relative_scale:
                if (NoFastClickUtils.isNoFastClick()) {
                    mViewScale.setVisibility(View.VISIBLE);
                    mTextScale.setTextColor(ContextCompat.getColor(this, R.color.home_store_title_color));
                    mTextScale.setTypeface(Typeface.DEFAULT_BOLD);
                    mTextScore.setTextColor(ContextCompat.getColor(this, R.color.text_default_color));
                    mTextScore.setTypeface(Typeface.DEFAULT);
                    mViewScore.setVisibility(View.INVISIBLE);
                    mSort = SORT_SCALE;
                    mFoodPresenter.getSchoolRecommendStore(mSchool, SORT_SCALE, mCanteen, mLabel, category);
                }
                break;
            case R.id.relative_score:
                if (NoFastClickUtils.isNoFastClick()) {
                    mViewScore.setVisibility(View.VISIBLE);
                    mTextScore.setTextColor(ContextCompat.getColor(this, R.color.home_store_title_color));
                    mTextScore.setTypeface(Typeface.DEFAULT_BOLD);
                    mTextScale.setTextColor(ContextCompat.getColor(this, R.color.text_default_color));
                    mTextScale.setTypeface(Typeface.DEFAULT);
                    mViewScale.setVisibility(View.INVISIBLE);
                    mSort = SORT_SCORE;
                    mFoodPresenter.getSchoolRecommendStore(mSchool, SORT_SCORE, mCanteen, mLabel, category);
                }
                break;
            case R.id.relative_search:
                Intent intent = new Intent(this, SearchActivity.class);
                // The search screen receives "FOOD" under the "searchType" extra.
                intent.putExtra("searchType", "FOOD");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /***
     * 设置展开View
     */
    private void setExpandView() {
        // Used for both the expanded and the in-between app bar states; it undoes the collapsed
        // look by clearing the title bar colour and showing the background image again.
        initStatusBarWhite();
        mRelativeTitleBar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        mImageFoodBg.setVisibility(View.VISIBLE);
    }


    private void initRollPager(List<BannerInfo> bannerList) {
        // A new adapter is built on every call, so each banner response replaces the previous
        // pages.
        MyBannerAdapter myBannerAdapter = new MyBannerAdapter(bannerList, this);
        mRollPagerView.setAdapter(myBannerAdapter);
        // Pages advance every 5000 ms once start() runs, with circle indicators 8 dp apart and
        // centred.
        mRollPagerView.setLoopTime(5000);
        mRollPagerView.setIndicator(new CircleIndicator(this));
        mRollPagerView.setIndicatorSelectedColorRes(R.color.home_store_title_color);
        mRollPagerView.setIndicatorNormalColorRes(R.color.texHintColor);
        mRollPagerView.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        mRollPagerView.setIndicatorSpace(BannerUtils.dp2px(8));
        mRollPagerView.setIndicatorWidth(20, 20);
        mRollPagerView.start();
    }

    @Override
    public void setHomeStoreAdapter(HomeStoreAdapter adapter) {
        // The presenter builds and owns the store adapter; this screen only attaches it.
        mStoreListView.setAdapter(adapter);
    }

    @Override
    public void noMoreData(boolean noMore) {
        if (noMore) {
            mTextNoMore.setText(getString(R.string.data_empty_more));
        } else {
            // Clearing the text blanks the view instead of hiding it.
            mTextNoMore.setText("");
        }
    }

    @Override
    public void loadMoreFinished() {
        // new Handler() binds to the calling thread's Looper, so this callback must come on a
        // thread that has one, normally the main thread. After 700 ms it closes the start-up
        // dialog and stops the refresh spinner.
        new Handler().postDelayed(() -> {
            dismissProgressDialog();
            mRefreshLayout.setRefreshing(false);
        }, 700);
    }

    @Override
    public void setFoodBannerInfo(FoodBannerInfo foodBannerInfo) {
        // foodBannerInfo must not be null; a null or empty banner list hides the banner view.
        List<BannerInfo> bannerList = foodBannerInfo.getBanners();
        if (bannerList != null && bannerList.size() > 0) {
            mRollPagerView.setVisibility(View.VISIBLE);
            initRollPager(bannerList);
        } else {
            mRollPagerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCanteenList(List<CanteensInfo> canteensList) {
        if (canteensList != null && canteensList.size() > 0) {
            // The list object itself is kept and changed: the "全部" entry with id "0" is inserted
            // at index 0, so the adapter, given the same list, shows it first. Server list [A, B]
            // becomes [全部, A, B].
            mCanteensList = canteensList;
            CanteensInfo canteensInfo = new CanteensInfo();
            canteensInfo.setId("0");
            canteensInfo.setName("全部");
            canteensInfo.setChecked(true);
            mCanteensList.add(0, canteensInfo);
            StoreCanteensAdapter adapter = new StoreCanteensAdapter(this, canteensList);
            adapter.setCanteensClickListener(this);
            mCanteenRecyclerView.setAdapter(adapter);
            mCanteenRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mCanteenRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLabelList(List<LabelInfo> labelList) {
        // Same pattern as the canteen row: the kept list gains a checked id "0" entry at index 0,
        // with an empty logo.
        if (labelList != null && labelList.size() > 0) {
            mLabelList = labelList;
            LabelInfo labelInfo = new LabelInfo();
            labelInfo.setId("0");
            labelInfo.setName("全部");
            labelInfo.setChecked(true);
            labelInfo.setLogo("");
            mLabelList.add(0, labelInfo);
            final StoreLabelsAdapter labelsAdapter = new StoreLabelsAdapter(this, mLabelList);
            // RecyclerView rejects setHasStableIds once the adapter has observers, so this must
            // stay before setAdapter below.
            labelsAdapter.setHasStableIds(true);
            mLabelRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // The adapter is told whether the row is moving; when scrolling stops it is
                    // redrawn in full.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        labelsAdapter.setScrolling(false);
                        labelsAdapter.notifyDataSetChanged();
                    } else {
                        labelsAdapter.setScrolling(true);
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });

            mLabelRecycleView.setAdapter(labelsAdapter);
            labelsAdapter.setOnLabelsItemClickListener(this);
            mLabelRecycleView.setVisibility(View.VISIBLE);
        } else {
            mLabelRecycleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFoodImageInfo(FoodImageInfo foodImageInfo) {
        String imageUrl = foodImageInfo.getBgImg();
        // Without a background URL the previous image stays as it is.
        if (imageUrl != null && !TextUtils.isEmpty(imageUrl)) {
            PicUtil.loadHttpPicNoCorner(this, imageUrl, mImageFoodBg);
        }
    }

    @Override
    public void onEmptyData(boolean isEmpty) {
        // On empty data the scroll view turns invisible and the empty message shows; otherwise the
        // reverse.
        if (isEmpty) {
            mTextEmptyData.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.INVISIBLE);
        } else {
            mScrollView.setVisibility(View.VISIBLE);
            mTextEmptyData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollToMiddle() {

    }

    @Override
    public void onScrollToStart() {
    }

    @Override
    public void onScrollToEnd() {
        // This class keeps no page count; the call carries only the current filters, the same ones
        // the first-page request used.
        mFoodPresenter.loadMoreRecommendStore(mSchool, mSort, mCanteen, mLabel, category);
    }

    @Override
    public void onCanteensItemClick(int position) {
        // Single-choice update over mCanteensList, where position counts the "全部" entry at 0. For
        // [全部, A, B] and position 1, A is checked, the others unchecked, and mCanteen becomes A's
        // id; position 0 checks 全部 and sets mCanteen to null. It relies on setCanteenList having
        // stored a non-empty list.
        for (int i = 0; i < mCanteensList.size(); i++) {
            if (i == position) {
                mCanteensList.get(i).setChecked(true);
                mCanteen = mCanteensList.get(i).getId();
                if (TextUtils.equals(mCanteensList.get(position).getId(), "0")) {
                    mCanteen = null;
                }
            } else {
                mCanteensList.get(i).setChecked(false);
            }
        }

        StoreCanteensAdapter adapter = (StoreCanteensAdapter) mCanteenRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The store list is reloaded on every canteen tap, even when the same entry is tapped
        // again.
        mFoodPresenter.getSchoolRecommendStore(mSchool, mSort, mCanteen, mLabel, category);
    }

    @Override
    public void onLabelItemClick(int position) {
        // The label filter sends the label's id. Choosing the id "0" entry clears
        // the filter to null.
        for (int i = 0; i < mLabelList.size(); i++) {
            if (i == position) {
                mLabelList.get(i).setChecked(true);
                mLabel = mLabelList.get(i).getId();
                if (TextUtils.equals(mLabelList.get(position).getId(), "0")) {
                    mLabel = null;
                }
            } else {
                mLabelList.get(i).setChecked(false);
            }
        }
        // The checked flags live on the list items, so redrawing the whole row moves the highlight
        // to the tapped label.
        StoreLabelsAdapter adapter = (StoreLabelsAdapter) mLabelRecycleView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        mFoodPresenter.getSchoolRecommendStore(mSchool, mSort, mCanteen, mLabel, category);
    }
}
