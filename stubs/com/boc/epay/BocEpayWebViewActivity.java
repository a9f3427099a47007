// Stand-in for BOC ePay's web screen (a vendor SDK; no bank here): nothing is paid; it closes at once.
package com.boc.epay;

import android.app.Activity;
import android.os.Bundle;

public class BocEpayWebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
