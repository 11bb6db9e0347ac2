/*
 * Runs two asynchronous GraphQL queries through the shared Apollo client and reports each outcome
 * to the presenter passed to the constructor. getVersion asks for the published build for a
 * platform and passes it to checkVersionOK. On a transport failure, GraphQL errors or a null
 * version, it calls getSubsAndPermissions instead. getSubsAndPermissions requests the current
 * user's permissions, filtered by the names in ConstantsV2.permissionList, together with their
 * subscriptions. It then passes both lists on, or calls genericError.
 */
package com.lorsavex.connect.app.core.application.observer.interactor;

import androidx.annotation.NonNull;

import com.lorsavex.connect.app.core.application.observer.interfaces.IObserverPresenter;
import com.lorsavex.connect.app.core.utils.ConstantsV2;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetPermissionsQuery;
import com.lorsavex.connect.app.graphql.GraphQlLorsavexVersionQuery;
import com.lorsavex.connect.app.network.apollo.LocalApolloClient;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.firebase.database.annotations.NotNull;

public class ApplicationObserverInteractor {

    private final IObserverPresenter presenter;

    public ApplicationObserverInteractor(IObserverPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Any transport failure or error-bearing response ends in presenter.genericError; only a
     * response without errors reaches SubsAndPermsObtained.
     */
    public void getSubsAndPermissions(){

        LocalApolloClient.getApolloClient().query(
                new LorsavexAppMyLorsavexUserGetPermissionsQuery(ConstantsV2.permissionList))
                .enqueue(new ApolloCall.Callback<LorsavexAppMyLorsavexUserGetPermissionsQuery.Data>(){

                    @Override
                    public void onFailure(@NonNull @NotNull ApolloException e) {
                        e.getLocalizedMessage();
                        presenter.genericError();
                    }
                    @Override
                    public void onResponse(@NonNull Response<LorsavexAppMyLorsavexUserGetPermissionsQuery.Data> response) {

                        if (!response.hasErrors()){
                            presenter.SubsAndPermsObtained(response.getData().myalkimii().user().permissions(),
                                    response.getData().myalkimii().user().subscriptions());
                        }else{
                            presenter.genericError();
                        }
                    }
                });

    }
    public void getVersion(String platform) {
        LocalApolloClient.getApolloClient().query(
                new GraphQlLorsavexVersionQuery(platform))
                .enqueue(new ApolloCall.Callback<GraphQlLorsavexVersionQuery.Data>() {
                    @Override
                    public void onFailure(@NonNull @NotNull ApolloException e) {
                        e.getLocalizedMessage();
                        // A failed version check does not stop the flow: the version decision is
                        // skipped and permissions are loaded straight away.
                        getSubsAndPermissions();
                    }

                    @Override
                    public void onResponse(@NonNull Response<GraphQlLorsavexVersionQuery.Data> response) {
                        // A response without errors but with a null version is handled like a
                        // failure, so build is never read from a missing version.
                        if (!response.hasErrors() && response.data().public_().version() != null) {
                            String build = response.data().public_().version().build();

                            presenter.checkVersionOK(build);

                        } else {
                            getSubsAndPermissions();
                        }
                    }
                });
    }

}
