package com.lorsavex.connect.app.v1

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.model.AlerterObject
import org.junit.Assert.assertEquals
import androidx.test.core.app.ApplicationProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view.DynamicFormsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A pack opened from the packs list (pack_id): the pack screen, the form's question, answered and sent, the pack completed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DynamicFormsTest {
    @Test
    fun packOpensOnItsFormsQuestions() {
        LoggedIn.mainTabs()
        val intent = Intent(ApplicationProvider.getApplicationContext(), DynamicFormsActivity::class.java)
            .putExtra("multiple", false).putExtra("pack_id", 51)
        val forms = Robolectric.buildActivity(DynamicFormsActivity::class.java, intent).setup().get()
        assertTrue(Screen.shows(forms, "Your first week"))
        forms.findViewById<View>(R.id.next_screen).performClick()
        LoggedIn.settle(1000)
        assertTrue(Screen.shows(forms, "Your nickname"))
        // Answer, next: the answers and the form are sent, the only form completes the pack and the screen closes.
        val told = mutableListOf<Any>()
        (forms.application as LorsavexApplication).bus().toObservable().subscribe { told += it }
        fun edits(v: View): List<EditText> = if (v is EditText) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } }.orEmpty()
        edits(forms.findViewById(R.id.scrollcontent)).single().setText("Annie")
        forms.findViewById<View>(R.id.dyn_next).performClick()
        LoggedIn.settle(3000)
        assertTrue(forms.isFinishing)
        assertEquals(forms.getString(R.string.dynform_completed), told.filterIsInstance<AlerterObject>().single().description)
    }
}
