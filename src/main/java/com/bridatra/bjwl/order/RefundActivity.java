/*
 * Screen where the user types a reason and submits a refund request for the order number passed in
 * the intent. A text watcher keeps a length counter in sync with the reason field. The submit
 * click is filtered against fast repeats, checks that the reason is not empty, and then hands the
 * order number and reason to the presenter while a progress dialog shows. The presenter reports
 * back through onRefundResult, which dismisses the dialog and either closes the screen or shows
 * the error message.
 */
package com.bridatra.bjwl.order;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.order.presenter.RefundPresenter;
import com.bridatra.bjwl.order.presenter.impl.RefundPresenterImpl;
import com.bridatra.bjwl.order.view.IRefundView;

/**
 * 退款申请页面
 */

public class RefundActivity extends BaseActivity implements IRefundView {

    @BindView(R.id.edit_content)
    EditText mEditContent;
    @BindView(R.id.text_limit)
    TextView mTextLimit;
    /**
     * getStringExtra in onCreate replaces this empty default, and it yields null when the intent
     * has no "orderNo" extra.
     */
    private String mOrderNo = "";
    private RefundPresenter mRefundPresenter;
    /**
     * On every change it counts the whole current text again instead of using the change offsets.
     * For example, typing the 12th character shows "12/100".
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String content = mEditContent.getText().toString();
            int length = content.length();
            mTextLimit.setText(length + "/100");
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        ButterKnife.bind(this);
        initToolBar(true);
        mTitle.setText("退款申请");
        // Matches the empty edit field, since the watcher only fires once the text changes.
        mTextLimit.setText("0/100");
        mOrderNo = getIntent().getStringExtra("orderNo");
        mRefundPresenter = new RefundPresenterImpl(this, this);
        initViews();
    }

    private void initViews() {
        // Added after ButterKnife.bind, because mEditContent is null until binding runs.
        mEditContent.addTextChangedListener(mTextWatcher);
    }

    @OnClick({R.id.text_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_submit:
                // The click arrives already debounced by the binding. It reaches refund only when
                // NoFastClickUtils.isNoFastClick() also returns true.
                if (NoFastClickUtils.isNoFastClick()) {
                    refund();
                }
                break;
        }
    }

    /**
     * 提交退款 退款申请
     */
    private void refund() {
        String reason = mEditContent.getText().toString();
        // An empty reason shows a warning and sends no request. Whitespace-only text is not empty,
        // so it is still submitted.
        if (TextUtils.isEmpty(reason)) {
            showWarning(getString(R.string.hint_refund_reason));
            return;
        }
        mRefundPresenter.refundOrder(mOrderNo, reason);
        // The dialog opens after the request is handed off and stays until onRefundResult
        // dismisses it.
        showProgressDialog(getString(R.string.refund_success), true);
    }


    @Override
    public void onRefundResult(boolean result, String msg) {
        // Dismisses the dialog first so it closes on both outcomes. On failure the presenter's msg
        // is shown and the screen stays open for another attempt.
        dismissProgressDialog();
        if (result) {
            showSuccess("退款申请" + "成功");
            finish();
        } else {
            showWarning(msg);
        }
    }
}
