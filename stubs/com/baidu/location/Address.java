// Stand-in for Baidu's location Address (BaiduMapSDK_Location, not served): the address of a position.
package com.baidu.location;

public class Address {
    public final String address;
    public final String street;

    Address(String address, String street) {
        this.address = address;
        this.street = street;
    }
}
