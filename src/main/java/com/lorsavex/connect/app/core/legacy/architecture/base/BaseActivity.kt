/*
 * Serves as the shared parent activity: it shows a persistent snackbar while the network is down,
 * reacts to two string events on the application bus, and on a fixed set of screens lays a Compose
 * overlay over the content that holds a timed message box and a bug-report sheet opened by shaking
 * the device. The show*Box methods write the Compose state fields that ComposeBoxWithMessage
 * reads, and the single job in boxJob clears the box once its delay ends. Shake detection is
 * stopped in onPause and restarted in onResume when the "shake" preference allows it. onDestroy
 * releases the connectivity receiver and the bus subscription that onCreate set up.
 */
package com.lorsavex.connect.app.core.legacy.architecture.base

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.LocalDensity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.LorsavexUserManager
import com.lorsavex.connect.app.core.utils.NetworkChangeReceiver
import com.lorsavex.connect.app.core.utils.helpers.BaseActivityHelper
import com.lorsavex.connect.app.core.utils.shake_detector.ShakeDetector
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view.DynamicFormsActivity
import com.lorsavex.connect.app.v1.features.feature_login.presentation.view.LoginVerificationActivity
import com.lorsavex.connect.app.v1.features.feature_login_settings.presentation.view.LoginSettingsActivity
import com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view.NotificationsTabActivity
import com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view.PersonalDetailMainActivity
import com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view.ProfileV2Activity
import com.lorsavex.connect.app.v1.features.feature_terms_and_conditions.presentation.view.TermsActivity
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view.CheckinsActivity
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui.SplashActivity
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.view.compose.screens.BugReportModal
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.view.legacy.ReportAProblemLegacyFragment
import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import javax.inject.Inject

/**
 * The Hilt_BaseActivity superclass performs field injection during super.onCreate, so
 * lorsavexUserManager must not be used before that call.
 */
@AndroidEntryPoint(AppCompatActivity::class)
open class BaseActivity : Hilt_BaseActivity() {

    /**
     * Uses the application context because field initializers run before the activity has a base
     * context of its own.
     */
    val preferences: SharedPreferences =
        LorsavexApplication.getContext().getSharedPreferences("SETTINGS_PREFERENCE", MODE_PRIVATE)

    /**
     * Created at the end of onCreate; onPause and onResume depend on that having happened.
     */
    private lateinit var shakeDetector: ShakeDetector
    /**
     * Built in onCreate, shown by onDisconnected and dismissed by onConnected.
     */
    private var snackbar: Snackbar? = null
    private var broadcastReceiver: BroadcastReceiver? = null
    @Inject lateinit var lorsavexUserManager: LorsavexUserManager

    /**
     * Assigned only while the overlay composes, so on screens outside the overlay list both stay
     * null and showBottomSheet and hideBottomSheet do nothing.
     */
    @OptIn(ExperimentalMaterialApi::class)
    private var bottomSheetState: ModalBottomSheetState? = null
    private var coroutineScope: CoroutineScope? = null
    private var undoPressed: (() -> Unit)? = null
    /**
     * Timer of the box currently on screen; every show call cancels the previous one before
     * starting its own.
     */
    private var boxJob: Job? = null
    /**
     * Holds the dispose action of the bus subscription so onDestroy can end it and then drop the
     * reference.
     */
    private var disposeBus: (() -> Unit)? = null

    /**
     * These are Compose state, so writing them recomposes ComposeBoxWithMessage; each show call
     * clears all flags first, so at most one of the three is true.
     */
    private var showSuccess by mutableStateOf(false)
    private var showError by mutableStateOf(false)
    private var showInfo by mutableStateOf(false)
    private var alowClose by mutableStateOf(false)
    private var messageText by mutableStateOf("")
    private var subMessageText by mutableStateOf("")

    /**
     * Shows an error box for duration milliseconds, then clears it and calls onDismiss; for
     * example, duration 5000 keeps it up for 5 s unless another box replaces it first.
     */
    fun showErrorBox(message: String?, submessage: String? = "", duration: Long, onDismiss: (() -> Unit)? = { }) {

        // Clearing first resets the other two flags, so a success or info box already on screen
        // gives way to this one.
        dismissComposeBox()
        showError = true
        messageText = message ?: ""
        subMessageText = submessage ?: ""

        // Without this cancel, an earlier timer would clear the new box early and also run the
        // older box's onDismiss.
        boxJob?.cancel()
        boxJob = lifecycleScope.launch(Dispatchers.Main) {
            delay(duration)
            dismissComposeBox()
            onDismiss?.invoke()
        }
    }

