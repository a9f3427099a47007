// Stand-in for QQ wallet's OpenApiFactory (a vendor jar; no QQ here). The IOpenApi it makes reports QQ as unable to pay unless a
// test sets qqInstalled; a payment sent then answers cancelled (retCode -1) unless a test sets payResult to 0 (paid).
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;
import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public class OpenApiFactory {
    public static boolean qqInstalled;
    public static int payResult = -1;

    public static IOpenApi getInstance(Context context, String appId) {
        return new IOpenApi() {
            private IOpenApiListener listener;

            @Override
            public boolean handleIntent(Intent intent, IOpenApiListener l) {
                listener = l;
                return false;
            }

            @Override
            public boolean isMobileQQSupportApi(String api) { return qqInstalled; }

            @Override
            public boolean execApi(PayApi api) {
                if (!qqInstalled || listener == null) return false;
                PayResponse response = new PayResponse();
                response.retCode = payResult;
                response.retMsg = payResult == 0 ? "paid" : "cancelled";
                listener.onOpenResponse(response);
                return true;
            }
        };
    }
}
