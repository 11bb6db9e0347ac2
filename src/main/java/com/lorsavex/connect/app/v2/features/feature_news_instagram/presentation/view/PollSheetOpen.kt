/*
 * Opens the poll bottom sheet for one news item. The item is selected in the view model right
 * away. A coroutine then sets the sheet type, marks the fragment's sheet flag and shows the sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.runtime.State
import kotlinx.coroutines.launch

import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsViewModel

/** Abre el sheet de encuesta para la noticia en [index]. */
internal class PollSheetOpen(
    private val fragment: NewsFeedFragment,
    private val index: Int,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val newsState: State<NewsState>,
    private val bottomSheetScaffoldState: androidx.compose.material.ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setSelectedNews(newsState.value.news[index].id ?: "")
        // show() suspends, so it must run in a coroutine, and the type and flag are set before it
        // starts.
        coroutineScope.launch {
            fragment.viewModel.setBottomSheetType(NewsViewModel.BottomSheetType.POLL)
            fragment.isBottomSheetVisible = true
            bottomSheetScaffoldState.show()
        }
    }
}
