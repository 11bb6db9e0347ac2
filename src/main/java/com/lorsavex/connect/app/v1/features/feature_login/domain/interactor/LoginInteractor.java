/*
 * Sends the account GraphQL operations (sign-in, permission lookup, magic link, password reset,
 * setting or changing a password, switching user, phone number and passcode verification) through
 * the shared Apollo client and reports each outcome to the injected presenter. Each public method
 * enqueues one asynchronous call and returns at once; the result arrives later in an Apollo
 * callback. Most callbacks check for GraphQL errors first, then compare the payload's status as a
 * string against "H200", and call the matching presenter method. The presenter is the only state
 * held, so every result, success or failure, flows back through it. Transport failures go to
 * generic handlers, often together with a call that re-enables a button on the presenter.
 */
package com.lorsavex.connect.app.v1.features.feature_login.domain.interactor;

import androidx.annotation.NonNull;

import com.lorsavex.connect.app.core.utils.ConstantsV2;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetPermissionsQuery;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserLoginMutation;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserNumberVerificationMutation;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserResetPasswordMutation;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserSendMagicLinkMutation;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserSetPasswordMutation;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserVerifyPasscodeMutation;
import com.lorsavex.connect.app.graphql.SwitchUserMutation;
import com.lorsavex.connect.app.network.apollo.GraphqlUserSessionManager;
import com.lorsavex.connect.app.network.apollo.LocalApolloClient;
import com.lorsavex.connect.app.network.websocket.SocketClient;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.ILoginPresenter;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.firebase.database.annotations.NotNull;

public class LoginInteractor {

    /**
     * Receives every callback result; it is set once in the constructor and never replaced, so all
     * requests report to the same presenter.
     */
    private final ILoginPresenter presenter;

    public LoginInteractor(ILoginPresenter presenter) {
        this.presenter = presenter;
    }

    public void checkGraphqlUserSession(boolean graphQlInfoOk) {
        // The flag is captured by the lambda and forwarded to setGraphQlInfoOK only when
        // GraphqlUserSessionManager runs the callback, so its timing is decided there, not here.
        GraphqlUserSessionManager.checkGraphqlUserSession(() -> presenter.setGraphQlInfoOK(graphQlInfoOk));
    }

