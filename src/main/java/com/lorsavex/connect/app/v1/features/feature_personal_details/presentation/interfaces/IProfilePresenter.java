/*
 * Callbacks the presenter exposes for reporting results, paired as OK for success and KO for
 * failure with a message. ProfilePresenter implements each one and passes itself to its interactor
 * and county queries when it builds them.
 */
package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.interfaces;

import com.lorsavex.connect.app.core.model.Profile;
import com.lorsavex.connect.app.graphql.GetPendingChangesQuery;

import java.util.List;

public interface IProfilePresenter {
    void refreshCounties();
    void submitProfileChangeRequestOK(String message);
    void submitProfileChangeRequestKO(String message);
    void getProfileOK(Profile profileResult, List<GetPendingChangesQuery.ProfileValidation> validation);
    void getProfileKO(String message);
    void getCitizenshipVisaRequiredOK(Profile profileResult, List<GetPendingChangesQuery.ProfileValidation> validation);
    void getCitizenshipVisaRequiredKO(String message);
    void shouldHideGNIB(Boolean hideGNIB);
    void getStatus(boolean pendingChange, boolean profileIsApproved);
}
