package com.lorsavex.connect.app.v2.tasks

import com.lorsavex.connect.app.core.utils.helpers.getFeatureFragment
import com.lorsavex.connect.app.testing.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Maintenance issues from the More menu: the open issues, and an issue's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MaintenanceIssuesTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun issueListOpensAnIssue() {
        val main = Screens.open(getFeatureFragment("proactiveMaintenance"))
        assertTrue(Screens.texts(main).toString(), "Leaking tap" in Screens.texts(main))
        Screens.click(main, "Leaking tap", 3000)
        val texts = Screens.texts(main)
        assertTrue(texts.toString(), "View task" in texts && "Update task" in texts)
    }
}
