/*
 * Lists the archive states ALL, ARCHIVED and NOT_ARCHIVED, plus a separate NULL constant.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

enum class ArchiveStatusEnum {
    ALL,
    ARCHIVED,
    NOT_ARCHIVED,
    NULL,
    ;
}
