/*
 * A keyword search screen for one user and store: it reads both ids from the launching intent and
 * gives them to a presenter. The presenter loads the saved search history and the hot keywords,
 * and it hands back adapters through setHistoryAdapter and setHotAdapter. Typing a term and
 * pressing search stores the term through the presenter unless it is already in the history list.
 * Tapping a history or hot item skips that step. Either way the chosen keyword goes back to the
 * caller as extra "content" with RESULT_OK, and the screen finishes.
 */
package com.bridatra.bjwl.shopper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.DisplayUtil;
import com.example.commonlibrary.util.StringUtil;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.search.adapter.StoreSearchHistoryAdapter;
import com.bridatra.bjwl.search.bean.StoreSearchHistoryInfo;
import com.bridatra.bjwl.search.widget.FlowLayoutManager;
import com.bridatra.bjwl.search.widget.SpaceItemDecoration;
import com.bridatra.bjwl.shopper.presenter.ShopperFoodSearchPresenter;
import com.bridatra.bjwl.shopper.presenter.impl.ShopperFoodSearchPresenterImpl;
import com.bridatra.bjwl.shopper.view.IShopperFoodSearchView;

import java.util.List;

/**
 * 站点搜索界面
 */

public class ShopperFoodSearchActivity extends BaseActivity implements IShopperFoodSearchView, StoreSearchHistoryAdapter.OnSearchItemClickListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.recycle_history)
    RecyclerView mRecycleHistoryView;
    @BindView(R.id.recycle_hot_view)
    RecyclerView mRecycleHotView;
    @BindView(R.id.linear_empty_vew)
    LinearLayout mLinearEmptyView;
    @BindView(R.id.relative_history)
    RelativeLayout mRelativeHistory;
    private ShopperFoodSearchPresenter mFoodSearchPresenter;
    private InputMethodManager mInputMethodManager;
    /**
     * Both are replaced in onCreate by the intent extras. getStringExtra returns null when an
     * extra is absent, so the presenter can receive null ids.
     */
    private String mUserId = "";
    private String mStore = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopper_food_search);
        // Sets a fully transparent status bar colour before initStatusBarColor runs.
        StatusNavigationUtils.setStatusBarColor(this, 0x00000000);
        initStatusBarColor();
        // bind must come after setContentView, because it looks views up in the layout. It must
        // also come before initHistoryView, which uses mEditSearch.
        ButterKnife.bind(this);
        mUserId = getIntent().getStringExtra("user");
        mStore = getIntent().getStringExtra("store");
        // The activity is passed as both the context and the view the presenter reports to.
        mFoodSearchPresenter = new ShopperFoodSearchPresenterImpl(this, this);
        initHistoryView();
        mEditSearch.addTextChangedListener(mTextWatcher);
        // The history request uses the user and store ids. The keyword request is passed 20.
        mFoodSearchPresenter.getHistoryShopperFood(mUserId, mStore);
        mFoodSearchPresenter.getShopperFoodKeyWord(20);
    }

    /**
     * Attached to the search box in onCreate. Only onTextChanged has a body.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean isEmpty = TextUtils.isEmpty(mEditSearch.getText().toString().trim());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * One handler serves the search text, the clear icon and the back icon. The binding class
     * routes all three to it.
     */
    @OnClick({R.id.text_search, R.id.image_clear, R.id.image_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.text_search:
                searchStore();
                break;
            case R.id.image_clear:
                // Clearing deletes the stored history for this user and store through the
                // presenter.
                mFoodSearchPresenter.deleteSearchFromDb(mUserId, mStore);
                break;
        }
    }

    private void initHistoryView() {
        // The box is made focusable and given focus first, so showSoftInput below has a focused
        // field to open the keyboard for.
        mEditSearch.setFocusable(true);
        mEditSearch.setFocusableInTouchMode(true);
        mEditSearch.requestFocus();
        // Makes the keyboard show a search action key.
        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        StringUtil.setEditTextInhibitInputSpace(mEditSearch);
        StringUtil.setEditTextInhibitInputSpeChat(mEditSearch);
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //自动弹出键盘
        mInputMethodManager.showSoftInput(mEditSearch, 0);

        //流式布局
        FlowLayoutManager manager = new FlowLayoutManager();
        // Both lists use a flow layout with a 10 dp gap, converted to pixels for the screen's
        // density by DisplayUtil.dip2px.
        mRecycleHistoryView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 10)));
        mRecycleHistoryView.setLayoutManager(manager);
        FlowLayoutManager hotManager = new FlowLayoutManager();
        mRecycleHotView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 10)));
        mRecycleHotView.setLayoutManager(hotManager);
    }

    /**
     * 搜索站点
     */
    private void searchStore() {
        // Blank or whitespace-only input shows a warning and returns, so nothing is stored and the
        // screen stays open.
        String searchContent = mEditSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchContent)) {
            showWarning(getString(R.string.text_hint_search_store));
            return;
        }
        // Hides the keyboard of the currently focused window before the screen closes.
        if (mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        //存储到本地数据库
        //检查搜索名称是否存在
        searchContent = searchContent.replaceAll(" ", "");
        // Spaces are stripped inside the text too, not just at the ends. For example, " red  tea "
        // becomes "redtea", and that string is compared by exact equality with each history name.
        boolean isExist = false;
        List<StoreSearchHistoryInfo> storeSearchHistoryList = mFoodSearchPresenter.getStoreSearchHistoryList();
        // A null or empty history list counts as "not found", so the term is inserted.
        if (storeSearchHistoryList != null && storeSearchHistoryList.size() > 0) {
            for (StoreSearchHistoryInfo info : storeSearchHistoryList) {
                if (info.getName().equals(searchContent)) {
                    isExist = true;
                }
            }
        }
        if (!isExist) {
            mFoodSearchPresenter.insertShopperFood(searchContent, mUserId, mStore);
        }
        // The result is returned whether or not the term was newly stored.
        actionResult(searchContent);
    }

    @Override
    public void setHistoryAdapter(StoreSearchHistoryAdapter adapter) {
        // This activity is registered as the item listener, so a tap on a history entry ends in
        // onSearchItemClick.
        adapter.setSearchItemClickListener(this);
        mRecycleHistoryView.setAdapter(adapter);
    }

    @Override
    public void setHotAdapter(StoreSearchHistoryAdapter adapter) {
        // Hot items use the same adapter type and listener, so a tap on a hot keyword is handled
        // like a tap on a history item.
        adapter.setSearchItemClickListener(this);
        mRecycleHotView.setAdapter(adapter);
    }

    @Override
    public void onEmptyData(boolean isVisible) {

    }

    @Override
    public void onSearchItemClick(StoreSearchHistoryInfo info) {
        // Returns the tapped item's name directly, without adding it to the history.
        actionResult(info.getName());
    }

    private void actionResult(String content) {
        // The launching intent is reused as the result data, with "content" added, so any extras
        // it already carried, such as "user" and "store", go back to the caller too.
        Intent main = getIntent();
        main.putExtra("content", content);
        setResult(Activity.RESULT_OK, main);
        finish();
    }

}