    /**
     * Same flow as the timed showErrorBox, but it sets showSuccess, which selects the success
     * background and icon.
     */
    fun showSuccessBox(message: String?, submessage: String? = "", duration: Long, onDismiss: (() -> Unit)? = { }) {
        dismissComposeBox()
        showSuccess = true
        messageText = message ?: ""
        subMessageText = submessage ?: ""

        boxJob?.cancel()
        boxJob = lifecycleScope.launch(Dispatchers.Main) {
            delay(duration)
            dismissComposeBox()
            onDismiss?.invoke()
        }
    }

    /**
     * Overload without a duration that uses a fixed 3000 ms; a call that passes only a message,
     * such as the one for the error403 bus event, resolves here.
     */
    fun showErrorBox(message: String?, submessage: String? = "", onDismiss: (() -> Unit)? = { }) {
        dismissComposeBox()
        showError = true
        messageText = message ?: ""
        subMessageText = submessage ?: ""

        boxJob?.cancel()
        boxJob = lifecycleScope.launch(Dispatchers.Main) {
            delay(3000L)
            dismissComposeBox()
            onDismiss?.invoke()
        }
    }

    /**
     * Fixed 3000 ms counterpart of the timed showSuccessBox.
     */
    fun showSuccessBox(message: String?, submessage: String? = "", onDismiss: (() -> Unit)? = { }) {
        dismissComposeBox()
        showSuccess = true
        messageText = message ?: ""
        subMessageText = submessage ?: ""

        boxJob?.cancel()
        boxJob = lifecycleScope.launch(Dispatchers.Main) {
            delay(3000L)
            dismissComposeBox()
            onDismiss?.invoke()
        }
    }

    /**
     * Hides whichever box is shown and empties both texts. It does not cancel boxJob, so a pending
     * timer still fires later and runs its onDismiss.
     */
    fun dismissComposeBox() {
        showSuccess = false
        showError = false
        showInfo = false

        messageText = ""
        subMessageText = ""

    }

    /**
     * Info variant with a fixed 3000 ms lifetime and no dismiss callback.
     */
    fun showInfoBox(message: String?, submessage: String? = "") {
        dismissComposeBox()
        showInfo = true
        messageText = message ?: ""
        subMessageText = submessage ?: ""

        boxJob?.cancel()
        boxJob = lifecycleScope.launch(Dispatchers.Main) {
            delay(3000L)
            dismissComposeBox()
        }
    }

    /**
     * Runs on the UI thread so that finish and startActivity happen on the main thread whichever
     * thread delivers the bus event.
     */
    private fun finishCurrentActivityAndChangeToLogin() {
        runOnUiThread {
            finish()
            val loginActivity = Intent(this@BaseActivity, LoginVerificationActivity::class.java)
            startActivity(loginActivity)
        }
    }

    /**
     * Asks the user manager for the current user and, in its callback, opens DynamicFormsActivity
     * only if UserSession.formsList has entries; with an empty list nothing is started.
     */
    private fun launchForms() {
        lorsavexUserManager.requestCurrentUser(object : LorsavexUserManager.IRequestCurrentUser {
            override fun requestCurrentUser() {
                if (UserSession.formsList.isNotEmpty()) {
                    val mainOTInterface = Intent(this@BaseActivity, DynamicFormsActivity::class.java).apply {
                        putExtra("multiple", true)
                        putExtra("dyn_where", "dyn_start")
                    }
                    startActivity(mainOTInterface)
                }
            }
        })
    }

    /**
     * Listens for connectivity broadcasts through the receiver created in onCreate.
     */
    private fun registerNetworkBroadcastReceiver() {

        registerReceiver(
            broadcastReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )

    }


    /**
     * unregisterReceiver throws for a receiver that is not registered; the exception is swallowed
     * so that onDestroy still goes on to dispose the bus subscription.
     */
    private fun unregisterNetworkBroadcastReceiver() {
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            e.localizedMessage
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.connection_lost)

        // Anchored to the content view so it appears over whatever layout the screen sets.
        snackbar =
            Snackbar.make(
                window.decorView.findViewById(android.R.id.content),
                "No internet connection available",
                Snackbar.LENGTH_LONG
            ).apply{
                this.setBackgroundTint(
                    ContextCompat.getColor(
                        this@BaseActivity,
                        R.color.new_structure_lorsavex_red
                    )
                )
                // Overrides the LENGTH_LONG passed to make, so the snackbar stays up until
                // onConnected dismisses it.
                this.duration = Snackbar.LENGTH_INDEFINITE

                (this.view.findViewById<View?>(R.id.snackbar_text)?.parent as? ViewGroup)?.addView(
                    ProgressBar(this@BaseActivity).apply {
                        // The safe calls mean the progress bar is simply not added if the text
                        // view is missing or its parent is not a ViewGroup.
                        indeterminateDrawable.setColorFilter(
                            /*color*/ -1,
                            /*mode*/ PorterDuff.Mode.MULTIPLY
                        )
                        // Half scale keeps the spinner small beside the message text.
                        scaleX = 0.5f
                        scaleY = 0.5f
                    }
                )
            }


