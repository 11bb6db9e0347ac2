/*
 * Click handler that shows the post's files in an AlkCarrousel, replacing the main_content
 * container; the back-stack entry lets Back restore the previous screen.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.runtime.State

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState
import com.lorsavex.connect.app.v2.features.view.AlkCarrousel

class OpenCarrouselAction(
    private val newsIndex: Int,
    private val fragment: NewsFeedFragment,
    private val newsState: State<NewsState>
) : Function0<Unit> {
    override fun invoke() {
        // Posts with null or empty files do nothing.
        if (newsState.value.news[newsIndex].files.isNullOrEmpty().not()) {
            val carrousel = AlkCarrousel.newInstance(
                newsState.value.news[newsIndex].files,
                0
            )
            // If the fragment has no manager, the safe calls skip the transaction.
            fragment.fragmentManager?.beginTransaction()?.apply {
                replace(
                    R.id.main_content,
                    carrousel,
                    "AlkCarrousel"
                )
                addToBackStack(null)
                commit()
            }
        }
    }
}
