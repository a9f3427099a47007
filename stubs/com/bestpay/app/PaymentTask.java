// Stand-in for BestPay's PaymentTask (a vendor SDK; no BestPay here): pay() answers the activity's request 1000 with
// RESULT_CANCELED through PaymentActivity, unless a test sets resultCode to Activity.RESULT_OK.
package com.bestpay.app;

import android.app.Activity;
import android.content.Intent;

public class PaymentTask {
    public static int resultCode = Activity.RESULT_CANCELED;
    private final Activity activity;

    public PaymentTask(Activity activity) { this.activity = activity; }

    public void pay(String order, String key) {
        activity.startActivityForResult(new Intent(activity, PaymentActivity.class).putExtra("order", order), 1000);
    }
}
