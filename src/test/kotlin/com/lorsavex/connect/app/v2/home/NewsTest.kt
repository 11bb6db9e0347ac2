package com.lorsavex.connect.app.v2.home

import android.view.View
import android.widget.EditText
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.start.AppStart
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_news.presentation.CreateNewsActivity
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view.NewsFeedFragment
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view.NewsFeedOpenCreateNews
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The news tab: the feed from the stand-in, creating, editing and deleting posts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NewsTest {
    private lateinit var tabs: MainTabActivity
    private val model get() = ViewModelProvider(tabs)[NewsViewModel::class.java]
    private val titles get() = model.newsState.value.news.map { it.title }

    private fun newsTab(): NewsFeedFragment {
        tabs = LoggedIn.mainTabs()
        tabs.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.newsfeed
        LoggedIn.settle(3000)
        return tabs.supportFragmentManager.fragments.single() as NewsFeedFragment
    }

    private fun refetch(): List<String?> { model.getNews(); LoggedIn.settle(2000); return titles }

    /** Fills the news form that [activity] shows and sends it to the whole property. */
    private fun send(activity: CreateNewsActivity, title: String) {
        activity.findViewById<EditText>(R.id.news_title).setText(title)
        activity.findViewById<EditText>(R.id.news_body).setText("Details at reception.")
        activity.findViewById<CompoundButton>(R.id.all_properties_checkbox).isChecked = true
        activity.findViewById<View>(R.id.fb_send_news).performClick()
        LoggedIn.settle(2500)
    }

    @Test
    fun feedLoadsThePostsOfTheStandIn() {
        newsTab()
        assertTrue(model.newsState.value.news.map { it.id }.containsAll(listOf("nw1", "nw-2")))
    }

    @Test
    fun createdPostReachesTheFeed() {
        val feed = newsTab()
        NewsFeedOpenCreateNews(feed)()
        val started = shadowOf(tabs).nextStartedActivity
        assertEquals(CreateNewsActivity::class.java.name, started.component!!.className)
        val form = Robolectric.buildActivity(CreateNewsActivity::class.java, started).setup().get()
        LoggedIn.settle(2000)
        send(form, "Staff party on Friday")
        assertTrue(form.isFinishing)
        assertTrue("Staff party on Friday" in refetch())
    }

    @Test
    fun editedPostKeepsItsIdWithTheNewTitle() {
        newsTab()
        val post = model.newsState.value.news.first { it.title == "Welcome to Harbour View" }
        val form = Robolectric.buildActivity(CreateNewsActivity::class.java, CreateNewsActivity.newInstance(tabs, post)).setup().get()
        LoggedIn.settle(2000)
        assertEquals("Welcome to Harbour View", form.findViewById<EditText>(R.id.news_title).text.toString())
        send(form, "Welcome to Harbour View Hotel")
        assertEquals("Welcome to Harbour View Hotel", refetch().let { model.newsState.value.news.first { it.id == post.id }.title })
    }

    @Test
    fun deletedPostLeavesTheFeed() {
        newsTab()
        model.setSelectedNews("nw-2")
        model.deleteNews()
        LoggedIn.settle(1500)
        assertFalse("Lost and found moved" in refetch())
    }
}
