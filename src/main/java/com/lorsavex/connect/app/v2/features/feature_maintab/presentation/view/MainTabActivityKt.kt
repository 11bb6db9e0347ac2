/*
 * Converts a switch-user response into the session User by writing it to JSON with Gson and
 * reading it back, so fields carry over by matching JSON names.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view

import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.SwitchUserMutation
import com.google.gson.Gson

fun converToCustomUser(value: SwitchUserMutation.User1): User {
    val gson = Gson()
    val json = gson.toJson(value)
    return gson.fromJson(json, User::class.java)
}
