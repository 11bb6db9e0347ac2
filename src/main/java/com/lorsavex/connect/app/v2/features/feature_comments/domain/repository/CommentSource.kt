/*
 * Lists the kinds of item whose comments this feature handles.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.domain.repository

enum class CommentSource {
    CRM_TASK,
    CHECKLIST,
    MAINTENANCE_ISSUES,
    SHIFT_NOTES,
    NEWS,
    LOST_AND_FOUND
}
