/*
 * Plain data holder for one errand order as listed, with its address, timing, fee, state and party
 * fields; Lombok's @Data generates the getters, setters, equals, hashCode and toString, so the
 * class has no logic of its own.
 */
package com.bridatra.bjwl.errands.bean;

import lombok.Data;

@Data
public class ErrandsOrderListInfo {

    private String address;
    private String app_id;
    private String appoint_time;
    /**
     * As a primitive boolean this defaults to false when unset, and Lombok names its getter
     * isAppointed rather than getAppointed.
     */
    private boolean appointed;
    private String building;
    private String canteen;
    private String coupon;
    private int coupon_fee;
    private String created_time;
    private String created_date;
    private String delivery;
    private int delivery_fee;
    /**
     * The two rates are floats while every fee field is an int, so fee values hold whole numbers
     * only.
     */
    private float delivery_fee_rate;
    private String delivery_msg;
    private String errands_type;
    private int estimate_fee;
    private int food_fee;
    private String goods;
    private int goodsCount;
    private String id;
    private String mer_split_msg;
    private String order_no;
    private int pack_fee;
    private int pay_fee;
    private String place;
    private String place_id;
    private String platform;
    private String prepay_id;
    private String remark;
    private String school;
    private String seller;
    private int short_no;
    private String state;
    private String store;
    private int tip_fee;
    private float tip_fee_rate;
    private int total_fee;
    private String type;
    private String union_order_no;
    private String user;
    private int weight;

}
