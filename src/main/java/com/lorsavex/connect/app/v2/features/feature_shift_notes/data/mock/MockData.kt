/*
 * Builds fixed sample shift-note data: getMockedShiftNote assembles a ShiftNote from the category,
 * hotel, user and tag builders below, plus an inline department and rooms. Each call creates new
 * instances with the same values, except for the creation time.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.data.mock

import com.lorsavex.connect.app.core.model.Category
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import java.util.Date

fun getMockedShiftNote(): ShiftNote {
    // The body contains HTML bold markup, and createdAt is taken at call time, so two calls differ
    // in their timestamps; tags holds two separate Tag instances built with identical values.
    return ShiftNote(
        id = "",
        body = "Lorem Ipsum is simply <b>dummy text</b> of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book. It has survived not only five centuries, but also the leap into electronic typesetting, remaining essentially unchanged. It was popularised in the 1960s with the release of Letraset sheets containing Lorem Ipsum passages, and more recently with desktop publishing software like Aldus PageMaker including versions of Lorem Ipsum.",
        createdAt = Date(),
        category = getMockedCategory(),
        department = Department(
            id = "792",
            name = "Development"
        ),
        hotel = getMockedHotel(),
        user = getMockedUser(),
        tags = listOf(
            getMockedTag(),
            getMockedTag()
        ),
        color = "#F5A623",
        rooms = listOf(
            Room(number = "101"),
            Room(number = "10")
        )
    )
}

fun getMockedCategory(): Category {
    return Category(
        id = "",
        name = "Positive",
        code = "positive"
    )
}

fun getMockedHotel(): Hotel {
    return Hotel(
        id = "",
        name = "Hotel name"
    )
}

fun getMockedUser(): User {
    return User(
        profile = Profile().apply {
            firstName = "Joe"
            lastName = "Doe"
            jobTitle = "Developer"
        }
    )
}

fun getMockedTag(): Tag {
    // The tag color is a hex RGB string, in the same form as the note color.
    return Tag(
        id = "",
        name = "Management",
        color = "#fc6daa"
    )
}
