package com.lorsavex.connect.app.v2.tasks

import android.text.style.ImageSpan
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorsavex.connect.app.R
import com.google.android.material.chip.ChipDrawable
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Recreate
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.CommentBottomSheet
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.CommentOptionsBottomSheet
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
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
            main.findViewById<RecyclerView>(R.id.users_list)?.takeIf { it.isShown && it.childCount > 0 }?.getChildAt(0)
                ?.takeIf { it.findViewById<TextView>(R.id.user_name).text.isNotBlank() }
        }
        // The chip shows the first word of the user's first name.
        val name = row.findViewById<TextView>(R.id.user_name).text.toString().split(" ")[0]
        row.performClick()
        LoggedIn.settle(500)
        assertFalse(main.isFinishing)
        val marks = "\r".repeat(10)
        assertEquals(marks + name + marks, field.text.toString())
        val chip = field.text!!.getSpans(0, field.text!!.length, ImageSpan::class.java).single().drawable as ChipDrawable
        assertEquals(name, chip.text.toString())
        assertTrue(chip.bounds.width() > 0 && chip.bounds.height() > 0)
    }

    /** The task "Order new menus" opened from the list, and the options of [comment], one of the user's own that they may edit. */
    private fun ownCommentOptions(comment: String): MainTabActivity {
        BackendStandIn.seed("""{"Store": {"Comment": [{"id": "tk-c3", "text": "$comment", "createdAt": "2026-12-11T11:00:00Z",
            "childCommentsCount": 0, "canEdit": true, "holder": "tk-1", "holderType": "dynamic_tasks_task", "user": {"id": "7"},
            "mentions": [], "attachments": []}]}}""")
        val main = Screens.open(TasksListFragment())
        val rv = main.findViewById<RecyclerView>(R.id.tasks_rv)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.task_title)?.text == "Order new menus" }.performClick()
        val end = System.currentTimeMillis() + 8000
        while (commentOptions(main, comment) == null && System.currentTimeMillis() < end) LoggedIn.settle(200)
        checkNotNull(commentOptions(main, comment)) { "no options on $comment in ${Screens.texts(main)}" }.performClick()
        LoggedIn.settle(1000)
        return main
    }

    /** The options button on the comment row that shows [text], once it is shown. */
    private fun commentOptions(activity: Activity, text: String): View? {
        var shown: View? = null
        fun walk(v: View) { if (shown == null && v.isShown && v is TextView && v.text.toString() == text) shown = v; if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(activity.window.decorView)
        var row = shown?.parent as? View
        while (row != null && row.findViewById<View>(R.id.comment_options) == null) row = row.parent as? View
        return row?.findViewById<View>(R.id.comment_options)?.takeIf { it.isShown }
    }

    /** A rotation while the edit sheet of a task's comment shows: the app comes back, and the restored sheet, which no longer knows the comment, closes. */
    @Test
    fun commentEditSheetShownWhileTheScreenIsRecreatedClosesAndTheAppStaysUp() {
        val main = ownCommentOptions("Menus proofread")
        val options = main.supportFragmentManager.fragments.first { it is CommentOptionsBottomSheet }
        options.requireView().findViewById<View>(R.id.edit_comment_btn).performClick()
        LoggedIn.settle(1500)
        assertTrue(main.supportFragmentManager.fragments.toString(), main.supportFragmentManager.fragments.any { it is CommentBottomSheet })
        val again = Recreate.of(main)
        assertTrue(again.supportFragmentManager.fragments.toString(), again.supportFragmentManager.fragments.none { it is CommentBottomSheet })
    }

    /** A rotation while the options sheet of a task's comment shows: the app comes back, and the restored sheet, which no longer knows the comment, closes. */
    @Test
    fun commentOptionsSheetShownWhileTheScreenIsRecreatedClosesAndTheAppStaysUp() {
        val main = ownCommentOptions("Menus proofread")
        assertTrue(main.supportFragmentManager.fragments.toString(), main.supportFragmentManager.fragments.any { it is CommentOptionsBottomSheet })
        val again = Recreate.of(main)
        assertTrue(again.supportFragmentManager.fragments.toString(), again.supportFragmentManager.fragments.none { it is CommentOptionsBottomSheet })
    }
}
