/*
 * Starts the backend once for the class, then launches SplashActivity through AppStart.launch,
 * which follows every activity started until none starts for a while, and checks that a logged-out
 * start ends on LoginVerificationActivity.
 */
package com.lorsavex.connect.app.start

import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.v1.features.feature_login.presentation.view.LoginVerificationActivity
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's start: the launcher SplashActivity, logged out, checks the version and lands on the login screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartTest {
    companion object {
        /**
         * Runs before any launch because start points the app's endpoint properties at the local
         * port; it returns early when that port is already set.
         */
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun loggedOutStartLandsOnLogin() {
        val landed = AppStart.launch(SplashActivity::class.java)
        assertEquals(LoginVerificationActivity::class.java, landed.javaClass)
    }
}
