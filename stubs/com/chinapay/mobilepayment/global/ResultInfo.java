// Stand-in for ChinaPay's ResultInfo (a vendor SDK): the answer of the last payment (respCode "0000" = paid).
package com.chinapay.mobilepayment.global;

public class ResultInfo {
    private static String orderInfo;
    private final String respCode;

    public ResultInfo(String respCode, String orderInfo) {
        this.respCode = respCode;
        ResultInfo.orderInfo = orderInfo;
    }

    public String getRespCode() { return respCode; }

    public static String getOrderInfo() { return orderInfo; }
}
