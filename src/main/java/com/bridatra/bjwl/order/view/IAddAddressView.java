/*
 * Callbacks that report address delete and save outcomes, plus a login timeout.
 */
package com.bridatra.bjwl.order.view;

public interface IAddAddressView {

    void onDeleteAddressResult(boolean success);

    void onSaveAddressResult(int requestCode, boolean success);

    void onLoginTimeOut();
}
