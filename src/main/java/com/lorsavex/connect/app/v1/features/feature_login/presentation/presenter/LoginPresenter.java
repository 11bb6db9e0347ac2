/*
 * Runs the login, password-setting, phone-verification, SMS-passcode and user-switch flows between
 * several view interfaces and a LoginInteractor, and receives the interactor's results through the
 * ILoginPresenter callbacks. Views are attached after construction through the set methods, and
 * most callbacks use them without a null check, so each view must be attached before the flow that
 * reports to it starts. Login data, permission flags and subscription tokens are written to the
 * private "SETTINGS_PREFERENCE" shared preferences, which other methods read back, such as the
 * saved email and masked phone. A successful login goes from onLoginOK to getPermissions, then
 * permissionOK, the GraphQL session check and finally setGraphQlInfoOK, which reports loginSuccess
 * to the activity view.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.lorsavex.connect.app.LorsavexApplication;
import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.model.Subscriptions;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetPermissionsQuery;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserLoginMutation;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserSetPasswordMutation;
import com.lorsavex.connect.app.graphql.SwitchUserMutation;
import com.lorsavex.connect.app.network.websocket.GetSetSubscription;
import com.lorsavex.connect.app.network.websocket.SocketClient;
import com.lorsavex.connect.app.v1.features.feature_login.domain.interactor.LoginInteractor;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.IBottomSheetForgotPass;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.IBottomSheetLogin;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.IBottomSheetNewPass;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.IChangeOrganizationViews;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.ILoginPresenter;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.ILoginViews;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.INumAuthViews;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.ISmsAuth;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.view.BottomSheetLoginFragment;
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Scanner;
import java.util.UUID;

public class LoginPresenter implements ILoginPresenter {

    /**
     * Holds the Subscriptions last built by setSubscription or setSubs;
     * saveSharedPreferencesFromLogin and setSubs read the organisation token and the first hotel
     * token back from it.
     */
    private final GetSetSubscription getSetSubscription = new GetSetSubscription();

    /**
     * The view fields start null and are filled only by their setters; each callback uses the
     * field for its own screen, for example smsViews in onFailedPasscode and onCorrectPasscode.
     */
    private ILoginViews activityViews;
    private INumAuthViews numViews;
    private ISmsAuth smsViews;
    private IBottomSheetNewPass bottomNewPassViews;
    private IBottomSheetLogin bottomLoginViews;
    private MainTabListener mainTabListener;
    private IBottomSheetForgotPass bottomSheetForgotPass;
    /**
     * Opened once in the constructor; deleteInfo opens the same file by name through the
     * application context, so both see the same keys.
     */
    private final SharedPreferences sharedPreferences;

    /**
     * Not final because setInteractor can replace the instance built in the constructor.
     */
    private LoginInteractor interactor;

    public LoginPresenter(Context context) {
        interactor = new LoginInteractor(this);
        sharedPreferences = context.getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE);
    }

    public void attemptLogin(String email, String password, String gcmToken) {
        interactor.attemptLogin(email, password, gcmToken);
    }

    @Override
    public void onLoginOK(LorsavexAppMyLorsavexUserLoginMutation.Data data, String email, String password) {
        // A null user sends the loggable users list to the activity together with the typed email
        // and password, false and null; onSetPassOK calls the same method with true and a
        // password.
        if (data.public_().login().user() == null) {
            activityViews.onMultipleUsers(data.public_().login().loggableUsers(), email, password, false, null);
        } else {
            // Must run before saveSharedPreferencesFromLogin, which reads the organisation token
            // and the first hotel token from getSetSubscription.
            setSubscription(data.public_().login().subscriptions());
            saveSharedPreferencesFromLogin(data);
            // false marks the plain login path; onSetPassOK passes true here instead.
            interactor.getPermissions(false);
        }
    }

    @Override
    public void permissionOK(List<LorsavexAppMyLorsavexUserGetPermissionsQuery.Permission> data, boolean signup) {
        savePreferencesFromPermissions(data);
        loginFlow();
        interactor.checkGraphqlUserSession(signup);
    }

    public void loginFlow() {
        setExternalInfo();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Posts the connect to the main looper with zero delay, so it runs on the main thread
        // after the current message finishes rather than inline in this callback.
        mainHandler.postDelayed(() -> SocketClient.INSTANCE.connect(), 0);
    }

    @Override
    public void permissionKO() {
        // Clears the session keys written on login and by setSubs; each remove uses its own
        // editor, and apply writes to disk asynchronously. SHARED_PREFERENCE_X_USER_ID, avatar and
        // the permission flags stay.
        sharedPreferences.edit().remove("userId").apply();
        sharedPreferences.edit().remove("hotelId").apply();
        sharedPreferences.edit().remove("hotel_name").apply();
        sharedPreferences.edit().remove("userName").apply();
        sharedPreferences.edit().remove("userLastname").apply();
        sharedPreferences.edit().remove("departmentId").apply();
        sharedPreferences.edit().remove("departmentName").apply();
        sharedPreferences.edit().remove("SHARED_PREFERENCE_USER_GRAPHQL_TOKEN").apply();
        sharedPreferences.edit().remove("org_hotel").apply();
        sharedPreferences.edit().remove("verfiedUserId").apply();
        sharedPreferences.edit().remove("hotel_token").apply();
        activityViews.hideBubble();
        bottomLoginViews.enableButton();
    }

    @Override
    public void onSetPassOK(LorsavexAppMyLorsavexUserSetPasswordMutation.SetPasswordWithToken pass,
                            String password, String email, String code, String passConf) {
        // No loggable users means one account: its token is stored and permissions are fetched
        // with true. Otherwise the activity gets the converted list with the saved email, the
        // email argument, true and the password.
        if (pass.loggableUsers() == null) {
            sharedPreferences.edit().putString("SHARED_PREFERENCE_USER_GRAPHQL_TOKEN",
                    pass.authentication().token()).apply();
            setExternalInfo();
            interactor.getPermissions(true);
        } else {
            activityViews.onMultipleUsers(convertToLoggableUser(pass.loggableUsers()),
                    getEmailFromPreferences(), email, true, password);
        }
    }

    /**
     * The set-password and login mutations generate separate LoggableUser types, so the list goes
     * through a Gson JSON round trip: serialised, then parsed as an array of the login type.
     * Fields carry over by name, and Arrays.asList returns a fixed-size list backed by that array.
     */
    private List<LorsavexAppMyLorsavexUserLoginMutation.LoggableUser> convertToLoggableUser(
            List<LorsavexAppMyLorsavexUserSetPasswordMutation.LoggableUser> loggableUsers) {

        Gson gson = new Gson();

        String json = gson.toJson(loggableUsers);

        LorsavexAppMyLorsavexUserLoginMutation.LoggableUser[] userArray = gson.fromJson(
                json,
                LorsavexAppMyLorsavexUserLoginMutation.LoggableUser[].class);

        return Arrays.asList(userArray);

    }

    @Override
    public void onSetPassWithTokenOK(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken data) {
        // After a reset by token the activity hides the spinner, shows the success text and
        // returns to a new login bottom sheet built with this presenter.
        setExternalInfo();
        activityViews.hideSpinner();
        activityViews.showSuccess(LorsavexApplication.getContext().getString(R.string.password_reset_success));
        activityViews.changeFragment(new BottomSheetLoginFragment(this, activityViews), false);
    }

    @Override
    public void setSubs(List<LorsavexAppMyLorsavexUserGetPermissionsQuery.Subscription> data) {
        // Builds the same Subscriptions as setSubscription, but from the permissions query type.
        // Single-token kinds take only the first token and are skipped when empty; list kinds are
        // copied into new ArrayLists. Names outside these seven are ignored, and a repeated name
        // overwrites the earlier entry. Example: "hotel_tokens" with ["a","b"] gives hotel tokens
        // [a, b] and the "hotel_token" preference "a".
        Subscriptions resumed = new Subscriptions();
        for (LorsavexAppMyLorsavexUserGetPermissionsQuery.Subscription sub : data) {
            switch (sub.subscription()) {
                case "announcement_token":
                    if (!sub.tokens().isEmpty())
                        resumed.setAnnouncement_token(sub.tokens().get(0));
                    break;
                case "department_tokens":
                    resumed.setDepartment_tokens(new ArrayList<>(sub.tokens()));
                    break;
                case "hotel_tokens":
                    resumed.setHotel_tokens(new ArrayList<>(sub.tokens()));
                    break;
                case "notification_token":
                    if (!sub.tokens().isEmpty())
                        resumed.setNotification_token(sub.tokens().get(0));
                    break;
                case "organisation_token":
                    if (!sub.tokens().isEmpty())
                        resumed.setOrganisation_token(sub.tokens().get(0));
                    break;
                case "room_tokens":
                    resumed.setRoom_tokens(new ArrayList<>(sub.tokens()));
                    break;
                case "user_token":
                    if (!sub.tokens().isEmpty())
                        resumed.setUser_token(sub.tokens().get(0));
            }
        }
        getSetSubscription.setSubscriptions(resumed);

        // Unlike setSubscription, this path also saves the organisation token and the first hotel
        // token, since no login data save follows it.
        sharedPreferences.edit().putString("org_hotel",
                getSetSubscription.getSubscriptions().getOrganisation_token()).apply();
        // The emptiness check guards get(0); with no hotel tokens the previous "hotel_token" value
        // is left as it is.
        if (!getSetSubscription.getSubscriptions().getHotel_tokens().isEmpty())
            sharedPreferences.edit().putString("hotel_token",
                    getSetSubscription.getSubscriptions().getHotel_tokens().get(0)).apply();
    }

    @Override
    public void genericError() {
        activityViews.hideSpinner();
        activityViews.genericError();
    }

    @Override
    public void onResetSuccess() {
        // The four forgot-password callbacks below pass straight to bottomSheetForgotPass, so
        // setForgotPassInterface must have been called first.
        bottomSheetForgotPass.onResetSuccess();
    }

    @Override
    public void onQlSuccess() {
        bottomSheetForgotPass.onQlSuccess();
    }

    @Override
    public void enableResetButton() {
        bottomSheetForgotPass.enableResetButton();
    }

    @Override
    public void enableQlButton() {
        bottomSheetForgotPass.enableButtonQl();
    }

    /**
     * The setters below only store their argument; a later call replaces the earlier view.
     */
    public void setNewPassBottomSheetInterface(IBottomSheetNewPass bottomSheetInterface) {
        this.bottomNewPassViews = bottomSheetInterface;
    }

    public void setLoginBottomSheetInterface(IBottomSheetLogin bottomSheetInterface) {
        this.bottomLoginViews = bottomSheetInterface;
    }

    public void setChangeOrganizationViews(IChangeOrganizationViews changeOrganizationViews) {
        return;
    }

    public void setActivityViews(ILoginViews activityViews) {
        this.activityViews = activityViews;
    }

    public void setForgotPassInterface(IBottomSheetForgotPass bottomSheetInterface) {
        this.bottomSheetForgotPass = bottomSheetInterface;
    }

    public void setSmsFragmentInterface(ISmsAuth quickFragmentInterface) {
        this.smsViews = quickFragmentInterface;
    }

    public void setNumAuthFragmentInterface(INumAuthViews numAuthViews) {
        this.numViews = numAuthViews;
    }

    /**
     * Returns "" when no email was saved; savePreferences writes this key.
     */
    public String getEmailFromPreferences() {
        return sharedPreferences.getString("SHARED_PREFERENCE_USER_EMAIL", "");
    }

    public void verifySmsCode(String passcode) {
        // The passcode is checked together with the value stored under the email key, "" if
        // nothing was saved.
        interactor.verifyPasscode(sharedPreferences.getString("SHARED_PREFERENCE_USER_EMAIL", ""), passcode);
    }

    public void resendSms() {
        // Reuses requestPhonequery with resend set to true, so onPhoneVerificationSuccess shows
        // the "sent again" message instead of moving to another screen.
        requestPhonequery(sharedPreferences
                .getString("SHARED_PREFERENCE_USER_EMAIL", ""), true);
    }

    public void sendQlLink() {
        interactor.getQuickLink(sharedPreferences.getString("SHARED_PREFERENCE_USER_EMAIL", ""));
    }

    public void resetPassRequest(String pass) {
        interactor.resetPassword(pass);
    }

    public void requestPhonequery(String phone, boolean resend) {
        // The spinner is shown before the request; callbacks such as onError, onSetPassKO,
        // onFailedPasscode and onCorrectPasscode hide it.
        activityViews.showSpinner();
        interactor.verifyNumber(phone, resend);
    }

    public void setPassword(String phone, String pass, String passConf, String phoneVerf) {
        activityViews.showSpinner();
        interactor.setPassword(phone, pass, passConf, phoneVerf);
    }

    public void setPasswordWithToken(String token, String pass, String passConf) {
        activityViews.showSpinner();
        interactor.setPasswordWithToken(token, pass, passConf);
    }

    @Override
    public void enableNewPassButton() {
        bottomNewPassViews.enableButton();
    }

    public String getMaskedFromPreferences() {
        // Defaults to null, not "" as for the email, so callers can tell that no masked phone was
        // ever saved.
        return sharedPreferences.getString("SHARED_PREFERENCE_USER_MASKEDPHONE", null);
    }


    public void deleteInfo() {
        // Clears the permission flags, gcm_pref_token, the login flag and every session key that
        // login writes, then the socket is disconnected partway through. Removing a key that is
        // already gone does nothing, so repeated keys have no further effect.
        SharedPreferences sharedPrefs = LorsavexApplication.getContext().getSharedPreferences(
                "SETTINGS_PREFERENCE", Context.MODE_PRIVATE);
        sharedPrefs.edit().remove("userId").apply();
        sharedPrefs.edit().remove("Special::create_news").apply();
        sharedPrefs.edit().remove("MySchedule::manager").apply();
        sharedPrefs.edit().remove("Logbooks::add_nfc_tags").apply();
        sharedPrefs.edit().remove("create_polls").apply();
        sharedPrefs.edit().remove("gcm_pref_token").apply();
        sharedPrefs.edit().remove("verfiedUserId").apply();
        // A fresh random UUID is written under "newToken" on every call.
        sharedPrefs.edit().putString("newToken", UUID.randomUUID().toString()).apply();
        SocketClient.INSTANCE.disconnect();
        sharedPrefs.edit().remove("isLogged").apply();
        sharedPrefs.edit().remove("userId").apply();
        sharedPrefs.edit().remove("hotelId").apply();
        sharedPrefs.edit().remove("hotel_name").apply();
        sharedPrefs.edit().remove("userName").apply();
        sharedPrefs.edit().remove("userLastname").apply();
        sharedPrefs.edit().remove("departmentId").apply();
        sharedPrefs.edit().remove("departmentName").apply();
        sharedPrefs.edit().remove("SHARED_PREFERENCE_USER_GRAPHQL_TOKEN").apply();
        sharedPrefs.edit().remove("org_hotel").apply();
        sharedPrefs.edit().remove("verfiedUserId").apply();
        sharedPrefs.edit().remove("hotel_token").apply();
    }

    @Override
    public void onLoginKO(String message) {
        // Re-enables the login button and hides the bubble so the user can retry, then shows the
        // server message; onLoginKOGeneric does the same with the localised retry text.
        bottomLoginViews.enableButton();
        activityViews.hideBubble();
        activityViews.showError(message);
    }

    @Override
    public void onLoginKOGeneric() {
        bottomLoginViews.enableButton();
        activityViews.hideBubble();
        activityViews.showError(LorsavexApplication.getContext()
                .getString(R.string.please_try_again));
    }

    @Override
    public void onPhoneVerificationSuccess(boolean phoneAlreadyRegistered, boolean resending, String masked) {
        // resending true only hides the spinner and shows the resend notice. Otherwise a
        // registered phone opens the login activity, and a new one saves the masked number under
        // the key getMaskedFromPreferences reads, then opens the OTP screen with it.
        if (!resending) {
            if (phoneAlreadyRegistered) {
                numViews.startLoginActivity();
            } else {
                sharedPreferences.edit().putString("SHARED_PREFERENCE_USER_MASKEDPHONE", masked).apply();
                numViews.startOtpFragment(masked);
            }
        } else {
            activityViews.hideSpinner();
            activityViews.showSuccess(LorsavexApplication.getContext().getResources()
                    .getString(R.string.we_sent_sms_again));
        }
    }

    @Override
    public void onSetPassKO(String response) {
        activityViews.hideSpinner();
        // The new-password sheet may not be attached when this error arrives, so it is checked
        // before use; the activity always gets the message.
        if (bottomNewPassViews != null) {
            bottomNewPassViews.onPassSetError(response);
        }
        activityViews.showError(response);
    }

    @Override
    public void onError(String response) {
        activityViews.hideSpinner();
        activityViews.showError(response);
    }

    @Override
    public void onFailedPasscode() {
        // The entered code is cleared through smsViews before any message is shown; the two error
        // messages are each guarded against a missing view or application context.
        smsViews.cleanEdittext();
        activityViews.hideSpinner();
        if (bottomNewPassViews != null && LorsavexApplication.getContext() != null) {
            bottomNewPassViews.onPassSetError(LorsavexApplication.getContext().getString(R.string.wrong_code));
        }

        if (activityViews != null && LorsavexApplication.getContext() != null) {
            activityViews.showError(LorsavexApplication.getContext().getString(R.string.wrong_code));
        }
    }

    @Override
    public void onCorrectPasscode(String phone) {
        activityViews.hideSpinner();
        // A correct code hands the phone to the SMS view, which moves on to setting a new
        // password.
        smsViews.changeNewPasswordActivity(phone);
    }

    @Override
    public void onSetPassRepeated() {
        activityViews.hideSpinner();
        // The repeated-password message goes to both the new-password sheet and the activity, with
        // no null check on either.
        bottomNewPassViews.onPassSetError(LorsavexApplication.getContext().getString(R.string.password_repeated));
        activityViews.showError(LorsavexApplication.getContext().getString(R.string.password_repeated));
    }

    @Override
    public void setGraphQlInfoOK(boolean fromSignup) {
        // Final step of the login chain; fromSignup is the flag passed to the session check in
        // permissionOK.
        activityViews.loginSuccess(fromSignup);
    }

    public void setInteractor(LoginInteractor interactor) {
        // Later calls go to the new interactor; the constructor's instance is no longer used by
        // this presenter.
        this.interactor = interactor;
    }

    @Override
    public void savePreferences(String email) {
        sharedPreferences.edit().putString("SHARED_PREFERENCE_USER_EMAIL", email).apply();
    }

    /* SWITCH USER */
    public void switchUser(String token, MainTabListener mainTabListener) {
        // The listener is stored before the request so onSwitchUserOK can pass it the result; each
        // call replaces the previous listener.
        this.mainTabListener = mainTabListener;
        interactor.switchUser(token);
    }

    @Override
    public void onSwitchUserOK(SwitchUserMutation.Data data) {
        // Either receiver may be missing, so each is notified only when set; onSwitchUserKO below
        // calls the activity without a check.
        if (activityViews != null)
            activityViews.onSwitchUserOK();

        if (mainTabListener != null)
            mainTabListener.onUserSwitch(data);
    }

    @Override
    public void onSwitchUserKO() {
        activityViews.onSwitchUserKO();
    }

