/*
 * Shows a pull-to-refresh, paged list of goods for one campaign id, with a header view above the
 * list. initData reads the id from the intent, sets up the refresh layout and the list, then asks
 * the presenter for the header config (selAct) and for page 1 (actGoodsPage). Results come back
 * through the public set… methods. The shared page field decides whether a result replaces the
 * list or is appended to it, and whether a failed load rolls the page back. Tapping an item either
 * adds one unit to the cart, after limit and stock checks, or opens the goods detail screen.
 */
package com.ralrono.favor.main.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.commonlibrary.base.RecyclerItemCallback;
import com.example.commonlibrary.mvp.XActivity;
import com.example.commonlibrary.router.Router;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.Kits;
import com.ralrono.favor.R;
import com.ralrono.favor.adapter.GoodsActRecyAdapter;
import com.ralrono.favor.bean.ActConfigResult;
import com.ralrono.favor.bean.Record;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.present.PresentActGoodsList;
import com.ralrono.favor.widget.ActHeadView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class ActGoodListActivity extends XActivity<PresentActGoodsList> {
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    SwipeRecyclerView recycleView;
    /**
     * Read once from the "classify_id" extra and sent with every presenter request; it is null if
     * the activity is started without that extra.
     */
    String actId;
    GoodsActRecyAdapter goodsRecyAdapter;
    /**
     * 1-based number of the last page requested: refresh sets it to 1, load-more adds 1, and a
     * failed load takes 1 back off.
     */
    int page = 1;
    ActHeadView actHeadView;
    @Override
    public void initData(Bundle savedInstanceState) {
        actId = getIntent().getStringExtra("classify_id");
        // Both views are set up before the two requests, so the adapter and the header exist by
        // the time results are delivered.
        initRefresh();
        initRecycle();
        getP().selAct(actId);
        getP().actGoodsPage(actId,page);
    }

    private void initRefresh() {
        // 设置下拉刷新的按钮的颜色
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        // 设置下拉刷新进度圈的背景色
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so that setOrderData sees page 1 and replaces the list
                // instead of appending to it.
                page=1;
                getP().actGoodsPage(actId,page);
                getP().selAct(actId);
            }
        });
    }

    private void initRecycle() {
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built and given its click handler only once, so a second call to
        // initRecycle reuses it.
        if (goodsRecyAdapter == null) {
            goodsRecyAdapter = new GoodsActRecyAdapter(context);
            goodsRecyAdapter.setRecItemClick(new RecyclerItemCallback<Record, GoodsActRecyAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, Record model, int tag, GoodsActRecyAdapter.ViewHolder holder) {
                    switch (tag) {
                        // 加入购物车
                        case TagUtils.ITEM_TAG_ADD_SHOP_CAR:
                            int cartNum = model.getCartNum();
                            int stockNum = model.getStockNum();
                            // With stockNum 5 and cartNum 5, stockLeft is 0 and the third branch
                            // refuses the add even though stock is positive.
                            int stockLeft = stockNum - cartNum;
                            String goodsId = CommonUtil.getString(model.getId());
                            int limitNum = model.getLimitNum();
                            // A limitNum of 0 or less means no per-user limit is checked. For
                            // example, with limitNum 2 and cartNum 2 the limit message is shown
                            // and nothing is sent.
                            if (limitNum > 0 && cartNum >= limitNum) {
                                Toasty.normal(context, "每个用户最多购买" + limitNum +"份").show();
                            }else if (stockNum <=0) {
                                Toasty.normal(context, "库存为" +stockNum+"份,请稍后购买").show();
                            }else  if (stockLeft <= 0) {
                                Toasty.normal(context, "库存还剩余" + stockNum+"份").show();
                            }
                            else {
                                // The pre-increment sends the new cart quantity. For example,
                                // cartNum 3 becomes 4. The row position is passed along so that
                                // setAddShopCarSuccess can update that row.
                                getP().addShopCar(context, ++cartNum, goodsId, position);
                            }
                            break;
                        // 商品详情
                        case TagUtils.ITEM_TAG_ITEM_CLICK:
                            FavorGoodsDetailActivity.launch(context, model.getId());
                            break;
                    }
                }
            });
        }
        recycleView.setAdapter(goodsRecyAdapter);
        // The header is kept in a field so that setActConfig can fill it once the config arrives.
        actHeadView = new ActHeadView(context);
        recycleView.addHeaderView(actHeadView);
        recycleView.useDefaultLoadMore(); // 使用默认的加载更多的View。
        recycleView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; if the request fails, setErrorData
                // steps it back so the next scroll asks for the same page again.
                page++;
                getP().actGoodsPage(actId,page);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_list_recyclerview;
    }

    @Override
    public PresentActGoodsList newP() {
        return new PresentActGoodsList();
    }

    public static void launch(Activity context, String classifyId) {
        Router.newIntent(context).to(ActGoodListActivity.class).putString("classify_id", classifyId).launch();
    }

    /**
     * If page is 1, the data replaces the list (first load or refresh); for any later page it is
     * appended. Both flags are then passed on to end the load-more state.
     */
    public void setOrderData(List<Record> DataBean, boolean emptyData, boolean noMoreData) {
        if (page == 1) {
            goodsRecyAdapter.setData(DataBean);
        } else {
            goodsRecyAdapter.addData(DataBean);
        }
        recycleView.loadMoreFinish(emptyData, noMoreData);
    }

    /**
     * Hides the pull-to-refresh spinner; no other method here clears it.
     */
    public void setLoadingFinish() {
        mRefreshLayout.setRefreshing(false);
    }

    public void setErrorData(int errorCode, String msg) {
        // The page is never taken below 1. For example, a failure while loading page 3 sets it to
        // 2, so the next load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
        recycleView.loadMoreError(errorCode, msg);
        Toasty.error(context, msg).show();
    }

    public void setEmptyData() {
        if (goodsRecyAdapter != null) {
            goodsRecyAdapter.clearData();
        }
    }

    public void setAddShopCarSuccess(int cartNum, int position) {
        if (goodsRecyAdapter != null) {
            goodsRecyAdapter.setAddShopCarSuccess(cartNum, position);
        }
    }

    public void setNoMoreData() {
        recycleView.loadMoreFinish(true,false);
    }

    /**
     * The header is filled only if it was created. The background color is changed only when the
     * config gives a non-empty color string, which Color.parseColor reads as for example
     * "#RRGGBB".
     */
    public void setActConfig(ActConfigResult actConfigResult) {
        if(actHeadView!=null){
            actHeadView.setHeadData(actConfigResult);
        }
        String color = actConfigResult.getColor();
        if(!Kits.Empty.check(color)){
            recycleView.setBackgroundColor(Color.parseColor(color));
        }
    }
}
