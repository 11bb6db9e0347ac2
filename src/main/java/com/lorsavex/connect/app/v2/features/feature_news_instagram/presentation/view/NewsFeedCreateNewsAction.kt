package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.core.model.team.News
import com.lorsavex.connect.app.v2.features.feature_news.presentation.CreateNewsActivity
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Function handler that hides the modal bottom sheet and navigates to
 * the `CreateNewsActivity` to create/edit a piece of news.
 *
 * @property fragment [NewsFeedFragment] instance to access to necessary features.
 * @property scope [CoroutineScope] to execute the hiding action in the sheet.
 * @property bottomSheetScaffoldState [ModalBottomSheetState] display states of the sheet.
 * @property newsState [NewsState] value to select the current news if needed.
 */
class NewsFeedCreateNewsAction(
    private val fragment: NewsFeedFragment,
    private val scope: CoroutineScope,
    private val bottomSheetScaffoldState: ModalBottomSheetState,
    private val newsState: State<NewsState>
) : () -> Unit {

    override fun invoke() {
        // The flag is cleared synchronously, before the launched hide() has even started, so
        // anything reading it sees the sheet as closed while the sheet is still animating.
        fragment.isBottomSheetVisible = false
        scope.launch {
            bottomSheetScaffoldState.hide()
        }

        // requireActivity() throws IllegalStateException if the fragment is not attached when the
        // action fires.
        val activity = fragment.requireActivity()

        // When no item's id equals selectedNews, aNews is null and null is passed on to
        // newInstance.
        val aNews: News? = newsState.value.news.firstOrNull {
            it.id == newsState.value.selectedNews
        }

        fragment.startActivity(
            CreateNewsActivity.newInstance(
                activity = activity,
                news = aNews
            )
        )
    }
}
