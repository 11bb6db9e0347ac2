package com.lorsavex.connect.app.v1

import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view.NotificationsTabActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The notifications screen (opened by the toolbar bell) lists the user's notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NotificationsTest {
    @Test
    fun listsTheSeededNotifications() {
        LoggedIn.mainTabs()
        val screen = Robolectric.buildActivity(NotificationsTabActivity::class.java).setup().get()
        assertTrue(Screen.shows(screen, "Late checkout for room 204", 6000))
        assertTrue(Screen.texts(screen).contains("Next week's rota is out"))
    }
}
