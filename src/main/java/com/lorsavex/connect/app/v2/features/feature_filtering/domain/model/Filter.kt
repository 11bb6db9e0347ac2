/*
 * Models each filter kind as a subtype of one sealed class that holds a list of selected values
 * and a multipleChoice flag. Every subtype overrides selected with its own element type and passes
 * it, with a flag, to the base constructor. Room and Tag let callers set the flag, Site, Group and
 * User fix it to true, and the rest fix it to false. Because the subtypes are data classes, two
 * filters are equal when they have the same subtype and equal constructor properties.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.domain.model

import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNoteTemplate
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.TaskDueDate

sealed class Filter<out T>(
    open var selected: List<@UnsafeVariance T> = emptyList(),
    open var multipleChoice: Boolean = false
) {
    /**** Enumerable Filters ****/
    data class Completed(override var selected: List<Boolean> = emptyList()) :
        Filter<Boolean>(selected, false)

    /**
     * The model type is fully qualified because the nested Priority class shares its simple name,
     * and the same applies to Department, Hotel, Category, EvacuationStatus, ClockStatus, Tag,
     * Room, Group and User.
     */
    data class Priority(override var selected: List<com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Priority> = emptyList()) :
        Filter<com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Priority>(selected, false)

    /**
     * The element type is nullable, so a null entry can sit in selected beside real due dates, as
     * in Date, Template, Search, Room and Tag.
     */
    data class DueDate(override var selected: List<TaskDueDate?> = emptyList()) :
        Filter<TaskDueDate?>(selected, false)

    data class Department(override var selected: List<com.lorsavex.connect.app.core.model.Department> = emptyList()) :
        Filter<com.lorsavex.connect.app.core.model.Department>(selected, false)

    data class Creator(override var selected: List<com.lorsavex.connect.app.core.session.app.domain.model.User> = emptyList()) :
        Filter<com.lorsavex.connect.app.core.session.app.domain.model.User>(selected, false)

    data class Hotel(override var selected: List<com.lorsavex.connect.app.core.model.Hotel> = emptyList()) :
        Filter<com.lorsavex.connect.app.core.model.Hotel>(selected, false)

    data class Category(override var selected: List<com.lorsavex.connect.app.core.model.Category> = emptyList()) :
        Filter<com.lorsavex.connect.app.core.model.Category>(selected, false)

    /**
     * java.util.Date is spelled out because the nested Date class would otherwise shadow it inside
     * Filter.
     */
    data class Date(override var selected: List<java.util.Date?> = emptyList()) :
        Filter<java.util.Date?>(selected, false)

    data class Template(override var selected: List<ShiftNoteTemplate?> = emptyList()) :
        Filter<ShiftNoteTemplate?>(selected, false)

    data class EvacuationStatus(override var selected: List<com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.EvacuationStatus> = emptyList()) : Filter<com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.EvacuationStatus>(selected, false)

    data class ClockStatus(override var selected: List<com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.ClockStatus> = emptyList()) :
        Filter<com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.ClockStatus>(selected, false)

    /***** String filters *****/
    data class Search(override var selected: List<String?> = emptyList()) :
        Filter<String?>(selected, false)

    /**** Enumerable Multiple Choice Filters ****/
    data class Room(
        override var selected: List<com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room?> = emptyList(),
        override var multipleChoice: Boolean = false
    ) : Filter<com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room?>(selected, multipleChoice)

    /**
     * multipleChoice is a constructor property here, so Tag(x, true) and Tag(x, false) are not
     * equal.
     */
    data class Tag(
        override var selected: List<com.lorsavex.connect.app.core.model.Tag?> = emptyList(),
        override var multipleChoice: Boolean = false
    ) : Filter<com.lorsavex.connect.app.core.model.Tag?>(selected, multipleChoice)

    /**
     * Site takes the same element type as Hotel, but it always passes true for multipleChoice
     * where Hotel passes false.
     */
    data class Site(override var selected: List<com.lorsavex.connect.app.core.model.Hotel> = emptyList()) :
        Filter<com.lorsavex.connect.app.core.model.Hotel>(selected, true)

    data class Group(override var selected: List<com.lorsavex.connect.app.core.model.Group> = emptyList()) :
        Filter<com.lorsavex.connect.app.core.model.Group>(selected, true)

    /**
     * User holds the same element type as Creator, and differs only in passing true for
     * multipleChoice.
     */
    data class User(override var selected: List<com.lorsavex.connect.app.core.session.app.domain.model.User> = emptyList()) :
        Filter<com.lorsavex.connect.app.core.session.app.domain.model.User>(selected, true)

}
