package com.bridatra.bjwl.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.me.bean.AdviceParams;
import com.bridatra.bjwl.me.resenter.AdvicePresenter;
import com.bridatra.bjwl.me.resenter.impl.AdvicePresenterImpl;
import com.bridatra.bjwl.me.view.IAdviceView;

/**
 * 意见反馈
 */
public class AdviceActivity extends BaseActivity implements IAdviceView {
    private EditText mEditAdvice;
    private AdvicePresenter mAdvicePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);
        initStatusBarColor();
        initToolBar(true);
        mTitle.setText("意见反馈");
        mEditAdvice = findViewById(R.id.edit_advice);
        mAdvicePresenter = new AdvicePresenterImpl(this, this);
        findViewById(R.id.text_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = mEditAdvice.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showWarning("请输入您的意见或建议");
            return;
        }
        UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
        showProgressDialog("正在提交", true);
        mAdvicePresenter.submitAdvice(new AdviceParams(content, "MEMBER", userAuthInfo == null ? null : userAuthInfo.getXUserId()));
    }

    @Override
    public void onAdviceResult(boolean isSuccess) {
        dismissProgressDialog();
        if (isSuccess) {
            showSuccess("提交成功，感谢您的反馈");
            finish();
        } else {
            showWarning("提交失败，请稍后重试");
        }
    }
}
