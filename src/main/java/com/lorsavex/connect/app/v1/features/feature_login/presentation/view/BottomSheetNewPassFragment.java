/*
 * Shows the new-password step of the bottom sheet: two fields take the new password and its
 * confirmation, and the update button is enabled only while the new password passes validateInput
 * and both fields hold the same non-empty text. Pressing the button, or Done on the confirmation
 * field under the same checks, sends the token and both passwords to the presenter. The presenter
 * answers through IBottomSheetNewPass, either showing an error and re-enabling the button or
 * removing this sheet. passCorrect carries the last validation result from the first field's
 * watcher to the second watcher and the Done handler.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.IBottomSheetNewPass;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.ILoginViews;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.presenter.LoginPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public class BottomSheetNewPassFragment extends Fragment implements IBottomSheetNewPass {

    private LoginPresenter presenter;
    private ILoginViews activityViews;
    /**
     * Null unless the three-argument constructor was used; it is passed to setPassword unchanged.
     */
    private String token;
    /**
     * Updated only by the new-password watcher, so it reflects that field's latest text; the
     * confirmation checks read it without re-validating.
     */
    private boolean passCorrect = false;


    @BindView(R.id.newpassword_edittext)
    TextInputEditText newpasswordEdittext;

    @BindView(R.id.confirmpassword_edittext)
    TextInputEditText confirmpasswordEdittext;

    @BindView(R.id.updateNewpass)
    AppCompatButton updateNewpass;

    @BindView(R.id.errorContainer)
    ConstraintLayout errorContainer;

    @BindView(R.id.errorText)
    MaterialTextView errorText;


    public BottomSheetNewPassFragment() {}

    public BottomSheetNewPassFragment(LoginPresenter presenter, ILoginViews activityViews){
        this.presenter = presenter;
        this.presenter.setNewPassBottomSheetInterface(this);
        this.activityViews = activityViews;
    }

    public BottomSheetNewPassFragment(LoginPresenter presenter, ILoginViews activityViews, String token){
        this.presenter = presenter;
        this.presenter.setNewPassBottomSheetInterface(this);
        this.activityViews = activityViews;
        this.token = token;

    }

    /**
     * Must run after ButterKnife.bind, since it attaches listeners to the bound views;
     * onCreateView calls it right after binding.
     */
    private void setInputs(){
        newpasswordEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String errorMessage = validateInput(s);

                // An empty message means every rule passed; the container is hidden but keeps its
                // space, and errorText is still cleared below.
                if(errorMessage.equals("")) {
                    passCorrect = true;
                    errorContainer.setVisibility(View.INVISIBLE);
                }else {
                    passCorrect = false;
                    errorContainer.setVisibility(View.VISIBLE);
                }

                errorText.setText(errorMessage);
                // This watcher rechecks the match too, so for example typing Abcdef1! here while
                // the confirmation already holds Abcdef1! enables the button.
                updateNewpass.setEnabled(passCorrect && s.toString().length() > 0 && s.toString().equals(confirmpasswordEdittext.getText().toString()));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmpasswordEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Enabled only when both fields match, are non-empty and the new password is
                // valid. Recomputed when either field changes.
                updateNewpass.setEnabled(newpasswordEdittext.getText().toString().equals(s.toString()) && s.toString().length() > 0 && passCorrect);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmpasswordEdittext.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                //Clicking the done button will only work if all inputs are good
                if(passCorrect && confirmpasswordEdittext.getText().toString().equals(newpasswordEdittext.getText().toString())){
                    onClickUpdate();
                    return true;
                }
            }
            return false;
        });

    }

    @OnClick(2131361955)
    public void backToLogin() {
        requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        // Goes back to the OTP step, rebuilt with the masked value the presenter reads from
        // preferences.
        activityViews.changeFragment(new OtpFragment(presenter, activityViews, presenter.getMaskedFromPreferences()), false);
    }

    @Override
    public void enableButton() {
        if(isAdded()) {
            requireActivity().runOnUiThread(()-> updateNewpass.setEnabled(true));
        }
    }

    @OnClick(R.id.updateNewpass)
    public void onClickUpdate() {

        // Disabled first so repeated taps do not send twice; the empty-field branch below and
        // onPassSetError turn it back on.
        updateNewpass.setEnabled(false);
        activityViews.hideKeyboard();
        confirmpasswordEdittext.clearFocus();
        newpasswordEdittext.clearFocus();

        if(Objects.requireNonNull(newpasswordEdittext.getText()).toString().equals("") || Objects.requireNonNull(confirmpasswordEdittext.getText()).toString().equals("")){
            errorContainer.setVisibility(View.VISIBLE);
            errorText.setText(getString(R.string.numauth_completefields));
            updateNewpass.setEnabled(true);
            return;
        }

        // Both fields are sent as typed, together with the token given to the constructor.
        presenter.setPassword(token, newpasswordEdittext.getText().toString(), confirmpasswordEdittext.getText().toString(), null);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_dialog_content_newpass, container, false);
        ButterKnife.bind(this, view);
        if (activityViews != null) activityViews.hideSpinner();

        setInputs();

        return view;
    }

    @Override
    public void onPassSetError(String error) {

        if(isAdded()) {
            // enableButton does its own UI-thread post; the error text is set in a separate post.
            enableButton();
            requireActivity().runOnUiThread(()-> {
                errorContainer.setVisibility(View.VISIBLE);
                errorText.setText(error);
            });
        }

    }

    @Override
    public void onPassSuccess() {
        if(isAdded()) {
            enableButton();

            // Only removes this sheet; no further screen is shown from here.
            requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        }

    }


    /**
     * Returns a message or an empty string when all rules pass. A value of 128 or more characters
     * is too long; otherwise it needs a lowercase letter, a capital, a digit and one of the listed
     * symbols, then at least 8 characters. For example, Ab1! passes the character rules but fails
     * the length rule, while abc stops at the capital rule.
     */
    public String validateInput(CharSequence value){

        //Validation is executed in order, if fails then error message changes but only from the first one
        //that fails

        if(value.toString().length() >= 128){
            return getString(R.string.password_too_long);
        } else if (!value.toString().matches(".*[a-z]+.*")){
            return getString(R.string.password_contain_lower);
        } else if (!value.toString().matches(".*[A-Z]+.*")) {
            return getString(R.string.password_contain_capital);
        } else if (!value.toString().matches(".*[0-9]+.*")) {
            return getString(R.string.password_contain_number);
        } else if (!value.toString().matches(".*[!&^%$#@().?\\-:;\\\"'/]+.*")) {
            return getString(R.string.password_contain_symbol);
        } else if (value.toString().length() < 8) {
            return getString(R.string.password_short);
        }


        return "";

    }
}
