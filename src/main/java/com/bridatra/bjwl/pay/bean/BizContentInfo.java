/*
 * Amounts and codes are plain strings; Lombok @Data generates accessors such as getOut_trade_no,
 * keeping the underscores.
 */
package com.bridatra.bjwl.pay.bean;

import lombok.Data;

/**
 * 支付请求数据对象
 */
@Data
public class BizContentInfo {

    private String body;

    private String subject;

    private String out_trade_no;

    private String total_amount;

    private String product_code;
}
