/*
 * Runs the profile tab's network work through the shared Apollo GraphQL client and reports each
 * outcome to the presenter given at construction. Each public method enqueues one query or
 * mutation and returns at once. Results arrive later in Apollo callbacks, which turn them into
 * presenter calls: pack flags, status details, logout result or upload result. Transport failures
 * are recorded to Crashlytics as RuntimeExceptions whose message names the method. The presenter
 * and the context are the only state shared between calls.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.domain.interactor;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.lorsavex.connect.app.LorsavexApplication;
import com.lorsavex.connect.app.core.utils.VerifyLoginTokens;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserLogoutMutation;
import com.lorsavex.connect.app.graphql.GetStatusQuery;
import com.lorsavex.connect.app.graphql.PendingPacksQuery;
import com.lorsavex.connect.app.graphql.UploadProfilePictureMutation;
import com.lorsavex.connect.app.network.apollo.LocalApolloClient;
import com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.interfaces.IProfileTabPresenter;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.FileUpload;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.exception.ApolloException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ProfileTabInteractor {
    /**
     * Every callback below calls this presenter directly. This class does no thread switching of
     * its own.
     */
    private final IProfileTabPresenter presenter;
    /**
     * Not final: setContext replaces it, and getPacks, getStatus and uploadAvatar fill it from the
     * application context when it is null.
     */
    private Context context;
    VerifyLoginTokens verifyLoginTokens;
    SharedPreferences prefs;

    public ProfileTabInteractor(Context context, IProfileTabPresenter presenter) {
        this.presenter = presenter;
        this.context = context;
        // The helper is built from the context exactly as passed in, before any fallback to the
        // application context.
        this.verifyLoginTokens = new VerifyLoginTokens(this.context);
    }

    /**
     * Asks for pending packs. On success it reports two flags, personal first and bank second. On
     * failure the error is only recorded and the presenter hears nothing.
     */
    public void getPacks() {

        if (context == null) {
            context = LorsavexApplication.getContext();
        }
            LocalApolloClient.getApolloClient().query(new PendingPacksQuery())
                    .enqueue(new ApolloCall.Callback<PendingPacksQuery.Data>() {

                        @Override
                        public void onFailure(@NotNull ApolloException e) {
                            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Error Catch getPacks: " + e.getLocalizedMessage()));

                        }

                        @Override
                        public void onResponse(@NotNull com.apollographql.apollo.api.Response<PendingPacksQuery.Data> response) {
                            // A response without data, such as one carrying only errors, ends here
                            // with no presenter call.
                            if (response.data() == null) {
                                return;
                            }
                            // An empty list gives false and one or more pending packs give true,
                            // for each of the two lists.
                            presenter.packsRetrievedPersonal(!response.data().myalkimii().team().profile().pendingPersonalPacks().isEmpty());
                            presenter.packsRetrievedBank(!response.data().myalkimii().team().profile().pendingBankPacks().isEmpty());
                        }
                    });
    }


    /**
     * Fetches pending profile changes and hands the presenter four things: the pending avatar
     * link, the profile picture's status, one combined status for every other field, and the raw
     * status list. On failure only Crashlytics is told.
     */
    public void getStatus() {
        if (context == null) {
            context = LorsavexApplication.getContext();
        }
            LocalApolloClient.getApolloClient().query(new GetStatusQuery())
                    .enqueue(new ApolloCall.Callback<GetStatusQuery.Data>() {

                        @Override
                        public void onFailure(@NotNull ApolloException e) {
                            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Error Catch getStatus: " + e.getLocalizedMessage()));

                        }

                        @Override
                        public void onResponse(@NotNull com.apollographql.apollo.api.Response<GetStatusQuery.Data> response) {
                            if (response.data() == null) {
                                return;
                            }
                            // A profile with no pending changes has no statuses and no pending avatar.
                            if (response.data().myalkimii().team().profile().pendingChanges() == null) {
                                // A null avatar link, two empty strings and an empty list mean
                                // nothing is pending.
                                presenter.getStatus(null, "", "", new ArrayList<>());
                                return;
                            }
                            List<GetStatusQuery.ProfileStatus> statuses;
                            String avatarStatus = "";
                            String profileStatus = "";

                            // A null or empty list skips the loop, so both status strings stay
                            // empty and an empty list is passed on.
                            if (response.data().myalkimii().team().profile().pendingChanges().profileStatuses() != null && !response.data().myalkimii().team().profile().pendingChanges().profileStatuses().isEmpty()) {

                                statuses = response.data().myalkimii().team().profile().pendingChanges().profileStatuses();

                                for (int i = 0; i < statuses.size(); i++){
                                    // The profile picture's entry feeds avatarStatus. If that path
                                    // appears more than once, the last entry wins.
                                    if (statuses.get(i).path().equals("personalDetail.profilePicture")){
                                        avatarStatus = statuses.get(i).status().toString();
                                    } else {
                                        // a "resubmit" status is kept once reached
                                        if (!profileStatus.equalsIgnoreCase("resubmit")) {
                                            // Otherwise the latest non-picture status wins unless
                                            // "resubmit" (any case) was already seen. Example:
                                            // entries address=pending, name=resubmit,
                                            // phone=approved give "resubmit". Without the name
                                            // entry they give "approved".
                                            profileStatus = statuses.get(i).status().toString();
                                        }
                                    }
                                }
                            } else {
                                statuses = new ArrayList<>();

                            }
                            // Read whether or not any statuses came back. The link is passed on as
                            // is, even if null.
                            String avatarLink = response.data().myalkimii().team().profile().pendingChanges().personalDetail().avatar();
                            presenter.getStatus(avatarLink, avatarStatus, profileStatus, statuses);
                        }
                    });
    }

    /**
     * Logs the user out on the server. Each outcome ends in exactly one presenter call: logoutOK
     * or logoutKO.
     */
    public void logoutGraphql() {

        LocalApolloClient.getApolloClient().mutate(new LorsavexAppMyLorsavexUserLogoutMutation())
                .enqueue(new ApolloCall.Callback<LorsavexAppMyLorsavexUserLogoutMutation.Data>() {

                    @Override
                    public void onFailure(@NonNull @NotNull ApolloException e) {
                        FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Error Catch logoutGraphql: " + e.getLocalizedMessage()));
                        presenter.logoutKO();
                    }

                    @Override
                    public void onResponse(@NonNull com.apollographql.apollo.api.Response<LorsavexAppMyLorsavexUserLogoutMutation.Data> response) {
                        if (!response.hasErrors()){
                            // Only the status "H200" counts as success. Any other status without
                            // errors falls through to logoutKO.
                            if (response.data().myalkimii().user().logout().status().toString().equals("H200")){
                                presenter.logoutOK();
                                return;
                            }
                        } else {
                            if (response.getErrors() != null && !response.getErrors().isEmpty()) {
                                // Only the first error's message is recorded, and logoutKO follows
                                // either way.
                                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Error Catch logoutGraphql: " + response.getErrors().get(0).getMessage()));
                            }
                        }
                        presenter.logoutKO();
                    }
                });
    }

    /**
     * Replaces the stored context. The VerifyLoginTokens helper built in the constructor is not
     * rebuilt.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Uploads the file at filepath as the new profile picture. The presenter gets uploadAvatarOK
     * or uploadAvatarKO.
     */
    public void uploadAvatar(String filepath) {
        if (context == null) {
            context = LorsavexApplication.getContext();
        }
        File file = new File(filepath);
        // The MIME type is fixed to image/jpeg, whatever the file holds. Input.optional wraps the
        // upload as the mutation's variable.
        Input<FileUpload> input = Input.optional(new FileUpload("image/jpeg", file.getPath()));

        LocalApolloClient.getApolloClient().mutate(new UploadProfilePictureMutation(input))
                .enqueue(new ApolloCall.Callback<UploadProfilePictureMutation.Data>() {

                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        // A transport failure is both recorded and reported as uploadAvatarKO.
                        FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Error Catch uploadAvatar: " + e.getLocalizedMessage()));
                        presenter.uploadAvatarKO();
                    }

                    @Override
                    public void onResponse(@NotNull com.apollographql.apollo.api.Response<UploadProfilePictureMutation.Data> response) {
                        // A response carrying errors in its body counts as a failure.
                        if (response.hasErrors()) {
                            presenter.uploadAvatarKO();
                            return;
                        }
                        presenter.uploadAvatarOK();

                    }
                });
    }
}
