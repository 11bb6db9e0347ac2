/*
 * Click callback that stores the chosen checklist and its id in the fragment's view model, then
 * swaps a new history screen into main_content and puts it on the back stack.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklist

internal class OpenChecklistAction(
    private val fragment: ChecklistsFragment,
    private val checklist: MyChecklist
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel?.setSelectedChecklist(checklist)
        // A null id is stored as an empty string.
        fragment.viewModel?.setSelectedChecklistId(checklist.id.orEmpty())
        val historyFragment = ChecklistsHistoryFragment.newInstance()
        // When fragmentManager is null, the safe calls skip navigation, but the selection above
        // has already been stored.
        fragment.fragmentManager?.beginTransaction()
            ?.replace(
                R.id.main_content,
                historyFragment,
                ChecklistsHistoryFragment.TAG
            )
            ?.addToBackStack(null)
            ?.commit()
    }
}
