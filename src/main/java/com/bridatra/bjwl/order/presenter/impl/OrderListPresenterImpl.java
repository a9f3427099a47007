/*
 * Loads an order list page by page into a list shared with the adapter, and handles cancel,
 * unpaid-order cancel and order-again for single orders. getOrderList and refreshOrderList reset
 * to page 1 and set isResume, so the next result replaces the list. loadMoreOrderList advances the
 * page and clears isResume, so its result is appended, and a failed load-more steps the page back.
 * Replies are unpacked from a paged response model into order beans on the io scheduler and
 * applied to the list on the main thread.
 */
package com.bridatra.bjwl.order.presenter.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.common.ListResponseModel;
import com.bridatra.bjwl.manager.ShopCarDataManager;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.adapter.OrderListAdapter;
import com.bridatra.bjwl.order.bean.OrderFoodListInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.presenter.OrderListPresenter;
import com.bridatra.bjwl.order.view.IOrderListView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.List;

public class OrderListPresenterImpl  extends BasePresenter<IOrderListView> implements OrderListPresenter {

    /**
     * The codes tag each request for onSuccess and onFail; what matters is that they differ within
     * this presenter.
     */
    private static final int ORDER_LIST_REQUEST = 0x65;
    private static final int ORDER_REFUND_REQUEST = 0x66;
    private static final int ORDER_REFUND_LIST_REQUEST = 0x67;
    private static final int ORDER_LIST_LIMIT_COUNT_REQUEST = 0x6A;
    private static final int ORDER_PUT_CANCEL_REQUEST = 0x69;

    /**
     * Page size sent with every list request.
     */
    private static final int PAGE_LIMIT = 8;

    /**
     * The page most recently requested; it starts at 1, getOrderList and refreshOrderList reset
     * it, and loadMoreOrderList raises it.
     */
    private int mPageIndex = 1;
    private OrderListAdapter mOrderListAdapter;
    private List<OrderListInfoV> mList = new ArrayList<>();

    /**
     * True when the last list request started from page 1, so its result replaces the list; false
     * after a load-more, so the result is appended.
     */
    private boolean isResume = false;


    public OrderListPresenterImpl(Context context, IOrderListView view) {
        super(context, view);

        mOrderListAdapter = new OrderListAdapter(mList, context);
        view.setOrderListAdapter(mOrderListAdapter);
    }

    @Override
    public void getOrderList(String orderType) {
        // Behaves the same as refreshOrderList: both go back to the first page and replace the
        // list when data arrives.
        isResume = true;
        mPageIndex = 1;
        ApiDataFactory.getOrderList(ORDER_LIST_REQUEST, orderType, mPageIndex, PAGE_LIMIT, this);
    }

    @Override
    public void refreshOrderList(String orderType) {
        isResume = true;
        mPageIndex = 1;
        ApiDataFactory.getOrderList(ORDER_LIST_REQUEST, orderType, mPageIndex, PAGE_LIMIT, this);
    }

    @Override
    public void loadMoreOrderList(String orderType) {
        isResume = false;
        // The index is raised before the request so the call asks for the next page; for example,
        // after page 1 a load-more requests page 2, and onFail undoes the step if that page does
        // not arrive.
        mPageIndex++;
        ApiDataFactory.getOrderList(ORDER_LIST_REQUEST, orderType, mPageIndex, PAGE_LIMIT, this);
    }

    @Override
    public void cancelOrder(String orderID, String reason) {
        ApiDataFactory.cancelOrder(ORDER_REFUND_REQUEST, orderID, reason,  this);
    }

    @Override
    public void orderCancel(String orderID) {
        // Uses a different endpoint than cancelOrder, and success makes the view reload its data
        // instead of reporting a refund result.
        ApiDataFactory.orderCancel(ORDER_PUT_CANCEL_REQUEST, orderID, this);
    }

