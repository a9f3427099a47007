/*
 * Lombok data holder for an order refund request, with the store's and the payment platform's
 * handling results and times; @Data generates its getters, setters, equals and toString.
 */
package com.bridatra.bjwl.order.bean.params;

import lombok.Data;

@Data
public class RefundParams {
    private String describe;
    private boolean finish;
    private String[] imgUrlArr;
    private String orderNo;
    private boolean payPlatfromHandleResult;
    private String payPlatfromHandleTime;
    private String reason;
    private String refundPlatfrom;
    private int refundFee;
    private String refundType;
    private String state;
    private String storeHandleReason;
    private boolean storeHandleResult;
    private String storeHandleTime;
}
