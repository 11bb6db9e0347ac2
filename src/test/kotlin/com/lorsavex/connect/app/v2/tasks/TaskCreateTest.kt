package com.lorsavex.connect.app.v2.tasks

import android.view.View
import android.widget.EditText
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view.TasksCreateFragment
import com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view.TasksListFragment
import org.robolectric.fakes.RoboMenuItem
import com.lorsavex.connect.app.testing.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A task created from the list's add action is listed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TaskCreateTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun createdTaskIsListed() {
        val main = Screens.open(TasksListFragment())
        main.supportFragmentManager.fragments.filterIsInstance<TasksListFragment>().single().onOptionsItemSelected(RoboMenuItem(R.id.action_add))
        LoggedIn.settle(2000)
        val create = main.supportFragmentManager.fragments.filterIsInstance<TasksCreateFragment>().single().requireView()
        create.findViewById<EditText>(R.id.task_title).setText("Polish the brass")
        LoggedIn.settle(500)
        create.findViewById<View>(R.id.fab).performClick()
        LoggedIn.settle(3000)
        Screens.open(TasksListFragment(), main)
        assertTrue(Screens.texts(main).toString(), "Polish the brass" in Screens.texts(main))
    }
}
