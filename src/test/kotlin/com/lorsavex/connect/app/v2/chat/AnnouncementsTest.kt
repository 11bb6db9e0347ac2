package com.lorsavex.connect.app.v2.chat

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v2.features.feature_announcements.presentation.view.AnnouncementsFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The announcements screen, opened as the home screen's announcement card opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)  // the drag test seeds more announcements: it runs last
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

    /**
     * From Home ("Learn more" on the announcement card) to Updates, with more announcements than the page the app asks
     * (10): a finger drags the list to its end; each screen draws the announcements in their order, each once, every
     * one is drawn, the last at the end, and no page spinner turns under it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun draggedToItsEndTheUpdatesDrawEveryAnnouncementOnce() {
        val notices = (1..25).map { "Notice %02d".format(it) }
        val seeded = notices.mapIndexed { i, title ->
            """{"id": "an-p$i", "createdAt": "2026-11-20T09:00:00Z", "title": "$title", "message": "Read it.", "attachment": null}""" }
        BackendStandIn.seed("""{"Query": {"myalkimii": {"user": {"announcements": [${seeded.joinToString()}]}}}}""")
        val all = listOf("Fire drill on Thursday", "Pool closed on Monday") + notices
        val main = LoggedIn.mainTabs()
        LoggedIn.settle(2000)
        // Past its first page the list draws a spinner that turns until the next page: the looper runs in real time.
        Windows.click("Learn more", settle = 0)
        ChatScreens.dragToEndDrawingEachOnce(main, all)
    }
}
