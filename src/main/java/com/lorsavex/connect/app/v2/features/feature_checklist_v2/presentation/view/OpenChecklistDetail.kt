/*
 * Click handler that first stores the checklist as the selection in the fragment's view model. It
 * then swaps main_content for a ChecklistsDetailFragment built from the checklist id, on the back
 * stack so back returns to the previous screen.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.fragment.app.FragmentTransaction
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklist

internal class OpenChecklistDetail(
    private val fragment: ChecklistsFragment,
    private val checklist: MyChecklist
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setSelectedChecklist(checklist)
        val detailFragment = ChecklistsDetailFragment.newInstance(checklist.id)
        val fragmentManager = fragment.getFragmentManager()
        var ft: FragmentTransaction? = null
        // Without a fragment manager no transaction starts and nothing navigates, though the
        // selection is already set.
        if (fragmentManager != null) {
            ft = fragmentManager.beginTransaction()
        }
        if (ft != null) {
            ft.replace(R.id.main_content, detailFragment, ChecklistsDetailFragment.TAG)
        }
        if (ft != null) {
            ft.addToBackStack(null)
        }
        ft?.commit()
    }
}
