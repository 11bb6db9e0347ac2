/*
 * Serializable user record with profile, organisation, hotels, clock and break flags, an
 * appointment and holiday balances. Every field is mutable and most are nullable.
 */
package com.lorsavex.connect.app.core.session.app.domain.model

import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.model.Organisation
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment

import java.io.Serializable
import java.util.Date

data class User(
    var id: String? = null,
    var profile: Profile? = null,
    var organisation: Organisation? = null,
    var hotel: Hotel? = null,
    var targetHotels: List<Hotel>? = null,
    var selected: Boolean = false,
    var startDate: Date? = null,
    var userClockedIn: Boolean = false,
    var userOnBreak: Boolean = false,
    var appointment: Appointment? = null,
    var userHolidayBalance: UserHolidayBalance? = null,
    var fullName: String? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (other is User) {
            // Users are equal when id, profile and selected flag match; hotels, dates, clock state
            // and names are ignored.
            return this.id == other.id && this.profile == other.profile && this.selected == other.selected
        }
        return false
    }

    /**
     * Hashes only id, so equal users always share a hash; a null id gives 0.
     */
    override fun hashCode(): Int = id?.hashCode() ?: 0
}
