/*
 * Result callbacks the settings screen implements: a success call and a failure call, with an
 * error message, for each change it offers.
 */
package com.lorsavex.connect.app.v1.features.feature_login_settings.presentation.interfaces;

public interface ILoginSettingsView {
    void changeEmailOK();
    void changeEmailKO(String error);
    void changeMobileOK();
    void changeMobileKO(String error);
    void changeMobileConfirmationOK();
    void changeMobileConfirmationKO(String error);
}
