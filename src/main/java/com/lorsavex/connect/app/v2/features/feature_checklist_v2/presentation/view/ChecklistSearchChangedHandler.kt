/*
 * Forwards each search text change, unchanged, to the view model's onSearchChanged.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

internal class ChecklistSearchChangedHandler(
    private val fragment: ChecklistsFragment,
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.viewModel.onSearchChanged(text)
    }
}
