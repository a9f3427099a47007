/*
 * Sends each request through ApiDataFactory with this presenter as the callback, then routes the
 * replies by request code. onSuccess turns the reply object back into JSON and hands it to a
 * resolver. The resolver parses it with Gson on an io thread and delivers the result to the view
 * on the main thread. Address replies also refill mAddressList, which getAddressList returns as
 * the same instance, so callers holding it see later refreshes. Failures only pass the error text
 * to the view.
 */
package com.bridatra.bjwl.periphery.presenter.impl;

import android.content.Context;

import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.bean.AddressInfo;
import com.bridatra.bjwl.order.bean.DeliveryAddressInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.bean.params.OrderParamsV;
import com.bridatra.bjwl.periphery.presenter.PeripheryInfoPresenter;
import com.bridatra.bjwl.periphery.view.IPeripheryInfoView;
import com.bridatra.bjwl.seller.bean.SellerInfo;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Publisher;

public class PeripheryInfoPresenterImpl extends BasePresenter<IPeripheryInfoView> implements PeripheryInfoPresenter {

    /**
     * The request codes tag each ApiDataFactory call so onSuccess can tell the replies apart; they
     * only need to be distinct within this presenter.
     */
    private static final int GOODS_INFO_REQUEST = 101;//获取周边商品fist
    private static final int ORDER_SUBMIT_REQUEST = 102;//提交订单
    private static final int USER_ADDRESS_LIST_CODE = 103;//获取用户地址列表

    /**
     * One list instance for the presenter's lifetime: resolveAddress clears and refills it in
     * place rather than replacing it, so references returned by getAddressList stay current.
     */
    private List<AddressInfo> mAddressList = new ArrayList<>();//保存配送地址列表

    public PeripheryInfoPresenterImpl(Context context, IPeripheryInfoView iView) {
        super(context, iView);
    }

    @Override
    public void getGoodList(String sellerId) {
        ApiDataFactory.getGoodList(GOODS_INFO_REQUEST, sellerId, this);
    }

    @Override
    public void submitOrder(OrderParamsV paramsV) {
        ApiDataFactory.submitOrder(ORDER_SUBMIT_REQUEST, paramsV, this);
    }

    @Override
    public void getDeliveryAddress(String userId, String school) {
        ApiDataFactory.getDeliveryAddress(USER_ADDRESS_LIST_CODE, userId, school, this);
    }

    @Override
    public List<AddressInfo> getAddressList() {
        return mAddressList;
    }

    @Override
    public void onSuccess(int requestCode, Object o) {
        super.onSuccess(requestCode, o);
        // This runs before the request code is checked, so the view leaves its loading state even
        // for an unrecognized code or a null payload.
        view.onLoadFinished();
        // Goods and order replies are ignored when the payload is null; otherwise the object is
        // re-serialized so each resolver can parse it into its own concrete type.
        if (requestCode == GOODS_INFO_REQUEST && o != null) {
            resolveSeller(ApiCache.gson.toJson(o));
        } else if (requestCode == ORDER_SUBMIT_REQUEST && o != null) {
            resolveOrderDetail(ApiCache.gson.toJson(o));
        } else if (requestCode == USER_ADDRESS_LIST_CODE) {
            resolveAddress(ApiCache.gson.toJson(o));
        }
    }

    @Override
    public void onFail(int requestCode, int errorCode, String exp) {
        super.onFail(requestCode, errorCode, exp);
        // On failure the view gets only the error text; onLoadFinished is not called on this path.
        view.loadError(exp);

    }

    /**
     * 处理商品详情
     */
    private void resolveSeller(String responseJson) {
        // A null parse result is replaced with an empty SellerInfo, so setSellerInfo is given a
        // non-null object on the main thread.
        Flowable.just(responseJson).subscribeOn(Schedulers.io())
                .flatMap((Function<String, Publisher<SellerInfo>>) s -> {
                    SellerInfo info = ApiCache.gson.fromJson(s, SellerInfo.class);
                    if (info == null) {
                        info = new SellerInfo();
                    }
                    return Flowable.just(info);
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(sellerInfo -> view.setSellerInfo(sellerInfo));

    }


    /**
     * 处理订单提交
     */
    private void resolveOrderDetail(String responseJson) {
        // Follows the same pattern as resolveSeller, written with an anonymous Function and
        // Consumer: a null parse becomes an empty OrderListInfoV before setOrderDetailInfo runs on
        // the main thread.
        Flowable.just(responseJson).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<OrderListInfoV>>() {
                    @Override
                    public Publisher<OrderListInfoV> apply(String s) throws Exception {
                        OrderListInfoV info = ApiCache.gson.fromJson(s, OrderListInfoV.class);
                        if (info == null) {
                            info = new OrderListInfoV();
                        }
                        return Flowable.just(info);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<OrderListInfoV>() {
            @Override
            public void accept(OrderListInfoV orderListInfoV) throws Exception {
                view.setOrderDetailInfo(orderListInfoV);
            }
        });

    }

    /**
     * 处理地址信息
     */
    private void resolveAddress(String responseJson) {
        // A null parse becomes an empty DeliveryAddressInfo, so the subscriber below always
        // receives an object.
        Flowable.just(responseJson).subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    DeliveryAddressInfo deliveryAddressInfo = ApiCache.gson.fromJson(s, DeliveryAddressInfo.class);
                    if (deliveryAddressInfo != null) {
                        return Flowable.just(deliveryAddressInfo);
                    } else {
                        return Flowable.just(new DeliveryAddressInfo());
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(deliveryAddressInfo -> {
                    // The list is refilled in place on the main thread, so getAddressList callers
                    // on that thread see the new addresses.
                    mAddressList.clear();
                    mAddressList.addAll(deliveryAddressInfo.getList());
                    // The first address in the reply becomes the default. For example, a reply
                    // with 3 addresses passes element 0, and one with 0 addresses passes null.
                    if (deliveryAddressInfo.getList().size() > 0) {
                        view.setDefaultAddress(deliveryAddressInfo.getList().get(0));
                    } else {
                        view.setDefaultAddress(null);
                    }

        });
    }
}
