/*
 * Sends an email-change request with the user's password to the GraphQL server and reports the
 * outcome to the presenter. changeEmail enqueues the mutation and returns at once. The callback
 * then either stores the new email under SHARED_PREFERENCE_USER_EMAIL in the SETTINGS_PREFERENCE
 * file and calls changeEmailOK, or calls changeEmailKO with an error message or null. Transport
 * failures are also recorded in Crashlytics.
 */
package com.lorsavex.connect.app.v1.features.feature_login_settings.domain.interactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorsavex.connect.app.LorsavexApplication;
import com.lorsavex.connect.app.graphql.ChangeEmailMutation;
import com.lorsavex.connect.app.network.apollo.LocalApolloClient;
import com.lorsavex.connect.app.v1.features.feature_login_settings.presentation.interfaces.ILoginSettingsPresenter;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.exception.ApolloException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.jetbrains.annotations.NotNull;

public class LoginSettingsInteractor {

    private final ILoginSettingsPresenter presenter;
    private Context context;

    public LoginSettingsInteractor(Context context, ILoginSettingsPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public void changeEmail(String eml, String pswd) {

        // Falls back to the application context when none was given.
        if (context == null) {
            context = LorsavexApplication.getContext();
        }

        // The email is captured by the callback and saved only after the server confirms the
        // change.
        final String email = eml;
        final String password = pswd;

        LocalApolloClient.getApolloClient().mutate(new ChangeEmailMutation(email, password)).enqueue(new ApolloCall.Callback<ChangeEmailMutation.Data>() {
            @Override
            public void onFailure(@NotNull ApolloException e) {
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Query on Failure currentStatusInfo: " + e.getLocalizedMessage()));
                // Transport failures carry no server message, so null is passed.
                presenter.changeEmailKO(null);
            }

            @Override
            public void onResponse(@NotNull com.apollographql.apollo.api.Response<ChangeEmailMutation.Data> response) {
                if (!response.hasErrors()) {
                    // A response with neither errors nor data ends as changeEmailKO(null).
                    if (response.data() == null) {
                        if (!response.hasErrors() || response.getErrors() == null || response.getErrors().isEmpty()) {
                            presenter.changeEmailKO(null);
                            return;
                        }
                        FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Query error currentStatusInfo: " + response.getErrors().get(0).getMessage()));
                        presenter.changeEmailKO(response.getErrors().get(0).getMessage());
                        return;
                    }
                    // Success needs both a user object and a true changeEmail flag. Anything else
                    // falls to the generic "Error" message.
                    if (response.data().myalkimii().user() != null && response.data().myalkimii().user().changeEmail()) {

                        // Save email in Shared Preferences
                        SharedPreferences prefs = LorsavexApplication.getContext().getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE);

                        SharedPreferences.Editor editor = prefs.edit();
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so readers see the new email right away.
                        editor.putString("SHARED_PREFERENCE_USER_EMAIL", email).apply();

                        presenter.changeEmailOK();
                    } else {
                        presenter.changeEmailKO("Error");
                    }
                } else {
                    // GraphQL errors forward only the first message and, unlike transport
                    // failures, are not recorded in Crashlytics.
                    presenter.changeEmailKO(response.getErrors().get(0).getMessage());
                }
            }
        });
    }
}
