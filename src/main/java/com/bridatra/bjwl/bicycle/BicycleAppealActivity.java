/*
 * Shows the billing-appeal screen on top of the fault-report layout. It makes the status bar
 * transparent, sets up the toolbar with the title 计费申诉 and a hidden action text, and puts the
 * appeal-type prompt into the type field.
 */
package com.bridatra.bjwl.bicycle;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.translucentparent.StatusNavUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;

/**
 * @Description 计费申诉
 */
public class BicycleAppealActivity extends BaseActivity {

    @BindView(R.id.bicycle_fault_or_appeal_type)
    TextView mTxtType;
    @BindView(R.id.bicycle_fault_report_grid)
    GridView mGridView;
    @BindView(R.id.bicycle_fault_report_no)
    TextView mTxtNo;
    @BindView(R.id.bicycle_fault_report_reason)
    EditText mEdtReason;
    @BindView(R.id.bicycle_fault_report_commit)
    TextView mBtnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout ids carry the fault-report prefix; the texts set below are what turn this
        // screen into an appeal.
        setContentView(R.layout.activity_bicycle_fault_report);
        StatusNavUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        initToolBar(true);
        // Views must be bound before initViews, which reads the bound fields.
        ButterKnife.bind(this);
        mTitle.setText("计费申诉");
        mTextAction.setVisibility(View.INVISIBLE);
        initViews();
    }

    private void initViews() {
        mTxtType.setText("选择申诉类型（必填）");
        mGridView.setOnItemClickListener((parent, view, position, id) -> {

        });
        mBtnCommit.setOnClickListener(view -> {

        });
    }
}
