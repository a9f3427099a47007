/*
 * Holds the string parameters for paying an errand order; Lombok @Data supplies accessors,
 * equality and toString.
 */
package com.bridatra.bjwl.errands.bean;

import lombok.Data;

@Data
public class ErrandsPayParams {

  private String app_id;
  private String device_info;
  private String from;
  private String orderNo;
  private String pay_type;
  private String trade_type;

}
