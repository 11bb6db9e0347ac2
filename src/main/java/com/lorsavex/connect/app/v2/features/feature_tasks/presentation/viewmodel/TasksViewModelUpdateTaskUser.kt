package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.viewmodel

import android.util.Log
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task
import com.apollographql.apollo.exception.ApolloException

/**
 * Removes the user from the task's assignees when deletingUser is true, otherwise adds them; an
 * ApolloException is only logged, while a null task or user id throws to the caller.
 */
internal suspend fun TasksViewModel.syncTaskUser(
    deletingUser: Boolean,
    task: Task,
    user: User
){
    try {
        if(deletingUser){
            tasksUseCases.removeAssignee.invoke(task.id!!, user.id!!)
        }else {
            tasksUseCases.addAssignee.invoke(task.id!!, user.id!!)
        }
    }catch (e: ApolloException) {
        Log.d("ApolloException", "Failure", e)
    }
}
