package com.lorsavex.connect.app.testing

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lorsavex.connect.app.start.AppStart
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui.SplashActivity
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The seeded user logged in as login leaves it (SETTINGS_PREFERENCE), the app started from its launcher. */
object LoggedIn {
    fun prefs() {
        BackendStandIn.start()
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)
            .edit().putBoolean("isLogged", true).putString("SHARED_PREFERENCE_USER_GRAPHQL_TOKEN", "t1")
            .putBoolean("tutorial", true).commit()
    }

    /** Starts the app logged in and returns the main tabs it lands on. */
    fun mainTabs(): MainTabActivity {
        prefs()
        return AppStart.launch(SplashActivity::class.java) as MainTabActivity
    }

    /** Runs the main looper for about [ms] of real time, letting background work (network, IO) finish. */
    fun settle(ms: Long = 2000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }
}
