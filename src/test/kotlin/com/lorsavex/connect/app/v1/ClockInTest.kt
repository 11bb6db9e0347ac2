package com.lorsavex.connect.app.v1

import android.Manifest
import android.app.Application
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.test.core.app.ApplicationProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.helpers.getFeatureFragment
import com.lorsavex.connect.app.graphql.type.PunchType
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v1.features.feature_clock_in.presentation.view.ClockInFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Clock in from the feature list, the clock message that follows, and a vote on it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ClockInTest {
    @Test
    fun clockInShowsSuccessThenTheVoteMovesTheMessageOn() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // This build merges no library manifest: camera-camera2's default-config entry is given as its manifest would.
        ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig())
        val tabs = LoggedIn.mainTabs()
        // As a feature tile opens it (FeatureOpenAction).
        tabs.supportFragmentManager.beginTransaction().replace(R.id.main_content, getFeatureFragment("clock-in"), "clock-in")
            .addToBackStack(null).commit()
        LoggedIn.settle(1500)
        val clockIn = tabs.supportFragmentManager.findFragmentByTag("clock-in") as ClockInFragment
        // The location fix (Play services' fused provider is not available here) hands the punch to the presenter.
        clockIn.presenter!!.punchClock(53.34, -6.26, null, PunchType.PUNCH_1)
        assertTrue(Screen.shows(tabs, tabs.getString(R.string.clockin_text_clockin)))
        assertTrue(Screen.shows(tabs, "Did you get your break?"))
        Screen.click(tabs, "Yes")
        LoggedIn.settle(1000)
        // The vote went through (voteOk moved past the only message), so the slider finished.
        assertNull(clockIn.clockInMessage.value)
        assertFalse(Screen.texts(tabs).contains("Did you get your break?"))
    }
}
