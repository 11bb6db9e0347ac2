package com.lorsavex.connect.app.v2.chat

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view.CheckinsActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A check-in opened as its push notification opens it (CheckinsActivity with the checkinID extra). */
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
}
