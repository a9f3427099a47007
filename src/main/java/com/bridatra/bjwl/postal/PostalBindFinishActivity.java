/*
 * A screen that only inflates its layout on creation; it holds no state and handles no input or
 * results.
 */
package com.bridatra.bjwl.postal;

import android.os.Bundle;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;

public class PostalBindFinishActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postal_bind_finish);
    }

}
