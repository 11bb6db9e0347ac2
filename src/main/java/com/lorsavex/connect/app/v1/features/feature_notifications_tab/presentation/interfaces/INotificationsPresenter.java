/*
 * Results the notifications interactor reports back to the presenter: a first page or further
 * pages, each with total count, seen cursor and badge flag, the outcome of changing one
 * notification, and completion of a bulk update.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.interfaces;

import com.lorsavex.connect.app.core.model.UserNotification;

import java.util.List;

public interface INotificationsPresenter {
    void getNotificationsOK(List<UserNotification> notifications, int notificationsTotalCount, String notificationSeenCursor, boolean newNotificationsBadge );
    void getNotificationsKO(String errorMessage);

    void getMoreNotificationsOK(List<UserNotification> newNotifications, int notificationsTotalCount, String notificationSeenCursor, boolean newNotificationsBadge );
    void modifyNotificationOK(String notificationId, boolean markAsRead);
    void modifyNotificationKO();
    void updateAllNotificationsOk();
}
