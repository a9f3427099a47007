/*
 * A screen that only inflates its layout on creation, with no fields, input handling or result
 * processing.
 */
package com.bridatra.bjwl.postal;

import android.os.Bundle;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;

public class PostalInfoEditActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posta_info_edit);
    }
}
