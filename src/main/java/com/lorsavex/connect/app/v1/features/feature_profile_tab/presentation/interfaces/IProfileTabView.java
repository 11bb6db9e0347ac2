/*
 * Screen-side callbacks for the profile tab, matching the presenter's set. Here getStatus carries
 * no combined profile status, and the pack flags are boxed.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.interfaces;

import com.lorsavex.connect.app.graphql.GetStatusQuery;

import java.util.List;

public interface IProfileTabView {

    void logoutOK();

    void logoutKO();

    void getStatus(String avatarLink, String profilePictureStatus, List<GetStatusQuery.ProfileStatus> statuses);

    /**
     * Boxed Boolean, so a null value is possible here.
     */
    void packsRetrievedPersonal(Boolean havePacks);

    void packsRetrievedBank(Boolean havePacks);

    void uploadAvatarOK();

    void uploadAvatarKO();

}
