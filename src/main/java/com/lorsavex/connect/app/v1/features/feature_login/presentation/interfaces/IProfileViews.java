/*
 * Declares two no-argument void methods, logoutOK and logoutKO, which carry no data.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces;

public interface IProfileViews {
    void logoutOK();

    void logoutKO();
}
