/*
 * Converts Apollo-generated GraphQL response types for the current user, staff, departments,
 * hotels and starter packs into the app's domain models. Each converter serializes the source
 * object to a JSON string with Gson and parses that string back as the target class. Values carry
 * over only where the property names line up: source fields with no match are dropped, and target
 * fields with no match keep their default or null value. A new Gson instance is built on every
 * call, and the list converter applies the single starter-pack conversion to each element.
 */
package com.lorsavex.connect.app.core.session.app.data

import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.session.app.domain.model.AppMenu
import com.lorsavex.connect.app.core.session.app.domain.model.StarterPack
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetCurrentUserQuery
import com.lorsavex.connect.app.graphql.GetStaffNotPaginatedQuery
import com.lorsavex.connect.app.graphql.GetSystemDepartmentsQuery
import com.lorsavex.connect.app.graphql.GetSystemHotelsQuery
import com.google.gson.Gson

fun LorsavexAppMyLorsavexUserGetCurrentUserQuery.CurrentUser.toUser(): User {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, User::class.java)
}

/**
 * Menu1, Menu and Tabbar are separate generated types, but all three end up as AppMenu through the
 * same JSON round trip.
 */
fun LorsavexAppMyLorsavexUserGetCurrentUserQuery.Menu1.toUserMenu(): AppMenu {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, AppMenu::class.java)
}

fun GetStaffNotPaginatedQuery.Node.toUser(): User {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, User::class.java)
}

fun LorsavexAppMyLorsavexUserGetCurrentUserQuery.Menu.toUserMenu(): AppMenu {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, AppMenu::class.java)
}

fun LorsavexAppMyLorsavexUserGetCurrentUserQuery.Tabbar.toUserMenu(): AppMenu {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, AppMenu::class.java)
}

fun GetSystemDepartmentsQuery.Node.toDepartment(): Department {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, Department::class.java)
}

fun GetSystemHotelsQuery.Node.toHotel(): Hotel {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, Hotel::class.java)
}

fun LorsavexAppMyLorsavexUserGetCurrentUserQuery.StarterPack.toStarterPack(): StarterPack {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, StarterPack::class.java)
}

/**
 * Order is kept, and an empty list gives an empty list.
 */
fun List<LorsavexAppMyLorsavexUserGetCurrentUserQuery.StarterPack>.toStarterPacks(): List<StarterPack> {
    return map { it.toStarterPack() }
}
