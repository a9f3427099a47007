package com.bridatra.bjwl.setting;

import android.os.Bundle;
import android.view.View;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.common.IPresenter;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.setting.view.IGenderView;

/**
 * Pick 男 (1) or 女 (2); the choice is saved at once.
 */
public class GenderActivity extends BaseActivity implements IGenderView {
    private int mGender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        initStatusBarColor();
        initToolBar(true);
        mTitle.setText("性别");
        findViewById(R.id.text_male).setOnClickListener(this::onViewClick);
        findViewById(R.id.text_female).setOnClickListener(this::onViewClick);
    }

    private void onViewClick(View view) {
        mGender = view.getId() == R.id.text_male ? 1 : 2;
        ApiDataFactory.setUserGender(-1, mGender, new IPresenter() {
            @Override
            public void onSuccess(int tag, String result) {
                onGenderResult(true, result);
            }

            @Override
            public void onSuccess(int tag, Object result) {
                onGenderResult(true, null);
            }

            @Override
            public void onFail(int tag, int code, String error) {
                onGenderResult(false, error);
            }
        });
    }

    @Override
    public void onGenderResult(boolean result, String msg) {
        if (!result) {
            showWarning(msg);
            return;
        }
        UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
        if (userAuthInfo != null && userAuthInfo.getUserInfo() != null) {
            userAuthInfo.getUserInfo().setGender(mGender);
            ApiCache.getInstance().putString("userAuthInfo", ApiCache.gson.toJson(userAuthInfo));
        }
        showSuccess("修改成功");
        finish();
    }
}
