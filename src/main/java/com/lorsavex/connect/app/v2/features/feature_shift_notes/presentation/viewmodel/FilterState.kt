/*
 * Holds the shift note filter choices as one immutable value, with every filter starting from an
 * empty default and no search text. The filters property gathers the seven typed filters into one
 * list, so callers can walk them without naming each one.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel

import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNoteTemplate
import java.util.Date

data class FilterState(
    val dateFilter : Filter<Date?> = Filter.Date(),
    val tagFilter :Filter<Tag?> = Filter.Tag(arrayListOf()),
    val creatorFilter : Filter<User> = Filter.Creator(arrayListOf()),
    val roomFilter :Filter<Room?> = Filter.Room(arrayListOf()),
    val hotelFilter :Filter<Hotel> = Filter.Hotel(arrayListOf()),
    val departmentFilter :Filter<Department> = Filter.Department(arrayListOf()),
    val templateFilter : Filter<ShiftNoteTemplate?> = Filter.Template(arrayListOf()),
    val searchQuery : String? = null,

    ) {
    /**
     * Built anew from the current fields on each read, in a fixed order starting with hotel;
     * searchQuery is not included.
     */
    val filters : List<Filter<*>>
        get() = listOf(hotelFilter,roomFilter,departmentFilter,dateFilter,tagFilter,creatorFilter,templateFilter)
}
