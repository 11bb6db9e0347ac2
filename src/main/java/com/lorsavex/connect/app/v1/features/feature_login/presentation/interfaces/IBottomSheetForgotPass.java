/*
 * Declares four no-argument void methods, so a call conveys only which one ran.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces;

public interface IBottomSheetForgotPass {
    void enableResetButton();
    void enableButtonQl();
    void onResetSuccess();
    void onQlSuccess();

}
