/*
 * Shows a notes text for the take flow, passed in as the "info" extra. The main button forwards
 * the school, min and max extras unchanged to PublishTakeActivity and closes this screen. The
 * toolbar action opens MyTakeActivity and leaves this screen on the back stack.
 */
package com.bridatra.bjwl.take;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;

/**
 * 注意事项页面
 */

public class TakeReadActivity extends BaseActivity {

    @BindView(R.id.text_take_info)
    TextView mTextTakeInfo;

    private String mSchool;

    /**
     * Limits received from the intent, default 0, and only passed on to PublishTakeActivity.
     */
    private int min, max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_read);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarWhite();
        initToolBar(true);
        ButterKnife.bind(this);
        // The title, toolbar, back image and action text are restyled after initToolBar(true) and
        // binding have run.
        mTitle.setText(getString(R.string.text_register_delivery_title));
        mTitle.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.main_theme_color));
        mImageBack.setImageResource(R.drawable.ic_seckill_back);

        mTextAction.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        mTextAction.setText(getString(R.string.text_mine));
        Intent intent = getIntent();
        mSchool = intent.getStringExtra("school");
        String info = intent.getStringExtra("info");
        min = intent.getIntExtra("min", 0);
        max = intent.getIntExtra("max", 0);
        mTextTakeInfo.setText(info);
    }

    @OnClick(R.id.text_action_meal)
    public void onViewClick() {
        Intent intent = new Intent(this, PublishTakeActivity.class);
        intent.putExtra("school", mSchool);
        intent.putExtra("min", min);
        intent.putExtra("max", max);
        startActivity(intent);
        // Finishing here means back from the publish screen skips this notes page.
        finish();
    }

    @Override
    protected void onActionBtnClick() {
        Intent intent = new Intent(this, MyTakeActivity.class);
        startActivity(intent);
    }
}
