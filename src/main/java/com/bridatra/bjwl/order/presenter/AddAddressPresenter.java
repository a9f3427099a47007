/*
 * Declares saving a delivery address and deleting one by its id.
 */
package com.bridatra.bjwl.order.presenter;

import com.bridatra.bjwl.order.bean.params.UserAddressParams;

public interface AddAddressPresenter {
    /**
     *  保存收货地址
     * @param params
     */
    void saveDeliveryAddress(UserAddressParams params);

    /**
     * 删除收货地址
     * @param id
     */
    void deleteDeliveryAddress(String id);
}
