/*
 * Converts GraphQL query and mutation results into the app's own model classes. Each source is
 * serialised to JSON with Gson, and that JSON is parsed back as the target type. Fields are
 * matched by their serialised names, so source fields with no counterpart in the target are
 * dropped, and target fields with no matching source value are left unset by Gson. Single results
 * map to single models, while list wrappers map their nodes into lists.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.data

import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.graphql.CreateMomentMutation
import com.lorsavex.connect.app.graphql.GetEnumValuesQuery
import com.lorsavex.connect.app.graphql.GetHotelsQuery
import com.lorsavex.connect.app.graphql.GetMaintenanceIssuesReasonsQuery
import com.lorsavex.connect.app.graphql.GetMomentQuery
import com.lorsavex.connect.app.graphql.GetMomentsQuery
import com.lorsavex.connect.app.graphql.GetSystemDepartmentsQuery
import com.lorsavex.connect.app.graphql.UpdateMomentMutation
import com.lorsavex.connect.app.v2.feature_maintenance_issues.domain.model.Reason
import com.lorsavex.connect.app.v2.features.feature_moments.domain.model.Moment
import com.google.gson.Gson

import java.util.Arrays

/**
 * A new Gson instance is built on every call. Only the payload fields whose names also exist in
 * Moment are carried over.
 */
fun CreateMomentMutation.MomentCreate.toCustomMoment(): Moment {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), (Moment::class.java))
}

fun GetMomentQuery.Moment.toCustomMoment(): Moment {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), (Moment::class.java))
}

fun UpdateMomentMutation.MomentUpdate.toCustomMoment(): Moment {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), (Moment::class.java))
}

/**
 * Arrays.asList wraps the parsed array, so the returned list has a fixed size, and add or remove
 * throws UnsupportedOperationException.
 */
fun converToCustomEnumClass(enums: List<GetEnumValuesQuery.EnumValue>): List<CommonStructure> {
    val gson = Gson()
    val jsonString: String = gson.toJson(enums)
    val element =
        gson.fromJson(jsonString, Array<CommonStructure>::class.java)
    return Arrays.asList(*element)
}

/**
 * A null departments list is serialised as an empty JSON array, so the result is an empty list
 * rather than null.
 */
fun convertToCustomDepartmentClass(departments: List<GetSystemDepartmentsQuery.Node>?): List<Department> {
    val gson = Gson()
    val jsonString: String = gson.toJson(departments.orEmpty())
    val element: Array<Department> =
        gson.fromJson(jsonString, Array<Department>::class.java)
    return listOf<Department>(*element)
}

fun GetEnumValuesQuery.EnumValue.toCommonStructure(): CommonStructure {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), CommonStructure::class.java)
}

/**
 * Only the node list is converted, and each node becomes one Hotel in the same order.
 */
fun GetHotelsQuery.Hotels.toCustomHotels(): List<Hotel> {
    val gson = Gson()
    val jsonString = gson.toJson(this.nodes())
    val element: Array<Hotel> =
        gson.fromJson(jsonString, Array<Hotel>::class.java)
    return listOf<Hotel>(*element)
}

/**
 * Produces one Moment per node, keeping the node order.
 */
fun GetMomentsQuery.Moments.toCustomMoments(): List<Moment> {
    val gson = Gson()
    val jsonString = gson.toJson(nodes())
    val element: Array<Moment> =
        gson.fromJson(jsonString, Array<Moment>::class.java)
    return listOf<Moment>(*element)
}

/**
 * Uses the same round trip to produce one Reason per node, in node order.
 */
fun GetMaintenanceIssuesReasonsQuery.Reasons.toCustomReasons(): List<Reason> {
    val gson = Gson()
    val jsonString = gson.toJson(nodes())
    val element: Array<Reason> = gson.fromJson(jsonString, Array<Reason>::class.java)
    return listOf<Reason>(*element)
}
