/*
 * Mediates between a profile screen and the data layer. Requests from the view go to
 * ProfileInteractor, or to CommonQueries for counties, and results come back through the
 * IProfilePresenter callbacks, which drive the view. The constructor builds both helpers and
 * passes this presenter to each. Loading a profile shows the spinner and, when a citizenship is
 * present, chains a visa-requirement lookup before the view receives the profile.
 */
package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.presenter;

import android.content.Context;

import com.lorsavex.connect.app.core.model.PaymentDetail;
import com.lorsavex.connect.app.core.model.PersonalDetail;
import com.lorsavex.connect.app.core.model.Profile;
import com.lorsavex.connect.app.graphql.GetPendingChangesQuery;
import com.lorsavex.connect.app.network.apollo.commonservices.CommonQueries;
import com.lorsavex.connect.app.v1.features.feature_personal_details.domain.interactor.ProfileInteractor;
import com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.interfaces.IProfilePresenter;
import com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.interfaces.IProfileView;

import java.util.List;

public class ProfilePresenter implements IProfilePresenter {

    private final Context context;
    private final IProfileView view;
    private ProfileInteractor interactor;
    /**
     * Public and settable, so it can be swapped after construction; getCounties always uses
     * whichever instance is current.
     */
    public CommonQueries commonQueries;

    /**
     * Starts a status lookup without showing the spinner; the overload below only forwards a
     * status to the view.
     */
    public void getStatus() {
        interactor.getStatus();
    }

    @Override
    public void getStatus(boolean pendingChange, boolean profileIsApproved) {
        view.getStatus(pendingChange, profileIsApproved);
    }

    public ProfilePresenter(Context context, IProfileView view) {
        // CommonQueries receives this presenter before view is assigned, so a callback made during
        // construction would find view still null.
        this.commonQueries = new CommonQueries(this);
        this.context = context;
        this.view = view;
        interactor = new ProfileInteractor(context, this);
    }

    /**
     * Takes only an id; the three-argument form used from getProfileOK also carries the profile
     * and validation list.
     */
    public void getCitizenshipVisaRequired(String citizenshipId) {
        interactor.getCitizenshipVisaRequired(citizenshipId);
    }

    @Override
    public void getCitizenshipVisaRequiredKO(String message) {
        view.hideSpinner();
        view.sendErrorMessage(message);
    }

    @Override
    public void getCitizenshipVisaRequiredOK(Profile profileResult, List<GetPendingChangesQuery.ProfileValidation> validation) {
        view.hideSpinner();
        view.getProfileOK(profileResult, validation);
    }

    public void getCounties(String countryId) {
        commonQueries.getCounties(countryId);
    }

    public void getPendingChanges() {
        view.showSpinner();
        interactor.getPendingChanges();
    }

    public void getProfile() {
        view.showSpinner();
        interactor.getProfileData();
    }

    @Override
    public void getProfileKO(String message) {
        view.hideSpinner();
        view.sendErrorMessage(message);
    }

    @Override
    public void getProfileOK(Profile profileResult, List<GetPendingChangesQuery.ProfileValidation> validation) {
        // Guards against a missing personal detail or citizenship; for example, a profile with a
        // personal detail but a null citizenship skips the lookup and is shown at once.
        if (profileResult.getPersonalDetail() != null &&
                profileResult.getPersonalDetail().getCitizenship() != null) {
            // The spinner stays visible on this branch; within this class it is hidden by
            // getCitizenshipVisaRequiredOK or getCitizenshipVisaRequiredKO.
            interactor.getCitizenshipVisaRequired(profileResult.getPersonalDetail().getCitizenship().getId(), profileResult, validation);
        } else {
            view.hideSpinner();
            view.getProfileOK(profileResult, validation);
        }
    }

    @Override
    public void refreshCounties() {
        view.refershCounties();
    }

    public void setCommonQueries(CommonQueries commonQueries) {
        this.commonQueries = commonQueries;
    }

    public void setInteractor(ProfileInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void shouldHideGNIB(Boolean hideGNIB) {
        view.shouldHideGNIB(hideGNIB);
    }

    @Override
    public void submitProfileChangeRequestKO(String message) {
        // Reports the error without touching the spinner.
        view.sendErrorMessage(message);
    }

    @Override
    public void submitProfileChangeRequestOK(String msg) {
        view.submitProfileChangeRequestOK(msg);
    }

    public void submitProfileChanges(PersonalDetail personalDetail, PaymentDetail paymentDetail) {
        interactor.submitRequestChanges(personalDetail, paymentDetail);
    }
}
