/*
 * Converts paged GraphQL query results into the app's PaginatedQueryResult models for filter
 * lists. Each mapper follows one path: it serialises every node of the generated query type to
 * JSON with Gson, parses that JSON back into the target model class, and copies endCursor and
 * hasNextPage from the response's pageInfo into a PageInfo. The mappers share no state, and each
 * creates its own Gson. Because the copy goes through JSON, target fields are filled by matching
 * names, so a model field with no same-named field in the node is left unset.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.data

import com.lorsavex.connect.app.core.model.Category
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Group
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.GetDepartmentsQuery
import com.lorsavex.connect.app.graphql.GetGroupsQuery
import com.lorsavex.connect.app.graphql.GetHotelsQuery
import com.lorsavex.connect.app.graphql.GetShiftNoteCategoriesQuery
import com.lorsavex.connect.app.graphql.GetStaffQuery
import com.lorsavex.connect.app.graphql.GetTagsQuery
import com.lorsavex.connect.app.graphql.RetrieveTemplatesQuery
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.PageInfo
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.PaginatedQueryResult
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNoteTemplate
import com.google.gson.Gson

/**
 * A null nodes list gives an empty page rather than null, while the page info is still read from
 * pageInfo().
 */
fun RetrieveTemplatesQuery.Templates1.toTemplateFilterQueryResult(): PaginatedQueryResult<ShiftNoteTemplate> {
    val gson = Gson()
    val data = nodes()?.mapNotNull { node ->
        val nodeJson = gson.toJson(node)
        // A null node serialises to the JSON text null, which Gson parses back to null, so
        // mapNotNull drops it; a list of [A, null, B] yields two templates.
        gson.fromJson(nodeJson, ShiftNoteTemplate::class.java)
    } ?: emptyList()
    // endCursor is passed through as received, so a caller wanting the next page hands it back as
    // the after argument of the matching repository call.
    return PaginatedQueryResult(
        nodes = data,
        pageInfo = PageInfo(
            endCursor = pageInfo().endCursor(),
            hasNextPage = pageInfo().hasNextPage()
        )
    )
}

/**
 * Produces Category models; nodes that parse to null are dropped, and missing nodes give an empty
 * page.
 */
fun GetShiftNoteCategoriesQuery.CategoriesSearchable.toCategoriesFilterQueryResult(): PaginatedQueryResult<Category> {
    val gson = Gson()
    val data = nodes()?.mapNotNull { node ->
        val nodeJson = gson.toJson(node)
        gson.fromJson(nodeJson, Category::class.java)
    } ?: emptyList()
    return PaginatedQueryResult(
        nodes = data,
        pageInfo = PageInfo(
            endCursor = pageInfo().endCursor(),
            hasNextPage = pageInfo().hasNextPage()
        )
    )
}

/**
 * Produces Tag models through the same JSON round trip, dropping null nodes.
 */
fun GetTagsQuery.TagsSearchable.toTagsFilterQueryResult(): PaginatedQueryResult<Tag> {
    val gson = Gson()
    val data = nodes()?.mapNotNull { node ->
        val nodeJson = gson.toJson(node)
        gson.fromJson(nodeJson, Tag::class.java)
    } ?: emptyList()
    return PaginatedQueryResult(
        nodes = data,
        pageInfo = PageInfo(
            endCursor = pageInfo().endCursor(),
            hasNextPage = pageInfo().hasNextPage()
        )
    )
}

/**
 * Same conversion as the other mappers.
 */
fun GetHotelsQuery.Hotels.toHotelsFilterQueryResult(): PaginatedQueryResult<Hotel> {
    val gson = Gson()
    val data = nodes()?.mapNotNull { node ->
        val nodeJson = gson.toJson(node)
        gson.fromJson(nodeJson, Hotel::class.java)
    } ?: emptyList()
    return PaginatedQueryResult(
        nodes = data,
        pageInfo = PageInfo(
            endCursor = pageInfo().endCursor(),
            hasNextPage = pageInfo().hasNextPage()
        )
    )
}

/**
 * Produces Department models; a null nodes list still yields a page with its cursor.
 */
fun GetDepartmentsQuery.Departments.toDepartmentsFilterQueryResult(): PaginatedQueryResult<Department> {
    val gson = Gson()
    val data = nodes()?.mapNotNull { node ->
        val nodeJson = gson.toJson(node)
        gson.fromJson(nodeJson, Department::class.java)
    } ?: emptyList()
    return PaginatedQueryResult(
        nodes = data,
        pageInfo = PageInfo(
            endCursor = pageInfo().endCursor(),
            hasNextPage = pageInfo().hasNextPage()
        )
    )
}

/**
 * Staff nodes become User models, so only User fields whose names match fields of the staff node
 * get filled.
 */
fun GetStaffQuery.Staff.toUserFilterQueryResult(): PaginatedQueryResult<User> {
    val gson = Gson()
    val data = nodes()?.mapNotNull { node ->
        val nodeJson = gson.toJson(node)
        gson.fromJson(nodeJson, User::class.java)
    } ?: emptyList()
    return PaginatedQueryResult(
        nodes = data,
        pageInfo = PageInfo(
            endCursor = pageInfo().endCursor(),
            hasNextPage = pageInfo().hasNextPage()
        )
    )
}

/**
 * Produces Group models; null nodes are skipped, not mapped to empty groups.
 */
fun GetGroupsQuery.Groups.toGroupsFilterQueryResult(): PaginatedQueryResult<Group> {
    val gson = Gson()
    val data = nodes()?.mapNotNull { node ->
        val nodeJson = gson.toJson(node)
        gson.fromJson(nodeJson, Group::class.java)
    } ?: emptyList()
    return PaginatedQueryResult(
        nodes = data,
        pageInfo = PageInfo(
            endCursor = pageInfo().endCursor(),
            hasNextPage = pageInfo().hasNextPage()
        )
    )
}
