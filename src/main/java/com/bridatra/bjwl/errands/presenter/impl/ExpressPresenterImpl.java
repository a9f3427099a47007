/*
 * Presenter for an express-pickup errand screen. It sends submit, coupon, address and express-type
 * requests through ApiDataFactory with itself as the callback, and tags each request with its own
 * code. onSuccess switches on that code and turns the untyped response back into JSON. The resolve
 * methods parse that JSON on the io scheduler and hand the result to the IExpressView on the main
 * thread. Parsed addresses are kept in mAddressList so the view can read them back later through
 * getAddressList.
 */
package com.bridatra.bjwl.errands.presenter.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.errands.bean.ErrandOrderParams;
import com.bridatra.bjwl.errands.bean.ExpressInfo;
import com.bridatra.bjwl.errands.presenter.ExpressPresenter;
import com.bridatra.bjwl.errands.view.IExpressView;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.bean.AddressInfo;
import com.bridatra.bjwl.order.bean.DeliveryAddressInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ExpressPresenterImpl extends BasePresenter<IExpressView> implements ExpressPresenter {
    /**
     * Request codes passed with each ApiDataFactory call; onSuccess and onFail compare their code
     * against these to choose a handler, so each value must stay distinct within this presenter.
     */
    private static final int SUBMIT_CODE = 101;
    private static final int COUPON_LIST_CODE = 104;
    private static final int USER_ADDRESS_LIST_CODE = 105;
    private static final int EXPRESS_LIST_CODE = 106;

    /**
     * 保存用户的收货地址
     */
    private List<AddressInfo> mAddressList = new ArrayList<>();
    /**
     * Used by actionSubmit to record each successfully submitted order.
     */
    private ZhugeTrackActionImpl mZhugeTrackAction = new ZhugeTrackActionImpl();


    public ExpressPresenterImpl(Context context, IExpressView view) {
        super(context, view);
    }

    @Override
    public void submitEaOrder(ErrandOrderParams param) {
        ApiDataFactory.submitEaOrder(SUBMIT_CODE, param, this);
    }

    @Override
    public void getMyCouponList(String state, String schoolId, String storeId, Integer money) {
        ApiDataFactory.getOrderCouponList(COUPON_LIST_CODE, state, schoolId, storeId, money, this);
    }

    /**
     * Returns the live field, not a copy: it is empty until an address response arrives, and it
     * later reflects each clear/addAll done in resolveAddress.
     */
    @Override
    public List<AddressInfo> getAddressList() {
        return mAddressList;
    }

    @Override
    public void getExpressList(String schoolId) {
        ApiDataFactory.getExpressList(EXPRESS_LIST_CODE, schoolId, this);
    }

    @Override
    public void getDeliveryAddress(String userId, String schoolId) {
        ApiDataFactory.getDeliveryAddress(USER_ADDRESS_LIST_CODE, userId, schoolId, this);
    }

    /**
     * School id and name are read from ApiCache at call time, not cached, so the tracker gets
     * whatever values are stored when the submit succeeds.
     */
    @Override
    public void actionSubmit(OrderListInfoV data, String type) {
        String schoolId = ApiCache.getInstance().getString("userSchoolId");
        String schoolName = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionSubmit(data, type, schoolId, schoolName);
    }

    @Override
    public void onSuccess(int code, Object response) {
        super.onSuccess(code, response);
        // Runs before the code check for every response, including codes no branch matches, so the
        // view always leaves its loading state.
        view.onLoadFinished();
        if (code == SUBMIT_CODE) {
            // Serializing and reparsing converts the response, whatever runtime type it arrives
            // as, into an OrderListInfoV bean.
            OrderListInfoV data = ApiCache.gson.fromJson(ApiCache.gson.toJson(response), OrderListInfoV.class);
            this.view.onSubmitResult(true, data);
            // Tracking happens after the view is told of success and uses the literal
            // express-pickup type rather than a caller-supplied title.
            actionSubmit(data, "取快递");
        } else if (code == COUPON_LIST_CODE) {
            resolveCoupon(ApiCache.gson.toJson(response));
        } else if (code == USER_ADDRESS_LIST_CODE) {
            resolveAddress(ApiCache.gson.toJson(response));
        } else if (code == EXPRESS_LIST_CODE) {
            resolveExpress(ApiCache.gson.toJson(response));
        }
    }

    @Override
    public void onFail(int apiCode, final int code, final String message) {
        super.onFail(apiCode, code, message);
        // Every failure, whatever the request code, ends loading and passes the server message to
        // the view to show.
        view.onLoadFinished();
        view.onLoadError(message);
    }

    /**
     * Gson returns null for a JSON null, so that case becomes an empty list and setCouponData
     * always receives a non-null list.
     */
    private void resolveCoupon(String gsonData) {
        //优惠券
        Flowable.just(gsonData)
                .subscribeOn(Schedulers.io())
                .flatMap(jsonData -> {
                    Type type = new TypeToken<List<CouponInfo>>() {
                    }.getType();
                    List<CouponInfo> couponInfoList = ApiCache.gson.fromJson(jsonData, type);
                    if (couponInfoList == null) {
                        return Flowable.just(new ArrayList<CouponInfo>());
                    }
                    return Flowable.just(couponInfoList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CouponInfo>>() {
                    @Override
                    public void accept(List<CouponInfo> couponInfoList) throws Exception {
                        view.setCouponData(couponInfoList);
                    }
                });
    }

    /**
     * A null parse result is replaced by an empty DeliveryAddressInfo before reaching the
     * subscriber on the main thread.
     */
    private void resolveAddress(String gsonData) {
        //用户的默认地址
        Flowable.just(gsonData)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<DeliveryAddressInfo>>) jsonData -> {
                    DeliveryAddressInfo address = ApiCache.gson.fromJson(jsonData, DeliveryAddressInfo.class);
                    if (address != null) {
                        return Flowable.just(address);
                    }
                    return Flowable.just(new DeliveryAddressInfo());
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(deliveryAddressInfo -> {
                    // Clearing before addAll makes the cached list mirror only the latest response
                    // instead of growing across repeated calls.
                    mAddressList.clear();
                    mAddressList.addAll(deliveryAddressInfo.getList());
                    // The first entry is used as the default address; an empty list sends null so
                    // the view can clear any earlier default.
                    if (deliveryAddressInfo.getList().size() > 0) {
                        view.setDefaultAddress(deliveryAddressInfo.getList().get(0));
                    } else {
                        view.setDefaultAddress(null);
                    }
                });
    }

    /**
     * Express types follow the same pattern: they are parsed on the io thread, a null result
     * becomes an empty list, and the list is delivered on the main thread.
     */
    private void resolveExpress(String gsonData) {
        //快递类型
        Flowable.just(gsonData)
                .subscribeOn(Schedulers.io())
                .flatMap(jsonData -> {
                    Type type = new TypeToken<List<ExpressInfo>>() {
                    }.getType();
                    List<ExpressInfo> data = ApiCache.gson.fromJson(jsonData, type);
                    if (data == null) data = new ArrayList<>();
                    return Flowable.just(data);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    this.view.setExpressTypeList(list);
                });


    }
}
