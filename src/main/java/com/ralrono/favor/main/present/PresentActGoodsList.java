/*
 * Presenter for an activity goods list screen that requests paged goods and the activity's theme
 * config, and adds goods to the shopping cart. Each request passes a TagUtils code and this
 * presenter to FavorApiDataFactory, and onSuccess and onFail branch on that code. List and config
 * payloads are re-serialized to JSON and parsed on an io thread, then handed to the view on the
 * main thread.
 */
package com.ralrono.favor.main.present;

import android.app.Activity;

import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.mvp.XPresent;
import com.example.commonlibrary.net.ApiSubscriber;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.LoadingUtil;
import com.google.gson.Gson;
import com.ralrono.favor.bean.ActConfigResult;
import com.ralrono.favor.bean.GoodListResult;
import com.ralrono.favor.bean.Record;
import com.ralrono.favor.bean.SelCart;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.view.ActGoodListActivity;
import com.ralrono.favor.net.FavorApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PresentActGoodsList extends XPresent<ActGoodListActivity> {

    /**
     * Page of the latest actGoodsPage call; the reply handlers treat 1 as the first page, which
     * picks the empty state over the no-more or error state.
     */
    int page = 0;
    /**
     * position and goodsNum are overwritten by each addShopCar call and read back on success, so
     * they describe only the latest add request.
     */
    int position;
    int goodsNum;

    /**
     * Created lazily in onSuccess; the resolve methods use it, so they only work after onSuccess
     * has set it.
     */
    private Gson gson;


    public void actGoodsPage(String actId, int page) {
        this.page = page;
        FavorApiDataFactory.actGoodsPage(TagUtils.GET_ACT_GOODS_LIST_REQUEST,actId,page, this);
    }

    public void selAct(String actId) {
        FavorApiDataFactory.selAct(TagUtils.GET_ACT_THEME_REQUEST,actId, this);
    }

    @Override
    public void onSuccess(int code, Object data) {
        if(gson == null){
            gson = new Gson();
        }
        if(TagUtils.GET_ACT_GOODS_LIST_REQUEST == code){
            getV().setLoadingFinish();
            if (data != null) {
                resolveOrderData(gson.toJson(data), page);
            } else {
                if (page == 1) {
                    getV().setEmptyData();
                } else {
                    getV().setNoMoreData();
                }
            }
        }else if(TagUtils.POST_ADD_SHOP_CAR_REQUEST == code){
            LoadingUtil.close();
            // After a cart add succeeds, the view gets the stored quantity and row, and two bus
            // events ask listeners to refresh the cart and its item count.
            getV().setAddShopCarSuccess(goodsNum, position);
            BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_REFRESH_SHOP_CAR));
            BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_FAVOR_NOTIFY_SHOP_CAR_NUM));
            getV().showMsg("添加成功");
        }else if(TagUtils.GET_ACT_THEME_REQUEST == code){
            if (data != null) {
                resolveConfig(gson.toJson(data));
            }
        }

    }

    private void resolveConfig(String json) {
        Flowable.just(json).subscribeOn(Schedulers.io()).flatMap(
                s->{
                    ActConfigResult actConfigResult =
                            gson.fromJson(s, ActConfigResult.class);
                    // Gson returns null for a null JSON value, so an empty ActConfigResult is
                    // substituted and setActConfig always gets an object.
                    if(actConfigResult == null){
                        actConfigResult = new ActConfigResult();
                    }
                    return Flowable.just(actConfigResult);
                }
        ).observeOn(AndroidSchedulers.mainThread()).
                subscribe( actConfigResult -> getV().setActConfig(actConfigResult),
                        new ApiSubscriber());
    }

    /**
     * A failed first page shows the empty state while later pages report the error; theme-config
     * failures have no branch, so the view is not called for them.
     */
    @Override
    public void onFail(int code, int status, String msg) {
        // Goods-page and add-to-cart failures are handled here.
        if(TagUtils.GET_ACT_GOODS_LIST_REQUEST == code){
            getV().setLoadingFinish();
            if (page == 1) {
                getV().setEmptyData();
            } else {
                getV().setErrorData(status,msg);
            }
        }else if(TagUtils.POST_ADD_SHOP_CAR_REQUEST == code){
            LoadingUtil.close();
            getV().showMsg(msg);
        }
    }

    /**
     * 处理订单数据
     *
     * @param orderData
     * @param page
     */
    private void resolveOrderData(String orderData, int page) {
        Flowable.just(orderData).subscribeOn(Schedulers.io()).flatMap(
                s->{
                    GoodListResult result = gson.fromJson(s, GoodListResult.class);
                    if(result == null){
                        result = new GoodListResult();
                    }
                    return Flowable.just(result);
                }
        ).observeOn(AndroidSchedulers.mainThread()).
                subscribe( result -> {
                    List<Record> orderList = result.getRecords();
                    // Ceiling division by a page size of 10: a total of 25 gives (25 + 9) / 10 = 3
                    // pages, so pages 1 and 2 pass true as the last argument and page 3 passes
                    // false.
                    int pages = (result.getTotal().intValue() + 10 - 1) / 10;
                    if (!Kits.Empty.check(orderList)) {
                        if (page < pages) {
                            getV().setOrderData(orderList, false, true);
                        } else {
                            getV().setOrderData(orderList, false, false);
                        }
                    } else {
                        if (page == 1) {
                            getV().setEmptyData();
                        } else {
                            getV().setNoMoreData();
                        }
                    }
                }, new ApiSubscriber());
    }

    /**
     * 加入购物车
     *
     * @param count
     * @param id
     * @param position
     */
    public void addShopCar(Activity activity, int count, String id, int position){
        LoadingUtil.show(activity);
        // The cart entry carries the quantity, the goods id and the current user's id from the
        // stored auth info.
        SelCart selCart = new SelCart(count,id,CommonUtil.getUserAuthInfo().getXUserId());
        this.goodsNum = count;
        this.position = position;
        FavorApiDataFactory.addShopCar(TagUtils.POST_ADD_SHOP_CAR_REQUEST,selCart,this);
    }
}
