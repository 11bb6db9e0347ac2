/*
 * Declares two void methods, and only changeNewPasswordActivity receives data, the string strJson.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces;

public interface ISmsAuth {
    void cleanEdittext();

    void changeNewPasswordActivity(String strJson);
}
