package com.lorsavex.connect.app.start

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v1.features.feature_login.presentation.view.BottomSheetLoginFragment
import com.lorsavex.connect.app.v1.features.feature_login.presentation.view.LoginVerificationActivity
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Login: the seeded user's email, then the password sheet, lands on the main tabs (tutorial already seen). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LoginTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun seededUserLogsInToTheMainTabs() {
        // commit writes synchronously, so the tutorial flag is stored before the launch below.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)
            .edit().putBoolean("tutorial", true).commit()
        val login = AppStart.launch(LoginVerificationActivity::class.java, seconds = 3) as AppCompatActivity
        login.findViewById<EditText>(R.id.phone_edittext).setText("anna.berg@harbourview.test")
        login.findViewById<View>(R.id.go_button).performClick()
        LoggedIn.settle(3000)
        // single throws unless exactly one password sheet is attached after the three-second
        // settle.
        val password = login.supportFragmentManager.fragments.filterIsInstance<BottomSheetLoginFragment>().single().requireView()
        password.findViewById<EditText>(R.id.login_edittext).setText("a password")
        password.findViewById<View>(R.id.login).performClick()
        // the sign-in's round trips may take longer than follow's quiet spell on a slow machine: follow again until it lands
        var landed: Activity = login
        // The 60-second cap is checked only between follow calls, so one last call can run past
        // it.
        val end = System.currentTimeMillis() + 60_000
        while (landed !is MainTabActivity && System.currentTimeMillis() < end) landed = AppStart.follow(landed, seconds = 20)
        // Compares exact classes; after a timeout landed holds the last activity followed, so a
        // failure names it.
        assertEquals(MainTabActivity::class.java, landed.javaClass)
        LoggedIn.settle(2000)
        assertTrue("the home tab is drawn, not covered", Drawn.shows(landed, "Late checkout for room 204"))
    }
}
