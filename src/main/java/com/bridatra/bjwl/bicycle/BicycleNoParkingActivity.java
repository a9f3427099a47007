/*
 * Shows the no-parking-zone screen: it sets the layout, colours the status bar, and sets up the
 * toolbar with its title and a hidden action text. It keeps no state and handles no input of its
 * own.
 */
package com.bridatra.bjwl.bicycle;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;

public class BicycleNoParkingActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bicycle_no_parking);
        StatusNavigationUtils.setStatusBarColor(this,0);
        initStatusBarColor();
        initToolBar(true);
        ButterKnife.bind(this);
        mTitle.setText("禁停区");
        mTextAction.setVisibility(View.INVISIBLE);
    }
}
