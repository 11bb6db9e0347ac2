/*
 * Bottom-sheet fragment for requesting a password-reset email. The presenter arrives through the
 * constructor, but this fragment registers itself as the presenter's callback in onCreate only
 * when it has arguments. onCreateView prefills the email field from preferences, and typing
 * toggles the reset button. A click disables the button, shows the spinner and sends the reset
 * request; onResetSuccess then shows a message and, after 500 ms, hides the spinner and returns to
 * the login sheet. The back control removes this sheet and shows the forgot-password sheet.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.IBottomSheetForgotPass;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.ILoginViews;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.presenter.LoginPresenter;
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.google.android.material.textfield.TextInputEditText;

public class BottomSheetResetPassFragment extends Fragment implements IBottomSheetForgotPass {

    private LoginPresenter presenter;
    private ILoginViews activityViews;
    @BindView(R.id.resetpass_emailtext)
    TextInputEditText resetEmailText;
    @BindView(R.id.reset_btn)
    AppCompatButton reset_btn;

    /**
     * Leaves presenter and activityViews null; only onCreateView guards against a null presenter.
     */
    public BottomSheetResetPassFragment() {}

    public BottomSheetResetPassFragment(LoginPresenter presenter, ILoginViews activityViews) {
        this.presenter = presenter;
        this.activityViews = activityViews;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens only when arguments were set on this fragment; a fragment built
        // with just the two-argument constructor has none.
        if (getArguments() != null) {
            presenter.setForgotPassInterface(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_dialog_content_resetpass, container, false);
        ButterKnife.bind(this, view);

        // The watcher is already attached by the bind call above, so this setText fires
        // onCodeTextChanged: a non-empty stored email, say of 12 characters, enables the button,
        // while an empty one leaves it disabled.
        if (presenter != null) resetEmailText.setText(presenter.getEmailFromPreferences());

        return view;
    }

    @OnTextChanged(value = R.id.resetpass_emailtext, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onCodeTextChanged(CharSequence s, int start, int before, int count) {
        // The button follows the field's length: it is enabled while the field holds any text
        // and disabled when the field is empty.
        reset_btn.setEnabled(s.length() != 0);
    }

    @OnClick(R.id.reset_btn)
    public void resetPassClick() {
        // Disabled first so repeated taps do not send more requests while the spinner is shown.
        reset_btn.setEnabled(false);
        activityViews.showSpinner();
        // The address sent is the one the presenter reads from preferences; edits made in
        // resetEmailText do not change it.
        presenter.resetPassRequest(presenter.getEmailFromPreferences());
    }

    @OnClick(R.id.reset_back)
    public void goBack() {
        // This sheet is removed first, then the forgot-password sheet is shown through the
        // activity, reusing the same presenter and views.
        requireActivity().getSupportFragmentManager().beginTransaction().
                remove(this).commit();
        activityViews.changeFragment(new BottomSheetForgotPassFragment(presenter, activityViews), false);
    }

    /**
     * Only onResetSuccess does any work in this fragment; this callback and the other two are
     * empty.
     */
    @Override
    public void enableButtonQl() {

    }

    @Override
    public void enableResetButton() {

    }

    @Override
    public void onResetSuccess() {
        // Run through runOnUiThread so the box is built on the main thread whichever thread calls
        // this; the host activity is cast to LoginVerificationActivity.
        ThreadUtils.runOnUiThread(() -> {
            ((LoginVerificationActivity) requireActivity()).showSuccessBox(
                    getString(R.string.sheets_success_title),
                    getString(R.string.numauth_resetrequest_success),
                    null);
        });
        // After 500 ms, posted on this fragment's view, the spinner is hidden and the login sheet
        // is shown; getView() must be non-null at this point.
        getView().postDelayed(
                () -> requireActivity().runOnUiThread( () -> {
                    activityViews.hideSpinner();
                    activityViews.changeFragment(
                        new BottomSheetLoginFragment(presenter, activityViews), true);
                }), 500);
    }

    @Override
    public void onQlSuccess() {

    }
}