        broadcastReceiver = NetworkChangeReceiver()
        registerNetworkBroadcastReceiver()
        // Sets the app-wide default to light mode each time any subclass is created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Receives every object posted on the application bus; only String events are checked, and
        // any other type is ignored.
        val busSubscription = (LorsavexApplication.getContext() as LorsavexApplication)
            .bus()
            .toObservable()
            .subscribe { o ->
                val isValid = o is String
                // Ends this screen and opens login verification.
                if (isValid && o == "localApolloMessage") {
                    finishCurrentActivityAndChangeToLogin()
                }
                // Shows the 403 message in the box for the default 3000 ms.
                if (isValid && o == "error403") {
                    showErrorBox(getString(R.string.error_403))
                }
            }
        // Stored as a lambda so that onDestroy can release the subscription without keeping the
        // subscription object in a field.
        disposeBus = { busSubscription.dispose() }

        // Captured now and reused when the delayed overlay is attached.
        val androidContentView = findViewById<View?>(android.R.id.content)

        // Only these screens get the message box and bug report overlay
        val restrictedActivities = listOf(
            PersonalDetailMainActivity::class.java.simpleName,
            DynamicFormsActivity::class.java.simpleName,
            LoginVerificationActivity::class.java.simpleName,
            NotificationsTabActivity::class.java.simpleName,
            PersonalDetailMainActivity::class.java.simpleName,
            SplashActivity::class.java.simpleName,
            TermsActivity::class.java.simpleName,
            LoginSettingsActivity::class.java.simpleName,
            CheckinsActivity::class.java.simpleName,
            MainTabActivity::class.java.simpleName,
            ProfileV2Activity::class.java.simpleName
        )

