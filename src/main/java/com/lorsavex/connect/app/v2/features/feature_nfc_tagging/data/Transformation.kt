/*
 * Converts both GraphQL tag targets into ChecklistTask through a Gson JSON round trip, so fields
 * carry over only where their names match.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.data

import com.lorsavex.connect.app.graphql.FindTagQuery
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.google.gson.Gson

// Maps the GraphQL model onto the domain model by a JSON round trip
fun FindTagQuery.AsChecklist.toChecklistTask(): ChecklistTask {
    val gson = Gson()
    return gson.fromJson(
        gson.toJson(this),
        ChecklistTask::class.java
    ) as ChecklistTask
}

fun FindTagQuery.AsTask.toChecklistTask(): ChecklistTask {
    val gson = Gson()
    val task = gson.fromJson(
        gson.toJson(this),
        ChecklistTask::class.java
    ) as ChecklistTask
    // After the round trip, checklistId is set from the nested checklist's id, overriding any
    // value Gson filled in.
    return task.copy(checklistId = checklist().id())
}
