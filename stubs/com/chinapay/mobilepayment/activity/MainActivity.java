// Stand-in for ChinaPay's payment screen (a vendor SDK; no bank here): it answers "cancelled" (respCode "9999") for the order
// it was given and closes, unless a test sets respCode to "0000" (paid) first.
package com.chinapay.mobilepayment.activity;

import android.app.Activity;
import android.os.Bundle;
import com.chinapay.mobilepayment.global.ResultInfo;
import com.chinapay.mobilepayment.utils.Utils;

public class MainActivity extends Activity {
    public static String respCode = "9999";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setResultInfo(new ResultInfo(respCode, getIntent().getStringExtra("orderInfo")));
        finish();
    }
}
