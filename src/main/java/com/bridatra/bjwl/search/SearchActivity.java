/*
 * Store search screen: shows search history and hot keywords as flowing tag lists, runs keyword
 * searches through SearchPresenter, and switches between the history, result-list and empty
 * panels. onCreate reads the school id and fallback coordinates from ApiCache, fetches history for
 * a logged-in user and the hot list, and wires up the input box. A search from the keyboard key or
 * from a tapped tag chooses food or home search by mSearchType and shows a progress dialog. It
 * then records the keyword in history unless it is already there. The presenter calls back through
 * ISearchView to set adapters, toggle panels and end loading.
 */
package com.bridatra.bjwl.search;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.DisplayUtil;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.baidu.location.LocationListener;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.home.adapter.HomeStoreAdapter;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.search.adapter.StoreSearchHistoryAdapter;
import com.bridatra.bjwl.search.bean.StoreSearchHistoryInfo;
import com.bridatra.bjwl.search.presenter.SearchPresenter;
import com.bridatra.bjwl.search.presenter.impl.SearchPresenterImpl;
import com.bridatra.bjwl.search.view.ISearchView;
import com.bridatra.bjwl.search.widget.FlowLayoutManager;
import com.bridatra.bjwl.search.widget.SpaceItemDecoration;
import com.zhangxq.refreshlayout.QRefreshLayout;

import java.util.List;

