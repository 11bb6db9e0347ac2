/*
 * Connects the interactor's query results to an IObserverHelper host and stores what they return.
 * getVersion starts a version query for "android". checkVersionOK compares the returned build with
 * a fixed threshold and tells the helper the version is OK or KO; for a non-numeric build it loads
 * permissions instead. SubsAndPermsObtained writes selected permission flags into the
 * SETTINGS_PREFERENCE shared preferences, hands a rebuilt Subscriptions object to
 * GetSetSubscription, and then calls dataObtainedAndSaved. The interactor is built with this
 * presenter, so each depends on the other for callbacks.
 */
package com.lorsavex.connect.app.core.application.observer.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorsavex.connect.app.LorsavexApplication;
import com.lorsavex.connect.app.core.application.observer.interactor.ApplicationObserverInteractor;
import com.lorsavex.connect.app.core.application.observer.interfaces.IObserverHelper;
import com.lorsavex.connect.app.core.application.observer.interfaces.IObserverPresenter;
import com.lorsavex.connect.app.core.model.Subscriptions;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetPermissionsQuery;
import com.lorsavex.connect.app.network.websocket.GetSetSubscription;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ApplicationObserverPresenter implements IObserverPresenter {

    private final IObserverHelper helper;
    private final ApplicationObserverInteractor interactor;
    private final GetSetSubscription getSetSubscription;
    /**
     * Private app-wide preferences where permission flags are written, each keyed by the
     * permission name itself.
     */
    private final SharedPreferences sharedPreferences;

    public ApplicationObserverPresenter(IObserverHelper helper) {
        this.interactor = new ApplicationObserverInteractor(this);
        getSetSubscription = new GetSetSubscription();
        this.helper = helper;
        sharedPreferences = LorsavexApplication.getContext()
                .getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE);
    }

    /**
     * True for anything Double.parseDouble accepts, including decimals, exponents such as "1e3",
     * "NaN", "Infinity" and values with surrounding whitespace.
     */
    private static boolean isNumeric(String var) {
        try {
            Double.parseDouble(var);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Only the names listed below are stored; any other permission is skipped, and a null allowed
     * flag is saved as false. A permission with a null name makes requireNonNull throw.
     */
    private void savePreferencesFromPermissions(List<LorsavexAppMyLorsavexUserGetPermissionsQuery.Permission> permissionList) {
        for (LorsavexAppMyLorsavexUserGetPermissionsQuery.Permission permission :
                permissionList) {

            switch (Objects.requireNonNull(permission.name())) {
                case "Team::surveys_read":
                case "MySchedule::manager":
                case "Product::team_surveys":
                case "Logbooks::mobile_housekeeping":
                case "Logbooks::mobile_maintenance":
                case "Logbooks::add_nfc_tags":
                case "Special::has_oracle_sync":
                    sharedPreferences.edit().putBoolean(permission.name(),
                            Boolean.TRUE.equals(permission.allowed())).apply();
                    break;

                case "Special::create_news":
                    sharedPreferences.edit().putBoolean(permission.name(),
                            Boolean.TRUE.equals(permission.allowed())).apply();
                    sharedPreferences.edit().putBoolean(permission.name(),
                            Boolean.TRUE.equals(permission.allowed())).apply();
            }

        }

    }

    /**
     * A new Subscriptions object is filled on each call, so a type missing from the list keeps
     * Subscriptions' default. Single-token types take only the first token and skip empty lists,
     * while list types copy every token. If a type appears twice, the later entry wins.
     */
    private void setSubscription(List<LorsavexAppMyLorsavexUserGetPermissionsQuery.Subscription> subscriptionList) {

        Subscriptions subscriptions = new Subscriptions();
        for (LorsavexAppMyLorsavexUserGetPermissionsQuery.Subscription subscription : subscriptionList) {
            switch (subscription.subscription()) {
                case "notification_token":
                    if (!subscription.tokens().isEmpty())
                        subscriptions.setNotification_token(subscription.tokens().get(0));
                    break;
                case "department_tokens":
                    subscriptions.setDepartment_tokens(new ArrayList<>(subscription.tokens()));
                    break;
                case "hotel_tokens":
                    subscriptions.setHotel_tokens(new ArrayList<>(subscription.tokens()));
                    break;
                case "room_tokens":
                    subscriptions.setRoom_tokens(new ArrayList<>(subscription.tokens()));
                    break;
                case "announcement_token":
                    if (!subscription.tokens().isEmpty())
                        subscriptions.setAnnouncement_token(subscription.tokens().get(0));
                    break;
                case "organisation_token":
                    if (!subscription.tokens().isEmpty())
                        subscriptions.setOrganisation_token(subscription.tokens().get(0));
                    break;
                case "user_token":
                    if (!subscription.tokens().isEmpty())
                        subscriptions.setUser_token(subscription.tokens().get(0));
                    break;
            }
        }
        getSetSubscription.setSubscriptions(subscriptions);
    }

    @Override
    public void SubsAndPermsObtained(List<LorsavexAppMyLorsavexUserGetPermissionsQuery.Permission> permissions, List<LorsavexAppMyLorsavexUserGetPermissionsQuery.Subscription> subscriptions) {
        savePreferencesFromPermissions(permissions);
        setSubscription(subscriptions);
        helper.dataObtainedAndSaved();
    }

    /**
     * Example: build "1200" is above 1157, so the helper gets versionKO; "1157" or "900" gives
     * versionOk; "abc" fails isNumeric and triggers a permissions fetch with no version callback.
     */
    @Override
    public void checkVersionOK(String build) {
        if (!isNumeric(build))
            interactor.getSubsAndPermissions();
        else if (1157 < Double.parseDouble(build)) {
            helper.versionKO();
        } else {
            helper.versionOk();
        }
    }

    @Override
    public void genericError() {
        helper.genericError();
    }

    /**
     * Can be called directly to load permissions without a version check.
     */
    public void getSubsAndPermissions() {
        interactor.getSubsAndPermissions();
    }

    public void getVersion() {
        interactor.getVersion("android");
    }
}
