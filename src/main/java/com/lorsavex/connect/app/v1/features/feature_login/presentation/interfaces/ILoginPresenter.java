/*
 * Declares the void methods that a presenter implementation must supply, so any result must reach
 * other code through side effects rather than return values. Parameters are nothing, plain
 * strings, booleans or result types imported from the generated graphql package, so implementers
 * compile against those generated classes. Set-password, permissions, login and switch-user each
 * have an OK/KO pair of methods.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces;

import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetPermissionsQuery;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserLoginMutation;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserSetPasswordMutation;
import com.lorsavex.connect.app.graphql.SwitchUserMutation;

import java.util.List;

public interface ILoginPresenter {
    void enableResetButton();
    void enableNewPassButton();
    void savePreferences(String email);
    void enableQlButton();
    void onResetSuccess();
    void onSetPassRepeated();
    void onCorrectPasscode(String email);
    void onFailedPasscode();
    void onQlSuccess();
    /**
     * Takes the generated SetPasswordWithToken result plus four strings in the order email,
     * password, views, fragment, and since all four share a type, swapping two still compiles.
     */
    void onSetPassOK(LorsavexAppMyLorsavexUserSetPasswordMutation.SetPasswordWithToken setPasswordWithToken, String email, String password, String views, String fragment);
    void onSetPassKO(String message);
    void onSetPassWithTokenOK(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken changePasswordWithToken);
    void genericError();
    void onError(String message);
    void setSubs(List<LorsavexAppMyLorsavexUserGetPermissionsQuery.Subscription> subscriptions);
    /**
     * Pairs the generated permission list with a separate boolean named intercom.
     */
    void permissionOK(List<LorsavexAppMyLorsavexUserGetPermissionsQuery.Permission> permissionList,boolean intercom);
    void permissionKO();
    /**
     * Receives the whole login mutation Data plus two strings, and of the failure methods below
     * only onLoginKO takes a message.
     */
    void onLoginOK(LorsavexAppMyLorsavexUserLoginMutation.Data user,String strJson,String business);
    void onLoginKO(String message);
    void onLoginKOGeneric();

    void onSwitchUserOK(SwitchUserMutation.Data switchOrganization);
    void onSwitchUserKO();

    void setGraphQlInfoOK(boolean isLogin);

    /**
     * Takes two booleans and then a string, and since both booleans share a type, the compiler
     * cannot catch swapped arguments.
     */
    void onPhoneVerificationSuccess(boolean isPhoneVerified, boolean isPhoneRequired, String organizationName);

}
