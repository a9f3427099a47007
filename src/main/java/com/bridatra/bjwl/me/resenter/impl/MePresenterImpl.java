/*
 * Requests user info and delivery registration info through ApiDataFactory, tagging each call with
 * its own request code so the shared onSuccess and onFail callbacks can tell the responses apart.
 * A successful payload is serialized back to JSON with the shared Gson instance, re-parsed into
 * its typed bean on an IO thread, and handed to the view on the Android main thread. The
 * registration path always answers the view, passing null on failure or on a null payload. The
 * user info path makes no view call in either of those cases.
 */
package com.bridatra.bjwl.me.resenter.impl;

import android.content.Context;

import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.delivery.bean.RegisterResultInfo;
import com.bridatra.bjwl.login.bean.UserInfo;
import com.bridatra.bjwl.me.resenter.MePresenter;
import com.bridatra.bjwl.me.view.IMeView;
import com.bridatra.bjwl.network.ApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MePresenterImpl extends BasePresenter<IMeView> implements MePresenter {
    private static final int USER_INFO_CODE = 101;
    private static final int REGISTER_INFO_CODE = 103;

    public MePresenterImpl(Context context, IMeView view) {
        super(context, view);
    }

    @Override
    public void getUserInfo() {
        ApiDataFactory.getUserInfo(USER_INFO_CODE, this);
    }

    @Override
    public void getDeliveryRegisterInfo() {
        ApiDataFactory.getDeliveryRegisterInfo(REGISTER_INFO_CODE, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);

        if (requestCode == USER_INFO_CODE) {
            if (data != null) {
                // Round-tripping through JSON turns the untyped response object into a UserInfo
                // bean. A null payload skips this, so the view is not updated.
                resolveUserInfo(ApiCache.gson.toJson(data));
            }
        } else if (requestCode == REGISTER_INFO_CODE) {
            if (data != null) {
                resolveRegisterResultInfo(ApiCache.gson.toJson(data));
            } else {
                view.setRegisterResultInfo(null);
            }
        }
    }

    @Override
    public void onFail(int requestCode, int errorCode, String message) {
        super.onFail(requestCode, errorCode, message);
        // Only the registration request reports failure to the view, as null; a failed user info
        // request gets no view callback here.
        if (requestCode == REGISTER_INFO_CODE) {
            view.setRegisterResultInfo(null);
        }
    }

    private void resolveUserInfo(String json) {
        // Parsing runs on the IO scheduler, and observeOn moves delivery to the main thread so the
        // view can update widgets.
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    UserInfo userInfo = ApiCache.gson.fromJson(s, UserInfo.class);
                    // If Gson yields null, the view gets an empty UserInfo rather than null.
                    if (userInfo == null) {
                        userInfo = new UserInfo();
                    }
                    return Flowable.just(userInfo);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> view.setUserInfo(userInfo));

    }

    private void resolveRegisterResultInfo(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    RegisterResultInfo registerResultInfo = ApiCache.gson.fromJson(s, RegisterResultInfo.class);
                    // Same fallback as for user info, so a successful response never reaches the
                    // view as null; null is reserved for failure or a null payload.
                    if (registerResultInfo == null) {
                        registerResultInfo = new RegisterResultInfo();
                    }
                    return Flowable.just(registerResultInfo);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RegisterResultInfo>() {
                    @Override
                    public void accept(RegisterResultInfo registerResultInfo) throws Exception {
                        view.setRegisterResultInfo(registerResultInfo);
                    }
                });
    }
}
