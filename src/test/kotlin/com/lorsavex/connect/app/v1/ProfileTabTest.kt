/*
 * Drives the profile screen as a user reaches it: each test starts from the logged-in main tabs,
 * taps the avatar and requires ProfileV2Activity before tapping one entry. Card taps are checked
 * through the intents the application shadow records, in tap order and with their extras. Other
 * entries are followed into their screen and checked by drawn text, the WebView's last URL, the
 * fragment stack or keys in the SETTINGS_PREFERENCE file. drawnWithin is the real-time poll for
 * messages that show only briefly.
 */
package com.lorsavex.connect.app.v1

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.start.AppStart
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v1.features.feature_id_card.presentation.view.IdCardActivity
import com.lorsavex.connect.app.v1.features.feature_login.presentation.view.LoginVerificationActivity
import com.lorsavex.connect.app.v1.features.feature_login_settings.presentation.view.LoginSettingsActivity
import com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view.PersonalDetailMainActivity
import com.lorsavex.connect.app.v1.features.feature_privacy_policy.presentation.view.PrivacyPolicyActivity
import com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view.ProfileV2Activity
import com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view.WebViewFragment
import com.lorsavex.connect.app.v1.features.feature_terms_and_conditions.presentation.view.TermsActivity
import com.lorsavex.connect.app.v2.features.feature_announcements.presentation.view.AnnouncementsActivity
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.presentation.view.legacy.PushNotificationsSettingsLegacyActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The profile (ProfileV2Activity) as the main tabs' toolbar avatar opens it, each job tapped as a user taps it: its cards,
 * the ID card, login settings, privacy policy, help desk, portal, avatar and logout.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileTabTest {
    /**
     * A getter, so each use asks ApplicationProvider again; it serves the preferences file and the
     * application shadow's queue of started activities.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Every test starts here, and the assert stops a test at once if the avatar tap led anywhere
     * but the profile.
     */
    private fun profile(): Activity {
        val tabs = LoggedIn.mainTabs()
        LoggedIn.settle(1500)
        Windows.click("Profile Image")
        val profile = AppStart.follow(tabs, seconds = 3)
        assertEquals(ProfileV2Activity::class.java, profile.javaClass)
        return profile
    }

    /** Taps what shows [label] on the profile and follows the screen it opens. */
    private fun open(profile: Activity, label: String): Activity {
        Windows.click(label)
        return AppStart.follow(profile, seconds = 3)
    }

    @Test
    fun cardsOpenTheirScreens() {
        val profile = profile()
        assertTrue(Drawn.shows(profile, "Anna Berg"))
        val cards = listOf(
            "Profile details" to PersonalDetailMainActivity::class.java, "Bank details" to PersonalDetailMainActivity::class.java,
            "ID card" to IdCardActivity::class.java, "Lorsavex login" to LoginSettingsActivity::class.java,
            "Terms and conditions" to TermsActivity::class.java, "Privacy policy" to PrivacyPolicyActivity::class.java,
            "Notification settings" to PushNotificationsSettingsLegacyActivity::class.java,
            "Updates" to AnnouncementsActivity::class.java)
        // Each tap pops one intent off the application shadow's queue, so opened lines up with
        // cards one to one; a tap that starts nothing leaves null, and the component lookup below
        // then throws.
        val opened = cards.map { (label, _) -> Windows.click(label, settle = 300); shadowOf(app).nextStartedActivity }
        // Compared as ordered lists, so a screen opened by the wrong label fails here.
        assertEquals(cards.map { it.second.name }, opened.map { it.component!!.className })
        // The first two cards both open PersonalDetailMainActivity, so only viewType tells profile
        // details from bank details.
        assertEquals(listOf("personalDetails", "bankDetails"), opened.take(2).map { it.getStringExtra("viewType") })
        // Index 4 is the Terms and conditions card; with a default of true, this passes only if
        // the intent carries showTutorial set to false.
        assertFalse(opened[4].getBooleanExtra("showTutorial", true))
    }

    @Test
    fun idCardShowsTheUsersCard() {
        val card = open(profile(), "ID card")
        assertEquals(IdCardActivity::class.java, card.javaClass)
        assertTrue(Drawn.shows(card, "B-0007"))
    }

    @Test
    fun loginSettingsChangeTheEmail() {
        val settings = open(profile(), "Lorsavex login")
        settings.findViewById<EditText>(R.id.new_email_input).setText("anna.b@harbourview.test")
        settings.findViewById<EditText>(R.id.repeat_new_email_input).setText("anna.b@harbourview.test")
        settings.findViewById<EditText>(R.id.password_email_input).setText("a password")
        Windows.click(settings.getString(R.string.update), settle = 100)
        // Polled for up to the default 5000 ms; the stored address is read only after the
        // confirmation shows.
        assertTrue(drawnWithin(settings, settings.getString(R.string.email_updated)))
        assertEquals("anna.b@harbourview.test", app.getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)
            .getString("SHARED_PREFERENCE_USER_EMAIL", null))
    }

    @Test
    fun privacyPolicyOpensThePolicyPage() {
        val policy = open(profile(), "Privacy policy")
        assertTrue(Drawn.shows(policy, "Privacy policy"))
        // The WebView shadow keeps the URL last passed for loading, and the match here is exact.
        assertEquals("https://static.example/docs/privacy.html", shadowOf(policy.findViewById<WebView>(R.id.privacy_web_view)).lastLoadedUrl)
    }

    @Test
    fun helpShowsTheHelpDeskSheet() {
        profile()
        Windows.click("Help")
        assertTrue("Report a problem" in Windows.texts())
    }

    @Test
    fun employeePortalOpensInTheWebView() {
        val profile = profile() as ProfileV2Activity
        Windows.click("Help desk")
        // The last fragment in the list is the one most recently added, so the portal must sit on
        // top.
        assertTrue(profile.supportFragmentManager.fragments.last() is WebViewFragment)
        assertTrue(Drawn.shows(profile, "Staff portal"))
    }

    @Test
    fun avatarPickedIsUploaded() {
        val profile = profile()
        Windows.click("Edit")
        // The Edit tap starts an activity for a result; its recorded intent is needed to answer
        // that same request.
        val picker = shadowOf(profile).nextStartedActivityForResult
        val photo = File(app.cacheDir, "v1-avatar.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        // Delivers RESULT_OK with the file's Uri as data, as if the picker had returned this file.
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(drawnWithin(profile, profile.getString(R.string.clockin_profile_pending_message)))
    }

    @Test
    fun logoutEndsTheSession() {
        val login = open(profile(), "Log out")
        assertEquals(LoginVerificationActivity::class.java, login.javaClass)
        // contains checks the key itself, so a token left behind with any value still fails.
        assertFalse(app.getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE).contains("SHARED_PREFERENCE_USER_GRAPHQL_TOKEN"))
    }
}

/** Whether [activity] draws [text] within [ms] of real time, the looper following in small steps (a message box shows for 3 s). */
internal fun drawnWithin(activity: Activity, text: String, ms: Long = 5000): Boolean {
    // The deadline is wall-clock, and each round also moves the main looper 50 ms ahead so delayed
    // messages run; with the default 5000 ms there are at most about 100 rounds. An ms of 0 or
    // less returns false without one check.
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        if (runCatching { Drawn.shows(activity, text) }.getOrDefault(false)) return true
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
    return false
}
