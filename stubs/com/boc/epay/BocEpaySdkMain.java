// Stand-in for BOC ePay's SDK entry (a vendor SDK; no bank here): opens the ePay screen with the order, which closes unpaid.
package com.boc.epay;

import android.app.Activity;
import android.content.Intent;

public class BocEpaySdkMain {
    public interface OnPayResultListener {
        boolean onResult(String key, String value);
    }

    public static void gotoEpay(Activity activity, String payLoad, OnPayResultListener listener) {
        activity.startActivity(new Intent(activity, BocEpayWebViewActivity.class).putExtra("poststring", payLoad));
    }
}
