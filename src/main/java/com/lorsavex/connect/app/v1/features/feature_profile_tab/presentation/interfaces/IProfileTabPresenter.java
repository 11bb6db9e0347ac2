/*
 * Callbacks through which the profile tab interactor reports network results: OK/KO pairs for
 * logout and avatar upload, plus data methods for status and packs.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.interfaces;

import com.lorsavex.connect.app.graphql.GetStatusQuery;

import java.util.List;

public interface IProfileTabPresenter {

    void logoutOK();

    void logoutKO();

    /**
     * An empty profileStatus means no non-picture status came back.
     */
    void getStatus(String avatarLink, String profilePictureStatus, String profileStatus, List<GetStatusQuery.ProfileStatus> statuses);

    void packsRetrievedPersonal(boolean havePacks);

    void packsRetrievedBank(boolean havePacks);

    void uploadAvatarOK();

    void uploadAvatarKO();

}
