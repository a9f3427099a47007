/*
 * A non-cancelable dialog that offers a recharge by opening a WeChat mini program page. The
 * constructor picks the page path and initViews picks the banner image, both from the same
 * hasDirect flag, so the two choices must stay in step. Tapping the banner dismisses the dialog
 * and then sends a launch request for the release build, while the close image only dismisses.
 */
package com.bridatra.bjwl.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pl.droidsonroids.gif.GifImageView;

public class RechargeAcDialog extends BaseDialog {
    @BindView(R.id.image_action_confirm)
    GifImageView mImageActionConfirm;
    private Context mContext;
    private String mSchool = "";
    private String mPath;
    private boolean mHasDirect;

    public RechargeAcDialog(Context context, boolean hasDirect, String school) {
        super(context, R.style.CustomDialog);
        mContext = context;
        mSchool = school;
        mHasDirect = hasDirect;
        // With hasDirect false and school "abc", the path ends in "?school=abc". A null school
        // becomes "?school=null" through string concatenation.
        if (!hasDirect) {
            mPath = "/packagesCredit/pages/index/index?school=" + school;
        } else {
            mPath = "/packagesCredit/pages/indexy/index";
        }
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_recharge_dialog_view, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Back presses and outside taps are ignored, so only the two images close the dialog.
        setCancelable(false);
        if (!mHasDirect) {
            // Only this one school value gets the bicycle image. Any other school, null included,
            // gets the food image.
            if (TextUtils.equals(mSchool, "fcbef019fcfe4f3e86b94b1c22f68d63")) {
                mImageActionConfirm.setImageResource(R.drawable.ic_recharge_bicycle);
            } else {
                mImageActionConfirm.setImageResource(R.drawable.ic_recharge_food);
            }
        } else {
            mImageActionConfirm.setImageResource(R.drawable.ic_recharge_other);
        }
    }

    @OnClick({R.id.image_close, R.id.image_action_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_action_confirm:
                // The dialog is dismissed before the request is built, so it is gone even if the
                // launch fails.
                dismiss();
                // A new API handle is created from the dialog's context on every tap.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // 填小程序原始id
                req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
                // 拉起小程序页面的可带参路径
                req.path = mPath;
                // 可选打开 开发版，体验版和正式版
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
                break;
            case R.id.image_close:
                dismiss();
                break;
        }
    }
}
