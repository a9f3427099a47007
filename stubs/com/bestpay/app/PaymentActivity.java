// Stand-in for BestPay's payment screen (a vendor SDK; no BestPay here): returns PaymentTask.resultCode and closes.
package com.bestpay.app;

import android.app.Activity;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(PaymentTask.resultCode);
        finish();
    }
}
