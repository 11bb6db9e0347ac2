package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Function handler that hides the modal bottom sheet and displays the delete dialog.
 *
 * @property scope [CoroutineScope] used to hide the [ModalBottomSheetState].
 * @property fragment [NewsFeedFragment] of the related news.
 * @property bottomSheetScaffoldState [ModalBottomSheetState] represents the display state of the sheet.
 */
class NewsFeedDeleteAction(
    private val scope: CoroutineScope,
    private val fragment: NewsFeedFragment,
    private val bottomSheetScaffoldState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        // The sheet hides asynchronously. The dialog flag below is set immediately, without
        // waiting for the hide animation to finish.
        scope.launch {
            fragment.isBottomSheetVisible = false
            bottomSheetScaffoldState.hide()
        }
        fragment.viewModel.setDeleteDialog(true)
    }
}
