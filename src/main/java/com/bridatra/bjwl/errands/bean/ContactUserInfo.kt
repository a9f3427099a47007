/*
 * Carries a contact's name, tel and address as nullable strings and implements Parcelable
 * manually; writeToParcel and CREATOR must keep the name, tel, address order in step.
 */
package com.bridatra.bjwl.errands.bean

import android.os.Parcel
import android.os.Parcelable

data class ContactUserInfo(var name: String? = null, var tel: String? = null, var address: String? = null): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(tel)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactUserInfo> {
        override fun createFromParcel(parcel: Parcel): ContactUserInfo {
            // Reads strings in the written order: name, tel, address.
            return ContactUserInfo(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ContactUserInfo?> {
            return arrayOfNulls(size)
        }
    }

}
