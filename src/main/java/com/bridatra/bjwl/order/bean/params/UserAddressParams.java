/*
 * Holds request fields only, with Lombok accessors. Unlike AddressInfo it has a user field and
 * lacks phone, deliveryFee and checked.
 */
package com.bridatra.bjwl.order.bean.params;

import lombok.Data;

/**
 * Body of POST /data/user/address/save (id set when editing).
 */
@Data
public class UserAddressParams {
    private String id;
    private String user;
    private String name;
    private String tel;
    private String address;
    private String building;
    private String buildingId;
    private String school;
    private String schoolId;
    private boolean isDefault;
}
