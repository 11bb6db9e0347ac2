/*
 * Bottom-sheet fragment that requests a quick-login link for the stored email address. The
 * constructor that takes a presenter registers this fragment as the presenter's forgot-password
 * callback, so the presenter can later call onQlSuccess. The view fields are filled by ButterKnife
 * in onCreateView. A click on the send button disables it, shows the activity spinner and asks the
 * presenter to send the link; on success a message box appears, then after 500 ms the spinner is
 * hidden and the login sheet takes over. The back control removes this fragment and shows the
 * forgot-password sheet.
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

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.IBottomSheetForgotPass;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.ILoginViews;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.presenter.LoginPresenter;
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.google.android.material.textfield.TextInputEditText;

public class BottomSheetQuickLoginFragment extends Fragment implements IBottomSheetForgotPass {

        private LoginPresenter presenter;
        private ILoginViews activityViews;
        @BindView(R.id.ql_emailtext)
        TextInputEditText qlEmailText;
        @BindView(R.id.ql_btn)
        AppCompatButton ql_btn;

        /**
         * Leaves presenter and activityViews null; onCreateView skips the email prefill in that
         * case, while the click handlers call them directly.
         */
        public BottomSheetQuickLoginFragment() {}

        public BottomSheetQuickLoginFragment(LoginPresenter presenter, ILoginViews activityViews) {
            this.presenter = presenter;
            this.presenter.setForgotPassInterface(this);
            this.activityViews = activityViews;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.bottom_sheet_dialog_content_quicklogin, container, false);
            ButterKnife.bind(this, view);

            // Prefills the email field with the address the presenter reads from preferences.
            if (presenter != null) qlEmailText.setText(presenter.getEmailFromPreferences());

            return view;
        }

        @OnClick(R.id.ql_btn)
        public void resetPassClick() {
            // Disabled before sending so repeated taps do not issue more requests while the
            // spinner is shown.
            ql_btn.setEnabled(false);
            activityViews.showSpinner();
            presenter.sendQlLink();
        }

        @OnClick(R.id.ql_back)
        public void onBack() {
            // Removes this sheet before asking the activity to show the forgot-password sheet with
            // the same presenter and views.
            requireActivity().getSupportFragmentManager().beginTransaction().
                    remove(this).commit();
            activityViews.changeFragment(new BottomSheetForgotPassFragment(presenter, activityViews), false);
        }

        /**
         * Among the interface callbacks, only onQlSuccess does any work here; this one and the
         * next two are empty.
         */
        @Override
        public void enableButtonQl() {

        }

        @Override
        public void enableResetButton() {

        }

        @Override
        public void onResetSuccess() {

        }

        @Override
        public void onQlSuccess() {
            // Wrapped in runOnUiThread so the success box is built on the main thread whichever
            // thread calls onQlSuccess; the host activity is cast to LoginVerificationActivity.
            ThreadUtils.runOnUiThread(() -> {
                ((LoginVerificationActivity) requireActivity()).showSuccessBox(
                        getString(R.string.sheets_success_title),
                        getString(R.string.numauth_quicklogin_success),
                        null);
            });
            // Posted on this fragment's view with a 500 ms delay, after which the spinner is
            // hidden and the login sheet replaces this one; getView() must be non-null when this
            // line runs.
            getView().postDelayed(
                    () -> requireActivity().runOnUiThread( () -> {
                        activityViews.hideSpinner();
                        activityViews.changeFragment(
                            new BottomSheetLoginFragment(presenter, activityViews), true);
                        }), 500);
        }


}
