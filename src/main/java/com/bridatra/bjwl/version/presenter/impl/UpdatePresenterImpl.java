/*
 * Checks the server for a newer app version and reacts to the reply. checkVersion sends a request
 * tagged with a request code, with this object as the callback. Both onSuccess and onFail tell the
 * view the check has finished. A non-null reply is turned back into JSON and parsed into
 * VersionInfo off the main thread. The result is stored, cached, and then either shows
 * UpdateDialog, whose buttons call back into updateConfirm or forceClose, or shows an up-to-date
 * toast for a manual check.
 */
package com.bridatra.bjwl.version.presenter.impl;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.version.bean.VersionInfo;
import com.bridatra.bjwl.version.presenter.UpdatePresenter;
import com.bridatra.bjwl.version.view.IUpdateResult;
import com.bridatra.bjwl.version.view.UpdateDialog;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class UpdatePresenterImpl extends BasePresenter<IUpdateResult> implements UpdatePresenter, UpdateDialog.UpdateVersionListener {
    /**
     * Tag sent with the request and handed back to onSuccess and onFail; neither callback here
     * checks it.
     */
    private static final int CHECK_VERSION_REQUEST = 10;
    //是否手动检测，手动检测需要提示检测结果
    private boolean isCheckVersion;
    private VersionInfo mVersionInfo;

    /**
     * isCheckVersion true marks a manual check, which also shows a toast when no update exists.
     */
    public UpdatePresenterImpl(Context context, boolean isCheckVersion, IUpdateResult callback) {
        super(context,callback);
        this.isCheckVersion = isCheckVersion;
    }

    @Override
    public void checkVersion(String appCode, String osType, String appChannel) {
        ApiDataFactory.checkVersion(CHECK_VERSION_REQUEST, appCode, osType, appChannel, this);
    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        super.onSuccess(requestCode, object);
        view.onCheckVersionResult();
        // A null reply still counts as a finished check, because the view was already told on the
        // line above.
        if (object == null) return;
        // The reply object is serialised back to JSON so Gson can rebind it to VersionInfo in
        // resolveVersion.
        resolveVersion(ApiCache.gson.toJson(object));
    }

    @Override
    public void onFail(int requestCode, int errorCode, String errorMsg) {
        super.onFail(requestCode, errorCode, errorMsg);
        // A failure notifies the view the same way, but no dialog is shown and nothing is cached.
        view.onCheckVersionResult();
    }

    /**
     * 显示版本号更新弹框
     */
    private void showVersionDialog(VersionInfo versionBean) {
        UpdateDialog updateDialog = new UpdateDialog(context, versionBean);
        updateDialog.initViews("检测到新版本", versionBean.getUpContent());
        //对话框中的按钮点击监听
        updateDialog.setUpdateVersionListener(this);
        updateDialog.show();
    }

    /**
     * Runs from the dialog's confirm button and relies on mVersionInfo, which resolveVersion sets
     * before the dialog is shown.
     */
    @Override
    public void updateConfirm() {
        //更新
        view.initProgressDialog(mVersionInfo.getUpUrl());
    }

    @Override
    public void forceClose() {
        view.forceClose();
    }

    private void resolveVersion(String content) {
        // Parsing runs on the io scheduler and the result is observed on the main thread, where
        // the dialog and toast must be shown.
        Flowable.just(content).subscribeOn(Schedulers.io()).flatMap(new Function<String, Publisher<VersionInfo>>() {
            @Override
            public Publisher<VersionInfo> apply(String s) {
                VersionInfo versionInfo = ApiCache.gson.fromJson(s, VersionInfo.class);
                // A null parse result is replaced by a fresh VersionInfo, so accept never receives
                // null.
                return versionInfo == null ? Flowable.just(new VersionInfo()) : Flowable.just(versionInfo);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<VersionInfo>() {
            @Override
            public void accept(VersionInfo version) {
                mVersionInfo = version;
                //缓存最新版本号
                ApiCache.getInstance().putString("appVersionName", mVersionInfo.getAppVersion());
                // isNewestVersion records the outcome of the latest check: false when a newer
                // version exists, true otherwise.
                if (version.getNewVersion()) {
                    //显示更新提示
                    showVersionDialog(version);
                    ApiCache.getInstance().putBoolean("isNewestVersion", false);
                } else {
                    //当前已经是最新版
                    ApiCache.getInstance().putBoolean("isNewestVersion", true);
                    // An automatic check stays silent when the app is up to date; only a manual
                    // check shows the toast.
                    if (isCheckVersion) {
                        Toasty.custom(context, "已经是最新版本", null, ContextCompat.getColor(context, R.color.main_theme_color), Toast.LENGTH_SHORT, false, true).show();
                    }
                }
            }
        });
    }
}
