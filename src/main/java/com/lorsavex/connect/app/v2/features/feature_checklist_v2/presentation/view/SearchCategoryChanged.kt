package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

/** Forwards search-box query changes to the checklist ViewModel. */
class SearchCategoryChanged(
    private val fragment: ChecklistsFragment,
) : (String) -> Unit {
    override fun invoke(query: String) {
        // Each query is forwarded unchanged, including empty text.
        fragment.viewModel.onSearchCategoryChanged(query)
    }
}
