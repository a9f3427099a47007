/*
 * Extends the common library's parcelable payment type with four more strings. The parcel layout
 * is the parent's fields followed by appId, order_no, orderNo and orderString, and reading and
 * writing must keep that order. order_no and orderNo are separate fields, each parcelled and
 * returned on its own.
 */
package com.bridatra.bjwl.order.bean;

import android.os.Parcel;

/**
 * The pay answer of POST /order/pay: commonlibrary's WeChat parameters plus the order and the other SDKs' fields.
 */
public class WeChatOrderInfo extends com.example.commonlibrary.bean.WeChatOrderInfo {
    private String appId;
    private String order_no;
    private String orderNo;
    private String orderString;

    public WeChatOrderInfo(Parcel in) {
        // The parent must read its own fields first, because writeToParcel writes them before the
        // four strings here.
        super(in);
        appId = in.readString();
        order_no = in.readString();
        orderNo = in.readString();
        orderString = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(appId);
        dest.writeString(order_no);
        dest.writeString(orderNo);
        dest.writeString(orderString);
    }

    /**
     * This class declares its own CREATOR, so unparcelling as this class builds this type and
     * reads the four extra strings.
     */
    public static final Creator<WeChatOrderInfo> CREATOR = new Creator<WeChatOrderInfo>() {
        @Override
        public WeChatOrderInfo createFromParcel(Parcel in) {
            return new WeChatOrderInfo(in);
        }

        @Override
        public WeChatOrderInfo[] newArray(int size) {
            return new WeChatOrderInfo[size];
        }
    };

    public String getAppId() { return appId; }
    public String getOrder_no() { return order_no; }
    public String getOrderNo() { return orderNo; }
    public String getOrderString() { return orderString; }
}
