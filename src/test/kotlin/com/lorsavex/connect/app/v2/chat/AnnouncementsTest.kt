package com.lorsavex.connect.app.v2.chat

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v2.features.feature_announcements.presentation.view.AnnouncementsFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The announcements screen, opened as the home screen's announcement card opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AnnouncementsTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun announcementsScreenListsTheAnnouncements() {
        val main = LoggedIn.mainTabs()
        main.supportFragmentManager.beginTransaction()
            .replace(R.id.main_content, AnnouncementsFragment.newInstance(), AnnouncementsFragment.TAG).addToBackStack(null).commit()
        LoggedIn.settle(3000)
        val texts = ChatScreens.texts(main)
        assertTrue(texts.toString(), "Pool closed on Monday" in texts && "Fire drill on Thursday" in texts)
    }
}
