/*
 * Names three due-date states: none set, overdue, or within three days.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.model

enum class TaskDueDate {
    NO_DUE_DATE, OVERDUE, NEXT_3_DAYS
}
