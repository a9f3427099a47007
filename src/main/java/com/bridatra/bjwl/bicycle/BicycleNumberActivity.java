/*
 * Lets the user type a bike number by hand and sends it to the bicycle main screen in place of a
 * scan. Submitting an empty field shows a warning and does nothing else; any other text opens the
 * main screen and closes this one.
 */
package com.bridatra.bjwl.bicycle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;

public class BicycleNumberActivity extends BaseActivity {
    @BindView(R.id.bicycle_number_commit)
    Button mBtnCommit;
    @BindView(R.id.bicycle_number)
    EditText mEdtNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bicycle_number);
        StatusNavigationUtils.setStatusBarColor(this, 0);
        initStatusBarColor();
        initToolBar(true);
        ButterKnife.bind(this);
        mTitle.setText("输入单车编号");
        mTextAction.setVisibility(View.INVISIBLE);
        initViews();
    }

    /**
     * Only an empty field is rejected; a value made only of spaces passes the check and is sent as
     * typed.
     */
    private void initViews() {
        mBtnCommit.setOnClickListener(view -> {
            String edtText = mEdtNumber.getText().toString();
            if (TextUtils.isEmpty(edtText)) {
                showWarning("请输入单车编码");
                return;
            }
            Intent intent = new Intent(this, BicycleMainActivity.class);
            // With CLEAR_TOP, any activities above an existing BicycleMainActivity in the task are
            // closed, and finish() also removes this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("qr_scan_result", edtText);
            startActivity(intent);
            finish();
        });
    }
}
