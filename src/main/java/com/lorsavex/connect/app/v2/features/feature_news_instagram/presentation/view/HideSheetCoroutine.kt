/*
 * Suspending lambda that hides the given modal sheet and returns once hide() completes.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

private class HideSheetCoroutine(
    private val sheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Hides the sheet inside the caller's coroutine and does not launch a new one.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
