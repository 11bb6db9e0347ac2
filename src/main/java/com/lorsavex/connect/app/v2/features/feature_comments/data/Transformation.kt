/*
 * Converts a GraphQL task comment into the domain Comment by writing it to JSON with Gson and
 * reading it back.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.data

import com.lorsavex.connect.app.graphql.CRMgetTaskByIDQuery
import com.google.gson.Gson

fun CRMgetTaskByIDQuery.Comment.toComment() : com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment{
    // Fields carry over only where JSON names match; the rest are dropped or left unset.
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment::class.java)
}
