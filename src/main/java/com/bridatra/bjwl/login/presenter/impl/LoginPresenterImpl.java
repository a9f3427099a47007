/*
 * Drives the login screen. Each public method starts one request through ApiDataFactory or a
 * third-party SDK, tagged with a request id, and the onSuccess and onFail overloads dispatch on
 * that id back to ILoginView. Payloads are re-serialized to JSON and parsed into beans on an io
 * thread, then delivered on the main thread. A successful token response is stored in ApiCache
 * under "userAuthInfo" and binds the push account; when an "hmsToken" is cached, that token is
 * also sent to the server. Wechat and QQ login require the context to be a LoginActivity, and
 * Alipay results come back through mOpenAuthCallback.
 */
package com.bridatra.bjwl.login.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleObserver;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alipay.sdk.app.OpenAuthTask;
import com.bwq.push.aliyun.BAliPushManager;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.login.LoginActivity;
import com.bridatra.bjwl.login.bean.AlipayUserInfo;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.login.bean.UserInfo;
import com.bridatra.bjwl.login.bean.UserRegisterInfo;
import com.bridatra.bjwl.login.presenter.LoginPresenter;
import com.bridatra.bjwl.login.view.ILoginView;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.network.SignEncryptionMapConfigImpl;
import com.bridatra.bjwl.receiver.bean.HmsNotifyParams;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginPresenterImpl extends BasePresenter<ILoginView> implements LoginPresenter {
    /**
     * Request ids only have meaning inside this presenter, and they must stay distinct because the
     * callbacks route results purely by id.
     */
    private static final int LOGIN_REQUEST = 0x01;
    private static final int AUTH_BIND_CODE = 0x06;
    private static final int SMS_CODE_REQUEST = 0x02;
    private static final int USER_INFO_REQUEST = 0x03;
    private static final int AUTH_ALIPAY_CODE = 0x05;
    private static final int AUTH_REGISTER = 0x04;
    /**
     * The %s takes the Alipay app id; for example, app id "abc" gives
     * "...&app_id=abc&scope=auth_user&state=init".
     */
    private static final String AUTH_URL = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=%s&scope=auth_user&state=init";

    public LoginPresenterImpl(Context context, ILoginView view) {
        super(context, view);
    }

    @Override
    public void authLogin(String phone, String pwd) {
        ApiDataFactory.authLogin(LOGIN_REQUEST, phone, pwd, this);
    }

    @Override
    public void getMemberSmsCode(String phone) {
        // The phone number is signed by SignEncryptionMapConfigImpl, and the signature is sent
        // alongside it.
        ApiDataFactory.getLoginSmsCode(SMS_CODE_REQUEST, phone, new SignEncryptionMapConfigImpl().signMobileSms(phone), this);
    }

    @Override
    public void loginAuthWechat(PlatformActionListener loginActionListener) {
        // The context passed to the constructor must be a LoginActivity, otherwise this cast
        // throws ClassCastException.
        LoginActivity loginActivity = (LoginActivity) context;
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        ShareSDK.setActivity(loginActivity);
        platform.setPlatformActionListener(loginActionListener);
        // Any existing authorization is removed first, so showUser runs a fresh authorization and
        // reports to the newly set listener.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.SSOSetting(false);
        platform.showUser(null);
    }

    @Override
    public void alipayAuthV2(String appId, OpenAuthTask mOpenAuthTask) {
        // Builds the redirect URL from the app id and passes it to OpenAuthTask under the "url"
        // key; the outcome arrives in mOpenAuthCallback.
        String redirectUrl = String.format(AUTH_URL, appId);
        Map<String, String> params = new HashMap<>(1);
        params.put("url", redirectUrl);
        // 执行授权

        mOpenAuthTask.execute("com.bridatra.bjwl", OpenAuthTask.BizType.AccountAuth,
                params,
                mOpenAuthCallback, true);
    }


    @Override
    public void loginAuthQQ(PlatformActionListener loginActionListener) {
        LoginActivity loginActivity = (LoginActivity) context;
        // Follows the same sequence as loginAuthWechat, but for the QQ platform.
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        ShareSDK.setActivity(loginActivity);
        platform.setPlatformActionListener(loginActionListener);
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.SSOSetting(false);
        platform.showUser(null);
    }


    @Override
    public void getAlipayUserInfo(String authCode, String redirectUrl) {
        ApiDataFactory.getAlipayUserInfo(AUTH_ALIPAY_CODE, authCode, redirectUrl, this);
    }

    @Override
    public void authMemberSlat(String code) {
        // Reuses LOGIN_REQUEST, so this response is parsed and stored exactly like a password
        // login.
        ApiDataFactory.authMemberSlat(LOGIN_REQUEST, code, "ANDROID", "ANDROID", this);
    }

    @Override
    public void getUserInfo() {
        ApiDataFactory.getUserInfo(USER_INFO_REQUEST, this);
    }

    @Override
    public void bindUser(UserRegisterInfo userRegisterInfo) {
        ApiDataFactory.bindUser(AUTH_BIND_CODE, userRegisterInfo, this);
    }

    @Override
    public void onSuccess(int requestId, Object obj) {
        super.onSuccess(requestId, obj);
        // Every successful response ends the loading state first, including responses with a null
        // payload, which are otherwise ignored.
        view.onLoadFinished();
        if (null != obj) {
            switch (requestId) {
                case LOGIN_REQUEST:
                    try {
                        // This is an unchecked cast; a payload that is not a map throws here and
                        // is only printed, which leaves the view without an auth result.
                        Map<String, Object> data = (Map<String, Object>) obj;
                        resolveUserAuthData(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case USER_INFO_REQUEST:
                    // The payload is re-serialized so that resolveUserInfo can parse it into a
                    // typed UserInfo off the main thread.
                    String userInfo = ApiCache.gson.toJson(obj);
                    resolveUserInfo(userInfo);
                    break;
                case SMS_CODE_REQUEST:
                    // Assumes the SMS endpoint returns a Boolean; any other type throws
                    // ClassCastException.
                    Boolean isSent = (Boolean) obj;
                    view.onSmsCode(isSent);
                    break;
                case AUTH_ALIPAY_CODE:
                    String aliUserInfo = ApiCache.gson.toJson(obj);
                    resolveAlipayUserInfo(aliUserInfo);
                    break;
                case AUTH_REGISTER:
                    String registerUser = ApiCache.gson.toJson(obj);
                    resolveRegisterUser(registerUser);
                    break;
                case AUTH_BIND_CODE:
                    // Any non-null bind response counts as success.
                    view.onBindResult(true);
                    break;
            }
        }
    }

    @Override
    public void onSuccess(int requestId, String msg) {
        super.onSuccess(requestId, msg);
        view.onLoadFinished();
        // A plain-message success for login reports success to the view without parsing or storing
        // any token.
        if (requestId == LOGIN_REQUEST) {
            view.onAuthLogin(true, "");
        } else if (requestId == USER_INFO_REQUEST) {
            // For user info, a message in place of an object is shown as a warning toast.
            Toasty.warning(context, msg).show();
        }
    }

    @Override
    public void onFail(int requestId, int code, String msg) {
        super.onFail(requestId, code, msg);
        view.onLoadFinished();

        // After the request-specific handling, every failure also reaches onLoadError, so a failed
        // login triggers both onAuthLogin(false, msg) and onLoadError.
        if (requestId == LOGIN_REQUEST) {
            view.onAuthLogin(false, msg);
        } else if (requestId == AUTH_BIND_CODE) {
            view.onBindResult(false);
        } else if (requestId == SMS_CODE_REQUEST) {
            // SMS failures show a short custom toast tinted with R.color.order_no_color.
            Toasty.custom(context, msg, null, ContextCompat.getColor(context, R.color.order_no_color), Toasty.LENGTH_SHORT, false, true).show();
        }
        view.onLoadError(msg);
    }

    private void resolveUserInfo(String data) {
        // Gson runs on an io thread and the view is updated on the main thread. A null parse
        // result is swapped for an empty bean because RxJava 2 rejects null items.
        Flowable.just(data).subscribeOn(Schedulers.io())
                .flatMap(json -> {
                    UserInfo userInfo = ApiCache.gson.fromJson(json, UserInfo.class);
                    if (null == userInfo) {
                        userInfo = new UserInfo();
                    }
                    return Flowable.just(userInfo);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    view.setUserInfo(userInfo);
                });
    }

    private void resolveAlipayUserInfo(String data) {
        Flowable.just(data).subscribeOn(Schedulers.io())
                .flatMap(json -> {
                    AlipayUserInfo userInfo = ApiCache.gson.fromJson(json, AlipayUserInfo.class);
                    if (null == userInfo) {
                        userInfo = new AlipayUserInfo();
                    }
                    return Flowable.just(userInfo);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    view.onAlipayUserInfo(userInfo);
                });
    }


    private void resolveRegisterUser(String data) {
        Flowable.just(data).subscribeOn(Schedulers.io())
                .flatMap(json -> {
                    UserRegisterInfo userInfo = ApiCache.gson.fromJson(json, UserRegisterInfo.class);
                    if (null == userInfo) {
                        userInfo = new UserRegisterInfo();
                    }
                    return Flowable.just(userInfo);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    view.setUserRegisterInfo(userInfo);
                });
    }

    private void resolveUserAuthData(Map<String, Object> data) {
        Flowable.just(data).subscribeOn(Schedulers.io())
                .flatMap(authData -> {
                    UserAuthInfo userAuthInfo = new UserAuthInfo();
                    // These six keys are required: a missing one makes toString throw. That skips
                    // the remaining steps and calls onAuthLogin(false, "") through the error
                    // consumer.
                    userAuthInfo.setAccess_token(authData.get("access_token").toString());
                    userAuthInfo.setJti(authData.get("jti").toString());
                    userAuthInfo.setLicense(authData.get("license").toString());
                    userAuthInfo.setRefresh_token(authData.get("refresh_token").toString());
                    userAuthInfo.setScope(authData.get("scope").toString());
                    userAuthInfo.setToken_type(authData.get("token_type").toString());
                    // The nested user_info map is round-tripped through JSON to become a typed
                    // UserInfo.
                    String userInfo = ApiCache.gson.toJson(authData.get("user_info"));
                    userAuthInfo.setUserInfo(ApiCache.gson.fromJson(userInfo, UserInfo.class));

                    // The x- entries are optional and are copied only when present.
                    if (null != authData.get("x-label")) {
                        userAuthInfo.setXLable(authData.get("x-label").toString());
                    }
                    if (null != authData.get("x-user-id")) {
                        userAuthInfo.setXUserId(authData.get("x-user-id").toString());

                        // Binds the push account with the user id while still on the io thread.
                        BAliPushManager.bindAccount(userAuthInfo.getXUserId());
                    }
                    if (null != authData.get("x-user-name")) {
                        userAuthInfo.setXUserName(authData.get("x-user-name").toString());
                    }
                    if (null != authData.get("x-user-permission")) {
                        userAuthInfo.setXUserPermission(authData.get("x-user-permission").toString());
                    }
                    if (null != authData.get("x-user-role")) {
                        userAuthInfo.setXUserRole(authData.get("x-user-role").toString());
                    }

                    return Flowable.just(userAuthInfo);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    // The stored entry is removed before the new JSON is written under the same
                    // key, and the view is told of success only after that.
                    ApiCache.getInstance().removeString("userAuthInfo");
                    ApiCache.getInstance().putString("userAuthInfo", ApiCache.gson.toJson(userInfo));
                    view.onAuthLogin(true, "");
                    // The cached push token is sent to the server only when one exists, together
                    // with the new user id.
                    String hmsToken = ApiCache.getInstance().getString("hmsToken");
                    if (!TextUtils.isEmpty(hmsToken) && userInfo != null) {
                        configHmsNotifyParams(hmsToken, userInfo.getXUserId());
                    }

                    if (userInfo != null) {
                        initZhugeUser(userInfo);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    view.onAuthLogin(false, "");
                });
    }

    /**
     * 绑定华为Push
     */
    private void configHmsNotifyParams(String hmsToken, String xUserId) {
        HmsNotifyParams hmsNotifyParams = new HmsNotifyParams();
        hmsNotifyParams.setUser(xUserId);
        hmsNotifyParams.setUserType("MEMBER");
        hmsNotifyParams.setToken(hmsToken);

        // Uses request id -1 with a null callback, so the response is not routed back to this
        // presenter.
        ApiDataFactory.configHmsNotifyParams(-1, hmsNotifyParams, null);
    }


    private OpenAuthTask.Callback mOpenAuthCallback = (resultCode, memo, result) -> {
        // Only result code 9000 counts as success; any other code reports alipay_auth_fail.
        if (resultCode == 9000) {
            String auth_code = result.getString("auth_code");
            // A success without an auth_code is reported as a cancellation.
            if (auth_code != null) {
                view.onAlipayResult(true, auth_code);
            } else {
                view.onAlipayResult(false, context.getString(R.string.alipay_auth_cancel));
            }
        } else {
            view.onAlipayResult(false, context.getString(R.string.alipay_auth_fail));
        }
    };

    private void initZhugeUser(UserAuthInfo info) {
        try {
            // A null user info from the token response makes these calls throw; the exception is
            // caught and printed, so login still completes.
            UserInfo userInfo = info.getUserInfo();
            JSONObject obj = new JSONObject();
            obj.put("用户名", userInfo.getNickname());
            obj.put("电话", userInfo.getPhone());
            userInfo.getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public LifecycleObserver getLifecycleObserver() {
        // Returns the presenter itself, which compiles only because BasePresenter is a
        // LifecycleObserver.
        return this;
    }
}
