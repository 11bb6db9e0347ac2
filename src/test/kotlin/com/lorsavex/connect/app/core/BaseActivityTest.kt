package com.lorsavex.connect.app.core

import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.NetworkChangeReceiver
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/**
 * The services every legacy screen gets from BaseActivity: the offline bar and the shake-to-report sheet.
 * Host: an app start after the shake test finds the splash reading the connection as lost, so that test runs last.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BaseActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun losingTheConnectionShowsTheOfflineBar() {
        val tabs = LoggedIn.mainTabs()
        shadowOf(tabs.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).clearAllNetworks()
        // The change reaches the receiver the screen registered, with the screen as context, as Android hands it on.
        @Suppress("DEPRECATION")
        shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<NetworkChangeReceiver>()
            .forEach { it.onReceive(tabs, Intent(ConnectivityManager.CONNECTIVITY_ACTION)) }
        LoggedIn.settle(1000)
        assertTrue(Drawn.shows(tabs, "No internet connection available"))
    }

    @Test
    fun shakingTheDeviceOpensTheReportSheet() {
        val sensors = app.getSystemService(SensorManager::class.java)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val tabs = LoggedIn.mainTabs()
        LoggedIn.settle(1500)  // the overlay is attached a second after creation
        // Two jolts of about 4 g, more than half a second apart.
        repeat(2) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(floatArrayOf(40f, 0f, 0f)).build())
            Thread.sleep(600)
        }
        LoggedIn.settle(1000)
        // The sheet is a popup window of its own, which PixelCopy cannot read: its texts are looked for in every window.
        assertTrue(tabs.getString(R.string.report_a_problem) in Windows.texts())
    }
}
