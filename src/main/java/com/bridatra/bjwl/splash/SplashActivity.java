/*
 * Shows a full-screen splash with a skip countdown, then opens MainActivity. onCreate starts two
 * requests, one storing the dark-skin flag and one fetching the splash image and its link. It then
 * starts the countdown, either at once or after the user accepts the agreement dialog on first
 * launch. The isClickInto flag records that a tap has already left the splash or launched a mini
 * program, so the countdown's end does not open the main screen again. After a mini program,
 * onRestart opens the main screen instead.
 */
package com.bridatra.bjwl.splash;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.bridatra.bjwl.MyApplication;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.common.IPresenter;
import com.bridatra.bjwl.main.MainActivity;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.util.AgreementDialog;
import com.bridatra.bjwl.util.CountDownTimerUtils;
import com.bridatra.bjwl.util.PicUtil;
import com.bridatra.bjwl.web.CommonWebActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 此界面用于APP启动时候进入，需要将界面处理成占满全屏的，闪屏界面
 * 并且在界面上处理相关的广告内容，并展现减去首页SKIP 倒计时
 */
public class SplashActivity extends BaseActivity {

    /**
     * 权限请求码
     */
    private static final int REQUEST_PERMISSION_CODE = 100;

    /**
     * 倒计时展示界面
     */
    @BindView(R.id.text_timer)
    TextView mTextTimer;

    /**
     * 闪屏界面图片
     */
    @BindView(R.id.image_splash)
    ImageView mImageSplash;

