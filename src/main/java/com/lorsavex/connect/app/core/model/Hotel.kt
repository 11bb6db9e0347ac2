/*
 * Holds a hotel's details, with the time zone read from the JSON key time_zone, and implements
 * Serializable so instances can be Java-serialized.
 */
package com.lorsavex.connect.app.core.model

import com.lorsavex.connect.app.core.session.app.domain.model.EmployeePortal
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Hotel(
    val id: String,
    val name: String,
    val description: String? = null,
    val logoUrl: String? = null,
    @SerializedName("time_zone")
    var time_zone: String? = null,
    var country: Country? = null,
    var startOfWeek: Int? = null,
    val hasAwards: Boolean = false,
    val hasTeamSurveys: Boolean = false,
    val employeePortal: EmployeePortal = EmployeePortal()
): Serializable {
    /**
     * The hash uses only the name, while the generated equals compares every property, so equal
     * hotels still share a hash.
     */
    override fun hashCode() = name.hashCode()
}
