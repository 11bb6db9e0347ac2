package com.lorsavex.connect.app.v2.tasks

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.helpers.getFeatureFragment
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v2.chat.ChatScreens
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** My packs and my check-ins, from the More menu: the same list screen with the type the menu gives it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PacksTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun packsAndCheckInsListTheirItems() {
        val main = Screens.open(getFeatureFragment("packs"))
        var texts = Screens.texts(main)
        assertTrue(texts.toString(), "Packs" in texts && "Uniform request" in texts && "Category: General" in texts)
        Screens.open(getFeatureFragment("checkins"), main)
        texts = Screens.texts(main)
        assertTrue(texts.toString(), "Check-ins" in texts && "December check-in" in texts)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun checkInsListHoldsTheCheckInsOfItsDates() {
        // stored after the seeded December check-in (this week): a month ago, in the list's dates (six months either
        // side of today), and eight months on and ago, outside them; sent as the seeds' dates, which the stand-in moves
        val today = java.time.LocalDate.now()
        val stored = listOf("Autumn check-in" to today.minusMonths(1), "Summer check-in" to today.plusMonths(8), "Spring check-in" to today.minusMonths(8))
            .mapIndexed { i, (title, day) -> """{"id": "ci-5$i", "title": "$title", "status": "pending", "statusDescription": "Pending",
                "feedbackSubmitted": false, "canBeSubmitted": true, "appointment": {"id": "ci-a5$i", "start": "${day.minusWeeks(BackendStandIn.weeks)}T10:00:00Z"}}""" }
        BackendStandIn.seed("""{"Query": {"myalkimii": {"team": {"checkIns": [${stored.joinToString()}]},
            "system": {"moreMenu": {"menu": {"tabs": [{"tabId": "checkins", "enabled": true, "pos": 4, "description": "Check-ins"}]}}}}}}""")
        val main = Screens.mainTabs()
        Windows.click("More")
        Windows.click("Check-ins", 3000)
        assertTrue(Drawn.shows(main, "December check-in"))
        val texts = Screens.texts(main)
        assertTrue(texts.toString(), texts.indexOf("Autumn check-in") in 0 until texts.indexOf("December check-in")
            && "Summer check-in" !in texts && "Spring check-in" !in texts)
    }

    /** More → Packs, searched: only the packs whose names hold the text are drawn; the search cleared, all of them again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun searchDrawsThePacksWhoseNamesHoldIt() {
        val main = Screens.more("Packs")
        assertTrue(Screens.texts(main).toString(), Screens.waitFor("Your first week") && "Uniform sizes" in Screens.texts(main))
        Screens.type(main, "search", "uniform")
        assertTrue(Screens.texts(main).toString(), ChatScreens.await { "Your first week" !in Screens.texts(main) && "Uniform sizes" in Screens.texts(main) }
            && Drawn.shows(main, "Uniform request") && Drawn.shows(main, "Uniform sizes"))
        Screens.click(main, "search_x")
        assertTrue(Screens.texts(main).toString(), Screens.waitFor("Your first week") && Drawn.shows(main, "Your first week") && Drawn.shows(main, "Uniform sizes"))
    }

    /** The packs' status sheet, from More → Packs, stands above the tab bar: each of its options is drawn, the last above the bar. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun statusSheetStandsAboveTheTabBar() {
        BackendStandIn.seed("""{"Query": {"enumValues": [{"name": "PUS_1", "description": "In progress"},
            {"name": "PUS_2", "description": "Completed"}, {"name": "PUS_0", "description": "To start"}]}}""")
        val main = Screens.mainTabs()
        Windows.click("More")
        Windows.click("Packs", 3000)
        Windows.click("Status")
        listOf("In progress", "Completed", "To start").forEach { assertTrue(it, Drawn.shows(main, it)) }
        val bar = IntArray(2).also { main.findViewById<View>(R.id.v3_bottombar).getLocationInWindow(it) }[1]
        val option = Screens.nodes(main).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "To start" } }
            .maxOf { it.boundsInWindow.bottom }
        assertTrue("the sheet's 'To start' ends at $option, the tab bar starts at $bar", option <= bar)
    }
}
