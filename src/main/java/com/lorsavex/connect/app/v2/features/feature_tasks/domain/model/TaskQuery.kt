/*
 * Holds one page of tasks, a cursor and a more-results flag, all nullable.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.model

data class TaskQuery(
    var tasks: MutableList<Task>?,
    var cursor: String?,
    var hasMore: Boolean?
)
