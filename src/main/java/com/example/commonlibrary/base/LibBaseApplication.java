/*
 * Application subclass that initializes process-wide services at startup and exposes them through
 * getters. onCreate stores the instance, prepares push and MMKV storage, and registers the WeChat
 * API. It runs the privacy-gated SDK setup only when AGREE_PRIVACY is stored true, then
 * initializes ARouter and installs a global RxJava error handler.
 */
package com.example.commonlibrary.base;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.bwq.push.aliyun.BAliPushManager;
import com.example.commonlibrary.global.ApiCache;
import com.example.commonlibrary.util.LogUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.yirong.library.manager.NetworkManager;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public class LibBaseApplication extends Application {

    private static LibBaseApplication mInstance;
    private static IWXAPI msgApi;


    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        //集成Push
        BAliPushManager.getInstance(this).preInit();
        MMKV.initialize(this);
        //集成微信
        msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        String wxappId = ApiCache.getInstance().getString("WXAppId");
        // A null or empty stored WXAppId falls back to the fixed id, so registration always runs
        // with some id.
        if (TextUtils.isEmpty(wxappId)) {
            msgApi.registerApp("YOUR_WX_APP_ID");
        } else {
            msgApi.registerApp(wxappId);
        }

        if (ApiCache.getInstance().getBoolean("AGREE_PRIVACY")) {
            initThirdPlatformSDK();
        }
        ARouter.init(this);
        //设置RxJava2全局异常捕获
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                LogUtil.e("异常捕获", throwable.toString());
            }
        });
    }


    /**
     * 初始化使用到的第三方方平台
     */
    public void initThirdPlatformSDK() {
        //百度地图
        SDKInitializer.setAgreePrivacy(this, true);
        // Consent is declared before the map SDK initializes. The method is public, so it can also
        // run after startup once consent has been given.
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);

        //阿里推送
        BAliPushManager.getInstance(this).register();
        //初始化网络管家
        NetworkManager.getDefault().init(this);
    }

    public RoutePlanSearch getRoutePlanSearch() {
        // Each call returns a new search object rather than a shared one.
        return RoutePlanSearch.newInstance();
    }

    public static LibBaseApplication getApplication() {
        // Returns null until onCreate has run.
        return mInstance;
    }

    public IWXAPI getIWXAPI() {
        return msgApi;
    }
}
