/*
 * Checks and loads the signed-in user through the current-user GraphQL query on the shared Apollo
 * client. checkGraphqlUserSession treats a network failure, a GraphQL error or a thrown exception
 * as a lost session and runs the logout path. That path removes the stored token, disconnects the
 * socket, drops the messaging token and restarts at the login screen. getCurrentUser copies the
 * query result into the UserSession singleton, the shared view model and preferences, then reports
 * the outcome through its callback. Gson round trips convert between the generated query types and
 * the domain User type.
 */
package com.lorsavex.connect.app.network.apollo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.lorsavex.connect.app.LorsavexApplication;
import com.lorsavex.connect.app.LorsavexKotlinApp;
import com.lorsavex.connect.app.core.session.app.data.TransformationKt;
import com.lorsavex.connect.app.core.session.app.domain.model.User;
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetCurrentUserQuery;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserLoginMutation;
import com.lorsavex.connect.app.network.websocket.SocketClient;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.view.LoginVerificationActivity;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GraphqlUserSessionManager {

    /**
     * Package-private, so the logout path is reachable through this method only from within this
     * package.
     */
    static void forceLogout() {
        clearAndLogout();
    }

    /**
     * Results arrive asynchronously through enqueue. callback may be null, and it is called only
     * when the response has no GraphQL errors.
     */
    public static void checkGraphqlUserSession(IGraphqlUserSessionManager callback) {

        LocalApolloClient.getApolloClient().query(new LorsavexAppMyLorsavexUserGetCurrentUserQuery()).enqueue(new ApolloCall.Callback<LorsavexAppMyLorsavexUserGetCurrentUserQuery.Data>() {
            @Override
            public void onFailure(@NotNull ApolloException e) {
                // A network or parse failure is handled the same way as an invalid session.
                forceLogout();
            }

            @Override
            public void onResponse(@NotNull Response<LorsavexAppMyLorsavexUserGetCurrentUserQuery.Data> response) {
                try {
                    if (response.hasErrors())
                        forceLogout();
                    else {
                        if (callback != null)
                            callback.userVerifiedSuccessful();
                    }
                } catch (Exception e) {
                    forceLogout();
                }
            }
        });
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background.
     * Deleting the messaging token runs on a new thread and is not awaited before the login screen
     * starts.
     */
    private static void clearAndLogout() {
        SharedPreferences sharedPref = LorsavexApplication.getContext().getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE);
        sharedPref.edit().remove("SHARED_PREFERENCE_USER_GRAPHQL_TOKEN").apply();
        SocketClient.INSTANCE.disconnect();
        new Thread(() -> FirebaseMessaging.getInstance().deleteToken()).start();
        Intent intent = new Intent(LorsavexApplication.getContext(), LoginVerificationActivity.class);
        // NEW_TASK is needed because the start comes from the application context rather than an
        // activity. CLEAR_TASK removes the existing activities, so the login screen is left as the
        // only one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        LorsavexApplication.getContext().startActivity(intent);
    }

    /**
     * Reports OK after every store below succeeds and KO when the response carries GraphQL errors.
     * onRequestUserException is called on a network failure or on any exception thrown while
     * storing. callback is dereferenced without a check, so it must not be null.
     */
    public static void getCurrentUser(GetCurrentUserCallback callback) {
        LocalApolloClient.getApolloClient().query(new LorsavexAppMyLorsavexUserGetCurrentUserQuery()).enqueue(new ApolloCall.Callback<LorsavexAppMyLorsavexUserGetCurrentUserQuery.Data>() {
            @Override
            public void onFailure(@NotNull ApolloException e) {
                Log.e("GraphqlUserSessionManager", "ApolloException: " + e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
                callback.onRequestUserException(e.getMessage());
            }

            @Override
            public void onResponse(@NotNull Response<LorsavexAppMyLorsavexUserGetCurrentUserQuery.Data> response) {
                try {
                    if (!response.hasErrors()) {
                        // A null anywhere along these chained getters, such as missing data or a
                        // missing user, throws NullPointerException. The catch below reports that
                        // through onRequestUserException rather than KO.
                        LorsavexAppMyLorsavexUserGetCurrentUserQuery.CurrentUser currentUser = response.getData().myalkimii().user().currentUser();
                        UserSession.INSTANCE.setCurrentUser(parsingUser(currentUser));
                        UserSession.INSTANCE.setLoggableUsers(parsingUserList(response.getData().myalkimii().user().loggableUsers()));
                        UserSession.INSTANCE.setFeatureFlags(response.data().myalkimii().user().featureFlags());
                        UserSession.INSTANCE.setFormsList(TransformationKt.toStarterPacks(response.data().myalkimii().dynamicForms().starterPacks()));
                        UserSession.INSTANCE.setHasAcceptedTerms(response.data().myalkimii().user().termsAndConditionsAccepted());
                        UserSession.INSTANCE.setAppMenu(TransformationKt.toUserMenu(response.getData().myalkimii().system().moreMenu().menu()));
                        UserSession.INSTANCE.setTabbar(TransformationKt.toUserMenu(response.getData().myalkimii().system().mobileMenu().tabbar()));
                        UserSession.INSTANCE.setCurrentUser(parsingUser(currentUser));
                        LorsavexKotlinApp.sharedViewModel.setCurrentUser(parsingUser(currentUser));
                        LorsavexKotlinApp.sharedViewModel.setUnreadRoomCount(response.getData().myalkimii().comms().unreadRoomsCount());
                        LorsavexApplication.getContext().getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE).edit().putString("SHARED_PREFERENCE_X_USER_ID", currentUser.id()).apply();
                        // A user with no hotel or country has no country code, so the stored
                        // value is cleared and the caller still gets OK.
                        LorsavexApplication.getContext().getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE).edit().putString("hotel_country", currentUser.hotel() == null || currentUser.hotel().country() == null ? null : currentUser.hotel().country().countryCode()).apply();
                        // Reached only when every step above completed without throwing.
                        callback.requestCurrentUserOK();
                    } else {
                        callback.requestCurrentUserKO();
                    }
                } catch (Exception exception) {
                    Log.e("GraphqlUserSessionManager", "ApolloException: " + exception.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    callback.onRequestUserException(exception.getMessage());
                }
            }
        });
    }

    /**
     * Converts by serializing to JSON and reading it back, so a field carries over only where its
     * JSON name matches on both types. Unmatched fields stay at their defaults. Arrays.asList
     * returns a fixed-size list.
     */
    public static List<LorsavexAppMyLorsavexUserLoginMutation.LoggableUser> parsingLoggableUserList(List<User> loggableUsers) {
        Gson gson = new Gson();
        String json = gson.toJson(loggableUsers);
        return Arrays.asList(gson.fromJson(json, LorsavexAppMyLorsavexUserLoginMutation.LoggableUser[].class));
    }

    /**
     * A null currentUser serializes to the JSON null and comes back as null.
     */
    public static User parsingUser(LorsavexAppMyLorsavexUserGetCurrentUserQuery.CurrentUser currentUser) {
        Gson gson = new Gson();
        String json = gson.toJson(currentUser);
        return gson.fromJson(json, User.class);
    }

    /**
     * A null list yields a null array from fromJson, and Arrays.asList then throws
     * NullPointerException. In getCurrentUser that exception lands in the catch.
     */
    public static List<User> parsingUserList(List<LorsavexAppMyLorsavexUserGetCurrentUserQuery.LoggableUser> loggableUsers) {
        Gson gson = new Gson();
        String json = gson.toJson(loggableUsers);
        return Arrays.asList(gson.fromJson(json, User[].class));
    }

    /**
     * Outcome hooks for getCurrentUser. The message passed to onRequestUserException may be null
     * when the exception carries none.
     */
    public interface GetCurrentUserCallback {
        void requestCurrentUserOK();
        void requestCurrentUserKO();
        void onRequestUserException(String message);
    }

}