        // Matching is by simple class name, so an activity class with any other name gets no
        // overlay, no message box and no bug-report sheet.
        if (javaClass.simpleName in restrictedActivities) {
            ComposeView(this).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Everything inside runs on composition, which is why bottomSheetState and
                // coroutineScope stay null until the overlay is attached and composed.
                setContent {
                    // Starts hidden; BugReportContent renders the modal only after showBottomSheet
                    // makes this state visible.
                    bottomSheetState =
                        ModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, density = LocalDensity.current)
                    coroutineScope = rememberCoroutineScope()

                    LorsavexTheme {
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth()
                                .background(Color.Transparent),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Pushes the message box 72 dp down from the top edge of the screen.
                            Spacer(Modifier.height(72.dp))
                            ComposeBoxWithMessage()
                            BugReportContent(onDismiss = { hideBottomSheet() })
                        }
                    }
                }

                // Attach the overlay once the screen's own content is in place
                lifecycleScope.launch(Dispatchers.Main) {
                    // The view fills its parent with a transparent background, and adding it last
                    // places it above the screen's own views.
                    delay(1000L)
                    (androidContentView as FrameLayout).addView(this@apply)
                }
            }
        }

        // A shake opens the bug-report sheet; detection itself is started in onResume.
        shakeDetector = ShakeDetector(this) { showBottomSheet() }
    }

    /**
     * Both calls launch on the overlay's composition scope, because show and hide on the sheet
     * state are suspending.
     */
    fun showBottomSheet() {
        coroutineScope?.launch { bottomSheetState?.show() }
    }

    fun hideBottomSheet() {
        coroutineScope?.launch { bottomSheetState?.hide() }
    }

    /**
     * Shows the bug-report modal only while the sheet state is visible. The modal's toggle
     * callback switches shake detection on or off through updateShakeDetection.
     */
    @Composable
    fun BugReportContent(onDismiss: () -> Unit) {
        bottomSheetState?.run {
            if (isVisible) {
                BugReportModal(
                    onDismiss = onDismiss,
                    onReportProblem = {
                        val containerId = when {
                            // Prefers main_content over fragment_container; if a screen has
                            // neither, the report request does nothing.
                            findViewById<View?>(R.id.main_content) != null -> R.id.main_content
                            findViewById<View?>(R.id.fragment_container) != null -> R.id.fragment_container
                            else -> null
                        }
                        if (containerId != null) {
                            // Adding to the back stack under the fragment's simple name lets the
                            // back button return to the screen's previous fragment.
                            supportFragmentManager
                                .beginTransaction()
                                .addToBackStack(ReportAProblemLegacyFragment::class.simpleName)
                                .replace(
                                    containerId,
                                    ReportAProblemLegacyFragment(),
                                    ReportAProblemLegacyFragment::class.simpleName,
                                )
                                .commit()
                        }
                    },
                    onToggle = ::updateShakeDetection
                )
            }
        }
    }

    /**
     * Renders nothing unless one of the three flags is set; the flag chooses the background colour
     * and the icon.
     */
    @Composable
    fun ComposeBoxWithMessage() {
        if (showSuccess || showError || showInfo) {
            var imageResId: Int = 0
            var backgroundColor = Color.White
            // The checks run in order, so if more than one flag were set, info would win over
            // error and error over success.
            if (showSuccess) {
                backgroundColor = colorResource(id = R.color.v3_success_background)
                imageResId = R.drawable.v3_success_filled
            }

            if (showError) {
                backgroundColor = colorResource(id = R.color.v3_error_background)
                imageResId = R.drawable.v3_warning
            }

            if (showInfo) {
                backgroundColor = colorResource(id = R.color.v3_blue_01)
                imageResId = R.drawable.v3_info_filled
            }

            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(
                        color = backgroundColor,
                        shape = RoundedCornerShape(8.dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(vertical = 8.dp)
                        .padding(start = 16.dp, end = 24.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = imageResId),
                        contentDescription = "icon",
                        modifier = Modifier
                            .size(32.dp)
                    )

                    Spacer(modifier = Modifier.width(16.dp))
                    Column(
                        modifier = Modifier
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title takes one bold line and the sub-message up to three lines,
                        // both cut with an ellipsis; the 4 dp gap is added only when both texts
                        // are present.
                        if (messageText != "" ) {
                            Text(
                                text = messageText,
                                color = colorResource(id = R.color.v3_grey_10),
                                fontSize = 14.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = openSansFamily,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            if (subMessageText != "") {
                                Spacer(modifier = Modifier.height(4.dp))
                            }
                        }

                        if (subMessageText != "") {
                            Text(
                                text = subMessageText,
                                color = colorResource(id = R.color.v3_grey_10),
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = openSansFamily,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3
                            )
                        }
                    }
                    // The close icon appears only when alowClose is true; tapping it clears the
                    // box at once.
                    if (alowClose) {
                        Spacer(modifier = Modifier.weight(1f))
                        Icon(
                            painter = painterResource(id = R.drawable.v3_close),
                            contentDescription = "Close box",
                            modifier = Modifier
                                .size(16.dp)
                                .clickable(onClick = { dismissComposeBox() }),
                            tint = colorResource(id = R.color.v3_grey_10)
                        )
                    }
                }
            }
        }
    }


    /**
     * Exceptions from start or stop are printed rather than thrown, so a toggle from the
     * bug-report modal cannot crash the screen.
     */
    fun updateShakeDetection(state: Boolean) {
        try {
            if (state) {
                shakeDetector.start()
            } else {
                shakeDetector.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Undoes onCreate's registrations; the bus reference is nulled so the dispose action cannot
     * run twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterNetworkBroadcastReceiver()
        disposeBus?.invoke()
        disposeBus = null
    }

    /**
     * Open hooks: a subclass that overrides them without calling super loses the snackbar show and
     * dismiss.
     */
    open fun onConnected() {
        snackbar?.dismiss()
    }

    open fun onDisconnected() {
        snackbar?.show()
    }

    /**
     * Routes a connectivity result to the matching hook: true calls onConnected and false calls
     * onDisconnected.
     */
    fun onConnectionStatusChanged(isConnected: Boolean) {
        if (isConnected)
            onConnected()
        else
            onDisconnected()
    }

    /**
     * With no stored value, the "shake" preference counts as true, so detection stops unless it
     * has been switched off.
     */
    override fun onPause() {
        super.onPause()
        if (preferences.getBoolean("shake", true)) {
            shakeDetector.stop()
        }
        // Starts the helper's transition timer on every pause; the next onResume stops it.
        BaseActivityHelper.getBaseActivityHelper().startActivityTransitionTimer()

    }

    override fun onResume() {
        super.onResume()
        // Mirrors onPause and restarts detection under the same preference.
        if (preferences.getBoolean("shake", true)) {
            shakeDetector?.start()
        }
        // Only an activity whose class is named MainTabActivity checks the background flag, and
        // only then may it launch the dynamic forms.
        if (this::class.java.simpleName == MainTabActivity::class.java.simpleName) {
            if (BaseActivityHelper.getBaseActivityHelper().wasInBackground) {
                launchForms()
            }
        }
        // Runs after the wasInBackground check, so this resume reads the flag before the timer is
        // stopped.
        BaseActivityHelper.getBaseActivityHelper().stopActivityTransitionTimer()
    }
}
