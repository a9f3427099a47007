/*
 * Runs the delivery registration screen. Each request goes out through ApiDataFactory tagged with
 * its own code, and onSuccess and onFail route the reply back by that code. The building list is
 * created once and shared with the adapter given to the view in the constructor, so a later reply
 * refills that same list in place. User info and building replies are turned back into JSON,
 * parsed into typed objects on an IO thread, then delivered on the main thread.
 */
package com.bridatra.bjwl.delivery.presenter.impl;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.delivery.adapter.RegisterBuildAdapter;
import com.bridatra.bjwl.delivery.bean.RegisterDeliveryParams;
import com.bridatra.bjwl.delivery.presenter.RegisterDeliveryPresenter;
import com.bridatra.bjwl.delivery.view.IRegisterDeliveryView;
import com.bridatra.bjwl.login.bean.UserInfo;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.network.SignEncryptionMapConfigImpl;
import com.bridatra.bjwl.school.bean.SchoolBuildingInfo;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RegisterDeliveryPresenterImpl extends BasePresenter<IRegisterDeliveryView> implements RegisterDeliveryPresenter {
    /**
     * These distinct codes are how each callback is matched to the request that caused it.
     */
    private static final int USER_INFO_CODE = 101;
    private static final int BUILDING_LIST_CODE = 102;
    private static final int SMS_CODE_REQUEST = 103;
    private static final int REGISTER_DELIVERY_CODE = 104;

    /**
     * Never reassigned: the adapter reads this exact list, so it must be refilled with clear and
     * addAll rather than replaced.
     */
    private List<SchoolBuildingInfo> mBuildingInfoList = new ArrayList<>();
    private RegisterBuildAdapter mRegisterBuildAdapter;

    public RegisterDeliveryPresenterImpl(Context context, IRegisterDeliveryView view) {
        super(context, view);
        mRegisterBuildAdapter = new RegisterBuildAdapter(context, mBuildingInfoList);
        view.setRegisterBuildAdapter(mRegisterBuildAdapter);
    }

    @Override
    public void getUserInfo() {
        ApiDataFactory.getUserInfo(USER_INFO_CODE, this);
    }

    @Override
    public void getBuildingList(String school) {
        ApiDataFactory.getBuildingList(BUILDING_LIST_CODE, school, this);
    }

    @Override
    public void getDeliverySmsCode(String phone) {
        // The phone number is sent together with a signature computed from that same number.
        ApiDataFactory.getDeliverySmsCode(SMS_CODE_REQUEST, phone, new SignEncryptionMapConfigImpl().signMobileSms(phone), this);
    }

    @Override
    public void registerDelivery(RegisterDeliveryParams params) {
        ApiDataFactory.registerDelivery(REGISTER_DELIVERY_CODE, params, this);
    }

    @Override
    public void onSuccess(int code, Object data) {
        super.onSuccess(code, data);
        if (code == USER_INFO_CODE) {
            // The untyped reply is serialized back to JSON so it can be parsed into UserInfo; a
            // null reply leaves the view unchanged.
            if (data != null) resolveUserInfo(ApiCache.gson.toJson(data));
        } else if (code == BUILDING_LIST_CODE) {
            if (data != null) resolveBuilding(ApiCache.gson.toJson(data));
        } else if (code == SMS_CODE_REQUEST) {
            // SMS and registration replies are passed on as text; null data becomes the string
            // "null" through String.valueOf.
            view.onSmsCode(String.valueOf(data));
        } else if (code == REGISTER_DELIVERY_CODE) {
            view.onRegisterResult(true, String.valueOf(data));
        }
    }

    @Override
    public void onFail(int code, int status, String message) {
        super.onFail(code, status, message);
        // Only a failed registration is reported to the view; any other failed request is shown as
        // a short toast with the server message.
        if (code == REGISTER_DELIVERY_CODE) {
            view.onRegisterResult(false, message);
        } else {
            Toasty.custom(context, message, null, ContextCompat.getColor(context, R.color.order_no_color), Toast.LENGTH_SHORT, false, true).show();
        }
    }


    private void resolveUserInfo(String json) {
        Flowable.just(json).subscribeOn(Schedulers.io()).flatMap((Function<String, Flowable<UserInfo>>) s -> {
            UserInfo userInfo = ApiCache.gson.fromJson(s, UserInfo.class);
            // A null parse result, for example from JSON null, becomes an empty UserInfo so the
            // view always gets an object.
            if (userInfo == null) userInfo = new UserInfo();
            return Flowable.just(userInfo);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(userInfo -> {
            view.setUserInfo(userInfo);
        });
    }

    private void resolveBuilding(String json) {
        Flowable.just(json).subscribeOn(Schedulers.io()).flatMap((Function<String, Flowable<List<SchoolBuildingInfo>>>) s -> {
            Type type = new TypeToken<List<SchoolBuildingInfo>>() {}.getType();
            List<SchoolBuildingInfo> buildingInfoList = ApiCache.gson.fromJson(s, type);
            if (buildingInfoList == null) buildingInfoList = new ArrayList<>();
            return Flowable.just(buildingInfoList);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(schoolBuildingInfos -> {
            // This runs on the main thread, so the list is changed and the adapter notified on the
            // thread that draws it.
            mBuildingInfoList.clear();
            mBuildingInfoList.addAll(schoolBuildingInfos);
            mRegisterBuildAdapter.notifyDataSetChanged();
        });
    }
}
