/*
 * Backs the order list fragment: it loads a page of the member's orders, either filtered by order
 * and refund state or as the refund list, and it cancels, deletes or completes single orders. Both
 * list requests share one request code, so onSuccess parses either reply the same way, using the
 * page saved by the call that started it. Each single-order action shows a loading dialog. On
 * success the dialog is closed, the order-count event is posted and the fragment is asked to
 * reload. Failures of the list request go to the fragment's error state; other failures close the
 * dialog and show the message.
 */
package com.ralrono.favor.main.present;

import android.app.Activity;

import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.mvp.XPresent;
import com.example.commonlibrary.net.ApiSubscriber;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.LoadingUtil;
import com.example.commonlibrary.util.LogUtil;
import com.google.gson.Gson;
import com.ralrono.favor.bean.OrderInfoRecord;
import com.ralrono.favor.bean.OrderInfoResult;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.view.OrderListFragment;
import com.ralrono.favor.net.FavorApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PresentOrderList extends XPresent<OrderListFragment> {

    private Gson gson;
    /**
     * Page of the latest list request; both list methods set it before sending, and
     * resolveOrderData receives it from onSuccess.
     */
    int page = 0;

    public void searchByMemberId(Activity act, String orderState, String refundState, int page) {
        this.page = page;
        FavorApiDataFactory.searchByMemberId(TagUtils.GET_SEARCH_BY_MEMBER_ID_REQUEST, orderState, refundState, page, this);
    }

    public void refundOrderByMemberId(Activity act, int page) {
        this.page = page;
        // Uses the same request code as searchByMemberId, so its reply goes through the same list
        // handling.
        FavorApiDataFactory.refundOrderByMemberId(TagUtils.GET_SEARCH_BY_MEMBER_ID_REQUEST, page, this);
    }

    public void orderCancel(Activity act, String orderNo, String goodsId) {
        LoadingUtil.show(act);
        FavorApiDataFactory.orderCancel(TagUtils.PUT_ORDER_CANCEL_REQUEST, orderNo, goodsId, this);
    }

    public void orderDeleted(Activity act, String orderNo, String goodsId) {
        LoadingUtil.show(act);
        FavorApiDataFactory.orderDeleted(TagUtils.PUT_ORDER_DELETE_REQUEST, orderNo, goodsId, this);
    }

    /**
     * Completion also opens the dialog; onSuccess closes it before posting the order-count event.
     */
    public void complateOrder(Activity act, String orderNo) {
        LoadingUtil.show(act);
        FavorApiDataFactory.complateOrder(TagUtils.GET_ORDER_COMPLETE_REQUEST, orderNo, PresentOrderList.this);
    }

    @Override
    public void onSuccess(int code, Object ret) {
        if (gson == null) gson = new Gson();
        if (TagUtils.GET_SEARCH_BY_MEMBER_ID_REQUEST == code) {
            // Loading is marked finished before parsing, whether or not data came back; a null
            // reply goes straight to the empty state.
            getV().setLoadingFinish();
            if (ret != null) {
                resolveOrderData(gson.toJson(ret), page);
            }else{
                getV().setEmptyData();
            }
        } else if (TagUtils.PUT_ORDER_CANCEL_REQUEST == code) {
            BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_FAVOR_NOTIFY_ORDER_NUM));
            LoadingUtil.close();
            getV().refreshOrder();
        } else if (TagUtils.PUT_ORDER_DELETE_REQUEST == code) {
            BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_FAVOR_NOTIFY_ORDER_NUM));
            LoadingUtil.close();
            getV().refreshOrder();
        } else if (TagUtils.GET_ORDER_COMPLETE_REQUEST == code) {
            LoadingUtil.close();
            BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_FAVOR_NOTIFY_ORDER_NUM));
            getV().refreshOrder();
        }
    }

    @Override
    public void onFail(int code, int error, String msg) {
        // Only list requests end in the fragment's error state with the error code; any other code
        // belongs to one of the dialog-backed actions.
        if (TagUtils.GET_SEARCH_BY_MEMBER_ID_REQUEST == code) {
            getV().setLoadingFinish();
            getV().setErrorData(error,msg);
        } else {
            LoadingUtil.close();
            getV().showErrorMsg(msg);
        }
    }

    private void resolveOrderData(String jsonResult, int page) {
        Flowable.just(jsonResult)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<OrderInfoResult>>) s -> {
                    OrderInfoResult orderInfoResult = gson.fromJson(s, OrderInfoResult.class);
                    if (orderInfoResult == null) {
                        orderInfoResult = new OrderInfoResult();
                    }
                    return Flowable.just(orderInfoResult);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (Kits.Empty.check(result)) return;
                    List<OrderInfoRecord> orderInfos = result.getRecords();
                    int totalPage;
                    // The page count is the ceiling of the total over 10: a total of 11 gives (11
                    // + 9) / 10 = 2 pages, so page 1 reports more to load and page 2 does not.
                    totalPage = (result.getTotal() == null ? 0 : result.getTotal()) + 10;
                    totalPage = (totalPage - 1) / 10;
                    if (Kits.Empty.check(orderInfos)) {
                        LogUtil.e("订单","没数据");
                        // An empty record list is passed with the first flag true and nothing more
                        // to load, on any page; the fragment decides how to show it.
                        getV().setOrderData(orderInfos, true,false);
                    }else{
                        if(page < totalPage) {
                            getV().setOrderData(orderInfos, false,true);
                        }else {
                            getV().setOrderData(orderInfos, false,false);
                        }
                        LogUtil.e("订单", "有数据");
                    }

                }, new ApiSubscriber());
    }


}
