/*
 * onCreate sets up the toolbar and the click handlers. It then asks BicycleAboutQCPresenterImpl
 * for the about data with a "Bearer " token, or with "" when there is no user or the token is
 * empty. setAboutURL fills in the phone text and keeps the rental and privacy URLs. Until it runs,
 * both fields are null, so an agreement opened earlier gets a null "URL" extra.
 */
package com.bridatra.bjwl.bicycle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.bicycle.presenter.impl.BicycleAboutQCPresenterImpl;
import com.bridatra.bjwl.bicycle.view.IBicycleAboutQCView;
import com.bridatra.bjwl.login.bean.UserAuthInfo;

/**
 * 关于单车：客服电话、骑行指南、租赁协议与隐私协议。
 */
public class BicycleAboutQCActivity extends BaseActivity implements IBicycleAboutQCView {

    private TextView mTxtPhone;
    private String rentUrl, privateUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bicycle_about_qc);
        initStatusBarColor();
        initToolBar(true);
        mTitle.setText("关于我们");
        mTextAction.setVisibility(View.INVISIBLE);
        mTxtPhone = findViewById(R.id.txt_bicycle_about_phone);
        mTxtPhone.setOnClickListener(v -> {
            // Reads the shown text at tap time, so taps before the phone number arrives do
            // nothing. ACTION_DIAL only opens the dialer and places no call.
            if (!TextUtils.isEmpty(mTxtPhone.getText())) startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTxtPhone.getText())));
        });
        findViewById(R.id.txt_bicycle_about_guide).setOnClickListener(v -> startActivity(new Intent(this, BicycleGuideActivity.class)));
        // Type 0 is the rental agreement and type 1 the privacy policy. The lambda reads the field
        // when tapped, so it picks up the latest setAboutURL value.
        findViewById(R.id.txt_bicycle_about_rent).setOnClickListener(v -> openAgreement(0, rentUrl));
        findViewById(R.id.txt_bicycle_about_private).setOnClickListener(v -> openAgreement(1, privateUrl));
        UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
        // An empty token is still sent, so the presenter is asked for the data even when the user
        // is logged out.
        String token = userAuthInfo == null || TextUtils.isEmpty(userAuthInfo.getAccess_token()) ? "" : "Bearer " + userAuthInfo.getAccess_token();
        new BicycleAboutQCPresenterImpl(this, this).getAboutURL(token);
    }

    private void openAgreement(int type, String url) {
        Intent intent = new Intent(this, BicycleRentOrPrivateActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("URL", url);
        startActivity(intent);
    }

    @Override
    public void setAboutURL(String phone, String guideUrl, String rentUrl, String privateUrl) {
        mTxtPhone.setText(phone);
        this.rentUrl = rentUrl;
        this.privateUrl = privateUrl;
    }
}
