package com.bridatra.bjwl.order.view;

import com.bridatra.bjwl.order.adapter.AddressListAdapter;
import com.bridatra.bjwl.order.bean.AddressInfo;

import java.util.List;

/**
 * Two adapters arrive together, one for history and one for the main list.
 */
public interface IAddressListView {

    void setAdapter(AddressListAdapter historyAdapter, AddressListAdapter adapter);

    void setAddressList(List<AddressInfo> list);

    void setDefaultAddress(AddressInfo address);

    /** A login that timed out (the address window of another version, AddressListWindow). */
    default void onLoginTimeOut() {
    }

}
