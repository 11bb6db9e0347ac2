/*
 * Supplies announcements without any network call: getAnnouncements immediately and synchronously
 * hands the presenter an empty list with a total count of zero.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.domain.interactor;

import android.content.Context;

import com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.interfaces.IAnnouncementsPresenter;

import java.util.ArrayList;

public class AnnouncementsInteractor {

    private final IAnnouncementsPresenter presenter;

    public AnnouncementsInteractor(Context context, IAnnouncementsPresenter presenter) {
        this.presenter = presenter;
    }

    public void getAnnouncements() {
        presenter.getAnnouncementsOK(new ArrayList<>(), 0);
    }
}
