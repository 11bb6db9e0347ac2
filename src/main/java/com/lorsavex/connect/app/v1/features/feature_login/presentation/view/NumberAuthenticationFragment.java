/*
 * Shows the sign-in screen's first step: the Go button is enabled only for text that matches an
 * email pattern, and pressing it shows the spinner, hides the keyboard and sends the text to the
 * presenter. The presenter replies through startLoginActivity or startOtpFragment, which each swap
 * in the next screen through the activity 500 ms later. The presenter and activity callbacks are
 * static and set by newInstance, so every instance shares them, and the most recent newInstance
 * call wins.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.ILoginViews;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.INumAuthViews;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.presenter.LoginPresenter;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.view.adapter.CountryRecyclerAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public class NumberAuthenticationFragment extends Fragment implements INumAuthViews {

    private static final int PHASE_UP = 1;
    private static final int PHASE_DOWN = 2;
    /**
     * Static so that newInstance can set them before the fragment exists; onViewCreated checks
     * presenter for null after a system recreation.
     */
    private static LoginPresenter presenter;
    private static ILoginViews activityViews;
    private final String currentDialNumber = "+353";
    private BottomSheetDialog bottomSheetDialog;
    private RecyclerView recyclerView;
    private CountryRecyclerAdapter adapter;
    private TextInputEditText inputEditText;

    @BindView(R.id.phone_edittext)
    TextInputEditText phoneEdittext;
    @BindView(R.id.go_button)
    AppCompatButton goButton;
    @BindView(R.id.password_newpassword)
    TextInputLayout textInputLayout;


    private void createBottomSheetDialog(Context context) {

        //prepare the bottomSheetDialog
        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_countries);
        // Keeps the soft keyboard visible while the country sheet is open.
        Objects.requireNonNull(bottomSheetDialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        recyclerView = bottomSheetDialog.findViewById(R.id.country_recycler);
        inputEditText = bottomSheetDialog.findViewById(R.id.search_edittext);
        if (inputEditText != null) {
            inputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change refilters the country list with the search box's whole current
                    // text.
                    adapter.filterList(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

    }

    private boolean isEmail(String text) {
        return Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    public static NumberAuthenticationFragment newInstance(LoginPresenter loginPresenter, ILoginViews viewsInterface) {
        presenter = loginPresenter;
        activityViews = viewsInterface;
        return new NumberAuthenticationFragment();
    }


    @OnClick(R.id.go_button)
    public void onClick() {
        // The spinner shows before the request; onViewCreated of the next screen, or hideBubble,
        // hides it.
        activityViews.showSpinner();

        phoneEdittext.clearFocus();
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(phoneEdittext.getWindowToken(), 0);
        if (textInputLayout.getEditText() != null) {
            // The text is read from the field inside textInputLayout. The false flag is passed on
            // to requestPhonequery unchanged.
            presenter.requestPhonequery(textInputLayout.getEditText().getText().toString(), false);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_numauth, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @OnTextChanged(value = R.id.phone_edittext, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s) {
        goButton.setEnabled(isEmail(s.toString()));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null when the system recreates this fragment after process death before newInstance ran.
        if (presenter == null) return;
        // Registers this fragment as the presenter's target for its replies, then slides the
        // dialog up and hides the spinner left over from the previous screen.
        presenter.setNumAuthFragmentInterface(this);
        activityViews.animateDialogViews(PHASE_UP);
        activityViews.hideSpinner();
        createBottomSheetDialog(requireContext());

    }

    @Override
    public void startLoginActivity() {

        // If the view is already gone, nothing is scheduled. Otherwise the switch happens 500 ms
        // later, unless this fragment has left its activity by then (navigated away, rotated).
        if (getView() != null) {
            getView().postDelayed(() -> { if (isAdded()) requireActivity().runOnUiThread(() -> {

                // Set before the swap so that Back from the login sheet returns to number
                // authentication instead of leaving the app.
                LoginVerificationActivity.isInLogin = true;
                activityViews.changeFragment(new BottomSheetLoginFragment(presenter, activityViews), true);

            }); }, 500);
        }


    }

    @Override
    public void startOtpFragment(String userEmail) {
        // Same 500 ms delay, null-view guard and added check as startLoginActivity.
        if (getView() != null) {
            // The email reaches OtpFragment unchanged.
            getView().postDelayed(() -> { if (isAdded()) requireActivity().runOnUiThread(() -> activityViews.changeFragment(new OtpFragment(presenter, activityViews, userEmail), true)); }, 500);
        }
    }
}
