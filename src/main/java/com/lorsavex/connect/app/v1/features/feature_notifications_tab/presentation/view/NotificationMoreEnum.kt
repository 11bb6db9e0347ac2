/*
 * Lists two archive choices, everything or items older than one month, plus a NULL constant.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

enum class NotificationMoreEnum {
    ARCHIVE_ALL,
    ARCHIVE_OLDER_ONE_MONTH,
    NULL,
    ;
}
