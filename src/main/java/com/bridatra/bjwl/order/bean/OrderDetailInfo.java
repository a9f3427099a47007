/*
 * Holds one order's details as a mutable bean, with timestamps as strings, amounts as ints, and
 * nested store, address, delivery and item objects.
 */
package com.bridatra.bjwl.order.bean;

import com.bridatra.bjwl.seller.bean.StoreInfo;

import java.util.List;

import lombok.Data;

/**
 * Lombok builds accessors, equals, hashCode and toString from every field, so a new field changes
 * equality.
 */
@Data
public class OrderDetailInfo {
    private String bee;
    private String bee_confirm_time;
    private String complete_time;
    private String coupon;
    private String create_time;
    private String delivery_complete_time;
    /**
     * Unset int amounts stay 0, indistinguishable from a real zero.
     */
    private int delivery_fee;
    private String delivery_time;
    private String delivery_type;
    private String id;
    private int money;
    private String order_no;
    private int pay_money;
    private String pay_time;
    private String refund_complete_time;
    private String refund_start_time;
    private String remark;
    private String school;
    private String seller;
    private String state;
    private String store;
    private String store_confirm_time;
    private String union_order_no;
    private String user;
    private StoreInfo store_info;
    private AddressInfo address;
    private int packing_fee;
    private String refundState;
    private DeliveryMan deliveryMan;
    /**
     * Null until set, since there is no initializer.
     */
    private List<OrderFoodListInfo> details;
}
