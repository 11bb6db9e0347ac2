/*
 * Callbacks through which the interactor reports an email change; the KO message may be null.
 */
package com.lorsavex.connect.app.v1.features.feature_login_settings.presentation.interfaces;

public interface ILoginSettingsPresenter {
    void changeEmailOK();
    void changeEmailKO(String error);
}
