/*
 * Lombok @Data generates accessors for an address with building, contact name and phone.
 */
package com.bridatra.bjwl.order.bean.params;

import lombok.Data;

@Data
public class AddressParams {

    private String address;

    private String building;

    private String name;

    private String tel;

    private String buildingName;
}