    public void attemptLogin(String email, String password, String referred) {
        // The referrer is the only argument wrapped as an optional GraphQL input; email and
        // password go to the mutation as plain required values.
        Input<String> referrer = Input.optional(referred);
        LocalApolloClient.getApolloClient().mutate(new LorsavexAppMyLorsavexUserLoginMutation(email, password, referrer)).enqueue(new ApolloCall.Callback<LorsavexAppMyLorsavexUserLoginMutation.Data>() {
            @Override
            public void onResponse(@NonNull Response<LorsavexAppMyLorsavexUserLoginMutation.Data> response) {
                // Data is read only when the response carries no GraphQL errors; the login status
                // is then compared by its string form, so any status other than "H200" is treated
                // as a failed login.
                if (!response.hasErrors()) {
                    if (response.data().public_().login().status().toString().equals("H200")) {
                        // Email and password are handed on with the data so the presenter has the
                        // credentials that succeeded.
                        presenter.onLoginOK(response.data(), email, password);
                    } else {
                        // The message shown is the first entry of the payload's own error list,
                        // not a GraphQL error.
                        presenter.onLoginKO(response.data().public_().login().errors().get(0).message());
                    }
                } else {
                    // Only the first GraphQL error message is passed on; any further errors are
                    // dropped.
                    presenter.onLoginKO(response.errors().get(0).getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull @NotNull ApolloException e) {
                // No message is available from a transport or parse failure, so the presenter gets
                // the message-free failure path.
                presenter.onLoginKOGeneric();
            }
        });
    }

    /**
     * The permissions asked for are always ConstantsV2.permissionList; needSubs only decides
     * whether subscriptions are also forwarded.
     */
    public void getPermissions(boolean needSubs) {
        LocalApolloClient.getApolloClient().query(new LorsavexAppMyLorsavexUserGetPermissionsQuery(ConstantsV2.permissionList)).enqueue(new ApolloCall.Callback<LorsavexAppMyLorsavexUserGetPermissionsQuery.Data>() {
            @Override
            public void onResponse(@NonNull Response<LorsavexAppMyLorsavexUserGetPermissionsQuery.Data> response) {
                if (!response.hasErrors()) {
                    if (needSubs) {
                        // setSubs runs before permissionOK, so when needSubs is true the presenter
                        // already holds the subscriptions by the time permissionOK is called.
                        presenter.setSubs(response.getData().myalkimii().user().subscriptions());
                    }
                    presenter.permissionOK(response.data().myalkimii().user().permissions(), needSubs);
                } else {
                    // Both failure branches report an error and then call permissionKO, so each
                    // request ends in exactly one of permissionOK or permissionKO.
                    presenter.onError(response.errors().get(0).getMessage());
                    presenter.permissionKO();
                }
            }

            @Override
            public void onFailure(@NonNull @NotNull ApolloException e) {
                presenter.genericError();
                presenter.permissionKO();
            }
        });
    }

    public void getQuickLink(String email) {
        // The email is sent as an optional input to the magic-link mutation.
        LocalApolloClient.getApolloClient().mutate(new LorsavexAppMyLorsavexUserSendMagicLinkMutation(Input.optional(email))).enqueue(new ApolloCall.Callback<LorsavexAppMyLorsavexUserSendMagicLinkMutation.Data>() {
            @Override
            public void onResponse(@NonNull Response<LorsavexAppMyLorsavexUserSendMagicLinkMutation.Data> response) {
                if (!response.hasErrors()) {
                    if (response.data().public_().magicLinkSend().status().toString().equals("H200")) {
                        // Only a status of "H200" counts as sent; every other outcome re-enables
                        // the quick-link button before reporting, so the user can try again.
                        presenter.onQlSuccess();
                    } else {
                        presenter.enableQlButton();
                        // The message is "Error " followed by the status's string form, since this
                        // payload's error list is not read.
                        presenter.onError("Error " + response.data().public_().magicLinkSend().status());
                    }
                } else {
                    presenter.enableQlButton();
                    presenter.onError(response.errors().get(0).getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull @NotNull ApolloException e) {
                presenter.enableQlButton();
                presenter.genericError();
            }
        });
    }

    public void resetPassword(String email) {
        // Follows the same pattern as getQuickLink, but re-enables the reset button on every
        // non-success outcome.
        LocalApolloClient.getApolloClient().mutate(new LorsavexAppMyLorsavexUserResetPasswordMutation(email)).enqueue(new ApolloCall.Callback<LorsavexAppMyLorsavexUserResetPasswordMutation.Data>() {
            @Override
            public void onResponse(@NonNull Response<LorsavexAppMyLorsavexUserResetPasswordMutation.Data> response) {
                if (!response.hasErrors()) {
                    if (response.getData().public_().resetPassword().status().toString().equals("H200")) {
                        presenter.onResetSuccess();
                    } else {
                        presenter.enableResetButton();
                        // As in getQuickLink, the reported text is built from the status rather
                        // than from a payload error message.
                        presenter.onError("Error " + response.getData().public_().resetPassword().status());
                    }
                } else {
                    presenter.enableResetButton();
                    presenter.onError(response.errors().get(0).getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull @NotNull ApolloException e) {
                presenter.enableResetButton();
                presenter.genericError();
            }
        });
    }

    /**
     * The token, password, confirmation and optional userID are all sent in one mutation; the
     * callback tells apart success, a repeated password and other failures.
     */
    public void setPassword(String token, String password, String confirmation, String userID) {
        LocalApolloClient
                .getApolloClient()
                .mutate(
                        new LorsavexAppMyLorsavexUserSetPasswordMutation(token, password, confirmation, Input.optional(userID)))
                .enqueue(new ApolloCall.Callback<LorsavexAppMyLorsavexUserSetPasswordMutation.Data>() {
                    @Override
                    public void onResponse(@NonNull Response<LorsavexAppMyLorsavexUserSetPasswordMutation.Data> response) {
                        if (!response.hasErrors()) {
                            if (response.data().public_().setPasswordWithToken().status().toString().equals("H200")) {
                                // On success the payload and all four original arguments are
                                // passed back, so the presenter can reuse them without keeping its
                                // own copy.
                                presenter.onSetPassOK(response.getData().public_().setPasswordWithToken(), token, password, confirmation, userID);
                            } else if (response.getData().public_().setPasswordWithToken().status().toString().equals("H422")) {
                                // "H422" is handled separately from other non-success statuses and
                                // carries no message to the presenter.
                                presenter.onSetPassRepeated();
                            } else {
                                presenter.onSetPassKO(response.data().public_().setPasswordWithToken().errors().get(0).message());
                            }
                        } else {
                            // The payload-error and GraphQL-error branches report through
                            // onSetPassKO without calling enableNewPassButton; only the
                            // transport-failure branch below re-enables it.
                            presenter.onSetPassKO(response.getErrors().get(0).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull @NotNull ApolloException e) {
                        presenter.enableNewPassButton();
                        presenter.genericError();
                    }
                });
    }

    /**
     * The mutation constructor takes passwordConfirmation, then token, then password, unlike this method's parameter
     * order. Keep that mapping if either signature changes.
     */
    public void setPasswordWithToken(String token, String password, String passwordConfirmation) {
        LocalApolloClient
                .getApolloClient()
                .mutate(
                        new LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation(passwordConfirmation, token, password))
                .enqueue(new ApolloCall.Callback<LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Data>() {
                    @Override
                    public void onResponse(@NonNull Response<LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Data> response) {
                        if (!response.hasErrors()) {
                            // Status handling mirrors setPassword, but on success only the payload
                            // is passed back, not the arguments.
                            if (response.data().public_().changePasswordWithToken().status().toString().equals("H200")) {
                                presenter.onSetPassWithTokenOK(response.getData().public_().changePasswordWithToken());
                            } else if (response.data().public_().changePasswordWithToken().status().toString().equals("H422")) {
                                presenter.onSetPassRepeated();
                            } else {
                                presenter.onSetPassKO(response.data().public_().changePasswordWithToken().errors().get(0).message());
                            }
                        } else {
                            // The first GraphQL error message goes to the same handler as a
                            // payload error, so the presenter cannot tell the two apart.
                            presenter.onSetPassKO(response.getErrors().get(0).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull @NotNull ApolloException e) {
                        presenter.enableNewPassButton();
                        presenter.genericError();
                    }
                });
    }

    public void switchUser(String uid) {
        // No status field is checked here: any response without GraphQL errors counts as a
        // successful switch.
        LocalApolloClient.getApolloClient().mutate(new SwitchUserMutation(uid)).enqueue(new ApolloCall.Callback<SwitchUserMutation.Data>() {
            @Override
            public void onResponse(@NonNull Response<SwitchUserMutation.Data> response) {
                if (!response.hasErrors()) {
                    // The whole data object is handed over, leaving it to the presenter to read
                    // the switched account.
                    presenter.onSwitchUserOK(response.data());
                } else {
                    // GraphQL errors and transport failures both end in the same message-free
                    // onSwitchUserKO.
                    presenter.onSwitchUserKO();
                }
            }

            @Override
            public void onFailure(@NonNull @NotNull ApolloException e) {
                presenter.onSwitchUserKO();
            }
        });

    }

    public void verifyNumber(String email, boolean retry) {
        // The retry flag is not sent to the server; it is only echoed back to the presenter with
        // the result.
        LocalApolloClient.getApolloClient()
                .mutate(new LorsavexAppMyLorsavexUserNumberVerificationMutation(Input.optional(email)))
                .enqueue(new ApolloCall.Callback<LorsavexAppMyLorsavexUserNumberVerificationMutation.Data>() {
                    @Override
                    public void onResponse(@NonNull Response<LorsavexAppMyLorsavexUserNumberVerificationMutation.Data> response) {
                        if (!response.hasErrors()) {
                            // On success the socket connection is opened and the email saved
                            // before the presenter is told, so both are already done when
                            // onPhoneVerificationSuccess runs.
                            SocketClient.INSTANCE.connect();
                            presenter.savePreferences(email);
                            // The confirmed flag and masked phone come from the smsActivation
                            // payload; no status string is compared in this callback.
                            presenter.onPhoneVerificationSuccess(response.data().public_().smsActivation().confirmed(), retry, response.data().public_().smsActivation().maskedPhone());
                        } else {
                            // On GraphQL errors neither the socket connection nor the saved
                            // preferences are touched.
                            presenter.onError(response.errors().get(0).getMessage());
                        }

                    }

                    @Override
                    public void onFailure(@NonNull ApolloException e) {
                        presenter.genericError();
                    }
                });

    }

    public void verifyPasscode(String email, String passcode) {
        // The email is optional, but the passcode is passed as a required argument.
        LocalApolloClient.getApolloClient()
                .mutate(new LorsavexAppMyLorsavexUserVerifyPasscodeMutation(Input.optional(email), passcode))
                .enqueue(new ApolloCall.Callback<LorsavexAppMyLorsavexUserVerifyPasscodeMutation.Data>() {
                    @Override
                    public void onResponse(@NonNull Response<LorsavexAppMyLorsavexUserVerifyPasscodeMutation.Data> response) {
                        if (!response.hasErrors()) {
                            if (response.getData().public_().smsActivationConfirm().status().toString().equals("H200")) {
                                // With a status of "H200" the presenter receives the set-password
                                // token from the confirmation payload; any other status calls
                                // onFailedPasscode with no message.
                                presenter.onCorrectPasscode(response.getData().public_().smsActivationConfirm().setPasswordToken());
                            } else presenter.onFailedPasscode();
                        } else {
                            // GraphQL errors go to onError rather than onFailedPasscode, so a
                            // server error is shown differently from a wrong passcode.
                            presenter.onError(response.errors().get(0).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull ApolloException e) {
                        presenter.genericError();
                    }
                });
    }
}
