/*
 * Fetches, submits and checks profile data over GraphQL through the shared Apollo client, and
 * reports each outcome to the IProfilePresenter given at construction. Each public method enqueues
 * one asynchronous call and returns at once. The result arrives later in onResponse or onFailure,
 * which log problems to Crashlytics and call the matching OK or KO presenter method. Server
 * objects become the app's Profile model through a Gson round trip. The second
 * getCitizenshipVisaRequired overload takes a Profile loaded earlier, writes the visa flag into it
 * and hands it back.
 */
package com.lorsavex.connect.app.v1.features.feature_personal_details.domain.interactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorsavex.connect.app.LorsavexApplication;
import com.lorsavex.connect.app.core.model.PaymentDetail;
import com.lorsavex.connect.app.core.model.PersonalDetail;
import com.lorsavex.connect.app.core.model.Profile;
import com.lorsavex.connect.app.core.utils.VerifyLoginTokens;
import com.lorsavex.connect.app.graphql.CitizenshipVisaRequiredQuery;
import com.lorsavex.connect.app.graphql.GetPendingChangesQuery;
import com.lorsavex.connect.app.graphql.GetProfileDataQuery;
import com.lorsavex.connect.app.graphql.GetStatusQuery;
import com.lorsavex.connect.app.graphql.SubmitProfileRequestChangesMutation;
import com.lorsavex.connect.app.network.apollo.LocalApolloClient;
import com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.interfaces.IProfilePresenter;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ProfileInteractor {

    /**
     * Not final, because setContext can replace it and getProfileData fills it with the
     * application context when it is null.
     */
    private Context context;
    private final IProfilePresenter presenter;

    final VerifyLoginTokens verifyLoginTokens;
    SharedPreferences prefs;

    public ProfileInteractor(Context context, IProfilePresenter presenter) {
        this.context = context;
        this.presenter = presenter;
        this.verifyLoginTokens = new VerifyLoginTokens(context);
    }

    /**
     * Copies the generated query type into Profile by serialising it to JSON and parsing that
     * back, so fields map by matching JSON names. Date fields use the yyyy-MM-dd pattern in both
     * directions. A Profile field with no matching name keeps its default value.
     */
    private Profile converToCustomClass(GetProfileDataQuery.Profile profile) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
        return gson.fromJson(gson.toJson(profile), Profile.class);
    }

    /**
     * Uses the same Gson round trip, so pending changes reach the presenter in the same Profile
     * model as live data.
     */
    private Profile convertPendingChangesToCustomClass(GetPendingChangesQuery.PendingChanges pendingChanges) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
        return gson.fromJson(gson.toJson(pendingChanges), Profile.class);
    }

    /**
     * Loads the profile's pending changes together with the team's profile validations, and passes
     * both to getProfileOK.
     */
    public void getPendingChanges() {

        LocalApolloClient.getApolloClient().query(new GetPendingChangesQuery()).enqueue(new ApolloCall.Callback<GetPendingChangesQuery.Data>() {
            @Override
            public void onFailure(@NotNull ApolloException e) {
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Query on Failure getPendingChanges: " + e.getLocalizedMessage()));
                // A transport or parse failure gives KO with no message.
                presenter.getProfileKO(null);
            }

            @Override
            public void onResponse(@NotNull Response<GetPendingChangesQuery.Data> response) {
                //get pending changes
                try {
                    // If team() is null, neither OK nor KO is sent and the presenter gets no
                    // answer. If getData() is null, the call throws, and the catch below turns
                    // that into KO.
                    if (response.getData().myalkimii().team() != null) {
                        GetPendingChangesQuery.PendingChanges pendingChanges =
                                response.data().myalkimii().team().profile().pendingChanges();
                        // A profile with no pending changes is reported as KO, not as an empty
                        // profile.
                        if (pendingChanges == null) {
                            presenter.getProfileKO(null);
                            return;
                        }
                        // The validations list is passed on as returned and may be null.
                        List<GetPendingChangesQuery.ProfileValidation> profileValidations = response.data().myalkimii().team().profileValidations();
                        presenter.getProfileOK(convertPendingChangesToCustomClass(pendingChanges), profileValidations);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Error Catch getPendingChanges: " + e.getLocalizedMessage()));
                    presenter.getProfileKO(null);
                }
            }
        });
    }

    public void getProfileData() {

        // Restores a context when the constructor or setContext left it null.
        if (context == null) {
            context = LorsavexApplication.getContext();
        }

        LocalApolloClient.getApolloClient().query(new GetProfileDataQuery()).enqueue(new ApolloCall.Callback<GetProfileDataQuery.Data>() {
            @Override
            public void onFailure(@NotNull ApolloException e) {
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Query on Failure getProfileData: " + e.getLocalizedMessage()));
                presenter.getProfileKO(null);
            }

            @Override
            public void onResponse(@NotNull Response<GetProfileDataQuery.Data> response) {
                if (response.hasErrors()) {
                    if (response.getErrors() != null) {
                        // Only the first error message reaches the presenter. If hasErrors() is
                        // true but the list is null or empty, control falls through to the generic
                        // KO at the end.
                        if (response.getErrors() != null && !response.getErrors().isEmpty()) {
                            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Query Error getProfileData: " + response.getErrors().get(0).getMessage()));
                            presenter.getProfileKO(response.getErrors().get(0).getMessage());
                            return;
                        }
                    }
                } else {

                    // A null anywhere in the data chain throws here. The catch logs it and control
                    // ends at the generic KO below.
                    try {
                        GetProfileDataQuery.Profile profile =
                                response.data().myalkimii().team().profile();
                        // Live data carries no validations, so the presenter gets an empty list
                        // rather than null.
                        List<GetPendingChangesQuery.ProfileValidation> profileValidations = new ArrayList<>();
                        presenter.getProfileOK(converToCustomClass(profile), profileValidations);
                        // Returning here stops the fall-through KO from also firing after a
                        // success.
                        return;
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Error Catch getProfileData: " + e.getLocalizedMessage()));
                    }
                }
                // Reached only for an error response with no usable message or a failed
                // conversion.
                presenter.getProfileKO(null);
            }
        });
    }


    /**
     * Decides two visibility flags from the paths of the pending-change statuses and reports them
     * through presenter.getStatus.
     */
    public void getStatus() {
        LocalApolloClient.getApolloClient().query(new GetStatusQuery()).enqueue(new ApolloCall.Callback<GetStatusQuery.Data>() {
            @Override
            public void onFailure(@NotNull ApolloException e) {
                // The presenter is not called on failure, so it receives no status for this
                // request.
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Query on Failure getStatus: " + e.getLocalizedMessage()));
            }

            @Override
            public void onResponse(@NotNull Response<GetStatusQuery.Data> response) {
                List<GetStatusQuery.ProfileStatus> profileStatuses = null;
                boolean hasPendingChanges = false;
                // If the chain throws, the defaults stay false and null, and the presenter still
                // receives getStatus(false, false).
                try {
                    hasPendingChanges = response.data().myalkimii().team().profile().hasPendingChanges();
                    if (response.data().myalkimii().team().profile().pendingChanges() != null) {
                        profileStatuses = response.data().myalkimii().team().profile().pendingChanges().profileStatuses();
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Error Catch getStatus: " + e.getLocalizedMessage()));
                }
                boolean personalViewVisible = false;
                boolean sendButtonVisible = false;

                // Paths match by substring, so any path containing the word counts. For example,
                // paths "personalDetail.name" and "bankDetail.iban" give (true, true), while only
                // "employmentDetail.role" gives (true, false). When hasPendingChanges is false,
                // both flags stay false even if statuses exist.
                if (hasPendingChanges && profileStatuses != null && !profileStatuses.isEmpty()) {
                    for (int i = 0; i < profileStatuses.size(); i++) {
                        if (profileStatuses.get(i).path().contains("personalDetail") || profileStatuses.get(i).path().contains("employmentDetail")) {
                            personalViewVisible = true;
                        }
                        if (profileStatuses.get(i).path().contains("bankDetail")) {
                            sendButtonVisible = true;
                        }
                    }
                }

                presenter.getStatus(personalViewVisible, sendButtonVisible);
            }
        });
    }

    /**
     * Replaces the context that getProfileData checks for null.
     */
    public void setContext(Context context) {
        this.context = context;
    }


    /**
     * Sends personal and payment details in one mutation. The builders run before the call is
     * enqueued, so a null argument throws on the caller's thread and no presenter callback runs.
     */
    public void submitRequestChanges(PersonalDetail personalDetail, PaymentDetail paymentDetail) {


        LocalApolloClient.getApolloClient().mutate(new SubmitProfileRequestChangesMutation(
                        personalDetail.createPersonalDetailBuilder(),
                        paymentDetail.createPaymentDetailBuilder()
                )
        ).enqueue(new ApolloCall.Callback<SubmitProfileRequestChangesMutation.Data>() {

            @Override
            public void onFailure(@NotNull ApolloException e) {
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Query on Failure submitRequestChanges: " + e.getLocalizedMessage()));
                presenter.submitProfileChangeRequestKO(null);
            }

            @Override
            public void onResponse(@NotNull Response<SubmitProfileRequestChangesMutation.Data> response) {
                // Success needs data, a non-null team, and a profileRequestChange errors list that
                // is null or empty. A non-empty list of those errors with no top-level GraphQL
                // errors ends in KO(null).
                if (response.getData() != null && response.getData().myalkimii().team() != null && (response.getData().myalkimii().team().profileRequestChange().errors() == null || response.getData().myalkimii().team().profileRequestChange().errors().isEmpty())) {
                    presenter.submitProfileChangeRequestOK("Changes Submitted Successfully");
                }
                else if (response.getErrors() != null && !response.getErrors().isEmpty()) {
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Query Error submitRequestChanges: " + response.getErrors().get(0).getMessage()));
                    // Only the first top-level GraphQL error message is forwarded.
                    presenter.submitProfileChangeRequestKO(response.getErrors().get(0).getMessage());
                } else {
                    presenter.submitProfileChangeRequestKO(null);
                }
            }
        });
    }


    /**
     * Sends the server's visa-required flag for the country code straight to shouldHideGNIB. A
     * transport failure or a null in the data chain sends FALSE instead.
     */
    public void getCitizenshipVisaRequired(String countryCode) {
        LocalApolloClient.getApolloClient().query(new CitizenshipVisaRequiredQuery(countryCode)).enqueue(new ApolloCall.Callback<CitizenshipVisaRequiredQuery.Data>() {
            @Override
            public void onFailure(@NotNull ApolloException e) {
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Query on Failure getCitizenshipVisaRequired: " + e.getLocalizedMessage()));
                presenter.shouldHideGNIB(Boolean.FALSE);
            }

            @Override
            public void onResponse(@NotNull Response<CitizenshipVisaRequiredQuery.Data> response) {
                try {
                    presenter.shouldHideGNIB(response.data().myalkimii().team().citizenshipVisaRequiredForMyHotel());

                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Error Catch getCitizenshipVisaRequired: " + e.getLocalizedMessage()));
                    presenter.shouldHideGNIB(Boolean.FALSE);
                }
            }
        });
    }

    /**
     * The given profile object is changed in place and then returned with the unchanged
     * validations, so the caller must supply a profile whose personal detail and GNIB are present.
     */
    public void getCitizenshipVisaRequired(String countryCode, Profile profile, List<GetPendingChangesQuery.ProfileValidation> profileValidations) {

        LocalApolloClient.getApolloClient().query(new CitizenshipVisaRequiredQuery(countryCode)).enqueue(new ApolloCall.Callback<CitizenshipVisaRequiredQuery.Data>() {
            @Override
            public void onFailure(@NotNull ApolloException e) {
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Query on Failure getCitizenshipVisaRequired: " + e.getLocalizedMessage()));
                presenter.getCitizenshipVisaRequiredKO(null);
            }

            @Override
            public void onResponse(@NotNull Response<CitizenshipVisaRequiredQuery.Data> response) {
                try {
                    // A null profile, personal detail or GNIB, or a null in the response chain,
                    // throws here. The catch reports KO and the profile keeps its earlier flag.
                    profile.getPersonalDetail().getGnib().setRequired(response.data().myalkimii().team().citizenshipVisaRequiredForMyHotel());

                    presenter.getCitizenshipVisaRequiredOK(profile, profileValidations);

                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Error Catch getCitizenshipVisaRequired: " + e.getLocalizedMessage()));
                    presenter.getCitizenshipVisaRequiredKO(null);
                }
            }
        });
    }
}
