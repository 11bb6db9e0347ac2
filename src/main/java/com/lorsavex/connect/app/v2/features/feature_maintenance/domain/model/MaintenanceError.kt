/*
 * Enumerates maintenance error cases, such as a missing checklist, task or subtask, plus a
 * catch-all OTHER.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model

enum class MaintenanceError {
    NO_ROOMS_FOR_THIS_ITEM,
    CHECKLIST_NOT_FOUND,
    TASK_NOT_FOUND,
    SUBTASK_NOT_FOUND,
    ISSUE_NOT_CREATED,
    TASK_NOT_UPDATED,
    TASK_WITH_WARNINGS_EXCEPTION,
    NOT_RESTARTED,
    OTHER
}
