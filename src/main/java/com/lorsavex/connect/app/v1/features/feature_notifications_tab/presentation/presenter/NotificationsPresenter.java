/*
 * Presents the notifications list and relays user actions to the interactor, which reports back
 * through the callbacks here. It keeps its own copy of the loaded notifications. A first-page load
 * replaces that copy, a further-page load appends to it, and both record the latest total count.
 * Single-notification changes and bulk updates pass straight through to the view.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.presenter;

import android.content.Context;

import com.lorsavex.connect.app.core.model.UserNotification;
import com.lorsavex.connect.app.graphql.type.NotificationKindEnum;
import com.lorsavex.connect.app.v1.features.feature_notifications_tab.domain.interactor.NotificationsInteractor;
import com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.interfaces.INotificationsPresenter;
import com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.interfaces.INotificationsView;

import java.util.ArrayList;
import java.util.List;

public class NotificationsPresenter implements INotificationsPresenter {

    private NotificationsInteractor interactor;
    private final INotificationsView view;
    /**
     * The reference is final, so loads change the list's contents in place instead of swapping the
     * list.
     */
    final List<UserNotification> notifications;

    int notificationsTotalCount = 0;

    private Context context;

    public NotificationsPresenter(Context context, INotificationsView view) {
        this.interactor = new NotificationsInteractor(context, this);
        this.context = context;
        this.view = view;
        notifications = new ArrayList<>();
    }

    public void getMoreNotifications(Boolean showArchivedNotifications, Boolean markAsRead, String notificationSeenCursor, NotificationKindEnum kind, String securityDepositEndCursor) {
        // Only paged loads pass securityDepositEndCursor; the first-page request does not take it.
        interactor.getMoreNotifications(showArchivedNotifications, markAsRead, notificationSeenCursor,kind, securityDepositEndCursor);
    }

    @Override
    public void getMoreNotificationsOK(List<UserNotification> notifications, int notificationsTotalCount, String notificationSeenCursor, boolean newNotificationsBadge) {
        // This appends, so a page delivered twice would appear twice in this copy.
        this.notifications.addAll(notifications);
        this.notificationsTotalCount = notificationsTotalCount;

        // The view gets only the new page, not the accumulated list.
        this.view.getMoreNotificationsOK(notifications, notificationSeenCursor, newNotificationsBadge);
    }

    public void getNotifications(Boolean showArchivedNotifications, Boolean markAsRead, String notificationSeenCursor, NotificationKindEnum kind) {
        interactor.getNotifications(showArchivedNotifications, markAsRead, notificationSeenCursor, kind);

    }

    @Override
    public void getNotificationsOK(List<UserNotification> notifications, int notificationsTotalCount, String notificationSeenCursor, boolean newNotificationsBadge) {
        // Clearing before adding makes a reload replace earlier pages rather than stack on them.
        this.notifications.clear();
        this.notifications.addAll(notifications);
        this.notificationsTotalCount = notificationsTotalCount;

        this.view.getNotificationsOK(notifications, notificationSeenCursor, newNotificationsBadge);

    }

    @Override
    public void getNotificationsKO(String errorMessage) {
        this.view.getNotificationsKO(errorMessage);
    }

    public void modifyNotification(UserNotification userNotification, boolean markAsRead) {
        // Both flags come from timestamps: a non-null archivedAt means archived, and a non-null
        // seenAt sets currentUnread.
        Boolean currentArchived = userNotification.getArchivedAt() != null;
        Boolean currentUnread = userNotification.getSeenAt() != null;
        // The read action keeps the archived state and passes the negated seen flag, so a
        // notification with seenAt set goes with false and one without goes with true. The archive
        // action instead flips archived and keeps the seen flag. The last argument tells the
        // interactor which of the two actions it was.
        if (markAsRead) {
            interactor.modifyNotification(userNotification,currentArchived, !currentUnread, true);
        } else {
            interactor.modifyNotification(userNotification,!currentArchived, currentUnread, false);
        }
    }

    @Override
    public void modifyNotificationOK(String notificationId, boolean markAsRead) {
        this.view.modifyNotificationOK(notificationId, markAsRead);
    }

    @Override
    public void modifyNotificationKO() {
        this.view.modifyNotificationKO();
    }

    /**
     * Replaces the interactor built in the constructor; later calls go to the new one.
     */
    public void setInteractor(NotificationsInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * The matching callback carries no data, so the view learns only that the update finished.
     */
    public void updateAllNotifications(boolean seenAt) {
        interactor.updateAllNotification(seenAt);
    }

    @Override
    public void updateAllNotificationsOk() {
        this.view.UpdateAllNotifOk();
    }
}
