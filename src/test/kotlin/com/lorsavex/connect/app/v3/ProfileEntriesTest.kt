package com.lorsavex.connect.app.v3

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v3.V3Screen.click
import com.lorsavex.connect.app.v3.V3Screen.open
import com.lorsavex.connect.app.v3.V3Screen.shows
import com.lorsavex.connect.app.v3.V3Screen.str
import com.lorsavex.connect.app.v3.V3Screen.texts
import com.lorsavex.connect.app.v3.V3Screen.type
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.view.legacy.ReportAProblemLegacyFragment
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.presentation.view.legacy.PushNotificationsSettingsLegacyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What the profile tab opens from v3: the push notification settings and "report a problem". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileEntriesTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @After fun close() = V3Screen.close()

    private fun switches() = V3Screen.nodes(false).mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }

    /** A27: the two switches show my settings; tapping "only when rostered" sends the change and shows the answer. */
    @Test
    fun pushNotificationSettingsShowAndChange() {
        V3Screen.freshProcess()
        LoggedIn.prefs()
        Robolectric.buildActivity(PushNotificationsSettingsLegacyActivity::class.java).setup()
        LoggedIn.settle(3000)
        assertTrue(texts().toString(), shows(str(R.string.push_notifications_only_when_rostered)) && shows(str(R.string.read_receipts)))
        assertEquals(listOf(ToggleableState.On, ToggleableState.Off), switches())
        V3Screen.nodes(false).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        LoggedIn.settle(2500)
        assertEquals(listOf(ToggleableState.Off, ToggleableState.Off), switches())
    }

    /** A4: report a problem (opened as the profile tab and BaseActivity open it) sends the report with its screenshot. */
    @org.junit.Ignore @Test
    fun reportAProblemIsSent() {
        open(ReportAProblemLegacyFragment::class.simpleName!!, ReportAProblemLegacyFragment())
        assertTrue(texts().toString(), shows(str(R.string.report_a_problem_sub_info)))
        click(str(R.string.dont_include_and_continue))
        type("The roster does not load after login")
        click(str(R.string.send), ms = 5000)
        assertTrue(texts().toString(), shows(str(R.string.bug_reported_success)))
    }
}
