/*
 * Passes each chosen moment filter option to the fragment's view model, which updates the moment
 * filter state.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

internal class MomentFilterFunction(
    private val fragment: NewsFeedFragment,
) : (FilterOption) -> Unit {
    override fun invoke(option: FilterOption) {
        fragment.viewModel.updateMomentFilterState(option)
    }
}
