/*
 * Robolectric tests of the app process start and the foreground check. They cover what both
 * application classes set up, that the image service client holds no API secret, that permissions
 * are stored, that a newer server build forces the update screen, and that a logged flag without a
 * token logs out. BackendStandIn starts before each test. LoggedIn seeds a logged-in state and
 * waits out background work.
 */
package com.lorsavex.connect.app.core

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.application.observer.ApplicationObserver
import com.lorsavex.connect.app.core.application.observer.presenter.ApplicationObserverPresenter
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v1.features.feature_login.presentation.view.LoginVerificationActivity
import com.lorsavex.connect.app.v1.features.feature_version_control.presentation.view.VersionControlActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The process start (both application classes' set-up) and the foreground check it registers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppProcessTest {
    /**
     * These are getters, so each test reads the application and preferences that Robolectric
     * created for that test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val prefs get() = app.getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)

    @Before fun standIn() { BackendStandIn.start() }

    @Test
    fun bothApplicationSetUpsRun() {
        // The test expects one instance to be both LorsavexKotlinApp and the LorsavexApplication
        // context, which shows that both set-ups ran.
        assertTrue(app is LorsavexKotlinApp)
        assertSame(app, LorsavexApplication.getContext())
        assertNotNull((app as LorsavexApplication).bus())
        assertNotNull((app as LorsavexApplication).cloudinary)
        // Start-up has written both tokens into SETTINGS_PREFERENCE.
        assertNotNull(prefs.getString("newToken", null))
        assertNotNull(prefs.getString("appToken", null))
        assertNotNull(LorsavexKotlinApp.sharedViewModel.sharedState.value)
    }

    @Test
    fun imageServiceClientShipsNoApiSecret() {
        // apiSecret must be null. getIdentifier returns 0, meaning there is no string resource
        // with that name in the package.
        assertNull((app as LorsavexApplication).cloudinary.config.apiSecret)
        assertEquals(0, app.resources.getIdentifier("cloudinarySecret", "string", app.packageName))
    }

    @Test
    fun foregroundCheckStoresThePermissions() {
        LoggedIn.prefs()
        ApplicationObserver().onForeground()
        // The foreground check finishes asynchronously, so the test waits three seconds before
        // reading the preferences.
        LoggedIn.settle(3000)
        // Seeded: Logbooks::add_nfc_tags not allowed, Special::create_news allowed; names outside the list are not stored.
        assertTrue(prefs.contains("Logbooks::add_nfc_tags"))
        assertFalse(prefs.getBoolean("Logbooks::add_nfc_tags", true))
        assertTrue(prefs.getBoolean("Special::create_news", false))
        // No activity was started, so the check neither forced an update nor logged out.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun newerServerBuildOpensTheForcedUpdateScreen() {
        val observer = ApplicationObserver()
        // checkVersionOK is called directly with the build string, skipping the backend. The start
        // of VersionControlActivity is therefore checked without waiting.
        ApplicationObserverPresenter(observer).checkVersionOK("1158")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(VersionControlActivity::class.java.name, started.component!!.className)
        // Kotlin's infix and binds tighter than !=, so this tests whether the CLEAR_TASK bit is
        // set among the intent flags.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue((app as LorsavexApplication).versionChange)
    }

    /** A server build with a decimal point ("1158.5", above 1157) still gets the verdict: the foreground check opens the update screen. */
    @Test
    fun decimalServerBuildOpensTheForcedUpdateScreen() {
        LoggedIn.prefs()
        // The backend's version answer is replaced, so the foreground check itself must read and
        // compare the decimal build.
        BackendStandIn.seed("""{"Query": {"public": {"version": {"build": "1158.5"}}}}""")
        try {
            ApplicationObserver().onForeground()
            // The test polls for up to 10 s, settling 200 ms between reads, because the activity
            // start arrives asynchronously.
            val end = System.currentTimeMillis() + 10000
            var started = shadowOf(app).nextStartedActivity
            while (started == null && System.currentTimeMillis() < end) {
                LoggedIn.settle(200)
                started = shadowOf(app).nextStartedActivity
            }
            assertEquals(VersionControlActivity::class.java.name, started?.component?.className)
            assertTrue((app as LorsavexApplication).versionChange)
        } finally {
            // The finally block restores build 1157, so later tests see the default answer even if
            // an assertion failed.
            BackendStandIn.seed("""{"Query": {"public": {"version": {"build": "1157"}}}}""")
        }
    }

    @Test
    fun loggedFlagWithoutTokenLogsOut() {
        // commit writes synchronously, so the observer reads the logged flag and userId at once,
        // with no token present.
        prefs.edit().putBoolean("isLogged", true).putString("userId", "7").commit()
        ApplicationObserver().onForeground()
        // No settle comes first, so the login screen must already have been started when
        // onForeground returns.
        assertEquals(LoginVerificationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The logout removes both keys rather than resetting them.
        assertFalse(prefs.contains("isLogged"))
        assertFalse(prefs.contains("userId"))
    }
}
