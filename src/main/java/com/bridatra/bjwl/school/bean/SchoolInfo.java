package com.bridatra.bjwl.school.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app's school, commonlibrary's SchoolInfo made Parcelable (passed as the "schoolInfo" extra).
 */
public class SchoolInfo extends com.example.commonlibrary.bean.SchoolInfo implements Parcelable {

    public SchoolInfo() {
    }

    protected SchoolInfo(Parcel in) {
        setAddress(str(in.readString()));
        setColor(str(in.readString()));
        setCreatedDate(str(in.readString()));
        setId(str(in.readString()));
        setLogo(str(in.readString()));
        setMapPoint(str(in.readString()));
        setMapRange(str(in.readString()));
        setModifiedDat(str(in.readString()));
        setName(str(in.readString()));
        setPayTypes(str(in.readString()));
        setState(in.readByte() != 0);
        setCheck(in.readByte() != 0);
        setLocation(str(in.readString()));
    }

    private static String str(String s) {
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
