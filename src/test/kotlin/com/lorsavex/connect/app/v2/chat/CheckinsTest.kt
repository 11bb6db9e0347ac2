package com.lorsavex.connect.app.v2.chat

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.UserPickerBottomSheetFragment
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Recreate
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view.CheckinsActivity
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view.CheckinsFragment
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A check-in opened as its push notification opens it (CheckinsActivity with the checkinID extra), and the check-ins list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CheckinsTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun notificationOpensTheCheckinWithItsQuestionsWhoseAnswerIsSubmitted() {
        LoggedIn.prefs()
        val intent = Intent(ApplicationProvider.getApplicationContext(), CheckinsActivity::class.java)
            .putExtra("checkinID", "ci-1").putExtra("isReviewed", false)
        val activity = Robolectric.buildActivity(CheckinsActivity::class.java, intent).setup().get()
        LoggedIn.settle(3000)
        val texts = ChatScreens.texts(activity)
        assertTrue(texts.toString(), texts.any { "How is the new rota working?" in it })
        fun field(n: SemanticsNode): SemanticsNode? = if (n.config.getOrNull(SemanticsActions.SetText) != null) n else n.children.firstNotNullOfOrNull { field(it) }
        field(ChatScreens.nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "question_0" })!!
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Much better"))
        LoggedIn.settle(500)
        Windows.click("Submit")
        val answer = { BackendStandIn.query("""{ lorsavex { team { checkIn(checkIn: "ci-1") { checkInQuestions { checkInAnswer { stringValue } } } } } }""") }
        assertTrue(answer(), ChatScreens.await { answer().contains("\"stringValue\":\"Much better\"") })
        // Opened again, the check-in is submitted: no Submit.
        val again = Robolectric.buildActivity(CheckinsActivity::class.java, intent).setup().get()
        LoggedIn.settle(3000)
        val shown = ChatScreens.texts(again)
        assertTrue(shown.toString(), "Close" in shown && "Submit" !in shown)
    }

    /**
     * A check-in with a question and a goal and no competencies, opened from its notification: the question answered,
     * Next, the goal marked Achieved, then Submit on the goals step (its last) sends it, answers and all.
     */
    @Test
    fun checkinWithAGoalIsSubmittedFromItsGoalsStep() {
        BackendStandIn.seed("""{"Store": {"CheckIn": [{"id": "ci-2", "title": "Monthly check-in", "checkInQuestionsDescription": "About your month",
            "checkInGoalsDescription": "", "checkInCompetenciesDescription": "", "feedbackSubmitted": false,
            "appointment": {"id": "ci-ap2", "start": "2026-12-20T11:00:00Z", "end": "2026-12-20T11:30:00Z"},
            "checkInQuestions": [{"id": "ci-q2", "question": "What went well this month?", "questionType": "string"}],
            "checkInGoals": [{"id": "ci-g1", "goal": "Learn the new booking system", "employeeAnswer": "employee_pending",
                "appraiserAnswer": "appraiser_pending"}],
            "checkInCoreCompetencies": [], "appraiser": {"id": "8"}}]}}""")
        LoggedIn.prefs()
        val intent = Intent(ApplicationProvider.getApplicationContext(), CheckinsActivity::class.java)
            .putExtra("checkinID", "ci-2").putExtra("isReviewed", false)
        val activity = Robolectric.buildActivity(CheckinsActivity::class.java, intent).setup().get()
        assertTrue(ChatScreens.await { ChatScreens.texts(activity).any { "What went well this month?" in it } })
        ChatScreens.type(activity, "Fewer late check-outs")
        Windows.click("Next")
        assertTrue(ChatScreens.await { ChatScreens.texts(activity).let { "Achieved" in it && "Next" !in it } })
        Windows.click("Achieved")
        Windows.click("Submit")
        val stored = { BackendStandIn.query("""{ lorsavex { team { checkIn(checkIn: "ci-2") { feedbackSubmitted
            checkInQuestions { checkInAnswer { stringValue } } checkInGoals { employeeAnswer } } } } }""") }
        assertTrue(stored(), ChatScreens.await { stored().let { "\"feedbackSubmitted\":true" in it &&
            "\"stringValue\":\"Fewer late check-outs\"" in it && "\"employeeAnswer\":\"employee_true\"" in it } })
    }

    /** The create screen, opened with the check-ins list's create button (the list put in main_content as below); the list draws its vector icons only under native graphics. */
    private fun createScreen(): MainTabActivity {
        val main = LoggedIn.mainTabs()
        main.supportFragmentManager.beginTransaction().replace(R.id.main_content, CheckinsFragment()).addToBackStack(null).commit()
        LoggedIn.settle(2000)
        Windows.click("create", 2000)
        return main
    }

    /** On the create screen, a goal added with Add goal takes the text typed into it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aGoalAddedOnTheCreateScreenTakesTheTypedText() {
        val main = createScreen()
        Windows.click("Add goal", 1000)
        val nodes = ChatScreens.nodes(main)
        val label = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Goal 2" } }
        nodes.drop(label).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Learn the night audit"))
        LoggedIn.settle(500)
        assertTrue(ChatScreens.texts(main).toString(), "Learn the night audit" in ChatScreens.texts(main))
    }

    /** A rotation while the create screen's employee picker shows: the app comes back, and the restored picker, which lost the screen's callback, closes. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun employeePickerShownWhileTheScreenIsRecreatedClosesAndTheScreenStaysUp() {
        val main = createScreen()
        Windows.click("employee", 2000)
        fun picker(fs: List<Fragment>): Fragment? = fs.firstNotNullOfOrNull { it as? UserPickerBottomSheetFragment ?: picker(it.childFragmentManager.fragments) }
        assertNotNull(picker(main.supportFragmentManager.fragments))
        val again = Recreate.of(main)
        LoggedIn.settle(1000)
        assertNull(picker(again.supportFragmentManager.fragments))
        assertTrue(!again.isFinishing)
    }

    /**
     * The check-ins list, put in main_content as a created check-in puts it (CheckinsScheduleFragment), with more
     * pending check-ins in its dates (2022-2024) than the page the app asks (10): dragged with a finger to its end,
     * each is drawn once, in order, the last at the end.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun checkinsListDraggedToItsEndDrawsEachCheckinOnce() {
        val titles = (1..25).map { "Check-in %02d".format(it) }
        val seeded = titles.mapIndexed { i, title -> """{"id": "ci-p$i", "title": "$title", "status": "pending",
            "appointment": {"id": "ci-pa$i", "start": "2023-03-%02dT10:00:00Z", "end": "2023-03-%02dT10:30:00Z"},
            "appraiser": {"id": "8"}, "employee": {"id": "8"}}""".format(i + 1, i + 1) }
        BackendStandIn.seed("""{"Query": {"lorsavex": {"team": {"checkIns": [${seeded.joinToString()}]}}}}""")
        val main = LoggedIn.mainTabs()
        main.supportFragmentManager.beginTransaction().replace(R.id.main_content, CheckinsFragment()).addToBackStack(null).commit()
        ChatScreens.dragToEndDrawingEachOnce(main, titles)
    }
}