public class SearchActivity extends BaseActivity
        implements ISearchView,
        StoreSearchHistoryAdapter.OnSearchItemClickListener,
        QRefreshLayout.OnRefreshListener,
        QRefreshLayout.OnLoadListener {

    @BindView(R.id.recycle_history)
    RecyclerView mRecycleHistoryView;
    @BindView(R.id.recycle_hot_view)
    RecyclerView mRecycleHotView;
    @BindView(R.id.refresh_layout)
    QRefreshLayout mRefreshLayout;
    @BindView(R.id.list_store_view)
    ListView mStoreListView;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.linear_empty_vew)
    LinearLayout mLinearEmptyView;
    @BindView(R.id.linear_history_view)
    LinearLayout mLinearHistoryView;

    private SearchPresenter mSearchPresenter;
    private InputMethodManager mInputMethodManager;
    /**
     * Stays empty when no user is logged in, and the history calls then receive "".
     */
    private String mUserId = "";
    /**
     * School id from the cached school; empty if no school is cached.
     */
    private String mSchool = "";
    /**
     * Replaced in onCreate by the "searchType" extra; only "FOOD" selects the food search methods,
     * and any other value, null included, uses the home search with coordinates.
     */
    private String mSearchType = "HOME";
    /**
     * Live position; when null, the school's coordinates in lat and lon are sent instead, and
     * these stay 0.0 if the school has no location.
     */
    private BDLocation mLocation;
    private double lat;
    private double lon;

    /**
     * Clearing the box, or leaving only spaces, brings the history panel back and hides both the
     * results and the empty panel; non-empty text changes nothing until a search runs.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole box rather than s, trimmed, so "  " counts as empty.
            String searchText = mEditSearch.getText().toString().trim();
            if (TextUtils.isEmpty(searchText)) {
                mLinearHistoryView.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                mLinearEmptyView.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarWhite();
        // Views must be bound before the presenter is built and the list view is used below.
        ButterKnife.bind(this);
        mSearchPresenter = new SearchPresenterImpl(this, this);
        // The presenter itself handles taps on the store list, so its implementation class must
        // also be an item click listener.
        mStoreListView.setOnItemClickListener((SearchPresenterImpl) mSearchPresenter);
        mSearchType = getIntent().getStringExtra("searchType");
        mLocation = LocationListener.getInstance().getBDLocation();
        //读取学校信息
        String schoolJson = ApiCache.getInstance().getString("schoolStr");
        if (!TextUtils.isEmpty(schoolJson)) {
            SchoolInfo schoolInfo = ApiCache.gson.fromJson(schoolJson, SchoolInfo.class);
            mSchool = schoolInfo.getId();
            String location = schoolInfo.getLocation();
            if (location != null && !TextUtils.isEmpty(location)) {
                // Location is expected as "latitude,longitude", e.g. "30.5,114.3" gives lat 30.5
                // and lon 114.3.
                String[] locationSplit = location.split(",");
                lat = Double.parseDouble(locationSplit[0]);
                lon = Double.parseDouble(locationSplit[1]);
            }
        }
        // History is fetched only for a logged-in user; the hot list below is requested either
        // way.
        UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
        if (userAuthInfo != null) {
            mUserId = userAuthInfo.getXUserId();
            mSearchPresenter.getSearchHistory(mUserId);
        }
        //获取热卖信息
        mSearchPresenter.storeHotSearch(mSchool,mSearchType);
        initHistoryView();
        mEditSearch.addTextChangedListener(mTextWatcher);
        editorActionListener();
    }

    @OnClick({R.id.text_cancel, R.id.text_clear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_cancel:
                finish();
                break;
            case R.id.text_clear:
                // Guarded so that repeated taps do not send several clear requests.
                if (NoFastClickUtils.isNoFastClick())
                    mSearchPresenter.clearSearchHistory(mUserId);
                break;
        }
    }


    /**
     * 初始化历史view
     */
    private void initHistoryView() {
        // This activity is both the refresh and the load-more listener, re-running the current
        // search text for the first page or the next page.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.main_orange_color
                , R.color.main_orange_color_dark);
        // Makes the keyboard show a search key, which editorActionListener handles.
        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditSearch.setFocusable(true);
        mEditSearch.setFocusableInTouchMode(true);
        mEditSearch.requestFocus();


        // Each tag list gets its own FlowLayoutManager, with 10dp spacing converted to pixels.
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        mRecycleHistoryView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 10)));
        mRecycleHistoryView.setLayoutManager(layoutManager);

        FlowLayoutManager hotLayoutManager = new FlowLayoutManager();
        mRecycleHotView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 10)));
        mRecycleHotView.setLayoutManager(hotLayoutManager);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // All spaces are removed so the text matches the keyword sent by searchStore, e.g. "milk
        // tea" becomes "milktea".
        String content = mEditSearch.getText().toString().trim().replaceAll(" ", "");
        if(TextUtils.equals("FOOD",mSearchType)){
            mSearchPresenter.onRefreshFoodSearch(mSchool,content);
        } else {
            if (mLocation != null) {
                mSearchPresenter.onRefreshHomeSearch(mSchool, content, mLocation.getLatitude(), mLocation.getLongitude());
            } else {
                mSearchPresenter.onRefreshHomeSearch(mSchool, content, lat, lon);
            }
        }
    }

    @Override
    public void onLoad() {
        // Same keyword and branch as onRefresh, but asks for the next page.
        String content = mEditSearch.getText().toString().trim().replaceAll(" ", "");
        if(TextUtils.equals("FOOD",mSearchType)){
            mSearchPresenter.onLoadMoreFoodSearch(mSchool,content);
        } else {
            if (mLocation != null) {
                mSearchPresenter.onLoadMoreHomeSearch(mSchool, content, mLocation.getLatitude(), mLocation.getLongitude());
            } else {
                mSearchPresenter.onLoadMoreHomeSearch(mSchool, content, lat, lon);
            }
        }
    }


    /**
     * 搜索店铺
     */
    private void searchStore() {
        String searchKeyword = mEditSearch.getText().toString().trim();
        // Whitespace-only input is refused with a hint, and no request is sent.
        if (TextUtils.isEmpty(searchKeyword)) {
            showWarning(getString(R.string.text_hint_search_store));
            return;
        }

        if (mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The dialog is dismissed in loadFinished when the presenter reports that the search is
        // done.
        showProgressDialog("搜索中", true);
        // The keyword sent and stored in history is the space-free form, so "a b" and "ab" count
        // as one entry.
        searchKeyword = searchKeyword.replaceAll(" ", "");//删除所有的空格
        if (TextUtils.equals("FOOD",mSearchType)) {
            mSearchPresenter.foodSearch(mSchool, searchKeyword);
        } else {
            if (mLocation != null) {
                mSearchPresenter.homeSearch(mSchool, searchKeyword, mLocation.getLatitude(), mLocation.getLongitude());
            } else {
                mSearchPresenter.homeSearch(mSchool, searchKeyword, lat, lon);
            }
        }
        //防止重复插入
        boolean alreadyInHistory = false;
        // Linear scan of the presenter's current history list; an exact, case-sensitive name match
        // means the keyword is already stored and no insert is made.
        List<StoreSearchHistoryInfo> dataList = mSearchPresenter.getStoreSearchHistoryList();
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getName().equals(searchKeyword)) {
                    alreadyInHistory = true;
                }
            }
        }
        if (!alreadyInHistory){
            mSearchPresenter.insertSearchHistory(searchKeyword, mUserId);
        }

    }


    @Override
    public void setHistoryAdapter(StoreSearchHistoryAdapter adapter) {
        // Both the history and hot adapters send tag taps to onSearchItemClick.
        adapter.setSearchItemClickListener(this);
        mRecycleHistoryView.setAdapter(adapter);
    }

    @Override
    public void setStoreListAdapter(HomeStoreAdapter adapter) {
        mStoreListView.setAdapter(adapter);
    }

    @Override
    public void loadFinished() {
        // Ends all three loading states at once, whichever one started the request.
        dismissProgressDialog();
        mRefreshLayout.setLoading(false);
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onEmptyData(boolean isEmpty) {
        // true shows the empty panel alone, false shows the result list, and the history panel is
        // hidden either way.
        if (isEmpty){
            mLinearEmptyView.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            mLinearHistoryView.setVisibility(View.GONE);
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mLinearEmptyView.setVisibility(View.GONE);
            mLinearHistoryView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHotAdapter(StoreSearchHistoryAdapter adapter) {
        adapter.setSearchItemClickListener(this);
        mRecycleHotView.setAdapter(adapter);
    }

    /**
     * Only shows the message; panel visibility is not changed here.
     */
    @Override
    public void onLoadError(String errorMsg) {
        showWarning(errorMsg);
    }

    /**
     * Tapped history or hot tag: fills the box with its name, puts the cursor at the end, and
     * searches the name as is, without removing spaces.
     */
    @Override
    public void onSearchItemClick(StoreSearchHistoryInfo info) {
        showProgressDialog("搜索中", true);
        String searchContent = info.getName();
        // setText triggers mTextWatcher; a non-empty name leaves the panels as they are until
        // results arrive.
        mEditSearch.setText(searchContent);
        mEditSearch.setSelection(searchContent.length());
        if (TextUtils.equals("FOOD",mSearchType)) {
            mSearchPresenter.foodSearch(mSchool,searchContent);
        } else {
            if (mLocation != null) {
                mSearchPresenter.homeSearch(mSchool, searchContent, mLocation.getLatitude(), mLocation.getLongitude());
            } else {
                mSearchPresenter.homeSearch(mSchool, searchContent, lat, lon);
            }
        }


        if (mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

        //防止重复插入
        boolean alreadyInHistory = false;
        // Same duplicate check as in searchStore, applied to the unmodified tag name.
        List<StoreSearchHistoryInfo> dataList = mSearchPresenter.getStoreSearchHistoryList();
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getName().equals(searchContent)) {
                    alreadyInHistory = true;
                }
            }
        }
        if (!alreadyInHistory){
            mSearchPresenter.insertSearchHistory(searchContent, mUserId);
        }
    }

    /**
     * 软键盘搜索键搜索
     */
    private void editorActionListener(){
        // Returns true for every action, so the editor's default handling never runs; only the
        // search key starts a search.
        mEditSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content = mEditSearch.getText().toString().trim();
                // Empty text gets this message here, and searchStore repeats its own empty check
                // with a string resource.
                if (content.length() <= 0) {
                    showWarning("请输入搜索关键词");
                } else {
                    searchStore();
                }
            }
            return true;
        });
    }
}
