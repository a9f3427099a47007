// Stand-in for QQ wallet's IOpenApi (a vendor jar): see OpenApiFactory.
package com.tencent.mobileqq.openpay.api;

import android.content.Intent;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

public interface IOpenApi {
    boolean handleIntent(Intent intent, IOpenApiListener listener);

    boolean isMobileQQSupportApi(String api);

    boolean execApi(PayApi api);
}
