/*
 * Presenter for the order detail activity that loads order details and the distance to a shop, and
 * cancels, deletes or completes an order. Every request opens the loading dialog first, and
 * onSuccess and onFail close it for any code. Detail and shop payloads are parsed on an io thread
 * and shown on the main thread, while cancel and complete refresh the order and delete closes the
 * screen. The Gson instance is created lazily on the first success and used only by the parsers.
 */
package com.ralrono.favor.main.present;

import android.app.Activity;

import com.example.commonlibrary.mvp.XPresent;
import com.example.commonlibrary.net.ApiSubscriber;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.LoadingUtil;
import com.google.gson.Gson;
import com.ralrono.favor.bean.OrderInfoRecord;
import com.ralrono.favor.bean.StoreRecord;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.view.FavorOrderInfoActivity;
import com.ralrono.favor.net.FavorApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PresentFavorOrderInfo extends XPresent<FavorOrderInfoActivity> {

    Gson gson;

    /**
     * 获取订单详情
     *
     * @param activity
     */
    public void getOrderDetail(Activity activity, String orderNo) {
        LoadingUtil.show(activity);
        FavorApiDataFactory.getOrderDetail(TagUtils.GET_FAVOR_ORDER_INFO_REQUEST, orderNo, this);
    }

    public void selectById(Activity activity, String shopId,String lat,String lng) {
        LoadingUtil.show(activity);
        // The shop id and the given coordinates go to the distance search; the reply is parsed as
        // one StoreRecord.
        FavorApiDataFactory.searchDistanceByShopId(TagUtils.GET_SHOP_SEARCH_BY_ID_REQUEST,shopId,lat,lng, this);
    }

    /**
     * 订单取消
     *
     * @param activity
     * @param orderNo
     * @param goodsId
     */
    public void orderCancel(Activity activity, String orderNo, String goodsId){
        LoadingUtil.show(activity);
        FavorApiDataFactory.orderCancel(TagUtils.PUT_ORDER_CANCEL_REQUEST,orderNo,goodsId, this);
    }

    /**
     * 删除订单
     * @param activity
     * @param orderNo
     * @param goodsId
     */
    public void orderDeleted(Activity activity, String orderNo, String goodsId){
        LoadingUtil.show(activity);
        FavorApiDataFactory.orderDeleted(TagUtils.PUT_ORDER_DELETE_REQUEST,orderNo,goodsId, this);
    }

    /**
     * 完成订单
     * @param activity
     * @param orderNo
     */
    public void complateOrder(Activity activity, String orderNo){
        LoadingUtil.show(activity);
        // Completion is handled like cancel on success: the order is refreshed.
        FavorApiDataFactory.complateOrder(TagUtils.GET_ORDER_COMPLETE_REQUEST,orderNo, this);
    }

    /**
     * 默认操作实现
     *
     * @param code
     * @param data
     */
    @Override
    public void onSuccess(int code, Object data) {
        // Closing here ends the loader for every code, including the parse cases that have no
        // close of their own.
        LoadingUtil.close();
        super.onSuccess(code,data);
        if(gson == null){
            gson = new Gson();
        }
        if (data != null) {
            if(TagUtils.GET_FAVOR_ORDER_INFO_REQUEST == code){
                resolveOrderParams(gson.toJson(data));
            }else if(TagUtils.GET_SHOP_SEARCH_BY_ID_REQUEST == code){
                resolveShopList(gson.toJson(data));
            }
        }
        // These action branches do not depend on data, so a cancel, delete or complete with a null
        // body still refreshes the order or finishes the screen.
        if(TagUtils.PUT_ORDER_CANCEL_REQUEST == code){
            LoadingUtil.close();
            getV().refreshOrder();
        }else if(TagUtils.PUT_ORDER_DELETE_REQUEST == code){
            LoadingUtil.close();
            getV().finish();
        }else if(TagUtils.GET_ORDER_COMPLETE_REQUEST == code){
            LoadingUtil.close();
            getV().refreshOrder();
        }
    }

    /**
     * 解析门店信息
     *  @param requestData
     */
    private void resolveShopList(String requestData){
        Flowable.just(requestData).subscribeOn(Schedulers.io()).flatMap(

                s->{
                    StoreRecord record = gson.fromJson(s, StoreRecord.class);
                    if(record == null){
                        record = new StoreRecord();
                    }
                    return Flowable.just(record);
                }
        ).observeOn(AndroidSchedulers.mainThread()).
                subscribe( storeRecord -> {
                    // The fallback record is never null, so this Kits.Empty check is what picks
                    // the empty-shop state over setShopList.
                    if(Kits.Empty.check(storeRecord)){
                        getV().setEmptyShopData();
                    }else{
                        getV().setShopList(storeRecord);
                    }
                }, new ApiSubscriber());
    }

    /**
     * 报错catch
     * @param code
     * @param status
     * @param msg
     */
    @Override
    public void onFail(int code, int status, String msg) {
        // Beyond the base handling, a failure only closes the loader; no view method is called
        // here.
        super.onFail(code, status, msg);
        LoadingUtil.close();
    }

    /**
     * 解析订单Record
     *
     * @param requestData
     */
    private void resolveOrderParams(String requestData) {
        Flowable.just(requestData).subscribeOn(Schedulers.io()).flatMap(

                s->{
                    OrderInfoRecord orderInfoRecord = gson.fromJson(s, OrderInfoRecord.class);
                    // A null parse result becomes an empty OrderInfoRecord so setOrderData always
                    // receives an object.
                    if(orderInfoRecord == null){
                        orderInfoRecord = new OrderInfoRecord();
                    }
                    return Flowable.just(orderInfoRecord);
                }
        ).observeOn(AndroidSchedulers.mainThread()).
                subscribe( orderInfoRecord -> {
                    getV().setOrderData(orderInfoRecord);
                }, new ApiSubscriber());

    }

}
