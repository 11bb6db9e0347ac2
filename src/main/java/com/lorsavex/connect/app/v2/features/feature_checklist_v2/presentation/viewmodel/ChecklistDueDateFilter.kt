/*
 * Lists the three due-date filter values: TODAY, OVERDUE and ALL.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel

enum class ChecklistDueDateFilter{
    TODAY, OVERDUE,ALL
}
