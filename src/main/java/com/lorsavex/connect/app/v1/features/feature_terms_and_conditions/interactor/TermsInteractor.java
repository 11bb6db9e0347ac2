/*
 * Sends the user's acceptance of the terms as a GraphQL mutation and reports the result to the
 * presenter it was built with. sendAcceptTerms enqueues the mutation with the flag set to true. On
 * a network or parsing failure, the callback logs the error to Crashlytics and then reports
 * failure. On a response, it reports success or failure from the response contents.
 */
package com.lorsavex.connect.app.v1.features.feature_terms_and_conditions.interactor;

import com.lorsavex.connect.app.graphql.GraphQlMutationMyLorsavexUserTermsMutation;
import com.lorsavex.connect.app.network.apollo.LocalApolloClient;
import com.lorsavex.connect.app.v1.features.feature_terms_and_conditions.interfaces.ITermsPresenter;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.jetbrains.annotations.NotNull;

public class TermsInteractor {

    private final ITermsPresenter presenter;
    public TermsInteractor(ITermsPresenter presenter)
    {
        this.presenter = presenter;
    }

    public void sendAcceptTerms()
    {
        // Input.optional(true) always sends an explicit true value. The call is asynchronous, so
        // the method returns before either presenter callback runs.
        LocalApolloClient.getApolloClient().mutate(new GraphQlMutationMyLorsavexUserTermsMutation(Input.optional(true))).enqueue(new ApolloCall.Callback<GraphQlMutationMyLorsavexUserTermsMutation.Data>() {
            @Override
            public void onFailure(@NotNull ApolloException e) {
                // The exception is wrapped in a RuntimeException so that Crashlytics records it as
                // a non-fatal error with a tagged message.
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Error Catch sendAcceptTerms: " + e.getLocalizedMessage()));
                presenter.sendTermsKO();
            }

            @Override
            public void onResponse(@NotNull Response<GraphQlMutationMyLorsavexUserTermsMutation.Data> response) {

                // Success needs both conditions: no GraphQL errors and a status name of exactly
                // "H200". Any other status, or any error, goes to sendTermsKO.
                if (!response.hasErrors() && response.data().myalkimii().user().termsAndConditions().status().name().equals("H200"))
                    presenter.sendTermsOK();
                else
                    presenter.sendTermsKO();
            }
        });
    }
}
