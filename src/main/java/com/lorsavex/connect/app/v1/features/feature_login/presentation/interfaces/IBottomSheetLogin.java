/*
 * Declares one no-argument void method, so implementers receive no data.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces;

public interface IBottomSheetLogin {
    void enableButton();
}
