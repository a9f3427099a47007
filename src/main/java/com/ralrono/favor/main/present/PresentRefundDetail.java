/*
 * Serves the refund detail screen with two requests: the refund record by id, and a shop looked up
 * by id with the given coordinates. Both show a loading dialog that onSuccess and onFail close. A
 * null reply is ignored; otherwise the request code picks the parser. Each parser turns the
 * reply's JSON into a bean on an io thread and updates the activity on the main thread.
 */
package com.ralrono.favor.main.present;

import android.app.Activity;

import com.example.commonlibrary.global.ApiCache;
import com.example.commonlibrary.mvp.XPresent;
import com.example.commonlibrary.net.ApiSubscriber;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.LoadingUtil;
import com.google.gson.Gson;
import com.ralrono.favor.bean.RefundInfoResult;
import com.ralrono.favor.bean.StoreRecord;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.view.RefundDetailActivity;
import com.ralrono.favor.net.FavorApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class PresentRefundDetail extends XPresent<RefundDetailActivity> {

    private Gson gson;

    public void refundInfoById(Activity act, String refundId) {
        LoadingUtil.show(act);
        FavorApiDataFactory.refundInfoById(TagUtils.GET_ORDER_REFUND_INFO_REQUEST, refundId, PresentRefundDetail.this);
    }

    //选择门店
    public void selectById(Activity act, String shopId, String lat, String lon) {
        LoadingUtil.show(act);
        // The shop lookup carries the latitude and longitude strings to the request unchanged.
        FavorApiDataFactory.searchDistanceByShopId(TagUtils.GET_SHOP_SEARCH_BY_ID_REQUEST, shopId, lat, lon, this);
    }

    @Override
    public void onSuccess(int code, Object ret) {
        LoadingUtil.close();
        if (gson == null) {
            gson = new Gson();
        }
        if (ret != null) {
            if (TagUtils.GET_ORDER_REFUND_INFO_REQUEST == code) {
                resolveRefundInfo(gson.toJson(ret));
            }else if(TagUtils.GET_SHOP_SEARCH_BY_ID_REQUEST==code){
                resolveShopList(gson.toJson(ret));
            }
        }
    }


    /**
     * A null parse becomes an empty StoreRecord; whatever Kits.Empty.check reports as empty goes
     * to the empty-shop state, and anything else goes to setShopList.
     */
    private void resolveShopList(String result) {
        Flowable.just(result)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<StoreRecord>>) s -> {
                    StoreRecord storeRecord = gson.fromJson(s, StoreRecord.class);
                    if (storeRecord == null) {
                        storeRecord = new StoreRecord();
                    }
                    return Flowable.just(storeRecord);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(storeRecord -> {
                    if (Kits.Empty.check(storeRecord))
                        getV().setEmptyShopData();
                    else
                        getV().setShopList(storeRecord);
                }, new ApiSubscriber());
    }

    private void resolveRefundInfo(String result) {

        Flowable.just(result)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<RefundInfoResult>>) s -> {
                    RefundInfoResult refundInfoResult = null;
                    try {
                        // Parsing uses the shared ApiCache Gson; a parse error is swallowed, and
                        // the empty check below then replaces a null or empty result with a new
                        // RefundInfoResult before it reaches the activity.
                        refundInfoResult = ApiCache.gson.fromJson(s, RefundInfoResult.class);
                    } catch (Exception e) {
                        // unparsable data falls back to an empty result below
                    }
                    if (Kits.Empty.check(refundInfoResult)) {
                        refundInfoResult = new RefundInfoResult();
                    }
                    return Flowable.just(refundInfoResult);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(refundInfoResult -> {
                    if (refundInfoResult != null) {
                        getV().setRefundInfoResult(refundInfoResult);
                    }
                }, new ApiSubscriber());
    }

    @Override
    public void onFail(int code, int error, String msg) {
        // Failures only close the dialog; the activity keeps its current content.
        LoadingUtil.close();
    }
}
