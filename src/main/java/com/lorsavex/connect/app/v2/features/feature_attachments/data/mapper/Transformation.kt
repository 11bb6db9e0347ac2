/*
 * Converts an upload mutation result into File through a Gson JSON round trip, so fields are
 * matched by name.
 */
package com.lorsavex.connect.app.v2.features.feature_attachments.data.mapper

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.LorsavexAWSFileUploadMutation
import com.google.gson.Gson

fun LorsavexAWSFileUploadMutation.AwsFileUpload.toFile(): File {
    val gson = Gson()
    val jsonObject = gson.toJson(this)
    return gson.fromJson(jsonObject, File::class.java)
}