// PRIVATE METHODS

    private void savePreferencesFromPermissions(List<LorsavexAppMyLorsavexUserGetPermissionsQuery.Permission> data) {
        // Only "MySchedule::manager" and "Special::create_news" are stored, each as a boolean
        // under its own name; other permissions are ignored. Example: a "Special::create_news"
        // entry with allowed true stores true, which deleteInfo later removes.
        for (LorsavexAppMyLorsavexUserGetPermissionsQuery.Permission per : data) {
            switch (per.name()) {
                case "MySchedule::manager":
                    sharedPreferences.edit().putBoolean("MySchedule::manager", per.allowed()).apply();
                    break;
                case "Special::create_news":
                    sharedPreferences.edit().putBoolean("Special::create_news", per.allowed()).apply();
                    break;
            }
        }
    }

    private void saveSharedPreferencesFromLogin(LorsavexAppMyLorsavexUserLoginMutation.Data data) {
        // Dereferences user, hotel, profile, department and avatar without checks, so it is called
        // only from onLoginOK after the user was found non-null.
        sharedPreferences.edit().putString("userId",
                data.public_().login().user().id()).apply();
        sharedPreferences.edit().putString("hotelId",
                data.public_().login().user().hotel().id()).apply();
        sharedPreferences.edit().putString("hotel_name",
                data.public_().login().user().hotel().name()).apply();
        sharedPreferences.edit().putString("userName",
                data.public_().login().user().profile().firstName()).apply();
        sharedPreferences.edit().putString("userLastname",
                data.public_().login().user().profile().lastName()).apply();
        sharedPreferences.edit().putString("departmentId",
                data.public_().login().user().profile().department().id()).apply();
        sharedPreferences.edit().putString("departmentName",
                data.public_().login().user().profile().department().name()).apply();
        sharedPreferences.edit().putString("SHARED_PREFERENCE_X_USER_ID",
                data.public_().login().authentication().id()).apply();
        sharedPreferences.edit().putString("SHARED_PREFERENCE_USER_GRAPHQL_TOKEN",
                data.public_().login().authentication().token()).apply();
        // Reads the subscriptions just built by setSubscription, which is why onLoginOK calls that
        // first.
        sharedPreferences.edit().putString("org_hotel",
                        getSetSubscription.getSubscriptions().getOrganisation_token()).apply();
        // verfiedUserId gets the same id as userId; permissionKO and deleteInfo remove both.
        sharedPreferences.edit().putString("verfiedUserId",
                data.public_().login().user().id()).apply();
        if (!getSetSubscription.getSubscriptions().getHotel_tokens().isEmpty())
            sharedPreferences.edit().putString("hotel_token",
                    getSetSubscription.getSubscriptions().getHotel_tokens().get(0)).apply();
        sharedPreferences.edit().putString("avatar",
                data.public_().login().user().profile().avatar().full()).apply();
    }

    private void setExternalInfo() {
        LorsavexApplication app = (LorsavexApplication) LorsavexApplication.getContext();
        // The Crashlytics user id is set only once a userId is stored; requireNonNull reads the
        // key a second time and relies on it still being present.
        if (sharedPreferences.getString("userId", null) != null) {
            FirebaseCrashlytics.getInstance().setUserId(
                    Objects.requireNonNull(sharedPreferences.getString("userId", null)));
        }
    }

    private void setSubscription(List<LorsavexAppMyLorsavexUserLoginMutation.Subscription> data) {
        // Parses the login mutation's subscriptions with the same rules as setSubs, but saves
        // nothing; the token preferences are written afterwards by saveSharedPreferencesFromLogin.
        Subscriptions resumed = new Subscriptions();
        for (LorsavexAppMyLorsavexUserLoginMutation.Subscription sub : data) {
            switch (sub.subscription()) {
                case "announcement_token":
                    if (!sub.tokens().isEmpty())
                        resumed.setAnnouncement_token(sub.tokens().get(0));
                    break;
                case "department_tokens":
                    resumed.setDepartment_tokens(new ArrayList<>(sub.tokens()));
                    break;
                case "hotel_tokens":
                    resumed.setHotel_tokens(new ArrayList<>(sub.tokens()));
                    break;
                case "notification_token":
                    if (!sub.tokens().isEmpty())
                        resumed.setNotification_token(sub.tokens().get(0));
                    break;
                case "organisation_token":
                    if (!sub.tokens().isEmpty())
                        resumed.setOrganisation_token(sub.tokens().get(0));
                    break;
                case "room_tokens":
                    resumed.setRoom_tokens(new ArrayList<>(sub.tokens()));
                    break;
                case "user_token":
                    if (!sub.tokens().isEmpty())
                        resumed.setUser_token(sub.tokens().get(0));
            }
        }
        getSetSubscription.setSubscriptions(resumed);
    }

    private String readStream(InputStream inputStream) {
        // The "\\A" delimiter matches only the start of input, so the single token is the whole
        // stream; an empty stream returns "".
        Scanner s = new Scanner(inputStream).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }
}
