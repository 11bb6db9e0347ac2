/*
 * Converts GraphQL checklist query results into domain models by serializing each generated object
 * to JSON with Gson and parsing it back as the domain type, so fields carry over by matching
 * names. The single-checklist conversion also rebuilds its task list from the converted task
 * nodes.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist.data

import com.lorsavex.connect.app.graphql.RetrieveCheckListQuery
import com.lorsavex.connect.app.graphql.RetrieveCheckListsQuery
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.LogbooksChecklist
import com.google.gson.Gson

fun RetrieveCheckListQuery.Checklist.toLogbooksChecklist(): LogbooksChecklist {
    val gson = Gson()
    // Domain fields with no matching JSON name are left unfilled by this round trip.
    val checklist = gson.fromJson(gson.toJson(this), LogbooksChecklist::class.java)

    // A missing task connection or node list yields an empty task list.
    val tasks = tasks()?.nodes()?.mapNotNull { node ->
        node.toChecklistTask()
    }?.toMutableList() ?: ArrayList()
    // Tasks are set from converted nodes, so each carries checklistId and nfcTag.
    checklist.updateTasks(tasks)

    return checklist
}

fun RetrieveCheckListsQuery.Node.toLogbooksChecklist(): LogbooksChecklist {
    val gson = Gson()
    val checklist = gson.fromJson(gson.toJson(this), LogbooksChecklist::class.java)

    return checklist
}

fun RetrieveCheckListQuery.Node.toChecklistTask(): ChecklistTask {
    val gson = Gson()
    // nfcTag is null when the node has no last NFC tag.
    return gson.fromJson(gson.toJson(this), ChecklistTask::class.java).copy(
        checklistId = checklist().id(),
        nfcTag = lastNfcTag()?.identity()
    )
}
