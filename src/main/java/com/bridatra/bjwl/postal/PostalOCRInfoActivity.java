/*
 * Shows the IDCardInfo that PostalOCRActivity passes under the "IDCardInfo" extra in labelled text
 * views, then moves on to PostalFaceActivity or goes back. The fields are read once in onCreate
 * and nothing on this screen changes them.
 */
package com.bridatra.bjwl.postal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.postal.bean.IDCardInfo;

/**
 * 邮政营业-实名登记-身份证识别详情
 */
public class PostalOCRInfoActivity extends BaseActivity {

    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.text_gender)
    TextView mTextGender;
    @BindView(R.id.text_card_type)
    TextView mTextCardType;
    @BindView(R.id.text_card_number)
    TextView mTextCardNum;
    @BindView(R.id.text_card_date)
    TextView mTextCardDate;
    @BindView(R.id.text_card_unit)
    TextView mTextCardUnit;
    @BindView(R.id.text_card_address)
    TextView mTextCardAddress;


    private IDCardInfo mIDCardInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postal_o_c_r_info);
        ButterKnife.bind(this);
        // The key must match the putExtra key in PostalOCRActivity; if the extra is absent the
        // result is null and initViews leaves the layout's own text.
        mIDCardInfo = getIntent().getParcelableExtra("IDCardInfo");
        initViews();
    }


    private void initViews(){
        if(mIDCardInfo != null){
            mTextName.setText(mIDCardInfo.getName());
            mTextGender.setText(mIDCardInfo.getGender());

            mTextCardType.setText(mIDCardInfo.getCardType());
            mTextCardNum.setText(mIDCardInfo.getIdNumber());
            // Concatenation turns a missing date into the text null, so a card read only on its
            // front shows null-null.
            mTextCardDate.setText(mIDCardInfo.getSignDate() + "-" + mIDCardInfo.getExpiryDate());
            mTextCardUnit.setText(mIDCardInfo.getIssueAuthority());
            mTextCardAddress.setText(mIDCardInfo.getAddress());
        }
    }


    @OnClick({R.id.image_back, R.id.text_action_back, R.id.text_action_step})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.image_back:
            case R.id.text_action_back:
                finish();
                break;
            case R.id.text_action_step:
                Intent intent = new Intent(PostalOCRInfoActivity.this, PostalFaceActivity.class);
                startActivity(intent);
                break;
        }
    }


}
