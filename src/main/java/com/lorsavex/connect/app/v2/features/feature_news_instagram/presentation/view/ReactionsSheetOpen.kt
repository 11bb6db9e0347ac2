/*
 * Opens the reactions bottom sheet for one news item from a coroutine. It selects the item in the
 * view model, requests its reactions, sets the sheet type to reactions and marks the fragment's
 * sheet flag, then shows the sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.runtime.State
import kotlinx.coroutines.launch

import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsViewModel

/** Muestra el sheet de reacciones para la noticia en [index]. */
internal class ReactionsSheetOpen(
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val fragment: NewsFeedFragment,
    private val index: Int,
    private val bottomSheetScaffoldState: androidx.compose.material.ModalBottomSheetState,
    private val newsState: State<NewsState>
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // The item is read when the coroutine runs, so an out-of-range index throws there
            // rather than at construction.
            fragment.viewModel.setSelectedNews(newsState.value.news[index].id ?: "")
            fragment.viewModel.getNewsReactions()
            fragment.viewModel.setBottomSheetType(NewsViewModel.BottomSheetType.REACTIONS)
            fragment.isBottomSheetVisible = true
            bottomSheetScaffoldState.show()
        }
    }
}
