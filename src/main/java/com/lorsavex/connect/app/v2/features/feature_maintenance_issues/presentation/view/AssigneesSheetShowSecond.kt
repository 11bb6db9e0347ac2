/*
 * Holds a modal bottom sheet state so that a coroutine can open that sheet by calling run.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.material.ModalBottomSheetState

/**
 * Show Assignees Sheet
 * */
internal class AssigneesSheetShowSecond(
    private val modalBottomSheetState: ModalBottomSheetState
) {
    suspend fun run() {
        modalBottomSheetState.show()
    }
}
