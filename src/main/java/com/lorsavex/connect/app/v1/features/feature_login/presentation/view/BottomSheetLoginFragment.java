/*
 * Shows the password step of the login bottom sheet: it checks the field is non-empty, disables
 * the login button, shows a spinner and, after a delay, asks the presenter to log in with the
 * email from preferences and the typed password. The presenter re-enables the button through
 * enableButton. The forgot-password link and the back link each remove this sheet before asking
 * activityViews to show the next fragment.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.IBottomSheetLogin;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.ILoginViews;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.presenter.LoginPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public class BottomSheetLoginFragment extends Fragment implements IBottomSheetLogin {

    @BindView(R.id.login_edittext)
    TextInputEditText loginEdittext;

    @BindView(R.id.login)
    AppCompatButton login;

    @BindView(R.id.forgot_pass)
    MaterialTextView forgotPass;

    /**
     * Set only by the two-argument constructor, which also registers this sheet with the presenter
     * as its login callback.
     */
    private LoginPresenter presenter;

    private ILoginViews activityViews;


    public BottomSheetLoginFragment() {}

    public BottomSheetLoginFragment(LoginPresenter presenter, ILoginViews activityViews){
        this.presenter = presenter;
        this.activityViews = activityViews;
        this.presenter.setLoginBottomSheetInterface(this);
    }

    @OnClick(R.id.backtologin_link)
    public void backToLogin() {
        requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        activityViews.changeFragment(new NumberAuthenticationFragment(), false);
    }


    @Override
    public void enableButton(){
        // Skipped when the fragment is detached, since requireActivity would throw; posting to the
        // UI thread lets the presenter call this from any thread.
        if(isAdded())
            requireActivity().runOnUiThread(()-> login.setEnabled(true));
    }

    @OnClick(R.id.forgot_pass)
    public void forgotPassClick() {
        requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        activityViews.changeFragment(new BottomSheetForgotPassFragment(presenter, activityViews), true);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_dialog_content_login, container, false);
        ButterKnife.bind(this, view);
        if (activityViews != null) activityViews.hideSpinner();
        return view;
    }


    @OnClick(R.id.login)
    public void onClickLogin (){

        // getText is expected non-null; an empty password shows an error and leaves the button
        // enabled.
        if(Objects.requireNonNull(loginEdittext.getText()).toString().equals("")){
            activityViews.showError(getString(R.string.numauth_fillpassword));
            return;
        }

        login.setEnabled(false);
        activityViews.hideKeyboard();
        loginEdittext.clearFocus();
        activityViews.showSpinner();


        // Two nested handlers on the current looper delay the login by 800 + 1000 = 1800 ms; the
        // password is read when the inner callback runs, not at the click.
        new Handler().postDelayed(()-> new Handler().postDelayed(() -> presenter.attemptLogin(presenter.getEmailFromPreferences(), loginEdittext.getText().toString(), null), 1000), 800);


    }

}
