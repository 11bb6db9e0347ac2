/*
 * Presents announcements: getAnnouncements raises the spinner and asks the interactor to load, and
 * the interactor calls back into this presenter. The presenter stores the result, hides the
 * spinner and hands the list or the error to the view. The interactor is built in the constructor
 * with this presenter as its callback target.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.presenter;

import android.content.Context;

import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetNotificationsQuery;
import com.lorsavex.connect.app.v1.features.feature_notifications_tab.domain.interactor.AnnouncementsInteractor;
import com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.interfaces.IAnnouncementsPresenter;
import com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.interfaces.IAnnouncementsView;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementsPresenter implements IAnnouncementsPresenter {

    private final AnnouncementsInteractor interactor;
    private final IAnnouncementsView view;

    private Context context;

    /**
     * Each successful load replaces this list rather than merging into it; it starts empty so it
     * is not null before the first result.
     */
    List<LorsavexAppMyLorsavexUserGetNotificationsQuery.Node> announcements;
    int announcementsTotalCount = 0;

    public AnnouncementsPresenter(Context context, IAnnouncementsView view) {
        this.interactor = new AnnouncementsInteractor(context, this);
        this.context = context;
        this.view = view;
        announcements = new ArrayList<>();
    }

    public void getAnnouncements() {
        // The spinner goes up before the request so the hide in either callback has a matching
        // show.
        this.view.showSpinner();
        interactor.getAnnouncements();
    }

    @Override
    public void getAnnouncementsOK(List<LorsavexAppMyLorsavexUserGetNotificationsQuery.Node> announcements, int announcementsTotalCount) {
        this.announcements = announcements;
        this.announcementsTotalCount = announcementsTotalCount;
        this.view.hideSpinner();
        this.view.getAnnouncementsOK(announcements);

    }

    @Override
    public void getAnnouncementsKO(String errorMessage) {
        this.view.hideSpinner();
        this.view.getAnnouncementsKO(errorMessage);
    }
}
