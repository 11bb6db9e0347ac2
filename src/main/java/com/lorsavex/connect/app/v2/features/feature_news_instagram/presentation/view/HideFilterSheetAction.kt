/*
 * Closes the filter sheet by launching a coroutine on the given scope. It sets the fragment's
 * isBottomSheetVisible to false first, then awaits the sheet state's hide().
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideFilterSheetAction(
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
