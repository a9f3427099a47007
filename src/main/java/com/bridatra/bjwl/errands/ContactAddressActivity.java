/*
 * Lets the user enter a contact's name, phone and address, checks that none is empty, and returns
 * them to the calling screen as a ContactUserInfo extra. The back button closes the screen without
 * setting a result.
 */
package com.bridatra.bjwl.errands;

import android.content.Intent;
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
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.errands.bean.ContactUserInfo;

public class ContactAddressActivity extends BaseActivity {

    @BindView(R.id.edit_contact_name)
    EditText mEditContactName;
    @BindView(R.id.edit_contact_tel)
    EditText mEditContactTel;
    @BindView(R.id.edit_contact_address)
    EditText mEditContactAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_buying_address);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        // Binding comes after setContentView because ButterKnife looks up the views in the
        // inflated layout.
        ButterKnife.bind(this);
        initToolBar(true);
        mTitle.setText("地址编辑");
    }

    @OnClick({R.id.image_back, R.id.text_save_address})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.text_save_address:
                // Fields are checked in the order name, phone, address. The first empty one shows
                // its warning and stops the save, so only one warning appears at a time.
                // TextUtils.isEmpty rejects only null or zero-length text, so a name made of
                // spaces passes.
                String name = mEditContactName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showWarning("请输入称呼");
                    return;
                }
                String tel = mEditContactTel.getText().toString();
                if (TextUtils.isEmpty(tel)) {
                    showWarning(getString(R.string.text_tel_empty));
                    return;
                }
                String address = mEditContactAddress.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    showWarning("请输入详细地址");
                    return;
                }
                ContactUserInfo contactUserInfo = new ContactUserInfo();
                contactUserInfo.setAddress(address);
                contactUserInfo.setName(name);
                contactUserInfo.setTel(tel);
                // Reuses the launching intent as the result, so any extras it carried go back to
                // the caller alongside contactUserInfo.
                Intent intent = getIntent();
                intent.putExtra("contactUserInfo",contactUserInfo);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
