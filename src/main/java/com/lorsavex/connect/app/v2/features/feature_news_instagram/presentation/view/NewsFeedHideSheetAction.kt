package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Function handler used to hide the modal bottom sheet.
 *
 * @property scope [CoroutineScope] used the hide action in the sheet.
 * @property fragment [NewsFeedFragment] of the related news.
 * @property bottomSheetScaffoldState [ModalBottomSheetState] represents display states.
 */
class NewsFeedHideSheetAction(
    private val scope: CoroutineScope,
    private val fragment: NewsFeedFragment,
    private val bottomSheetScaffoldState: ModalBottomSheetState,
) : () -> Unit {

    override fun invoke() {
        // The visibility flag is cleared before hide() suspends, so it reads false while the sheet
        // is still animating closed.
        scope.launch {
            fragment.isBottomSheetVisible = false
            bottomSheetScaffoldState.hide()
        }
    }
}
