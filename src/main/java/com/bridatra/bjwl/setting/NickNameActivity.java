/*
 * Screen for editing the user's nickname. onCreate inflates the layout, binds the text field
 * through ButterKnife and shows the toolbar action as a confirm button. Tapping confirm runs
 * onActionBtnClick, which rejects blank input and hands the text to submit. submit sends the name
 * through ApiDataFactory. On success it writes the new name into the cached UserAuthInfo JSON and
 * closes the screen. On failure it shows the reason and keeps the screen open.
 */
package com.bridatra.bjwl.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.common.IPresenter;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.network.ApiDataFactory;

public class NickNameActivity extends BaseActivity {

    @BindView(R.id.edit_nickname)
    EditText mEditNickName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        initToolBar(true);
        // Binding has to come after setContentView, so that edit_nickname already exists in the
        // view tree when mEditNickName is looked up.
        ButterKnife.bind(this);

        mTitle.setText("更改昵称");
        // The toolbar action is shown with the confirm label, and onActionBtnClick below handles
        // the confirm step.
        mTextAction.setVisibility(View.VISIBLE);
        mTextAction.setText(getString(R.string.confirm));
    }


    /**
     * Only the back image is wired here, and it closes the screen without sending anything.
     */
    @OnClick(R.id.image_back)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }


    @Override
    protected void onActionBtnClick() {
        // A name made only of spaces fails the empty check; otherwise the text is sent as typed.
        String nickName = mEditNickName.getText().toString();

        if (TextUtils.isEmpty(nickName.trim())) {
            showWarning("请填写昵称");
            return;
        }

        submit(nickName);
    }

    private void submit(String nickName) {
        ApiDataFactory.setNickName(-1, nickName, new IPresenter() {
            @Override
            public void onSuccess(int tag, Object result) {
                // Only the cached copy is patched: the name is set on the stored user info and the
                // whole object is written back as JSON under "userAuthInfo", so later reads of
                // that key see the new nickname. With no user info the cache is untouched, but
                // success is still shown.
                UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
                if (userAuthInfo.getUserInfo() != null) {
                    userAuthInfo.getUserInfo().setNickname(nickName);
                    ApiCache.getInstance().putString("userAuthInfo", ApiCache.gson.toJson(userAuthInfo));
                }

                showSuccess("修改成功");
                finish();
            }

            @Override
            public void onSuccess(int tag, String result) {

            }

            @Override
            public void onFail(int tag, int code, String reason) {
                // Failure leaves the screen open with the typed text still in the field, so the
                // user can retry; the reason from the request is shown as a warning.
                showWarning(reason);
            }

        });
    }


}
