/*
 * Passes email-change requests from the view to the interactor and relays the interactor's results
 * unchanged back to the view.
 */
package com.lorsavex.connect.app.v1.features.feature_login_settings.presentation.presenter;

import android.content.Context;

import com.lorsavex.connect.app.v1.features.feature_login_settings.domain.interactor.LoginSettingsInteractor;
import com.lorsavex.connect.app.v1.features.feature_login_settings.presentation.interfaces.ILoginSettingsPresenter;
import com.lorsavex.connect.app.v1.features.feature_login_settings.presentation.interfaces.ILoginSettingsView;

public class LoginSettingsPresenter implements ILoginSettingsPresenter {
    private final Context context;
    private final ILoginSettingsView view;
    private LoginSettingsInteractor interactor;

    public LoginSettingsPresenter(Context context, ILoginSettingsView view) {
        this.context = context;
        this.view = view;
        // The interactor gets this presenter as its callback target, so its OK and KO results come
        // back through the two overrides below.
        interactor = new LoginSettingsInteractor(context, this);
    }

    /**
     * Returns before the request completes; the outcome arrives later through changeEmailOK or
     * changeEmailKO.
     */
    public void changeEmail(String eml, String pswd) {
        interactor.changeEmail(eml, pswd);
    }

    @Override
    public void changeEmailKO(String error) {
        view.changeEmailKO(error);
    }

    @Override
    public void changeEmailOK() {
        view.changeEmailOK();
    }
}
