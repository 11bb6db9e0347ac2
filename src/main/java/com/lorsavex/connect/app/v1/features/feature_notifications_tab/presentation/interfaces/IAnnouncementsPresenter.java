/*
 * Callback contract through which the announcements data layer hands back either a loaded list
 * with its total count or an error message.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.interfaces;

import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetNotificationsQuery;

import java.util.List;

public interface IAnnouncementsPresenter {
    void getAnnouncementsOK(List<LorsavexAppMyLorsavexUserGetNotificationsQuery.Node> notifications, int mainNotificationsTotalCount);
    void getAnnouncementsKO(String errorMessage);
}
