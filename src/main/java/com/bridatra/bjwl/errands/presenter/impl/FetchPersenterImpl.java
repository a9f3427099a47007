/*
 * Presenter for a fetch-errand screen whose title the caller supplies. It sends submit, coupon and
 * weight-config requests with itself as the callback, each tagged with a request code that
 * onSuccess uses to pick a handler. Responses are reserialized through Gson. Coupon and weight
 * lists are parsed on the io scheduler, with null mapped to an empty list, and delivered to
 * IFetchView on the main thread. Only a failed submit shows the user a message.
 */
package com.bridatra.bjwl.errands.presenter.impl;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.errands.bean.ErrandOrderParams;
import com.bridatra.bjwl.errands.bean.WeightConfigInfo;
import com.bridatra.bjwl.errands.presenter.FetchPersenter;
import com.bridatra.bjwl.errands.view.IFetchView;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FetchPersenterImpl extends BasePresenter<IFetchView> implements FetchPersenter {
    /**
     * Codes 101, 104 and 102 route the three response kinds in onSuccess; onFail checks only
     * SUBMIT_CODE.
     */
    private static final int SUBMIT_CODE = 101;
    private static final int COUPON_LIST_CODE = 104;
    private static final int WEIGHT_CONFIG_CODE = 102;
    private ZhugeTrackActionImpl mZhugeTrackAction = new ZhugeTrackActionImpl();
    /**
     * Set once in the constructor; sent as the order type to tracking after each successful
     * submit.
     */
    private String mTitle;

    public FetchPersenterImpl(Context context, IFetchView view, String title) {
        super(context, view);
        this.mTitle = title;
    }

    @Override
    public void submitEaOrder(ErrandOrderParams param) {
        ApiDataFactory.submitEaOrder(SUBMIT_CODE, param, this);
    }

    @Override
    public void getMyCouponList(String state, String schoolId, String storeId, Integer money) {
        ApiDataFactory.getOrderCouponList(COUPON_LIST_CODE, state, schoolId, storeId, money, this);
    }

    @Override
    public void getWeightConfig() {
        ApiDataFactory.getWeightConfig(WEIGHT_CONFIG_CODE, this);
    }

    @Override
    public void actionSubmit(OrderListInfoV data, String type) {
        // The school values come from ApiCache when the call is made, so they match whatever the
        // cache holds at submit time.
        String schoolId = ApiCache.getInstance().getString("userSchoolId");
        String schoolName = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionSubmit(data, type, schoolId, schoolName);
    }

    @Override
    public void onSuccess(int code, Object response) {
        super.onSuccess(code, response);
        // Called before dispatch for every code, so loading ends even for responses that no branch
        // handles.
        view.onLoadFinished();
        if (code == SUBMIT_CODE) {
            // Reparsing turns the untyped response into an OrderListInfoV before the view and the
            // tracker receive it.
            OrderListInfoV data = ApiCache.gson.fromJson(ApiCache.gson.toJson(response), OrderListInfoV.class);
            view.onSubmitResult(true, data);
            actionSubmit(data, mTitle);
        } else if (code == COUPON_LIST_CODE) {
            resolveCoupon(ApiCache.gson.toJson(response));
        } else if (code == WEIGHT_CONFIG_CODE) {
            resolveWeight(ApiCache.gson.toJson(response));
        }
    }

    @Override
    public void onFail(int apiCode, final int code, final String message) {
        super.onFail(apiCode, code, message);
        view.onLoadFinished();
        // The check uses apiCode, the request code, not the server's error code; coupon or
        // weight-config failures only end loading and show nothing.
        if (SUBMIT_CODE == apiCode) {
            // Toast shows the server message with no icon, tinted with order_no_color, for the
            // short duration.
            Toasty.custom(context, message,null,
                    ContextCompat.getColor(context, R.color.order_no_color),
                    Toast.LENGTH_SHORT, false, true).show();
        }
    }

    /**
     * A JSON null parses to null, which is replaced by an empty list so setCouponData never
     * receives null.
     */
    private void resolveCoupon(String gsonData) {
        //优惠券
        Flowable.just(gsonData)
                .subscribeOn(Schedulers.io())
                .flatMap(jsonData -> {
                    Type type = new TypeToken<List<CouponInfo>>() {
                    }.getType();
                    List<CouponInfo> data = ApiCache.gson.fromJson(jsonData, type);
                    if (data == null) data = new ArrayList<>();
                    return Flowable.just(data);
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
     * Weight options are parsed off the main thread and delivered on it; a null result becomes an
     * empty list.
     */
    private void resolveWeight(String gsonData){
        Flowable.just(gsonData)
                .subscribeOn(Schedulers.io())
                .flatMap(jsonData -> {
                    Type type = new TypeToken<List<WeightConfigInfo>>(){}.getType();
                    List<WeightConfigInfo> data = ApiCache.gson.fromJson(jsonData, type);
                    if(data == null) data = new ArrayList<>();
                    return Flowable.just(data);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WeightConfigInfo>>() {
                    @Override
                    public void accept(List<WeightConfigInfo> weightConfigInfos) throws Exception {
                        view.setWeightConfigList(weightConfigInfos);
                    }
                });
    }
}
