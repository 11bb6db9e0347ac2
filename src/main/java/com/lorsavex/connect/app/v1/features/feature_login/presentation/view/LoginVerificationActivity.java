/*
 * Runs the login screen. Every screen change replaces the fragment in one container: a
 * new-password sheet when launched with the reset extra, otherwise number authentication. The
 * presenter and the fragments call back into it through ILoginViews for the spinner, the dialog
 * slide, the logo bubble, messages and navigation. Creating the screen clears stored info through
 * the presenter, replaces the FCM token, registers a connectivity receiver and sets itself as the
 * Apollo client context. The static isInLogin flag, set by the number-auth fragment, decides
 * whether Back leaves the app or returns to number authentication.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.AnticipateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsavex.connect.app.LorsavexApplication;
import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity;
import com.lorsavex.connect.app.core.utils.ActivityNavigator;
import com.lorsavex.connect.app.core.utils.NetworkChangeReceiver;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserLoginMutation;
import com.lorsavex.connect.app.network.apollo.LocalApolloClient;
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.interfaces.IActivityNavigator;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.ILoginViews;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.presenter.LoginPresenter;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

public class LoginVerificationActivity extends BaseActivity implements ILoginViews, IActivityNavigator {

    /**
     * Phase codes read by animateDialogViews and animateLogos; NumberAuthenticationFragment
     * declares the same values 1 and 2, so both sets must stay equal.
     */
    private static final int PHASE_UP = 1;
    private static final int PHASE_DOWN = 2;
    /**
     * Static, so it is shared by every instance; true while the password login sheet is shown, set
     * by NumberAuthenticationFragment.startLoginActivity and read and cleared by onBackPressed.
     */
    public static boolean isInLogin = false;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Opened in onCreate on the SETTINGS_PREFERENCE file, so loginSuccess depends on onCreate
     * having run before it writes isLogged.
     */
    private SharedPreferences prefs;
    private LoginPresenter presenter;

    @BindView(R.id.loading)
    ConstraintLayout spinningflower;
    @BindView(R.id.main_constraint)
    ConstraintLayout mainConstraint;
    @BindView(R.id.dialogContainer)
    ConstraintLayout dialogContainer;
    @BindView(R.id.logobubleNewpass)
    ConstraintLayout logobubleNewpass;
    @BindView(R.id.card)
    ConstraintLayout card;
    @BindView(R.id.loading_spinner_view)
    LinearLayout loadingSpinnerView;


    /**
     * Gets a new token only after deleting the old one succeeds, so the fetch returns a fresh
     * registration. The new token is saved under gcm_pref_token in the same SETTINGS_PREFERENCE
     * file. A failure at either step is only logged, and the stored value is left as it was.
     */
    private void deleteAndRegisterNewFCMToken() {
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task1 -> {
                    if (!task1.isSuccessful()) {
                        Log.w("ContentValues", "Fetching FCM registration token failed", task1.getException());
                        return;
                    }
                    String token = task1.getResult();
                    LorsavexApplication.getContext().getSharedPreferences(
                            "SETTINGS_PREFERENCE",
                            Context.MODE_PRIVATE).edit()
                            .putString("gcm_pref_token", token).apply();
                });
            } else {
                Log.w("ContentValues", "Fetching FCM registration token failed", task.getException());
            }
        });
    }

    /**
     * Example: bubble at (80, 40) sized 40x40 gives centre (100, 60). With a 400x800 container the
     * result is hypot(500, 860) ≈ 995. Dividing by 2.0 avoids integer division before the
     * cast.
     */
    private int getRadius() {
        int centerX = (int) (logobubleNewpass.getX() + logobubleNewpass.getWidth() / 2.0);
        int centerY = (int) (logobubleNewpass.getY() + logobubleNewpass.getHeight() / 2.0);
        return ((int) Math.hypot(Math.max(centerX, mainConstraint.getWidth() + centerX), Math.max(centerY, mainConstraint.getHeight() + centerY)));

    }

    @Override
    public void animateDialogViews(int phase) {
        // Posted to the UI thread so a caller on any thread can use it; ConstraintSet changes must
        // run on the main thread.
        runOnUiThread(() -> {
            ConstraintSet set = new ConstraintSet();
            // Cloning keeps every other child's constraints, so only dialogContainer's vertical
            // anchors change below.
            set.clone(mainConstraint);
            if (phase == PHASE_UP) {
                // Pinning both top and bottom to the parent, with the default bias, centres the
                // container vertically.
                set.clear(dialogContainer.getId(), ConstraintSet.TOP);
                set.connect(dialogContainer.getId(), ConstraintSet.BOTTOM, mainConstraint.getId(), ConstraintSet.BOTTOM, 0);
                set.connect(dialogContainer.getId(), ConstraintSet.TOP, mainConstraint.getId(), ConstraintSet.TOP, 0);
            } else if (phase == PHASE_DOWN) {
                // Anchoring only the top edge to the parent's bottom puts the whole container just
                // below the visible area.
                set.clear(dialogContainer.getId(), ConstraintSet.BOTTOM);
                set.clear(dialogContainer.getId(), ConstraintSet.TOP);
                set.connect(dialogContainer.getId(), ConstraintSet.TOP, mainConstraint.getId(), ConstraintSet.BOTTOM, 0);
            }
            ChangeBounds transition = new ChangeBounds();
            // The anticipate curve with tension 1.0 pulls slightly backwards before moving; over
            // 1000 ms.
            transition.setInterpolator(new AnticipateInterpolator(1.0f));
            transition.setDuration(1000);

            // Must run before applyTo so ChangeBounds records the old bounds and animates to the
            // new ones.
            TransitionManager.beginDelayedTransition(mainConstraint, transition);
            set.applyTo(mainConstraint);
        });
    }

    @Override
    public void animateLogos(int phase) {
        // Starts from an empty set rather than a clone, so the bubble's size and all four
        // connections come only from this method.
        ConstraintSet set = new ConstraintSet();

        if (phase == PHASE_UP) {

            // In PHASE_UP the bubble becomes a square whose side is getRadius(), measured from its
            // current position and size before the transition starts.
            set.constrainWidth(logobubleNewpass.getId(), getRadius());
            set.constrainHeight(logobubleNewpass.getId(), getRadius());

        } else if (phase == PHASE_DOWN) {

            set.constrainWidth(logobubleNewpass.getId(), (int) (getResources().getDimension(R.dimen.numauth_buble_size)));
            set.constrainHeight(logobubleNewpass.getId(), (int) (getResources().getDimension(R.dimen.numauth_buble_size)));

        }
        // Start and end tied to the container centre the bubble horizontally; top and bottom both
        // tied to the card's top put the bubble's centre on that edge.
        set.connect(logobubleNewpass.getId(), ConstraintSet.START, dialogContainer.getId(), ConstraintSet.START);
        set.connect(logobubleNewpass.getId(), ConstraintSet.END, dialogContainer.getId(), ConstraintSet.END);
        set.connect(logobubleNewpass.getId(), ConstraintSet.TOP, card.getId(), ConstraintSet.TOP);
        set.connect(logobubleNewpass.getId(), ConstraintSet.BOTTOM, card.getId(), ConstraintSet.TOP);


        ChangeBounds transition = new ChangeBounds();
        transition.setInterpolator(new AnticipateInterpolator(1.0f));
        transition.setDuration(1200);

        // The transition is scoped to dialogContainer and runs 1200 ms, longer than the 1000 ms
        // dialog slide.
        TransitionManager.beginDelayedTransition(dialogContainer, transition);
        set.applyTo(dialogContainer);
    }

    /**
     * replace drops whatever fragment the container held. commit is asynchronous and throws
     * IllegalStateException once the activity state has been saved.
     */
    private void setFragment(Fragment fragment, int container) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Forces font scale 1 so scaledDensity equals density and sp sizes ignore the system font
     * setting. For example, at density 2.0 a 14sp text is drawn at 28 px.
     */
    public void adjustFontScale(Configuration configuration) {
        configuration.fontScale = (float) 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getResources().updateConfiguration(configuration, metrics);
    }

    @Override
    public void changeFragment(Fragment newFragment, boolean newSheet) {
        setFragment(newFragment, R.id.fragment_container);

    }

    @Override
    public void genericError() {
        runOnUiThread(() -> showErrorBox(getString(R.string.warning), getString(R.string.please_try_again), null));
    }

    @Override
    public void hideBubble() {

        // Fades the spinner out, then shrinks the bubble back to numauth_buble_size.
        runOnUiThread(() -> {
            hideSpinner();
            animateLogos(PHASE_DOWN);
        });
    }


    @Override
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus. HIDE_NOT_ALWAYS leaves a keyboard open that the user opened explicitly.
        if (getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void hideSpinner() {
        // Waits 500 ms, then fades over 500 ms, so the spinner is gone about 1 s after the call.
        // Only alpha changes, and the view keeps its place in the layout.
        runOnUiThread(() -> loadingSpinnerView.postDelayed(() -> loadingSpinnerView.animate().alpha(0.0f).setDuration(500), 500));

    }


    @Override
    public void loginSuccess(boolean sendSwitchUserMutation) {
        // Written before any navigation, so the flag is saved even if the delayed path below never
        // finishes.
        prefs.edit().putBoolean("isLogged", true).apply();
        if (sendSwitchUserMutation) {
            // Timeline: wait 1500 ms, slide the dialog down (a 1000 ms transition), wait another
            // 1500 ms, then leave. Navigation starts about 3000 ms after the call.
            runOnUiThread(() -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
                animateDialogViews(PHASE_DOWN);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // The receiver is unregistered before leaving. onDestroy unregisters again,
                    // and unregisterNetworkBroadcastReceiver absorbs that second call.
                    unregisterNetworkBroadcastReceiver();
                    new ActivityNavigator(lorsavexUserManager).startFlow(LoginVerificationActivity.this, this, null);
                }, 1500);
            }, 1500));
        } else {
            unregisterNetworkBroadcastReceiver();
            new ActivityNavigator(lorsavexUserManager).startFlow(LoginVerificationActivity.this, this, null);

        }
    }

    @Override
    public void nextActivity(Intent intent) {
        // The 1200 ms delay equals the logo transition length. finish removes this screen from the
        // back stack.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(intent);
            finish();
        }, 1200);
    }


    @Override
    public void onBackPressed() {
        // Outside the password sheet, Back moves the task to the background instead of finishing.
        // On the sheet it clears the flag, slides the dialog out and shows a new number-auth
        // fragment, whose onViewCreated slides the dialog back up.
        if (!isInLogin) {
            moveTaskToBack(true);
        } else {
            isInLogin = false;
            animateDialogViews(PHASE_DOWN);
            changeFragment(NumberAuthenticationFragment.newInstance(presenter, this), false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout inflates with the pinned font scale.
        adjustFontScale(getResources().getConfiguration());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_loginverification);
        prefs = getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE);
        // Must follow setContentView; until then every @BindView field is null.
        ButterKnife.bind(this);
        broadcastReceiver = new NetworkChangeReceiver();
        // Paired with unregisterNetworkBroadcastReceiver in loginSuccess and onDestroy.
        registerNetworkBroadcastReceiver();

        // The Apollo interceptor sends no logout event for errors while this screen is the stored context.
        new LocalApolloClient().setContext(this);
        presenter = new LoginPresenter(this);
        presenter.deleteInfo();
        deleteAndRegisterNewFCMToken();
        presenter.setActivityViews(LoginVerificationActivity.this);
        Intent intent = getIntent();
        // With resetPasswordIntent true, the resetPasswordToken extra is passed to the
        // new-password sheet; otherwise the number-auth screen opens.
        if (intent.getBooleanExtra("resetPasswordIntent", false)) {
            String token = intent.getStringExtra("resetPasswordToken");
            BottomSheetNewPassFragment newPassFragment = new BottomSheetNewPassFragment(presenter, this, token);
            changeFragment(newPassFragment, false);

        } else {
            NumberAuthenticationFragment numberAuthenticationFragment = NumberAuthenticationFragment.newInstance(presenter, this);
            changeFragment(numberAuthenticationFragment, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the Apollo context to the application context so the client no longer refers to
        // this destroyed activity.
        new LocalApolloClient().setContext(getApplicationContext());
        unregisterNetworkBroadcastReceiver();
    }

    @Override
    public void onMultipleUsers(List<LorsavexAppMyLorsavexUserLoginMutation.LoggableUser> loggableUserList, String firstName, String organizations, Boolean mustEnableFaceId, String authToken) {
        // Hands the loggable users, first name and organizations to the organization picker, which
        // replaces the current screen.
        ChooseOrganizationFragment chooseOrganizationFragment = new ChooseOrganizationFragment(presenter, this, null, loggableUserList, firstName, organizations);
        changeFragment(chooseOrganizationFragment, false);
    }

    @Override
    public void onSwitchUserKO() {
    }

    @Override
    public void onSwitchUserOK() {
    }

    protected void registerNetworkBroadcastReceiver() {
        registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void showError(String error) {
        runOnUiThread(() -> showErrorBox(getString(R.string.warning), error, null));


    }

    @Override
    public void showSpinner() {

        // Fades in over 500 ms at once, with no delay, unlike hideSpinner.
        runOnUiThread(() -> loadingSpinnerView.animate().alpha(1.0f).setDuration(500));

    }

    @Override
    public void showSuccess(String message) {
        runOnUiThread(() -> showSuccessBox(getString(R.string.success), message, null));
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * That happens on the second call, after loginSuccess then onDestroy, and the exception is
     * discarded.
     */
    protected void unregisterNetworkBroadcastReceiver() {
        try {
            unregisterReceiver(broadcastReceiver);
        }
        catch (Exception e) {
            e.getLocalizedMessage();
        }

    }

}
