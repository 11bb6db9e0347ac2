/*
 * Failure causes for checklist, task and comment lookups and for comment edits.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model

enum class ChecklistError{
    NO_CHECKLISTS_FOR_THAT_DATE,
    CHECKLIST_NOT_FOUND,
    TASK_NOT_FOUND,
    COMMENT_NOT_FOUND,
    COMMENT_CANT_BE_EDITED,
    COMMENT_CANT_BE_CREATED,
    OTHER
}
