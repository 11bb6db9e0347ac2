/*
 * When the list asks for a refresh, calls the view model's getRefresh and then getChecklists, in
 * that order.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

internal class RefreshChecklistsAction(
    private val fragment: ChecklistsFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.getRefresh()
        fragment.viewModel.getChecklists()
    }
}
