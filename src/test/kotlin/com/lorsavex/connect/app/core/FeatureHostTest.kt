/*
 * Replaces the main tabs' content container with whatever getFeatureFragment returns for
 * "checklists", tagged "checklists", then checks that the tagged fragment is a GeneralHostFragment
 * holding exactly one child, a ChecklistsFragment.
 */
package com.lorsavex.connect.app.core

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.GeneralHostFragment
import com.lorsavex.connect.app.core.utils.helpers.getFeatureFragment
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.ChecklistsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The checklists tile opens ChecklistsFragment inside GeneralHostFragment, the parent its first composition casts to. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FeatureHostTest {
    @Test
    fun checklistsOpenInsideTheirHost() {
        val tabs = LoggedIn.mainTabs()
        tabs.supportFragmentManager.beginTransaction().replace(R.id.main_content, getFeatureFragment("checklists"), "checklists")
            .addToBackStack(null).commit()
        // commit() only schedules the transaction, so the looper has to run before the tag lookup
        // finds the host and before the host has added its own child.
        LoggedIn.settle(2000)
        val host = tabs.supportFragmentManager.findFragmentByTag("checklists") as GeneralHostFragment
        // single() fails on zero children as well as on more than one.
        assertTrue(host.childFragmentManager.fragments.single() is ChecklistsFragment)
    }
}
