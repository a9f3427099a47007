/*
 * Lombok data holder for a delivery person; sex may be null.
 */
package com.bridatra.bjwl.order.bean;

import lombok.Data;

@Data
public class DeliveryMan {
    private String delivery;
    private String openId;
    private String phone;
    private String realName;
    private Integer sex;
}
