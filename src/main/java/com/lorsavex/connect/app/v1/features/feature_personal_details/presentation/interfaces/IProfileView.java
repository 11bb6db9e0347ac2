/*
 * Screen-side contract the presenter drives: it toggles the spinner around loads, delivers the
 * profile or error text, and relays the hide flag and the pending and approved status. getStatus
 * takes boxed Booleans, so the presenter's primitive values are autoboxed and cannot arrive null
 * from that path.
 */
package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.interfaces;

import com.lorsavex.connect.app.core.model.Profile;
import com.lorsavex.connect.app.graphql.GetPendingChangesQuery;

import java.util.List;

public interface IProfileView {
    void refershCounties();
    void showSpinner();
    void hideSpinner();
    void sendErrorMessage(String message);
    void submitProfileChangeRequestOK(String message);
    void getProfileOK(Profile profileResult, List<GetPendingChangesQuery.ProfileValidation> validation);
    void shouldHideGNIB(Boolean hideGNIB);
    void validationDataKO();
    void getStatus(Boolean pendingChange, Boolean profileIsApproved);
}
