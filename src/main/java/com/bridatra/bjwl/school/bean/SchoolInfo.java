/*
 * Makes the common library's school type parcelable by writing its properties through getters and
 * restoring them through setters. Ten strings, then two booleans as bytes, then the location
 * string go out in a fixed order that the parcel constructor mirrors exactly.
 */
package com.bridatra.bjwl.school.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app's school, commonlibrary's SchoolInfo made Parcelable (passed as the "schoolInfo" extra).
 */
public class SchoolInfo extends com.example.commonlibrary.bean.SchoolInfo implements Parcelable {

    /**
     * Declared explicitly because adding the parcel constructor removes the implicit default one,
     * and instances are still created without a parcel.
     */
    public SchoolInfo() {
    }

    protected SchoolInfo(Parcel in) {
        // Every string goes through emptyIfNull, so a field that was null when written comes back
        // as an empty string; after a round trip, null and empty can no longer be told apart.
        setAddress(emptyIfNull(in.readString()));
        setColor(emptyIfNull(in.readString()));
        setCreatedDate(emptyIfNull(in.readString()));
        setId(emptyIfNull(in.readString()));
        setLogo(emptyIfNull(in.readString()));
        setMapPoint(emptyIfNull(in.readString()));
        setMapRange(emptyIfNull(in.readString()));
        setModifiedDat(emptyIfNull(in.readString()));
        setName(emptyIfNull(in.readString()));
        setPayTypes(emptyIfNull(in.readString()));
        setState(in.readByte() != 0);
        setCheck(in.readByte() != 0);
        setLocation(emptyIfNull(in.readString()));
    }

    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getAddress());
        dest.writeString(getColor());
        dest.writeString(getCreatedDate());
        dest.writeString(getId());
        dest.writeString(getLogo());
        dest.writeString(getMapPoint());
        dest.writeString(getMapRange());
        dest.writeString(getModifiedDat());
        dest.writeString(getName());
        dest.writeString(getPayTypes());
        dest.writeByte((byte) (getState() ? 1 : 0));
        dest.writeByte((byte) (isCheck() ? 1 : 0));
        dest.writeString(getLocation());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SchoolInfo> CREATOR = new Creator<SchoolInfo>() {
        @Override
        public SchoolInfo createFromParcel(Parcel in) {
            return new SchoolInfo(in);
        }

        @Override
        public SchoolInfo[] newArray(int size) {
            return new SchoolInfo[size];
        }
    };
}
