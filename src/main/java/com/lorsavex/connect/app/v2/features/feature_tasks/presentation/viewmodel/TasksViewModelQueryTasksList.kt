/*
 * Fetches one page of tasks through the tasks use case, built from the current filter state, and
 * merges it into the tasksList LiveData. A first-time call runs resetTasks before reading the
 * stored cursor. Later pages are appended only when their cursor differs from the stored one. Both
 * loading flags are cleared once the request returns, and an ApolloException replaces the list
 * with an error state.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.viewmodel

import android.util.Log
import com.lorsavex.connect.app.core.legacy.architecture.base.state.ViewState
import com.lorsavex.connect.app.core.model.EnumStructure
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.TaskDueDate
import com.apollographql.apollo.exception.ApolloException

internal suspend fun TasksViewModel.fetchTasksList(
    firstTime: Boolean
){
    if(firstTime){
        resetTasks()
    }
    try {
        val cursor = tasksList.value?.value?.cursor
        val authors = mutableListOf<String>()
        val assignees = mutableListOf<String>()
        val assignee = tasksFilters.value?.value?.selectedUser ?: UserSession.currentUser
        // The assignee list always holds exactly one id: the filter's selected user, or the
        // session user when none is selected; a null id throws.
        assignees.add(assignee.id!!)

        val priorities = mutableListOf<EnumStructure>()
        if(tasksFilters.value?.value?.selectedPriority != null){
            priorities.add(tasksFilters.value?.value?.selectedPriority!!)
        }

        // Completed tasks are requested only when the filter asks for them; otherwise null is
        // sent, not false.
        val showCompleted = if(tasksFilters.value?.value?.selectedCompleted == true){
            true
        }else {
            null
        }

        // An empty text filter is sent as null, and so is a missing one.
        val textFilter = if(tasksFilters.value?.value?.textFilter != ""){
            tasksFilters.value?.value?.textFilter
        }else {
            null
        }

        var dueDate: String?
        tasksFilters.value?.value?.selectedDueDate.also {
            // Each due-date choice maps to its own string code; no selection sends null.
            dueDate = when(it){
                TaskDueDate.OVERDUE -> {
                    "0"
                }
                TaskDueDate.NEXT_3_DAYS -> {
                    "1"
                }
                TaskDueDate.NO_DUE_DATE -> {
                    "2"
                }
                null -> {
                   null
                }
            }
        }

        val category = tasksFilters.value?.value?.selectedCategory
        // Show the loading state only while no tasks have been fetched yet
       if(tasksList.value?.value?.tasks == null){
           fetchingData.postValue(true)
       }
        // Requests pages of 15 tasks, starting from the stored cursor.
        val tasks = tasksUseCases.getAllTasks.invoke(
            cursor,
            15,
            null,
            authors,
            assignees.toList(),
            priorities.toList(),
            showCompleted,
            textFilter,
            null,
            dueDate,
            category,
            null
        )
        fetchingData.postValue(false)
        fetchingMoreData.postValue(false)

        // With no tasks stored yet, the fetched page's fields are copied into the current state
        // and the fetched state is posted.
        if(tasksList.value!!.value?.tasks == null){
            tasksList.value!!.value?.tasks = tasks.value?.tasks
            tasksList.value!!.value?.cursor = tasks.value?.cursor
            tasksList.value!!.value?.hasMore = tasks.value?.hasMore
            tasksList.postValue(tasks)
        }else if(tasks.value?.cursor != tasksList.value!!.value?.cursor){
            val currentTasks = tasksList.value!!.value?.tasks
            currentTasks?.addAll(tasks.value?.tasks!!)
            tasksList.value!!.value?.tasks = currentTasks!!
            tasksList.value!!.value?.cursor = tasks.value?.cursor
            tasksList.value!!.value?.hasMore = tasks.value?.hasMore
            tasksList.postValue(tasksList.value!!)
        }
    }catch (e: ApolloException) {
        Log.d("ApolloException", "Failure", e)
        fetchingData.postValue(false)
        fetchingMoreData.postValue(false)
        tasksList.postValue(ViewState.Error("Error fetching characters"))
    }
}
