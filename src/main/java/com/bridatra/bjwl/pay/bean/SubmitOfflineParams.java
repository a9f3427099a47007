/*
 * Lombok data holder for an offline payment submission's fee and parties.
 */
package com.bridatra.bjwl.pay.bean;

import lombok.Data;

@Data
public class SubmitOfflineParams {
    private int payFee;
    private String platform;
    private String store;
    private String type;
    private String user;
}
