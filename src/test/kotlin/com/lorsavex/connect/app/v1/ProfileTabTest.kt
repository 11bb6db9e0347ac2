package com.lorsavex.connect.app.v1

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.LoggedIn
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The profile tab (ProfileV2Activity): its cards, help desk, employee portal, avatar and logout. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileTabTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun profile(): AppCompatActivity {
        LoggedIn.mainTabs()  // loads the user session as the app does
        shadowOf(app).clearNextStartedActivities()
        val activity = Robolectric.buildActivity(ProfileV2Activity::class.java).setup().get()
        LoggedIn.settle(1500)
        return activity
    }

    private fun AppCompatActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun cardsOpenTheirScreens() {
        val profile = profile()
        assertTrue(Screen.texts(profile).contains("Anna Berg"))
        val cards = listOf(
            R.id.personal_details to PersonalDetailMainActivity::class.java, R.id.bank_details to PersonalDetailMainActivity::class.java,
            R.id.id_card to IdCardActivity::class.java, R.id.lorsavex_login to LoginSettingsActivity::class.java,
            R.id.terms_conditions to TermsActivity::class.java, R.id.privacy_policy to PrivacyPolicyActivity::class.java,
            R.id.push_notifications to PushNotificationsSettingsLegacyActivity::class.java,
            R.id.lorsavex_announcements to AnnouncementsActivity::class.java)
        val opened = cards.map { (id, _) -> profile.tap(id); shadowOf(app).nextStartedActivity }
        assertEquals(cards.map { it.second.name }, opened.map { it.component!!.className })
        assertEquals(listOf("personalDetails", "bankDetails"), opened.take(2).map { it.getStringExtra("viewType") })
        assertFalse(opened[4].getBooleanExtra("showTutorial", true))
    }

    @Test
    fun helpDeskShowsItsModal() {
        val profile = profile()
        profile.tap(R.id.help)
        assertTrue(Screen.shows(profile, profile.getString(R.string.report_a_problem)))
    }

    @Test
    fun employeePortalOpensInTheWebView() {
        val profile = profile()
        profile.tap(R.id.portal_button)
        LoggedIn.settle(500)
        assertTrue(profile.supportFragmentManager.fragments.last() is WebViewFragment)
        assertTrue(Screen.shows(profile, "Staff portal"))
    }

    @Test
    fun avatarPickedIsUploaded() {
        val profile = profile()
        profile.tap(R.id.avatar)
        val picker = shadowOf(profile).nextStartedActivityForResult
        val photo = File(app.cacheDir, "v1-avatar.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(Screen.shows(profile, profile.getString(R.string.clockin_profile_pending_message)))
    }

    @Test
    fun logoutEndsTheSession() {
        val profile = profile()
        profile.tap(R.id.log_out)
        LoggedIn.settle(1500)
        assertEquals(LoginVerificationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(app.getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE).contains("SHARED_PREFERENCE_USER_GRAPHQL_TOKEN"))
    }
}
