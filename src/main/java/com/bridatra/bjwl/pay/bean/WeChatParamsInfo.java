/*
 * Plain bean of four string fields with Lombok-generated getters and setters.
 */
package com.bridatra.bjwl.pay.bean;

import lombok.Data;

@Data
public class WeChatParamsInfo {
    private String mch_id;
    private String app_id;
    private String app_secret;
    private String key;
}