    /**
     * splash倒计时
     */
    private static final int COUNTDOWN_TIME = 3000; // 倒计时时间
    /**
     * Stays empty until an enabled splash-image response arrives, and the tap handler ignores an
     * empty URL.
     */
    private String actionUrl = "";
    // 链接类型 1：网页链接、2：小程序链接
    private int mLinkType;
    /**
     * May be null; it is sent with the splash-image request and appended to the mini program path.
     */
    private String mSchoolId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        setTheme(R.style.SplashTheme);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        ButterKnife.bind(this);
        // Read before getThemeSkin, which passes it to the splash-image request.
        mSchoolId = ApiCache.getInstance().getString("schoolId");
        getThemeSkin();
        // On first launch the countdown waits for the agreement. Accepting stores consent, starts
        // third-party SDKs and clears the first-launch flag. Declining closes the activity before
        // the main screen is ever reached.
        if (ApiCache.getInstance().getIsFirst()) {
            AgreementDialog agreementDialog = new AgreementDialog(this);
            agreementDialog.setOnAgreementActionListener(isAgree -> {
                if (isAgree) {
                    ApiCache.getInstance().putBoolean("AGREE_PRIVACY", true);
                    MyApplication.getApplication().initThirdPlatformSDK();
                    // 进行授权
                    actionTimer();
                    ApiCache.getInstance().putIsFirst(false);
                } else {
                    finish();
                }
            });
            agreementDialog.show();
        } else {
            actionTimer();
        }
    }

    /**
     * Set once a tap has navigated or handed off, so the countdown's finish callback and onRestart
     * know whether to open the main screen.
     */
    private boolean isClickInto;
    /**
     * Kept so onDestroy can cancel it.
     */
    private CountDownTimerUtils mCountDownTimer;

    private void actionTimer() {
        // 进行倒计时
        mTextTimer.setVisibility(View.VISIBLE);
        // 3000 ms in all, ticking every 1000 ms; each tick updates the skip label.
        final CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(COUNTDOWN_TIME, 1000);
        mCountDownTimer = countDownTimerUtils;
        countDownTimerUtils.start();
        countDownTimerUtils.setOnDownTimerListener(new CountDownTimerUtils.OnDownTimerListener() {
            @Override
            public void currentMillis(long seconds) {
                mTextTimer.setText("跳过" + seconds);
            }

            @Override
            public void onTimeFinished() {
                // 倒计时完毕，进入主界面
                if (!isClickInto) {
                    // Skipped when a tap has already navigated or launched a mini program, so
                    // MainActivity is not opened twice.
                    startMainAc();
                }
            }
        });
    }

    /**
     * 通过跳转进入主界面
     */
    private void startMainAc() {
        final Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isSplashComeIn", true);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    @OnClick({R.id.image_splash, R.id.text_timer})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_splash:
                // 走点击跳转
                if (NoFastClickUtils.isNoFastClick()) {
                    // Type 2 launches a WeChat mini program and type 1 opens a web page. Any other
                    // value ignores the tap, including the default 0 before the image request
                    // answers.
                    if (mLinkType == 2) {
                        // 小程序跳转
                        if (!TextUtils.isEmpty(actionUrl)) {
                            // Set before the request is built, then replaced by the sendReq
                            // result. On success the countdown no longer opens the main screen,
                            // and onRestart does so when the user comes back.
                            isClickInto = true;
                            // 跳小程序进行页面跳转
                            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id

                            if (mSchoolId != null) {
                                // No separator is added, so the URL must already end with one:
                                // "pages/home?" with school id "12" gives "pages/home?school=12".
                                req.path = actionUrl + "school=" + mSchoolId;
                            } else {
                                req.path = actionUrl; // 拉起小程序页面的可带参路径，不填默认拉起主页
                            }

                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            // 未装微信等发送失败时不算跳出，倒计时照常进入主界面
                            isClickInto = api.sendReq(req);
                        }
                    } else if (mLinkType == 1) {
                        // 网页链接
                        if (!TextUtils.isEmpty(actionUrl)) {
                            isClickInto = true;
                            final Intent intent = new Intent(this, CommonWebActivity.class);
                            intent.putExtra("content", actionUrl);
                            startActivity(intent);
                            // Finishing here means onDestroy cancels the countdown, so it never
                            // opens the main screen.
                            finish();
                        }
                    }
                }
                break;
            case R.id.text_timer:
                // 走跳过，并取消延迟任务的发送
                if (NoFastClickUtils.isNoFastClick()) {
                    // Set first so the still-running countdown cannot open MainActivity again
                    // before this activity is destroyed.
                    isClickInto = true;
                    startMainAc();
                }
                break;
        }
    }

    /**
     * 从小程序返回闪屏时，照倒计时结束进入主界面
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The skip and web paths have already finished the activity, so this mainly acts after a
        // launched mini program. isFinishing prevents a second navigation.
        if (isClickInto && !isFinishing()) {
            startMainAc();
        }
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            // Cancelled before super so a pending finish callback cannot start MainActivity from a
            // destroyed activity.
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 权限请求结果，只判断最后一个权限是否授予
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            if (requestCode == REQUEST_PERMISSION_CODE) {
                // Only the last grant result counts: [GRANTED, DENIED] finishes the activity,
                // while [DENIED, GRANTED] starts the countdown. An empty array also finishes, and
                // any other request code starts the countdown.
                if (grantResults.length > 0 && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {
                    actionTimer();
                } else {
                    finish();
                }
            } else {
                actionTimer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取对应的皮肤
     */
    private void getThemeSkin() {
        ApiDataFactory.getThemeSkin(-1, new IPresenter() {
            @Override
            public void onSuccess(int tag, Object object) {
                // The response is cast to Boolean, and null means the normal skin. Failures are
                // ignored, which leaves the cached flag unchanged.
                if (object != null) {
                    ApiCache.getInstance().setBlackSkin((Boolean) object);
                } else {
                    ApiCache.getInstance().setBlackSkin(false);
                }
                // 如果是黑色皮肤
                if (ApiCache.getInstance().isBlackSkin()) {
                    initBlackSkin();
                }
            }

            @Override
            public void onSuccess(int tag, String json) {

            }

            @Override
            public void onFail(int tag, int status, String message) {

            }
        });

        // A failure is ignored here, so mLinkType stays 0 and taps on the image do nothing.
        ApiDataFactory.getSplashImage(1, mSchoolId, new IPresenter() {
            @Override
            public void onSuccess(int tag, Object object) {
                // The response object is serialised to JSON and parsed back as SplashImageInfo on
                // an IO thread, then handled on the main thread. A null parse becomes an empty
                // SplashImageInfo because Flowable.just rejects null.
                Flowable.just(ApiCache.gson.toJson(object))
                        .subscribeOn(Schedulers.io())
                        .flatMap(s -> {
                            SplashImageInfo imageInfo = ApiCache.gson.fromJson(s, SplashImageInfo.class);
                            if (imageInfo == null) {
                                imageInfo = new SplashImageInfo();
                            }
                            return Flowable.just(imageInfo);
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> {
                            if (data.getEnabled()) {
                                // 处理跳转链接
                                actionUrl = data.getLinkUrl();
                                // The link is stored before the image loads, so a tap works as
                                // soon as the image shows.
                                mLinkType = data.getLinkType();
                                // The response can arrive after the splash has already moved on,
                                // so loading is skipped once it is destroyed.
                                if (!isDestroyed()) {
                                    PicUtil.loadHttpPicNoCorner(SplashActivity.this, data.getImageUrl(), mImageSplash);
                                }
                            }
                        });
            }

            @Override
            public void onSuccess(int tag, String json) {

            }

            @Override
            public void onFail(int tag, int status, String message) {

            }
        });
    }
}
