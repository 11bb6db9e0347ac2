/*
 * Carries one person from the people list and implements Parcelable by hand. The Parcel
 * constructor reads the nine strings in exactly the order writeToParcel writes them. CREATOR
 * rebuilds instances from a Parcel through that constructor.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class TeamOrgUserModel(
    val id: String,
    val fullName: String?,
    val hotelName: String?,
    val jobTitle: String?,
    val departmentName: String?,
    val startDate: String?,
    val lengthOfService: String?,
    val avatar: String?,
    val avatarFull: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Any field added, removed or reordered here must be changed the same way in the Parcel
     * constructor, or every later field is read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fullName)
        parcel.writeString(hotelName)
        parcel.writeString(jobTitle)
        parcel.writeString(departmentName)
        parcel.writeString(startDate)
        parcel.writeString(lengthOfService)
        parcel.writeString(avatar)
        parcel.writeString(avatarFull)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR when it unparcels the class.
     */
    companion object CREATOR : Parcelable.Creator<TeamOrgUserModel> {
        override fun createFromParcel(parcel: Parcel): TeamOrgUserModel {
            return TeamOrgUserModel(parcel)
        }

        override fun newArray(size: Int): Array<TeamOrgUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
