/*
 * Handles the order confirmation screen: it loads the default shop for the saved location and
 * submits the order. defShop and orderSubmit each show a loading dialog that the callbacks close.
 * Replies are parsed into beans on an io thread and applied on the main thread. orderSubmit stores
 * the calling activity, and the submit reply uses the activity stored by the latest orderSubmit
 * call to open the payment screen. After that screen opens, order and cart events are posted and
 * the confirmation screen finishes.
 */
package com.ralrono.favor.main.present;

import android.app.Activity;

import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.mvp.XPresent;
import com.example.commonlibrary.net.ApiSubscriber;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.LoadingUtil;
import com.example.commonlibrary.util.SpUtils;
import com.google.gson.Gson;
import com.ralrono.favor.bean.DefaultStoreResult;
import com.ralrono.favor.bean.OrderInfoRecord;
import com.ralrono.favor.bean.SubmitOrderRequest;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.view.FavorPayActivity;
import com.ralrono.favor.main.view.FavorSubmitOrderActivity;
import com.ralrono.favor.net.FavorApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class PresentSubmitOrder extends XPresent<FavorSubmitOrderActivity> {

    private Gson gson;
    /**
     * Activity from the latest orderSubmit call; read only when the submit reply arrives, to
     * launch payment from it.
     */
    Activity context;

    public void defShop(Activity act) {
        LoadingUtil.show(act);
        // The location sent is the saved latitude and longitude read through SpUtils.
        FavorApiDataFactory.defShop(TagUtils.GET_DEF_SHOP_REQUEST, SpUtils.getLocationLatitude(), SpUtils.getLocationLongitude(), "", this
        );
    }


    @Override
    public void onSuccess(int code, Object ret) {
        LoadingUtil.close();
        if (gson == null) {
            gson = new Gson();
        }
        if (TagUtils.GET_DEF_SHOP_REQUEST == code) {
            if (ret != null) {
                resolveDefaultShop(gson.toJson(ret));
            } else {
                // A missing reply means there is no default shop; the same flag is set when the
                // parsed result counts as empty.
                getV().setNoShopData(true);
            }
        } else if (TagUtils.POST_SUBMIT_ORDER_REQUEST == code) {
            if (ret != null) {
                resolveOrderData(context, gson.toJson(ret));
            } else {
                // A submit with no reply stops here with a retry message, and the payment screen
                // is not opened.
                getV().showMsg("无法进行下一步,请稍后重试");
            }
        }
    }

    @Override
    public void onFail(int code, int error, String msg) {
        LoadingUtil.close();
        // Every failure, of either the shop lookup or the submit, is shown as a message.
        getV().showMsg(msg);
    }


    private void resolveDefaultShop(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<DefaultStoreResult>>) s -> {
                    DefaultStoreResult defaultStoreResult = gson.fromJson(s, DefaultStoreResult.class);
                    if (defaultStoreResult == null) {
                        defaultStoreResult = new DefaultStoreResult();
                    }
                    return Flowable.just(defaultStoreResult);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(defaultStoreResult -> {
                    if (Kits.Empty.check(defaultStoreResult)) {
                        getV().setNoShopData(true);
                    } else {
                        getV().setDefaultData(defaultStoreResult);
                    }

                }, new ApiSubscriber());
    }


    public void orderSubmit(Activity act, SubmitOrderRequest submitOrderRequest) {
        LoadingUtil.show(act);
        context = act;
        FavorApiDataFactory.orderSubmit(TagUtils.POST_SUBMIT_ORDER_REQUEST, submitOrderRequest, this);
    }

    private void resolveOrderData(Activity context, String jsonResult) {

        Flowable.just(jsonResult)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<OrderInfoRecord>>) s -> {
                    OrderInfoRecord orderInfoRecord = gson.fromJson(s, OrderInfoRecord.class);
                    if (orderInfoRecord == null) {
                        orderInfoRecord = new OrderInfoRecord();
                    }
                    return Flowable.just(orderInfoRecord);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (Kits.Empty.check(result)) return;
                    // Payment starts with the fee, the order number and the end-seconds value from
                    // the reply. The events then refresh the order count, the cart contents and
                    // the cart count before this screen closes.
                    FavorPayActivity.launch(context, result.getPayFee(), result.getOrderNo(), result.getEndSec());
                    BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_FAVOR_NOTIFY_ORDER_NUM));
                    BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_REFRESH_SHOP_CAR));
                    BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_FAVOR_NOTIFY_SHOP_CAR_NUM));
                    getV().finish();
                }, new ApiSubscriber());
    }
}
