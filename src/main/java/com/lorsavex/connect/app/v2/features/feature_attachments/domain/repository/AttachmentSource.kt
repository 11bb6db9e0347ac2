package com.lorsavex.connect.app.v2.features.feature_attachments.domain.repository

/**
 * Selects which feature's item a file is attached to or removed from.
 */
enum class AttachmentSource {
    CRM_TASK,
    MAINTENANCE_ISSUES,
    CHECKLIST
}
