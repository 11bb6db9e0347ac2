/*
 * Robolectric tests that work the news tab of the main tabs screen, at a fixed screen size with
 * native graphics. Each test checks both what the window draws and what BackendStandIn returns to
 * a query afterwards. Most tests start with newsTab, which stores the two permission flags before
 * the tabs start. They then reach posts through the Screens helpers and follow the news form with
 * AppStart.follow. postMenu and send are the shared steps for opening a post's menu and submitting
 * the form. Each action is followed by a LoggedIn.settle call so loads and reloads finish before
 * the next check.
 */
package com.lorsavex.connect.app.v2.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.start.AppStart
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Recreate
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent.AttachmentInputBottomSheet
import com.lorsavex.connect.app.v2.features.feature_news.presentation.CreateNewsActivity
import com.lorsavex.connect.app.v2.features.feature_news.presentation.SelectTagsBottomSheetFragment
import com.lorsavex.connect.app.v2.features.feature_news.presentation.view.FullScreenAttachmentActivity
import com.lorsavex.connect.app.v2.features.view.AlkCarrousel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** The news tab as a user with the news permissions works it: create, edit, delete, vote, react, search, files. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NewsTest {
    private lateinit var tabs: MainTabActivity
    private val stored get() = BackendStandIn.query("{ myalkimii { news { all { edges { node { id title } } } } } }")

    /** The news tab of a user whom the server grants Special::create_news and Team::surveys_read (stored as login does). */
    private fun newsTab() {
        LoggedIn.prefs()
        // commit() writes synchronously, so the permission keys are already in SETTINGS_PREFERENCE
        // when mainTabs starts the activity that reads them.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)
            .edit().putBoolean("Special::create_news", true).putBoolean("Team::surveys_read", true).commit()
        tabs = LoggedIn.mainTabs()
        // Setting selectedItemId goes through the same selection path as a tap on the newsfeed
        // item.
        tabs.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.newsfeed
        LoggedIn.settle(3000)
    }

    /** Opens the post menu of the post titled [title] and taps [item]. */
    private fun postMenu(title: String, item: String) {
        Screens.reveal(title)
        // While the menu's popup is open it asks a frame after each frame: frames come on the clock, as a device's vsync
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        Screens.tapAbove("more", title)
        Screens.tap(item)
        // The 16 ms frame delay is only needed while the popup is open. Once the item is tapped,
        // the remaining steps run with the delay back at zero.
        ShadowChoreographer.setPostFrameCallbackDelay(0)
        LoggedIn.settle(200)
    }

    /** Fills the news form (on top) with [title] and sends it. */
    private fun send(form: CreateNewsActivity, title: String) {
        form.findViewById<EditText>(R.id.news_title).setText(title)
        form.findViewById<EditText>(R.id.news_body).setText("Details at reception.")
        form.findViewById<View>(R.id.fb_send_news).performClick()
        LoggedIn.settle(2500)
    }

    @Test
    fun createButtonOpensTheFormAndThePostIsStored() {
        newsTab()
        assertTrue("the create button is drawn", Drawn.shows(tabs, "create"))
        Windows.click("create")
        // The cast throws a ClassCastException if the activity started from the tabs is anything
        // other than the news form.
        val form = AppStart.follow(tabs, seconds = 5) as CreateNewsActivity
        // The audience check at the end of this test expects hotel h1 as the first target hotel
        // after this checkbox is clicked. That string leaves the list open, so more hotels may
        // follow.
        form.findViewById<View>(R.id.all_properties_checkbox).performClick()
        send(form, "Staff party on Friday")
        // The form finishing itself shows the send was accepted, not only that the button was
        // clicked.
        assertTrue(form.isFinishing)
        assertTrue(stored, "Staff party on Friday" in stored)
        assertTrue("the feed reloads with the new post", Drawn.shows(tabs, "Staff party on Friday"))
        val audience = BackendStandIn.query("{ myalkimii { news { all { edges { node { title targetHotels { id } } } } } } }")
        assertTrue(audience, "{\"title\":\"Staff party on Friday\",\"targetHotels\":[{\"id\":\"h1\"}" in audience)
    }

    @Test
    fun loggedInStartShowsTheCreateButton() {
        // Unlike newsTab, this stores no permission flags itself, so the create button can only
        // come from what the start stores.
        tabs = LoggedIn.mainTabs()
        tabs.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.newsfeed
        LoggedIn.settle(3000)
        assertTrue("the server's permissions are stored on the start", Drawn.shows(tabs, "create"))
    }

    @Test
    fun editedPostKeepsItsAudienceAndStoresTheNewTitle() {
        newsTab()
        postMenu("Welcome to Harbour View", "Edit post")
        val form = AppStart.follow(tabs, seconds = 5) as CreateNewsActivity
        // The edit form must open prefilled with the post's current title before send overwrites
        // it.
        assertEquals("Welcome to Harbour View", form.findViewById<EditText>(R.id.news_title).text.toString())
        send(form, "Welcome to Harbour View Hotel")
        assertTrue(form.isFinishing)
        // The expected string closes the node's braces, so nw1 must hold exactly this id and the
        // new title.
        assertTrue(stored, "{\"id\":\"nw1\",\"title\":\"Welcome to Harbour View Hotel\"}" in stored)
        assertTrue("the feed reloads with the new title", Drawn.shows(tabs, "Welcome to Harbour View Hotel"))
    }

    @Test
    fun editFormDrawsThePostsHotels() {
        newsTab()
        postMenu("Welcome to Harbour View", "Edit post")
        val form = AppStart.follow(tabs, seconds = 5) as CreateNewsActivity
        LoggedIn.settle(2000)
        // The extra settle gives the form time to load the post's hotels before checking for the
        // chip.
        assertTrue("the post's hotel is drawn as a chip", Drawn.shows(form, "Harbour View Hotel"))
        send(form, "Welcome to Harbour View")
        val audience = BackendStandIn.query("{ myalkimii { news { all { edges { node { id targetHotels { id } } } } } } }")
        // Here the list is closed with "]}", so after the edit nw1 must target h1 and no other
        // hotel.
        assertTrue(audience, "{\"id\":\"nw1\",\"targetHotels\":[{\"id\":\"h1\"}]}" in audience)
    }

    @Test
    fun deletedPostLeavesTheServer() {
        newsTab()
        postMenu("Lost and found moved", "Delete post")
        Screens.tap("Yes, delete")
        // Both the stored news and every window's texts are checked, so the post must be gone from
        // the server and from the feed.
        assertFalse(stored, "nw-2" in stored)
        assertFalse("Lost and found moved" in Windows.texts())
    }

    @Test
    fun voteIsStoredAndTheVotesListShowsWhoVoted() {
        newsTab()
        Screens.reveal("Pizza place")
        val before = BackendStandIn.query("{ lorsavex { pollsAndSurveys { polls { pollVotes { nodes { id } } } } } }")
        Screens.tapBeside("Pizza place")
        val after = BackendStandIn.query("{ lorsavex { pollsAndSurveys { polls { pollVotes { nodes { id } } } } } }")
        // split gives one more piece than there are "id" keys. For example, 2 votes split into 3
        // pieces and 3 votes into 4, so a larger count after the tap means a vote was added.
        assertTrue("$before -> $after", after.split("\"id\"").size > before.split("\"id\"").size)
        Screens.tap("View votes", 2500)
        assertTrue(Drawn.shows(tabs, "Tom Reyes"))
    }

    @Test
    fun reactionIsShownAndTheReactionsListOpens() {
        newsTab()
        Screens.reveal("Team lunch")
        Screens.tapBelow("reaction", "Team lunch")
        Screens.tap("thumbsup_btn")
        Screens.reveal("You and 1 people have reacted")
        assertTrue(Drawn.shows(tabs, "You and 1 people have reacted"))
        Screens.tap("You and 1 people have reacted", 2500)
        assertTrue(Drawn.shows(tabs, "Tom Reyes"))
        // a new start (the app's screen gone) draws what is stored: my reaction and the one before it
        (tabs.window.decorView as ViewGroup).removeAllViews()
        newsTab()
        Screens.reveal("You and 1 people have reacted")
        assertTrue(Drawn.shows(tabs, "You and 1 people have reacted"))
    }

    @Test
    fun searchShowsTheMatchingPostsOnly() {
        newsTab()
        Screens.type("Search", "lunch", 3000)
        assertTrue(Drawn.shows(tabs, "Team lunch"))
        // Each post card carries one "more" menu, so a single "more" means the search left exactly
        // one post.
        assertEquals("one post, with its menu", 1, Windows.texts().count { it == "more" })
    }

    @Test
    fun postFilesOpenInTheCarousel() {
        newsTab()
        Screens.reveal("menu.docx")
        Screens.tap("menu.docx", 2500)
        // The carousel must be the last fragment added, that is, the one opened by the tap on the
        // file.
        assertTrue(tabs.supportFragmentManager.fragments.last() is AlkCarrousel)
        assertTrue(Drawn.shows(tabs, "Attachments"))
    }

    @Test
    fun attachmentOfTheEditFormOpensFullScreen() {
        newsTab()
        postMenu("Winter menu files", "Edit post")
        val form = AppStart.follow(tabs, seconds = 5)
        Screens.tap("DOCUMENT")
        // The tap happens in the edit form, so it is the form, not the tabs, that must start the
        // full-screen activity.
        assertEquals(FullScreenAttachmentActivity::class.java, AppStart.follow(form, seconds = 5).javaClass)
    }

    @Test
    fun newsAuthorSheetKeepsThatAuthorsPosts() {
        newsTab()
        Screens.tap("Author", 2000)
        // Index 1 takes the second innermost clickable showing the name, counted from the top and
        // starting at 0.
        Screens.tapNth("Tom Reyes", 1, 1000)
        Screens.tap("Apply filters", 3000)
        assertTrue(Drawn.shows(tabs, "Winter menu tasting"))
        assertFalse("Lost and found moved" in Windows.texts())
    }

    /** A rotation while the news form's tag sheet shows: the form comes back, and the restored sheet, which lost its tags and callback, closes. */
    @Test
    fun tagSheetShownWhileTheFormIsRecreatedClosesAndTheFormStaysUp() {
        newsTab()
        Windows.click("create")
        val form = AppStart.follow(tabs, seconds = 5) as CreateNewsActivity
        form.findViewById<View>(R.id.tags_content).performClick()
        LoggedIn.settle(1500)
        // Checks the sheet was showing before the recreation, so the check after it means the
        // sheet closed rather than never opened.
        assertTrue(form.supportFragmentManager.fragments.any { it is SelectTagsBottomSheetFragment })
        val again = Recreate.of(form)
        // again is the recreated form returned by Recreate.of. Its fragment list is printed if the
        // restored sheet is still attached.
        assertTrue(again.supportFragmentManager.fragments.toString(), again.supportFragmentManager.fragments.none { it is SelectTagsBottomSheetFragment })
    }

    /** A rotation while the news form's attachment sheet shows: the form comes back, and the restored sheet, which lost its listener, closes. */
    @Test
    fun attachmentSheetShownWhileTheFormIsRecreatedClosesAndTheFormStaysUp() {
        newsTab()
        Windows.click("create")
        val form = AppStart.follow(tabs, seconds = 5) as CreateNewsActivity
        Windows.click(form.getString(R.string.attach_file))
        // "Gallery" shows the attachment sheet is open before the recreation.
        assertTrue(Windows.texts().toString(), "Gallery" in Windows.texts())
        val again = Recreate.of(form)
        assertTrue(again.supportFragmentManager.fragments.toString(), again.supportFragmentManager.fragments.none { it is AttachmentInputBottomSheet })
        // Checks both the fragment list and the window texts, so the sheet must be neither
        // attached nor still drawn.
        assertFalse(Windows.texts().toString(), "Gallery" in Windows.texts())
    }
}
