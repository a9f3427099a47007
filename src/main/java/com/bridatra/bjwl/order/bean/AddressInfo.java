/*
 * Holds one saved address, with Lombok generating accessors, equals, hashCode and toString, and
 * carries it between screens as a Parcelable. The parcel constructor and writeToParcel must handle
 * the twelve fields in the same order and with the same types, so a new field must be added at the
 * same position in both.
 */
package com.bridatra.bjwl.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A saved delivery address of the member (GET /data/user/address/list).
 */
@Data
@NoArgsConstructor
public class AddressInfo implements Parcelable {
    private String id;
    private String name;
    private String tel;
    private String phone;
    private String address;
    private String building;
    private String buildingId;
    private String school;
    private String schoolId;
    private int deliveryFee;
    /**
     * Lombok names the accessors for a boolean field called isDefault isDefault() and
     * setDefault(), not isIsDefault().
     */
    private boolean isDefault;
    /**
     * checked is parcelled too, so a selection state set on one screen arrives with the object on
     * the next.
     */
    private boolean checked;

    protected AddressInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        tel = in.readString();
        phone = in.readString();
        address = in.readString();
        building = in.readString();
        buildingId = in.readString();
        school = in.readString();
        schoolId = in.readString();
        deliveryFee = in.readInt();
        // Booleans travel as one byte each, written as 1 or 0; any non-zero byte reads back as
        // true.
        isDefault = in.readByte() != 0;
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(tel);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(building);
        dest.writeString(buildingId);
        dest.writeString(school);
        dest.writeString(schoolId);
        dest.writeInt(deliveryFee);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel in) {
            return new AddressInfo(in);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };
}
