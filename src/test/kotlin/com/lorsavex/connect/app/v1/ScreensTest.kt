/*
 * Opens v1 screens either directly through Robolectric or by a full start from SplashActivity, and
 * checks them by view ids, preferences, the WebView's URL, started intents and queries to
 * BackendStandIn. open sets up the logged-in session first, then builds the activity through setup
 * and settles. Tests that start from the splash seed BackendStandIn beforehand, so the start lands
 * on the screen under test; the version test puts its seed back afterwards.
 */
package com.lorsavex.connect.app.v1

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.start.AppStart
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v1.features.feature_id_card.presentation.view.IdCardActivity
import com.lorsavex.connect.app.v1.features.feature_login_settings.presentation.view.LoginSettingsActivity
import com.lorsavex.connect.app.v1.features.feature_privacy_policy.presentation.view.PrivacyPolicyActivity
import com.lorsavex.connect.app.v1.features.feature_terms_and_conditions.presentation.view.TermsActivity
import com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view.TutorialActivity
import com.lorsavex.connect.app.v1.features.feature_welcome.presentation.view.WelcomeActivity
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The v1 screens the login flow, the profile tab and the foreground check open. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ScreensTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The default intent targets the screen's own class; the main-tabs result is dropped, only the
     * session it leaves is needed.
     */
    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T {
        LoggedIn.mainTabs()  // the session as login leaves it
        return Robolectric.buildActivity(type, intent).setup().get().also { LoggedIn.settle(500) }
    }

    @Test
    fun termsMustBeTickedThenAcceptingStaysAccepted() {
        LoggedIn.prefs()
        // Marks the terms unaccepted in BackendStandIn before the start, so the start can land on
        // TermsActivity, which the cast requires.
        BackendStandIn.query("mutation { myalkimii { user { termsAndConditions(accepted: false) { status } } } }")
        val terms = AppStart.launch(SplashActivity::class.java) as TermsActivity
        val box = terms.findViewById<CheckBox>(R.id.term_checkbox)
        terms.findViewById<View>(R.id.send_terms).performClick()
        // Send with the box unticked puts the accept_declaration text as the checkbox's error.
        assertEquals(terms.getString(R.string.accept_declaration), box.error.toString())
        box.performClick()
        LoggedIn.settle(200)
        terms.findViewById<View>(R.id.send_terms).performClick()
        assertEquals(MainTabActivity::class.java, AppStart.follow(terms, seconds = 10).javaClass)
        // A loose check: any "true" in the reply passes.
        assertTrue(BackendStandIn.query("{ myalkimii { user { termsAndConditionsAccepted } } }").contains("true"))
    }

    @Test
    fun tutorialPagesLeadToTheMainTabs() {
        val tutorial = open(TutorialActivity::class.java)
        // Pages are tapped in order, each given time to settle before the next; after the fifth
        // the start goes on to the main tabs.
        for (page in listOf(R.id.tutorial1, R.id.tutorial2, R.id.tutorial3, R.id.tutorial4, R.id.tutorial5)) {
            tutorial.findViewById<View>(page).performClick()
            LoggedIn.settle(200)
        }
        assertEquals(MainTabActivity::class.java, AppStart.follow(tutorial, seconds = 10).javaClass)
    }

    @Test
    fun idCardShowsTheUser() {
        val card = open(IdCardActivity::class.java)
        assertEquals("B-0007", card.findViewById<TextView>(R.id.badge_id_value).text.toString())
        assertEquals("Harbour View Hotel", card.findViewById<TextView>(R.id.hotel_value).text.toString())
    }

    @Test
    fun loginSettingsChangeTheEmail() {
        // commit writes at once, so the screen reads this address into its current-email field
        // when it opens.
        app.getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE).edit()
            .putString("SHARED_PREFERENCE_USER_EMAIL", "anna.berg@harbourview.test").commit()
        val settings = open(LoginSettingsActivity::class.java)
        assertEquals("anna.berg@harbourview.test", settings.findViewById<EditText>(R.id.current_email_input).text.toString())
        settings.findViewById<EditText>(R.id.new_email_input).setText("anna@harbourview.test")
        settings.findViewById<EditText>(R.id.repeat_new_email_input).setText("anna@harbourview.test")
        settings.findViewById<EditText>(R.id.password_email_input).setText("a password")
        settings.findViewById<View>(R.id.update_email).performClick()
        // Screen.shows waits up to 4000 ms for the confirmation.
        assertTrue(Screen.shows(settings, settings.getString(R.string.email_updated)))
        assertEquals("anna@harbourview.test", app.getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)
            .getString("SHARED_PREFERENCE_USER_EMAIL", null))
    }

    @Test
    fun privacyPolicyLoadsItsPage() {
        val privacy = open(PrivacyPolicyActivity::class.java)
        // Only the page name is checked, not the host or path.
        assertTrue(shadowOf(privacy.findViewById<WebView>(R.id.privacy_web_view)).lastLoadedUrl.endsWith("privacy.html"))
    }

    @Test
    fun newerBuildOnTheServerStopsTheStartOnTheUpdateScreen() {
        LoggedIn.prefs()
        // Build 1158 is seeded before the start; the finally block seeds 1157 again so later
        // starts sharing BackendStandIn are not held on the update screen.
        BackendStandIn.seed("""{"Query": {"public": {"version": {"build": "1158"}}}}""")
        try {
            // The foreground check (ApplicationObserver) clears the task for the forced-update screen.
            val update = AppStart.launch(SplashActivity::class.java)
            assertTrue(Drawn.shows(update, update.getString(R.string.update)))
            Windows.click(update.getString(R.string.update))
            // The update tap must start an intent for the app's own package page in the market
            // scheme.
            assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        } finally {
            BackendStandIn.seed("""{"Query": {"public": {"version": {"build": "1157"}}}}""")
        }
    }

    @Test
    fun welcomeGoesOnToTheMainTabs() {
        val welcome = open(WelcomeActivity::class.java)
        // Next is a Compose node, so it is tapped through Screen.click by its exact string.
        Screen.click(welcome, welcome.getString(R.string.next))
        assertEquals(MainTabActivity::class.java, AppStart.follow(welcome, seconds = 10).javaClass)
    }
}
