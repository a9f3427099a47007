/*
 * Shows the completion screen after a successful bike payment. The finish button and the back key
 * both call closeActivity, which returns to BicycleMainActivity with FLAG_ACTIVITY_CLEAR_TOP and
 * payState "success", then finishes this page.
 */
package com.bridatra.bjwl.bicycle;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;

/**
 * 单车支付完成页
 */
public class BicyclePayFinishActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bicycle_pay_finish);
        //设置状态栏透明
        StatusNavigationUtils.setStatusBarColor(this, 0x00000000);
        initStatusBarColor();
        ButterKnife.bind(this);

    }

    @OnClick({R.id.txt_bicycle_pay_finish})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.txt_bicycle_pay_finish:
                closeActivity();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键的时候调用
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closeActivity() {
        Intent intent = new Intent(this, BicycleMainActivity.class);
        // If BicycleMainActivity is already in the task, CLEAR_TOP removes the activities above it
        // and that instance receives the intent carrying payState.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("payState", "success");
        startActivity(intent);
        finish();
    }

}
