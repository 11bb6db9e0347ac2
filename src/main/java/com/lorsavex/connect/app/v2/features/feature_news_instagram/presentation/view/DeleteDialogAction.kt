/*
 * Callback that clears the shared expanded flag, then asks the fragment's view model to show the
 * delete dialog.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.runtime.MutableState

internal class DeleteDialogAction constructor(
    private val expanded: MutableState<Boolean>,
    private val fragment: NewsFeedFragment,
) : Function0<Unit> {
    override operator fun invoke() {
        this.expanded.value = false
        this.fragment.viewModel.setDeleteDialog(true)
    }
}
