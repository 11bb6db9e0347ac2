/*
 * Robolectric tests of the tasks list, which is opened in main_content through Screens.open. Both
 * tests find the attached "Order new menus" row in tasks_rv and click it to open the task. The
 * first test finds the subtask's checkbox_btn image and checks which drawable resource it was
 * loaded from, before and after a click. The second test polls until the comment bar and then the
 * users list appear, picks the first user, and checks the field's text and its single chip span.
 * LoggedIn.settle follows each action, so the app's queued work runs before anything is asserted.
 */
package com.lorsavex.connect.app.v2.tasks

import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorsavex.connect.app.R
import com.google.android.material.chip.ChipDrawable
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.ui.legacy.view.inputs.MentionsEditText
import com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view.TasksListFragment
import com.lorsavex.connect.app.testing.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tasks tab's list: a row opens the task with its checklist; a subtask ticked there shows as done. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TaskListTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun listRowOpensTheTaskWhereASubtaskIsTicked() {
        val main = Screens.open(TasksListFragment())
        assertTrue(Screens.texts(main).toString(), "Order new menus" in Screens.texts(main))
        // Only rows currently attached as children are searched, and first throws
        // NoSuchElementException if none of them has the title.
        val rv = main.findViewById<RecyclerView>(R.id.tasks_rv)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.task_title)?.text == "Order new menus" }.performClick()
        LoggedIn.settle(3000)
        val texts = Screens.texts(main)
        assertTrue(texts.toString(), "Winter menu cards" in texts && "Steps" in texts && "Ask the chef" in texts)
        // The subtask's tick is an image: an outlined circle, or a filled one once done.
        fun subtask() = mutableListOf<ImageView>().also { ticks ->
            fun walk(v: View) { if (v is ImageView && v.id == R.id.checkbox_btn) ticks += v; if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
            walk(main.window.decorView)
        }.single()
        // subtask() walks the whole window on each call, and single() fails unless exactly one
        // checkbox_btn image is found; createdFromResId is the resource the shadowed drawable was
        // loaded from.
        assertEquals(R.drawable.ic_checkmark_circle_outline, shadowOf(subtask().drawable).createdFromResId)
        subtask().performClick()
        LoggedIn.settle(3000)
        assertEquals(R.drawable.ic_checkmark_circle, shadowOf(subtask().drawable).createdFromResId)
    }

    /** The task's comment bar: the "@" button on the empty field, then the first user listed, leaves that user's chip in the field. */
    @Test
    fun mentionButtonOnTheEmptyCommentPutsThePickedUsersChip() {
        val main = Screens.open(TasksListFragment())
        val rv = main.findViewById<RecyclerView>(R.id.tasks_rv)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.task_title)?.text == "Order new menus" }.performClick()
        // Lets the app run in 200 ms steps for up to 8000 ms of wall-clock time, returning the
        // first non-null value get gives and failing with "no $what" otherwise.
        fun <T> waitFor(what: String, get: () -> T?): T {
            val end = System.currentTimeMillis() + 8000
            while (System.currentTimeMillis() < end) { get()?.let { return it }; LoggedIn.settle(200) }
            throw AssertionError("no $what")
        }
        val bar = waitFor("comment bar") { main.findViewById<MentionsEditText>(R.id.mentions_edit_text)?.takeIf { it.isShown } }
        val field = bar.editTextField!!
        assertEquals("", field.text.toString())
        bar.findViewById<View>(R.id.add_mention_button).performClick()
        val row = waitFor("user listed") {
            // A row counts only once its user_name text is non-blank, so the name read from it
            // below is never empty.
            main.findViewById<RecyclerView>(R.id.users_list)?.takeIf { it.isShown && it.childCount > 0 }?.getChildAt(0)
                ?.takeIf { it.findViewById<TextView>(R.id.user_name).text.isNotBlank() }
        }
        // The chip shows the first word of the user's first name.
        val name = row.findViewById<TextView>(R.id.user_name).text.toString().split(" ")[0]
        row.performClick()
        LoggedIn.settle(500)
        assertFalse(main.isFinishing)
        // The field holds the name between ten "\r" marks on each side: for the name "Ana", that
        // is 10 + 3 + 10 = 23 characters.
        val marks = "\r".repeat(10)
        assertEquals(marks + name + marks, field.text.toString())
        // single() requires exactly one ImageSpan over the whole text, and its drawable must be a
        // ChipDrawable or the cast throws.
        val chip = field.text!!.getSpans(0, field.text!!.length, ImageSpan::class.java).single().drawable as ChipDrawable
        assertEquals(name, chip.text.toString())
        // Non-zero bounds show that the chip was given a size.
        assertTrue(chip.bounds.width() > 0 && chip.bounds.height() > 0)
    }
}
