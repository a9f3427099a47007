/*
 * Drives an errand order form. Each request method gives ApiDataFactory a distinct request code,
 * with this presenter as the callback, and onSuccess or onFail branch on that code. Each
 * successful payload arrives as an untyped object. It is re-serialised to JSON with the shared
 * Gson, parsed into beans on the io scheduler, and delivered to the view on the main thread. The
 * delivery-address response also refills mAddressList, which getAddressList hands out directly. A
 * successful submit notifies the view first and then records a tracking event tagged with a
 * service-type label.
 */
package com.bridatra.bjwl.errands.presenter.impl;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.errands.bean.ErrandOrderParams;
import com.bridatra.bjwl.errands.bean.WeightConfigInfo;
import com.bridatra.bjwl.errands.presenter.BuyingPresenter;
import com.bridatra.bjwl.errands.view.IBuyingView;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.bean.AddressInfo;
import com.bridatra.bjwl.order.bean.DeliveryAddressInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BuyingPresenterImpl extends BasePresenter<IBuyingView> implements BuyingPresenter {

    /**
     * These codes only need to differ within this presenter, because onSuccess and onFail use them
     * to tell responses apart.
     */
    private static final int SUBMIT_CODE = 101;
    private static final int WEIGHT_CONFIG_CODE = 102;
    private static final int COUPON_LIST_CODE = 104;
    private static final int USER_ADDRESS_LIST_CODE = 105;

    /**
     * Only resolveAddress fills this list, on the main thread, clearing it before each refill.
     * getAddressList returns this same instance rather than a copy, so a caller holding it sees
     * later refills, and it stays empty until a delivery-address response is handled.
     */
    private List<AddressInfo> mAddressList = new ArrayList<>();

    private ZhugeTrackActionImpl mZhugeTrackAction = new ZhugeTrackActionImpl();

    public BuyingPresenterImpl(Context context, IBuyingView view) {
        super(context, view);
    }


    @Override
    public void submitEaOrder(ErrandOrderParams params) {
        ApiDataFactory.submitEaOrder(SUBMIT_CODE, params, this);
    }

    @Override
    public void getWeightConfig() {
        ApiDataFactory.getWeightConfig(WEIGHT_CONFIG_CODE, this);
    }

    @Override
    public void getMyCouponList(String state, String schoolId, String storeId, Integer money) {
        ApiDataFactory.getOrderCouponList(COUPON_LIST_CODE, state, schoolId, storeId, money, this);
    }

    @Override
    public void getDeliveryAddress(String userId, String schoolId) {
        ApiDataFactory.getDeliveryAddress(USER_ADDRESS_LIST_CODE, userId, schoolId, this);
    }

    @Override
    public List<AddressInfo> getAddressList() {
        return mAddressList;
    }

    @Override
    public void actionSubmit(OrderListInfoV orderListInfoV, String serviceType) {
        // School id and name are read from the app-wide cache at call time, not taken from the
        // order.
        String schoolId = ApiCache.getInstance().getString("userSchoolId");
        String schoolName = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionSubmit(orderListInfoV, serviceType, schoolId, schoolName);
    }

    @Override
    public void onSuccess(int code, Object object) {
        super.onSuccess(code, object);
        // This runs for every response code before the branch, so loading ends even when the code
        // matches no branch.
        view.onLoadFinished();
        if (code == WEIGHT_CONFIG_CODE) {
            resolveData(ApiCache.gson.toJson(object));
        } else if (code == SUBMIT_CODE) {
            // The untyped payload is round-tripped through Gson to become an OrderListInfoV. The
            // view is told first, and only then is the submit tracked with the fixed service-type
            // label.
            OrderListInfoV result = ApiCache.gson.fromJson(ApiCache.gson.toJson(object), OrderListInfoV.class);
            view.onSubmitResult(true, result);
            actionSubmit(result, "帮我买");
        } else if (code == COUPON_LIST_CODE) {
            resolveCoupon(ApiCache.gson.toJson(object));
        } else if (code == USER_ADDRESS_LIST_CODE) {
            resolveAddress(ApiCache.gson.toJson(object));
        }

    }

    @Override
    public void onFail(int code, int errorCode, String message) {
        super.onFail(code, errorCode, message);
        // Only a failed submit shows a toast, without an icon and tinted with order_no_color;
        // failures of the other requests just end loading here.
        view.onLoadFinished();
        if (code == SUBMIT_CODE) {
            Toasty.custom(context, message, null, ContextCompat.getColor(context, R.color.order_no_color), 0, false, true).show();
        }

    }


    private void resolveData(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    // A null parse becomes an empty list, which happens when the payload
                    // serialises to JSON null, so setWeightConfigList never receives null.
                    List<WeightConfigInfo> result = ApiCache.gson.fromJson(s, new TypeToken<List<WeightConfigInfo>>() {
                    }.getType());
                    if (result == null) {
                        result = new ArrayList<>();
                    }
                    return Flowable.just(result);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.view::setWeightConfigList);
    }


    private void resolveCoupon(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<List<CouponInfo>>>() {
                    @Override
                    public Flowable<List<CouponInfo>> apply(String s) throws Exception {
                        // This follows the same steps as resolveData: it parses off the main
                        // thread, replaces null with an empty list, and delivers to setCouponData
                        // on the main thread.
                        List<CouponInfo> list = ApiCache.gson.fromJson(s, new TypeToken<List<CouponInfo>>() {
                        }.getType());
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        return Flowable.just(list);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CouponInfo>>() {
                    @Override
                    public void accept(List<CouponInfo> couponInfos) throws Exception {
                        view.setCouponData(couponInfos);
                    }
                });
    }

    private void resolveAddress(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    // A null parse is replaced by a fresh DeliveryAddressInfo, whose getList is
                    // then what the subscriber copies and shows.
                    DeliveryAddressInfo result = ApiCache.gson.fromJson(s, DeliveryAddressInfo.class);
                    if (result == null) {
                        result = new DeliveryAddressInfo();
                        return Flowable.just(result);
                    }
                    return Flowable.just(result);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(deliveryAddressInfo -> {
                    // Clearing before addAll makes the cached list mirror only the latest
                    // response. The first entry is sent as the default address, and an empty list
                    // sends null instead.
                    mAddressList.clear();
                    mAddressList.addAll(deliveryAddressInfo.getList());
                    if (deliveryAddressInfo.getList().size() > 0) {
                        view.setDefaultAddress(deliveryAddressInfo.getList().get(0));
                    }else {
                        view.setDefaultAddress(null);
                    }
                });
    }


}
