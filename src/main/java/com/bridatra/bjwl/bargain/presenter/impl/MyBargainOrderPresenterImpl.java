/*
 * Loads the user's bargain orders page by page, and also submits orders and clears the shopping
 * cart. Requests go through ApiDataFactory with this object as the callback and a request code,
 * and onSuccess and onFail dispatch on that code. mPage is the shared paging state. First load and
 * refresh reset it to 1, load-more advances it, and resolveOrderData reads it when results arrive
 * to choose between replacing and appending. mOrderListInfoList is shared by reference with
 * MyBargainOrderAdapter, so it is changed only in place, on the main thread, followed by
 * notifyDataSetChanged.
 */
package com.bridatra.bjwl.bargain.presenter.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.bargain.adapter.MyBargainOrderAdapter;
import com.bridatra.bjwl.bargain.presenter.MyBargainOrderPresenter;
import com.bridatra.bjwl.bargain.view.IMyBargainOrderView;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.common.ListResponseModel;
import com.bridatra.bjwl.manager.ShopCarDataManager;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.bean.OrderListInfoV;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Publisher;

public class MyBargainOrderPresenterImpl extends BasePresenter<IMyBargainOrderView> implements MyBargainOrderPresenter {

    // 分页加载一页数据的数量
    private static final int LIMIT = 5;
    // 订单列表
    private static final int ORDER_LIST_CODE = 101;
    // 订单提交
    private static final int ORDER_SUBMIT_CODE = 102;

    /**
     * The 1-based number of the last requested page; it is read on the main thread when a list
     * response arrives.
     */
    private int mPage = 1;
    private List<OrderListInfoV> mOrderListInfoList = new ArrayList<>();
    private MyBargainOrderAdapter mBargainOrderAdapter;

    public MyBargainOrderPresenterImpl(Context context, IMyBargainOrderView view) {
        super(context, view);
        mBargainOrderAdapter = new MyBargainOrderAdapter(mOrderListInfoList, context);
        view.setMyBargainOrderAdapter(mBargainOrderAdapter);
    }

    @Override
    public void getMyBargainOrder() {
        mPage = 1;
        // Sends the same request as onRefreshBargainOrder; with the page reset to 1, the response
        // replaces the list instead of appending to it.
        ApiDataFactory.getMyBargainOrder(ORDER_LIST_CODE, mPage, LIMIT, MyBargainOrderPresenterImpl.this);
    }

    @Override
    public void onRefreshBargainOrder() {
        mPage = 1;
        ApiDataFactory.getMyBargainOrder(ORDER_LIST_CODE, mPage, LIMIT, this);
    }

    @Override
    public void onLoadMoreBargainOrder() {
        // The page is advanced before the request. A failed response steps it back; an empty one leaves it advanced.
        mPage++;
        ApiDataFactory.getMyBargainOrder(ORDER_LIST_CODE, mPage, LIMIT, this);
    }

    @Override
    public void submitBargainOrder(String jsonString) {
        ApiDataFactory.submitBargainOrder(ORDER_SUBMIT_CODE, jsonString, this);
    }

    @Override
    public void clearShopCar(String value) {
        // The cart is cleared on an io thread, and the empty subscriber ignores the Integer
        // result.
        Flowable.just(value)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<Integer>>() {
                    @Override
                    public Publisher<Integer> apply(String s) throws Exception {
                        return Flowable.just(ShopCarDataManager.clearShopCar());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                });
    }

    @Override
    public void onSuccess(int type, Object data) {
        super.onSuccess(type, data);
        // Loading ends on every success, for either request code and even when data is null.
        view.onLoadFinished();
        if (type == ORDER_LIST_CODE) {
            if (data != null) {
                // The untyped data is turned back into JSON so resolveOrderData can parse it.
                String jsonString = ApiCache.gson.toJson(data);
                resolveOrderData(jsonString);
            }
        } else if (type == ORDER_SUBMIT_CODE) {
            if (data != null) {
                String jsonString = ApiCache.gson.toJson(data);
                resolveOrderInfo(jsonString);
            }
        }
    }

    @Override
    public void onFail(int type, int code, String message) {
        super.onFail(type, code, message);
        view.onLoadFinished();
        // Only a failed submission shows a toast. A failed list load ends the loading state and
        // steps a load-more page back.
        if (type == ORDER_SUBMIT_CODE) {
            Toasty.warning(context, message).show();
        } else if (type == ORDER_LIST_CODE && mPage > 1) {
            mPage--;
        }
    }

    private void resolveOrderData(String jsonString) {
        Flowable.just(jsonString)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<ListResponseModel>>() {
                    @Override
                    public Publisher<ListResponseModel> apply(String json) throws Exception {
                        // The wrapper is parsed first. The next step serializes only its records,
                        // and the step after parses that JSON with a TypeToken, since a class
                        // literal cannot carry the List<OrderListInfoV> element type.
                        ListResponseModel listModel = ApiCache.gson.fromJson(json, ListResponseModel.class);
                        return Flowable.just(listModel);
                    }
                })
                .flatMap(new Function<ListResponseModel, Publisher<String>>() {
                    @Override
                    public Publisher<String> apply(ListResponseModel responseModel) throws Exception {
                        return Flowable.just(ApiCache.gson.toJson(responseModel.getRecords()));
                    }
                })
                .flatMap(new Function<String, Publisher<List<OrderListInfoV>>>() {
                    @Override
                    public Publisher<List<OrderListInfoV>> apply(String json) throws Exception {
                        Type type = new TypeToken<List<OrderListInfoV>>() {
                        }.getType();
                        List<OrderListInfoV> list = ApiCache.gson.fromJson(json, type);
                        // A null list becomes an empty one, so the subscriber takes the empty-data
                        // branch instead of RxJava rejecting a null item.
                        if (list == null) {
                            return Flowable.just(new ArrayList<>());
                        } else {
                            return Flowable.just(list);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (list.size() > 0) {
                        // For example, with LIMIT 5, page 1 returning 5 orders replaces the list;
                        // a load-more on page 2 returning 3 appends them, giving 8 rows.
                        if (mPage == 1) {
                            mOrderListInfoList.clear();
                            mOrderListInfoList.addAll(list);
                        } else {
                            mOrderListInfoList.addAll(list);
                        }
                        mBargainOrderAdapter.notifyDataSetChanged();
                        ((IMyBargainOrderView) view).onEmptyData(false);
                    } else {
                        // An empty first page clears any old rows and shows the empty state. An
                        // empty later page changes nothing, so rows already shown stay visible.
                        if (mPage == 1) {  // 空数据
                            ((IMyBargainOrderView) view).onEmptyData(true);
                            mOrderListInfoList.clear();
                            mBargainOrderAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void resolveOrderInfo(String jsonString) {
        Flowable.just(jsonString)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<OrderListInfoV>>() {
                    @Override
                    public Publisher<OrderListInfoV> apply(String json) throws Exception {
                        OrderListInfoV orderInfo = ApiCache.gson.fromJson(json, OrderListInfoV.class);
                        // A null parse becomes an empty OrderListInfoV, so onSubmitResult always
                        // receives an object.
                        if (orderInfo == null) {
                            orderInfo = new OrderListInfoV();
                        }
                        return Flowable.just(orderInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderListInfoV>() {
                    @Override
                    public void accept(OrderListInfoV order) throws Exception {
                        ((IMyBargainOrderView) view).onSubmitResult(order);
                    }
                });
    }
}
