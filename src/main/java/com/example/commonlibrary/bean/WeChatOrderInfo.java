/*
 * Carries WeChat pay parameters and can be passed between Android components as a Parcelable. The
 * fields are read-only through getters and are filled from a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR is what Android uses to rebuild
 * instances.
 */
package com.example.commonlibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * WeChat pay parameters as the order-pay answer carries them.
 */
public class WeChatOrderInfo implements Parcelable {
    private String appid;
    private String partnerid;
    private String prepay_id;
    private String noncestr;
    private String timestamp;
    private String sign;

    public WeChatOrderInfo(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them: appid, partnerid,
        // prepay_id, noncestr, timestamp, sign. A new field has to be added at the same position
        // in both places, or every later value shifts.
        appid = in.readString();
        partnerid = in.readString();
        prepay_id = in.readString();
        noncestr = in.readString();
        timestamp = in.readString();
        sign = in.readString();
    }

    /**
     * Parcelable requires a public static field named CREATOR; newArray serves Parcel's array
     * reads.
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

    public String getAppid() { return appid; }
    public String getPartnerid() { return partnerid; }
    public String getPrepay_id() { return prepay_id; }
    public String getNoncestr() { return noncestr; }
    public String getTimestamp() { return timestamp; }
    public String getSign() { return sign; }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appid);
        dest.writeString(partnerid);
        dest.writeString(prepay_id);
        dest.writeString(noncestr);
        dest.writeString(timestamp);
        dest.writeString(sign);
    }
}
