/*
 * Passes each search text change, unchanged, to the fragment's view model.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

internal class SearchTextChangedHandler(private val fragment: MomentsListFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.viewModel.onSearchTextChanged(text)
    }
}
