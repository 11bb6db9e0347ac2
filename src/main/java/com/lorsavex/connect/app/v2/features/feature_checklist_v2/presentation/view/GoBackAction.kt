/*
 * Wraps the fragment's goChecklistsDetailFragment call as a no-argument callback, used for the
 * toolbar's up button.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

class GoBackAction(
    private val fragment: ChecklistsTaskDetailFragment
) : () -> Unit {

    override fun invoke(): Unit {
        fragment.goChecklistsDetailFragment()
    }
}
