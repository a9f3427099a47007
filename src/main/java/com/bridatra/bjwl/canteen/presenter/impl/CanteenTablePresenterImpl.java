/*
 * Drives the table screen: it looks up a table by code, starts a meal at it and loads the user's
 * info, reporting to an ICanteenDeskView. Each call sends its own request code to ApiDataFactory,
 * and onSuccess and onFail branch on that code. Table and user JSON are parsed on an io thread and
 * handed to the view on the main thread. The start-meal request reports only success or failure.
 */
package com.bridatra.bjwl.canteen.presenter.impl;

import android.content.Context;

import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.canteen.been.CanteenCodeInfo;
import com.bridatra.bjwl.canteen.presenter.CanteenTablePresenter;
import com.bridatra.bjwl.canteen.view.ICanteenDeskView;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.login.bean.UserInfo;
import com.bridatra.bjwl.network.ApiDataFactory;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class CanteenTablePresenterImpl extends BasePresenter<ICanteenDeskView> implements CanteenTablePresenter {
    /**
     * 获取餐桌信息编码
     */
    private static final int TABLE_INFO_CODE = 101;
    /**
     * 开始用餐编码
     */
    private static final int ACTION_EAT_CODE = 102;
    /**
     * 获取用户身份信息编码
     */
    private static final int USER_INFO_CODE = 103;

    public CanteenTablePresenterImpl(Context context, ICanteenDeskView teenDeskView) {
        super(context, teenDeskView);
    }

    @Override
    public void getTableInfo(String code) {
        ApiDataFactory.getTableInfo(TABLE_INFO_CODE, code, this);
    }

    @Override
    public void startEat(String code) {
        ApiDataFactory.startEat(ACTION_EAT_CODE, code, this);
    }

    @Override
    public void getUserInfo() {
        ApiDataFactory.getUserInfo(USER_INFO_CODE, this);
    }

    @Override
    public void onSuccess(int code, Object data) {
        super.onSuccess(code, data);
        if (code == TABLE_INFO_CODE) {
            if (data != null) {
                resolveCanteenCode(ApiCache.gson.toJson(data));
            }
        } else if (code == ACTION_EAT_CODE) {
            // The start-meal result ignores its data and reports success with an empty message.
            view.onConfirmResult(true, "");
        } else if (code == USER_INFO_CODE) {
            // Unlike table info, user info is parsed even when data is null. toJson(null) gives
            // "null", fromJson gives null back, and resolveUserInfo then substitutes an empty
            // UserInfo.
            resolveUserInfo(ApiCache.gson.toJson(data));
        }
    }

    @Override
    public void onFail(int code, int errorCode, String message) {
        super.onFail(code, errorCode, message);
        // Only table-info and start-meal failures are handled here. A failed user-info request
        // gets nothing beyond what super.onFail does.
        if (code == TABLE_INFO_CODE) {
            // Table lookup failures appear as a warning toast instead of going to the view.
            Toasty.warning(context, message).show();
        } else if (code == ACTION_EAT_CODE) {
            view.onConfirmResult(false, message);
        }
    }

    /**
     * 处理餐桌信息
     */
    private void resolveCanteenCode(String canteenCodeInfoJson) {
        Flowable.just(canteenCodeInfoJson).subscribeOn(Schedulers.io()).flatMap((Function<String, Flowable<CanteenCodeInfo>>) s -> {
            CanteenCodeInfo canteenCodeInfo = ApiCache.gson.fromJson(s, CanteenCodeInfo.class);
            // The empty CanteenCodeInfo fallback means setCanteenCodeInfo never receives null.
            if (null == canteenCodeInfo) {
                canteenCodeInfo = new CanteenCodeInfo();
            }
            return Flowable.just(canteenCodeInfo);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(canteenCodeInfo -> {
            view.setCanteenCodeInfo(canteenCodeInfo);
        });
    }

    private void resolveUserInfo(String userInfoJson) {
        Flowable.just(userInfoJson).subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<UserInfo>>) s -> {
                    UserInfo userInfo = ApiCache.gson.fromJson(s, UserInfo.class);
                    // The same fallback as for table info: the view always gets a UserInfo object,
                    // even an empty one.
                    if (null == userInfo) {
                        userInfo = new UserInfo();
                    }
                    return Flowable.just(userInfo);
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(userInfo -> {
                    view.setUserInfo(userInfo);
                });
    }

}
