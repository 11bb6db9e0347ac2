/*
 * Declares the view operations, all void, that a login screen implementation supplies. Only
 * changeFragment and onMultipleUsers depend on outside types, AndroidX Fragment and the generated
 * login mutation.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces;

import androidx.fragment.app.Fragment;

import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserLoginMutation;

import java.util.List;

public interface ILoginViews {
    void showSpinner();

    void hideSpinner();

    void hideKeyboard();

    void changeFragment(Fragment fragment, boolean goBack);

    void loginSuccess(boolean isLogin);

    void showError(String message);

    void showSuccess(String message);

    void animateDialogViews(int duration);

    void genericError();
    /**
     * loginType is the only boxed Boolean here, so unlike the primitive flags it can arrive as
     * null.
     */
    void onMultipleUsers(List<LorsavexAppMyLorsavexUserLoginMutation.LoggableUser> multi, String strJson, String bus, Boolean loginType,String loginEmail);

    void onSwitchUserOK();
    void onSwitchUserKO();

    void animateLogos(int duration);

    void hideBubble();


}
