/*
 * SettingActivity shows the signed-in user's nickname, school, avatar, gender and phone, and asks
 * SettingPresenter for fresh data on every resume. The presenter answers through the ISettingView
 * callbacks (setUserInfo, onLogoUrlResult, onUpdateImageResult, onLoadError). All clicks go
 * through onViewClick, which opens an editor screen, the avatar picker, the logout dialog or the
 * account-closing notice. A new avatar takes this path: permission request, Matisse picker,
 * onActivityResult (local preview and upload), onLogoUrlResult (cache and setUserAvar), then
 * onUpdateImageResult. Logout removes the cached auth info, clears the shopping cart on a
 * background thread, unbinds the push account and finishes.
 */
package com.bridatra.bjwl.setting;

import android.graphics.Color;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bwq.push.aliyun.BAliPushManager;
import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.login.bean.UserInfo;
import com.bridatra.bjwl.manager.ShopCarDataManager;
import com.bridatra.bjwl.me.NotationDialog;
import com.bridatra.bjwl.setting.presenter.SettingPresenter;
import com.bridatra.bjwl.setting.presenter.impl.SettingPresenterImpl;
import com.bridatra.bjwl.setting.view.ISettingView;
import com.bridatra.bjwl.util.PicUtil;
import com.hjq.toast.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements ISettingView {

    @BindView(R.id.text_logout)
    TextView mTextLogout;
    /**
     * Held in a field so the listener callbacks, which are created before the dialog is assigned,
     * can dismiss this same instance.
     */
    NotationDialog unsubscribeDialog;
    @BindView(R.id.text_nick_name)
    TextView mTextNickName;
    @BindView(R.id.text_school)
    TextView mTextSchool;
    @BindView(R.id.image_user)
    ImageView mImageUser;
    @BindView(R.id.text_gender)
    TextView mTextGender;
    @BindView(R.id.text_mobile)
    TextView mTextMobile;
    /**
     * Only ALBUM_REQUEST_CODE is matched in onActivityResult.
     */
    private static final int ALBUM_REQUEST_CODE = 1;
    private SettingPresenter mSettingPresenter;
    private static final int CAMERA_REQUEST_CODE = 2;
    private Uri mFileUri;
    /**
     * Last profile delivered by the presenter. It is null until the first setUserInfo call, which
     * is why the school click checks it.
     */
    private UserInfo mUserInfo;
    private NotationDialog mNotationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        StatusNavigationUtils.setStatusBarColor(this,Color.TRANSPARENT);
        initStatusBarColor();
        ButterKnife.bind(this);
        initToolBar(true);
        mTitle.setText(getString(R.string.settings));
        // Created in onCreate so it already exists when onResume calls getUserInfo.
        mSettingPresenter = new SettingPresenterImpl(this,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so changes made in the gender, nickname, phone or school screens
        // show up when the user comes back here.
        mSettingPresenter.getUserInfo();
    }

    /**
     * The click listeners for these seven views are attached by SettingActivity_ViewBinding, and
     * each one forwards to this method.
     */
    @OnClick({R.id.text_gender, R.id.text_logout, R.id.text_mobile, R.id.text_nick_name, R.id.setting_unsubscribe, R.id.text_school,R.id.image_user})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.text_gender:
                startActivity(new Intent(this, GenderActivity.class));
                break;
            case R.id.text_logout:
                showLogOut();
                break;
            // A default label in the middle of the switch still matches only ids not listed, so
            // the position of the case labels does not change which branch runs.
            default:
                break;
            case R.id.text_mobile:
                startActivity(new Intent(this, BindTelActivity.class));
                break;
            case R.id.text_nick_name:
                startActivity(new Intent(this, NickNameActivity.class));
                break;
            case R.id.setting_unsubscribe:
                unsubscribe();
                break;
            case R.id.text_school:
                Intent intent = new Intent(this,SetSchoolActivity.class);
                // The current school id and the change flag are passed only after a profile has
                // loaded. Before that, the school screen opens with no extras.
                if (mUserInfo != null){
                    intent.putExtra("schoolId",mUserInfo.getSchool());
                    intent.putExtra("isChangeSchool",true);
                }
                startActivity(intent);
                break;
            case R.id.image_user:
                requestPermissions();
                break;
        }
    }


    private void requestPermissions(){
        // The picker opens only when camera, write storage and read storage are all granted.
        new FastPermissions(this)
                .need(new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE})
                .subscribe(new FastPermissions.Subscribe() {
                    @Override
                    public void onResult(int requestCode, boolean grantAll, String[] refusedPermissions) {
                        if (grantAll) {
                            // Allows a single image, either picked or captured with the camera
                            // through the app's file-provider authority, in portrait only. The
                            // result returns to onActivityResult under ALBUM_REQUEST_CODE.
                            Matisse.from(SettingActivity.this)
                                    .choose(MimeType.ofImage(), true)
                                    .countable(true)
                                    .maxSelectable(1)
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true,"com.bridatra.bjwl.fileProvider"))
                                    .theme(R.style.Matisse_Dracula)
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .imageEngine(new GlideEngine())
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new GlideEngine())
                                    .forResult(ALBUM_REQUEST_CODE);
                        } else {
                            // If any one of the three permissions is refused, only this toast is
                            // shown.
                            ToastUtils.show("权限被拒绝");
                        }
                    }
                })
                .request(1);
    }

    private void unsubscribe(){
        // Both buttons only dismiss the dialog, because it is a notice and takes no action.
        unsubscribeDialog = new NotationDialog(this, new NotationDialog.DialogClickListener() {
            @Override
            public void actionConfirm() {
                unsubscribeDialog.dismiss();
            }

            @Override
            public void actionCancel() {
                unsubscribeDialog.dismiss();
            }
        });

        // The form with a leading false gives one message and one button.
        unsubscribeDialog.initViews(false,
                "请在工作日上午9:00-12:00，下午14:00-17:00联系客服注销账号。客服电话：000-00000000", "知道了");

        unsubscribeDialog.show();
    }

    private void showLogOut() {
        // Confirm dismisses the dialog and then clears the user data. Cancel only dismisses.
        mNotationDialog = new NotationDialog(this, new NotationDialog.DialogClickListener() {
            @Override
            public void actionConfirm() {
                mNotationDialog.dismiss();
                initiateClearUserDat();
            }

            @Override
            public void actionCancel() {
                mNotationDialog.dismiss();
            }
        });

        mNotationDialog.initViews(getString(R.string.notation), getString(R.string.log_out_msg),
                getString(R.string.text_yes), getString(R.string.text_no));

        mNotationDialog.show();
    }

    private void initiateClearUserDat() {
            // The server-side push token is removed only when a user is logged in and a token is
            // cached under "hmsToken". This must run before "userAuthInfo" is removed, since the
            // user id is read from it.
            UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
            if (userAuthInfo != null){
                String token = ApiCache.getInstance().getString("hmsToken");
                if (!TextUtils.isEmpty(token)){
                    mSettingPresenter.deleteHmsNotifyParams(token,userAuthInfo.getXUserId());
                }
            }
        // Removing the cached auth info is what logs the user out locally. It happens at once,
        // before the cart is cleared.
        ApiCache.getInstance().removeString("userAuthInfo");
        // The cart is cleared on an IO thread. Once it emits, the push account is unbound and the
        // activity finishes on the main thread, so finishing waits for the clear.
        Flowable.just("")
                .subscribeOn(Schedulers.io())
                .flatMap(s -> Flowable.just(ShopCarDataManager.clearShopCar()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    BAliPushManager.unbindAccount();
                    finish();
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ALBUM_REQUEST_CODE:
                // A cancelled pick, or a result without data, only shows a toast.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    List<String> results = Matisse.obtainPathResult(data);
                    // maxSelectable(1) makes the first path the chosen image.
                    String filePath = results.get(0);
                    // Shows the local file at once, starts the upload and shows a progress dialog.
                    // onUpdateImageResult or onLoadError closes the dialog.
                    PicUtil.loadHttpPicNoCorner(this, filePath, mImageUser);
                    mSettingPresenter.uploadUserImage(filePath);
                    showProgressDialog("正在上传",true);
                }else {
                    ToastUtils.show("未获取到图片");
                }
                break;
        }
    }

    @Override
    public void onLogoUrlResult(String url) {
        // Shows the uploaded URL, writes it into the cached auth JSON so readers of "userAuthInfo"
        // get the new avatar, and then saves it on the server through setUserAvar. The outcome of
        // setUserAvar reaches onUpdateImageResult.
        PicUtil.loadCirclePic(this,url,mImageUser);
        UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
        if (userAuthInfo != null){
            userAuthInfo.getUserInfo().setAvatar(url);
            ApiCache.getInstance().putString("userAuthInfo", ApiCache.gson.toJson(userAuthInfo));
        }
        mSettingPresenter.setUserAvar(url);
    }

    @Override
    public void onUpdateImageResult(boolean result, String errMsg) {
        // Closes the "正在上传" dialog opened in onActivityResult.
        dismissProgressDialog();
        if (result){
            showSuccess("头像修改成功");
        }else {
            showWarning(errMsg);
        }
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        this.mUserInfo = userInfo;
        String nickName = mUserInfo.getNickname();
        // A null or an empty nickname both fall back to "没有昵称".
        if (nickName != null && !TextUtils.isEmpty(nickName)) {
            mTextNickName.setText(nickName);
        } else {
            mTextNickName.setText("没有昵称");
        }
        mTextSchool.setText(mUserInfo.getSchoolName());
        String avatar = mUserInfo.getAvatar();
        // A null or empty avatar shows the default drawable instead of loading a URL.
        if (avatar != null && !TextUtils.isEmpty(avatar)){
            PicUtil.loadCirclePic(this,mUserInfo.getAvatar(),mImageUser);
        } else {
            mImageUser.setImageResource(R.drawable.ic_focus_user);
        }
        // Only 1 shows 男. Every other value, 0 included, shows 女.
        mTextGender.setText(userInfo.getGender() == 1 ? "男" : "女");
        String schoolName = userInfo.getSchoolName();
        // The school text is set again here. An empty or null school name shows the
        // please_check_school prompt instead.
        if (TextUtils.isEmpty(schoolName)) {
            mTextSchool.setText(getString(R.string.please_check_school));
        } else {
            mTextSchool.setText(schoolName);
        }
        mTextMobile.setText(mUserInfo.getPhone());
    }

    @Override
    public void onLoadError(String errMsg) {
        // Closes any open progress dialog, such as the upload one, before the warning is shown.
        dismissProgressDialog();
        showWarning(errMsg);
    }
}
