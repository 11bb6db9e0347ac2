/*
 * Contract the announcements presenter drives: it shows the spinner before a load, hides it on
 * either outcome, then passes on the list or the error.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.interfaces;

import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetNotificationsQuery;

import java.util.List;

public interface IAnnouncementsView {

    void showSpinner();
    void hideSpinner();

    void getAnnouncementsOK(List<LorsavexAppMyLorsavexUserGetNotificationsQuery.Node> announcements);
    void getAnnouncementsKO(String errorMessage);
}
