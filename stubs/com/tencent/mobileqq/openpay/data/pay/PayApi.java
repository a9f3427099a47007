// Stand-in for QQ wallet's PayApi (a vendor jar): the payment request; checkParams() requires the signed fields.
package com.tencent.mobileqq.openpay.data.pay;

import android.text.TextUtils;

public class PayApi {
    public String appId, serialNumber, callbackScheme, tokenId, pubAcc, pubAccHint, nonce, bargainorId, sig, sigType;
    public long timeStamp;

    public boolean checkParams() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(tokenId) && !TextUtils.isEmpty(nonce) && !TextUtils.isEmpty(bargainorId)
                && !TextUtils.isEmpty(sig) && !TextUtils.isEmpty(callbackScheme) && timeStamp > 0;
    }
}
