/*
 * Shows one category's goods in a two-column list with paging and add-to-cart. The category id
 * comes from the arguments set by newInstance and is read when the fragment first becomes visible,
 * which loads page 1; reaching the list end requests the next page. The presenter answers through
 * setGoodListData, which replaces or appends rows according to page, so page must be updated
 * before each request. A refresh event reloads from page 1, and a successful add-to-cart updates
 * the affected row.
 */
package com.ralrono.favor.main.view;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.rxbus.RxBus;
import com.example.commonlibrary.base.RecyclerItemCallback;
import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.mvp.XLazyFragment;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.widget.ScrollSwipeRecyclerView;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;
import com.ralrono.favor.adapter.GoodsRecyAdapter;
import com.ralrono.favor.bean.Record;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.present.PresentHomeGood;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * 商品列表
 */
public class HomeGoodsFragment extends XLazyFragment<PresentHomeGood> {

    @BindView(R2.id.normal_cl_parents)
    ConstraintLayout mNormalClParents;
    @BindView(R2.id.normal_recycler)
    ScrollSwipeRecyclerView mNormalRecycler;

    GoodsRecyAdapter goodsRecyAdapter;

    /**
     * Page of the latest request; 1 means its result replaces the list, higher values append.
     */
    int page = 1;
    String classifyId = "";

    @Override
    public int getLayoutId() {
        return R.layout.layout_normal_recyclerview;
    }

    @Override
    public PresentHomeGood newP() {
        return new PresentHomeGood();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecycle();
    }


    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    protected void onStartLazy() {
        // A fragment created without arguments loads nothing, so creation goes through
        // newInstance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            classifyId = CommonUtil.getString(bundle.getString("classify_id"));
            page = 1;
            getP().getGoodsSearchByKey(context, classifyId, page);
        }
    }

    public void onLoadFinished() {

    }


    private void initRecycle() {
        mNormalRecycler.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        // The adapter and its click callback are made once and kept if initRecycle runs again,
        // along with the rows loaded so far.
        if (goodsRecyAdapter == null) {
            goodsRecyAdapter = new GoodsRecyAdapter(context);
            goodsRecyAdapter.setRecItemClick(new RecyclerItemCallback<Record, GoodsRecyAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, Record model, int tag, GoodsRecyAdapter.ViewHolder holder) {
                    switch (tag) {
                        // 加入购物车
                        case TagUtils.ITEM_TAG_ADD_SHOP_CAR:
                            // Rejects in order: purchase limit reached, no stock, then no stock
                            // left after the cart. E.g. limitNum 2 and cartNum 2 stops at the
                            // first check; stockNum 5 and cartNum 5 passes the first two, but
                            // stockLeft is 0.
                            int cartNum = model.getCartNum();
                            int stockNum = model.getStockNum();
                            int stockLeft = stockNum - cartNum;
                            String goodsId = CommonUtil.getString(model.getId());
                            int limitNum = model.getLimitNum();
                            // A limitNum of 0 or less applies no per-user limit.
                            if (limitNum > 0 && cartNum >= limitNum) {
                                Toasty.normal(context, "每个用户最多购买" + limitNum + "份").show();
                                return;
                            }
                            if (stockNum <= 0) {
                                Toasty.normal(context, "库存为" + stockNum + "份,请稍后购买").show();
                                return;
                            }
                            if (stockLeft <= 0) {
                                Toasty.normal(context, "库存还剩余" + stockNum + "份").show();
                                return;
                            }
                            // Sends the new total cartNum + 1, not an increment; position lets
                            // setAddShopCarSuccess update the same row.
                            getP().addShopCar(context, cartNum + 1, goodsId, position);
                            break;
                        // 打开商品详情
                        case TagUtils.ITEM_TAG_ITEM_CLICK:
                            FavorGoodsDetailActivity.launch(context, model.getId());
                            break;
                    }
                }
            });

        }
        mNormalRecycler.setAdapter(goodsRecyAdapter);
        mNormalRecycler.useDefaultLoadMore();
        mNormalRecycler.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is bumped before the request so setGoodListData appends the result.
                page++;
                getP().getGoodsSearchByKey(context, classifyId, page);
            }
        });
    }

    /**
     * The id is stored under classify_id, the key onStartLazy reads.
     */
    public static HomeGoodsFragment newInstance(String classifyId) {
        Bundle bundle = new Bundle();
        bundle.putString("classify_id", classifyId);
        HomeGoodsFragment fragment = new HomeGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * isEmpty and hasMore go to the list's load-more footer after the rows are placed.
     */
    public void setGoodListData(List<Record> list, boolean isEmpty, boolean hasMore) {
        if (page > 1) {
            goodsRecyAdapter.addData(list);

        } else {
            goodsRecyAdapter.setData(list);
        }
        mNormalRecycler.loadMoreFinish(isEmpty, hasMore);
    }

    /**
     * Ends load-more as empty with no further pages, leaving current rows in place.
     */
    public void setEmptyData() {
        mNormalRecycler.loadMoreFinish(true, false);
    }

    public void setNoMoreData() {
        showWarning(getString(R.string.data_empty_more));
    }


    @Override
    public void bindEvent() {
        BusProvider.getBus().subscribe(this, new RxBus.Callback<FavorEvent>() {
            @Override
            public void onEvent(FavorEvent favorEvent) {
                if (TagUtils.EVENT_REFRESH_GOODS_LIST == favorEvent.getTag()) {
                    // Resetting page to 1 makes the answer replace the list rather than append.
                    page = 1;
                    getP().getGoodsSearchByKey(context, classifyId, page);
                }
            }
        });
    }

    /**
     * Ignored when no adapter exists yet, as before initRecycle has run.
     */
    public void setAddShopCarSuccess(int cartNum, int position) {
        if (goodsRecyAdapter != null) {
            goodsRecyAdapter.setAddShopCarSuccess(cartNum, position);
        }
    }
}
