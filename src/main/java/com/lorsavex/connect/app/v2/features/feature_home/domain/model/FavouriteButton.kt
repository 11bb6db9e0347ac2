/*
 * An Android Parcelable model for one favourite tab, holding its id, enabled flag and position.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.lorsavex.connect.app.v2.features.feature_home.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FavouriteButton(
    var tabId: String? = "",
    var enabled: Boolean = false,
    var pos: Int = 0
) : Parcelable {
    /**
     * Reads in the order written: the string, then the byte, then the int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tabId)
        // Booleans travel as a byte. 1 is written for true, and any non-zero byte is read back as
        // true.
        parcel.writeByte(if (enabled) 1 else 0)
        parcel.writeInt(pos)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FavouriteButton> {
        override fun createFromParcel(parcel: Parcel): FavouriteButton {
            return FavouriteButton(parcel)
        }

        override fun newArray(size: Int): Array<FavouriteButton?> {
            return arrayOfNulls(size)
        }
    }
}
