/*
 * Declares two void methods, and only startOtpFragment takes data, a phone number string.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces;

public interface INumAuthViews {
    void startOtpFragment(String phoneNumber);

    void startLoginActivity();

}
