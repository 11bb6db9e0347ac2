/*
 * Fragment for the announcements tab that wires itself to an AnnouncementsPresenter and starts a
 * load whenever it becomes visible to the user.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetNotificationsQuery;
import com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.interfaces.IAnnouncementsView;
import com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.presenter.AnnouncementsPresenter;

import java.util.List;

public class AnnouncementsFragment extends Fragment implements IAnnouncementsView {

    private AnnouncementsPresenter presenter;

    @Override
    public void showSpinner() {

    }

    @Override
    public void hideSpinner() {

    }

    @Override
    public void getAnnouncementsOK(List<LorsavexAppMyLorsavexUserGetNotificationsQuery.Node> announcements) {

    }

    @Override
    public void getAnnouncementsKO(String errorMessage) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The application context is passed rather than the activity, so the presenter and
        // interactor are not handed the activity itself.
        presenter = new AnnouncementsPresenter(getActivity().getApplicationContext(), this);
        View view = inflater.inflate(R.layout.fragment_announcements, container, false);
        // Covers visibility set before the view existed, when setUserVisibleHint skipped the load
        // because presenter was still null.
        if (getUserVisibleHint()) {
            presenter.getAnnouncements();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check matters because the hint can be set before onCreateView; each later
        // switch to visible triggers a fresh load.
        if (isVisibleToUser && presenter != null) {
            presenter.getAnnouncements();
        }
    }
}
