/*
 * Registers the user as a delivery worker, using a phone number with an SMS code, a real name and
 * the buildings of the user's school to serve. onCreate asks the presenter for user info;
 * setUserInfo then either shows the school and requests its building list or disables the submit
 * button. The building adapter arrives through setRegisterBuildAdapter, and taps in the grid
 * toggle checked flags on its items. The SMS button asks the presenter for a code, and onSmsCode
 * starts a 60 second countdown. Submitting collects the fields and checked building ids into
 * RegisterDeliveryParams, and onRegisterResult either opens the finish screen or shows the error.
 */
package com.bridatra.bjwl.delivery;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.delivery.adapter.RegisterBuildAdapter;
import com.bridatra.bjwl.delivery.bean.RegisterDeliveryParams;
import com.bridatra.bjwl.delivery.presenter.RegisterDeliveryPresenter;
import com.bridatra.bjwl.delivery.presenter.impl.RegisterDeliveryPresenterImpl;
import com.bridatra.bjwl.delivery.view.IRegisterDeliveryView;
import com.bridatra.bjwl.login.bean.UserInfo;
import com.bridatra.bjwl.school.bean.SchoolBuildingInfo;
import com.bridatra.bjwl.util.CountDownTimerUtils;
import com.bridatra.bjwl.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class RegisterDeliveryActivity extends BaseActivity implements IRegisterDeliveryView {

    @BindView(R.id.text_action_sms)
    TextView mTextActionSms;
    @BindView(R.id.text_confirm)
    TextView mTextConfirm;
    @BindView(R.id.image_clear_name)
    ImageView mImageClearName;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.linear_school)
    LinearLayout mLinearSchool;
    @BindView(R.id.text_school)
    TextView mTextSchool;
    @BindView(R.id.grid_build_view)
    GridView mBuildGridView;
    @BindView(R.id.edit_sms_code)
    EditText mEditSmsCode;
    @BindView(R.id.text_empty_school)
    TextView mTextEmptySchool;
    @BindView(R.id.image_clear_phone)
    ImageView mImageClearPhone;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;

    /**
     * Filled in setUserInfo and sent as the school in the registration params.
     */
    private String mSchool;
    /**
     * Stays null until setRegisterBuildAdapter runs. The grid listener and registerAction
     * dereference it, so it must be set before either is used.
     */
    private RegisterBuildAdapter mRegisterBuildAdapter;
    private RegisterDeliveryPresenter mRegisterDeliveryPresenter;
    /**
     * Held so that onDestroy can cancel the running countdown.
     */
    private CountDownTimerUtils mCountDownTimerUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_delivery);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        ButterKnife.bind(this);
        initToolBar(true);
        mTitle.setText(getString(R.string.register_delivery_title));
        mRegisterDeliveryPresenter = new RegisterDeliveryPresenterImpl(this,this);
        // The reply comes back through setUserInfo. initViews runs right after, so the grid
        // listener is in place before any adapter is set.
        mRegisterDeliveryPresenter.getUserInfo();
        initViews();

    }

    private void initViews() {
        // Flips the flag on the adapter's own item. registerAction reads these flags directly, so
        // there is no separate list of selected buildings.
        mBuildGridView.setOnItemClickListener((parent, view, position, id) -> {
            SchoolBuildingInfo info = mRegisterBuildAdapter.getBuildListData().get(position);
                info.setChecked(!info.isChecked());
                mRegisterBuildAdapter.notifyDataSetChanged();
        });
        mEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hides the clear icon while the field is empty and shows it once there is text.
                // The isShown check skips redundant setVisibility calls.
                if (TextUtils.isEmpty(editable.toString())) {
                    mImageClearName.setVisibility(View.INVISIBLE);
                } else {
                    if (!mImageClearName.isShown()) {
                        mImageClearName.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    mImageClearPhone.setVisibility(View.INVISIBLE);
                } else {
                    if (!mImageClearPhone.isShown()) {
                        mImageClearPhone.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @OnClick({R.id.image_clear_name, R.id.image_clear_phone, R.id.text_action_sms,R.id.text_confirm})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_clear_name:
                mEditName.setText("");
                mImageClearName.setVisibility(View.INVISIBLE);
                break;
            case R.id.image_clear_phone:
                mEditPhone.setText("");
                mImageClearPhone.setVisibility(View.INVISIBLE);
                break;
            case R.id.text_action_sms:
                //点击发送验证码
                String editPhone = mEditPhone.getText().toString();
                // An empty number shows one warning and a number that fails DataUtil.isPhone shows
                // another. Only a number that passes both checks reaches the presenter.
                if (TextUtils.isEmpty(editPhone)) {
                    showWarning(getString(R.string.text_tel_empty));
                    return;
                }
                if (!DataUtil.isPhone(editPhone)) {
                    showWarning(getString(R.string.text_tel_error));
                    return;
                }
                //获取验证码
                mRegisterDeliveryPresenter.getDeliverySmsCode(editPhone);
                break;
            case R.id.text_confirm:
                //提交
                registerAction();
                break;
        }
    }

    /**
     * 注册按钮
     */
    private void registerAction() {
        // Checks run in the order phone, code, name, then buildings, and only the first failing
        // one is shown.
        String editPhone = mEditPhone.getText().toString();
        String smsCode = mEditSmsCode.getText().toString();
        String editName = mEditName.getText().toString();
        // Only checks that the phone is not empty; the format check with DataUtil.isPhone runs
        // only when requesting the code.
        if (TextUtils.isEmpty(editPhone)) {
            showWarning(getString(R.string.text_tel_empty));
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            showWarning(getString(R.string.text_pwd_empty));
            return;
        }
        if (TextUtils.isEmpty(editName)) {
            showWarning(getString(R.string.text_hint_real_name));
            return;
        }
        List<SchoolBuildingInfo> buildListData = mRegisterBuildAdapter.getBuildListData();
        List<String> ids = new ArrayList<>();
        // A null or empty building list leaves ids empty, which leads to the warning below.
        if (buildListData != null && buildListData.size() > 0) {
            for (int i = 0; i < buildListData.size(); i++) {
                SchoolBuildingInfo info = buildListData.get(i);
                if (info.isChecked())
                    ids.add(info.getId());
            }
        }
        // For example, with buildings A checked, B unchecked and C checked, ids becomes [A's id,
        // C's id]. With nothing checked, the user sees a warning and no request is sent.
        if (ids.size() > 0) {
            RegisterDeliveryParams params = new RegisterDeliveryParams();
            params.setBuildingIds(ids);
            params.setPhone(editPhone);
            params.setCode(smsCode);
            params.setRealName(editName);
            params.setSchool(mSchool);
            mRegisterDeliveryPresenter.registerDelivery(params);
        } else {
            showWarning("请选择配送范围");
        }

    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        // An empty or null school hides the school row, shows the empty notice and makes the
        // confirm button unclickable with a grey background.
        mSchool = userInfo.getSchool();
            if (mSchool != null && !TextUtils.isEmpty(mSchool)) {
                // Shows the school name followed by a colon.
                mTextSchool.setText(String.format("%s:", userInfo.getSchoolName()));
                mTextEmptySchool.setVisibility(View.INVISIBLE);
                mLinearSchool.setVisibility(View.VISIBLE);
                //获取对应校区楼栋信息
                mRegisterDeliveryPresenter.getBuildingList(mSchool);
                //设置可以点击
                mTextConfirm.setClickable(true);
                mTextConfirm.setBackground(ContextCompat.getDrawable(this,R.drawable.btn_submit_pay_selector));
            } else {
                mTextEmptySchool.setVisibility(View.VISIBLE);
                mLinearSchool.setVisibility(View.GONE);
                //不可以点击
                mTextConfirm.setClickable(false);
                mTextConfirm.setBackground(ContextCompat.getDrawable(this,R.drawable.gray_bg_shape));
        }
    }

    @Override
    public void setRegisterBuildAdapter(RegisterBuildAdapter registerBuildAdapter) {
        this.mRegisterBuildAdapter = registerBuildAdapter;
        mBuildGridView.setAdapter(registerBuildAdapter);
    }

    @Override
    public void onSmsCode(String msg) {
        showSuccess(msg);
        //开始60s倒计时
        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(60 * 1000, 1000);
        // Only the timer from the latest code request is held, and that is the one onDestroy
        // cancels.
        mCountDownTimerUtils = countDownTimerUtils;
        countDownTimerUtils.start();
        countDownTimerUtils.setOnDownTimerListener(new CountDownTimerUtils.OnDownTimerListener() {
            @Override
            public void currentMillis(long seconds) {
                mTextActionSms.setClickable(false);
                mTextActionSms.setText(seconds + getString(R.string.sms_code_later));
            }

            @Override
            public void onTimeFinished() {
                mTextActionSms.setClickable(true);
                mTextActionSms.setText(getString(R.string.get_again));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating views after the activity is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRegisterResult(boolean state, String msg) {
        if (state) {
            //跳转到审核中界面
            Intent intent = new Intent(this, RegisterDeliveryFinishActivity.class);
            // Passes the server message as "describe", together with a fixed waiting message and
            // the audit value "WAIT". finish() then removes this form from the back stack.
            intent.putExtra("describe",msg);
            intent.putExtra("msg","审核中，请稍等");
            intent.putExtra("audit","WAIT");
            startActivity(intent);
            this.finish();
        } else {
            showWarning(msg);
        }
    }
}
