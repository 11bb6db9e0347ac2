/*
 * Maps GraphQL query results onto the checklist domain models by a Gson round trip. Each function
 * serializes the response object to JSON and then parses that JSON into the domain class, so
 * values carry over only where field names match, and other fields are dropped. The single-object
 * mappers return one model. The list mappers parse the nodes into an array and wrap it in a List.
 * Checklist tasks need extra steps: each task is converted on its own and then attached with
 * updateTasks.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.data

import com.lorsavex.connect.app.graphql.GetChecklistTasksQuery
import com.lorsavex.connect.app.graphql.GetChecklistsQuery
import com.lorsavex.connect.app.graphql.GetDashboardChecklistCategoriesQuery
import com.lorsavex.connect.app.graphql.RetrieveCheckListQuery
import com.lorsavex.connect.app.graphql.RetrieveCheckListsQuery
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.LogbooksChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklistCategory
import com.google.gson.Gson

/**
 * Tasks are converted separately instead of being left to the round trip; if tasks() or nodes() is
 * null, the checklist gets an empty mutable list.
 */
internal fun RetrieveCheckListQuery.Checklist.toLogbooksChecklist(): LogbooksChecklist {
    val gson = Gson()
    val logbooksChecklist = gson.fromJson(gson.toJson(this), LogbooksChecklist::class.java)
    logbooksChecklist.updateTasks(tasks()?.nodes()?.mapNotNull {
        it.toChecklistTask()
    }?.toMutableList() ?: mutableListOf())
    return logbooksChecklist
}

/**
 * No updateTasks call is made here, so the task list is whatever Gson parses.
 */
fun RetrieveCheckListsQuery.Node.toLogbooksChecklist(): LogbooksChecklist {
    val gson = Gson()
    val logbooksChecklist = gson.fromJson(gson.toJson(this), LogbooksChecklist::class.java)
    return logbooksChecklist
}

internal fun RetrieveCheckListQuery.Node.toChecklistTask(): ChecklistTask {
    val gson = Gson()
    // The copy fills in checklistId from the parent checklist id and nfcTag from the last NFC tag
    // identity. nfcTag is null when there is no tag.
    return gson.fromJson(gson.toJson(this), ChecklistTask::class.java).copy(
        checklistId = checklist().id(),
        nfcTag = lastNfcTag()?.identity()
    )
}

internal fun GetChecklistTasksQuery.Checklist.toMyCheckList(): MyChecklist {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), MyChecklist::class.java)
}

internal fun GetChecklistsQuery.Checklists.toMyChecklist(): List<MyChecklist> {
    val gson = Gson()
    val array = gson.fromJson(gson.toJson(this.nodes()), Array<MyChecklist>::class.java)
    return listOf(*array)
}

internal fun GetDashboardChecklistCategoriesQuery.DashboardChecklistCategories.toMyChecklistCategory(): List<MyChecklistCategory> {
    val gson = Gson()
    val array = gson.fromJson(gson.toJson(this.nodes()), Array<MyChecklistCategory>::class.java)
    return listOf(*array)
}
