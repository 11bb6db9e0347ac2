/*
 * Holds a person's profile as mutable properties that Gson fills, most of them nullable. Equality
 * and hashing both use only the first and last name, so two profiles with matching names count as
 * equal whatever else differs.
 */
package com.lorsavex.connect.app.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Profile : Serializable {
    /**
     * Gson fills this from either the avatar key or the avatarThumb key.
     */
    @SerializedName("avatar", alternate = ["avatarThumb"])
    var avatar: Avatar? = null
    var badgeId: String? = null
    var department: Department? = null
    var fullName: String? = null
    var hotelContractType: HotelContractType? = null
    var jobTitle: String? = null
    var lastName: String? = null
    var paymentDetail: PaymentDetail? = null
    var personalDetail: PersonalDetail? = null
    var profileStatuses: List<ProfileStatus>? = null
    /**
     * Non-null and empty by default, so the combined name never begins with null.
     */
    var firstName: String = ""
    /** The residence's country and county as the personal-details form shows them, with their ids. */
    var residencyCountry: String? = null
    var residencyCountryId: String? = null
    var residencyCounty: String? = null
    var residencyCountyId: String? = null
    /**
     * Rebuilt on each read from firstName and lastName; a null lastName gives "Ann null".
     */
    val fullNameInitialized: String
        get() = "$firstName $lastName"

    /**
     * Compares names only, so a set of profiles keeps one entry per name.
     */
    override fun equals(other: Any?): Boolean =
        (other is Profile) && fullNameInitialized == other.fullNameInitialized

    override fun hashCode(): Int = fullNameInitialized.hashCode()
}
