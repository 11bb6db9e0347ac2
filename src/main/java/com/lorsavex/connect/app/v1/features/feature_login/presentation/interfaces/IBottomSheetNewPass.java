/*
 * Declares three void methods, and only onPassSetError carries data, a message string.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces;

public interface IBottomSheetNewPass {
    void enableButton();

    void onPassSuccess();


    void onPassSetError(String message);
}
