package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Hides the modal bottom sheet in a coroutine launched on the given scope. */
class HideModalSheet(
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // hide() suspends until the sheet is hidden, so it needs a coroutine, and invoke returns
        // before that happens.
        coroutineScope.launch { modalBottomSheetState.hide() }
    }
}