    @Override
    public void deleteFromShopCar(OrderListInfoV orderInfo) {
        // Clearing the local cart for the order's store runs on the io scheduler, and the view is
        // then called on the main thread; the emitted 1 only signals completion.
        Flowable.just(orderInfo)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<OrderListInfoV, Publisher<Integer>>() {
                    @Override
                    public Publisher<Integer> apply(OrderListInfoV orderInfo) throws Exception {
                        // 清除本地的购物车数据
                        String store = orderInfo.getStore();
                        ShopCarDataManager.deleteFoodByStore(store);
                        return Flowable.just(Integer.valueOf(1));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        view.onOrderAgainResult(orderInfo);
                    }
                });
    }

    @Override
    public void checkFoodCanAdd(OrderListInfoV orderInfo) {
        // Parses the order's goods JSON on the calling thread and hands the list, with the order,
        // to the view.
        List<OrderFoodListInfo> orderGoodsList = ApiCache.gson.fromJson(orderInfo.getGoods(), new TypeToken<List<OrderFoodListInfo>>(){}.getType());
        view.onOrderAgainResult(orderInfo, orderGoodsList);
    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        super.onSuccess(requestCode, object);

        // Loading indicators are stopped for every reply, whatever its request code.
        view.onLoadFinished();

        if(requestCode == ORDER_LIST_REQUEST || requestCode == ORDER_REFUND_LIST_REQUEST){
            // A null body keeps the current list, and the view has already been told that loading
            // finished.
            if(object != null){
                String json = ApiCache.gson.toJson(object);
                resolveOrderData(json);
            }
        }else if(requestCode == ORDER_REFUND_REQUEST){
            view.onRefundResult(true, "");
        }else if(requestCode ==ORDER_PUT_CANCEL_REQUEST){
            // After an unpaid order is cancelled, the view reloads instead of the presenter
            // editing the list in place.
            view.refreshData();
        }
    }

    @Override
    public void onFail(int requestCode, int code, String message) {
        super.onFail(requestCode, code, message);

        view.onLoadFinished();

        // A false isResume marks the last list request as a load-more, and the page-above-1 check
        // keeps the index from dropping below 1.
        if(requestCode == ORDER_LIST_REQUEST && !isResume && mPageIndex > 1){
            // The load-more page did not arrive, so the next load-more asks for it again.
            mPageIndex--;
        }

        // Only a cancel failure passes its message to the view; other failures end with
        // onLoadFinished alone.
        if(requestCode == ORDER_REFUND_REQUEST){
            view.onRefundResult(false, message);
        }
    }

    private void resolveOrderData(String json){

        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<ListResponseModel>>() {
                    @Override
                    public Publisher<ListResponseModel> apply(String s) throws Exception {
                        // The body is first read as a paged wrapper; its records are then written
                        // back to JSON and parsed again with a TypeToken to get a typed list of
                        // orders.
                        ListResponseModel dataBean = ApiCache.gson.fromJson(s, ListResponseModel.class);
                        return Flowable.just(dataBean);
                    }
                })
                .flatMap(new Function<ListResponseModel, Publisher<String>>() {
                    @Override
                    public Publisher<String> apply(ListResponseModel dataBean) throws Exception {
                        // 将records字段转为json字符串
                        String recordsJson = ApiCache.gson.toJson(dataBean.getRecords());
                        return Flowable.just(recordsJson);
                    }
                })
                .flatMap(new Function<String, Publisher<List<OrderListInfoV>>>() {
                    @Override
                    public Publisher<List<OrderListInfoV>> apply(String dataJson) throws Exception {
                        List<OrderListInfoV> orderList = ApiCache.gson.fromJson(dataJson, new TypeToken<List<OrderListInfoV>>(){}.getType());

                        // Missing records become the JSON text null and parse back as null, so an
                        // empty list is used instead, since RxJava does not accept null items.
                        if(orderList == null){
                            orderList = new ArrayList<>();
                        }
                        return Flowable.just(orderList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<OrderListInfoV>>() {
                    @Override
                    public void accept(List<OrderListInfoV> orderListInfoVS) throws Exception {
                        if(orderListInfoVS.size() > 0){
                            // A first page or a refresh replaces the list, and a later page is
                            // appended; for example, with 8 orders loaded, a load-more that
                            // returns 5 leaves 13.
                            if(mPageIndex == 1 || isResume){
                                mList.clear();
                                mList.addAll(orderListInfoVS);
                            }else{
                                mList.addAll(orderListInfoVS);
                            }
                            mOrderListAdapter.notifyDataSetChanged();
                            view.onEmptyData(false);
                        }else{
                            // An empty later page means no more orders, so the loaded list stays
                            // as it is; an empty first page clears the list and shows the empty
                            // state.
                            if(mPageIndex <= 1){
                                view.onEmptyData(true);
                                mList.clear();
                                mOrderListAdapter.notifyDataSetChanged();
                            }
                        }

                        // Called again here because parsing finishes after onSuccess has already
                        // returned.
                        view.onLoadFinished();
                    }
                });
    }
}
