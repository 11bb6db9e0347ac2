package com.lorsavex.connect.app.core

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.NetworkChangeReceiver
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v1.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The services every legacy screen gets from BaseActivity: the offline bar and the shake-to-report sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BaseActivityTest {
    @Test
    fun losingTheConnectionShowsTheOfflineBar() {
        val tabs = LoggedIn.mainTabs()
        shadowOf(tabs.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).clearAllNetworks()
        // Delivered as Android delivers it to a receiver the activity registered: with the activity as context.
        @Suppress("DEPRECATION") NetworkChangeReceiver().onReceive(tabs, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(Screen.shows(tabs, "No internet connection available"))
    }

    @Test
    fun shakeOpensTheBugReportSheet() {
        val tabs = LoggedIn.mainTabs()
        LoggedIn.settle(1500)  // the overlay is attached a second after creation
        tabs.showBottomSheet()  // what the shake detector calls
        assertTrue(Screen.shows(tabs, tabs.getString(R.string.report_a_problem)))
    }
}
