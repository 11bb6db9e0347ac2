/*
 * Converts Apollo query nodes into domain models by serializing each node to JSON with Gson and
 * parsing that JSON back as the target class, so values carry over by matching field names.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.data

import com.lorsavex.connect.app.graphql.LorsavexGetMyCheckInsQuery
import com.lorsavex.connect.app.graphql.LorsavexGetMyPacksQuery
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.CheckinItem
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.DynamicForm
import com.google.gson.Gson

fun LorsavexGetMyPacksQuery.Node.toDynamicForm(): DynamicForm {
    val gson = Gson()
    val json = gson.toJson(this)
    // Only target fields whose names appear in the node's JSON get filled; node fields with no
    // counterpart are ignored.
    return gson.fromJson(json, DynamicForm::class.java)
}

fun LorsavexGetMyCheckInsQuery.Node.toCheckin(): CheckinItem {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, CheckinItem::class.java)
}
