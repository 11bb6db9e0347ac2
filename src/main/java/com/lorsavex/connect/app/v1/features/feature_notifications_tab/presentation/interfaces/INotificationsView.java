/*
 * Screen-side contract for the notifications list. Unlike the presenter callbacks it carries no
 * total count, which the presenter keeps for itself, and it receives first pages, further pages,
 * single-notification changes and bulk-update completion.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.interfaces;

import com.lorsavex.connect.app.core.model.UserNotification;

import java.util.List;

public interface INotificationsView {

    void getNotificationsOK(List<UserNotification> notifications, String notificationSeenCursor, boolean newNotificationsBadge );
    void getNotificationsKO(String errorMessage);

    void getMoreNotificationsOK(List<UserNotification> newNotifications, String notificationSeenCursor, boolean newNotificationsBadge );
    void modifyNotificationKO();
    void modifyNotificationOK(String notificationId, boolean markAsRead);

    void UpdateAllNotifOk();

}
