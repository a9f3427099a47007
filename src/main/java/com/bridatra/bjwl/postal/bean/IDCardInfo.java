/*
 * Carries the text fields read from an ID card between activities as a Parcelable, with Lombok
 * accessors and a no-argument constructor for filling it field by field. All eight fields are
 * strings, parcelled in one fixed order that both the parcel constructor and writeToParcel must
 * follow.
 */
package com.bridatra.bjwl.postal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * What ID-card recognition read from both sides of the card (PostalOCRActivity → PostalOCRInfoActivity).
 */
@Data
@NoArgsConstructor
public class IDCardInfo implements Parcelable {
    private String name;
    private String gender;
    private String idNumber;
    private String address;
    private String expiryDate;
    private String signDate;
    private String issueAuthority;
    private String cardType;

    /**
     * Null strings survive the round trip, because readString returns null for a null written by
     * writeString, so unset fields stay null on the receiving side.
     */
    protected IDCardInfo(Parcel in) {
        name = in.readString();
        gender = in.readString();
        idNumber = in.readString();
        address = in.readString();
        expiryDate = in.readString();
        signDate = in.readString();
        issueAuthority = in.readString();
        cardType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(gender);
        dest.writeString(idNumber);
        dest.writeString(address);
        dest.writeString(expiryDate);
        dest.writeString(signDate);
        dest.writeString(issueAuthority);
        dest.writeString(cardType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IDCardInfo> CREATOR = new Creator<IDCardInfo>() {
        @Override
        public IDCardInfo createFromParcel(Parcel in) {
            return new IDCardInfo(in);
        }

        @Override
        public IDCardInfo[] newArray(int size) {
            return new IDCardInfo[size];
        }
    };
}
