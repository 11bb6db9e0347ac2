package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

/**
 * Function handler used to update the keyword value of the author search.
 *
 * @property fragment [NewsFeedFragment] of the related news.
 */
class NewsFeedAuthorKeywordFilterAction(
    private val fragment: NewsFeedFragment
) : (String) -> Unit {

    /**
     * The keyword is forwarded unchanged, with no trimming or empty-string check.
     */
    override fun invoke(it: String) {
        fragment.viewModel.updateAuthorFilterKeyword(it)
    }

}
