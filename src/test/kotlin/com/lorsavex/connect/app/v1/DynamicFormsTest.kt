package com.lorsavex.connect.app.v1

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import android.widget.AutoCompleteTextView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view.DynamicFormsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A pack tapped in More → Packs: its form's questions, one under another, answered and sent; a completed pack does not open. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DynamicFormsTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** The main tabs and the form screen that a tap on the pack row named [name] opens. */
    private fun openPack(name: String): Pair<Activity, Activity> {
        val tabs = LoggedIn.mainTabs()
        Windows.click("More")
        Windows.click("Packs", 3000)
        Windows.click(name, 100)
        // The row asks for the current user, then starts the form screen (followed here step by step: its alerts last 3 s).
        var next: Intent? = null
        val end = System.currentTimeMillis() + 5000
        while (next == null && System.currentTimeMillis() < end) next = shadowOf(app).nextStartedActivity ?: null.also { LoggedIn.settle(100) }
        assertEquals(DynamicFormsActivity::class.java.name, next!!.component!!.className)
        val forms = Robolectric.buildActivity(DynamicFormsActivity::class.java, next).setup().get()
        // The pack's screen comes once the pack is fetched.
        val shown = System.currentTimeMillis() + 5000
        while (forms.findViewById<View>(R.id.next_screen) == null && !forms.isFinishing && System.currentTimeMillis() < shown) LoggedIn.settle(100)
        return tabs to forms
    }

    /** Whether [text] comes up drawn on [activity] within a few seconds (the app's alert boxes stay three seconds). */
    private fun comesUp(activity: Activity, text: String): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            if (runCatching { Drawn.shows(activity, text) }.getOrDefault(false)) return true
            LoggedIn.settle(100)
        }
        return false
    }

    @Test
    fun packOpensOnItsQuestionsAndSendsThePickedAttachment() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val (tabs, forms) = openPack("Your first week")
        // The pack's screen, then the form's, each with its Next.
        forms.findViewById<View>(R.id.next_screen).performClick()
        LoggedIn.settle(500)
        forms.findViewById<View>(R.id.startsection).performClick()
        LoggedIn.settle(500)
        assertTrue(Drawn.shows(forms, "Your nickname") && Drawn.shows(forms, "A photo of you"))
        fun edits(v: View): List<EditText> = if (v is EditText) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } }.orEmpty()
        edits(forms.findViewById(R.id.scrollcontent)).single().setText("Annie")
        // The attachment: the picker answers with a photo, which is uploaded and registered.
        Windows.click("A photo of you", 300)
        val photo = java.io.File(app.filesDir, "v1-me.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(forms).receiveResult(shadowOf(forms).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val remove = forms.findViewById<View>(R.id.remove_item_button)
        val end = System.currentTimeMillis() + 15000
        while (remove.visibility != View.VISIBLE && System.currentTimeMillis() < end) LoggedIn.settle(300)
        assertTrue(remove.visibility == View.VISIBLE)
        // Send: the only form completes the pack, the screen closes and the main tabs say so.
        forms.findViewById<View>(R.id.dyn_next).performClick()
        assertTrue(comesUp(tabs, forms.getString(R.string.dynform_completed)))
        assertTrue(forms.isFinishing)
        // The backend keeps the pack completed.
        assertTrue(BackendStandIn.query("""{ myalkimii { dynamicForms { packUser(packUser: "51") { status } } } }""").contains("PUS_2"))
    }

    @Test
    fun yesNoAnswerShowsInWords() {
        val question = """{"id": "v1-q3", "text": "Fire exits clear?", "answerRequired": true, "questionType": "QT_6", "answer": null,
            "preDefinedAnswers": [], "validations": [], "document": null, "lorsavexInput": null}"""
        val pack = """{"id": "v1-p3", "name": "Fire safety", "isAnonymous": false, "packConfig": {"category": "general"}, "forms": [{"id": "v1-f3",
            "name": "Checks", "description": "Before the shift", "formType": "general", "sections": {"nodes": [{"id": "v1-s3",
            "name": "Exits", "description": "Walk the floor", "questions": {"nodes": [$question]}}]}}]}"""
        BackendStandIn.seed("""{"Query": {"myalkimii": {"dynamicForms": {
            "packUser": [{"id": "53", "status": "PUS_0", "packDescription": ["Fire safety"], "needsSignature": false,
                "packConfig": {"id": "v1-pc1", "appModule": "forms"}, "pack": $pack}],
            "packUsers": [{"id": "53", "statusDescription": "To start", "createdAt": "2026-12-03T09:00:00Z", "pack": {"id": "v1-p3"}}]}}}}""")
        val (_, forms) = openPack("Fire safety")
        forms.findViewById<View>(R.id.next_screen).performClick()
        LoggedIn.settle(500)
        forms.findViewById<View>(R.id.startsection).performClick()
        LoggedIn.settle(500)
        fun fields(v: View): List<AutoCompleteTextView> = if (v is AutoCompleteTextView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { fields(g.getChildAt(it)) } }.orEmpty()
        // What the field draws: its layout's text, not dots.
        assertEquals(forms.getString(R.string.yes), fields(forms.findViewById(R.id.scrollcontent)).single().layout.text.toString())
    }

    @Test
    fun completedPackSaysSoAndDoesNotOpen() {
        val (tabs, forms) = openPack("Uniform sizes")
        assertTrue(comesUp(tabs, forms.getString(R.string.dynform_formstatus_completed)))
        assertTrue(forms.isFinishing)
    }
}
