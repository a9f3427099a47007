/*
 * A dialog whose confirm image opens a WeChat mini program page in its release build and then
 * dismisses; the close image only dismisses. The school given at construction is the only input
 * that changes the request, and it decides the page's query string.
 */
package com.bridatra.bjwl.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class YCCardDialog extends BaseDialog {
    private final Context mContext;
    private final String mSchool;

    public YCCardDialog(Context context, String school) {
        super(context, R.style.CustomDialog);
        mContext = context;
        mSchool = school;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_yc_card_dialog, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    @OnClick({R.id.image_action_confirm, R.id.image_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_action_confirm:
                // A fresh API handle is created from the dialog's context on each confirm tap.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // 填小程序原始id
                req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
                // 拉起小程序页面的可带参路径
                if (mSchool != null) {
                    req.path = "/packagesPostal/pages/index/index?school=" + mSchool;
                } else {
                    req.path = "/packagesPostal/pages/index/index?";
                }
                // 可选打开 开发版，体验版和正式版
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
                // Here the request is sent before the dialog is dismissed.
                dismiss();
                break;
            case R.id.image_close:
                dismiss();
                break;
        }
    }
}
