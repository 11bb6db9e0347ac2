package com.lorsavex.connect.app.v1

import android.Manifest
import android.app.Activity
import android.app.Application
import android.location.Location
import android.view.View
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.LocationResult
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v1.features.feature_clock_in.presentation.view.ClockInFragment
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Clock in, break and clock out from the home tab's tool, with a server that needs no photo, and the vote on the clock message. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ClockInTest {
    companion object {
        // This build merges no library manifest: camera-camera2's default-config entry is given as its manifest would.
        @BeforeClass @JvmStatic fun camera() = ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig())
    }

    /** The clock-in screen of a user whose server state is [clockedIn], with the device's location fix. */
    private fun clockScreen(clockedIn: Boolean): MainTabActivity {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        BackendStandIn.seed("""{"Query": {"myalkimii": {"team": {"contactlessClocking": {"clocked": {"clockIn": $clockedIn}}}}}}""")
        val tabs = LoggedIn.mainTabs()
        Windows.click("Clock in", 2500)
        // The fix as the fused provider hands it to the screen's location callback (Play services are not on this host).
        tabs.supportFragmentManager.fragments.filterIsInstance<ClockInFragment>().single().locationCallback
            .onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = 53.34; longitude = -6.26 })))
        return tabs
    }

    /** Whether [text] comes up drawn within a few seconds (the screen's alert boxes stay one second). */
    private fun comesUp(activity: Activity, text: String): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            if (runCatching { Drawn.shows(activity, text) }.getOrDefault(false)) return true
            LoggedIn.settle(100)
        }
        return false
    }

    @Test
    fun clockInShowsSuccessThenTheVoteMovesTheMessageOn() {
        val tabs = clockScreen(clockedIn = false)
        tabs.findViewById<View>(R.id.button_clockin).performClick()
        assertTrue(comesUp(tabs, tabs.getString(R.string.clockin_text_clockin)))
        assertTrue(comesUp(tabs, "Did you get your break?"))
        Windows.click("Yes")
        assertFalse("Did you get your break?" in Windows.texts())
        // The backend keeps the punch: the user is now clocked in.
        assertTrue(BackendStandIn.query("{ myalkimii { team { contactlessClocking { clocked { clockIn } } } } }").contains("\"clockIn\":true"))
    }

    @Test
    fun clockScreenShowsItsTitleAndNoPhotoButtonsWhenNoPhotoIsNeeded() {
        val tabs = clockScreen(clockedIn = false)
        LoggedIn.settle(1000)
        assertTrue(Drawn.shows(tabs, tabs.getString(R.string.clockin_breakout)))
        val texts = Windows.texts()
        listOf(R.string.take_a_photo, R.string.take_another_photo, R.string.upload).forEach { assertFalse(tabs.getString(it) in texts) }
    }

    @Test
    fun breakThenClockOut() {
        val tabs = clockScreen(clockedIn = true)
        tabs.findViewById<View>(R.id.button_break).performClick()
        assertTrue(comesUp(tabs, tabs.getString(R.string.clockin_text_onbreak)))
        LoggedIn.settle(1500)
        tabs.findViewById<View>(R.id.button_clockin).performClick()
        assertTrue(comesUp(tabs, tabs.getString(R.string.clockin_text_clockout)))
    }
}
