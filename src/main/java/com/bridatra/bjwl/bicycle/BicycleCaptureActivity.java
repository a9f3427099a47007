/*
 * Starts the zxing CaptureActivity under REQ_SCAN, reads its "qr_scan_result" string, and asks the
 * presenter to resolve it with the user's bearer token. The presenter answers through
 * setScanResult. A usable bike finishes this screen with RESULT_OK and the bike id under the same
 * "qr_scan_result" key. Any other state shows a warning and leaves the screen open for another
 * scan. Manual entry opens BicycleNumberActivity without waiting for a result.
 */
package com.bridatra.bjwl.bicycle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.bicycle.bean.BicycleOrderInfo;
import com.bridatra.bjwl.bicycle.presenter.BicycleCapturePresenter;
import com.bridatra.bjwl.bicycle.presenter.impl.BicycleCapturePresenterImpl;
import com.bridatra.bjwl.bicycle.view.IBicycleCaptureView;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.google.zxing.activity.CaptureActivity;

/**
 * 单车扫码：扫描车身二维码（或输入车辆编号），经服务端识别后把单车编号以 "qr_scan_result" 返回首页。
 */
public class BicycleCaptureActivity extends BaseActivity implements IBicycleCaptureView {

    private static final int REQ_SCAN = 1;
    private BicycleCapturePresenter mPresenter;
    /**
     * Stays "" when no one is logged in or the token is empty, and the lookup is still sent.
     */
    private String userToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bicycle_capture);
        initStatusBarColor();
        initToolBar(true);
        mTitle.setText("扫码用车");
        mTextAction.setVisibility(View.INVISIBLE);
        UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
        if (userAuthInfo != null && !TextUtils.isEmpty(userAuthInfo.getAccess_token())) {
            userToken = "Bearer " + userAuthInfo.getAccess_token();
        }
        mPresenter = new BicycleCapturePresenterImpl(this, this);
        findViewById(R.id.bicycle_capture_scan).setOnClickListener(v -> startActivityForResult(new Intent(this, CaptureActivity.class), REQ_SCAN));
        findViewById(R.id.bicycle_capture_number).setOnClickListener(v -> startActivity(new Intent(this, BicycleNumberActivity.class)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, a missing intent or another request code is ignored.
        if (requestCode == REQ_SCAN && resultCode == RESULT_OK && data != null) {
            String code = data.getStringExtra("qr_scan_result");
            // An empty code is never sent to the presenter.
            if (!TextUtils.isEmpty(code)) mPresenter.getBikeIdByCode(userToken, code);
        }
    }

    @Override
    public void setScanResult(int state, String bikeId, String mac, String tokenData, BicycleOrderInfo orderInfo) {
        // The checks run in order, so state 2 with an empty bikeId gives the "in use" warning
        // rather than "not found". State 3 warns about a faulty bike. A negative state, state 1 or
        // an empty bikeId warns that the bike wasn't found.
        if (state == 2) {
            showWarning("该车辆正被占用,请您重新换辆车扫码！");
        } else if (state == 3) {
            showWarning("该车辆属于故障车辆,请您重新换辆车扫码！");
        } else if (state < 0 || state == 1 || TextUtils.isEmpty(bikeId)) {
            showWarning("系统未找到该车辆,请您重新换辆车扫码！");
        } else {
            // For example, state 0 with bikeId "B1" returns "B1" to the caller and closes this
            // screen.
            setResult(RESULT_OK, new Intent().putExtra("qr_scan_result", bikeId));
            finish();
        }
    }
}
