package com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.data.repository

import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.GetStaffQuery
import com.google.gson.Gson

// Maps the GraphQL node onto the app's User model by round-tripping through JSON
fun converToCustomUser(value: GetStaffQuery.Node):User{

    val gson = Gson()

    val json = gson.toJson(value)

    // Fields copy by matching JSON names; node fields User lacks are dropped.
    val user = gson.fromJson(json, User::class.java)

    return user
}

/**
 * Keeps input order; an empty input gives an empty list.
 */
fun convertToCustomUsersList(values: List<GetStaffQuery.Node>):List<User>{
    val list = mutableListOf<User>()

    values.map {
        list.add(converToCustomUser(it))
    }

    return list
}
