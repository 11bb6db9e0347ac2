package com.lorsavex.connect.app.v3

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v3.V3Screen.str
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v3.V3Screen.tap

/** What the profile tab opens from v3: the push notification settings and "report a problem". */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileEntriesTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @After fun close() = V3Screen.close()

    private fun switches() = V3Screen.nodes(false).mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }

    /** From the avatar's "Notification settings": the two switches show my settings; tapping "only when rostered" sends the change, which the backend stores. */
    @Test
    fun pushNotificationSettingsShowAndChange() {
        V3Screen.fromMore(null)
        tap("Profile Image")
        V3Screen.follow()
        tap("Notification settings")
        val settings = V3Screen.follow(3000)!!
        assertTrue(Drawn.shows(settings, str(R.string.push_notifications_only_when_rostered)) && Drawn.shows(settings, str(R.string.read_receipts)))
        assertEquals(listOf(ToggleableState.On, ToggleableState.Off), switches())
        V3Screen.nodes(false).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        LoggedIn.settle(2500)
        assertEquals(listOf(ToggleableState.Off, ToggleableState.Off), switches())
        val stored = BackendStandIn.query("{ myalkimii { user { pushNotifications { muteUnlessRostered readReceiptsEnabled } } } }")
        assertTrue(stored, stored.contains("\"muteUnlessRostered\":false") && stored.contains("\"readReceiptsEnabled\":false"))
    }

    /**
     * A4: shaking the device (two jolts of about 4 g) opens the report sheet; "Report a problem" (as BaseActivity opens
     * it), without logs, the user's words, Send: the report is sent and the success box drawn.
     */
    @Test
    fun reportAProblemIsSent() {
        val sensors = ApplicationProvider.getApplicationContext<Context>().getSystemService(SensorManager::class.java)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val main = V3Screen.fromMore(null)
        repeat(2) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(floatArrayOf(40f, 0f, 0f)).build())
            Thread.sleep(600)
        }
        tap(str(R.string.report_a_problem), 3000)
        assertTrue(Drawn.shows(main, str(R.string.report_a_problem_sub_info)))
        tap(str(R.string.dont_include_and_continue))
        V3Screen.enter("The roster does not load after login", label = str(R.string.bug_report_input_hint))
        tap(str(R.string.send), 500)
        // the success box shows for 3 s once the screenshot is uploaded and the report sent
        assertTrue(Windows.texts().toString(), V3Screen.waitFor(str(R.string.bug_reported_success)))
        assertTrue(Drawn.shows(main, str(R.string.bug_reported_success)))
    }
}
