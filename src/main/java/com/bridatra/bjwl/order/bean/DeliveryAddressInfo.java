package com.bridatra.bjwl.order.bean;

import java.util.List;

import lombok.Data;

/**
 * The member's addresses for a school: usable ones in list, the others in disabledList.
 */
@Data
public class DeliveryAddressInfo {
    private List<AddressInfo> list;
    private List<AddressInfo> disabledList;
}
