/*
 * Filter choices for notification read state, including an explicit NULL entry.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

enum class ReadStatusEnum {
    ALL, READ, UNREAD, NULL
}
