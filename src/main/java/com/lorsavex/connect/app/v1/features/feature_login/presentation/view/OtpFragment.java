/*
 * Drives the one-time-code step of login. Once the view is bound, it shows the masked phone number
 * and enables the send button only while the code field holds more than three characters. It then
 * hands the trimmed code to LoginPresenter. The three-argument constructor registers this fragment
 * with the presenter, which calls back through changeNewPasswordActivity and cleanEdittext.
 * Tapping the resend link asks the presenter for a new SMS and starts a 31-second countdown that
 * keeps the link disabled. The no-argument constructor leaves presenter, activityViews and
 * maskedPhone null.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.ILoginViews;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.ISmsAuth;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.presenter.LoginPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public class OtpFragment extends Fragment implements ISmsAuth {

  @BindView(R.id.resendcodes)
  MaterialTextView resendCodes;
  @BindView(R.id.send_btn)
  AppCompatButton send_btn;
  @BindView(R.id.code_text)
  TextInputEditText code_text;
  @BindView(R.id.smssubtitle)
  MaterialTextView smssubtitle;
  private ILoginViews activityViews;
  private LoginPresenter presenter;
  /**
   * Countdown length in milliseconds, ticked once a second; the label shows whole seconds by
   * integer division, so 30999 ms left displays (30).
   */
  private final int COUNTDOWN = 31000;
  private static final int PHASE_UP = 1;
  private CountDownTimer countDownTimer;
  private String maskedPhone;

  public OtpFragment() {}

  public OtpFragment(LoginPresenter presenter, ILoginViews activityViews, String maskedPhone) {
    this.presenter = presenter;
    this.presenter.setSmsFragmentInterface(this);
    this.activityViews = activityViews;
    this.maskedPhone = maskedPhone;
  }

  private void counterAction() {
    // A disabled link receives no clicks, so resendCode cannot start another timer from a tap
    // until onFinish enables the link again.
    resendCodes.setEnabled(false);
    resendCodes.setTextColor(Color.GRAY);
    countDownTimer = new CountDownTimer(COUNTDOWN, 1000) {
      @Override
      public void onFinish() {
        resendCodes.setText(getString(R.string.numauth_resendcode));
        resendCodes.setTextColor(getResources().getColor(R.color.v3_lorsavex_blue));
        resendCodes.setEnabled(true);
      }

      @Override
      public void onTick(long millisUntilFinished) {
        String text = getString(R.string.numauth_resendcode) + " (" + millisUntilFinished / 1000 + ")";
        resendCodes.setText(text);
      }
    }.start();
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup parent,
    Bundle savedInstanceState
  ) {

    View view = inflater.inflate(R.layout.fragment_sms, parent, false);
    ButterKnife.bind(this, view);
    // These null checks cover the no-argument constructor, where neither field is set.
    if (activityViews != null) activityViews.hideSpinner();
    if (maskedPhone != null) {
      smssubtitle.setText(getResources().getString(R.string.numauth_otp_subtitle_with_phone, maskedPhone));
    }
    return view;

  }

  @Override
  public void onDestroyView() {
    // onTick and onFinish call getString and touch resendCodes, so the timer is cancelled before
    // the view goes away.
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
    super.onDestroyView();
  }

  @OnClick(R.id.resendcodes)
  public void resendCode() {
    presenter.resendSms();
    counterAction();
  }

  @OnClick(R.id.send_btn)
  public void sendCode() {
    // The button stays disabled until the code text changes again. cleanEdittext empties the
    // field, onCodeTextChanged then sees length 0, and the button stays off.
    send_btn.setEnabled(false);
    activityViews.showSpinner();
    presenter.verifySmsCode(code_text.getText().toString().trim());
  }

  @OnClick(R.id.backtologin_link)
  public void backToLogin() {
    // This fragment is removed first, then the login fragment is shown with the same presenter and
    // activityViews.
    requireActivity().getSupportFragmentManager().beginTransaction()
      .remove(this)
      .commit();
    activityViews.changeFragment(new BottomSheetLoginFragment(presenter, activityViews), false);
  }

  @Override
  public void changeNewPasswordActivity(String code) {
    activityViews.changeFragment(new BottomSheetNewPassFragment(presenter, activityViews, code), true);
  }

  @Override
  public void cleanEdittext() {
    // runOnUiThread lets this be called from any thread; setting the text also fires
    // onCodeTextChanged.
    requireActivity().runOnUiThread(
      () -> code_text.setText("")
    );
  }

  @OnTextChanged(value = R.id.code_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
  public void onCodeTextChanged(CharSequence s, int start, int before, int count) {
    // The button turns on at four characters: "123" leaves it off and "1234" turns it on. Length
    // counts the untrimmed text, while sendCode trims before sending.
    send_btn.setEnabled(s.length() > 3);
  }
}
