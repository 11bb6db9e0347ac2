package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

/**
 * Function handler used to update the tags selected state.
 *
 * @property fragment [NewsFeedFragment] of the related news.
 */
class NewsFeedTagsFilterAction(
    private val fragment: NewsFeedFragment
) : (List<FilterOption>) -> Unit {

    /**
     * The whole option list is forwarded as received. No selection filtering happens here.
     */
    override fun invoke(it: List<FilterOption>) {
        fragment.viewModel.updateTagsFilterState(it)
    }

}
