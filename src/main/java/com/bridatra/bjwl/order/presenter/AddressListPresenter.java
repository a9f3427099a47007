/*
 * Declares fetching a user's delivery addresses for a school and reading the list back.
 */
package com.bridatra.bjwl.order.presenter;

import com.bridatra.bjwl.order.bean.AddressInfo;

import java.util.List;

public interface AddressListPresenter {
    void getDeliveryAddress(String userId,String schoolId);

    List<AddressInfo> getAddressList();
}
