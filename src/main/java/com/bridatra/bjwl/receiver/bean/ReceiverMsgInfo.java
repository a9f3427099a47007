/*
 * Plain holder of five string fields; Lombok @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.bridatra.bjwl.receiver.bean;

import lombok.Data;

@Data
public class ReceiverMsgInfo {
    private String orderNo;

    private String pushMsg;

    private String pushTime;

    private String state;

    private String type;
}
