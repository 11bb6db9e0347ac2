/*
 * Works as a click callback that toggles the comments bottom sheet for one news item. It keeps the
 * fragment's visibility and tab flags and the host activity's tab bar in step with the sheet. The
 * sheet's visibility when the coroutine runs picks the branch. Opening first selects the item and
 * asks the view model for its comments.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.runtime.State
import kotlinx.coroutines.launch

import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsViewModel

/**
 * Abre o cierra el sheet de comentarios de la noticia en [index]
 * y muestra u oculta la barra de pestañas según corresponda.
 */
internal class CommentsSheetToggle(
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val bottomSheetScaffoldState: androidx.compose.material.ModalBottomSheetState,
    private val fragment: NewsFeedFragment,
    private val index: Int,
    private val newsState: State<NewsState>
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            if (bottomSheetScaffoldState.isVisible) {
                fragment.isBottomSheetVisible = false
                // hide() suspends, so the tab bar reappears only after it returns.
                bottomSheetScaffoldState.hide()
                (fragment.activity as? MainTabActivity)?.showTabBar(true)
                fragment.tabStatus = true
            } else {
                // The item is looked up when invoked, not when constructed, and an out-of-range
                // index throws here.
                fragment.viewModel.setSelectedNews(newsState.value.news[index].id ?: "")
                fragment.viewModel.getNewsComments()
                fragment.viewModel.setBottomSheetType(NewsViewModel.BottomSheetType.COMMENTS)
                fragment.isBottomSheetVisible = true
                bottomSheetScaffoldState.show()
                (fragment.activity as? MainTabActivity)?.showTabBar(false)
                fragment.tabStatus = false
            }
        }
    }
}
