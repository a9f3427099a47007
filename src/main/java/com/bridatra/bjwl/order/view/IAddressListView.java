package com.bridatra.bjwl.order.view;

import com.bridatra.bjwl.order.adapter.AddressListAdapter;
import com.bridatra.bjwl.order.bean.AddressInfo;

import java.util.List;

/**
 * Two adapters arrive together, one for the usable addresses and one for the disabled ones.
 */
public interface IAddressListView {

    void setAdapter(AddressListAdapter adapter, AddressListAdapter disableAdapter);

    void setAddressList(List<AddressInfo> list);

    void setDefaultAddress(AddressInfo address);

    /** A login that timed out (the address window of another version, AddressListWindow). */
    default void onLoginTimeOut() {
    }

}
