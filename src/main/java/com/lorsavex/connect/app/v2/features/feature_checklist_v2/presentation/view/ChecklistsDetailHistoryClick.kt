/*
 * Opens the checklist history screen by replacing the main content container with it and recording
 * the swap on the back stack.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.R

internal class ChecklistsDetailHistoryClick(private val fragment: ChecklistsDetailFragment) :
    Function0<Unit> {
    override fun invoke() {
        val historyFragment = ChecklistsHistoryFragment.newInstance()
        // If fragmentManager is null, every safe call below is skipped and the click does nothing.
        val ft = fragment.fragmentManager?.beginTransaction()
        ft?.replace(R.id.main_content, historyFragment, ChecklistsHistoryFragment.TAG)
        ft?.addToBackStack("time")
        ft?.commit()
    }
}
