/*
 * Drives the registration screen. Public methods start requests through ApiDataFactory, tagged
 * with request ids, and onSuccess and onFail route each result back to IRegisterView by id. The
 * school list and login token payloads are parsed on an io thread and delivered on the main
 * thread. As in the login presenter, a successful login stores the token under "userAuthInfo" in
 * ApiCache and binds the push account; when an "hmsToken" is cached, that token is also sent to
 * the server.
 */
package com.bridatra.bjwl.login.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.bwq.push.aliyun.BAliPushManager;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.login.bean.UserInfo;
import com.bridatra.bjwl.login.bean.UserRegisterInfo;
import com.bridatra.bjwl.login.presenter.RegisterPresenter;
import com.bridatra.bjwl.login.view.IRegisterView;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.network.SignEncryptionMapConfigImpl;
import com.bridatra.bjwl.receiver.bean.HmsNotifyParams;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RegisterPresenterImpl extends BasePresenter<IRegisterView> implements RegisterPresenter {
    /**
     * Ids 0x65 to 0x69 are distinct so the shared callbacks can tell the five requests apart.
     */
    private final static int SCHOOL_LIST_CODE = 0x65;
    private final static int SCHOOL_REGISTER_CODE = 0x66;
    private final static int AUTH_BIND_CODE = 0x68;
    private final static int AUTH_LOGIN_CODE = 0x67;
    private final static int AUTH_SMS_CODE = 0x69;

    /**
     * Created in the constructor and used only by actionRegister.
     */
    private ZhugeTrackActionImpl mZhugeTrackAction;

    public RegisterPresenterImpl(Context context, IRegisterView view) {
        super(context, view);
        mZhugeTrackAction = new ZhugeTrackActionImpl();
    }

    @Override
    public void getSchoolList() {
        ApiDataFactory.getSchoolList(SCHOOL_LIST_CODE, this);
    }

    @Override
    public void registerUser(UserRegisterInfo userRegisterInfo) {
        ApiDataFactory.registerUser(SCHOOL_REGISTER_CODE, userRegisterInfo, this);
    }

    @Override
    public void bindUser(UserRegisterInfo userRegisterInfo) {
        ApiDataFactory.bindUser(AUTH_BIND_CODE, userRegisterInfo, this);
    }

    @Override
    public void authLogin(String phone, String pwd) {
        // Login here uses AUTH_LOGIN_CODE, and its token response is handled by this class's own
        // resolveUserAuthData.
        ApiDataFactory.authLogin(AUTH_LOGIN_CODE, phone, pwd, this);
    }

    @Override
    public void actionRegister(String way, String schoolName, boolean success) {
        // Records the register event with the method, the school name and the outcome.
        mZhugeTrackAction.actionRegister(way, schoolName, success);
    }

    @Override
    public void getLoginSmsCode(String phone) {
        // The phone number is sent with a signature from SignEncryptionMapConfigImpl.
        ApiDataFactory.getLoginSmsCode(AUTH_SMS_CODE, phone, new SignEncryptionMapConfigImpl().signMobileSms(phone), this);
    }

    @Override
    public void onSuccess(int requestId, Object obj) {
        super.onSuccess(requestId, obj);
        if (requestId == SCHOOL_LIST_CODE) {
            // A null school payload serializes to "null", Gson parses that back to null, and
            // resolveSchoolData then substitutes an empty list.
            String data = ApiCache.gson.toJson(obj);
            resolveSchoolData(data);
        } else if (requestId == SCHOOL_REGISTER_CODE) {
            view.onRegisterResult(true);
        } else if (requestId == AUTH_BIND_CODE) {
            view.onBindResult(true);
        } else if (requestId == AUTH_SMS_CODE) {
            // The SMS result passes no payload to the view; only the callback fires.
            view.onSmsCodeResult();
        } else if (requestId == AUTH_LOGIN_CODE) {
            try {
                // A non-map payload throws on the cast and is only printed, so the view gets no
                // login callback.
                Map<String, Object> data = (Map<String, Object>) obj;
                resolveUserAuthData(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(int requestId, int code, String msg) {
        super.onFail(requestId, code, msg);
        // Every failure reports its message first; register and bind failures then also get an
        // explicit false result.
        view.loadError(msg);
        if (requestId == SCHOOL_REGISTER_CODE) {
            view.onRegisterResult(false);
        } else if (requestId == AUTH_BIND_CODE) {
            view.onBindResult(false);
        }
    }

    private void resolveSchoolData(String data) {
        Flowable.just(data).subscribeOn(Schedulers.io())
                .flatMap(json -> {
                    // SchoolInfoListToken supplies the generic List<SchoolInfo> type, which a
                    // plain class literal cannot express.
                    List<SchoolInfo> schoolList = ApiCache.gson.fromJson(json, new SchoolInfoListToken().getType());
                    // RxJava 2 cannot emit null, so a null parse becomes an empty list.
                    if (null == schoolList) {
                        schoolList = new ArrayList<>();
                    }
                    return Flowable.just(schoolList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lisData -> {
                    view.setSchoolList(lisData);
                });
    }


    private void resolveUserAuthData(Map<String, Object> data) {
        Flowable.just(data).subscribeOn(Schedulers.io())
                .flatMap(authData -> {
                    UserAuthInfo userAuthInfo = new UserAuthInfo();
                    // Missing required keys throw here, and the error consumer only prints the
                    // stack trace, so the view receives no callback in that case.
                    userAuthInfo.setAccess_token(authData.get("access_token").toString());
                    userAuthInfo.setJti(authData.get("jti").toString());
                    userAuthInfo.setLicense(authData.get("license").toString());
                    userAuthInfo.setRefresh_token(authData.get("refresh_token").toString());
                    userAuthInfo.setScope(authData.get("scope").toString());
                    userAuthInfo.setToken_type(authData.get("token_type").toString());
                    String userInfo = ApiCache.gson.toJson(authData.get("user_info"));
                    userAuthInfo.setUserInfo(ApiCache.gson.fromJson(userInfo, UserInfo.class));

                    if (null != authData.get("x-label")) {
                        userAuthInfo.setXLable(authData.get("x-label").toString());
                    }
                    if (null != authData.get("x-user-id")) {
                        userAuthInfo.setXUserId(authData.get("x-user-id").toString());

                        // The push account is bound on the io thread as soon as the user id is
                        // known.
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
                    // The token JSON is replaced under "userAuthInfo" before the view is notified
                    // of success.
                    ApiCache.getInstance().removeString("userAuthInfo");
                    ApiCache.getInstance().putString("userAuthInfo", ApiCache.gson.toJson(userInfo));
                    view.onLoginSuccess();

                    // The cached push token, if non-empty, is sent to the server together with the
                    // new user id.
                    String hmsToken = ApiCache.getInstance().getString("hmsToken");
                    if (!TextUtils.isEmpty(hmsToken) && userInfo != null) {
                        configHmsNotifyParams(hmsToken, userInfo.getXUserId());
                    }

                    if (userInfo != null) {
                        initZhugeUser(userInfo);
                    }
                }, throwable -> throwable.printStackTrace());
    }


    /**
     * 绑定华为Push
     */
    private void configHmsNotifyParams(String hmsToken, String xUserId) {
        HmsNotifyParams hmsNotifyParams = new HmsNotifyParams();
        hmsNotifyParams.setUser(xUserId);
        hmsNotifyParams.setUserType("MEMBER");
        hmsNotifyParams.setToken(hmsToken);

        // Id -1 and a null callback mean no result reaches this presenter.
        ApiDataFactory.configHmsNotifyParams(-1, hmsNotifyParams, null);
    }

    private void initZhugeUser(UserAuthInfo info) {
        try {
            // Any exception, such as one from a null UserInfo, is caught and printed, so it cannot
            // break the login success path.
            UserInfo userInfo = info.getUserInfo();
            JSONObject obj = new JSONObject();
            obj.put("用户名", userInfo.getNickname());
            obj.put("电话", userInfo.getPhone());
            userInfo.getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
