/*
 * Loads, pages and updates the user's notifications over GraphQL and reports each result to the
 * presenter. getNotifications asks for the first 20 matching notifications, and
 * getMoreNotifications asks for the next 20 after a cursor. Both convert the returned nodes to
 * UserNotification objects and pass along the total count, the end cursor and whether another page
 * exists, so the cursor from one result feeds the next call. modifyNotification and
 * updateAllNotification send mutations for one notification or all of them. Every call is
 * asynchronous and reports only through the presenter callbacks.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.domain.interactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorsavex.connect.app.LorsavexApplication;
import com.lorsavex.connect.app.core.model.UserNotification;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetNotificationsQuery;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserUpdateNotificationsMutation;
import com.lorsavex.connect.app.graphql.UpdateAllNotificationsMutation;
import com.lorsavex.connect.app.graphql.type.NotificationKindEnum;
import com.lorsavex.connect.app.network.apollo.LocalApolloClient;
import com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.interfaces.INotificationsPresenter;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.exception.ApolloException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NotificationsInteractor {

    private final INotificationsPresenter presenter;
    /**
     * Used only to open the SETTINGS_PREFERENCE file. It is supplied through setContext or filled
     * from the application context on the first fetch.
     */
    Context context;
    SharedPreferences prefs;
    
    /**
     * Converts the generated query nodes by a Gson round trip: the nodes are written to JSON and
     * read back as UserNotification objects. Fields map by their serialized names, and any field
     * UserNotification lacks is dropped. Arrays.asList returns a fixed-size list, so callers
     * cannot add to it or remove from it.
     */
    private List<UserNotification> converToCustomClass(List<LorsavexAppMyLorsavexUserGetNotificationsQuery.Node> list){
        Gson gsonObj = new Gson();
        String jsonStr = gsonObj.toJson(list);
        return Arrays.asList(gsonObj.fromJson(jsonStr, UserNotification[].class));
    }

    /**
     * The context argument is not kept; see the context field.
     */
    public NotificationsInteractor(Context context, INotificationsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Starts the list from the beginning and reports through getNotificationsOK.
     * getMoreNotifications reports through getMoreNotificationsOK instead, so the presenter can
     * treat a fresh list and an appended page separately.
     */
    public void getNotifications(Boolean readParam, Boolean seenParam, String searchParam, NotificationKindEnum notificationKindEnumParam) {


        if(context == null){
            context = LorsavexApplication.getContext();
        }
        prefs = context.getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE);

        Input<Boolean> readInput = Input.optional(readParam);
        Input<Boolean> seenInput = Input.optional(seenParam);
        // Each call requests 20 notifications per page.
        Input<Integer> firstInput = Input.optional(20);
        // No cursor here, unlike getMoreNotifications, so this request starts at the first page.
        Input<String> afterInput = Input.optional(null);
        Input<String> searchInput = Input.optional(searchParam);
        Input<NotificationKindEnum> notificationKindEnumInput = Input.optional(notificationKindEnumParam);

        LorsavexAppMyLorsavexUserGetNotificationsQuery query = new LorsavexAppMyLorsavexUserGetNotificationsQuery(readInput, seenInput, firstInput, afterInput, searchInput, notificationKindEnumInput);
        LocalApolloClient.getApolloClient().query(query).enqueue(new ApolloCall.Callback<LorsavexAppMyLorsavexUserGetNotificationsQuery.Data>() {
            @Override
            public void onFailure(@NotNull ApolloException e) {
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Query on Failure getNotifications: " + e.getLocalizedMessage()));
                presenter.getNotificationsKO(null);
            }

            @Override
            public void onResponse(@NotNull com.apollographql.apollo.api.Response<LorsavexAppMyLorsavexUserGetNotificationsQuery.Data> response) {

                if(!response.hasErrors()) {
                    // The nodes, total count and pageInfo all come from the same notifications
                    // connection. endCursor is the value to pass as cursor to getMoreNotifications
                    // when hasNextPage is true.
                    List<LorsavexAppMyLorsavexUserGetNotificationsQuery.Node> notificationsList = response.data().myalkimii().user().notifications().nodes();
                    int totalCount = response.data().myalkimii().user().notifications().totalCount();

                    presenter.getNotificationsOK(converToCustomClass(notificationsList), totalCount, response.data().myalkimii().user().notifications().pageInfo().endCursor(),
                            response.data().myalkimii().user().notifications().pageInfo().hasNextPage());
                } else if (response.getErrors() != null && !response.getErrors().isEmpty()) {
                    // Only the first GraphQL error is logged and passed on.
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Query Error getNotifications: " + response.getErrors().get(0).getMessage()));
                    presenter.getNotificationsKO(response.getErrors().get(0).getMessage());
                } else {
                    // Errors were flagged but no error list is available, so no message is given.
                    presenter.getNotificationsKO(null);
                }

            }
        });
    }

    /**
     * Same query as getNotifications, but it continues after cursor, normally the endCursor from
     * the previous result. For example, after a first page with hasNextPage true, passing its
     * endCursor asks for the next 20. Failures use the same getNotificationsKO as the first page.
     */
    public void getMoreNotifications(Boolean readParam, Boolean seenParam, String searchParam, NotificationKindEnum notificationKindEnumParam, String cursor) {

        if(context == null){
            context = LorsavexApplication.getContext();
        }

        prefs = context.getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE);

        Input<Boolean> readInput = Input.optional(readParam);
        Input<Boolean> seenInput = Input.optional(seenParam);
        Input<Integer> firstInput = Input.optional(20);
        Input<String> afterInput = Input.optional(cursor);
        Input<String> searchInput = Input.optional(searchParam);
        Input<NotificationKindEnum> notificationKindEnumInput = Input.optional(notificationKindEnumParam);

        LorsavexAppMyLorsavexUserGetNotificationsQuery query = new LorsavexAppMyLorsavexUserGetNotificationsQuery(readInput, seenInput, firstInput, afterInput, searchInput, notificationKindEnumInput);
        LocalApolloClient.getApolloClient().query(query).enqueue(new ApolloCall.Callback<LorsavexAppMyLorsavexUserGetNotificationsQuery.Data>() {
            @Override
            public void onFailure(@NotNull ApolloException e) {
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Query on Failure getMoreNotifications: " + e.getLocalizedMessage()));
                presenter.getNotificationsKO(null);
            }

            @Override
            public void onResponse(@NotNull com.apollographql.apollo.api.Response<LorsavexAppMyLorsavexUserGetNotificationsQuery.Data> response) {

                if(!response.hasErrors()) {
                    List<LorsavexAppMyLorsavexUserGetNotificationsQuery.Node> notificationsList = response.data().myalkimii().user().notifications().nodes();
                    int totalCount = response.data().myalkimii().user().notifications().totalCount();

                    // Success goes to getMoreNotificationsOK, the only difference from the
                    // first-page handler.
                    presenter.getMoreNotificationsOK(converToCustomClass(notificationsList), totalCount, response.data().myalkimii().user().notifications().pageInfo().endCursor(),
                            response.data().myalkimii().user().notifications().pageInfo().hasNextPage());
                } else if (response.getErrors() != null && !response.getErrors().isEmpty()) {
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Query Error getMoreNotifications: " + response.getErrors().get(0).getMessage()));
                    presenter.getNotificationsKO(response.getErrors().get(0).getMessage());
                } else {
                    presenter.getNotificationsKO(null);
                }
            }
        });
    }

    /**
     * Updates one notification: its id is sent as a one-element list with the optional archive and
     * read flags. setSeen is not sent to the server; it is only handed back with the id in
     * modifyNotificationOK.
     */
    public void modifyNotification(UserNotification userNotification, Boolean archive, Boolean readNotification, boolean setSeen) {

        List<String> ids = new ArrayList<>();
        ids.add(userNotification.getId());
        Input<Boolean> archiveInput = Input.optional(archive);
        Input<Boolean> readInput = Input.optional(readNotification);

        LorsavexAppMyLorsavexUserUpdateNotificationsMutation mutation = new LorsavexAppMyLorsavexUserUpdateNotificationsMutation(ids, readInput, archiveInput);
        LocalApolloClient.getApolloClient().mutate(mutation).enqueue(new ApolloCall.Callback<LorsavexAppMyLorsavexUserUpdateNotificationsMutation.Data>() {
            @Override
            public void onFailure(@NotNull ApolloException e) {
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Query on Failure modifyNotification: " + e.getLocalizedMessage()));
                presenter.modifyNotificationKO();
            }

            @Override
            public void onResponse(@NotNull com.apollographql.apollo.api.Response<LorsavexAppMyLorsavexUserUpdateNotificationsMutation.Data> response) {

                // A response carrying GraphQL errors is reported through modifyNotificationKO, as
                // are transport failures.
                if (response.hasErrors()) {
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Query Error modifyNotification: " + response.getErrors().get(0).getMessage()));
                    presenter.modifyNotificationKO();
                    // Returning keeps the success callback from also running.
                    return;
                }
                presenter.modifyNotificationOK(userNotification.id, setSeen);
            }
        });
    }

    /**
     * Overrides the context used by the fetch methods, which fall back to the application context
     * only while this field is null.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Updates all notifications with one mutation carrying setSeen.
     */
    public void updateAllNotification(boolean setSeen) {
        LocalApolloClient.getApolloClient().mutate(new UpdateAllNotificationsMutation(setSeen)).enqueue(new ApolloCall.Callback<UpdateAllNotificationsMutation.Data>() {
            @Override
            public void onFailure(@NotNull ApolloException e) {
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Query on Failure updateAllNotification: " + e.getLocalizedMessage()));
                // Shares modifyNotificationKO with single updates, so the presenter cannot tell
                // from this callback alone which call failed.
                presenter.modifyNotificationKO();
            }

            @Override
            public void onResponse(@NotNull com.apollographql.apollo.api.Response<UpdateAllNotificationsMutation.Data> response) {
                // Called for every response without checking its data or errors.
                presenter.updateAllNotificationsOk();
            }
        });
    }
}
