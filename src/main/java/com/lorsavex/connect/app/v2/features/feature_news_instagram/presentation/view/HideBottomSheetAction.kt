/*
 * Hides the modal sheet in a new coroutine on the given scope. It clears the fragment's
 * isBottomSheetVisible flag before hide() suspends for the animation.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class HideBottomSheetAction(
    private val scope: CoroutineScope,
    private val fragment: NewsFeedFragment,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            fragment.isBottomSheetVisible = false
            sheetState.hide()
        }
    }
}
