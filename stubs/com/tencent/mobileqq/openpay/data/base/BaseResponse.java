// Stand-in for QQ wallet's BaseResponse (a vendor jar): an answer with its code (0 = success).
package com.tencent.mobileqq.openpay.data.base;

public class BaseResponse {
    public int retCode = -1;
    public String retMsg;

    public boolean isSuccess() { return retCode == 0; }
}
