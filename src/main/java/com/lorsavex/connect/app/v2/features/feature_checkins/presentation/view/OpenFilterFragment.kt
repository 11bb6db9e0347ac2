/*
 * A no-argument callback that opens the filter screen for the current tab. On a status tab it
 * opens CheckinsFilterFragment. On the unscheduled tab, marked by the unknown status, it opens
 * UnscheduledFilterFragment. The chosen screen replaces the main content and is pushed on the back
 * stack.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.State
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.lorsavex.connect.app.R
import androidx.fragment.app.Fragment
import com.lorsavex.connect.app.graphql.type.CheckInStatus
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

internal class OpenFilterFragment(private val fragmentManager: FragmentManager, private val checkinsDelegate: State<CheckinsState>) : () -> Unit {
    override fun invoke() {
        val filterFragment: Fragment
        val transaction: FragmentTransaction
        val filterTAG: String?
        if (checkinsDelegate.value.checkinsFilter != CheckInStatus.`$UNKNOWN`) {
            filterFragment = CheckinsFilterFragment.newInstance()
            transaction = fragmentManager.beginTransaction()
            filterTAG = CheckinsFilterFragment.TAG
        } else {
            filterFragment = UnscheduledFilterFragment.newInstance()
            transaction = fragmentManager.beginTransaction()
            filterTAG = UnscheduledFilterFragment.TAG
        }
        transaction.replace(R.id.main_content, filterFragment, filterTAG)
        // The back stack entry is unnamed, so Back pops the filter screen and restores the
        // previous content.
        transaction.addToBackStack(null)
        transaction.commit()
    }
}
