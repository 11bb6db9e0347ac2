/*
 * Shows the forgot-password step of the login bottom sheet and routes the user onward: the reset
 * and magic-link buttons each disable themselves and push a follow-up sheet, and the back link
 * removes this sheet and returns to the login sheet. The presenter calls back through
 * IBottomSheetForgotPass to re-enable a button, to swap this sheet for the quick-login sheet, or
 * to report a reset success. Every sheet created here shares the same presenter and activityViews.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsavex.connect.app.LorsavexApplication;
import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.IBottomSheetForgotPass;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.ILoginViews;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.presenter.LoginPresenter;

public class BottomSheetForgotPassFragment extends Fragment implements IBottomSheetForgotPass {

    /**
     * Set only by the two-argument constructor, which also registers this sheet with the
     * presenter; the click handlers and callbacks dereference both this and activityViews, so they
     * need that constructor.
     */
    private LoginPresenter presenter;
    private ILoginViews activityViews;


    private static final int PHASE_UP = 1;
    private static final int PHASE_DOWN = 2;


    @BindView(R.id.resetpass_button)
    AppCompatButton reset;

    @BindView(R.id.magiclink_button)
    AppCompatButton magicLink;


    public BottomSheetForgotPassFragment() {}

    public BottomSheetForgotPassFragment(LoginPresenter presenter, ILoginViews activityViews){
        this.presenter = presenter;
        this.presenter.setForgotPassInterface(this);
        this.activityViews = activityViews;
    }


    @OnClick(R.id.backtologin_link)
    public void backToLogin() {
        // Removed before the login sheet is shown, so the two sheets are not attached together;
        // the new login sheet reuses the same presenter and views.
        requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        activityViews.changeFragment(new BottomSheetLoginFragment(presenter, activityViews), false);
    }

    @Override
    public void enableButtonQl() {

        // Posted to the UI thread so the call is valid from any thread; the logo animation then
        // runs 1500 ms after the button comes back.
        requireActivity().runOnUiThread(()->{
            magicLink.setEnabled(true);
            new Handler(Looper.getMainLooper()).postDelayed(() -> activityViews.animateLogos(PHASE_DOWN), 1500);

        });

    }

    @Override
    public void enableResetButton() {
        if(isAdded()) requireActivity().runOnUiThread(()->{
            reset.setEnabled(true);
            new Handler(Looper.getMainLooper()).postDelayed(() -> activityViews.animateLogos(PHASE_DOWN), 1500);
        });
    }

    @OnClick(R.id.magiclink_button)
    public void magicLinkClick() {
        // Disabled before navigating so a second tap cannot push another quick-login sheet;
        // enableButtonQl turns it back on.
        magicLink.setEnabled(false);
        activityViews.changeFragment(new BottomSheetQuickLoginFragment(presenter, activityViews), true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_dialog_content_forgotpass, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onQlSuccess() {
        requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        activityViews.changeFragment(new BottomSheetQuickLoginFragment(presenter, activityViews), true);
        // Unlike magicLinkClick, this path removes the sheet first; enableButtonQl then re-enables
        // the button and schedules the logo animation.
        enableButtonQl();
    }

    @Override
    public void onResetSuccess() {
        activityViews.showSuccess(LorsavexApplication.getContext().getString(R.string.sheets_success_title));
        activityViews.changeFragment(new BottomSheetLoginFragment(presenter, activityViews), false);
    }

    @OnClick(R.id.resetpass_button)
    public void resetPassClick() {
        reset.setEnabled(false);
        activityViews.changeFragment(new BottomSheetResetPassFragment(presenter, activityViews), true);
    }
}
