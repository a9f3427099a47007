/*
 * Shows a titled screen with two entries that each open a document screen: the agreement text
 * opens AgreementActivity and the privacy text opens PrivacyActivity, both through the bound
 * onViewClick.
 */
package com.bridatra.bjwl.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;

public class PrivacyListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_list);
        // Binding must follow setContentView so both clickable ids exist in the inflated layout.
        ButterKnife.bind(this);
        initToolBar(true);
        mTitle.setText("我来用户协议");
    }

    @OnClick({R.id.text_agreement,R.id.text_privacy})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.text_agreement:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.text_privacy:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
        }
    }

}
