/*
 * Runs a goods search screen: a search box, a flow of past-search tags and a two-column product
 * grid with pull-to-refresh and load-more, all of whose data requests go through the
 * PresentFavorSearchGood presenter. Searches start from the keyboard search action, a history tag
 * tap, a pull-down or a scroll to the end, and each calls getGoodsSearchByName with the box text.
 * The presenter reports back through the public callback methods at the bottom, which switch among
 * the history panel, the empty panel and the refresh layout holding the grid. initData must set up
 * the views and adapters before it asks for history, since setHistoryView only fills an existing
 * tag adapter.
 */
package com.ralrono.favor.main.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.base.RecyclerItemCallback;
import com.example.commonlibrary.mvp.XActivity;
import com.example.commonlibrary.router.Router;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.DisplayUtil;
import com.example.commonlibrary.util.ScreenUtil;
import com.example.commonlibrary.util.SpUtils;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.ralrono.favor.R;
import com.ralrono.favor.adapter.GoodsRecyAdapter;
import com.ralrono.favor.adapter.SearchTagAdapter;
import com.ralrono.favor.bean.Record;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.present.PresentFavorSearchGood;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class FavorSearchGoodActivity extends XActivity<PresentFavorSearchGood> {

    @BindView(R.id.recycle_history)
    RecyclerView mRecycleHistoryView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.list_store_view)
    SwipeRecyclerView mNormalRecycler;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.linear_empty_vew)
    LinearLayout mLinearEmptyView;
    @BindView(R.id.linear_history_view)
    LinearLayout mLinearHistoryView;

    SearchTagAdapter searchTagAdapter;
    GoodsRecyAdapter goodsRecyAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        initEdit();
        initHotAndHistory();
        initRefresh();
        initList();
        getP().getHistoryData(context);
        StatusNavigationUtils.setStatusBarNoFill(context);
    }

    /**
     * Lays the grid out as two columns. The same adapter is reused if it already exists.
     */
    private void initList() {
        mNormalRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(context, 2.0F)));
        mNormalRecycler.setLayoutManager(new GridLayoutManager(context, 2, LinearLayout.VERTICAL, false));
        if (goodsRecyAdapter == null) {
            goodsRecyAdapter = new GoodsRecyAdapter(context);
            goodsRecyAdapter.setRecItemClick(new RecyclerItemCallback<Record, GoodsRecyAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, Record model, int tag, GoodsRecyAdapter.ViewHolder holder) {
                    // The tag tells which part of the row was tapped; other tags are ignored.
                    switch (tag) {
                        // item body clicked
                        case TagUtils.ITEM_TAG_ITEM_CLICK:
                            FavorGoodsDetailActivity.launch(context, model.getId());
                            break;
                        // add-to-cart button clicked
                        case TagUtils.ITEM_TAG_ADD_SHOP_CAR:
                            // For example, with limit 2 and 2 in cart the limit toast shows; with
                            // stock 5 and 5 in cart the remaining-stock toast shows; with stock 5
                            // and 3 in cart addShopCar is asked for a quantity of 4.
                            int cartNum = model.getCartNum();
                            int stockNum = model.getStockNum();
                            int remainNum = stockNum - cartNum;
                            String id = CommonUtil.getString(model.getId());
                            int limitNum = model.getLimitNum();
                            // A limit of 0 or less is treated as no per-user limit.
                            if (limitNum > 0 && cartNum >= limitNum) {
                                Toasty.normal(context, "每个用户最多购买" + limitNum + "份").show();
                            } else {
                                if (stockNum <= 0) {
                                    Toasty.normal(context, "库存为" + stockNum + "份,请稍后购买").show();
                                    // Returning here leaves onItemClick at once, which ends this
                                    // case the same way the break would.
                                    return;
                                }
                                if (remainNum <= 0) {
                                    Toasty.normal(context, "库存还剩余" + stockNum + "份").show();
                                } else {
                                    // The new quantity and the row position are sent so that
                                    // setAddShopCarSuccess can later update this row.
                                    getP().addShopCar(context, cartNum + 1, id, position);
                                }
                            }
                            break;
                    }
                }
            });
        }
        // A second decoration, added on top of the spacing decoration above, so items get both
        // gaps.
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(CommonUtil.getColor(R.color.transparent), 16, 16);
        mNormalRecycler.addItemDecoration(defaultItemDecoration);
        mNormalRecycler.setAdapter(goodsRecyAdapter);
        mNormalRecycler.useDefaultLoadMore();
        mNormalRecycler.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Strips every space in the same way searchStore does, so the next page matches
                // the first. It passes -1 rather than 1 as the page argument; the presenter works
                // out the page.
                String content = mEditSearch.getText().toString().trim().replaceAll(" ", "");
                getP().getGoodsSearchByName(context, content, -1);
            }
        });
    }

    private void initEdit() {
        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditSearch.setFocusable(true);
        mEditSearch.setFocusableInTouchMode(true);
        mEditSearch.requestFocus();
        // Returning true in every branch consumes the editor action, even when the box is empty.
        mEditSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (mEditSearch.getText().toString().trim().length() > 0) {
                    searchStore();
                } else {
                    Toasty.normal(context, "请输入搜索关键词").show();
                    return true;
                }
            }
            return true;
        });
    }

    /**
     * Checks for empty text again, so it is safe to call without the listener's check. Spaces
     * inside the keyword are removed too: "red apple" becomes "redapple". Only the stripped
     * keyword is searched and saved to history.
     */
    private void searchStore() {
        String searchContent = mEditSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchContent)) {
            Toasty.normal(context, CommonUtil.getString(R.string.text_hint_search_store)).show();
            return;
        }
        ScreenUtil.hideSoftInput(context);
        String keyword = searchContent.replaceAll(" ", "");
        getP().getGoodsSearchByName(context, keyword, 1);
        getP().insertHistory(keyword);
    }

    private void initRefresh() {
        mRefreshLayout.setColorSchemeResources(R.color.main_orange_color, R.color.main_orange_color_dark);
        // A pull-down reloads the first page with the current box text. loadFinished stops the
        // spinner.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                String content = mEditSearch.getText().toString().trim().replaceAll(" ", "");
                getP().getGoodsSearchByName(context, content, 1);
            }
        });
    }

    /**
     * Shows past searches as wrapping tags. A tapped tag fills the box with its text, moves the
     * cursor to the end and searches page 1. It sends the tag text unchanged and does not save it
     * to history again.
     */
    private void initHotAndHistory() {
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        mRecycleHistoryView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 10.0F)));
        mRecycleHistoryView.setLayoutManager(layoutManager);
        if (searchTagAdapter == null) {
            searchTagAdapter = new SearchTagAdapter(context);
            searchTagAdapter.setRecItemClick(new RecyclerItemCallback<String, SearchTagAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, String model, int tag, SearchTagAdapter.ViewHolder holder) {
                    // history tag clicked
                    if (TagUtils.ITEM_TAG_ITEM_CLICK == tag) {
                        mEditSearch.setText(model);
                        mEditSearch.setSelection(model.length());
                        ScreenUtil.hideSoftInput(context);
                        getP().getGoodsSearchByName(context, model, 1);
                    }
                }
            });
        }
        mRecycleHistoryView.setAdapter(searchTagAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favor_search;
    }

    @Override
    public PresentFavorSearchGood newP() {
        return new PresentFavorSearchGood();
    }

    @OnClick({R.id.text_cancel, R.id.text_clear})
    public void onViewClick(View view) {
        // Cancel closes the screen. Clear wipes the stored history with an empty string, empties
        // the tag list and hides the history panel.
        if (view.getId() == R.id.text_cancel) {
            finish();
        } else if (view.getId() == R.id.text_clear) {
            SpUtils.putSearchHistory("");
            if (searchTagAdapter != null) {
                searchTagAdapter.clearData();
            }
            mLinearHistoryView.setVisibility(View.GONE);
        }

    }

    public static void launch(Activity context) {
        Router.newIntent(context).to(FavorSearchGoodActivity.class).launch();
    }

    public void setNoHistoryView() {
        mLinearHistoryView.setVisibility(View.GONE);
        if (searchTagAdapter != null) {
            searchTagAdapter.clearData();
        }
    }

    /**
     * The panel is shown only when the tag adapter exists, so a call before initHotAndHistory
     * changes nothing.
     */
    public void setHistoryView(List<String> historyList) {
        if (searchTagAdapter != null) {
            mLinearHistoryView.setVisibility(View.VISIBLE);
            searchTagAdapter.setData(historyList);
        }
    }

    public void loadFinished() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Either branch hides the history panel, since any search result replaces it.
     */
    public void onEmptyData(boolean isEmpty) {
        if (isEmpty) {
            mLinearEmptyView.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mLinearEmptyView.setVisibility(View.GONE);
        }
        mLinearHistoryView.setVisibility(View.GONE);
    }

    public void setAddShopCarSuccess(int cartNum, int position) {
        if (goodsRecyAdapter != null) {
            goodsRecyAdapter.setAddShopCarSuccess(cartNum,position);
        }
    }

    /**
     * Marks the list as empty with no more pages, so load-more stops, then shows the empty panel.
     */
    public void setEmptyData() {
        mNormalRecycler.loadMoreFinish(true, false);
        onEmptyData(true);
    }

    public void setNoMoreData() {
        Toasty.normal(context, CommonUtil.getString(R.string.data_empty_more)).show();
    }

    /**
     * A page number above 1 appends the rows, as in a load-more; page 1 or less replaces them.
     * This relies on initList having created goodsRecyAdapter. The isEmpty and hasMore flags go
     * straight to the list's load-more state.
     */
    public void setGoodListData(int pageNum, List<Record> list, boolean isEmpty, boolean hasMore) {
        onEmptyData(false);
        if (pageNum > 1) {
            goodsRecyAdapter.addData(list);
        } else {
            goodsRecyAdapter.setData(list);
        }
        mNormalRecycler.loadMoreFinish(isEmpty, hasMore);
    }

    public void notifyHistoryAdapter(List<String> historyList) {
        if (searchTagAdapter != null) {
            searchTagAdapter.setData(historyList);
        }
    }
}
