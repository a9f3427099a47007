/*
 * Drives the home goods fragment: it runs a keyword goods search page by page and adds items to
 * the shopping cart, and both server replies come back through onSuccess and onFail, told apart by
 * request code. The search page, the cart count and the item position are stored in fields when a
 * request starts, because the callbacks receive only the code and the payload. Each callback
 * therefore uses the values from the latest call. Search replies are re-serialized to JSON and
 * parsed into a goods list off the main thread before the fragment is updated.
 */
package com.ralrono.favor.main.present;

import android.app.Activity;

import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.mvp.XPresent;
import com.example.commonlibrary.net.ApiSubscriber;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.LoadingUtil;
import com.example.commonlibrary.util.LogUtil;
import com.google.gson.Gson;
import com.ralrono.favor.bean.GoodListResult;
import com.ralrono.favor.bean.Record;
import com.ralrono.favor.bean.SelCart;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.view.HomeGoodsFragment;
import com.ralrono.favor.net.FavorApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PresentHomeGood extends XPresent<HomeGoodsFragment> {

    private Gson gson;
    /**
     * Page asked for by the latest search; read back when the reply is parsed to choose between
     * the empty, no-more and has-more states.
     */
    int page;
    int goodsNum;//加入购物车时点击的按钮增减时对应改变的num
    int position;//加入购物车时点击的包含添加按钮和其他标签布局在内的item 的position

    /**
     * Unlike addShopCar, no loading dialog is opened here, though onSuccess still closes any open
     * dialog.
     */
    public void getGoodsSearchByKey(Activity act, String key, int page) {
        this.page = page;
        FavorApiDataFactory.getGoodsSearchByKey(TagUtils.GET_SEARCH_BY_KEY_REQUEST, key, page, this);
    }

    //加入购物车
    public void addShopCar(Activity act, int num, String goodsId, int position) {
        LoadingUtil.show(act);
        // The cart entry is tied to the signed-in user's id, taken from the stored auth info.
        SelCart selCart = new SelCart(num, goodsId, CommonUtil.getUserAuthInfo().getXUserId());
        goodsNum = num;
        this.position = position;
        FavorApiDataFactory.addShopCar(TagUtils.POST_ADD_SHOP_CAR_REQUEST, selCart, PresentHomeGood.this);
    }

    @Override
    public void onSuccess(int code, Object ret) {
        LoadingUtil.close();
        if (gson == null) gson = new Gson();
        if (TagUtils.GET_SEARCH_BY_KEY_REQUEST == code) {
            if (ret != null) {
                // The reply object is turned back into JSON so resolveGoodList can parse it as a
                // GoodListResult.
                resolveGoodList(page, gson.toJson(ret));
            }

        } else if (TagUtils.POST_ADD_SHOP_CAR_REQUEST == code) {
            // Uses the count and position saved by the last addShopCar call so the fragment
            // updates the right item, then posts the cart-refresh and cart-count events for other
            // subscribers.
            getV().setAddShopCarSuccess(goodsNum, position);
            BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_REFRESH_SHOP_CAR));
            BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_FAVOR_NOTIFY_SHOP_CAR_NUM));
            // The success text is shown through the view's loadError message display.
            getV().loadError("添加成功");

        }
    }

    @Override
    public void onFail(int code, int error, String msg) {
        // On failure the loading dialog is closed, and an add-to-cart failure is shown.
        LoadingUtil.close();
        if (TagUtils.POST_ADD_SHOP_CAR_REQUEST == code) {
            getV().loadError(msg);
        }
    }

    /**
     * Parsing runs on an io thread and the view is touched only on the main thread; a null parse
     * becomes an empty result, so it falls into the empty-state branch.
     */
    private void resolveGoodList(int page, String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<GoodListResult>>) s -> {
                    GoodListResult goodListResult = gson.fromJson(s, GoodListResult.class);
                    if (goodListResult == null) {
                        goodListResult = new GoodListResult();
                    }
                    return Flowable.just(goodListResult);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The fragment may have detached while parsing; in that case the result is
                    // dropped.
                    if (!hasV()) {
                        LogUtil.e("我走漏", "我走漏````");
                        return;
                    }
                    List<Record> goodLists = new ArrayList<>();
                    int totalPage;
                    // Page count is the ceiling of total over a page size of 10: a total of 25
                    // gives (25 + 10 - 1) / 10 = 3, and a total of 0 or a missing total gives 0.
                    totalPage = (result.getTotal() == null ? 0 : result.getTotal()) + 10;
                    totalPage = (totalPage - 1) / 10;
                    if (!Kits.Empty.check(result.getRecords())) {
                        goodLists = result.getRecords();
                    }
                    if (Kits.Empty.check(goodLists)) {
                        // An empty first page means there are no results at all, while an empty
                        // later page only ends paging.
                        if (page == 1) {
                            getV().setEmptyData();
                        }
                        else
                            getV().setNoMoreData();
                    }
                    else {
                        // More pages remain only while the requested page is below the count; for
                        // example, page 3 of 3 passes false, so loading more stops.
                        if(page < totalPage) {
                            getV().setGoodListData(goodLists, false,true);
                        }else {
                            getV().setGoodListData(goodLists, false,false);
                        }
                    }
                }, new ApiSubscriber());
    }
}
