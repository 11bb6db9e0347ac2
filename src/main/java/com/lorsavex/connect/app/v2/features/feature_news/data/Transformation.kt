/*
 * Converts Apollo GraphQL result types into the app's model objects by serializing each one to
 * JSON with Gson and parsing that JSON back as the target class. The mapping therefore works
 * purely by field name: JSON keys that match a target field are copied, unmatched keys are
 * ignored, and target fields with no matching key are left unset by the JSON. Each function builds
 * its own Gson instance per call and shares no state with the others.
 */
package com.lorsavex.connect.app.v2.features.feature_news.data

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.team.News
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.LorsavexAWSFileUploadMutation
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexNewsGetNewsQuery
import com.lorsavex.connect.app.graphql.CreateNewsMutation
import com.lorsavex.connect.app.graphql.GetCommentsQuery
import com.lorsavex.connect.app.graphql.GetNewsByIdQuery
import com.lorsavex.connect.app.graphql.GetPollVotesQuery
import com.lorsavex.connect.app.graphql.GetStaffQuery
import com.lorsavex.connect.app.graphql.UpdateNewsMutation
import com.lorsavex.connect.app.graphql.WebGetReactionsQuery
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_reactionsbar.domain.model.ReactionData
import com.google.gson.Gson

/**
 * A node field whose serialized name differs from the News field will silently not carry over,
 * because nothing maps names explicitly.
 */
fun LorsavexAppMyLorsavexNewsGetNewsQuery.Node.toNews(): News {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson<News>(json, News::class.java)
}

fun GetPollVotesQuery.Voter.toUser(): User {

    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, User::class.java)
}

fun CreateNewsMutation.News1.toNews(): News {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, News::class.java)
}

fun GetStaffQuery.Node.toUser(): User {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, User::class.java)
}

fun GetNewsByIdQuery.News1.toNews(): News {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, News::class.java)
}

fun UpdateNewsMutation.News1.toNews(): News {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, News::class.java)
}

/**
 * Unlike the other functions, this one is named File rather than following the toX pattern, so
 * callers write upload.File() to get the model.
 */
fun LorsavexAWSFileUploadMutation.AwsFileUpload.File(): File {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, File::class.java)
}

fun GetCommentsQuery.Node.toComment(): Comment {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, Comment::class.java)
}

fun WebGetReactionsQuery.Node.toReaction(): ReactionData {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, ReactionData::class.java)
}
