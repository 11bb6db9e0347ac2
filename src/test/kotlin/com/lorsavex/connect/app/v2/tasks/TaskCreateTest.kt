package com.lorsavex.connect.app.v2.tasks

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.lorsavex.connect.app.R
import androidx.fragment.app.Fragment
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Recreate
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.ui.legacy.view.customView.chipPickerBottomSheet.ChipsPickerBottomSheetFragment
import com.lorsavex.connect.app.ui.legacy.view.customView.tagsPickerBottomSheet.TagsPickerBottomSheetFragment
import com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view.TasksCreateFragment
import com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view.TasksListFragment
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import org.robolectric.fakes.RoboMenuItem
import com.lorsavex.connect.app.testing.BackendStandIn
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A task created from the list's add action is listed; the create screen's pickers close over a rotation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TaskCreateTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    /** The list's add action, then the create screen it opens. */
    private fun createScreen(main: MainTabActivity = Screens.open(TasksListFragment())): TasksCreateFragment {
        main.supportFragmentManager.fragments.filterIsInstance<TasksListFragment>().single().onOptionsItemSelected(RoboMenuItem(R.id.action_add))
        LoggedIn.settle(2000)
        return main.supportFragmentManager.fragments.filterIsInstance<TasksCreateFragment>().single()
    }

    @Test
    fun createdTaskIsListed() {
        val main = Screens.open(TasksListFragment())
        val create = createScreen(main).requireView()
        create.findViewById<EditText>(R.id.task_title).setText("Polish the brass")
        LoggedIn.settle(500)
        create.findViewById<View>(R.id.fab).performClick()
        LoggedIn.settle(3000)
        Screens.open(TasksListFragment(), main)
        assertTrue(Screens.texts(main).toString(), "Polish the brass" in Screens.texts(main))
    }

    /**
     * A rotation while a picker the create screen opens with [open] shows: the app comes back, and the restored picker,
     * which lost the screen's chips and callbacks, closes (the restored screen may open its priority picker again, its
     * field keeping the focus; that one has its chips).
     */
    private fun pickerShownWhileTheScreenIsRecreated(open: (View) -> Unit) {
        val create = createScreen()
        val main = create.requireActivity() as MainTabActivity
        open(create.requireView())
        LoggedIn.settle(1000)
        fun pickers(fs: List<Fragment>): List<Fragment> = fs.filter { it is ChipsPickerBottomSheetFragment || it is TagsPickerBottomSheetFragment } +
            fs.flatMap { pickers(it.childFragmentManager.fragments) }
        assertTrue(pickers(main.supportFragmentManager.fragments).isNotEmpty())
        val again = Recreate.of(main)
        LoggedIn.settle(1000)
        assertFalse(again.isFinishing)
        assertTrue(pickers(again.supportFragmentManager.fragments).all { (it as? ChipsPickerBottomSheetFragment)?.chipsAdapter != null })
    }

    @Test
    fun priorityPickerShownWhileTheScreenIsRecreatedClosesAndTheAppStaysUp() = pickerShownWhileTheScreenIsRecreated { screen ->
        // A tap on the priority field focuses it, which opens the picker.
        val field = screen.findViewById<View>(R.id.prio_spinner)
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) MotionEvent.obtain(t, t, action, 5f, 5f, 0).also { field.dispatchTouchEvent(it); it.recycle() }
    }

    @Test
    fun tagsPickerShownWhileTheScreenIsRecreatedClosesAndTheAppStaysUp() = pickerShownWhileTheScreenIsRecreated { Windows.click("Add tag", 0) }
}
