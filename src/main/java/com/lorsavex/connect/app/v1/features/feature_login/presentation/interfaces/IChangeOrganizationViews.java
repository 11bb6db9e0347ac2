/*
 * Declares two no-argument void methods, onLoginOK and onLoginKO, which carry no data.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces;

public interface IChangeOrganizationViews {
    void onLoginOK();
    void onLoginKO();
}
